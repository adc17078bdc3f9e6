/*
 * Parses and formats date strings with named patterns. convert chains parse and format, and the
 * two format helpers turn server date-time strings into a time-only or a dotted date.
 */
package com.aldelia.taxofon.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateFormatUtils {

    public static final String DATE_ISO = "yyyy-MM-dd";
    public static final String DATE_DOT = "dd.MM.yyyy";
    public static final String DATE_TIME_ISO = "yyyy-MM-dd HH:mm:ss";
    public static final String DATE_TIME_DOT = "dd.MM.yyyy HH:mm";
    public static final String TIME_DATE_DOT = "HH:mm dd.MM.yyyy";
    public static final String TIME = "HH:mm";

    public static Date parse(String date, String pattern) {
        if (date == null) return null;
        try {
            // Locale.ENGLISH keeps parsing and output independent of the device locale, and a new
            // formatter per call means none is shared between threads.
            return new SimpleDateFormat(pattern, Locale.ENGLISH).parse(date);
        } catch (ParseException e) {
            return null;
        }
    }

    public static String format(Date date, String pattern) {
        if (date == null) return "";
        return new SimpleDateFormat(pattern, Locale.ENGLISH).format(date);
    }

    public static String convert(String date, String from, String to) {
        Date parsed = parse(date, from);
        // Text that does not match the source pattern comes back unchanged, and null comes back as
        // an empty string.
        return parsed == null ? (date == null ? "" : date) : format(parsed, to);
    }

    public static String formatTime(String dateTime) {
        return convert(dateTime, DATE_TIME_ISO, TIME);
    }

    public static String formatDate(String dateTime) {
        return convert(dateTime, DATE_TIME_ISO, DATE_DOT);
    }
}
