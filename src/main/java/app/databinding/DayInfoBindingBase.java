/*
 * Holds typed references to the views of the layout_day_info_period_strength card, with three
 * nested symptom item bindings and the shared action and drag icons. The protected constructor
 * takes nine views in a fixed order and stores them. It then copies the same references into a
 * second set of fields under other names, so two or more fields can point at one view. All the
 * inflate overloads reach ViewDataBinding.inflateInternal with this layout's id.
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
 * Base binding for the layout_day_info_period_strength layout.
 */
public abstract class DayInfoBindingBase extends ViewDataBinding {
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
   * These three are bindings of included item layouts. The subclass supplies them in the order its
   * mapping array holds them.
   */
  @NonNull
  public final app.databinding.ItemDaySymptomBinding symptomItem1;

  @NonNull
  public final app.databinding.ItemDaySymptomBinding symptomItem2;

  @NonNull
  public final app.databinding.ItemDaySymptomBinding symptomItem3;

  /**
   * This field and those below it are never passed in. Each is filled from one of the first nine
   * parameters, so it holds the same object rather than a copy.
   */
  @NonNull
  public final android.widget.ImageView addAction;

  @NonNull
  public final android.widget.LinearLayout container;

  @NonNull
  public final android.widget.ImageView dragHandle;

  @NonNull
  public final app.databinding.ItemDaySymptomBinding heavyItem;

  @NonNull
  public final android.widget.ImageView infoAction;

  @NonNull
  public final app.databinding.ItemDaySymptomBinding lightItem;

  @NonNull
  public final app.databinding.ItemDaySymptomBinding mediumItem;

  @NonNull
  public final android.widget.ImageView removeAction;

  // Names the screens use for the same views.
  @NonNull
  public final android.widget.ImageView iconTwo;

  /**
   * Arguments are positional and share types. Swapping two item bindings still compiles but
   * changes which strength name reaches which item.
   */
  protected DayInfoBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView actionAdd,
      android.widget.ImageView actionInfo,
      android.widget.ImageView actionRemove,
      android.widget.LinearLayout cardRootLayout,
      androidx.cardview.widget.CardView cardView,
      android.widget.ImageView dragImageView,
      app.databinding.ItemDaySymptomBinding symptomItem1,
      app.databinding.ItemDaySymptomBinding symptomItem2,
      app.databinding.ItemDaySymptomBinding symptomItem3) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionAdd = actionAdd;
    this.actionInfo = actionInfo;
    this.actionRemove = actionRemove;
    this.cardRootLayout = cardRootLayout;
    this.cardView = cardView;
    this.dragImageView = dragImageView;
    this.symptomItem1 = symptomItem1;
    this.symptomItem2 = symptomItem2;
    this.symptomItem3 = symptomItem3;
    // Names the screens use for the same views.
    this.addAction = actionAdd;
    this.container = cardRootLayout;
    this.dragHandle = dragImageView;
    // The strength names follow item position: heavy is symptomItem1, light is symptomItem2 and
    // medium is symptomItem3.
    this.heavyItem = symptomItem1;
    this.infoAction = actionInfo;
    this.lightItem = symptomItem2;
    this.mediumItem = symptomItem3;
    this.removeAction = actionRemove;
    // After this line, actionInfo is reachable under three names: actionInfo, infoAction and
    // iconTwo.
    this.iconTwo = actionInfo;
  }

  /**
   * Forwards with the default component. With attachToRoot false, the root only supplies layout
   * parameters.
   */
  @NonNull
  public static DayInfoBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DayInfoBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DayInfoBindingBase>inflateInternal(inflater, R.layout.layout_day_info_period_strength, root, attachToRoot, component);
  }

  /**
   * No parent is given, so the returned root is detached and the caller must add it to a
   * container.
   */
  @NonNull
  public static DayInfoBindingBase inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DayInfoBindingBase inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DayInfoBindingBase>inflateInternal(inflater, R.layout.layout_day_info_period_strength, null, false, component);
  }
}
