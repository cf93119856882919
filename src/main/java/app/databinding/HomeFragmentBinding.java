/*
 * Binds the home screen layout: header icons, a cycle view, a pregnancy cycle view, a week
 * calendar, a body signals view, a scroll view and several containers. The constructor stores each
 * argument in its field, then copies many of the same views into a second set of fields under
 * other names, so two fields often refer to one view object. The one inflate method takes a parent
 * and an attach flag and uses the default binding component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.tormezo.menstrualcycletfapp.ui.home.AddedDayBodySignalsView;
import com.tormezo.menstrualcycletfapp.ui.home.CycleWeekCalendarView;
import com.tormezo.menstrualcycletfapp.ui.home.ncycleview.NCycleView;
import com.tormezo.menstrualcycletfapp.ui.home.npregnancycycleview.NPregnancyCycleView;
import com.tormezo.trocandofraldas.R;

public abstract class HomeFragmentBinding extends ViewDataBinding {
    public final AddedDayBodySignalsView bodySignalsView;
    public final LinearLayout bottomLayout;
    public final FrameLayout cycleContainer;
    public final NCycleView cycleView;
    public final LinearLayout contentLayout;
    public final CycleWeekCalendarView weekCalendar;
    public final FrameLayout weekContainer;
    public final TextView dateText;
    public final View divider;
    public final LinearLayout footerLayout;
    public final LinearLayout headerLayout;
    public final ImageView iconAdd;
    public final ImageView iconBell;
    public final ImageView iconLeft;
    public final ImageView iconMenu;
    public final ImageView iconRight;
    public final FrameLayout overlayContainer;
    public final NPregnancyCycleView pregnancyCycleView;
    public final ScrollView scrollView;
    public final TextView titleText;
    /**
     * Typed as a plain View because it is set from the thirdDivider argument.
     */
    public final View rightEndShadow;

    /**
     * Parameter order must match the concrete binding's call. Several ImageView, FrameLayout and
     * LinearLayout arguments sit next to each other and would be crossed silently if reordered.
     */
    // Names TodayFragment uses for the same views.
    public final CycleWeekCalendarView weekCalendarView;

    public final AddedDayBodySignalsView signalsDetailView;

    public final FrameLayout addSignalsFab;

    public final FrameLayout topView;

    public final TextView selectedDateText;

    public final ImageView greyThemeOverlay;

    public final LinearLayout cycleContent;

    public final FrameLayout bodySignalsCard;

    public final LinearLayout bodySignalsContainer;

    public final ImageView themeButton;

    public final ImageView infoButton;

    public final ImageView arrowRightImageView;

    public final ImageView leafImageView;

    public final LinearLayout periodStrengthHint;

    public final View afterBirthHintAnchor;

    public final LinearLayout syncWarningView;

    public final TextView backUpButton;

    /**
     * Twenty-four view arguments follow obj, view and i. middleLayout and thirdDivider have no
     * field of their own name and reach the screen only through cycleContent and rightEndShadow.
     */
    protected HomeFragmentBinding(Object obj, View view, int i, TextView titleText, ImageView iconLeft, ImageView iconRight, AddedDayBodySignalsView bodySignalsView, ImageView iconMenu, FrameLayout cycleContainer, NCycleView cycleView, CycleWeekCalendarView weekCalendar, FrameLayout weekContainer, View divider, LinearLayout headerLayout, ImageView iconAdd, LinearLayout bottomLayout, LinearLayout contentLayout, View secondDivider, LinearLayout middleLayout, TextView dateText, TextView subtitleText, NPregnancyCycleView pregnancyCycleView, View thirdDivider, LinearLayout footerLayout, ScrollView scrollView, FrameLayout overlayContainer, ImageView iconBell) {
        super(obj, view, i);
        this.titleText = titleText;
        this.iconLeft = iconLeft;
        this.iconRight = iconRight;
        this.bodySignalsView = bodySignalsView;
        this.iconMenu = iconMenu;
        this.cycleContainer = cycleContainer;
        this.cycleView = cycleView;
        this.weekCalendar = weekCalendar;
        this.weekContainer = weekContainer;
        this.divider = divider;
        this.headerLayout = headerLayout;
        this.iconAdd = iconAdd;
        this.bottomLayout = bottomLayout;
        this.contentLayout = contentLayout;
        this.dateText = dateText;
        this.pregnancyCycleView = pregnancyCycleView;
        this.footerLayout = footerLayout;
        this.scrollView = scrollView;
        this.overlayContainer = overlayContainer;
        this.iconBell = iconBell;
        // Apart from rightEndShadow and cycleContent, each alias below shares its view object with
        // a field set above; for example leafImageView is iconBell and backUpButton is titleText,
        // so state set through one name shows through the other.
        this.rightEndShadow = thirdDivider;
        this.weekCalendarView = weekCalendar;
        this.signalsDetailView = bodySignalsView;
        // addSignalsFab and bodySignalsCard are the weekContainer and cycleContainer frames, so
        // code using either name moves the same container.
        this.addSignalsFab = weekContainer;
        this.topView = overlayContainer;
        this.selectedDateText = dateText;
        this.greyThemeOverlay = iconMenu;
        this.cycleContent = middleLayout;
        this.bodySignalsCard = cycleContainer;
        // bodySignalsContainer, periodStrengthHint and syncWarningView are contentLayout,
        // headerLayout and bottomLayout under other names.
        this.bodySignalsContainer = contentLayout;
        this.themeButton = iconLeft;
        this.infoButton = iconRight;
        this.arrowRightImageView = iconAdd;
        this.leafImageView = iconBell;
        this.periodStrengthHint = headerLayout;
        this.afterBirthHintAnchor = divider;
        this.syncWarningView = bottomLayout;
        this.backUpButton = titleText;
    }

    /**
     * Pass attachToParent false when the caller adds the returned root itself, or true to have it
     * added to viewGroup at once.
     */
    public static HomeFragmentBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        return inflateWithParentAndComponent(layoutInflater, viewGroup, attachToParent, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static HomeFragmentBinding inflateWithParentAndComponent(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent, Object obj) {
        // The cast holds only if the binding the library registered for fragment_home extends this
        // class.
        return (HomeFragmentBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.fragment_home, viewGroup, attachToParent, obj);
    }
}
