/*
 * Gives typed access to the views of the layout_day_info_illness layout: a card with add, info,
 * remove and drag icons and seven nested DayInfoItemBinding rows. A subclass resolves the views
 * and passes them to the protected constructor. The constructor stores each view under two field
 * names, a positional one and a symptom one, and both names refer to the same object. Callers
 * obtain an instance through the static inflate overloads. Every overload ends in
 * ViewDataBinding.inflateInternal with this layout id, and the ones without a component argument
 * fill in DataBindingUtil.getDefaultComponent().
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
 * Base binding for the layout_day_info_illness layout.
 */
public abstract class DayInfoSymptomsBindingBase2 extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView actionAdd;

  @NonNull
  public final android.widget.ImageView actionInfo;

  @NonNull
  public final android.widget.ImageView actionRemove;

  /**
   * Same object as allergyItem, because the constructor assigns both fields from one argument, so
   * a change made through either name shows in the other.
   */
  @NonNull
  public final app.databinding.DayInfoItemBinding fifthSymptomItem;

  @NonNull
  public final android.widget.LinearLayout cardRootLayout;

  @NonNull
  public final androidx.cardview.widget.CardView cardView;

  @NonNull
  public final app.databinding.DayInfoItemBinding firstSymptomItem;

  @NonNull
  public final app.databinding.DayInfoItemBinding fourthSymptomItem;

  @NonNull
  public final android.widget.ImageView dragImageView;

  @NonNull
  public final app.databinding.DayInfoItemBinding secondSymptomItem;

  @NonNull
  public final app.databinding.DayInfoItemBinding seventhSymptomItem;

  @NonNull
  public final app.databinding.DayInfoItemBinding sixthSymptomItem;

  @NonNull
  public final app.databinding.DayInfoItemBinding thirdSymptomItem;

  @NonNull
  public final android.widget.ImageView addAction;

  @NonNull
  public final app.databinding.DayInfoItemBinding allergyItem;

  @NonNull
  public final app.databinding.DayInfoItemBinding coldItem;

  @NonNull
  public final android.widget.LinearLayout container;

  @NonNull
  public final app.databinding.DayInfoItemBinding depressionItem;

  @NonNull
  public final android.widget.ImageView dragHandle;

  @NonNull
  public final app.databinding.DayInfoItemBinding feverItem;

  @NonNull
  public final app.databinding.DayInfoItemBinding fluItem;

  @NonNull
  public final android.widget.ImageView infoAction;

  @NonNull
  public final app.databinding.DayInfoItemBinding injuryItem;

  @NonNull
  public final app.databinding.DayInfoItemBinding migraineItem;

  @NonNull
  public final android.widget.ImageView removeAction;

  // Names the screens use for the same views.
  @NonNull
  public final android.widget.ImageView iconTwo;

  protected DayInfoSymptomsBindingBase2(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView actionAdd,
      android.widget.ImageView actionInfo,
      android.widget.ImageView actionRemove,
      app.databinding.DayInfoItemBinding fifthSymptomItem,
      android.widget.LinearLayout cardRootLayout,
      androidx.cardview.widget.CardView cardView,
      app.databinding.DayInfoItemBinding firstSymptomItem,
      app.databinding.DayInfoItemBinding fourthSymptomItem,
      android.widget.ImageView dragImageView,
      app.databinding.DayInfoItemBinding secondSymptomItem,
      app.databinding.DayInfoItemBinding seventhSymptomItem,
      app.databinding.DayInfoItemBinding sixthSymptomItem,
      app.databinding.DayInfoItemBinding thirdSymptomItem) {
    // The super call must come first, and _localFieldCount tells ViewDataBinding how many observed
    // fields this binding tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.actionAdd = actionAdd;
    this.actionInfo = actionInfo;
    this.actionRemove = actionRemove;
    this.fifthSymptomItem = fifthSymptomItem;
    this.cardRootLayout = cardRootLayout;
    this.cardView = cardView;
    this.firstSymptomItem = firstSymptomItem;
    this.fourthSymptomItem = fourthSymptomItem;
    this.dragImageView = dragImageView;
    this.secondSymptomItem = secondSymptomItem;
    this.seventhSymptomItem = seventhSymptomItem;
    this.sixthSymptomItem = sixthSymptomItem;
    this.thirdSymptomItem = thirdSymptomItem;
    // Names the screens use for the same views.
    this.addAction = actionAdd;
    // Positional to symptom mapping, traced through these assignments: first is cold, second
    // fever, third migraine, fourth depression, fifth allergy, sixth injury and seventh flu.
    this.allergyItem = fifthSymptomItem;
    this.coldItem = firstSymptomItem;
    this.container = cardRootLayout;
    this.depressionItem = fourthSymptomItem;
    this.dragHandle = dragImageView;
    this.feverItem = secondSymptomItem;
    this.fluItem = seventhSymptomItem;
    this.infoAction = actionInfo;
    this.injuryItem = sixthSymptomItem;
    this.migraineItem = thirdSymptomItem;
    this.removeAction = actionRemove;
    // actionInfo ends up in three fields, actionInfo, infoAction and iconTwo, and all three point
    // to one ImageView.
    this.iconTwo = actionInfo;
  }

  @NonNull
  public static DayInfoSymptomsBindingBase2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the library's default binding component. With attachToRoot false the caller has to add
    // getRoot() to a parent itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DayInfoSymptomsBindingBase2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The unchecked generic cast relies on layout_day_info_illness inflating to a binding of this
    // class.
    return ViewDataBinding.<DayInfoSymptomsBindingBase2>inflateInternal(inflater, R.layout.layout_day_info_illness, root, attachToRoot, component);
  }

  @NonNull
  public static DayInfoSymptomsBindingBase2 inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the two-argument form below, which inflates with no parent view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DayInfoSymptomsBindingBase2 inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns a detached view, so the layout root's layout
    // parameters are not resolved against any parent.
    return ViewDataBinding.<DayInfoSymptomsBindingBase2>inflateInternal(inflater, R.layout.layout_day_info_illness, null, false, component);
  }
}
