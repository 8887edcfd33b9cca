/*
 * Converts between epoch milliseconds and text through a SimpleDateFormat the caller supplies, so
 * the pattern and locale are the caller's choice.
 */
package app.common.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public final class TimeUtils {

    private TimeUtils() {
    }

    public static String formatTime(Long millis, SimpleDateFormat format) {
        // millis is unboxed, so a null Long throws a NullPointerException; callers check for null
        // first.
        return format.format(new Date(millis));
    }

    /** The time that text gives in format, in milliseconds; -1 when it does not parse. */
    public static long parseTime(String text, SimpleDateFormat format) {
        try {
            return format.parse(text).getTime();
        } catch (ParseException e) {
            return -1;
        }
    }
}
