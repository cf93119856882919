/*
 * Slide-in panel for one calendar day that shows the date, the cycle day and, for days up to
 * today, the body signals recorded for that day. showDay slides the panel in and then binds the
 * day. Binding reads the DayRecord through the DayRecordDao that initView takes from the app
 * component, and when the record has any body signal it opens a BodySignalsPopup anchored on
 * bbtView. The listeners given to setListeners are shared with the current popup and used by the
 * edit button and the hide animation.
 */
package com.tormezo.menstrualcycletfapp.ui.calendar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;

import com.tormezo.menstrualcycletfapp.Injector;
import com.tormezo.menstrualcycletfapp.stm.database.DayRecordDao;
import com.tormezo.menstrualcycletfapp.stm.model.DayRecord;
import com.tormezo.trocandofraldas.R;

import app.databinding.CalendarAddedDayBodySignalsBinding;
import app.formatting.DateFormats;
import app.formatting.ImageBinder;

import bodysignals.BodySignalsPopup;

public class CalendarAddedDayBodySignalsView extends FrameLayout {

    private CalendarAddedDayBodySignalsBinding binding;
    /**
     * The most recent popup; a new one is created each time a day with body signals is bound.
     */
    private BodySignalsPopup editor;
    private BodySignalsPopup.BodySignalsListener dayListener;
    private HideListener hideListener;
    private DayRecordDao recordRepository;

    public interface HideListener {

        void onHidden();
    }

    public CalendarAddedDayBodySignalsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    /**
     * Returning true marks every touch on touchArea as handled, so taps there do not pass through
     * to views beneath the panel.
     */
    private static boolean consumeTouch(View view, MotionEvent motionEvent) {

        // consume all touch events on this area
        return true;
    }

    private void showEditor(DayRecord record) {

        if (record == null) {
            return;
        }

        // Anchored on bbtView, which bindDay has just made VISIBLE in this case.
        editor  = new BodySignalsPopup(getContext(), record, dayListener);
        editor.setAnimated(true);
        editor.showAt(binding.bbtView, true);
    }

    public void setListeners(
            BodySignalsPopup.BodySignalsListener dayListener,
            HideListener hideListener) {

        this.dayListener = dayListener;
        // The open popup is updated too, so a listener change reaches a popup that is already
        // showing.
        if (editor != null) {
            editor.setListener(dayListener);
        }
        this.hideListener = hideListener;
    }

    public void animateOut() {

        Animation slideDown = AnimationUtils.loadAnimation(getContext(), R.anim.slide_down);
        slideDown.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {

                // Visibility changes only after the slide ends, and GONE lets the next animateIn
                // run its animation again.
                setVisibility(GONE);
                if (hideListener != null) {
                    hideListener.onHidden();
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        startAnimation(slideDown);
    }

    private void animateIn() {

        // A panel that is already visible is not animated again, so showing another day while it
        // is open only rebinds the content.
        if (getVisibility() == VISIBLE) {
            return;
        }

        setVisibility(VISIBLE);
        Animation slideUp = AnimationUtils.loadAnimation(getContext(), R.anim.slide_in_up);
        slideUp.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });

        startAnimation(slideUp);

    }

    private void bindDay(long dayMillis, int cycleDay) {

        binding.dateView.setText(DateFormats.formatMonthDay(dayMillis));

        if (cycleDay > 0) {
            binding.cycleDayView.setVisibility(VISIBLE);
            binding.cycleDayView.setText(getContext().getString(R.string.label_cycle_day, cycleDay));
        } else {
            binding.cycleDayView.setVisibility(GONE);
        }

        binding.closeButton.setOnClickListener(this::onCloseClick);

        // Compared with the start of today: a dayMillis equal to today's start stays editable,
        // while tomorrow's start, or any timestamp later within today, hides the edit area.
        if (dayMillis > DateFormats.getTodayStartMillis()) {

            // editing of signals only allowed for today and earlier
            binding.editContainer.setVisibility(GONE);

        } else {

            binding.editContainer.setVisibility(VISIBLE);

            // Read synchronously on the calling thread each time a day is bound.
            DayRecord record = recordRepository.getDayRecord(dayMillis);
            if (record != null && record.hasAnyBodySignal()) {
                binding.bbtView.setVisibility(VISIBLE);
                binding.mucusView.setVisibility(VISIBLE);
                binding.symptomView.setVisibility(VISIBLE);
                // INVISIBLE rather than GONE keeps the rows' space, so the panel has the same
                // height whether or not the day has data.
                binding.emptyView.setVisibility(INVISIBLE);
                showEditor (record);
            } else {
                binding.bbtView.setVisibility(INVISIBLE);
                binding.mucusView.setVisibility(INVISIBLE);
                binding.symptomView.setVisibility(INVISIBLE);
                binding.emptyView.setVisibility(VISIBLE);
            }

            // The lambda captures this day, so each bind replaces the handler with one for the new
            // day.
            binding.editButton.setOnClickListener(view -> onEditClick(dayMillis, view));

        }
    }

    private void onEditClick(long dayMillis, View view) {

        if (dayListener != null) {
            dayListener.openJaltaRel(dayMillis);
        }
    }

    private void onCloseClick(View view) {
        animateOut();
    }

    private void initView() {

        // Inflated without a parent and then added, so the root gets this FrameLayout's default
        // layout params.
        binding = CalendarAddedDayBodySignalsBinding.inflate(LayoutInflater.from(getContext()));
        addView(binding.getRoot());
        binding.touchArea.setOnTouchListener(CalendarAddedDayBodySignalsView::consumeTouch);

        ImageBinder.loadResourceCentered(binding.arrowView, R.raw.arrow_right);

        recordRepository = Injector.INSTANCE.appComponent().getStmCycleDao();
    }

    public void showDay(long dayMillis, int cycleDay) {

        // The animation starts before binding, so the content updates while the panel is already
        // visible.
        animateIn();
        bindDay(dayMillis, cycleDay);
    }

}
