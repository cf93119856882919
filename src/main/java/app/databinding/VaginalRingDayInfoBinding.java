/*
 * Abstract data-binding base for the vaginal-ring day-info card: it holds typed references to the
 * card's views. A subclass passes those views to the protected constructor, and callers get an
 * instance through the static inflate overloads, which all end in ViewDataBinding.inflateInternal
 * with the layout_day_info_contraceptive_vaginal_ring resource. Three extra fields alias views
 * that are already held, so code written against either set of names reaches the same objects.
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
 * Base binding for the layout_day_info_contraceptive_vaginal_ring layout.
 */
public abstract class VaginalRingDayInfoBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView addAction;

  @NonNull
  public final app.databinding.DayInfoItemBinding addedItem;

  @NonNull
  public final androidx.cardview.widget.CardView cardView;

  @NonNull
  public final android.widget.LinearLayout container;

  @NonNull
  public final android.widget.ImageView dragHandle;

  @NonNull
  public final android.widget.ImageView infoAction;

  @NonNull
  public final app.databinding.DayInfoItemBinding notAddedItem;

  @NonNull
  public final android.widget.ImageView removeAction;

  @NonNull
  public final android.widget.ImageView actionInfo;

  @NonNull
  public final app.databinding.DayInfoItemBinding firstSymptomItem;

  @NonNull
  public final app.databinding.DayInfoItemBinding secondSymptomItem;

  /**
   * The alias fields have no parameters of their own. actionInfo, firstSymptomItem and
   * secondSymptomItem are filled from infoAction, addedItem and notAddedItem, so each pair always
   * refers to one instance.
   */
  protected VaginalRingDayInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView addAction,
      app.databinding.DayInfoItemBinding addedItem,
      androidx.cardview.widget.CardView cardView,
      android.widget.LinearLayout container,
      android.widget.ImageView dragHandle,
      android.widget.ImageView infoAction,
      app.databinding.DayInfoItemBinding notAddedItem,
      android.widget.ImageView removeAction) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addAction = addAction;
    this.addedItem = addedItem;
    this.cardView = cardView;
    this.container = container;
    this.dragHandle = dragHandle;
    this.infoAction = infoAction;
    this.notAddedItem = notAddedItem;
    this.removeAction = removeAction;
    // Names other screens use for the same views.
    this.actionInfo = infoAction;
    // The mapping is by position: the first symptom item is the added item and the second is the
    // not-added item. Swapping these lines would swap which card the symptom-named code updates.
    this.firstSymptomItem = addedItem;
    this.secondSymptomItem = notAddedItem;
  }

  @NonNull
  public static VaginalRingDayInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Same as the four-argument form with DataBindingUtil.getDefaultComponent(), so callers never
    // pass the deprecated component argument themselves.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static VaginalRingDayInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<VaginalRingDayInfoBinding>inflateInternal(inflater, R.layout.layout_day_info_contraceptive_vaginal_ring, root, attachToRoot, component);
  }

  @NonNull
  public static VaginalRingDayInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static VaginalRingDayInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, root is null and attachToRoot is false. The returned root view is not
    // attached anywhere, and its layout params are not resolved against a parent, so the caller
    // must add it to a container.
    return ViewDataBinding.<VaginalRingDayInfoBinding>inflateInternal(inflater, R.layout.layout_day_info_contraceptive_vaginal_ring, null, false, component);
  }
}
