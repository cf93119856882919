/*
 * Holds typed references to the views of the layout_day_info_emotions card: three action icons, a
 * drag icon, the card with its inner LinearLayout, and eleven nested symptom item bindings. The
 * protected constructor stores seventeen views in a fixed, non-numeric order. It then fills alias
 * fields that reuse the same references under emotion names, so one item or icon can be read
 * through two or three fields. All the inflate overloads reach ViewDataBinding.inflateInternal
 * with this layout's id.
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
 * Base binding for the layout_day_info_emotions layout.
 */
public abstract class DayInfoSymptomsBindingBase extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView actionAdd;

  @NonNull
  public final android.widget.ImageView actionInfo;

  @NonNull
  public final android.widget.ImageView actionRemove;

  /**
   * The eleven items are numbered 1 to 11 but are declared and passed interleaved with other
   * views: 1 first, then 10 after cardView, 11 after dragImageView, and finally 2 to 9.
   */
  @NonNull
  public final app.databinding.ItemDaySymptomBinding symptomItem1;

  @NonNull
  public final android.widget.LinearLayout cardRootLayout;

  @NonNull
  public final androidx.cardview.widget.CardView cardView;

  @NonNull
  public final app.databinding.ItemDaySymptomBinding symptomItem10;

  @NonNull
  public final android.widget.ImageView dragImageView;

  @NonNull
  public final app.databinding.ItemDaySymptomBinding symptomItem11;

  @NonNull
  public final app.databinding.ItemDaySymptomBinding symptomItem2;

  @NonNull
  public final app.databinding.ItemDaySymptomBinding symptomItem3;

  @NonNull
  public final app.databinding.ItemDaySymptomBinding symptomItem4;

  @NonNull
  public final app.databinding.ItemDaySymptomBinding symptomItem5;

  @NonNull
  public final app.databinding.ItemDaySymptomBinding symptomItem6;

  @NonNull
  public final app.databinding.ItemDaySymptomBinding symptomItem7;

  @NonNull
  public final app.databinding.ItemDaySymptomBinding symptomItem8;

  @NonNull
  public final app.databinding.ItemDaySymptomBinding symptomItem9;

  /**
   * Every field from here on is an alias. None is a parameter; each holds one of the seventeen
   * stored references.
   */
  @NonNull
  public final android.widget.ImageView addAction;

  @NonNull
  public final app.databinding.ItemDaySymptomBinding anxiousItem;

  @NonNull
  public final android.widget.LinearLayout container;

  @NonNull
  public final app.databinding.ItemDaySymptomBinding dissatisfiedItem;

  @NonNull
  public final android.widget.ImageView dragHandle;

  @NonNull
  public final app.databinding.ItemDaySymptomBinding happyItem;

  @NonNull
  public final android.widget.ImageView infoAction;

  @NonNull
  public final android.widget.ImageView infoButton;

  @NonNull
  public final app.databinding.ItemDaySymptomBinding irritableItem;

  @NonNull
  public final app.databinding.ItemDaySymptomBinding notSatisfiedItem;

  @NonNull
  public final app.databinding.ItemDaySymptomBinding tiredItem;

  @NonNull
  public final app.databinding.ItemDaySymptomBinding pmsItem;

  @NonNull
  public final app.databinding.ItemDaySymptomBinding powerlessItem;

  @NonNull
  public final android.widget.ImageView removeAction;

  @NonNull
  public final app.databinding.ItemDaySymptomBinding sadItem;

  @NonNull
  public final app.databinding.ItemDaySymptomBinding satisfiedItem;

  @NonNull
  public final app.databinding.ItemDaySymptomBinding sensitiveItem;

  @NonNull
  public final app.databinding.ItemDaySymptomBinding stressedItem;

  // Names the screens use for the same views.
  @NonNull
  public final android.widget.LinearLayout signalsLayout;

  /**
   * Keep this argument order exactly: symptomItem1 comes before cardRootLayout, and symptomItem10
   * and symptomItem11 come before symptomItem2. All eleven items share a type, so a caller passing
   * them in numeric order still compiles but puts item 2 into symptomItem10.
   */
  protected DayInfoSymptomsBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView actionAdd,
      android.widget.ImageView actionInfo,
      android.widget.ImageView actionRemove,
      app.databinding.ItemDaySymptomBinding symptomItem1,
      android.widget.LinearLayout cardRootLayout,
      androidx.cardview.widget.CardView cardView,
      app.databinding.ItemDaySymptomBinding symptomItem10,
      android.widget.ImageView dragImageView,
      app.databinding.ItemDaySymptomBinding symptomItem11,
      app.databinding.ItemDaySymptomBinding symptomItem2,
      app.databinding.ItemDaySymptomBinding symptomItem3,
      app.databinding.ItemDaySymptomBinding symptomItem4,
      app.databinding.ItemDaySymptomBinding symptomItem5,
      app.databinding.ItemDaySymptomBinding symptomItem6,
      app.databinding.ItemDaySymptomBinding symptomItem7,
      app.databinding.ItemDaySymptomBinding symptomItem8,
      app.databinding.ItemDaySymptomBinding symptomItem9) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionAdd = actionAdd;
    this.actionInfo = actionInfo;
    this.actionRemove = actionRemove;
    this.symptomItem1 = symptomItem1;
    this.cardRootLayout = cardRootLayout;
    this.cardView = cardView;
    this.symptomItem10 = symptomItem10;
    this.dragImageView = dragImageView;
    this.symptomItem11 = symptomItem11;
    this.symptomItem2 = symptomItem2;
    this.symptomItem3 = symptomItem3;
    this.symptomItem4 = symptomItem4;
    this.symptomItem5 = symptomItem5;
    this.symptomItem6 = symptomItem6;
    this.symptomItem7 = symptomItem7;
    this.symptomItem8 = symptomItem8;
    this.symptomItem9 = symptomItem9;
    // Names the screens use for the same views.
    this.addAction = actionAdd;
    this.anxiousItem = symptomItem1;
    this.container = cardRootLayout;
    this.dissatisfiedItem = symptomItem10;
    this.dragHandle = dragImageView;
    this.happyItem = symptomItem11;
    this.infoAction = actionInfo;
    // After this line, actionInfo is reachable under three names: actionInfo, infoAction and
    // infoButton.
    this.infoButton = actionInfo;
    this.irritableItem = symptomItem2;
    // symptomItem10 has two emotion names, so dissatisfiedItem and notSatisfiedItem are the same
    // item binding.
    this.notSatisfiedItem = symptomItem10;
    this.tiredItem = symptomItem3;
    this.pmsItem = symptomItem4;
    this.powerlessItem = symptomItem5;
    this.removeAction = actionRemove;
    this.sadItem = symptomItem6;
    this.satisfiedItem = symptomItem7;
    this.sensitiveItem = symptomItem8;
    this.stressedItem = symptomItem9;
    // This copies container, which already holds cardRootLayout, so it must stay after container
    // is assigned, because Java rejects reading a blank final by its simple name before then.
    this.signalsLayout = container;
  }

  /**
   * Forwards with the default component. With attachToRoot false, the root only supplies layout
   * parameters.
   */
  @NonNull
  public static DayInfoSymptomsBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This form takes an explicit component and is the one that names the layout id for the
   * parent-taking path.
   */
  @Deprecated
  @NonNull
  public static DayInfoSymptomsBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DayInfoSymptomsBindingBase>inflateInternal(inflater, R.layout.layout_day_info_emotions, root, attachToRoot, component);
  }

  /**
   * Inflates detached from any parent, so the caller must add the returned root itself.
   */
  @NonNull
  public static DayInfoSymptomsBindingBase inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DayInfoSymptomsBindingBase inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DayInfoSymptomsBindingBase>inflateInternal(inflater, R.layout.layout_day_info_emotions, null, false, component);
  }
}
