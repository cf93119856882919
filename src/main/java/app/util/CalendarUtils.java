/*
 * Computes times in DateConfig's time zone. startOfDayMillis returns today's midnight shifted by
 * DateConfig.offsetMillis, reading both settings on every call.
 */
package app.util;

import java.util.Calendar;

import static java.util.Calendar.DAY_OF_YEAR;
import static java.util.Calendar.HOUR;
import static java.util.Calendar.HOUR_OF_DAY;
import static java.util.Calendar.MILLISECOND;
import static java.util.Calendar.MINUTE;
import static java.util.Calendar.SECOND;
import static java.util.Calendar.YEAR;
import static app.util.DateConfig.offsetMillis;
import static app.util.DateConfig.timeZone;

public class CalendarUtils {
    private CalendarUtils() { throw new AssertionError("No Instances"); }

    public static Calendar now() {
        return Calendar.getInstance(timeZone);
    }

    public static long startOfDayMillis() {
        Calendar c = now();
        c.set(HOUR, 0);
        c.set(HOUR_OF_DAY,  0);
        c.set(MINUTE,  0);
        c.set(SECOND,  0);
        c.set(MILLISECOND,  0);
        int dayOfYear = c.get(DAY_OF_YEAR);
        int year = c.get(YEAR);

        // With an offset of minus two hours, midnight on Jan 5 becomes 22:00 Jan 4. The
        // day-of-year drop triggers the added 24 hours, giving 22:00 Jan 5.
        c.setTimeInMillis(c.getTimeInMillis() + offsetMillis);
        //if the offset moved the time back into the previous day, move forward one day
        if (year > c.get(YEAR) || dayOfYear > c.get(DAY_OF_YEAR)) {
            c.setTimeInMillis(c.getTimeInMillis() + (24 * 60 * 60 * 1000));
        }
        return c.getTimeInMillis();
    }
}
