/*
 * Binds a screen with title and subtitle texts, a round-sided action button, a progress bar, a
 * Lottie animation view, and close, back and info icons. It also keeps an int progress value for
 * subclasses and leaves setProgress to the concrete binding.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.tormezo.menstrualcycletfapp.ui.view.NRoundSidedButton;

public abstract class ProgressButtonBinding extends ViewDataBinding {
  public final TextView titleText;

  public final NRoundSidedButton actionButton;

  public final TextView subtitleText;

  public final ProgressBar progressBar;

  public final LottieAnimationView animationView;

  public final ImageView closeIcon;

  public final ImageView backIcon;

  public final ImageView infoIcon;

  protected int progressValue;

  protected ProgressButtonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, NRoundSidedButton actionButton, TextView subtitleText,
      ProgressBar progressBar, LottieAnimationView animationView, ImageView closeIcon,
      ImageView backIcon, ImageView infoIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.actionButton = actionButton;
    this.subtitleText = subtitleText;
    this.progressBar = progressBar;
    this.animationView = animationView;
    this.closeIcon = closeIcon;
    this.backIcon = backIcon;
    this.infoIcon = infoIcon;
  }

  /**
   * Abstract here, so what a value does to progressValue or the progress bar depends on the
   * concrete subclass; no range is enforced at this level.
   */
  public abstract void setProgress(int progress);
}
