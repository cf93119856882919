/*
 * Lets the user pick one past day as the start of their last period on a Monday-first calendar,
 * bounded by an optional minimum date and by the moment the activity was built. onCreate reads the
 * user and two layout flags from the intent. It then picks the onboarding footer or the plain day
 * layout and builds the calendar. A tap flows through onDateClick into selectLastPeriod, which
 * stores lastPeriodMillis and refreshes the calendar so the cell factory can mark that day. Next
 * either returns the chosen millis to the caller (user purpose 4 or 5) or opens
 * AddAveragePeriodLengthActivity.
 */
package com.tormezo.menstrualcycletfapp.ui.onboarding;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import app.databinding.CycleCalendarBinding;
import app.formatting.DateFormats;
import app.formatting.DisplayUtils;

import com.tormezo.flexiblelistcalendar.CalendarCell;
import com.tormezo.flexiblelistcalendar.CalendarView;
import com.tormezo.menstrualcycletfapp.data.model.User;
import com.tormezo.menstrualcycletfapp.ui.BaseActivity;
import com.tormezo.menstrualcycletfapp.ui.logperiod.PeriodCalendarDayView;
import com.tormezo.trocandofraldas.R;

import org.parceler.Parcels;

import java.util.Calendar;

public class AddLastPeriodInfoActivity extends BaseActivity implements CalendarView.OnDateClickListener {

    /**
     * Created in onCreate, so every method that touches it must run after setContentView.
     */
    protected CycleCalendarBinding binding;
    private User user;

    private boolean isOnboarding;
    private boolean showProgressBar;
    private Context context;

    /**
     * Left null by createMinCalendar here; setupCalendar may replace it, and selectLastPeriod only
     * enforces it when non-null.
     */
    protected Calendar minDate;
    /**
     * Holds the current moment, taken when the activity object is built; it is the upper bound for
     * both the calendar and taps.
     */
    private Calendar maxDate;

    /**
     * Zero until a valid day is tapped; the cell factory compares it with each cell's millis to
     * mark the chosen day.
     */
    protected long lastPeriodMillis;

    private Animation fadeInAnimation;

    public AddLastPeriodInfoActivity() {
        maxDate = DateFormats.newCalendar();
    }

    private void onBackClick(View view) {
        onBackPressed();
    }

    private void onCancelClick(View view) {
        onBackPressed();
    }

    private void onNextClick(View view) {
        proceed();
    }

    /**
     * Purposes 4 and 5 finish with a result under "result_extra_last_period_millis", the key
     * AddPregnancyDueDateActivity reads. Every other purpose starts the next onboarding screen and
     * leaves this one on the back stack.
     */
    private void navigateNext() {
        if (user.getPurpose() == 4 || user.getPurpose() == 5) {
            Intent resultIntent = new Intent();
            resultIntent.putExtra("result_extra_last_period_millis", lastPeriodMillis);
            setResult(Activity.RESULT_OK, resultIntent);
            finish();
        } else {
            Intent intent = AddAveragePeriodLengthActivity.createIntent(this, user, lastPeriodMillis);
            startActivity(intent);
        }
    }

    private void playFadeInAnimation() {
        binding.calendarView.startAnimation(fadeInAnimation);
    }

    public static Intent createIntent(Context from, User user, boolean isOnboarding, boolean showProgressBar) {
        Intent intent = new Intent(from, AddLastPeriodInfoActivity.class);
        intent.putExtra("extra_user", Parcels.wrap(user));
        intent.putExtra("extra_is_onboarding", isOnboarding);
        intent.putExtra("extra_show_progressbar", showProgressBar);
        return intent;
    }

    protected void proceed() {
        navigateNext();
    }

    /**
     * Timestamps after maxDate's day, or before minDate when one is set, are ignored silently. Next
     * appears only for a positive timestamp.
     */
    protected void selectLastPeriod(long timestamp) {
        // maxDate is cloned so that getStartOfDayMillis works on a copy and the shared bound stays
        // as built.
        if (timestamp > DateFormats.getStartOfDayMillis((Calendar) maxDate.clone())) {
            return;
        }
        if (minDate != null) {
            if (timestamp < minDate.getTimeInMillis()) {
                return;
            }
        }
        lastPeriodMillis = timestamp;
        binding.calendarView.refresh();

        // The Next button therefore stays hidden until a tap passes both bounds.
        setNextButtonVisible(lastPeriodMillis > 0);
    }

    protected void setNextButtonVisible(boolean visible) {
        binding.nextButton.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
    }

    /**
     * Sets fixed values into the progress bar and the binding variables; the user's purpose is
     * read but does not change them.
     */
    protected void initProgressState() {
        int purpose = user.getPurpose();
        binding.progressBar.setProgress(33);
        binding.setYear(2);
        binding.setMonth(6);
    }


