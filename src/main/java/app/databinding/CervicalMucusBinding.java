/*
 * Holds the cervical mucus card: its root layouts, action icons, drag image and five nested item
 * bindings, each reached by two names. The constructor stores eleven arguments under their layout
 * names and then points second names at the same objects. Two pairs of inflate factories build it,
 * one with a parent and attach flag, the other with no parent. In each pair the short form
 * supplies the default binding component and forwards to the long form.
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
 * Base binding for the layout_day_info_cervical_mucus layout.
 */
public abstract class CervicalMucusBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView addAction;

  @NonNull
  public final android.widget.LinearLayout cardRootLayout;

  @NonNull
  public final androidx.cardview.widget.CardView cardView;

  /**
   * Each nested item is itself a binding, so its views are reached through its own fields.
   */
  @NonNull
  public final app.databinding.DayInfoItemBinding creamyItem;

  @NonNull
  public final android.widget.ImageView dragImageView;

  @NonNull
  public final app.databinding.DayInfoItemBinding dryItem;

  @NonNull
  public final app.databinding.DayInfoItemBinding eggWhiteItem;

  @NonNull
  public final android.widget.ImageView infoAction;

  /**
   * Same binding as stickyItem.
   */
  @NonNull
  public final app.databinding.DayInfoItemBinding itemSticky;

  /**
   * Same binding as wateryItem.
   */
  @NonNull
  public final app.databinding.DayInfoItemBinding itemWatery;

  @NonNull
  public final android.widget.ImageView removeAction;

  /**
   * Second name for infoAction.
   */
  @NonNull
  public final android.widget.ImageView buttonInfo;

  /**
   * Second names for the five items run from here; itemCreamy and creamyItem are one binding.
   */
  @NonNull
  public final app.databinding.DayInfoItemBinding itemCreamy;

  @NonNull
  public final app.databinding.DayInfoItemBinding itemDry;

  @NonNull
  public final app.databinding.DayInfoItemBinding itemEggWhite;

  /**
   * Same view as cardRootLayout.
   */
  @NonNull
  public final android.widget.LinearLayout layoutRoot;

  @NonNull
  public final app.databinding.DayInfoItemBinding stickyItem;

  @NonNull
  public final app.databinding.DayInfoItemBinding wateryItem;

  /**
   * Eleven arguments, five of them DayInfoItemBinding, so swapping two items would compile and
   * then bind the wrong row.
   */
  protected CervicalMucusBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView addAction,
      android.widget.LinearLayout cardRootLayout,
      androidx.cardview.widget.CardView cardView,
      app.databinding.DayInfoItemBinding creamyItem,
      android.widget.ImageView dragImageView,
      app.databinding.DayInfoItemBinding dryItem,
      app.databinding.DayInfoItemBinding eggWhiteItem,
      android.widget.ImageView infoAction,
      app.databinding.DayInfoItemBinding itemSticky,
      app.databinding.DayInfoItemBinding itemWatery,
      android.widget.ImageView removeAction) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addAction = addAction;
    this.cardRootLayout = cardRootLayout;
    this.cardView = cardView;
    this.creamyItem = creamyItem;
    this.dragImageView = dragImageView;
    this.dryItem = dryItem;
    this.eggWhiteItem = eggWhiteItem;
    this.infoAction = infoAction;
    this.itemSticky = itemSticky;
    this.itemWatery = itemWatery;
    this.removeAction = removeAction;
    // Names other screens use for the same views.
    this.buttonInfo = infoAction;
    this.itemCreamy = creamyItem;
    this.itemDry = dryItem;
    this.itemEggWhite = eggWhiteItem;
    this.layoutRoot = cardRootLayout;
    this.stickyItem = itemSticky;
    this.wateryItem = itemWatery;
  }

  /**
   * Use this form when the card goes into a known parent; the default component is supplied.
   */
  @NonNull
  public static CervicalMucusBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CervicalMucusBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false the parent only gives layout parameters and the caller must add
    // the card.
    return ViewDataBinding.<CervicalMucusBinding>inflateInternal(inflater, R.layout.layout_day_info_cervical_mucus, root, attachToRoot, component);
  }

  /**
   * For callers with no parent yet; it forwards with the default component.
   */
  @NonNull
  public static CervicalMucusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CervicalMucusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and no attach, so the card's root layout attributes are not applied until it is
    // added to a container.
    return ViewDataBinding.<CervicalMucusBinding>inflateInternal(inflater, R.layout.layout_day_info_cervical_mucus, null, false, component);
  }
}
