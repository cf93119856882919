/*
 * Holds the cervix card: three action icons, a root layout, a card view, a drag image and three
 * nested item bindings. The constructor stores nine arguments under position-style names, then
 * points descriptive names at the same objects, so one view often has three names. The first item
 * is also highSoftOpenItem and itemHighSoftOpen, the second lowFirmClosed and the third
 * mediumFirmOpen. The inflate overloads work as in the other cards: short forms supply the default
 * component, long forms call ViewDataBinding.inflateInternal.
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
 * Base binding for the layout_day_info_cervix layout.
 */
public abstract class CervicalPositionBinding extends ViewDataBinding {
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
   * Same binding as highSoftOpenItem and itemHighSoftOpen.
   */
  @NonNull
  public final app.databinding.DayInfoItemBinding firstSymptomItem;

  /**
   * Same binding as lowFirmClosedItem and itemLowFirmClosed.
   */
  @NonNull
  public final app.databinding.DayInfoItemBinding secondSymptomItem;

  /**
   * Same binding as mediumFirmOpenItem and itemMediumFirmOpen.
   */
  @NonNull
  public final app.databinding.DayInfoItemBinding thirdSymptomItem;

  @NonNull
  public final android.widget.ImageView addAction;

  /**
   * buttonInfo and infoAction both come from actionInfo, so all three names mean one icon.
   */
  @NonNull
  public final android.widget.ImageView buttonInfo;

  /**
   * container, layoutRoot and cardRootLayout are one view.
   */
  @NonNull
  public final android.widget.LinearLayout container;

  @NonNull
  public final android.widget.ImageView dragHandle;

  @NonNull
  public final app.databinding.DayInfoItemBinding highSoftOpenItem;

  @NonNull
  public final android.widget.ImageView infoAction;

  @NonNull
  public final app.databinding.DayInfoItemBinding itemHighSoftOpen;

  @NonNull
  public final app.databinding.DayInfoItemBinding itemLowFirmClosed;

  @NonNull
  public final app.databinding.DayInfoItemBinding itemMediumFirmOpen;

  @NonNull
  public final android.widget.LinearLayout layoutRoot;

  @NonNull
  public final app.databinding.DayInfoItemBinding lowFirmClosedItem;

  @NonNull
  public final app.databinding.DayInfoItemBinding mediumFirmOpenItem;

  @NonNull
  public final android.widget.ImageView removeAction;

  /**
   * Nine arguments; the three item bindings are told apart only by position, first, second and
   * third.
   */
  protected CervicalPositionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView actionAdd,
      android.widget.ImageView actionInfo,
      android.widget.ImageView actionRemove,
      android.widget.LinearLayout cardRootLayout,
      androidx.cardview.widget.CardView cardView,
      android.widget.ImageView dragImageView,
      app.databinding.DayInfoItemBinding firstSymptomItem,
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
    this.secondSymptomItem = secondSymptomItem;
    this.thirdSymptomItem = thirdSymptomItem;
    // Names the screens use for the same views.
    this.addAction = actionAdd;
    this.buttonInfo = actionInfo;
    this.container = cardRootLayout;
    this.dragHandle = dragImageView;
    this.highSoftOpenItem = firstSymptomItem;
    this.infoAction = actionInfo;
    this.itemHighSoftOpen = firstSymptomItem;
    // Second maps to low firm closed and third to medium firm open, so the descriptive names do
    // not follow a low-to-high order.
    this.itemLowFirmClosed = secondSymptomItem;
    this.itemMediumFirmOpen = thirdSymptomItem;
    this.layoutRoot = cardRootLayout;
    this.lowFirmClosedItem = secondSymptomItem;
    this.mediumFirmOpenItem = thirdSymptomItem;
    this.removeAction = actionRemove;
  }

  /**
   * Entry point for inflating into a known parent with the default component.
   */
  @NonNull
  public static CervicalPositionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CervicalPositionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false the caller must add the returned root itself.
    return ViewDataBinding.<CervicalPositionBinding>inflateInternal(inflater, R.layout.layout_day_info_cervix, root, attachToRoot, component);
  }

  /**
   * Parentless form; forwards with the default component.
   */
  @NonNull
  public static CervicalPositionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CervicalPositionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent, so the card's root layout attributes wait until it is added to a container.
    return ViewDataBinding.<CervicalPositionBinding>inflateInternal(inflater, R.layout.layout_day_info_cervix, null, false, component);
  }
}
