/*
 * Formats epoch milliseconds into display strings using shared static SimpleDateFormat fields
 * built for the app locale. It also shifts Calendar values by the offsets held in AppConstants.
 * reloadFormats rebuilds those fields; until it runs, output keeps the locale read at class load
 * or at the last reload. The offset helpers change and return the Calendar they are given, and
 * each repeats the same check that pulls a shifted time back onto its original day. Relative-day
 * text compares year and day-of-year against calendars one day either side of now.
 */
package app.formatting;

import android.content.Context;

import com.tormezo.menstrualcycletfapp.data.model.Time;
import com.tormezo.trocandofraldas.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * Centralized date/time formatting helpers.
 * Provides a set of static SimpleDateFormat instances and utility methods.
 */
public class DateFormats {

    private DateFormats() { throw new AssertionError("No Instances"); }

    // --- Date format patterns ---
    public static SimpleDateFormat dotDateFormat = new SimpleDateFormat("dd.MM.yyyy", AppConstants.currentLocale());
    public static SimpleDateFormat slashDateFormat = new SimpleDateFormat("dd/MM/yyyy", AppConstants.currentLocale());
    public static SimpleDateFormat shortMonthFormat = new SimpleDateFormat("dd MMM", AppConstants.currentLocale());
    public static SimpleDateFormat longDayMonthFormat = new SimpleDateFormat("d 'de' MMMM", AppConstants.currentLocale());
    public static SimpleDateFormat dayMonthFormat =  new SimpleDateFormat("d. MMMM", AppConstants.currentLocale());
    public static SimpleDateFormat monthDayFormat =  new SimpleDateFormat("MMMM dd", AppConstants.currentLocale());
    public static SimpleDateFormat yearFormat = new SimpleDateFormat("yyyy", AppConstants.currentLocale());
    public static SimpleDateFormat dayOfMonthFormat = new SimpleDateFormat("dd", AppConstants.currentLocale());
    public static SimpleDateFormat dayFormat = new SimpleDateFormat("d", AppConstants.currentLocale());
    /**
     * Assigned in the static block below rather than inline. reloadFormats replaces these together
     * with the inline fields.
     */
    public static SimpleDateFormat monthNameFormat;
    public static SimpleDateFormat weekdayFormat;
    public static SimpleDateFormat hourMinuteFormat;

    static {
        new SimpleDateFormat("MM", AppConstants.currentLocale());
        monthNameFormat =  new SimpleDateFormat("MMMM", AppConstants.currentLocale());
        weekdayFormat = new SimpleDateFormat("EEE", AppConstants.currentLocale());
        new SimpleDateFormat("E", AppConstants.currentLocale());
        hourMinuteFormat = new SimpleDateFormat("HH:mm", AppConstants.currentLocale());
        new SimpleDateFormat("hh:mm:ss a, dd MMM, yyyy", AppConstants.currentLocale());
    }

    /**
     * Format a date as short weekday ("Mon") plus the dotted date ("27.09.2025").
     */
    public static String formatWeekdayDate(long timeMillis, int numChars) {
        // numChars trims the localized short weekday before it is capitalized. With 'Sat' and
        // numChars 2 this gives 'Sa', followed by ', ' and the dotted day.month.year.
        String weekdayShort = formatWeekdayShort(timeMillis, numChars);
        String dateString = dotDateFormat.format(new Date(timeMillis));
        return (weekdayShort + ", " + dateString);
    }

    /** Format year only. */
    public static String formatYear(long timeMillis) {
        return yearFormat.format(new Date(timeMillis));
    }

    /**
     * Changes and returns the same Time; null passes straight through. Hour and minute are placed
     * on today's calendar, then shifted back by utcOffset through adjustCalendarOffset. For
     * example, 10:30 with a utcOffset of 3 600 000 ms becomes 09:30.
     */
    public static Time normalizeTime(Time time) {
        if (time == null) {
            return null;
        }
        Calendar calendar = newCalendar();
        calendar.set(Calendar.HOUR_OF_DAY, time.getHour());
        calendar.set(Calendar.MINUTE, time.getMinute());
        Calendar normalized = adjustCalendarOffset(calendar);
        time.setHour(normalized.get(Calendar.HOUR_OF_DAY));
        time.setMinute(normalized.get(Calendar.MINUTE));
        return time;
    }

