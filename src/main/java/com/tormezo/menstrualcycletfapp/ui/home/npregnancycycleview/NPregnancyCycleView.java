/*
 * Draws a pregnancy-aware cycle dial. updateCycle turns a Cycle, its day records and the pregnancy
 * info from the repository into a list of dated phases, and the phase that contains a chosen day
 * sets how many day slots are laid out around the ring. Each slot is a CyclePoint stored in
 * dayPositions by its 1-based day index, placed clockwise from the top. Touches from TouchHandler
 * are matched to a slot and passed to selectDay, which moves the marker, tints it and rebuilds the
 * ViewPager pages; those pages read this view's shared fields directly. Geometry is filled in only
 * after measurement, and updateCycle must run before any date can be selected, because both cycle
 * bounds start at 0.
 */
package com.tormezo.menstrualcycletfapp.ui.home.npregnancycycleview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import androidx.annotation.ColorRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.databinding.CycleDayItemBinding;
import app.databinding.PregnancyCycleBinding;
import app.databinding.PregnancyCycleViewInfoBinding;
import app.databinding.PregnancyMomInfoBinding;
import app.formatting.DateFormats;
import app.formatting.DisplayUtils;
import app.formatting.ImageBinder;
import app.util.PregnancyDateUtils;
import cycle.logic.CycleHelper;

import com.tormezo.menstrualcycletfapp.Injector;
import com.tormezo.menstrualcycletfapp.data.database.PregnancyInfoRepository;
import com.tormezo.menstrualcycletfapp.data.database.UserSessionPreferences;
import com.tormezo.menstrualcycletfapp.data.model.PregnancyInfo;
import com.tormezo.menstrualcycletfapp.stm.model.Cycle;
import com.tormezo.menstrualcycletfapp.stm.model.DayRecord;
import com.tormezo.menstrualcycletfapp.ui.view.NRoundSidedButtonSmall;
import com.tormezo.menstrualcycletfapp.ui.view.SwipeSidesGestureView;
import com.tormezo.trocandofraldas.R;

import cycle.CyclePoint;
import phase.CyclePhase;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.SortedMap;
import java.util.TreeMap;

/**
 * Circular pregnancy cycle view that shows the days of the current phase around a dial.
 */
public class NPregnancyCycleView extends FrameLayout implements ViewPager.OnPageChangeListener {
    /**
     * Theme id read from the theme store; 2 and 3 pick alternate colour sets in loadThemeColors,
     * and 3 also toggles the extra background views in refreshColors.
     */
    private int themeId;
    /**
     * True when the cycle has no recorded end (end millis of 0 or less); it picks the
     * current-cycle or past-cycle title on period pages.
     */
    private boolean isOpenEnded;
    /**
     * Copied from the latest pregnancy in reloadToday; when set, the pregnancy page shows one week
     * less than weeksBetween returns.
     */
    private boolean weekMode;
    /**
     * Set once onMeasure has computed the dial centre and radius, so later measure passes keep
     * that first geometry.
     */
    private boolean dialMeasured = false;
    /**
     * Phase that contains the selected day; it drives the slot count, pager pages, overlays and
     * colours. It stays null until selectPhase finds a match and is not cleared when a later
     * search fails.
     */
    private CyclePhase currentPhase;
    private OnOutsideDayListener outsideDayListener;
    private CyclePagerAdapter pagerAdapter;
    private UserSessionPreferences cycleRepository;
    private PregnancyInfoRepository pregnancyRepository;
    private PregnancyCycleBinding binding;
    /**
     * Only its "es" prefix is checked, to choose the date format for the selected-day title.
     */
    private String locale = "en";
    /**
     * Start-of-day timestamps in milliseconds; cycleStartMillis and cycleEndMillis bound the dates
     * setSelectedDayMillis accepts, and both are 0 until updateCycle runs.
     */
    private long todayMillis;
    private long cycleStartMillis;
    private long cycleEndMillis;
    /**
     * Estimated cycle length in days; cycleEndMillis is set to the cycle start plus this many
     * days.
     */
    private int avgCycleLength;
    /**
     * Number of slots on the dial: the phase length in days plus any padding selectPhase adds; it
     * starts at 28.
     */
    private int cycleLength;
    /**
     * Period days counted inclusively from the cycle start; 0 when there are no day records.
     */
    private int periodDays;
    /**
     * Index of the first padded slot after the real phase days, or 0 when selectPhase added no
     * padding; TouchHandler keeps selections from going past it.
     */
    int nextPhaseDay;
    /**
     * Dial geometry in whole pixels, set in onMeasure and used to place CyclePoints.
     */
    private int dialRadius;
    private int dialCenterX;
    private int dialCenterY;
    /**
     * Float dial geometry filled lazily by SelectionIndicator.ensureLayout, with the radius shrunk
     * by a fifth of the cycle view padding; TouchHandler reads these for hit tests and angles.
     */
    float dialRadiusPx;
    float dialCenterXPx;
    float dialCenterYPx;
    SelectionIndicator selectionIndicator;
    /**
     * Start-of-day millis of the selected slot; 0 until the first selection.
     */
    long selectedDayMillis;

    /**
     * Field initializers run after the FrameLayout constructor, so getContext() is usable here;
     * these fields hold resolved colour ints from ContextCompat.getColor.
     */
    private int buttonColorRes = ContextCompat.getColor(getContext(), R.color.button_log_baby_birth);
    private int pressedButtonColorRes = ContextCompat.getColor(getContext(), R.color.button_pressed_log_baby_birth);

    /**
     * Phases in date order as built by buildPhases; selectPhase takes the first one that contains
     * a day.
     */
    private List<CyclePhase> phases = new ArrayList<>();

    /**
     * Slots keyed by 1-based day index from 1 to cycleLength; layoutDayPositions rebuilds the
     * whole map.
     */
    TreeMap<Integer, CyclePoint> dayPositions = new TreeMap<>();

    /**
     * Places the floating selected-day marker (emptyDataContainer) on the ring, reading its own
     * size and the dial geometry from the live views on first use.
     */
    class SelectionIndicator {
        float indicatorWidth;
        float indicatorHeight;
        float indicatorX;
        float indicatorY;

        private SelectionIndicator() {
        }

        /**
         * Fills any geometry that is still zero from the laid-out views; before layout these reads
         * return 0, so the check repeats on the next call.
         */
        final void ensureLayout() {
            if (dialRadiusPx <= 0) {
                dialRadiusPx = binding.cycleView.getMeasuredWidth() / 2;
                dialCenterXPx = binding.cycleView.getX() + dialRadiusPx;
                dialCenterYPx = binding.cycleView.getY() + dialRadiusPx;
                dialRadiusPx -= (binding.cycleView.padding / 5);
            }

            if (indicatorWidth <= 0) {
                indicatorWidth = binding.emptyDataContainer.getWidth();
                indicatorHeight = binding.emptyDataContainer.getHeight();
                indicatorX = binding.emptyDataContainer.getX();
                indicatorY = binding.emptyDataContainer.getY();
            }
        }

