/*
 * Single-method listener through which a picker hands over a Calendar.
 */
package com.tormezo.menstrualcycletfapp.ui;

import java.util.Calendar;

/**
 * Told the date a date picker shows whenever it changes.
 */
public interface DatePickerCallback {

    void onDateSelected(Calendar date);
}