    /**
     * Zeroes seconds and milliseconds, then subtracts utcOffset in place. If that lands in an
     * earlier year or a smaller day-of-year, one day (86 400 000 ms) is added back, so the clock
     * time moves but the date does not. Example: 00:30 with utcOffset 3 600 000 ms becomes 23:30
     * of the previous day, then 23:30 of the original day. A null calendar is returned unchanged.
     */
    public static Calendar adjustCalendarOffset(Calendar calendar) {
        if (calendar == null) {
            return calendar;
        }
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        int originalDayOfYear = calendar.get(Calendar.DAY_OF_YEAR);
        int originalYear = calendar.get(Calendar.YEAR);
        calendar.setTimeInMillis(calendar.getTimeInMillis() - AppConstants.utcOffset);
        if (originalYear > calendar.get(Calendar.YEAR) || originalDayOfYear > calendar.get(Calendar.DAY_OF_YEAR)) {
            calendar.setTimeInMillis(calendar.getTimeInMillis() + 86400000L);
        }
        return calendar;
    }


    /** Applies adjustCalendarOffset and then adds the forward offset. */
    public static Calendar adjustCalendarForwardOffset(Calendar calendar) {
        // Adds dstOffset after the utcOffset step, using the same rollback test. The argument is
        // changed in place. A null argument throws here, because adjustCalendarOffset returns the
        // null and the next line reads from it.
        Calendar adjustedCalendar = adjustCalendarOffset(calendar);
        int originalDayOfYear = adjustedCalendar.get(Calendar.DAY_OF_YEAR);
        int originalYear = adjustedCalendar.get(Calendar.YEAR);
        adjustedCalendar.setTimeInMillis(adjustedCalendar.getTimeInMillis() + AppConstants.dstOffset);
        if (originalYear > adjustedCalendar.get(Calendar.YEAR) || originalDayOfYear > adjustedCalendar.get(Calendar.DAY_OF_YEAR)) {
            adjustedCalendar.setTimeInMillis(adjustedCalendar.getTimeInMillis() + 86400000L);
        }
        return adjustedCalendar;
    }

    /** Format local date (selects slashed pattern for Spanish, dotted otherwise). */
    public static String formatLocalDate(long timeMillis) {
        // The language preference is read on every call: es_AR, es_MX or any code starting with es
        // selects 'dd/MM/yyyy', and anything else selects 'dd.MM.yyyy'.
        return AppConstants.currentLocale().getLanguage().startsWith("es") ? slashDateFormat.format(new Date(timeMillis)) : dotDateFormat.format(new Date(timeMillis));
    }

    /**
     * Makes the same choice from a caller-supplied code. A null code throws NullPointerException
     * at startsWith.
     */
    public static String formatDateForLanguage(long timeMillis, String languageCode) {
        if (languageCode.startsWith("es")) {
            return slashDateFormat.format(new Date(timeMillis));
        }
        return dotDateFormat.format(new Date(timeMillis));
    }

    public static String formatShortDate(long timeMillis) {
        return shortMonthFormat.format(new Date(timeMillis));
    }

    public static String formatMonthDay(long timeMillis) {
        return monthDayFormat.format(new Date(timeMillis));
    }

    /** Format the provided date and append year if it is not the current year. */
    public static String formatDateWithYear(long timeMillis, SimpleDateFormat format) {
        // Years are compared in AppConstants.defaultTimeZone. For the current year only the given
        // format is used; otherwise a space and the four-digit year are appended.
        Calendar currentCalendar = newCalendar();
        Calendar targetCalendar = newCalendar();
        targetCalendar.setTimeInMillis(timeMillis);
        String formatted = format.format(new Date(timeMillis));
        if (targetCalendar.get(Calendar.YEAR) != currentCalendar.get(Calendar.YEAR)) {
            formatted = formatted + " " + formatYear(timeMillis);
        }
        return formatted;
    }

    /** Create a Calendar instance with the default time zone. */
    public static Calendar newCalendar() {
        return Calendar.getInstance(AppConstants.defaultTimeZone);
    }

    /** Get current time represented as epoch millis with offset adjustments. */
    public static long getAdjustedNowMillis() {
        // Gives now minus utcOffset plus dstOffset, truncated to whole minutes, with each step
        // pulled back onto its original day.
        return adjustCalendarForwardOffset(newCalendar()).getTimeInMillis();
    }

