/*
 * Binds the day info lifestyle card: three icons, a close icon, a card view, a container and nine
 * nested item bindings. The protected constructor stores the views a concrete subclass found. The
 * static inflate overloads build layout_day_info_lifestyle through
 * ViewDataBinding.inflateInternal. The short overloads fill in DataBindingUtil's default binding
 * component, and the root-less ones inflate detached.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tormezo.trocandofraldas.R;

public abstract class DayInfoLifestyleBinding extends ViewDataBinding {
  public final ImageView leadingIcon;

  public final ImageView secondIcon;

  public final ImageView thirdIcon;

  /**
   * Each item field is a complete child binding, so its views are reached through it rather than
   * directly from this class.
   */
  public final DayInfoItemBinding itemOne;

  public final LinearLayout itemContainer;

  public final CardView cardView;

  public final ImageView closeIcon;

  public final DayInfoItemBinding itemTwo;

  public final DayInfoItemBinding itemThree;

  public final DayInfoItemBinding itemFour;

  public final DayInfoItemBinding itemFive;

  public final DayInfoItemBinding itemSix;

  public final DayInfoItemBinding itemSeven;

  public final DayInfoItemBinding itemEight;

  public final DayInfoItemBinding itemNine;

  protected DayInfoLifestyleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView leadingIcon, ImageView secondIcon, ImageView thirdIcon, DayInfoItemBinding itemOne,
      LinearLayout itemContainer, CardView cardView, ImageView closeIcon, DayInfoItemBinding itemTwo,
      DayInfoItemBinding itemThree, DayInfoItemBinding itemFour, DayInfoItemBinding itemFive,
      DayInfoItemBinding itemSix, DayInfoItemBinding itemSeven, DayInfoItemBinding itemEight,
      DayInfoItemBinding itemNine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.leadingIcon = leadingIcon;
    this.secondIcon = secondIcon;
    this.thirdIcon = thirdIcon;
    this.itemOne = itemOne;
    this.itemContainer = itemContainer;
    this.cardView = cardView;
    this.closeIcon = closeIcon;
    this.itemTwo = itemTwo;
    this.itemThree = itemThree;
    this.itemFour = itemFour;
    this.itemFive = itemFive;
    this.itemSix = itemSix;
    this.itemSeven = itemSeven;
    this.itemEight = itemEight;
    this.itemNine = itemNine;
  }

  @NonNull
  public static DayInfoLifestyleBinding inflate(@NonNull LayoutInflater inflater) {
    // Routes to the component overload, which passes a null parent and false for attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DayInfoLifestyleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the inflated layout is added to root. With false, root only supplies
    // layout parameters and the caller adds getRoot() later.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DayInfoLifestyleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.layout_day_info_lifestyle, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static DayInfoLifestyleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent, layout_ attributes on the layout's root element are not turned into
    // layout parameters.
    return ViewDataBinding.inflateInternal(inflater, R.layout.layout_day_info_lifestyle, null, false, component);
  }
}
