/*
 * Shows a month-list calendar between two bounds, keeps the picked day in selectedMillis and
 * returns it on submit. createIntent cuts all three days to start-of-day millis, and onCreate
 * reads and checks them. setupCalendar then configures the calendar view with a day-view factory
 * that colours and enables each cell from the bounds and the current selection. A tap in range
 * updates selectedMillis and refreshes the calendar, which runs the factory again so the selection
 * mark moves.
 */
package com.tormezo.menstrualcycletfapp.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tormezo.flexiblelistcalendar.CalendarView;
import com.tormezo.flexiblelistcalendar.DayView;
import com.tormezo.trocandofraldas.R;

import java.util.Calendar;

import app.databinding.CalendarDateBinding;
import app.formatting.DateFormats;
import app.formatting.DisplayUtils;
import com.tormezo.flexiblelistcalendar.CalendarDayView;

/**
 * Lets the user pick one day between a lower and an upper bound and returns it as
 * "result_extra_selected_day_millis" (start of day) with RESULT_OK. The day passed as selected is
 * preselected, so submitting at once returns it.
 */
public class SelectDateActivity extends BaseActivity implements CalendarView.OnDateClickListener {

    /**
     * Result key; the value is the start-of-day millis of the chosen day.
     */
    public static final String RESULT_EXTRA_SELECTED_DAY_MILLIS = "result_extra_selected_day_millis";
    private static final String EXTRA_SELECTED = "extra_selected_day_millis";
    private static final String EXTRA_MIN = "extra_min_day_millis";
    private static final String EXTRA_MAX = "extra_max_day_millis";
    private static final String EXTRA_TITLE = "extra_title";
    /**
     * Holds an int colour value, not a resource id; when it is missing, the pregnancy_days colour
     * is used.
     */
    private static final String EXTRA_COLOR = "extra_color";

    private CalendarDateBinding binding;
    /**
     * Inclusive start-of-day bounds, compared directly with the day millis the factory and
     * onDateClick compute.
     */
    private long minMillis;
    private long maxMillis;
    /**
     * Lies within minMillis..maxMillis after onCreate, since taps outside the bounds are ignored.
     */
    private long selectedMillis;
    private int color;

    /**
     * @param minCalendar the earliest day that may be picked
     * @param maxCalendar the latest day that may be picked
     * @param color colour of today's text and of the selected day
     */
    public static Intent createIntent(Context context, Calendar selectedCalendar, Calendar minCalendar,
                                      Calendar maxCalendar, String title, int color) {
        // Every day is cut to its start so that the equality and range checks against day millis
        // match whatever time of day the caller's calendars hold.
        return new Intent(context, SelectDateActivity.class)
                .putExtra(EXTRA_SELECTED, DateFormats.getStartOfDayMillis(selectedCalendar))
                .putExtra(EXTRA_MIN, DateFormats.getStartOfDayMillis(minCalendar))
                .putExtra(EXTRA_MAX, DateFormats.getStartOfDayMillis(maxCalendar))
                .putExtra(EXTRA_TITLE, title)
                .putExtra(EXTRA_COLOR, color);
    }

    private void onBackClick(View v) {
        finish();
    }

    private void onSubmitClick(View v) {
        // If no day was tapped, this returns the preselected or clamped day.
        setResult(RESULT_OK, new Intent().putExtra(RESULT_EXTRA_SELECTED_DAY_MILLIS, selectedMillis));
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Missing extras read as 0, which the check below rejects for the minimum.
        minMillis = getIntent().getLongExtra(EXTRA_MIN, 0);
        maxMillis = getIntent().getLongExtra(EXTRA_MAX, 0);
        selectedMillis = getIntent().getLongExtra(EXTRA_SELECTED, 0);
        color = getIntent().getIntExtra(EXTRA_COLOR, ContextCompat.getColor(this, R.color.pregnancy_days));
        // Without a usable range (minimum missing or not positive, or maximum before minimum), the
        // screen closes without setting a result, so the caller gets RESULT_CANCELED.
        if (minMillis <= 0 || maxMillis < minMillis) {
            finish();
            return;
        }
        // An out-of-range selection falls back to the latest allowed day; e.g. with bounds on days
        // 10 and 20, a selected day 25 becomes day 20.
        if (selectedMillis < minMillis || selectedMillis > maxMillis) {
            selectedMillis = maxMillis;
        }

        // The activity layout is set first and the date binding is inflated into its root, so the
        // calendar content sits inside the activity_select_date frame.
        ViewDataBinding root = DataBindingUtil.setContentView(this, R.layout.activity_select_date);
        binding = CalendarDateBinding.inflate(getLayoutInflater(), (ViewGroup) root.getRoot(), true);

        binding.backButton.setOnClickListener(this::onBackClick);
        binding.titleText.setText(getIntent().getStringExtra(EXTRA_TITLE));
        binding.submitButton.setOnClickListener(this::onSubmitClick);
        setupCalendar();
    }

