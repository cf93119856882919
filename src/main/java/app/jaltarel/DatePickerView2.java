/*
 * Shows a date as day, month and year wheels bounded by an inclusive minimum and maximum, holding
 * the chosen date in a DateFields with a 1-based month. A pick on a wheel updates one field of
 * selectedDate and rebuilds the wheels that depend on it: a year change rebuilds month then day,
 * and a month change rebuilds day. notifyChanged then refreshes the date text and passes a new
 * Calendar to the callback. Each wheel rebuild clamps the selection into the range it shows and
 * writes any corrected value back. The public setters clamp the requested date or range, fire the
 * callback and rebuild the wheels year, month, day in that order.
 */
package app.jaltarel;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.aigestudio.wheelpicker.WheelPicker;
import com.tormezo.menstrualcycletfapp.ui.DatePickerCallback;

import app.databinding.DatePickerBinding3;
import app.formatting.AppConstants;
import app.formatting.DateFormats;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

public class DatePickerView2 extends LinearLayout {
    /**
     * May be null; notifyChanged then only updates the text.
     */
    private DatePickerCallback callback;
    private DateFields selectedDate;
    /**
     * Inclusive bounds; until setDateRange is called they default to January 1 one hundred years
     * before and after the current year.
     */
    private DateFields minDate;
    private DateFields maxDate;
    private String title;
    /**
     * Month number to day count, with February fixed at 28; leap years are handled in
     * updateDayWheel.
     */
    private Map<Integer, Integer> daysInMonth;
    public DatePickerBinding3 binding;
    /**
     * Starts as a random value from 0 to 9999 and can be replaced with setViewId.
     */
    public int viewId;

    public DatePickerView2(Context context) {
        super(context);
        init();
    }

