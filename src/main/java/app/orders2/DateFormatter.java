/*
 * Converts date and time strings between fixed patterns with SimpleDateFormat. Each method builds
 * new formatter instances on every call, so no formatter is shared between threads. On a
 * ParseException, the string methods print it and return an empty string, and the two millisecond
 * parsers return 0. Parsing uses the default time zone and is lenient by default, so out-of-range
 * fields roll over instead of failing.
 */
package app.orders2;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateFormatter {

    /**
     * Turns yyyy-MM-dd text into MM/dd/yyyy; under lenient parsing a month of 13 rolls into
     * January of the next year.
     */
    public String convertIsoDateToUs(String dateStr) {
        try {
            SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
            SimpleDateFormat sdf2 = new SimpleDateFormat("MM/dd/yyyy", Locale.getDefault());
            Date date = sdf1.parse(dateStr);
            return sdf2.format(date);
        } catch (ParseException e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Parsing and formatting with the same pattern normalises the text: single-digit fields gain
     * leading zeros and out-of-range values roll over.
     */
    public String reformatUsDate(String dateStr) {
        try {
            SimpleDateFormat sdf1 = new SimpleDateFormat("MM/dd/yyyy", Locale.getDefault());
            SimpleDateFormat sdf2 = new SimpleDateFormat("MM/dd/yyyy", Locale.getDefault());
            Date date = sdf1.parse(dateStr);
            return sdf2.format(date);
        } catch (ParseException e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Keeps only the time, on a 12-hour clock with the marker and no space, so an input ending
     * 09:05 PM gives 09:05PM in an English locale.
     */
    public String formatUsDateTimeToTime(String dateStr) {
        try {
            // The server's AM/PM is English whatever the device's language.
            SimpleDateFormat sdf1 = new SimpleDateFormat("MM/dd/yyyy hh:mm a", Locale.US);
            SimpleDateFormat sdf2 = new SimpleDateFormat("hh:mma", Locale.getDefault());
            Date date = sdf1.parse(dateStr);
            return sdf2.format(date);
        } catch (ParseException e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Adds the space before the AM/PM marker that the input lacks, giving the shape
     * formatUsDateTimeToTime parses.
     */
    public String reformatDateTime(String dateTimeStr) {
        try {
            SimpleDateFormat sdf1 = new SimpleDateFormat("MM/dd/yyyy hh:mma", Locale.getDefault());
            SimpleDateFormat sdf2 = new SimpleDateFormat("MM/dd/yyyy hh:mm a", Locale.getDefault());
            Date date = sdf1.parse(dateTimeStr);
            return sdf2.format(date);
        } catch (ParseException e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Keeps only the date. The seconds field is required, and trailing text such as a fraction or
     * zone suffix is ignored because parse(String) need not consume the whole string.
     */
    public String convertIsoDateTimeToUsDate(String dateStr) {
        try {
            SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault());
            SimpleDateFormat sdf2 = new SimpleDateFormat("MM/dd/yyyy", Locale.getDefault());
            Date date = sdf1.parse(dateStr);
            return sdf2.format(date);
        } catch (ParseException e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Only this method catches every Exception, so any formatting failure yields an empty string.
     */
    public String formatTime(Date time) {
        try {
            SimpleDateFormat sdf2 = new SimpleDateFormat("hh:mma", Locale.getDefault());
            return sdf2.format(time);
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Expects the literal ' PT:' between date and time, with no space before the marker, and
     * returns epoch milliseconds.
     */
    public long parsePtTimestamp(String dateTimeStr) {
        try {
            SimpleDateFormat sdf1 = new SimpleDateFormat("MM/dd/yyyy' PT:'hh:mma", Locale.getDefault());
            Date date = sdf1.parse(dateTimeStr);
            return date.getTime();
        } catch (ParseException e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * The pattern is used as given; an invalid one makes the constructor throw
     * IllegalArgumentException, which is not caught here.
     */
    public long parseDateWithPattern(String dateTimeStr, String pattern) {
        try {
            SimpleDateFormat sdf1 = new SimpleDateFormat(pattern, Locale.getDefault());
            Date date = sdf1.parse(dateTimeStr);
            return date.getTime();
        } catch (ParseException e) {
            e.printStackTrace();
            return 0;
        }
    }
}
