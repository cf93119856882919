/*
 * Holds an icon, a secondary icon, a progress bar and an included layout's binding for a
 * progress-with-image layout. The constructor stores these four from its positional arguments
 * after the standard ViewDataBinding ones.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ProgressImageBinding extends ViewDataBinding {

    public final ImageView icon;

    /**
     * This is an included layout's binding, not a view, so its own views are reached through it.
     */
    public final BottomNavigationBarBinding actionButton;

    public final ImageView secondaryIcon;

    public final ProgressBar progressBar;

    protected ProgressImageBinding(
            Object component,
            View root,
            int localFieldCount,
            ImageView icon,
            BottomNavigationBarBinding actionButton,
            FrameLayout imageContainer,
            ImageView secondaryIcon,
            ProgressBar progressBar,
            TextView text) {
        super(component, root, localFieldCount);
        this.icon = icon;
        this.actionButton = actionButton;
        this.secondaryIcon = secondaryIcon;
        this.progressBar = progressBar;
    }

}
