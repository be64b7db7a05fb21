package com.telrotro.smartheating.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Date formatting for the time screens; callers split the results on ":" or "-" and parse the
 * parts as numbers.
 */
public class DateUtils {

    /**
     * "HH:mm"
     */
    public static String getTimeHM(Date date) {
        // Locale.US keeps ASCII digits, so callers can parse the parts on any device locale. A new
        // formatter is built on each call because SimpleDateFormat is not thread-safe.
        return new SimpleDateFormat("HH:mm", Locale.US).format(date);
    }

    /**
     * "HH:mm:ss"
     */
    public static String getTimeHMS(Date date) {
        return new SimpleDateFormat("HH:mm:ss", Locale.US).format(date);
    }

    /**
     * "yyyy-MM-dd"
     */
    public static String getTimeYMD(Date date) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(date);
    }
}
