/*
 * Binds the layout_day_info_p_discomfort layout: a card holding a container, a divider, four icons
 * and twelve included DayInfoItemBinding rows, itemA to itemL. The public inflate overloads add
 * the default binding component and forward to the matching inflateWithComponent. That method
 * calls ViewDataBinding.inflateInternal either with the caller's parent and attach flag or with no
 * parent and no attachment. The fields are final and set only by the subclass constructor.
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

public abstract class PDiscomfortInfoBinding extends ViewDataBinding {
  /**
   * Each item is the binding of an included row, not a View; its own fields reach the row's views
   * and its getRoot() returns the row.
   */
  @NonNull
  public final DayInfoItemBinding itemA;

  @NonNull
  public final ImageView iconA;

  @NonNull
  public final DayInfoItemBinding itemB;

  @NonNull
  public final DayInfoItemBinding itemC;

  @NonNull
  public final DayInfoItemBinding itemD;

  @NonNull
  public final DayInfoItemBinding itemE;

  @NonNull
  public final DayInfoItemBinding itemF;

  @NonNull
  public final DayInfoItemBinding itemG;

  @NonNull
  public final DayInfoItemBinding itemH;

  @NonNull
  public final DayInfoItemBinding itemI;

  @NonNull
  public final DayInfoItemBinding itemJ;

  @NonNull
  public final DayInfoItemBinding itemK;

  @NonNull
  public final DayInfoItemBinding itemL;

  @NonNull
  public final ImageView iconB;

  @NonNull
  public final ImageView iconC;

  @NonNull
  public final ImageView iconD;

  /**
   * Plain View, so only generic View calls such as setVisibility apply to it.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final LinearLayout layoutContainer;

  @NonNull
  public final CardView cardInfo;

  /**
   * Nineteen view arguments in an order unlike the fields: iconA to iconC come first, iconD
   * follows itemC, and twelve arguments share the DayInfoItemBinding type, so moving one still
   * compiles but swaps rows.
   */
  protected PDiscomfortInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iconA, ImageView iconB, ImageView iconC, DayInfoItemBinding itemA,
      DayInfoItemBinding itemB, View divider, LinearLayout layoutContainer, CardView cardInfo,
      DayInfoItemBinding itemC, ImageView iconD, DayInfoItemBinding itemD,
      DayInfoItemBinding itemE, DayInfoItemBinding itemF, DayInfoItemBinding itemG,
      DayInfoItemBinding itemH, DayInfoItemBinding itemI, DayInfoItemBinding itemJ,
      DayInfoItemBinding itemK, DayInfoItemBinding itemL) {
    super(_bindingComponent, _root, _localFieldCount);
    // Assignments pair parameter and field by name, so their order here has no effect.
    this.itemA = itemA;
    this.iconA = iconA;
    this.itemB = itemB;
    this.itemC = itemC;
    this.itemD = itemD;
    this.itemE = itemE;
    this.itemF = itemF;
    this.itemG = itemG;
    this.itemH = itemH;
    this.itemI = itemI;
    this.itemJ = itemJ;
    this.itemK = itemK;
    this.itemL = itemL;
    this.iconB = iconB;
    this.iconC = iconC;
    this.iconD = iconD;
    this.divider = divider;
    this.layoutContainer = layoutContainer;
    this.cardInfo = cardInfo;
  }

  @NonNull
  public static PDiscomfortInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * root may be null; with attachToRoot true the inflated view is added to root, with false root
   * only supplies layout params.
   */
  @NonNull
  public static PDiscomfortInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PDiscomfortInfoBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PDiscomfortInfoBinding>inflateInternal(inflater, R.layout.layout_day_info_p_discomfort, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static PDiscomfortInfoBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Detached inflation: the caller must attach the returned root view itself.
    return ViewDataBinding.<PDiscomfortInfoBinding>inflateInternal(inflater, R.layout.layout_day_info_p_discomfort, null, false, component);
  }
}
