/*
 * Abstract binding for a progress layout with title and subtitle text, a progress bar, an
 * animation view and two images, plus a variant id that a subclass sets.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

public abstract class LottieProgressBinding extends ViewDataBinding {
    /**
     * Holds the variant id passed to setVariantId; visible to subclasses so their binding code can
     * read it.
     */
    protected int mVariantId;
    public final LottieAnimationView animationView;
    public final ImageView imageEnd;
    public final ImageView imageStart;
    public final ProgressBar progressBar;
    public final TextView subtitleText;
    public final TextView titleText;

    protected LottieProgressBinding(Object obj, View view, int i, TextView titleText, TextView subtitleText, ProgressBar progressBar, LottieAnimationView animationView, ImageView imageStart, ImageView imageEnd) {
        super(obj, view, i);
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.progressBar = progressBar;
        this.animationView = animationView;
        this.imageStart = imageStart;
        this.imageEnd = imageEnd;
    }

    /**
     * Left abstract, so each subclass decides how the id is stored and which views react to it.
     */
    public abstract void setVariantId(int i);
}
