/*
 * Binds the layout_day_info_contraceptive_injection layout: a card, a container, four icons and
 * two included DayInfoItemBinding rows, top and bottom. The two public inflate overloads add the
 * default binding component and forward to the matching inflateWithComponent. That method calls
 * ViewDataBinding.inflateInternal either with a caller-given parent and attach flag or with no
 * parent and no attachment.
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

public abstract class ContraceptiveInjectionInfoBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardInfo;

  @NonNull
  public final ImageView iconInfo;

  @NonNull
  public final ImageView iconLeft;

  @NonNull
  public final ImageView iconMain;

  @NonNull
  public final ImageView iconRight;

  /**
   * An included row exposed as a child binding rather than a View; its own fields reach the row's
   * views and its getRoot() returns the row itself.
   */
  @NonNull
  public final DayInfoItemBinding includeBottom;

  @NonNull
  public final DayInfoItemBinding includeTop;

  @NonNull
  public final LinearLayout layoutContainer;

  /**
   * Parameter order differs from field order, and the four ImageView parameters share a type, so
   * swapping two of them compiles but exchanges the icons.
   */
  protected ContraceptiveInjectionInfoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView iconInfo, ImageView iconLeft, ImageView iconRight,
      LinearLayout layoutContainer, CardView cardInfo, ImageView iconMain,
      DayInfoItemBinding includeBottom, DayInfoItemBinding includeTop) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardInfo = cardInfo;
    this.iconInfo = iconInfo;
    this.iconLeft = iconLeft;
    this.iconMain = iconMain;
    this.iconRight = iconRight;
    this.includeBottom = includeBottom;
    this.includeTop = includeTop;
    this.layoutContainer = layoutContainer;
  }

  @NonNull
  public static ContraceptiveInjectionInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * root may be null; with attachToRoot true the new view is added to root, with false root only
   * supplies layout params.
   */
  @NonNull
  public static ContraceptiveInjectionInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ContraceptiveInjectionInfoBinding inflateWithComponent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<ContraceptiveInjectionInfoBinding>inflateInternal(inflater, R.layout.layout_day_info_contraceptive_injection, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ContraceptiveInjectionInfoBinding inflateWithComponent(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Without a parent the root gets no parent layout params and stays detached until the caller
    // attaches it.
    return ViewDataBinding.<ContraceptiveInjectionInfoBinding>inflateInternal(inflater, R.layout.layout_day_info_contraceptive_injection, null, false, component);
  }
}
