/*
 * Binds the day-info layout that shows three icons, a divider, a container, a card, an icon and
 * six included symptom rows, and exposes each as a final field. Every static inflate overload ends
 * in ViewDataBinding.inflateInternal with the same layout resource. The shorter overloads fill in
 * DataBindingUtil's default component, and the root-less forms inflate a detached view. iconThree
 * is a second name for the iconThird view, not a separate view.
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

public abstract class DayInfoPMovementsBinding extends ViewDataBinding {
  @NonNull
  public final ImageView iconFirst;

  @NonNull
  public final ImageView iconSecond;

  @NonNull
  public final ImageView iconThird;

  @NonNull
  public final View divider;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final CardView card;

  @NonNull
  public final ImageView icon;

  /**
   * The six symptom fields are the bindings of included item layouts, so each one carries its own
   * root and views.
   */
  @NonNull
  public final ItemDaySymptomBinding symptom1;

  @NonNull
  public final ItemDaySymptomBinding symptom2;

  @NonNull
  public final ItemDaySymptomBinding symptom3;

  @NonNull
  public final ItemDaySymptomBinding symptom4;

  @NonNull
  public final ItemDaySymptomBinding symptom5;

  @NonNull
  public final ItemDaySymptomBinding symptom6;

  // Names the screens use for the same views.
  @NonNull
  public final ImageView iconThree;

  protected DayInfoPMovementsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iconFirst, ImageView iconSecond, ImageView iconThird, View divider,
      LinearLayout container, CardView card, ImageView icon, ItemDaySymptomBinding symptom1,
      ItemDaySymptomBinding symptom2, ItemDaySymptomBinding symptom3,
      ItemDaySymptomBinding symptom4, ItemDaySymptomBinding symptom5,
      ItemDaySymptomBinding symptom6) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconFirst = iconFirst;
    this.iconSecond = iconSecond;
    this.iconThird = iconThird;
    this.divider = divider;
    this.container = container;
    this.card = card;
    this.icon = icon;
    this.symptom1 = symptom1;
    this.symptom2 = symptom2;
    this.symptom3 = symptom3;
    this.symptom4 = symptom4;
    this.symptom5 = symptom5;
    this.symptom6 = symptom6;
    // Both names hold the same ImageView reference, so a change made through iconThree shows on
    // iconThird.
    this.iconThree = iconThird;
  }

  @NonNull
  public static DayInfoPMovementsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes DataBindingUtil's current default component, so the result matches calling the
    // two-argument deprecated overload with that component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DayInfoPMovementsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated view is added to root; with it false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DayInfoPMovementsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the fixed layout and returns the binding cast to this type, so the
    // layout's root tag must belong to this binding class.
    return ViewDataBinding.inflateInternal(inflater, R.layout.layout_day_info_p_movements, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static DayInfoPMovementsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false gives a detached view that has no parent layout
    // parameters applied; the caller must add it to a hierarchy itself.
    return ViewDataBinding.inflateInternal(inflater, R.layout.layout_day_info_p_movements, null, false, component);
  }
}
