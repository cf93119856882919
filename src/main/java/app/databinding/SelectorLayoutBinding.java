/*
 * Holds two selector views with their icons and an included toolbar binding for a selector screen.
 * The constructor stores these from its positional arguments after the standard ViewDataBinding
 * ones.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.tormezo.menstrualcycletfapp.ui.view.SelectorLayout;

public abstract class SelectorLayoutBinding extends ViewDataBinding {

    public final SelectorLayout firstSelector;

    public final SelectorLayout secondSelector;

    public final ImageView firstIcon;

    public final ImageView secondIcon;

    /**
     * This is a binding of an included layout rather than a view, so the toolbar's views are
     * reached through it.
     */
    public final ToolbarBinding includedToolbar;

    protected SelectorLayoutBinding(
            Object component,
            View root,
            int localFieldCount,
            SelectorLayout firstSelector,
            SelectorLayout secondSelector,
            ImageView firstIcon,
            ImageView secondIcon,
            LinearLayout rootLayout,
            LinearLayout linearLayout,
            ToolbarBinding includedToolbar) {
        super(component, root, localFieldCount);
        this.firstSelector = firstSelector;
        this.secondSelector = secondSelector;
        this.firstIcon = firstIcon;
        this.secondIcon = secondIcon;
        this.includedToolbar = includedToolbar;
    }

}