        float xForAngle(double angle) {
            ensureLayout();

            // Point on a circle inset by a quarter of the marker width, shifted by half the marker
            // size so the marker is centred on it. Example: radius 200, centre x 250, width 40 and
            // angle 0 give 1 × 190 + 250 − 20 = 420.
            float x = (float) (Math.cos(Math.toRadians(angle)) * (dialRadiusPx - (indicatorWidth / 4)) + dialCenterXPx - (indicatorWidth / 2));
            return x;
        }

        float yForAngle(double angle) {
            ensureLayout();

            // Also insets by the marker width, so both axes use the same circle radius.
            float y = (float) (Math.sin(Math.toRadians(angle)) * (dialRadiusPx - (indicatorWidth / 4)) + dialCenterYPx - (indicatorHeight / 2));
            return y;
        }

        public void positionAt(CyclePoint day) {
            binding.emptyDataContainer.setVisibility(View.VISIBLE);
            indicatorX = xForAngle(day.angle);
            indicatorY = yForAngle(day.angle);
            binding.emptyDataContainer.setX(indicatorX);
            binding.emptyDataContainer.setY(indicatorY);
            binding.emptyDataContainer.invalidate();

            // Rotates the icon by angle − 90, so it turns −180° at the top (−90°) and −90° at the
            // right (0°).
            binding.selectedDayIcon.setRotation(day.angle - 90);

            int padLeft = 0;
            int padRight = 0;
            int padTop = 0;
            int padBottom = 0;
            // Adds 2dp of padding on one or two sides, chosen by angle band; angles outside the
            // listed bands, such as 90 to 135, keep zero padding.
            if (day.angle >= -90f && day.angle < -45f) { // top
                padBottom = DisplayUtils.dpToPx(getContext(),2);
            }
            else if (day.angle >= -45f && day.angle < 45f) { // right
                padLeft = DisplayUtils.dpToPx(getContext(),2);
            }
            else if (day.angle >= 45f && day.angle < 90f) { // bottom
                padTop = DisplayUtils.dpToPx(getContext(),2);
            }
            else if (day.angle >= 135f && day.angle < 225f) { // left
                padRight = DisplayUtils.dpToPx(getContext(),2);
            }
            else if (day.angle >= 225f && day.angle < 270f) { // top
                padRight = DisplayUtils.dpToPx(getContext(),2);
                padBottom = DisplayUtils.dpToPx(getContext(),2);
            }
            binding.selectedDayText.setPadding(padLeft, padTop, padRight, padBottom);
        }
    }

    /**
     * Builds pager pages from the phase type and from the day passed in through setCycleDay and
     * setDayMillis.
     */
    private class CyclePagerAdapter extends PagerAdapter {
        private int cycleDay;
        private long dayMillis;
        private Context context;
        private HashMap<Integer, String> stringCache = new HashMap<>();

        public CyclePagerAdapter(Context context) {
            this.context = context;
        }

        @Override
        public int getCount() {
            // Type 2 phases get two pages (positions 0 and 1 in createPageView); any other type,
            // or no phase, gets one.
            if (currentPhase == null) {
                return 1;
            }
            switch (currentPhase.getType()) {
                case 2:
                    return 2;
                default:
                    return 1;
            }
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            View view = createPageView(position);
            container.addView(view);

            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public int getItemPosition(Object object) {
            // Together with notifyDataSetChanged, this makes ViewPager destroy and re-create every
            // page, which is how new day fields reach the pages.
            return POSITION_NONE; // always refresh from adapter
        }

        public void setCycleDay(int day) {
            cycleDay = day;
        }

        public void setDayMillis(long dayMillis) {
            this.dayMillis = dayMillis;
        }

        private View createPageView(int position) {
            // Types 0 and 1 share the period page, type 2 uses the position to pick the pregnancy
            // or due page, and type 3 shows the month; any other type or a null phase gets an
            // empty View.
            if (currentPhase != null) {
                switch (currentPhase.getType()) {
                    case 0:
                    case 1:
                        return createPeriodView();
                    case 2:
                        return position == 0? createPregnancyView() : createDueView();
                    case 3:
                        return createMonthView();
                }
            }
            return new View(getContext());
        }

        private View createMonthView() {
            // Inclusive day number since the phase start, then 28-day months rounded up: day 28
            // gives ceil(1.0) = 1 and day 29 gives ceil(1.04) = 2.
            int days = (int) ((dayMillis - currentPhase.getStartMillis()) / 86400000L) + 1;
            int month = (int)Math.ceil(days / (float)7 / 4);

            PregnancyMomInfoBinding infoBinding = PregnancyMomInfoBinding.inflate(LayoutInflater.from(context));
            infoBinding.infoText.setText(getContext().getString(R.string.pregnancy_cycle_month, month));
            return infoBinding.getRoot();
        }

        private View createPeriodView() {
            CycleDayItemBinding dayItemBinding = CycleDayItemBinding.inflate(LayoutInflater.from(context));
            String dateKey;
            long dateToSet;

            // Inside the period, the remaining days count down to the last period day. Example:
            // periodDays 5 and cycleDay 3 give remaining 2, the text "2 DAYS" and the date of day
            // 5 (start plus 4 days).
            if (cycleDay <= periodDays) {
                int remaining = periodDays - cycleDay;
                dateToSet = cycleStartMillis + ((periodDays - 1) * 86400000L);
                int key = remaining == 0 ? R.string.label_cycle_remaining_period_last_day : R.string.label_cycle_remaining_period_days;
                dateKey = getCachedString(key);

                String remainingText = remaining == 0 ? getCachedString(R.string.period_last_day) : (remaining + " " + getCachedString(remaining == 1 ? R.string.day : R.string.days));
                dayItemBinding.titleText.setText(dateKey);
                dayItemBinding.dayLabel.setText(context.getString(R.string.label_cycle_day, cycleDay));
                dayItemBinding.remainingText.setText(remainingText.toUpperCase());

                // Remaining texts longer than seven characters get a smaller text size.
                if (remainingText.length() > 7) {
                    dayItemBinding.remainingText.setTextSize(DisplayUtils.dpToPx(context, 7));
                }
            } else {
                // After the period, the title depends on whether the cycle is still open, and the
                // day label is hidden.
                dateKey = getCachedString(isOpenEnded ? R.string.title_current_cycle : R.string.title_past_cycle);
                dateToSet = dayMillis;
                dayItemBinding.titleText.setText(dateKey);
                dayItemBinding.dayLabel.setVisibility(View.INVISIBLE);
                dayItemBinding.remainingText.setText(getContext().getString(R.string.cycle_day, cycleDay).toUpperCase());
            }

            // Writes to the outer view's title, not to the page. A dateToSet of 0 or less falls
            // back to dayMillis, and locales starting with "es" pass format variant 2 instead of
            // 3.
            binding.selectedDayTitle.setText(DateFormats.formatWeekdayDate(dateToSet > 0? dateToSet : dayMillis, (locale.startsWith("es")? 2 : 3)));
            return dayItemBinding.getRoot();
        }

        private View createPregnancyView() {
            // Whole weeks and the day within the week, counted from the pregnancy start to this
            // day; week 0 uses the day-only string.
            int weeks = PregnancyDateUtils.weeksBetween(currentPhase.getPregnancyStartMillis(), dayMillis);
            if (weekMode) {
                weeks--;
            }
            int day = PregnancyDateUtils.dayOfWeekBetween(currentPhase.getPregnancyStartMillis(), dayMillis);

            PregnancyCycleViewInfoBinding viewInfoBinding = PregnancyCycleViewInfoBinding.inflate(LayoutInflater.from(context));
            viewInfoBinding.titleText.setText(weeks == 0? getContext().getString(R.string.pregnancy_day, day): getContext().getString(R.string.pregnancy_week_day, weeks, day));
            viewInfoBinding.bottomText.setText(getContext().getString(R.string.pregnancy_cycle_month, currentPhase.getMonth()));

            return viewInfoBinding.getRoot();
        }

        private View createDueView() {
            // Days left to the due date, counting both ends: on the due day itself days is 1 and
            // the last-day string is used, while the day before gives 2.
            int days = (int) ((currentPhase.getDueMillis() - dayMillis) / 86400000L) + 1;

            PregnancyCycleViewInfoBinding viewInfoBinding = PregnancyCycleViewInfoBinding.inflate(LayoutInflater.from(context));
            viewInfoBinding.titleText.setText(days == 1 ? getContext().getString(R.string.last_day) : getContext().getString(R.string.still_days, days));
            viewInfoBinding.bottomText.setText(DateFormats.formatLocalDate(dayMillis));

            return viewInfoBinding.getRoot();
        }

        /**
         * Keeps each resolved string by resource id for the adapter's lifetime.
         */
        private String getCachedString(int resId) {
            if (stringCache.containsKey(resId))
                return stringCache.get(resId);

            String str = context.getString(resId);
            stringCache.put(resId, str);

            return str;
        }
    }