    public DatePickerView2(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    /**
     * Calendar months are zero-based, so month 3 becomes 2. Fields not set here, such as the time
     * of day, keep the current values from getInstance. A lenient Calendar rolls an out-of-range
     * day over, e.g. day 31 of month 4 gives the first day of month 5.
     */
    private Calendar toCalendar(DateFields fields) {
        Calendar cal = Calendar.getInstance();
        cal.set(fields.year, fields.month - 1, fields.day);
        return cal;
    }

    /**
     * Inverse of toCalendar: adds 1 back to the zero-based Calendar month.
     */
    private DateFields toDateFields(Calendar cal) {
        return new DateFields(
                cal.get(Calendar.DATE),
                cal.get(Calendar.MONTH) + 1,
                cal.get(Calendar.YEAR));
    }

    /**
     * Runs from both constructors, when every date field is still null, so all three defaults are
     * set; initSelectedDate's notifyChanged then only updates the text because no callback exists
     * yet.
     */
    private void init() {
        removeAllViews();
        binding = DatePickerBinding3.inflate(LayoutInflater.from(getContext()));
        addView(binding.getRoot());
        // The inflated root fills the width and wraps its height.
        LayoutParams params = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        binding.getRoot().setLayoutParams(params);
        viewId = new Random().nextInt(10000);

        daysInMonth = new HashMap<>();
        daysInMonth.put(1, 31);
        daysInMonth.put(2, 28);
        daysInMonth.put(3, 31);
        daysInMonth.put(4, 30);
        daysInMonth.put(5, 31);
        daysInMonth.put(6, 30);
        daysInMonth.put(7, 31);
        daysInMonth.put(8, 31);
        daysInMonth.put(9, 30);
        daysInMonth.put(10, 31);
        daysInMonth.put(11, 30);
        daysInMonth.put(12, 31);

        if (minDate == null)
            initMinDate();
        if (maxDate == null)
            initMaxDate();
        if (selectedDate == null)
            initSelectedDate();
        updateViews();
    }

    private Calendar getSelectedDate() {
        return toCalendar(selectedDate);
    }

    /**
     * Applies the current state to every child view; title may still be null when this runs from
     * init.
     */
    private void updateViews() {
        updateDayWheel();
        updateMonthWheel();
        updateYearWheel();
        binding.textTitle.setText(title);
        updateTitleText();

        binding.textSelectedDate.setOnClickListener(this::toggleWheelVisibility);
    }

    /**
     * Gregorian rule: divisible by 4, except centuries, which are leap only when divisible by 400;
     * 2024 and 2000 are leap years, 1900 is not.
     */
    private boolean isLeapYear(int year) {
        if (year % 4 != 0) {
            return false;
        }
        if (year % 400 == 0) {
            return true;
        }
        if (year % 100 == 0) {
            return false;
        }
        return true;
    }

    private void toggleWheelVisibility(View view) {
        binding.layoutWheels.setVisibility(binding.layoutWheels.getVisibility() == VISIBLE ? GONE : VISIBLE);
        // Visibility is read after toggling: 90 degrees when the wheels are shown, 0 when hidden.
        binding.imageArrow.setRotation(binding.layoutWheels.getVisibility() == VISIBLE ? 90 : 0);
    }

    /**
     * days is the list the wheel was built from, so position maps straight to a day number; with a
     * range starting on day 5, position 0 is day 5.
     */
    private void onDayPicked(List days, WheelPicker picker, Object data, int position) {
        selectedDate.day = (int) days.get(position);
        notifyChanged();
    }

    /**
     * firstMonth is the m1 captured when the month wheel was built, so position 0 is that month;
     * for a minimum month of 6, position 2 is month 8. The day wheel is rebuilt because the
     * month's length and bounds change.
     */
    private void onMonthPicked(int firstMonth, WheelPicker picker, Object data, int position) {
        selectedDate.month = firstMonth + position;
        updateDayWheel();
        notifyChanged();
    }

    /**
     * Years are listed from minDate.year upward, so position is an offset from it. The month wheel
     * is rebuilt before the day wheel because it may reset the month, which the day range depends
     * on.
     */
    private void onYearPicked(WheelPicker picker, Object data, int position) {
        selectedDate.year = minDate.year + position;
        updateMonthWheel();
        updateDayWheel();
        notifyChanged();
    }

    /**
     * Each call hands the callback a new Calendar rather than a reference to selectedDate.
     */
    private void notifyChanged() {
        updateTitleText();
        if (callback != null && selectedDate != null) {
            callback.onDateSelected(toCalendar(selectedDate));
        }
    }

    private void initMaxDate() {
        // Upper default bound: January 1 of the year one hundred years after the current year.
        int year = DateFormats.newCalendar().get(Calendar.YEAR) + 100;
        maxDate = new DateFields(1, 1, year);
    }

    private void initMinDate() {
        int year = DateFormats.newCalendar().get(Calendar.YEAR) - 100;
        minDate = new DateFields(1, 1, year);
    }

    /**
     * Takes the current date from DateFormats.newCalendar and reports it through notifyChanged.
     */
    private void initSelectedDate() {
        Calendar cal = DateFormats.newCalendar();
        selectedDate = toDateFields(cal);
        notifyChanged();
    }

    /**
     * The listener is removed for the rebuild and reattached at the end with the new days list, so
     * the lambda always indexes the list the wheel now shows.
     */
    private void updateDayWheel() {
        binding.wheelDay.setOnItemSelectedListener(null);
        int maxDays = 30;
        // A month outside 1 to 12 makes the map lookup return null; unboxing that throws the
        // caught NullPointerException, which leaves 30 days.
        try {
            maxDays = selectedDate.month == 2
                    ? (isLeapYear(selectedDate.year) ? 29 : 28)
                    : daysInMonth.get(selectedDate.month);
        } catch (NullPointerException ignored) {
        }
        // Only the boundary months are trimmed: in the minimum's month the list starts at
        // minDate.day, and in the maximum's month it ends at maxDate.day, e.g. a maximum on
        // January 1 leaves only day 1.
        int d1 = (selectedDate.year == minDate.year && selectedDate.month == minDate.month) ? minDate.day : 1;
        int d2 = (selectedDate.year == maxDate.year && selectedDate.month == maxDate.month) ? maxDate.day : maxDays;
        int sel = -1;
        List days = new ArrayList();
        for (int day = d1; day <= d2; day++) {
            days.add(day);
            if (day == selectedDate.day)
                sel = days.size() - 1;
        }
        binding.wheelDay.setData(days);
        // When the stored day is not listed, the first listed day is selected and written back,
        // e.g. day 31 after switching to month 4 becomes day 1.
        if (sel >= 0)
            binding.wheelDay.setSelectedItemPosition(sel);
        else if (!days.isEmpty()) {
            binding.wheelDay.setSelectedItemPosition(0);
            selectedDate.day = d1;
        }
        binding.wheelDay.setOnItemSelectedListener((picker, data, position) -> onDayPicked(days, picker, data, position));
    }

    /**
     * Same rebuild pattern as the day wheel, limited to the months between minDate and maxDate in
     * their boundary years.
     */
    private void updateMonthWheel() {
        binding.wheelMonth.setOnItemSelectedListener(null);
        // "MMM." gives the locale's short month name followed by a literal period.
        SimpleDateFormat dateFormat = new SimpleDateFormat("MMM.", AppConstants.currentLocale());
        Calendar cal = Calendar.getInstance();
        // first day of the month, so that changing the month never rolls over into the next one
        cal.set(Calendar.DAY_OF_MONTH, 1);
        // One Date is reused and re-pointed at each month's millis.
        Date date = new Date();
        int m1 = selectedDate.year == minDate.year ? minDate.month : 1;
        int m2 = selectedDate.year == maxDate.year ? maxDate.month : 12;
        int sel = -1;
        List months = new ArrayList();
        for (int month = m1; month <= m2; month++) {
            cal.set(Calendar.MONTH, month - 1);
            date.setTime(cal.getTimeInMillis());
            String s = dateFormat.format(date);
            // Upper-cases only the first character of the formatted name.
            months.add(s.substring(0, 1).toUpperCase() + s.substring(1));
            if (month == selectedDate.month)
                sel = months.size() - 1;
        }
        binding.wheelMonth.setData(months);
        // An out-of-range month falls back to m1 and is written back, which is why callers rebuild
        // the day wheel afterwards.
        if (sel >= 0)
            binding.wheelMonth.setSelectedItemPosition(sel);
        else if (!months.isEmpty()) {
            binding.wheelMonth.setSelectedItemPosition(0);
            selectedDate.month = m1;
        }
        binding.wheelMonth.setOnItemSelectedListener((picker, data, position) -> onMonthPicked(m1, picker, data, position));
    }

    /**
     * Does nothing until the binding exists.
     */
    private void updateTitleText() {
        if (binding == null)
            return;

        Calendar cal = getSelectedDate();
        binding.textSelectedDate.setText(DateFormats.formatLocalDate(cal.getTimeInMillis()));
    }

    /**
     * Lists every year from minDate.year to maxDate.year as text; a selected year outside that
     * span is replaced by minDate.year.
     */
    private void updateYearWheel() {
        binding.wheelYear.setOnItemSelectedListener(null);
        int sel = -1;
        List years = new ArrayList();
        for (int year = minDate.year; year <= maxDate.year; year++) {
            years.add(String.valueOf(year));
            if (selectedDate.year == year)
                sel = years.size() - 1;
        }
        binding.wheelYear.setData(years);
        if (sel >= 0)
            binding.wheelYear.setSelectedItemPosition(sel);
        else if (!years.isEmpty()) {
            binding.wheelYear.setSelectedItemPosition(0);
            selectedDate.year = minDate.year;
        }
        binding.wheelYear.setOnItemSelectedListener((picker, data, position) -> onYearPicked(picker, data, position));
    }

    public int getViewId() {
        return viewId;
    }

    /**
     * Null arguments fall back to the defaults from initMinDate and initMaxDate, which are reset
     * first so an earlier range is not kept.
     */
    public void setDateRange(Calendar minDate, Calendar maxDate) {
        initMinDate();
        initMaxDate();
        // Decides which end yields when the range is inverted: with no minimum given, the minimum
        // moves to the maximum; otherwise the maximum moves up to the minimum.
        boolean allowFutureEmpty = false;
        if (minDate == null) {
            // Here minDate and maxDate are the Calendar parameters, which shadow the fields
            // reached through this.
            minDate = toCalendar(this.minDate);
            allowFutureEmpty = true;
        }
        if (maxDate == null) {
            maxDate = toCalendar(this.maxDate);
        }
        if (minDate.getTimeInMillis() > maxDate.getTimeInMillis()) {
            if (allowFutureEmpty)
                minDate = maxDate;
            else
                maxDate = minDate;
        }
        this.minDate = toDateFields(minDate);
        this.maxDate = toDateFields(maxDate);
        if (this.selectedDate == null)
            initSelectedDate();
        // The selection is clamped into the new range by comparing milliseconds, so a date before
        // the minimum becomes the minimum.
        Calendar calendar = toCalendar(this.selectedDate);
        long timeInMillis = calendar.getTimeInMillis();
        if (timeInMillis < minDate.getTimeInMillis()) {
            calendar = minDate;
        } else if (timeInMillis > maxDate.getTimeInMillis()) {
            calendar = maxDate;
        }
        this.selectedDate = toDateFields(calendar);
        // The callback fires before the wheels are rebuilt.
        notifyChanged(); // fire callback
        if (binding != null) {
            // Year, then month, then day, because each wheel's range depends on the fields the one
            // before it may have reset.
            updateYearWheel();
            updateMonthWheel();
            updateDayWheel();
        }
    }


    public void setDatePickerCallback(DatePickerCallback callback) {
        this.callback = callback;
    }

    /**
     * Clamps the requested date into the current range before storing it, then reports it and
     * rebuilds the wheels in dependency order.
     */
    public void setSelectedDate(Calendar cal) {
        if (minDate == null)
            initMinDate();
        if (maxDate == null)
            initMaxDate();
        Calendar minimum = toCalendar(minDate);
        Calendar maximum = toCalendar(maxDate);
        long timeInMillis = cal.getTimeInMillis();
        if (timeInMillis < minimum.getTimeInMillis()) {
            cal = minimum;
        } else if (timeInMillis > maximum.getTimeInMillis()) {
            cal = maximum;
        }

        selectedDate = toDateFields(cal);
        notifyChanged();
        if (binding != null) {
            updateYearWheel();
            updateMonthWheel();
            updateDayWheel();
        }
    }

    /**
     * The stored title is also what updateViews applies.
     */
    public void setTitle(String text) {
        this.title = text;
        if (binding != null) {
            binding.textTitle.setText(text);
        }
    }


    public void setViewId(int viewId) {
        this.viewId = viewId;
    }

    /**
     * Mutable date parts: day of month, month 1 to 12, and full year; the constructor takes them
     * in day, month, year order.
     */
    private static class DateFields {
        int day;
        int month;
        int year;

        DateFields(int day, int month, int year) {
            this.day = day;
            this.month = month;
            this.year = year;
        }
    }
}