    @Override
    protected String getTrackingName() {
        return "OB: last period date";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing user ends the screen before the layout is inflated, so binding stays null and
        // nothing else in onCreate runs.
        if (!readIntentExtras()) {
            finish();
            return;
        }

        binding = DataBindingUtil.setContentView(this, R.layout.activity_add_last_period_info);
        context = this;

        binding.previousArrow.setOnClickListener(this::onBackClick);
        binding.nextArrow.setOnClickListener(this::onCancelClick);
        // Outside onboarding the footer is removed and the day layout shown. In onboarding, the
        // progress bar and month label follow showProgressBar, and their state is filled only when
        // they are visible.
        if (!isOnboarding) {
            binding.footerLayout.setVisibility(View.GONE);
            binding.dayLayout.setVisibility(View.VISIBLE);
        } else {
            binding.footerLayout.setVisibility(View.VISIBLE);
            binding.dayLayout.setVisibility(View.GONE);
            binding.progressBar.setVisibility(showProgressBar ? View.VISIBLE : View.GONE);
            binding.monthLabel.setVisibility(showProgressBar ? View.VISIBLE : View.GONE);
            if (showProgressBar) {
                initProgressState();
            }
        }

        fadeInAnimation = AnimationUtils.loadAnimation(this, R.anim.fade_in_log_period_calendar);
        playFadeInAnimation();

        setupCalendar();

        binding.nextButton.setOnClickListener(this::onNextClick);

        setNextButtonVisible(false);
    }

    @Override
    public void onDateClick(int year, int monthOfYear, int dayOfMonth) {
        // The calendar is reset to the epoch before the date is set, so hour, minute, second and
        // millisecond always come from the epoch. A given day then maps to one fixed millis value,
        // the same one createCell computes for that cell.
        Calendar calendar = DateFormats.newCalendar();
        calendar.setTimeInMillis(0);
        calendar.set(year, monthOfYear, dayOfMonth);
        selectLastPeriod(calendar.getTimeInMillis());
    }

    protected boolean readIntentExtras() {
        user = Parcels.unwrap(getIntent().getParcelableExtra("extra_user"));
        isOnboarding = getIntent().getBooleanExtra("extra_is_onboarding", false);
        showProgressBar = getIntent().getBooleanExtra("extra_show_progressbar", false);
        return user != null;
    }

    protected void setupCalendar() {
        binding.calendarView.setOnDateClickListener(this);
        binding.calendarView.setStartDayOfTheWeek(Calendar.MONDAY);
        minDate = createMinCalendar();
        // For purposes 4 and 5 the lower bound is 300 days ago. An earlier minDate from
        // createMinCalendar is kept, while a later or equal one, or none, is replaced. For
        // example, a minDate 400 days back survives, but one 100 days back becomes 300 days back.
        if (user != null && (user.getPurpose() == 4 || user.getPurpose() == 5)) {
            Calendar last300Days = DateFormats.newCalendar();
            last300Days.add(Calendar.DATE, -300);
            if (minDate == null || minDate.getTimeInMillis() >= last300Days.getTimeInMillis()) {
                minDate = last300Days;
            }
            binding.calendarView.setMinDateCalendar(minDate);
            binding.calendarView.setMinMonthCalendar(minDate);
        } else {
            // Without a minDate, subtracting the month index moves to January, and 60 more months
            // reach January five years earlier. For example, index 7 (August) minus 7 gives
            // January. Day 1 is then forced so whole months are shown.
            Calendar minMonth = DateFormats.newCalendar();
            if (minDate != null) {
                minMonth.setTimeInMillis(minDate.getTimeInMillis());
            } else {
                minMonth.add(Calendar.MONTH, -minMonth.get(Calendar.MONTH));
                minMonth.add(Calendar.MONTH, -60);
            }
            minMonth.set(Calendar.DAY_OF_MONTH, 1);
            binding.calendarView.setMinMonthCalendar(minMonth);
            if (minDate != null) {
                binding.calendarView.setMinDateCalendar(minDate);
            } else {
                binding.calendarView.setMinDateCalendar(minMonth);
            }
        }
        binding.calendarView.setMaxDateCalendar(maxDate);
        binding.calendarView.setMaxMonthCalendar(maxDate);

        binding.calendarView.setShowMonthTopSeparator(false);
        binding.calendarView.setShowMonthTitleSpace(true);

        // One calendar is shared by every cell build and set the same epoch-based way as
        // onDateClick, so the equality test against lastPeriodMillis matches exactly.
        final Calendar cellCalendar = DateFormats.newCalendar();
        cellCalendar.setTimeInMillis(0);
        binding.calendarView.setCalendarView(new CalendarView.CellFactory() {
            @Override
            public CalendarCell createCell(int cellType, View convertView, ViewGroup parent, int weekDayId, int day,
                                           int month, int year) {
                cellCalendar.set(year, month, day);
                PeriodCalendarDayView dayView = (PeriodCalendarDayView) convertView;
                // convertView is a recycled cell when non-null, and a new PeriodCalendarDayView is
                // built only when there is none to reuse.
                if (dayView == null) {
                    dayView = new PeriodCalendarDayView(context);
                }
                if (cellCalendar.getTimeInMillis() != maxDate.getTimeInMillis()) {
                    dayView.setTextSize(DisplayUtils.spToPx(AddLastPeriodInfoActivity.this, 14.0F));
                }
                if (weekDayId == 4 || weekDayId == 3 || weekDayId == 2) {
                    dayView.setTextColor(ContextCompat.getColor(context, R.color.text_black_light2));
                }

                long dayMillis = cellCalendar.getTimeInMillis();
                if (lastPeriodMillis == dayMillis) {
                    dayView.addMarkedState(21);
                }
                // Cells with weekDayId 3 or 4 cannot add a period; 2, 3 and 4 also get the lighter
                // text colour above.
                dayView.setAllowAddPeriod(weekDayId != 4 && weekDayId != 3);
                return dayView;
            }
        });
        binding.calendarView.show();
    }

    /**
     * Subclasses can override this hook to supply a lower bound; returning null here leaves
     * setupCalendar to choose one.
     */
    protected Calendar createMinCalendar() {
        return null;
    }
}
