/*
 * Stores a save button, a button row, an icon and a ViewPager from a paged layout as final fields.
 * A subclass supplies them by position through the protected constructor; no inflate method is
 * declared.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.tormezo.menstrualcycletfapp.ui.view.NRoundSidedButton;

public abstract class PagerBinding extends ViewDataBinding {

    @NonNull
    public final NRoundSidedButton saveButton;
    @NonNull
    public final LinearLayout buttonsLayout;
    @NonNull
    public final ImageView iconImage;
    /**
     * An androidx ViewPager, so its pages come from whatever PagerAdapter callers set on it.
     */
    @NonNull
    public final ViewPager pager;

    protected PagerBinding(Object _bindingComponent, View _root, int _localFieldCount,
                           NRoundSidedButton saveButton, LinearLayout buttonsLayout,
                           ImageView iconImage, LinearLayout mainLayout,
                           ViewPager pager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.saveButton = saveButton;
        this.buttonsLayout = buttonsLayout;
        this.iconImage = iconImage;
        this.pager = pager;
    }
}
