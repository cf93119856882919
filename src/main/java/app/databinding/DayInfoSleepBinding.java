/*
 * Binds the day info sleep card: icons, a card view, containers, three free text inputs, two
 * nested item bindings and a nested EditTextFormBinding section. Screens read the views through
 * the final fields. The static inflate overloads create layout_day_info_sleep through
 * ViewDataBinding.inflateInternal and fill in DataBindingUtil's default component when none is
 * given.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tormezo.trocandofraldas.R;

public abstract class DayInfoSleepBinding extends ViewDataBinding {
  public final ImageView leadingIcon;

  public final ImageView secondIcon;

  public final ImageView thirdIcon;

  public final EditText hoursInput;

  public final EditText notesInput;

  public final LinearLayout contentContainer;

  public final CardView cardView;

  public final DayInfoItemBinding itemOne;

  public final ImageView closeIcon;

  public final DayInfoItemBinding itemTwo;

  /**
   * A nested form binding with its own inputs, separate from the hoursInput, notesInput and
   * commentInput text fields held here.
   */
  public final EditTextFormBinding inputSection;

  public final LinearLayout inputContainer;

  public final EditText commentInput;

  protected DayInfoSleepBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView leadingIcon, ImageView secondIcon, ImageView thirdIcon, EditText hoursInput,
      EditText notesInput, LinearLayout contentContainer, CardView cardView, DayInfoItemBinding itemOne,
      ImageView closeIcon, DayInfoItemBinding itemTwo, EditTextFormBinding inputSection,
      LinearLayout inputContainer, EditText commentInput) {
    // After the superclass records the root, each constructor argument is stored under the field
    // of the same name.
    super(_bindingComponent, _root, _localFieldCount);
    this.leadingIcon = leadingIcon;
    this.secondIcon = secondIcon;
    this.thirdIcon = thirdIcon;
    this.hoursInput = hoursInput;
    this.notesInput = notesInput;
    this.contentContainer = contentContainer;
    this.cardView = cardView;
    this.itemOne = itemOne;
    this.closeIcon = closeIcon;
    this.itemTwo = itemTwo;
    this.inputSection = inputSection;
    this.inputContainer = inputContainer;
    this.commentInput = commentInput;
  }

  @NonNull
  public static DayInfoSleepBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, because the component overload passes a null parent and false for
    // attachToRoot.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DayInfoSleepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Works like the four-argument overload with the default component; attachToRoot decides
    // whether root receives the inflated view or only lends it layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DayInfoSleepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.layout_day_info_sleep, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static DayInfoSleepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Nothing is attached here, so placing getRoot() into a hierarchy is left to the caller.
    return ViewDataBinding.inflateInternal(inflater, R.layout.layout_day_info_sleep, null, false, component);
  }
}
