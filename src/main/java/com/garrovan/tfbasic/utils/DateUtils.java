/*
 * Formats millisecond timestamps either as long Portuguese dates or as dd-MM-yyyy strings, parses
 * the short form back to milliseconds, and gives today's local midnight.
 */
package com.garrovan.tfbasic.utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DateUtils {

    private static final SimpleDateFormat DATE_FORMAT = new SimpleDateFormat("dd 'de' MMMM 'de' yyyy", new Locale(Constants.LOCALE_LNG_STRING));
    public static final SimpleDateFormat DATE_FORMAT_2 = new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH);

    private DateUtils() {
        throw new AssertionError("No Instances");
    }

    public static String dateFormat(long millis) {
        return DATE_FORMAT.format(new Date(millis));
    }

    public static String dateFormat2(long millis) {
        return DATE_FORMAT_2.format(new Date(millis));
    }

    public static long getDateFormat2InMillis(String dateString) {
        // Stays 0 when parsing fails. For example, "31/12/2020" throws at the slash and null
        // throws too, so a result of 0 marks both failure and the epoch.
        long millis = 0;
        try {
            Date date  = DATE_FORMAT_2.parse(dateString);
            millis = date.getTime();
        } catch (Exception e) {
        }

        return millis;
    }

    public static long getTodayMillis() {
        Calendar cal = Calendar.getInstance();
        int year = cal.get(Calendar.YEAR);
        int month = cal.get(Calendar.MONTH);
        int day = cal.get(Calendar.DAY_OF_MONTH);

        // Zeroing first also clears milliseconds, which set() leaves alone. At 14:05:30.250 the
        // result is today at 00:00:00.000 in the default time zone.
        cal.setTimeInMillis(0);
        cal.set(year, month, day, 0, 0, 0);
        return cal.getTimeInMillis();
    }
}
