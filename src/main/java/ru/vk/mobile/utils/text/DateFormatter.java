/*
 * Static helpers that format and parse dates with fixed SimpleDateFormat patterns. Each helper
 * builds a new formatter and passes it to formatDate or parseDate. formatDate returns "" for a
 * null date and applies the named time zone, or the device default when none is given. parseDate
 * applies an optional zone and returns null after logging on a ParseException. formatHumanDate
 * labels dates from today or yesterday, using a static Calendar that isEqualDate also overwrites.
 */
package ru.vk.mobile.utils.text;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import ru.vk.mobile.utils.core.Logger;

public class DateFormatter {

    /**
     * Shared mutable state: formatHumanDate and isEqualDate both overwrite its time and read it
     * back immediately after.
     */
    private static final Calendar CALENDAR = Calendar.getInstance();

    public static String formatDate(Date date, String timeZoneName, SimpleDateFormat dateFormat) {
        if (date == null) {
            return "";
        }

        // A null or empty name falls back to the device's default zone; TimeZone.getTimeZone
        // returns GMT for an ID it does not recognise.
        if (!TextUtils.isEmpty(timeZoneName)) {
            dateFormat.setTimeZone(TimeZone.getTimeZone(timeZoneName));
        } else {
            dateFormat.setTimeZone(TimeZone.getDefault());
        }

        return dateFormat.format(date);
    }

    public static String formatLocalDate(Date date) {
        // The local and human-readable formats use the default locale, so month names are
        // localised; the ISO formats below use Locale.US for stable ASCII output.
        return formatDate(date, null, new SimpleDateFormat("dd.MM.yyyy", Locale.getDefault()));
    }

    public static String formatDateWithShortMonthNameAndYear(Date date, String timeZoneName) {
        // LLL is the stand-alone abbreviated month name, which differs from MMM in some languages.
        return formatDate(date, timeZoneName, new SimpleDateFormat("dd LLL yyyy", Locale.getDefault()));
    }

    public static String formatDateWithFullMonthNameAndYear(Date date, String timeZoneName) {
        return formatDate(date, timeZoneName, new SimpleDateFormat("dd MMMM yyyy", Locale.getDefault()));
    }

    public static String formatDateWithFullMonthName(Date date, String timeZoneName) {
        // A single d prints the day without a leading zero.
        return formatDate(date, timeZoneName, new SimpleDateFormat("d MMMM", Locale.getDefault()));
    }

    public static String formatDateWithFullMonthNameAndTime(Date date, String timeZoneName) {
        return formatDate(date, timeZoneName, new SimpleDateFormat("dd MMMM HH:mm", Locale.getDefault()));
    }

    public static String formatDateWithFullMonthNameYearAndTime(Date date, String timeZoneName) {
        return formatDate(date, timeZoneName, new SimpleDateFormat("dd MMMM yyyy, HH:mm", Locale.getDefault()));
    }

    public static String formatDateOnlyTime(Date date, String timeZoneName) {
        return formatDate(date, timeZoneName, new SimpleDateFormat("HH:mm", Locale.getDefault()));
    }

    public static String formatISO8601Date(Date date) {
        return formatDate(date, null, new SimpleDateFormat("yyyy-MM-dd", Locale.US));
    }

    public static String formatISO8601DateTime(Date date) {
        return formatDate(date, null, new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US));
    }

    public static Date parseISO8601Date(String value) {
        // Parses in the default zone, matching what formatISO8601DateTime produces.
        return parseDate(value, null, new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()));
    }

    public static Date parseISO8601DateFull(String dateStr) {
        // 'Z' is a quoted literal and is not read as a zone, so UTC is forced to interpret the
        // fields.
        return parseDate(
                dateStr, TimeZone.getTimeZone("UTC"), new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.getDefault())
        );
    }

    public static Date parseISO8601DateFull2(String dateStr) {
        // Same as parseISO8601DateFull but without milliseconds; formatISO8601DateUTC writes this
        // exact form.
        return parseDate(dateStr, TimeZone.getTimeZone("UTC"), new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.getDefault()));
    }

    public static String formatISO8601DateUTC(Date date) {
        return formatDate(date, "UTC", new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US));
    }

    public static String formatISO8601DateTimeNoSeconds(Date date) {
        return formatDate(date, null, new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US));
    }

    public static Date parseISO8601DateNoSeconds(String value) {
        return parseDate(value, null, new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()));
    }

    public static Date parseISO8601DateWithoutTime(String value) {
        return parseDate(value, null, new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()));
    }

    public static Date parseLocaleDateFullTime(String value) {
        return parseDate(value, null, new SimpleDateFormat("dd.MM.yyyy HH:mm:ss", Locale.getDefault()));
    }

    public static Date parseLocaleDate(String value) {
        return parseDate(value, null, new SimpleDateFormat("dd.MM.yyyy HH:mm", Locale.getDefault()));
    }

    public static Date parseLocaleDateWithoutTime(String value) {
        return parseDate(value, null, new SimpleDateFormat("dd.MM.yyyy", Locale.getDefault()));
    }

    public static Date parseLocaleDateMonthAndYear(String value) {
        return parseDate(value, null, new SimpleDateFormat("MM.yyyy", Locale.getDefault()));
    }

    /**
     * Only ParseException is caught; on that failure the value is logged and null is returned.
     */
    private static Date parseDate(String value, TimeZone timeZone, SimpleDateFormat sdf) {
        Date date = null;
        try {
            if (timeZone != null) {
                sdf.setTimeZone(timeZone);
            }
            date = sdf.parse(value);
        } catch (ParseException e) {
            Logger.e("Unparselable date " + value);
        }
        return date;
    }

    /**
     * Computes midnight of today and of yesterday in the default zone, then compares the date
     * truncated the same way. Today and yesterday print as "HH:mm, label"; other dates use the
     * day, month, time format. timeZoneName affects only the printed time, not the day comparison.
     */
    public static String formatHumanDate(Date date, String timeZoneName, String todayString, String yesterdayString) {
        String result = null;
        CALENDAR.setTime(new Date());
        resetCalendarTime();
        Date today = CALENDAR.getTime();
        // Calendar.add rolls back across month and year boundaries.
        CALENDAR.add(Calendar.DAY_OF_MONTH, -1);
        resetCalendarTime(); //Обнуляем время как и для сегодняшнего дня, чтобы выполнять сравнение
        Date yesterday = CALENDAR.getTime();
        if (isEqualDate(date, today)) {
            result = String.format("%s, %s", formatDateOnlyTime(date, timeZoneName), todayString);
        } else if (isEqualDate(date, yesterday)) {
            result = String.format("%s, %s", formatDateOnlyTime(date, timeZoneName), yesterdayString);
        } else {
            result = formatDateWithFullMonthNameAndTime(date, timeZoneName);
        }
        return result;
    }

    /**
     * Truncates date to midnight in CALENDAR and compares it with an already-truncated value. This
     * overwrites CALENDAR, which is why formatHumanDate reads today and yesterday out before
     * calling it.
     */
    private static boolean isEqualDate(Date date, Date anotherDate) {
        CALENDAR.setTime(date);
        resetCalendarTime();
        return CALENDAR.getTime().equals(anotherDate);
    }

    /**
     * Zeroes the time-of-day fields and leaves the date fields untouched.
     */
    private static void resetCalendarTime() {
        CALENDAR.set(Calendar.HOUR_OF_DAY, 0);
        CALENDAR.set(Calendar.MINUTE, 0);
        CALENDAR.set(Calendar.SECOND, 0);
        CALENDAR.set(Calendar.MILLISECOND, 0);
    }
}
