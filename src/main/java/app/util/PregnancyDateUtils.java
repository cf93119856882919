/*
 * Converts a pregnancy start time into a due date and day and week counts, measured against
 * CalendarUtils' start of today.
 */
package app.util;

import static app.util.CalendarUtils.startOfDayMillis;

public class PregnancyDateUtils {
    private final static int DAYS_IN_WEEK = 7;
    private final static int DAYS_OF_PREGNANCY = 280; //40 weeks
    private final static long MILLISECONDS_IN_DAY = 24L * 60L * 60L * 1000L;

    public static long dueDateMillis(long startDateMillis) {
        long today = startOfDayMillis();
        // 280 days minus one: a start at midnight Jan 1 of a non-leap year gives Oct 7. A due date
        // already past is clamped to today.
        long due = (startDateMillis + ((long)DAYS_OF_PREGNANCY * MILLISECONDS_IN_DAY)) - MILLISECONDS_IN_DAY;
        if (due >= today) {
            return due;
        }
        return today;
    }

    public static int daysSince(long startDateMillis) {
        return daysBetween(startDateMillis, startOfDayMillis());
    }

    private static int daysBetween(long startDateMillis, long endDateMillis) {
        // A start of zero or below is treated as unset and returns -1; division truncates, so 36
        // hours counts as 1 day.
        if (startDateMillis <= 0) {
            return -1;
        }

        return (int)((endDateMillis - startDateMillis)/MILLISECONDS_IN_DAY);
    }

    public static int weeksSince(long startDateMillis) {
        return weeksBetween(startDateMillis, startOfDayMillis());
    }

    public static int weeksBetween(long startDateMillis, long endDateMillis) {
        int day = daysBetween(startDateMillis, endDateMillis);
        if (day < 0) {
            return 0;
        }
        day += 1;
        // Days are made 1-based first: day 0 and day 6 are week 1, and day 7 gives 8/7 rounded up,
        // week 2.
        return (int)Math.ceil(day/(float)DAYS_IN_WEEK);
    }

    public static int dayOfCurrentWeek(long startDateMillis) {
        return dayOfWeekBetween(startDateMillis, startOfDayMillis());
    }

    public static int dayOfWeekBetween(long startDateMillis, long endDateMillis) {
        int day = daysBetween(startDateMillis, endDateMillis);
        if (day < 0) {
            return 0;
        }
        // Gives 1 to 7; day 7 wraps back to 1.
        return day%DAYS_IN_WEEK + 1;
    }
}
