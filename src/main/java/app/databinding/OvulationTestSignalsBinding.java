/*
 * Holds the views of the ovulation test card on a day-info screen and inflates that layout. The
 * constructor takes eight views and then publishes most of them under a second name, so one view
 * can be reached through up to three fields. The two test entries are bindings of included item
 * layouts. All four inflate overloads end in inflateInternal with the same layout id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tormezo.trocandofraldas.R;

/**
 * Base binding for the layout_day_info_ovulation_test layout.
 */
public abstract class OvulationTestSignalsBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView actionAdd;

  @NonNull
  public final android.widget.ImageView actionInfo;

  @NonNull
  public final android.widget.ImageView actionRemove;

  @NonNull
  public final android.widget.LinearLayout cardRootLayout;

  @NonNull
  public final androidx.cardview.widget.CardView cardView;

  @NonNull
  public final android.widget.ImageView dragImageView;

  @NonNull
  public final app.databinding.DayInfoItemBinding firstSymptomItem;

  @NonNull
  public final app.databinding.DayInfoItemBinding secondSymptomItem;

  /**
   * The fields from here down are aliases set in the constructor, not extra views from the layout.
   */
  @NonNull
  public final android.widget.ImageView addAction;

  @NonNull
  public final android.widget.LinearLayout container;

  @NonNull
  public final android.widget.ImageView dragHandle;

  @NonNull
  public final android.widget.ImageView infoAction;

  @NonNull
  public final android.widget.ImageView infoButton;

  @NonNull
  public final app.databinding.DayInfoItemBinding negativeItem;

  @NonNull
  public final app.databinding.DayInfoItemBinding positiveItem;

  @NonNull
  public final android.widget.ImageView removeAction;

  // Names the screens use for the same views.
  @NonNull
  public final android.widget.LinearLayout signalsLayout;

  protected OvulationTestSignalsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView actionAdd,
      android.widget.ImageView actionInfo,
      android.widget.ImageView actionRemove,
      android.widget.LinearLayout cardRootLayout,
      androidx.cardview.widget.CardView cardView,
      android.widget.ImageView dragImageView,
      app.databinding.DayInfoItemBinding firstSymptomItem,
      app.databinding.DayInfoItemBinding secondSymptomItem) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionAdd = actionAdd;
    this.actionInfo = actionInfo;
    this.actionRemove = actionRemove;
    this.cardRootLayout = cardRootLayout;
    this.cardView = cardView;
    this.dragImageView = dragImageView;
    this.firstSymptomItem = firstSymptomItem;
    this.secondSymptomItem = secondSymptomItem;
    // Names the screens use for the same views.
    this.addAction = actionAdd;
    // container must be assigned before signalsLayout reads it below. That later line reads this
    // field, not a parameter, and Java rejects reading a final field before it is set.
    this.container = cardRootLayout;
    this.dragHandle = dragImageView;
    this.infoAction = actionInfo;
    this.infoButton = actionInfo;
    // negativeItem is the first symptom item binding and positiveItem is the second, in that
    // order.
    this.negativeItem = firstSymptomItem;
    this.positiveItem = secondSymptomItem;
    this.removeAction = actionRemove;
    // signalsLayout, container and cardRootLayout all end up as the same LinearLayout.
    this.signalsLayout = container;
  }

  @NonNull
  public static OvulationTestSignalsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static OvulationTestSignalsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Every overload ends here or in the root-less version below, and both use the ovulation test
    // layout id.
    return ViewDataBinding.<OvulationTestSignalsBinding>inflateInternal(inflater, R.layout.layout_day_info_ovulation_test, root, attachToRoot, component);
  }

  @NonNull
  public static OvulationTestSignalsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static OvulationTestSignalsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root view comes back detached, and the caller must add it to a
    // view hierarchy.
    return ViewDataBinding.<OvulationTestSignalsBinding>inflateInternal(inflater, R.layout.layout_day_info_ovulation_test, null, false, component);
  }
}
