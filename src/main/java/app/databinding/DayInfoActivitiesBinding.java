/*
 * Holds typed references to the views of the layout_day_info_activities card: three action icons,
 * a drag icon, the card with its inner LinearLayout, and four nested symptom item bindings. A
 * subclass maps the inflated views and passes them to the protected constructor, which stores each
 * one once in a final field. All the static inflate overloads end in
 * ViewDataBinding.inflateInternal with this layout's id, so callers get a ready binding without
 * naming the subclass.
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
 * Base binding for the layout_day_info_activities layout.
 */
public abstract class DayInfoActivitiesBinding extends ViewDataBinding {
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

  /**
   * The four symptom items are bindings of included layouts, not plain views. Each keeps its own
   * views, and the subclass rebinds them together with this card.
   */
  @NonNull
  public final app.databinding.DayInfoItemBinding firstSymptomItem;

  @NonNull
  public final app.databinding.DayInfoItemBinding fourthSymptomItem;

  @NonNull
  public final app.databinding.DayInfoItemBinding secondSymptomItem;

  @NonNull
  public final app.databinding.DayInfoItemBinding thirdSymptomItem;

  /**
   * Arguments are positional and several share a type. A caller that swaps two ImageViews or two
   * item bindings still compiles but wires the wrong view to the field. The subclass passes them
   * in the order its mapping array holds them.
   */
  protected DayInfoActivitiesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView actionAdd,
      android.widget.ImageView actionInfo,
      android.widget.ImageView actionRemove,
      android.widget.LinearLayout cardRootLayout,
      androidx.cardview.widget.CardView cardView,
      android.widget.ImageView dragImageView,
      app.databinding.DayInfoItemBinding firstSymptomItem,
      app.databinding.DayInfoItemBinding fourthSymptomItem,
      app.databinding.DayInfoItemBinding secondSymptomItem,
      app.databinding.DayInfoItemBinding thirdSymptomItem) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionAdd = actionAdd;
    this.actionInfo = actionInfo;
    this.actionRemove = actionRemove;
    this.cardRootLayout = cardRootLayout;
    this.cardView = cardView;
    this.dragImageView = dragImageView;
    this.firstSymptomItem = firstSymptomItem;
    this.fourthSymptomItem = fourthSymptomItem;
    this.secondSymptomItem = secondSymptomItem;
    this.thirdSymptomItem = thirdSymptomItem;
  }

  /**
   * Uses the default binding component and forwards to the four-argument overload. With
   * attachToRoot false, the root only lends layout parameters, and the caller still has to add the
   * view.
   */
  @NonNull
  public static DayInfoActivitiesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DayInfoActivitiesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DayInfoActivitiesBinding>inflateInternal(inflater, R.layout.layout_day_info_activities, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the returned root has no parent and the
   * caller must add it to a container.
   */
  @NonNull
  public static DayInfoActivitiesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DayInfoActivitiesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DayInfoActivitiesBinding>inflateInternal(inflater, R.layout.layout_day_info_activities, null, false, component);
  }
}
