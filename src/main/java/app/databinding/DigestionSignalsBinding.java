/*
 * Gives typed access to the digestion card of the day-info screen: action icons, a drag handle, a
 * divider, two LinearLayouts and seven DayInfoItemBinding rows. The protected constructor stores
 * every argument under the field of the same name and adds two aliases, infoButton for infoAction
 * and signalsLayout for container. The static inflate overloads all reach
 * ViewDataBinding.inflateInternal with layout_day_info_digestion. They fill in the default
 * component, or a null parent, when those arguments are left out.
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
 * Base binding for the layout_day_info_digestion layout.
 */
public abstract class DigestionSignalsBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView addAction;

  @NonNull
  public final app.databinding.DayInfoItemBinding bloatingItem;

  @NonNull
  public final androidx.cardview.widget.CardView cardView;

  @NonNull
  public final app.databinding.DayInfoItemBinding constipationItem;

  @NonNull
  public final android.widget.LinearLayout container;

  @NonNull
  public final app.databinding.DayInfoItemBinding diarrheaItem;

  @NonNull
  public final android.view.View divider;

  @NonNull
  public final android.widget.ImageView dragHandle;

  @NonNull
  public final app.databinding.DayInfoItemBinding flatulenceItem;

  @NonNull
  public final app.databinding.DayInfoItemBinding heartburnItem;

  @NonNull
  public final android.widget.LinearLayout hiddenContainer;

  @NonNull
  public final app.databinding.DayInfoItemBinding increasedAppetiteItem;

  @NonNull
  public final android.widget.ImageView infoAction;

  @NonNull
  public final app.databinding.DayInfoItemBinding nauseaItem;

  @NonNull
  public final android.widget.ImageView removeAction;

  /**
   * The same ImageView as infoAction.
   */
  @NonNull
  public final android.widget.ImageView infoButton;

  /**
   * The same LinearLayout as container.
   */
  @NonNull
  public final android.widget.LinearLayout signalsLayout;

  /**
   * Every argument already carries its field's name, so each view lands in the field of the same
   * name before the two aliases are added.
   */
  protected DigestionSignalsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView addAction,
      app.databinding.DayInfoItemBinding bloatingItem,
      androidx.cardview.widget.CardView cardView,
      app.databinding.DayInfoItemBinding constipationItem,
      android.widget.LinearLayout container,
      app.databinding.DayInfoItemBinding diarrheaItem,
      android.view.View divider,
      android.widget.ImageView dragHandle,
      app.databinding.DayInfoItemBinding flatulenceItem,
      app.databinding.DayInfoItemBinding heartburnItem,
      android.widget.LinearLayout hiddenContainer,
      app.databinding.DayInfoItemBinding increasedAppetiteItem,
      android.widget.ImageView infoAction,
      app.databinding.DayInfoItemBinding nauseaItem,
      android.widget.ImageView removeAction) {
    // Must come first. _localFieldCount is the number of observed fields ViewDataBinding will
    // track.
    super(_bindingComponent, _root, _localFieldCount);
    this.addAction = addAction;
    this.bloatingItem = bloatingItem;
    this.cardView = cardView;
    this.constipationItem = constipationItem;
    this.container = container;
    this.diarrheaItem = diarrheaItem;
    this.divider = divider;
    this.dragHandle = dragHandle;
    this.flatulenceItem = flatulenceItem;
    this.heartburnItem = heartburnItem;
    this.hiddenContainer = hiddenContainer;
    this.increasedAppetiteItem = increasedAppetiteItem;
    this.infoAction = infoAction;
    this.nauseaItem = nauseaItem;
    this.removeAction = removeAction;
    // Names other screens use for the same views.
    this.infoButton = infoAction;
    // signalsLayout and container hold one LinearLayout, so views added through either name appear
    // under both.
    this.signalsLayout = container;
  }

  @NonNull
  public static DigestionSignalsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The default component is supplied here. With attachToRoot true the inflated layout is also
    // added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DigestionSignalsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The unchecked cast relies on layout_day_info_digestion producing a binding of this class.
    return ViewDataBinding.<DigestionSignalsBinding>inflateInternal(inflater, R.layout.layout_day_info_digestion, root, attachToRoot, component);
  }

  @NonNull
  public static DigestionSignalsBinding inflate(@NonNull LayoutInflater inflater) {
    // Chains to the overload below, which inflates without a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DigestionSignalsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false the view comes back detached, so the caller must add
    // getRoot() to a container.
    return ViewDataBinding.<DigestionSignalsBinding>inflateInternal(inflater, R.layout.layout_day_info_digestion, null, false, component);
  }
}
