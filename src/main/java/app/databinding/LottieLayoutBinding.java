/*
 * Declares the view-holding base for a layout with a Lottie animation, a content layout and a
 * title. Subclasses pass the three views to the constructor, which stores them in public final
 * fields after the ViewDataBinding setup.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

public abstract class LottieLayoutBinding extends ViewDataBinding {
  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextView titleView;

  /**
   * The views arrive already found, so this class does no lookup of its own.
   */
  protected LottieLayoutBinding(@Nullable Object _bindingComponent, @NonNull View _root,
      int _localFieldCount, LottieAnimationView animationView, LinearLayout contentLayout,
      TextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.animationView = animationView;
    this.contentLayout = contentLayout;
    this.titleView = titleView;
  }
}