    public NPregnancyCycleView(Context context, AttributeSet attrs) {
        super(context, attrs);

        initViews();
    }

    /**
     * Wires the repositories, inflates the layout and sets the listeners. The adapter is attached
     * 100 ms later through postDelayed, and the first global layout calls reloadToday(true) once
     * the children have real positions that the selection indicator can read.
     */
    private void initViews() {
        cycleRepository = Injector.INSTANCE.appComponent().userSessionPreferences();
        pregnancyRepository = Injector.INSTANCE.appComponent().pregnancyInfoRepository();
        todayMillis = DateFormats.getTodayStartMillis();
        avgCycleLength = cycleRepository.getCycleBasicInfo().getAvgCycleLength();
        // Default slot count until a phase is selected.
        cycleLength = 28;

        binding = PregnancyCycleBinding.inflate(LayoutInflater.from(getContext()));
        addView(binding.getRoot());

        selectionIndicator = new SelectionIndicator();

        binding.logContainer.setOnTouchListener(touchListener);

        pagerAdapter = new CyclePagerAdapter(getContext());
        binding.dayInfoPager.postDelayed(() -> applyAdapter(),100);
        binding.dayInfoPager.addOnPageChangeListener(this);

        // Swipes reuse the arrow click handlers: a right swipe goes back (iconSecond) and a left
        // swipe goes forward (iconFirst).
        binding.gestureView.setListener(new SwipeSidesGestureView.SwipeListener() {
            @Override
            public void onSwipeRight() {
                binding.iconSecond.performClick();
            }

            @Override
            public void onSwipeLeft() {
                binding.iconFirst.performClick();
            }
        });

        binding.iconFirst.setOnClickListener(v -> onNextClick(v));
        binding.iconSecond.setOnClickListener(v-> onPrevClick(v));

        binding.previousButton.setColors(buttonColorRes, pressedButtonColorRes);
        binding.previousButton.setTextSizeDp(11);
        binding.nextButton.setTextSizeDp(14);

        getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removed first so the callback fires only once.
                getViewTreeObserver().removeOnGlobalLayoutListener(this);
                reloadToday(true);
            }
        });

        loadThemeColors();
        refreshColors();
    }

    private void applyAdapter() {
        binding.dayInfoPager.setAdapter(pagerAdapter);
    }

    /**
     * Moves one page forward and does nothing on the last page.
     */
    private void onNextClick(View v) {
        int currentPos = binding.dayInfoPager.getCurrentItem();
        int pos = currentPos + 1;
        int count = pagerAdapter.getCount();

        if (pos < count) {
            binding.dayInfoPager.setCurrentItem(pos);
        }
    }

    private void onPrevClick(View v) {
        int currentPos = binding.dayInfoPager.getCurrentItem();

        int pos = currentPos - 1;
        if (pos >= 0) {
            binding.dayInfoPager.setCurrentItem(pos);
        }
    }

    /**
     * Both ends are inclusive; a null phase never contains a day.
     */
    private boolean isInPhase(CyclePhase phase, long day) {
        return phase != null && phase.getStartMillis() <= day && day <= phase.getEndMillis();
    }

    private void selectPhase(long day) {
        for (CyclePhase phase : phases) {
            if (isInPhase(phase, day)) {
                currentPhase = phase;
                break;
            }
        }

        // If no phase contains the day, nothing changes, including the previous currentPhase and
        // its slots.
        if (currentPhase == null)
            return;

        // Phase length in days, counting both ends.
        cycleLength = (int) ((currentPhase.getEndMillis() - currentPhase.getStartMillis()) / 86400000L) + 1;
        nextPhaseDay = 0;
        // Type 1 phases always get padded slots, enough to reach 28 but at least 7. Example: 20
        // days gives diff 8, nextPhaseDay 21 and 28 slots; 25 days gives diff 3, raised to 7, so
        // 32 slots; 30 days gives 37 slots.
        if (currentPhase.getType() == 1) {
            int diff = cycleLength < 28? (28 - cycleLength) : 0;

            if (diff < 7) {
                diff = 7;
            }
            nextPhaseDay = cycleLength + 1;
            cycleLength += diff;
        } else if (currentPhase.getType() == 2 || currentPhase.getType() == 3) {
            if (cycleLength < 28) {
                nextPhaseDay = cycleLength + 1;
                cycleLength += (28 - cycleLength);
            }
        }

        // Slots must be rebuilt before the overlays below look them up by day index.
        layoutDayPositions();
        binding.cycleView.setData(dayPositions, currentPhase.getType());
        binding.backgroundImage.setVisibility(View.INVISIBLE);

        // Clears every overlay and label so that only the branch for the new type shows any.
        binding.cycleView.setPeriodData(null);
        binding.cycleView.setNextPhaseData(null);
        binding.cycleView.setDueDay(0);
        binding.ovulationDayLabel.setVisibility(View.INVISIBLE);
        binding.periodDayLabel.setVisibility(View.INVISIBLE);
        binding.dividerFirst.setVisibility(View.INVISIBLE);

        if (currentPhase.getType() == 0 || currentPhase.getType() == 1) {
            showPeriodPhase();
        } else if (currentPhase.getType() == 2) {
            showDueIndicator();
        } else if (currentPhase.getType() == 3) {
            showBirthDateIndicator();
        } else if (currentPhase.getType() == 4) {
            showNothing();
        }

        // The page count may have changed, so the pager is refreshed and reset to page 0, and
        // onPageSelected is called directly to update the arrows.
        pagerAdapter.notifyDataSetChanged();
        binding.dayInfoPager.setCurrentItem(0);
        onPageSelected(0);
    }

    /**
     * 1-based day index within currentPhase; dates before its start give 0 or less, and so does a
     * null phase.
     */
    private int dayOfCycle(long dayMillis) {
        if (currentPhase == null)
            return 0;
        return ((int) ((dayMillis - currentPhase.getStartMillis()) / 86400000L)) + 1;
    }

    private void showNothing() {}

    private void showBirthDateIndicator() {
        CyclePoint pd = null;

        // Marks the birth day only when it is set, lies inside the current phase and has a slot.
        if (currentPhase != null && currentPhase.getBirthMillis() > 0 && isInPhase(currentPhase, currentPhase.getBirthMillis())) {
            int dayOfCycle = dayOfCycle(currentPhase.getBirthMillis());
            pd = dayPositions.get(dayOfCycle);

            if (pd != null) {
                binding.cycleView.setDueDay(pd.dayIndex);
                binding.periodDayLabel.setVisibility(View.VISIBLE);
                binding.periodDayLabel.setText(R.string.label_birth_date);
                binding.dividerFirst.setVisibility(View.VISIBLE);
                setDueDateIndicatorViewXY(pd);
            }
        }
    }

    private void showPeriodPhase() {
        if (periodDays > 0) {
            try {
                // Keys 1 through periodDays; the upper bound of subMap is exclusive, hence the +
                // 1.
                SortedMap<Integer, CyclePoint> ovulationData = dayPositions.subMap(1, periodDays + 1);
                binding.cycleView.setPeriodData(ovulationData);

                binding.ovulationDayLabel.setVisibility(View.VISIBLE);
            } catch (IllegalArgumentException iae) {
                binding.cycleView.setPeriodData(null);
            }
        } else {
            binding.cycleView.setPeriodData(null);
        }

        // For type 1 only, the padded slots from nextPhaseDay to the last slot get the next-phase
        // overlay.
        if (currentPhase.getType() == 1 && nextPhaseDay > 0) {
            try {
                SortedMap<Integer, CyclePoint> nextPhaseData = dayPositions.subMap(nextPhaseDay, cycleLength + 1);
                binding.cycleView.setNextPhaseData(nextPhaseData);
            } catch (IllegalArgumentException iae) {
                binding.cycleView.setNextPhaseData(null);
            }
        }
    }

    private void showDueIndicator() {
        CyclePoint pd = null;

        // Only when the due date falls inside this phase: an unknown due date marks the due day,
        // otherwise a set birth date marks the birth day.
        if (currentPhase != null && isInPhase(currentPhase, currentPhase.getDueMillis())) {
            if (!currentPhase.hasKnownDueDate()) {
                int dayOfCycle = dayOfCycle(currentPhase.getDueMillis());
                pd = dayPositions.get(dayOfCycle);

                binding.periodDayLabel.setText(R.string.label_due_date);
            } else if (currentPhase.getBirthMillis() > 0){
                int dayOfCycle = dayOfCycle(currentPhase.getBirthMillis());
                pd = dayPositions.get(dayOfCycle);

                binding.periodDayLabel.setText(R.string.label_birth_date);
            }
        }

        if (pd != null) {
            binding.cycleView.setDueDay(pd.dayIndex);
            binding.periodDayLabel.setVisibility(View.VISIBLE);
            binding.dividerFirst.setVisibility(View.VISIBLE);
            setDueDateIndicatorViewXY(pd);
        }

        // Padded slots of a short type 2 phase get the next-phase overlay.
        if (nextPhaseDay > 0) {
            try {
                SortedMap<Integer, CyclePoint> nextPhaseData = dayPositions.subMap(nextPhaseDay, cycleLength + 1);
                binding.cycleView.setNextPhaseData(nextPhaseData);
            } catch (IllegalArgumentException iae) {
                binding.cycleView.setNextPhaseData(null);
            }
        }
    }

    final void selectDayMillis(long dayMillis) {
        boolean outsideCycle = false;
        // Entry point for a tap from TouchHandler. A new date outside the cycle range goes only to
        // the outside-day listener; this check runs only when both bounds are set. A new date
        // inside the range goes through setSelectedDayMillis, which already notifies, and the
        // listener is then called again below. A repeat tap on the selected date notifies once.
        if (dayMillis > 0 && selectedDayMillis != dayMillis) {
            if (cycleStartMillis > 0 && cycleEndMillis > 0 && (dayMillis < cycleStartMillis || cycleEndMillis < dayMillis)) {
                // days outside the cycle are reported to the outside-cycle listener
                if (outsideDayListener != null) {
                    outsideDayListener.onOutsideDaySelected(dayMillis);
                }
                outsideCycle = true;
            } else {
                setSelectedDayMillis(dayMillis);
            }
        }

        if (!outsideCycle && selectedDayListener != null && selectedDayMillis > 0) {
            selectedDayListener.onDaySelected(selectedDayMillis);
        }
    }

    @Override
    public void onPageScrolled(int i, float v, int i1) {
    }

    @Override
    public void onPageSelected(int position) {
        // count is the last page index; the back arrow shows after page 0 and the forward arrow
        // before the last page, so a single page hides both.
        int count = pagerAdapter.getCount() - 1;

        binding.iconSecond.setVisibility(position > 0? View.VISIBLE : View.INVISIBLE);
        binding.iconFirst.setVisibility(position >= count? View.INVISIBLE : View.VISIBLE);
        binding.dayInfoPager.setCurrentItem(position);
    }

    @Override
    public void onPageScrollStateChanged(int i) {
    }

    public interface OnDaySelectedListener {
        void onDaySelected(long day);
    }

    public interface OnOutsideDayListener {
        void onOutsideDaySelected(long day);
    }

    /**
     * One handler instance holds the drag state for this view.
     */
    final private View.OnTouchListener touchListener = new TouchHandler(this);

    final CyclePoint findDayAtAngle(double touchAngle) {
        // atan2 returns (−180, 180], while slots run from −90 up to just below 270; angles in
        // [−180, −90) are shifted into [180, 270).
        if (touchAngle >= -180 && touchAngle < -90)
            touchAngle += 360; // map angles left of the top onto the positive range

        // Matches within half the spacing of days 1 and 2 on either side. With 28 slots the
        // spacing is 359/28 ≈ 12.82°, so slice ≈ 6.41 and a touch at 0° lands on day 8 (−0.25°).
        if (dayPositions.size() >= 2) {
            float slice = (dayPositions.get(2).angle - dayPositions.get(1).angle) / 2;

            for (CyclePoint day : dayPositions.values()) {
                if (touchAngle > day.angle - slice && touchAngle <= day.angle + slice) {
                    return day;
                }
            }
        }

        // Fallback when no slot matched or fewer than two exist: a proportional index capped at
        // cycleLength. Example: 28 slots and an angle of 90 give 28 × 180 / 359 + 1 = 15.
        int dayIndex = (int) (cycleLength * (90 + touchAngle) / 359) + 1;

        if (dayIndex > cycleLength) {
            dayIndex = cycleLength;
        }
        if (dayPositions.containsKey(dayIndex))
            return dayPositions.get(dayIndex);

        return null;
    }

    /**
     * Spreads slots 1..n over 359° starting at −90 (the top) and returns a value in [−90, 270).
     * Example with 28 slots: slot 1 gives −90, slot 8 gives −0.25, slot 15 gives 89.5 and slot 22
     * gives 179.25.
     */
    private float angleFor(int index, float totalDays) {
        float percent = (index - 1) / totalDays;
        float degree = (percent * 359) - 90;

        if (degree < 0)
            degree += 360;

        if (degree >= 270) {
            degree -= 360;
        }
        return degree;
    }

    /**
     * 20dp in pixels; used for the ring inset, the touch ring and the label offsets.
     */
    public final int marginPx = DisplayUtils.dpToPx(getContext(), 20);

    /**
     * Gives each slot a dial position on a circle inset by half of marginPx, plus start and end
     * label positions computed as if the dial held fewer or more days. It uses whatever dial
     * geometry exists when it runs.
     */
    private void layoutDayPositions() {
        dayPositions.clear();

        for (int i = 1; i <= cycleLength; i++) {
            float angle = angleFor(i, (float) cycleLength);
            float x = (float) (dialCenterX + ((dialRadius - marginPx / 2) * Math.cos(Math.toRadians(angle))));
            float y = (float) (dialCenterY + ((dialRadius - marginPx / 2) * Math.sin(Math.toRadians(angle))));
            // Slot i is dated at the phase start plus i − 1 days, so padded slots get dates past
            // the phase end.
            long startMillis = currentPhase != null ? currentPhase.getStartMillis() : cycleStartMillis;
            CyclePoint point = new CyclePoint(i, startMillis + (i - 1) * 86400000L, angle, x, y);

            // Start label: the total is shrunk by 10.5 / i, which moves the angle clockwise; slot
            // 1 is left alone. Example with 28 slots and i = 2: a total of 22.75 gives −74.2°
            // against the slot's −77.2°.
            float angleCorrection = (i == 1 ? 0 : (float) (10.5 / i));
            float angle1 = angleFor(i, cycleLength - angleCorrection);
            float x1 = (float) (dialCenterX + ((dialRadius - marginPx / 2) * Math.cos(Math.toRadians(angle1))));
            float y1 = (float) (dialCenterY + ((dialRadius - marginPx / 2) * Math.sin(Math.toRadians(angle1))));
            // End label: the total is grown by 10.5 / i, which moves the angle back; the last slot
            // is left alone. For i = 2 with 28 slots the total is 33.25, giving −79.2°.
            angleCorrection = i == cycleLength? 0 : (float) (10.5 / i);

            float angle2 = angleFor(i, cycleLength + angleCorrection);
            float x2 = (float) (dialCenterX + ((dialRadius - marginPx / 2) * Math.cos(Math.toRadians(angle2))));
            float y2 = (float) (dialCenterY + ((dialRadius - marginPx / 2) * Math.sin(Math.toRadians(angle2))));

            point.setStartLabel(angle1, x1, y1);
            point.setEndLabel(angle2, x2, y2);
            dayPositions.put(i, point);
        }
    }

    private void buildPhases(Cycle cycle) {
        phases.clear();

        final List<PregnancyInfo> pregnancyInfos = CycleHelper.getPregnancyInfos(cycle, pregnancyRepository);
        // With no pregnancies in the cycle there is a single phase for the whole cycle, built with
        // 0 as its final argument.
        if (pregnancyInfos == null || pregnancyInfos.isEmpty()) {
            phases.add(new CyclePhase(1, cycleStartMillis, cycleEndMillis, 0));
            return;
        }

        final PregnancyInfo firstPregnancy = pregnancyInfos.get(0);
        // Days before the first pregnancy become a phase that ends the day before that pregnancy
        // starts.
        if (cycleStartMillis < firstPregnancy.getStartDayMillis()) {
            phases.add(new CyclePhase(1, cycleStartMillis, firstPregnancy.getStartDayMillis() - 86400000L, 1));
        }

        for (int i = 0; i < pregnancyInfos.size(); i++) {
            final PregnancyInfo pregnancyInfo = pregnancyInfos.get(i);
            long startDayMillis = pregnancyInfo.getStartDayMillis();

            // Each pregnancy is cut into 28-day blocks (2419200000 ms is 28 × 86400000), numbered
            // from 1, with the last block cut at the pregnancy end. Example: a 60-day pregnancy
            // gives blocks of 28, 28 and 4 days.
            for (int month = 1; startDayMillis <= pregnancyInfo.getEndDayMillis(); month++) {
                long endMonthMillis = Math.min(startDayMillis + 2419200000L - 86400000L, pregnancyInfo.getEndDayMillis());
                final CyclePhase monthPhase = new CyclePhase(month, startDayMillis, endMonthMillis, 2);
                monthPhase.setPregnancyStartMillis(pregnancyInfo.getStartDayMillis());
                monthPhase.setPregnancyEndMillis(pregnancyInfo.getEndDayMillis());
                monthPhase.setDeactivated(pregnancyInfo.isDeactivated());
                applyDeactivation(monthPhase, pregnancyInfo);
                phases.add(monthPhase);

                startDayMillis = endMonthMillis + 86400000L;
            }

            // The gap after a pregnancy runs to the day before the next pregnancy, or to
            // cycleEndMillis after the last one.
            final PregnancyInfo nextPregnancy = i < pregnancyInfos.size() - 1 ? pregnancyInfos.get(i + 1) : null;
            long nextPhaseStartMillis = nextPregnancy != null ? nextPregnancy.getStartDayMillis() - 86400000L : cycleEndMillis;

            // A pregnancy deactivated with reason code 1 gives a gap phase with final argument 3;
            // any other gives 4. No gap phase is added when the pregnancy already reaches that
            // end.
            if (pregnancyInfo.getEndDayMillis() < nextPhaseStartMillis) {
                boolean birthDue = pregnancyInfo.isDeactivated()
                        && pregnancyInfo.getDeactivationReason() != null
                        && pregnancyInfo.getDeactivationReason().getReason() == 1;
                long phaseStart = pregnancyInfo.getEndDayMillis() + 86400000L;
                if (birthDue) {
                    final CyclePhase birthPhase = new CyclePhase(1, phaseStart, nextPhaseStartMillis, 3);
                    applyDeactivation(birthPhase, pregnancyInfo);
                    phases.add(birthPhase);
                } else {
                    final CyclePhase periodPhase = new CyclePhase(1, phaseStart, nextPhaseStartMillis, 4);
                    applyDeactivation(periodPhase, pregnancyInfo);
                    phases.add(periodPhase);
                }
            }
        }
    }

    /**
     * Stamps the day after the pregnancy end when the pregnancy was deactivated with reason code
     * 1; otherwise stamps 0.
     */
    private void applyDeactivation(CyclePhase phase, PregnancyInfo info) {
        long deactivatedAt = 0;
        if (info.isDeactivated()
                && info.getDeactivationReason() != null
                && info.getDeactivationReason().getReason() == 1) {
            deactivatedAt = info.getEndDayMillis() + 86400000L;
        }
        phase.setDeactivatedAtMillis(deactivatedAt);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        try {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        } catch (IllegalStateException ise) {
            DisplayUtils.logException(ise);
        }
        int measuredWidth = getMeasuredWidth();
        setMeasuredDimension(measuredWidth, measuredWidth);

        int childCount = getChildCount();
        for (int j = 0; j < childCount; j++) {
            View childAt = getChildAt(j);
            childAt.measure(MeasureSpec.makeMeasureSpec(getMeasuredWidth(), MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(getMeasuredHeight(), MeasureSpec.EXACTLY));
        }

        // Dial geometry is taken from the cycle view once, on the first pass with a non-zero
        // width, and the slots are laid out again with it.
        if (measuredWidth > 0 && !dialMeasured) {
            dialRadius = binding.cycleView.getMeasuredWidth() / 2;
            dialCenterX = (int) (binding.cycleView.getMeasuredWidth() / 2 + binding.cycleView.getX());
            dialCenterY = (int) (binding.cycleView.getMeasuredWidth() / 2 + binding.cycleView.getY());

            layoutDayPositions();
            dialMeasured = true;
        }
    }

    /**
     * Shows the sections each phase type uses, resizes the info section, then passes the day to
     * the pager.
     */
    private void updateForDay(CyclePoint day) {
        if (currentPhase != null) {
            if (currentPhase.getType() == 0 || currentPhase.getType() == 1) {
                binding.selectedDayContainer.setVisibility(View.GONE);
                binding.dayInfoPager.setVisibility(View.VISIBLE);
                binding.dateLabel.setVisibility(View.GONE);
                binding.nextButton.setVisibility(View.VISIBLE);
                binding.selectedDayTitle.setVisibility(View.VISIBLE);
                binding.selectedDayTitle.setText(DateFormats.formatLocalDate(selectedDayMillis));
            } else if (currentPhase.getType() == 2) {
                binding.selectedDayContainer.setVisibility(View.VISIBLE);
                binding.dayInfoPager.setVisibility(View.VISIBLE);
                binding.dateLabel.setVisibility(View.GONE);
                binding.nextButton.setVisibility(View.GONE);
                binding.selectedDayTitle.setVisibility(View.GONE);

                // The week count picks the background image.
                int weeks = PregnancyDateUtils.weeksBetween(currentPhase.getPregnancyStartMillis(), selectedDayMillis);
                setPregnancyBackgroundImage(weeks);
            } else if (currentPhase.getType() == 3) {
                binding.selectedDayContainer.setVisibility(View.GONE);
                binding.dayInfoPager.setVisibility(View.VISIBLE);
                binding.dateLabel.setVisibility(View.GONE);
                binding.nextButton.setVisibility(View.VISIBLE);
                binding.selectedDayTitle.setVisibility(View.VISIBLE);
                binding.selectedDayTitle.setText(DateFormats.formatLocalDate(selectedDayMillis));
            } else if (currentPhase.getType() == 4) {
                binding.selectedDayContainer.setVisibility(View.GONE);
                binding.dayInfoPager.setVisibility(View.GONE);
                binding.dateLabel.setVisibility(View.VISIBLE);
                binding.nextButton.setVisibility(View.VISIBLE);
                binding.selectedDayTitle.setVisibility(View.GONE);
            }

            // Type 2 pages fill the dial minus 5.7 and 5.5 margins; other types use a fixed 170 ×
            // 172 dp box.
            if (currentPhase.getType() == 2) {
                // adjust size
                ViewGroup.LayoutParams layoutParams = binding.dayInfoSection.getLayoutParams();
                layoutParams.width = (int) (binding.cycleView.getWidth() - (5.7 * marginPx));
                layoutParams.height = (int) (binding.cycleView.getHeight() - (5.5 * marginPx));
                binding.dayInfoSection.setLayoutParams(layoutParams);
            } else {
                ViewGroup.LayoutParams layoutParams = binding.dayInfoSection.getLayoutParams();
                layoutParams.width = DisplayUtils.dpToPx(getContext(), 170);
                layoutParams.height = DisplayUtils.dpToPx(getContext(), 172);
                binding.dayInfoSection.setLayoutParams(layoutParams);
            }
        }
        updateAdapterDay(day);
    }

    private void updateAdapterDay(CyclePoint day) {
        pagerAdapter.setCycleDay(day.dayIndex);
        pagerAdapter.setDayMillis(day.dayMillis);
        pagerAdapter.notifyDataSetChanged();
    }

    /**
     * Recomputes today and reads the indicator geometry before any selection is drawn. weekMode is
     * read after selecting, so the final notifyDataSetChanged rebuilds the pages with the current
     * value.
     */
    public void reloadToday(boolean selectToday) {
        todayMillis = DateFormats.getTodayStartMillis();

        selectionIndicator.ensureLayout();

        if (selectToday) {
            setSelectedDayMillis(todayMillis);
        }

        PregnancyInfo latest = pregnancyRepository.getLatest();
        if (latest != null) {
            weekMode = latest.isCompletedWeekMode();
        }

        pagerAdapter.notifyDataSetChanged();
    }

    /**
     * Re-reads the theme and reapplies the colours to the dial and labels.
     */
    public void refresh() {
        binding.cycleView.applyColorTheme();
        loadThemeColors();
        postInvalidate();
        refreshColors();
    }

    /**
     * Returns dividerSecond, or null when there is no binding.
     */
    public View getBlurBgImageView() {
        return binding != null? binding.dividerSecond : null;
    }

    public long getEndDayMillis() {
        return cycleEndMillis;
    }

    public void setLocale(String locale) {
        this.locale = locale;
    }

    /**
     * In the layout, the log-baby-birth button is previousButton and the log-period button is
     * nextButton.
     */
    public NRoundSidedButtonSmall getLogBabyBirthButton() {
        return binding != null ? binding.previousButton : null;
    }

    public NRoundSidedButtonSmall getLogPeriodButton() {
        return binding != null ? binding.nextButton : null;
    }

    /**
     * Moves the dial highlight and marker to the slot and redraws colours and pages. There is no
     * range check and no listener call; setSelectedDayMillis and TouchHandler decide which slots
     * reach here.
     */
    void selectDay(CyclePoint day) {
        if (day == null)
            return;

        int point = day.dayIndex;
        binding.cycleView.setSelectedDay(point);
        selectionIndicator.positionAt(day);

        selectedDayMillis = day.dayMillis;
        binding.selectedDayText.setText(DateFormats.formatDay(selectedDayMillis));

        updateSelectionColor();
        updateForDay(day);
    }

    /**
     * Changes the currently selected day displayed by this view.
     * Days outside the cycle date range (cycle start to cycle end) are ignored.
     *
     * @param dateInMillis The date to be selected
     */
    public void setSelectedDayMillis(long dateInMillis) {
        // Before updateCycle both bounds are 0, so every positive date is rejected here.
        boolean outsideDayRange = false;
        if (dateInMillis < cycleStartMillis || cycleEndMillis < dateInMillis) {
            outsideDayRange = true;
        }

        if (outsideDayRange)
            return;

        // Switches phase when the date lies in another one, which also rebuilds the slots.
        if (!isInPhase(currentPhase, dateInMillis)) {
            selectPhase(dateInMillis);
        }

        if (!isInPhase(currentPhase, dateInMillis)) // period is outside phase
            return;

        // Turns the date into a slot index within the current phase.
        int selectedPoint = dayOfCycle(dateInMillis);
        CyclePoint day = dayPositions.get(selectedPoint);
        selectDay(day);

        // update the selection listener even when the move is forcing back the same date.
        if (selectedDayListener != null && dateInMillis > 0) {
            selectedDayListener.onDaySelected(dateInMillis);
        }
    }

    public void setSelectedDayOutsideCycleListener(@Nullable OnOutsideDayListener listener) {
        outsideDayListener = listener;
    }

    OnDaySelectedListener selectedDayListener;

    public void setSelectedDayChangedListener(@Nullable OnDaySelectedListener listener) {
        selectedDayListener = listener;
    }

    /**
     * Recomputes the bounds, period length and phases for a cycle, then selects the phase that
     * contains today; the end date starts as the cycle start plus the estimated length.
     */
    public void updateCycle(Cycle cycle, @NonNull List<DayRecord> dayRecords, long periodEnd) {
        avgCycleLength = CycleHelper.estimateCycleLength(cycle, cycleRepository.getCycleBasicInfo());
        isOpenEnded = cycle.getEndDayMillis() <= 0;

        todayMillis = DateFormats.getTodayStartMillis();
        cycleStartMillis = cycle.getStartDayMillis();
        cycleEndMillis = CycleHelper.addDays(cycle.getStartDayMillis(), avgCycleLength);

        // For an open cycle whose latest pregnancy is deactivated and starts on or after the cycle
        // start, the end moves to at least today and to at least 28 days past the pregnancy end.
        if (isOpenEnded) {
            final PregnancyInfo pregnancy = pregnancyRepository.getLatest();
            if (pregnancy != null && pregnancy.isDeactivated() && cycle.getStartDayMillis() <= pregnancy.getStartDayMillis()) {
                cycleEndMillis = Math.max(cycleEndMillis, todayMillis);
                if ((cycleEndMillis - pregnancy.getEndDayMillis()) < 2419200000L) { // less than 28 days after the pregnancy ended
                    cycleEndMillis = pregnancy.getEndDayMillis() + 2419200000L;
                }
            }
        }

        // A positive periodEnd caps the cycle end.
        if (periodEnd > 0) {
            cycleEndMillis = Math.min(cycleEndMillis, periodEnd);
        }

        long lastPeriodMillis = 0;
        long firstPeriodMillis = 0;

        // The latest record with an active period status in the first 12 days of the cycle
        // (1036800000 ms is 12 days) sets periodDays, counted inclusively from the cycle start: a
        // record four days after the start gives 5.
        if (!dayRecords.isEmpty()) {
            firstPeriodMillis = cycle.getStartDayMillis();

            for (DayRecord dayRecord : dayRecords) {
                if (dayRecord.getDayInMillis() < cycle.getStartDayMillis() + 1036800000L
                        && dayRecord.isPeriodStatusActive()
                        && lastPeriodMillis < dayRecord.getDayInMillis()) {
                    lastPeriodMillis = dayRecord.getDayInMillis();
                }
            }
            periodDays = (int) (((lastPeriodMillis - firstPeriodMillis) / 86400000L)) + 1;
        } else {
            periodDays = 0;
        }

        buildPhases(cycle);

        // Caps the period at the day before the phase that follows the first type 1 phase having a
        // successor.
        if (!dayRecords.isEmpty()) {
            for (int i = 0; i < phases.size() - 1; i++) {
                final CyclePhase phase = phases.get(i);
                if (phase.getType() == 1) {
                    long periodEndMillis;
                    final CyclePhase next = phases.get(i + 1);
                    periodEndMillis = Math.min(lastPeriodMillis, next.getStartMillis() - 86400000L);
                    periodDays = (int) (((periodEndMillis - firstPeriodMillis) / 86400000L)) + 1;
                    break;
                }
            }
        }

        // If today lies in no phase, the previous currentPhase and slots remain.
        selectPhase(todayMillis);
    }

    /**
     * Picks four colour resource ids for theme id 2, 3 or any other; refreshColors and
     * updateSelectionColor resolve them.
     */
    private void loadThemeColors() {
        themeId = Injector.INSTANCE.appComponent().themeStore().getCurrentTheme();

        if (themeId == 2) {
            periodColorRes = R.color.active_cycle_period_light;
            dueDateColorRes = R.color.active_pregnancy_cycle_due_date_light;
            pregnancyColorRes = R.color.active_pregnancy_cycle_pregnancy_light;
            normalColorRes = R.color.active_cycle_normal_light;
        } else if (themeId == 3) {
            periodColorRes = R.color.watercolor_cycle_period_light;
            dueDateColorRes = R.color.watercolor_pregnancy_cycle_due_date_light;
            pregnancyColorRes = R.color.watercolor_pregnancy_cycle_pregnancy_light;
            normalColorRes = R.color.watercolor_cycle_normal_light;
        } else {
            periodColorRes = R.color.cycle_period_light;
            dueDateColorRes = R.color.pregnancy_cycle_due_date_light;
            pregnancyColorRes = R.color.pregnancy_cycle_pregnancy_light;
            normalColorRes = R.color.cycle_normal_light;
        }
    }

    private void refreshColors() {
        binding.periodDayLabel.setTextColor(ContextCompat.getColor(getContext(), dueDateColorRes));
        binding.ovulationDayLabel.setTextColor(ContextCompat.getColor(getContext(), periodColorRes));
        binding.selectedDayBackground.setVisibility(themeId == 3? View.VISIBLE : View.INVISIBLE);
        // With theme 3 the day background follows the next button's visibility; otherwise it is
        // gone.
        binding.dayBackgroundImage.setVisibility(themeId == 3? binding.nextButton.getVisibility() : View.GONE);
        updateSelectionColor();
    }

    @ColorRes
    private int periodColorRes;
    @ColorRes
    private int pregnancyColorRes;
    @ColorRes
    private int dueDateColorRes;
    @ColorRes
    private int normalColorRes;

    /**
     * Tint priority: type 2 uses the due colour on the due day when the due date is not known, and
     * the pregnancy colour on other days; types 0 and 1 use the period colour for days
     * 1..periodDays. Otherwise the birth day gets the due colour and any other day the normal
     * colour.
     */
    private void updateSelectionColor() {
        int selectedDayOfCycle = dayOfCycle(selectedDayMillis);

        if (currentPhase != null && currentPhase.getType() == 2) {
            if (selectedDayMillis == currentPhase.getDueMillis() && !currentPhase.hasKnownDueDate()) {
                ImageBinder.tintImage(binding.selectedDayIcon, dueDateColorRes);
            } else {
                ImageBinder.tintImage(binding.selectedDayIcon, pregnancyColorRes);
            }
        } else if (currentPhase != null &&
                ((currentPhase.getType() == 0 || currentPhase.getType() == 1)
                && selectedDayOfCycle >= 1 && selectedDayOfCycle <= periodDays)) {
            ImageBinder.tintImage(binding.selectedDayIcon, periodColorRes);
        } else if (currentPhase != null && selectedDayMillis == currentPhase.getBirthMillis()) {
            ImageBinder.tintImage(binding.selectedDayIcon, dueDateColorRes);
        } else {
            ImageBinder.tintImage(binding.selectedDayIcon, normalColorRes);
        }
    }

    /**
     * Callers must make periodDayLabel visible first, otherwise nothing moves; the divider sits a
     * fifth of marginPx away from the slot.
     */
    private void setDueDateIndicatorViewXY(CyclePoint point) {
        if (point == null)
            return;

        if (binding.periodDayLabel.getVisibility() == View.VISIBLE) {
            float indicatorX = point.x;
            float indicatorY = point.y;
            float angle = point.angle;

            binding.dividerFirst.setX(indicatorX + (marginPx / 5.0F));
            binding.dividerFirst.setY(indicatorY + (marginPx / 5.0F));
            binding.dividerFirst.invalidate();

            // angles near the horizontal axis snap the label to fixed anchor days
            if (angle > -50 && angle < 0) {
                CyclePoint newPoint = findDayAtAngle(-50);
                if (newPoint != null) {
                    indicatorX = newPoint.x;
                    indicatorY = newPoint.y;
                }
                angle = -50;
            } else if (angle >= 0 && angle <= 50) {
                CyclePoint newPoint = findDayAtAngle(50);
                if (newPoint != null) {
                    indicatorX = newPoint.x;
                    indicatorY = newPoint.y;
                }
                angle = 50;
            } else if (angle >= 130 && angle <= 180) {
                CyclePoint newPoint = findDayAtAngle(130);
                if (newPoint != null) {
                    indicatorX = newPoint.x;
                    indicatorY = newPoint.y;
                }
                angle = 130;
            } else if (angle >= 180 && angle <= 230) {
                CyclePoint newPoint = findDayAtAngle(230);
                if (newPoint != null) {
                    indicatorX = newPoint.x;
                    indicatorY = newPoint.y;
                }
                angle = 230;
            }

            // Offsets the label by multiples of 12dp for each angle band. Example: a slot at 10°
            // snaps to 50°, falls in [50, 90] and moves 12dp right and 30dp down.
            int textMargin = DisplayUtils.dpToPx(getContext(), 12);

            if (angle >= -90 && angle < 50) {
                indicatorX += textMargin;
                indicatorY -= (textMargin * 1.2);
            } else if (angle >= 50 && angle <= 90) {
                indicatorX += textMargin;
                indicatorY += (textMargin * 2.5);
            } else if (angle > 90 && angle <= 130) {
                indicatorX -= (textMargin * 4.5);
                indicatorY += (textMargin * 2.5);
            } else if (angle > 130 && angle <= 270) {
                indicatorX -= (textMargin * 4.5);
                indicatorY -= (textMargin * 1.5);
            }

            binding.periodDayLabel.setX(indicatorX);
            binding.periodDayLabel.setY(indicatorY);
        }
    }

    /**
     * Weeks 1 to 40 each pick a drawable (weeks 1 to 3 share the week 4 image), weeks above 40
     * reuse week 40, and 0 or below hide the image.
     */
    private void setPregnancyBackgroundImage(int weeks) {
        int res = 0;
        switch (weeks) {
            case 1:
            case 2:
            case 3:
                res = R.drawable.pregnancy_embryo_week_4;
                break;
            case 4:
                res = R.drawable.pregnancy_embryo_week_4;
                break;
            case 5:
                res = R.drawable.pregnancy_embryo_week_5;
                break;
            case 6:
                res = R.drawable.pregnancy_embryo_week_6;
                break;
            case 7:
                res = R.drawable.pregnancy_embryo_week_7;
                break;
            case 8:
                res = R.drawable.pregnancy_embryo_week_8;
                break;
            case 9:
                res = R.drawable.pregnancy_embryo_week_9;
                break;
            case 10:
                res = R.drawable.pregnancy_embryo_week_10;
                break;
            case 11:
                res = R.drawable.pregnancy_embryo_week_11;
                break;
            case 12:
                res = R.drawable.pregnancy_embryo_week_12;
                break;
            case 13:
                res = R.drawable.pregnancy_embryo_week_13;
                break;
            case 14:
                res = R.drawable.pregnancy_embryo_week_14;
                break;
            case 15:
                res = R.drawable.pregnancy_embryo_week_15;
                break;
            case 16:
                res = R.drawable.pregnancy_embryo_week_16;
                break;
            case 17:
                res = R.drawable.pregnancy_embryo_week_17;
                break;
            case 18:
                res = R.drawable.pregnancy_embryo_week_18;
                break;
            case 19:
                res = R.drawable.pregnancy_embryo_week_19;
                break;
            case 20:
                res = R.drawable.pregnancy_embryo_week_20;
                break;
            case 21:
                res = R.drawable.pregnancy_embryo_week_21;
                break;
            case 22:
                res = R.drawable.pregnancy_embryo_week_22;
                break;
            case 23:
                res = R.drawable.pregnancy_embryo_week_23;
                break;
            case 24:
                res = R.drawable.pregnancy_embryo_week_24;
                break;
            case 25:
                res = R.drawable.pregnancy_embryo_week_25;
                break;
            case 26:
                res = R.drawable.pregnancy_embryo_week_26;
                break;
            case 27:
                res = R.drawable.pregnancy_embryo_week_27;
                break;
            case 28:
                res = R.drawable.pregnancy_embryo_week_28;
                break;
            case 29:
                res = R.drawable.pregnancy_embryo_week_29;
                break;
            case 30:
                res = R.drawable.pregnancy_embryo_week_30;
                break;
            case 31:
                res = R.drawable.pregnancy_embryo_week_31;
                break;
            case 32:
                res = R.drawable.pregnancy_embryo_week_32;
                break;
            case 33:
                res = R.drawable.pregnancy_embryo_week_33;
                break;
            case 34:
                res = R.drawable.pregnancy_embryo_week_34;
                break;
            case 35:
                res = R.drawable.pregnancy_embryo_week_35;
                break;
            case 36:
                res = R.drawable.pregnancy_embryo_week_36;
                break;
            case 37:
                res = R.drawable.pregnancy_embryo_week_37;
                break;
            case 38:
                res = R.drawable.pregnancy_embryo_week_38;
                break;
            case 39:
                res = R.drawable.pregnancy_embryo_week_39;
                break;
            case 40:
                res = R.drawable.pregnancy_embryo_week_40;
                break;
        }

        if (weeks > 40) {
            res = R.drawable.pregnancy_embryo_week_40;
        }

        if (res != 0) {
            binding.backgroundImage.setVisibility(View.VISIBLE);
            ImageBinder.loadResource(binding.backgroundImage, res);
        } else {
            binding.backgroundImage.setVisibility(View.INVISIBLE);
        }
    }
}
