/*
 * Holds the views of the oral contraceptives card on a day-info screen and inflates that layout.
 * Its five entries are DayInfoItemBinding objects from included layouts, so each entry's own views
 * are reached through them. The container and the info icon are also exposed under a second name.
 * All four inflate overloads end in inflateInternal with the same layout id.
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
 * Base binding for the layout_day_info_oral_contraceptives layout.
 */
public abstract class OralContraceptivesSectionBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView addAction;

  @NonNull
  public final androidx.cardview.widget.CardView cardView;

  @NonNull
  public final android.widget.LinearLayout container;

  /**
   * Each entry field holds the binding of an included item layout, not a view.
   */
  @NonNull
  public final app.databinding.DayInfoItemBinding doubleItem;

  @NonNull
  public final android.widget.ImageView dragHandle;

  @NonNull
  public final android.widget.ImageView infoAction;

  @NonNull
  public final app.databinding.DayInfoItemBinding lateItem;

  @NonNull
  public final app.databinding.DayInfoItemBinding missedItem;

  @NonNull
  public final app.databinding.DayInfoItemBinding reminderItem;

  @NonNull
  public final android.widget.ImageView removeAction;

  @NonNull
  public final app.databinding.DayInfoItemBinding takenItem;

  @NonNull
  public final android.widget.LinearLayout contentLayout;

  @NonNull
  public final android.widget.ImageView infoIcon;

  protected OralContraceptivesSectionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView addAction,
      androidx.cardview.widget.CardView cardView,
      android.widget.LinearLayout container,
      app.databinding.DayInfoItemBinding doubleItem,
      android.widget.ImageView dragHandle,
      android.widget.ImageView infoAction,
      app.databinding.DayInfoItemBinding lateItem,
      app.databinding.DayInfoItemBinding missedItem,
      app.databinding.DayInfoItemBinding reminderItem,
      android.widget.ImageView removeAction,
      app.databinding.DayInfoItemBinding takenItem) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addAction = addAction;
    this.cardView = cardView;
    this.container = container;
    this.doubleItem = doubleItem;
    this.dragHandle = dragHandle;
    this.infoAction = infoAction;
    this.lateItem = lateItem;
    this.missedItem = missedItem;
    this.reminderItem = reminderItem;
    this.removeAction = removeAction;
    this.takenItem = takenItem;
    // Names other screens use for the same views.
    this.contentLayout = container;
    this.infoIcon = infoAction;
  }

  @NonNull
  public static OralContraceptivesSectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component from DataBindingUtil; root and attachToRoot go to the inflater
    // unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static OralContraceptivesSectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Every inflate path ends here or in the root-less version below, and both name the same
    // layout.
    return ViewDataBinding.<OralContraceptivesSectionBinding>inflateInternal(inflater, R.layout.layout_day_info_oral_contraceptives, root, attachToRoot, component);
  }

  @NonNull
  public static OralContraceptivesSectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a root, the layout is inflated detached, through the overload below that passes null
    // and false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static OralContraceptivesSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With root null and attachToRoot false, the returned root view has no parent, and the caller
    // must add it to a view hierarchy.
    return ViewDataBinding.<OralContraceptivesSectionBinding>inflateInternal(inflater, R.layout.layout_day_info_oral_contraceptives, null, false, component);
  }
}