    /**
     * Runs once from onCreate; later selection changes only call refresh.
     */
    private void setupCalendar() {
        Calendar minCalendar = DateFormats.newCalendar();
        minCalendar.setTimeInMillis(minMillis);
        Calendar maxCalendar = DateFormats.newCalendar();
        maxCalendar.setTimeInMillis(maxMillis);
        // The month list starts at the first of the earliest month.
        Calendar firstMonth = DateFormats.newCalendar();
        firstMonth.setTimeInMillis(minMillis);
        // E.g. a minimum on the 17th lists that whole month from the 1st, while days before the
        // 17th stay disabled by the range check in the factory.
        firstMonth.set(Calendar.DATE, 1);

        binding.calendarView.setOnDateClickListener(this);
        binding.calendarView.setStartDayOfTheWeek(Calendar.MONDAY);
        binding.calendarView.setMinDateCalendar(minCalendar);
        binding.calendarView.setMinMonthCalendar(firstMonth);
        binding.calendarView.setMaxDateCalendar(maxCalendar);
        binding.calendarView.setMaxMonthCalendar(maxCalendar);
        binding.calendarView.setShowMonthTopSeparator(true);
        binding.calendarView.setShowMonthTitleSpace(true);

        // One calendar shared by every call of the factory below, so building a cell allocates no
        // Calendar.
        final Calendar itemCalendar = DateFormats.newCalendar();
        itemCalendar.setTimeInMillis(0);
        // Captured once, so the styling of today does not move if the screen stays open past
        // midnight.
        final long todayMillis = DateFormats.getTodayStartMillis();

        binding.calendarView.setCalendarView(new CalendarView.DayViewFactory() {
            @Override
            public DayView createDayView(int i, View convertView, ViewGroup viewGroup,
                                         int specialColor, int day, int month, int year) {
                // Comparisons below use the start-of-day millis of this day, not the raw time of
                // the shared calendar.
                itemCalendar.set(year, month, day);
                // convertView is a recycled cell when one is handed in; otherwise a new one is
                // made.
                CalendarDayView result = (CalendarDayView) convertView;
                if (result == null) result = new CalendarDayView(SelectDateActivity.this);

                long millis = DateFormats.getStartOfDayMillis(itemCalendar);
                result.setTodayTextColor(color);
                result.setSelectedViewColor(color);
                // Today keeps the view's own text size; every other day is set to 14sp.
                if (millis != todayMillis) {
                    result.setTextSize(DisplayUtils.spToPx(SelectDateActivity.this, 14f));
                }
                // Out-of-range days are greyed and cannot be selected, matching the check in
                // onDateClick.
                boolean inRange = millis >= minMillis && millis <= maxMillis;
                if (!inRange) {
                    result.setTextColor(ContextCompat.getColor(SelectDateActivity.this, R.color.text_black_light2));
                }
                // Only the day equal to selectedMillis gets the selected mark.
                if (selectedMillis == millis) result.markSelected(21);
                result.setAllowSelect(inRange);
                return result;
            }
        });
        binding.calendarView.buildCalendar();
    }

    /**
     * Days outside the bounds are ignored.
     */
    @Override
    public void onDateClick(int year, int month, int day) {
        Calendar calendar = DateFormats.newCalendar();
        calendar.set(year, month, day);
        long millis = DateFormats.getStartOfDayMillis(calendar);
        // The bounds are inclusive, so a tap on minMillis or maxMillis itself is accepted.
        if (millis < minMillis || millis > maxMillis) return;
        selectedMillis = millis;
        // Rebuilds the day views through the factory so the mark moves to the new day.
        binding.calendarView.refresh();
    }

    @Override
    protected String getTrackingName() {
        return "Select date";
    }
}
