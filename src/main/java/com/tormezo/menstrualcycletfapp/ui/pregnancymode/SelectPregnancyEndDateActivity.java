/*
 * Lets the user pick the day a pregnancy ended on a calendar and returns it as an activity result.
 * onCreate inflates the layout, records the start of today, then reads the pregnancy start day
 * from the Intent, falling back to today when it is missing or non-positive. setupCalendar derives
 * the selectable range from that start and today. onDateClick stores a day inside that range,
 * redraws the calendar and enables submit, which returns the day under "end_date_millis".
 */
package com.tormezo.menstrualcycletfapp.ui.pregnancymode;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.tormezo.flexiblelistcalendar.CalendarDayView;
import app.databinding.CalendarDateBinding;
import app.formatting.DateFormats;
import app.formatting.DisplayUtils;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import com.tormezo.flexiblelistcalendar.CalendarView;
import com.tormezo.flexiblelistcalendar.DayView;
import com.tormezo.menstrualcycletfapp.ui.BaseActivity;
import com.tormezo.trocandofraldas.R;

import java.util.Calendar;

public class SelectPregnancyEndDateActivity extends BaseActivity implements CalendarView.OnDateClickListener {

  private CalendarDateBinding binding;
  private Animation fadeInAnimation;
  private Context context;
  private final Calendar todayCalendar = DateFormats.newCalendar();
  private long pregnancyStartMillis;
  private long minEndMillis;
  private long maxEndMillis;
  private long todayMillis;
  /**
   * Zero until onDateClick accepts a day; submit is disabled until then.
   */
  private long selectedEndMillis;

  private void onBackClick(View v) {
    finish();
  }

  private void onSubmitClick(View v) {
    returnEndDate();
  }

  private void returnEndDate() {
    Intent intent = new Intent();

    intent.putExtra("end_date_millis", selectedEndMillis);

    setResult(RESULT_OK, intent);
    finish();
  }

  private void setSubmitEnabled(boolean enabled) {
    binding.submitButton.setEnabled(enabled);
  }

  private void startCalendarAnimation() {
    binding.calendarView.startAnimation(fadeInAnimation);
  }

  public static Intent createIntent(Context context, long startDateMillis) {
    Intent intent = new Intent(context, SelectPregnancyEndDateActivity.class);

    intent.putExtra("pregnancy_start_day_millis", startDateMillis);

    return intent;
  }

  /**
   * Needs todayMillis already set, since a missing or non-positive start falls back to it.
   */
  private void loadStartDate() {
    pregnancyStartMillis = getIntent().getLongExtra("pregnancy_start_day_millis", 0);

    if (pregnancyStartMillis <= 0) pregnancyStartMillis = todayMillis;
  }

  private void setupCalendar() {
    binding.calendarView.setOnDateClickListener(this);

    binding.calendarView.setStartDayOfTheWeek(Calendar.MONDAY);

    // Selectable range: from 4 weeks after the start up to the last day of week 43, capped at today
    minEndMillis = pregnancyStartMillis + (86400000L * 28);

    // The last day of week 43 is 43 * 7 - 1 = 300 days after the start.
    long maximumDate = pregnancyStartMillis + (86400000L * 7 * 43) - 86400000L;

    // Example: a start 100 days ago gives a range from day 28 to today, while a start 400 days ago
    // ends the range at day 300.
    maxEndMillis = Math.min(todayMillis, maximumDate);

    // When the start fell back to today, the minimum would be today plus 28 days, past the maximum
    // of today, so it is pulled down and today becomes the only selectable day.
    if (minEndMillis > maxEndMillis) minEndMillis = maxEndMillis;

    Calendar minCalendar = DateFormats.newCalendar();

    minCalendar.setTimeInMillis(minEndMillis);

    Calendar selectedCalendar = DateFormats.newCalendar();

    selectedCalendar.setTimeInMillis(minEndMillis);
    // The first shown month starts on the 1st of the minimum day's month.
    selectedCalendar.set(Calendar.DATE, 1);

    Calendar maxCalendar = DateFormats.newCalendar();

    maxCalendar.setTimeInMillis(maxEndMillis);

    binding.calendarView.setMinDateCalendar(minCalendar);
    binding.calendarView.setMinMonthCalendar(selectedCalendar);
    // Both upper limits come from maxEndMillis, so the calendar stops at the same day onDateClick
    // accepts.
    binding.calendarView.setMaxDateCalendar(maxCalendar);
    binding.calendarView.setMaxMonthCalendar(maxCalendar);
    binding.calendarView.setShowMonthTopSeparator(false);
    binding.calendarView.setShowMonthTitleSpace(true);

    final Calendar itemCalendar = DateFormats.newCalendar();

    // One Calendar serves every cell, and only its date fields change, so its time of day stays
    // that of setTimeInMillis(0) and is part of every millis value compared below.
    itemCalendar.setTimeInMillis(0);

    binding.calendarView.setCalendarView(new CalendarView.DayViewFactory() {
      @Override public DayView createDayView(int i, View convertView, ViewGroup viewGroup,
          int specialColor, int day, int month, int year) {
        itemCalendar.set(year, month, day);

        CalendarDayView result = (CalendarDayView) convertView;

        if (result == null) result = new CalendarDayView(context);

        if (itemCalendar.getTimeInMillis() != todayCalendar.getTimeInMillis()) {
          result.setTextSize(DisplayUtils.spToPx(context, 14f));
        }

        // specialColor 2, 3 and 4 get grey text; only 3 and 4 are made unselectable.
        if (specialColor == 4 || specialColor == 3 || specialColor == 2) {
          result.setTextColor(ContextCompat.getColor(context, R.color.text_black_light2));
        }

        long millis = itemCalendar.getTimeInMillis();

        // Only an exact millis match with the stored end day draws the selection marker, so
        // refresh() after a click moves it.
        if (selectedEndMillis == millis) result.markSelected(21);

        result.setAllowSelect(specialColor != 4 && specialColor != 3);

        return result;
      }
    });

    binding.calendarView.buildCalendar();
  }

  private void setupViews() {
    binding.backButton.setOnClickListener(this::onBackClick);

    binding.submitButton.setOnClickListener(this::onSubmitClick);

    setSubmitEnabled(false);

    fadeInAnimation = AnimationUtils.loadAnimation(this, R.anim.fade_in_log_period_calendar);

    startCalendarAnimation();
    setupCalendar();
  }

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    binding = DataBindingUtil.setContentView(this, R.layout.activity_select_pregnancy_end_date);
    // Must be set before loadStartDate, which falls back to it.
    todayMillis = DateFormats.getTodayStartMillis();

    context = this;

    loadStartDate();

    setupViews();
  }

  @Override protected void onResume() {
    super.onResume();

    todayMillis = DateFormats.getTodayStartMillis();
  }

  @Override public void onDateClick(int year, int month, int day) {
    Calendar selectedCalendar = DateFormats.newCalendar();

    selectedCalendar.set(year, month, day);

    // The clicked day is reduced to its start, then checked against the inclusive range
    // minEndMillis..maxEndMillis; out-of-range clicks change nothing.
    long timeInMillis = DateFormats.getStartOfDayMillis(selectedCalendar);

    if (timeInMillis < minEndMillis) return;
    if (timeInMillis > maxEndMillis) return;

    selectedEndMillis = timeInMillis;

    binding.calendarView.refresh();
    setSubmitEnabled(true);
  }

  @Override protected String getTrackingName() {
    return "Select pregnancy end date";
  }
}
