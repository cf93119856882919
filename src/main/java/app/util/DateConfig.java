package app.util;

import java.util.TimeZone;

/**
 * Shared mutable date settings that CalendarUtils reads on each call.
 */
public class DateConfig {
    public static String zoneId = null;
    public static long offsetMillis = 0;
    public static TimeZone timeZone = TimeZone.getDefault();
}