    /** Return current hour:minute string with offset adjustment. */
    public static String getAdjustedTimeString() {
        Calendar adjusted = adjustCalendarForwardOffset(newCalendar());
        // Fields are not zero-padded, so 9:05 comes out as '9:5'.
        return adjusted.get(Calendar.HOUR_OF_DAY) + ":" + adjusted.get(Calendar.MINUTE);
    }

    /** Return current time in hour:minute string without adjustments. */
    public static String getCurrentTimeString() {
        Calendar calendar = newCalendar();
        return calendar.get(Calendar.HOUR_OF_DAY) + ":" + calendar.get(Calendar.MINUTE);
    }

    /** Convenience to get current time in millis. */
    public static long currentTimeMillis() {
        return System.currentTimeMillis();
    }

    /** Normalized current time string using normalizeTime util. */
    public static String getNowTimeString() {
        Calendar cal = newCalendar();
        // Shifts by utcOffset only, unlike getAdjustedTimeString, which also adds dstOffset.
        // Padding is left to Time's string getters.
        Time t = normalizeTime(new Time(cal.get(Calendar.HOUR_OF_DAY), cal.get(Calendar.MINUTE)));
        return t.getHourString() + ":" + t.getMinuteString();
    }

    /** Resets the calendar to 00:00 and returns its epoch millis with the offset added. */
    public static long getStartOfDayMillis(Calendar calendar) {
        // HOUR and HOUR_OF_DAY are both cleared so the time reads 00:00 whether the calendar was
        // last set in 12- or 24-hour form. The caller's calendar is modified.
        calendar.set(Calendar.HOUR, 0);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        // Here utcOffset is added, while the rollback still reacts only to a move into an earlier
        // day. With utcOffset -3 600 000 ms, 00:00 becomes 23:00 of the previous day, and then
        // 23:00 of the original day.
        int originalDayOfYear = calendar.get(Calendar.DAY_OF_YEAR);
        int originalYear = calendar.get(Calendar.YEAR);
        calendar.setTimeInMillis(calendar.getTimeInMillis() + AppConstants.utcOffset);
        if (originalYear > calendar.get(Calendar.YEAR) || originalDayOfYear > calendar.get(Calendar.DAY_OF_YEAR)) {
            calendar.setTimeInMillis(calendar.getTimeInMillis() + 86400000L);
        }
        return calendar.getTimeInMillis();
    }

    /** Returns start-of-day millis for today (default time zone). */
    public static long getTodayStartMillis() {
        return getStartOfDayMillis(newCalendar());
    }

    /** Returns today's start-of-day millis passed through adjustCalendarForwardOffset. */
    public static long getNextDayStartMillis() {
        Calendar todayCalendar = newCalendar();
        // Example with utcOffset 3 600 000 ms and dstOffset 0. getTodayStartMillis gives 01:00,
        // adjustCalendarOffset takes that back to 00:00, so the result is today's local midnight.
        todayCalendar.setTimeInMillis(getTodayStartMillis());
        return adjustCalendarForwardOffset(todayCalendar).getTimeInMillis();
    }

    /**
     * Compares year and day-of-year with now and with now ± 86 400 000 ms, and returns the
     * localized today, yesterday or tomorrow string. Any other day falls back to the capitalized
     * weekday cut to maxPrefixLength.
     */
    private static String formatRelativeDay(Context context, long timeMillis, int maxPrefixLength) {
        Calendar currentCalendar = newCalendar();
        Calendar yesterdayCalendar = newCalendar();
        yesterdayCalendar.setTimeInMillis(currentCalendar.getTimeInMillis() - 86400000L);
        Calendar tomorrowCalendar = newCalendar();
        tomorrowCalendar.setTimeInMillis(currentCalendar.getTimeInMillis() + 86400000L);
        Calendar targetCalendar = newCalendar();
        targetCalendar.setTimeInMillis(timeMillis);

        if (targetCalendar.get(Calendar.YEAR) == currentCalendar.get(Calendar.YEAR) && targetCalendar.get(Calendar.DAY_OF_YEAR) == currentCalendar.get(Calendar.DAY_OF_YEAR)) {
            return context.getString(R.string.today);
        }
        if (targetCalendar.get(Calendar.YEAR) == yesterdayCalendar.get(Calendar.YEAR) && targetCalendar.get(Calendar.DAY_OF_YEAR) == yesterdayCalendar.get(Calendar.DAY_OF_YEAR)) {
            return context.getString(R.string.yesterday);
        }
        if (targetCalendar.get(Calendar.YEAR) == tomorrowCalendar.get(Calendar.YEAR) && targetCalendar.get(Calendar.DAY_OF_YEAR) == tomorrowCalendar.get(Calendar.DAY_OF_YEAR)) {
            return context.getString(R.string.tomorrow);
        }
        return formatWeekdayShort(timeMillis, maxPrefixLength);
    }

