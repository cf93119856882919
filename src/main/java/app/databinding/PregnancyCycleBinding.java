/*
 * Holds the views of the pregnancy cycle screen: the cycle circle, the day-info pager, date and
 * day labels, navigation buttons and several containers. The constructor copies its positional
 * parameters into public fields whose names mostly differ from the parameter names. It also adds
 * one alias for a view it has already stored. inflate creates the binding from
 * layout_n_pregnancy_cycle_view with no parent.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.tormezo.menstrualcycletfapp.ui.home.npregnancycycleview.NPregnancyCycleCircleView;
import com.tormezo.menstrualcycletfapp.ui.view.NRoundSidedButtonSmall;
import com.tormezo.menstrualcycletfapp.ui.view.RatioImageView;
import com.tormezo.menstrualcycletfapp.ui.view.SwipeSidesGestureView;
import com.tormezo.trocandofraldas.R;

public abstract class PregnancyCycleBinding extends ViewDataBinding {

    public final ImageView iconFirst;

    public final ImageView iconSecond;

    public final NRoundSidedButtonSmall previousButton;

    public final NRoundSidedButtonSmall nextButton;

    public final View dividerFirst;

    public final ImageView backgroundImage;

    public final View dividerSecond;

    public final NPregnancyCycleCircleView cycleView;

    public final LinearLayout dayInfoSection;

    public final ViewPager dayInfoPager;

    public final TextView periodDayLabel;

    public final TextView dateLabel;

    public final TextView ovulationDayLabel;

    public final FrameLayout selectedDayContainer;

    public final TextView selectedDayTitle;

    public final ImageView selectedDayIcon;

    public final TextView selectedDayLabel;

    public final FrameLayout emptyDataContainer;

    public final FrameLayout logContainer;

    public final SwipeSidesGestureView gestureView;

    public final RatioImageView selectedDayBackground;

    public final ImageView dayBackgroundImage;

    /**
     * Parameter names differ from the public fields, and the mapping is by position only. For
     * example, textView becomes periodDayLabel, textView2 dateLabel and textView3
     * ovulationDayLabel.
     */
    // Names the screens use for the same views.
    public final TextView selectedDayText;

    /**
     * Views are matched to fields by position, not by name. Same-typed neighbours such as textView
     * and textView2 compile if swapped and then fill the wrong labels, so keep this order in step
     * with every caller.
     */
    protected PregnancyCycleBinding(
            Object component,
            View root,
            int localFieldCount,
            ImageView leftIcon,
            ImageView rightIcon,
            NRoundSidedButtonSmall previousButton,
            NRoundSidedButtonSmall nextButton,
            View separatorView,
            ImageView mainImage,
            View separatorView2,
            NPregnancyCycleCircleView pregnancyCycleView,
            LinearLayout statusPanel,
            ViewPager statusPager,
            TextView textView,
            TextView textView2,
            TextView textView3,
            FrameLayout dayInfoContainer,
            TextView textView4,
            ImageView imageView,
            TextView textView5,
            FrameLayout frameLayout,
            FrameLayout frameLayout2,
            SwipeSidesGestureView swipeSidesGestureView,
            RatioImageView ratioImageView,
            ImageView imageView2) {
        super(component, root, localFieldCount);
        // The renaming goes beyond the documented examples: leftIcon becomes iconFirst, mainImage
        // becomes backgroundImage, statusPager becomes dayInfoPager and imageView2 becomes
        // dayBackgroundImage.
        this.iconFirst = leftIcon;
        this.iconSecond = rightIcon;
        this.previousButton = previousButton;
        this.nextButton = nextButton;
        this.dividerFirst = separatorView;
        this.backgroundImage = mainImage;
        this.dividerSecond = separatorView2;
        this.cycleView = pregnancyCycleView;
        this.dayInfoSection = statusPanel;
        this.dayInfoPager = statusPager;
        this.periodDayLabel = textView;
        this.dateLabel = textView2;
        this.ovulationDayLabel = textView3;
        this.selectedDayContainer = dayInfoContainer;
        this.selectedDayTitle = textView4;
        this.selectedDayIcon = imageView;
        this.selectedDayLabel = textView5;
        // frameLayout fills emptyDataContainer and frameLayout2 fills logContainer, two
        // FrameLayouts told apart only by position.
        this.emptyDataContainer = frameLayout;
        this.logContainer = frameLayout2;
        this.gestureView = swipeSidesGestureView;
        this.selectedDayBackground = ratioImageView;
        this.dayBackgroundImage = imageView2;
        // No parameter is named selectedDayLabel, so this reads the field set from textView5
        // above. Java rejects reading a final field before it is assigned, so this line must stay
        // after that assignment.
        this.selectedDayText = selectedDayLabel;
    }

    public static PregnancyCycleBinding inflate(LayoutInflater inflater) {
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PregnancyCycleBinding inflateWithComponent(LayoutInflater inflater, Object component) {
        // Passes a null parent and no attach, so the caller places the returned root in its own
        // container.
        return inflateInternal(inflater, R.layout.layout_n_pregnancy_cycle_view, null, false, component);
    }
}
