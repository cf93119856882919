// Stand-in for DateTimePicker (com.github.k0shk0sh:DateTimePicker, JitPack only, not served by any
// registry): the options of a DatePickerFragmentDialog (initial date, limits, theme).
package com.fastaccess.datetimepicker;

import java.io.Serializable;

/** Options of a date picker dialog; 0 means "not set" for the dates and the theme. */
public class DateTimeBuilder implements Serializable {
    private static final long serialVersionUID = 1L;

    private long selectedDate;
    private long minDate;
    private long maxDate;
    private int themeResId;

    public static DateTimeBuilder newInstance() {
        return new DateTimeBuilder();
    }

    /** Date shown first, epoch milliseconds; today when not set. */
    public DateTimeBuilder withSelectedDate(long selectedDate) {
        this.selectedDate = selectedDate;
        return this;
    }

    /** Earliest date the user can pick, epoch milliseconds. */
    public DateTimeBuilder withMinDate(long minDate) {
        this.minDate = minDate;
        return this;
    }

    /** Latest date the user can pick, epoch milliseconds. */
    public DateTimeBuilder withMaxDate(long maxDate) {
        this.maxDate = maxDate;
        return this;
    }

    /** Style resource of the dialog. */
    public DateTimeBuilder withTheme(int themeResId) {
        this.themeResId = themeResId;
        return this;
    }

    public long getSelectedDate() {
        return selectedDate;
    }

    public long getMinDate() {
        return minDate;
    }

    public long getMaxDate() {
        return maxDate;
    }

    public int getThemeResId() {
        return themeResId;
    }
}
