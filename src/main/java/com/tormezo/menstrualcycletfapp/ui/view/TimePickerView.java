/*
 * Shows two wheel pickers, hours 0 to 23 and minutes 0 to 59, and keeps the chosen time in a
 * TimeValue. The constructor inflates the layout and fills both wheels from
 * DateFormats.newCalendar(), or from a time already set. The item at position p reads p, so a
 * selected position is stored directly as the hour or minute. Each wheel change or setTime call
 * reports the pair to the TimeCallback.
 */
package com.tormezo.menstrualcycletfapp.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.aigestudio.wheelpicker.WheelPicker;

import app.formatting.DateFormats;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import app.databinding.TimePickerBinding;

/**
 * Time wheel picker
 */
public class TimePickerView extends LinearLayout {

    private class TimeValue {
        int hour;
        int minute;

        public TimeValue(int hour, int minute) {
            this.hour = hour;
            this.minute = minute;
        }
    }

    public interface TimeCallback {
        void onTimeChanged(int h, int m);
    }

    private TimePickerBinding binding;

    private TimeValue time;
    private TimeCallback callback;

    public TimePickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setup();
    }

    /**
     * Replaces any existing children with the inflated layout stretched to full width. time is
     * initialized only while still null, so a time set earlier survives.
     */
    private void setup() {
        removeAllViews();
        binding = TimePickerBinding.inflate(LayoutInflater.from(getContext()));
        addView(binding.getRoot());
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        binding.getRoot().setLayoutParams(layoutParams);
        if (time == null) {
            initTime();
        }
        setupHours();
        setupMinutes();
    }

    /**
     * Position equals the hour because the wheel data is 0 to 23 in order; for example, position
     * 14 stores hour 14.
     */
    private void onHourSelected(WheelPicker wheelPicker, Object o, int position) {
        time.hour = position;
        notifyCallback();
    }

    private void onMinuteSelected(WheelPicker wheelPicker, Object o, int position) {
        time.minute = position;
        notifyCallback();
    }

    private void notifyCallback() {
        if (callback != null) {
            callback.onTimeChanged(time.hour, time.minute);
        }
    }

    private void initTime() {
        Calendar calendar = DateFormats.newCalendar();
        time = new TimeValue(calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE));
    }

    /**
     * The listener is detached while data and selection are replaced and reattached at the end, so
     * rebuilding the wheel does not pass through onHourSelected.
     */
    private void setupHours() {
        binding.hourPicker.setOnItemSelectedListener(null);
        List<String> hours = new ArrayList<>();
        int indexToSelect = -1;
        for (int i = 0; i <= 23; i++) {
            hours.add(String.valueOf(i));
            if (time.hour == i) {
                indexToSelect = hours.size() - 1;
            }
        }
        binding.hourPicker.setData(hours);
        if (indexToSelect >= 0) {
            binding.hourPicker.setSelectedItemPosition(indexToSelect);
        } else if (!hours.isEmpty()) {
            binding.hourPicker.setSelectedItemPosition(0);
            time.hour = 1;
            notifyCallback();
        }
        binding.hourPicker.setOnItemSelectedListener((picker, itemView, selectedIndex) -> onHourSelected(picker, itemView, selectedIndex));
    }

    private void setupMinutes() {
        binding.minutePicker.setOnItemSelectedListener(null);
        List<String> minutes = new ArrayList<>();
        int indexToSelect = -1;
        for (int i = 0; i <= 59; i++) {
            minutes.add(String.valueOf(i));
            if (time.minute == i) {
                indexToSelect = minutes.size() - 1;
            }
        }
        binding.minutePicker.setData(minutes);
        if (indexToSelect >= 0) {
            binding.minutePicker.setSelectedItemPosition(indexToSelect);
        } else if (!minutes.isEmpty()) {
            binding.minutePicker.setSelectedItemPosition(0);
            time.minute = 0;
            notifyCallback();
        }
        binding.minutePicker.setOnItemSelectedListener((picker, itemView, selectedIndex) -> onMinuteSelected(picker, itemView, selectedIndex));
    }

    /**
     * Sets the time shown by this view
     */
    public void setTime(int hour, int minute) {
        // Values are stored without range checks, and out-of-range ones are replaced by the wheel
        // fallbacks. The callback fires at the end even when the time is unchanged, so one call
        // can notify more than once when a fallback also fires.
        if (time == null) {
            initTime();
        }
        time.hour = hour;
        time.minute = minute;

        if (binding != null) {
            setupHours();
            setupMinutes();
            notifyCallback();
        }
    }

    /**
     * Sets callback which informs hour and minute of Time Picker View
     */
    public void setTimePickerCallback(TimeCallback pickerCallback) {
        this.callback = pickerCallback;
    }
}
