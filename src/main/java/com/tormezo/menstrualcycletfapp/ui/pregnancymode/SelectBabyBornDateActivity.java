/*
 * Lets the user pick a baby's birth day on a calendar and returns it as an activity result.
 * onCreate reads the pregnancy start and due days from the launching Intent and finishes at once
 * if they fail validation. Otherwise it builds a calendar running from the earliest allowed birth
 * day up to today. An accepted click stores the day in bornDateMillis, redraws the calendar so the
 * day factory marks it, and enables submit, which returns the day under "birth_date_millis".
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

public class SelectBabyBornDateActivity extends BaseActivity implements CalendarView.OnDateClickListener {

  private CalendarDateBinding binding;
  private Animation fadeInAnimation;
  private Context context;
  private final Calendar todayCalendar = DateFormats.newCalendar();
  private long pregnancyStartMillis;
  private long pregnancyDueMillis;
  private long minBornMillis;
  private long maxBornMillis;
  private long todayMillis;
  /**
   * Zero until onDateClick accepts a day; submit stays disabled until then.
   */
  private long bornDateMillis;

  private void onBackClick(View v) {
    finish();
  }

  private void onSubmitClick(View v) {
    returnBornDate();
  }

  private void returnBornDate() {
    Intent intent = new Intent();

    intent.putExtra("birth_date_millis", bornDateMillis);

    setResult(RESULT_OK, intent);
    finish();
  }

  private void setSubmitEnabled(boolean enabled) {
    binding.submitButton.setEnabled(enabled);
  }

  private void startCalendarAnimation() {
    binding.calendarView.startAnimation(fadeInAnimation);
  }

  /**
   * The extra keys must match those read in loadAndValidateDates.
   */
  public static Intent createIntent(Context context, long pregnancyStartMillis,
      long pregnancyDueMillis) {
    Intent intent = new Intent(context, SelectBabyBornDateActivity.class);

    intent.putExtra("pregnancy_start_day_millis", pregnancyStartMillis);
    intent.putExtra("pregnancy_due_day_millis", pregnancyDueMillis);

    return intent;
  }

  /**
   * Needs todayMillis set first, which onCreate does. Rejects missing or non-positive extras, a
   * start after the due day, and a due day or today earlier than day 139 after the start: with the
   * start at day 0, a due day of 138 fails and 139 passes.
   */
  private boolean loadAndValidateDates() {
    pregnancyStartMillis = getIntent().getLongExtra("pregnancy_start_day_millis", 0);
    pregnancyDueMillis = getIntent().getLongExtra("pregnancy_due_day_millis", 0);

    if (pregnancyStartMillis <= 0) return false;
    if ((pregnancyDueMillis <= 0) || (pregnancyStartMillis > pregnancyDueMillis)) return false;

    // Both the due date and today must lie at least 20 weeks into the pregnancy
    long minDueMillis = pregnancyStartMillis + (86400000L * 7 * 20) - 86400000L;

    if (pregnancyDueMillis < minDueMillis) return false;
    if (todayMillis < minDueMillis) return false;

    return true;
  }

  private void setupCalendar() {
    binding.calendarView.setOnDateClickListener(this);

    binding.calendarView.setStartDayOfTheWeek(Calendar.MONDAY);

    // Example: a start at day 0 and today at day 200 allow clicks from day 140 through day 200.
    minBornMillis = pregnancyStartMillis + (86400000L * 7 * 20);
    maxBornMillis = todayMillis;

    // Validation only guarantees that today is at least day 139, so when today is exactly day 139
    // the minimum is pulled back to today, leaving one selectable day.
    if (minBornMillis > todayMillis) minBornMillis = todayMillis;

    Calendar minCalendar = DateFormats.newCalendar();

    minCalendar.setTimeInMillis(minBornMillis);

    Calendar selectedCalendar = DateFormats.newCalendar();

    selectedCalendar.setTimeInMillis(minBornMillis);
    // The first shown month starts on the 1st of the minimum day's month, while minCalendar keeps
    // the exact day.
    selectedCalendar.set(Calendar.DATE, 1);

    binding.calendarView.setMinDateCalendar(minCalendar);
    binding.calendarView.setMinMonthCalendar(selectedCalendar);
    // The calendar's upper limits come from todayCalendar, while clicks are checked against
    // maxBornMillis.
    binding.calendarView.setMaxDateCalendar(todayCalendar);
    binding.calendarView.setMaxMonthCalendar(todayCalendar);
    binding.calendarView.setShowMonthTopSeparator(true);
    binding.calendarView.setShowMonthTitleSpace(true);

    final Calendar itemCalendar = DateFormats.newCalendar();

    // One Calendar serves every cell, and only its date fields are set per cell, so its time of
    // day stays that of setTimeInMillis(0) and is part of each millis value compared below.
    itemCalendar.setTimeInMillis(0);

    binding.calendarView.setCalendarView(new CalendarView.DayViewFactory() {
      @Override public DayView createDayView(int i, View convertView, ViewGroup viewGroup,
          int specialColor, int day, int month, int year) {
        itemCalendar.set(year, month, day);

        CalendarDayView result = (CalendarDayView) convertView;

        if (result == null) result = new CalendarDayView(context);

        long millis = itemCalendar.getTimeInMillis();

        result.setTodayTextColor(ContextCompat.getColor(context, R.color.pregnancy_days));
        result.setSelectedViewColor(ContextCompat.getColor(context, R.color.pregnancy_days));

        if (millis != todayCalendar.getTimeInMillis()) {
          result.setTextSize(DisplayUtils.spToPx(context, 14f));
        }

        // specialColor 2, 3 and 4 get grey text; only 3 and 4 are made unselectable below.
        if (specialColor == 4 || specialColor == 3 || specialColor == 2) {
          result.setTextColor(ContextCompat.getColor(context, R.color.text_black_light2));
        }

        // Only an exact millis match with the stored day draws the marker, so refresh() after a
        // click moves it.
        if (bornDateMillis == millis) result.markSelected(21);

        result.setAllowSelect(specialColor != 4 && specialColor != 3);

        return result;
      }
    });

    binding.calendarView.buildCalendar();
  }

  private void setupViews() {
    binding.backButton.setOnClickListener(this::onBackClick);

    binding.titleText.setText(R.string.title_select_baby_born_date);
    binding.submitButton.setOnClickListener(this::onSubmitClick);

    setSubmitEnabled(false);

    fadeInAnimation = AnimationUtils.loadAnimation(this, R.anim.fade_in_log_period_calendar);

    startCalendarAnimation();
    setupCalendar();
  }

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    todayMillis = DateFormats.getTodayStartMillis();

    // Returning here keeps setupViews from running while binding and context are still unset.
    if (!loadAndValidateDates()) {
      finish();
      return;
    }

    binding = DataBindingUtil.setContentView(this, R.layout.activity_select_pregnancy_end_date);

    context = this;

    setupViews();
  }

  @Override protected void onResume() {
    super.onResume();

    todayMillis = DateFormats.getTodayStartMillis();
  }

  @Override public void onDateClick(int year, int month, int day) {
    Calendar selectedCalendar = DateFormats.newCalendar();

    selectedCalendar.set(year, month, day);

    // The clicked day is reduced to its start, then checked against the inclusive bounds;
    // out-of-range clicks change nothing.
    long timeInMillis = DateFormats.getStartOfDayMillis(selectedCalendar);

    if (timeInMillis < minBornMillis) return;
    if (timeInMillis > maxBornMillis) return;

    bornDateMillis = timeInMillis;

    binding.calendarView.refresh();
    setSubmitEnabled(true);
  }

  @Override protected String getTrackingName() {
    return "Select baby born date";
  }
}
