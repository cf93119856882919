/*
 * Holds the two arrow images and the FlexboxLayout of the dialog_chart_signal layout, and inflates
 * that layout without a parent. Each view is exposed under two names that point to the same
 * objects: bottomArrow is arrowDown, topArrow is arrowUp and interferenceIcons is iconLayout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tormezo.trocandofraldas.R;

/**
 * Base binding for the dialog_chart_signal layout.
 */
public abstract class InterferenceDetailBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView arrowDown;

  @NonNull
  public final android.widget.ImageView arrowUp;

  @NonNull
  public final com.google.android.flexbox.FlexboxLayout iconLayout;

  @NonNull
  public final android.widget.ImageView bottomArrow;

  @NonNull
  public final com.google.android.flexbox.FlexboxLayout interferenceIcons;

  @NonNull
  public final android.widget.ImageView topArrow;

  /**
   * arrowDown and arrowUp are both ImageViews. Swapping them at the call site compiles, but it
   * also swaps bottomArrow and topArrow.
   */
  protected InterferenceDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView arrowDown,
      android.widget.ImageView arrowUp,
      com.google.android.flexbox.FlexboxLayout iconLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.arrowDown = arrowDown;
    this.arrowUp = arrowUp;
    this.iconLayout = iconLayout;
    // Names other screens use for the same views.
    this.bottomArrow = arrowDown;
    this.interferenceIcons = iconLayout;
    this.topArrow = arrowUp;
  }

  @NonNull
  public static InterferenceDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static InterferenceDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The overload without a component reaches here with DataBindingUtil's default component.
    return ViewDataBinding.<InterferenceDetailBinding>inflateInternal(inflater, R.layout.dialog_chart_signal, null, false, component);
  }
}
