/*
 * Abstract data-binding base for the vitamin and weight day-info card: typed references to its
 * views, set once by the protected constructor. The static inflate overloads all end in
 * ViewDataBinding.inflateInternal with layout_day_info_vitamin_weight, either with a parent or
 * without one. Three fields alias views that are already held, so the weight input and the
 * taken/missed items can be reached under two names each.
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
 * Base binding for the layout_day_info_vitamin_weight layout.
 */
public abstract class VitaminsDayInfoBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView addAction;

  @NonNull
  public final android.widget.EditText amountInput;

  @NonNull
  public final android.widget.TextView btnVitaminInfo;

  @NonNull
  public final android.widget.TextView btnVitaminReminder;

  @NonNull
  public final android.widget.ImageView btnWeightInfo;

  @NonNull
  public final androidx.cardview.widget.CardView cardView;

  @NonNull
  public final android.widget.LinearLayout container;

  @NonNull
  public final android.view.View divider;

  @NonNull
  public final android.widget.ImageView dragHandle;

  @NonNull
  public final android.view.View extraView;

  @NonNull
  public final android.view.View hiddenView;

  @NonNull
  public final android.widget.TextView hintView;

  @NonNull
  public final app.databinding.DayInfoItemBinding missedItem;

  @NonNull
  public final android.widget.ImageView removeAction;

  @NonNull
  public final app.databinding.DayInfoItemBinding takenItem;

  @NonNull
  public final android.widget.EditText etWeight;

  @NonNull
  public final app.databinding.DayInfoItemBinding itemVitaminMissed;

  @NonNull
  public final app.databinding.DayInfoItemBinding itemVitaminTaken;

  /**
   * The constructor takes fifteen views in a fixed order that a subclass must match. Two
   * parameters of the same type, missedItem and takenItem, or the three TextViews, would bind to
   * the wrong fields without a compile error if their order were swapped.
   */
  protected VitaminsDayInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView addAction,
      android.widget.EditText amountInput,
      android.widget.TextView btnVitaminInfo,
      android.widget.TextView btnVitaminReminder,
      android.widget.ImageView btnWeightInfo,
      androidx.cardview.widget.CardView cardView,
      android.widget.LinearLayout container,
      android.view.View divider,
      android.widget.ImageView dragHandle,
      android.view.View extraView,
      android.view.View hiddenView,
      android.widget.TextView hintView,
      app.databinding.DayInfoItemBinding missedItem,
      android.widget.ImageView removeAction,
      app.databinding.DayInfoItemBinding takenItem) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addAction = addAction;
    this.amountInput = amountInput;
    this.btnVitaminInfo = btnVitaminInfo;
    this.btnVitaminReminder = btnVitaminReminder;
    this.btnWeightInfo = btnWeightInfo;
    this.cardView = cardView;
    this.container = container;
    this.divider = divider;
    this.dragHandle = dragHandle;
    this.extraView = extraView;
    this.hiddenView = hiddenView;
    this.hintView = hintView;
    this.missedItem = missedItem;
    this.removeAction = removeAction;
    this.takenItem = takenItem;
    // Names other screens use for the same views.
    this.etWeight = amountInput;
    // itemVitaminMissed is missedItem and itemVitaminTaken is takenItem. Both names lead to the
    // same nested DayInfoItemBinding, so state set through one is seen through the other.
    this.itemVitaminMissed = missedItem;
    this.itemVitaminTaken = takenItem;
  }

  @NonNull
  public static VitaminsDayInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates with the default binding component, keeping the deprecated component parameter out
    // of callers' code.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static VitaminsDayInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Passing a non-null root with attachToRoot false lets the root view's layout params come from
    // that parent while the caller still decides when to add it.
    return ViewDataBinding.<VitaminsDayInfoBinding>inflateInternal(inflater, R.layout.layout_day_info_vitamin_weight, root, attachToRoot, component);
  }

  @NonNull
  public static VitaminsDayInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static VitaminsDayInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent: the inflated root is detached and its layout params are not resolved against any
    // parent.
    return ViewDataBinding.<VitaminsDayInfoBinding>inflateInternal(inflater, R.layout.layout_day_info_vitamin_weight, null, false, component);
  }
}
