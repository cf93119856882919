/*
 * Holds typed references to the views of the layout_day_info_pain layout and creates the binding
 * by inflating that layout. The constructor receives eleven views from the concrete subclass and
 * stores each under its own name. It stores four of them a second time under another name, so
 * breastItem, crampsItem, iconTwo and midCycleItem point to the very same objects as
 * breastSymptomsItem, menstrualCrampsItem, infoAction and midCyclePainItem. Every inflate overload
 * ends in ViewDataBinding.inflateInternal with R.layout.layout_day_info_pain; the overloads
 * without a component first take DataBindingUtil.getDefaultComponent().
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
 * Base binding for the layout_day_info_pain layout.
 */
public abstract class PainDayInfoBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView addAction;

  @NonNull
  public final app.databinding.DayInfoItemBinding breastSymptomsItem;

  @NonNull
  public final androidx.cardview.widget.CardView cardView;

  @NonNull
  public final android.widget.LinearLayout container;

  @NonNull
  public final app.databinding.DayInfoItemBinding dizzinessItem;

  @NonNull
  public final android.widget.ImageView dragHandle;

  @NonNull
  public final app.databinding.DayInfoItemBinding headacheItem;

  @NonNull
  public final android.widget.ImageView infoAction;

  @NonNull
  public final app.databinding.DayInfoItemBinding menstrualCrampsItem;

  @NonNull
  public final app.databinding.DayInfoItemBinding midCyclePainItem;

  @NonNull
  public final android.widget.ImageView removeAction;

  /**
   * Same object as breastSymptomsItem, so anything changed on it through either name shows under
   * both.
   */
  @NonNull
  public final app.databinding.DayInfoItemBinding breastItem;

  /**
   * Same object as menstrualCrampsItem; both fields are final, so the pairing cannot change after
   * construction.
   */
  @NonNull
  public final app.databinding.DayInfoItemBinding crampsItem;

  /**
   * Same object as infoAction, not a second image view.
   */
  @NonNull
  public final android.widget.ImageView iconTwo;

  /**
   * Same object as midCyclePainItem.
   */
  @NonNull
  public final app.databinding.DayInfoItemBinding midCycleItem;

  protected PainDayInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView addAction,
      app.databinding.DayInfoItemBinding breastSymptomsItem,
      androidx.cardview.widget.CardView cardView,
      android.widget.LinearLayout container,
      app.databinding.DayInfoItemBinding dizzinessItem,
      android.widget.ImageView dragHandle,
      app.databinding.DayInfoItemBinding headacheItem,
      android.widget.ImageView infoAction,
      app.databinding.DayInfoItemBinding menstrualCrampsItem,
      app.databinding.DayInfoItemBinding midCyclePainItem,
      android.widget.ImageView removeAction) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addAction = addAction;
    this.breastSymptomsItem = breastSymptomsItem;
    this.cardView = cardView;
    this.container = container;
    this.dizzinessItem = dizzinessItem;
    this.dragHandle = dragHandle;
    this.headacheItem = headacheItem;
    this.infoAction = infoAction;
    this.menstrualCrampsItem = menstrualCrampsItem;
    this.midCyclePainItem = midCyclePainItem;
    this.removeAction = removeAction;
    // Names other screens use for the same views.
    this.breastItem = breastSymptomsItem;
    this.crampsItem = menstrualCrampsItem;
    this.iconTwo = infoAction;
    this.midCycleItem = midCyclePainItem;
  }

  @NonNull
  public static PainDayInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Takes the default binding component so the caller need not pass one; root may be null, and
    // with attachToRoot false the new view is not added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PainDayInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The four overloads all end here or in the parentless call below, so the layout id passed to
    // inflateInternal decides what every overload builds.
    return ViewDataBinding.<PainDayInfoBinding>inflateInternal(inflater, R.layout.layout_day_info_pain, root, attachToRoot, component);
  }

  @NonNull
  public static PainDayInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attach, the caller must add binding.getRoot() to a view tree itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PainDayInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent means the layout's root layout params are not resolved against any container
    // at inflate time.
    return ViewDataBinding.<PainDayInfoBinding>inflateInternal(inflater, R.layout.layout_day_info_pain, null, false, component);
  }
}