    /**
     * substring throws when maxPrefixLength is larger than the name or negative, and then the full
     * name is kept, so 'Sat' with 5 stays 'Sat'. A lowercase name such as 'mon' cut to 2 becomes
     * 'Mo'. A maxPrefixLength of 0 leaves an empty string, and the capitalizing step then throws.
     */
    private static String formatWeekdayShort(long timeMillis, int maxPrefixLength) {
        String result;
        try {
            result = weekdayFormat.format(new Date(timeMillis)).substring(0, maxPrefixLength);
        } catch (IndexOutOfBoundsException e) {
            result = weekdayFormat.format(new Date(timeMillis));
        }
        return result.substring(0, 1).toUpperCase() + result.substring(1);
    }

    /** Returns full month name (e.g., January, febrero). */
    public static String formatMonthName(long timeMillis) {
        return monthNameFormat.format(new Date(timeMillis));
    }

    /** Reload all SimpleDateFormat instances for the current locale. */
    public static void reloadFormats() {
        // Each field is rebuilt with its own currentLocale() call. Formatting methods use the new
        // instances on their next call.
        dotDateFormat = new SimpleDateFormat("dd.MM.yyyy", AppConstants.currentLocale());
        slashDateFormat = new SimpleDateFormat("dd/MM/yyyy", AppConstants.currentLocale());
        shortMonthFormat = new SimpleDateFormat("dd MMM", AppConstants.currentLocale());
        longDayMonthFormat = new SimpleDateFormat("d 'de' MMMM", AppConstants.currentLocale());
        dayMonthFormat =  new SimpleDateFormat("d. MMMM", AppConstants.currentLocale());
        monthDayFormat =  new SimpleDateFormat("MMMM dd", AppConstants.currentLocale());
        yearFormat = new SimpleDateFormat("yyyy", AppConstants.currentLocale());
        dayOfMonthFormat = new SimpleDateFormat("dd", AppConstants.currentLocale());
        dayFormat = new SimpleDateFormat("d", AppConstants.currentLocale());
        new SimpleDateFormat("MM", AppConstants.currentLocale());
        monthNameFormat =  new SimpleDateFormat("MMMM", AppConstants.currentLocale());
        weekdayFormat = new SimpleDateFormat("EEE", AppConstants.currentLocale());
        new SimpleDateFormat("E", AppConstants.currentLocale());
        hourMinuteFormat = new SimpleDateFormat("HH:mm", AppConstants.currentLocale());
        new SimpleDateFormat("hh:mm:ss a, dd MMM, yyyy", AppConstants.currentLocale());
    }

    /**
     * Same result as formatDateWithYear with shortMonthFormat ('dd MMM').
     */
    public static String formatDateWithYearIfNeeded(long timeMillis) {
        Calendar currentCalendar = newCalendar();
        Calendar targetCalendar = newCalendar();
        targetCalendar.setTimeInMillis(timeMillis);
        String formatted = formatShortDate(timeMillis);
        if (targetCalendar.get(Calendar.YEAR) != currentCalendar.get(Calendar.YEAR)) {
            formatted = formatted + " " + formatYear(timeMillis);
        }
        return formatted;
    }

    /** Get formatted day of month string (padded 2-digit, locale-specific). */
    public static String formatDayOfMonth(long timeMillis) {
        return dayOfMonthFormat.format(new Date(timeMillis));
    }

    public static String formatDay(long timeMillis) {
        return dayFormat.format(new Date(timeMillis));
    }

    public static String formatTime(long timeMillis) {
        // 24-hour clock, zero-padded, for example 09:05.
        return hourMinuteFormat.format(new Date(timeMillis));
    }

    /** Format relative day (today/yesterday/tomorrow or short weekday) followed by the dotted date. */
    public static String formatRelativeDateWithDate(Context context, long timeMillis, int len) {
        // len is used only when the day is not today, yesterday or tomorrow, as the weekday prefix
        // length.
        return (formatRelativeDay(context, timeMillis, len) + ", " + dotDateFormat.format(new Date(timeMillis)));
    }
}
