/*
 * Gives typed access to a button layout with a title, a subtitle, a progress bar, an animation and
 * three icons, plus two bindable variables. The constructor only stores the views passed by
 * position. How showProgress and stepCount reach the views is left to a subclass through the
 * abstract setters.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.tormezo.menstrualcycletfapp.ui.view.NRoundSidedButton;

public abstract class LottieButtonBinding extends ViewDataBinding {

    public final TextView title;

    public final NRoundSidedButton actionButton;

    public final TextView subtitle;

    public final ProgressBar progressBar;

    public final LottieAnimationView animation;

    public final ImageView iconFirst;

    public final ImageView iconSecond;

    public final ImageView iconThird;

    /**
     * Protected so that a subclass's setter and its bind pass can share the value.
     */
    protected boolean showProgress;

    protected int stepCount;

    protected LottieButtonBinding(
            Object component,
            View root,
            int localFieldCount,
            TextView title,
            NRoundSidedButton actionButton,
            TextView subtitle,
            ProgressBar progressBar,
            LottieAnimationView animation,
            ImageView iconFirst,
            ImageView iconSecond,
            ImageView iconThird) {
        super(component, root, localFieldCount);
        this.title = title;
        this.actionButton = actionButton;
        this.subtitle = subtitle;
        this.progressBar = progressBar;
        this.animation = animation;
        this.iconFirst = iconFirst;
        this.iconSecond = iconSecond;
        this.iconThird = iconThird;
    }

    /**
     * A subclass decides which views react to this value, and this class never reads it itself.
     */
    public abstract void setShowProgress(boolean showProgress);

    public abstract void setStepCount(int stepCount);

}
