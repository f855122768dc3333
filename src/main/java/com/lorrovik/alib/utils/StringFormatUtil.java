package com.lorrovik.alib.utils;

import android.text.TextUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Checks and formats the texts the screens show or send: phone numbers, passwords, prices, dates.
 */
public class StringFormatUtil {

    /**
     * A mainland mobile number: 11 digits starting with 1 and then 3 to 9.
     */
    public static boolean cellCheck(String phone) {
        // For example, 13 followed by nine digits matches. Numbers starting 10, 11 or 12, and
        // those of any other length, do not.
        return phone != null && phone.matches("^1[3-9]\\d{9}$");
    }

    /**
     * The rule that R.string.pass_hint tells the user: 6 to 16 letters or digits.
     */
    public static boolean isPassFormat(String password) {
        return password != null && password.matches("^[A-Za-z0-9]{6,16}$");
    }

    public static boolean isNumeric(String text) {
        // Digits only: the empty string, "-1" and "1.5" all give false.
        return text != null && text.matches("^[0-9]+$");
    }

    public static boolean isLetter(String text) {
        // ASCII letters only, so accented letters and Chinese characters give false.
        return text != null && text.matches("^[A-Za-z]+$");
    }

    public static boolean containCheck(String key, String text) {
        // A case-sensitive substring test. An empty key is found in any non-null text.
        return key != null && text != null && text.contains(key);
    }

    /**
     * Two decimals, half up, always with a dot (the result is sent to the server as a price).
     */
    public static String doubleRounding(double value) {
        // valueOf works from the double's shortest decimal text, so 2.675 rounds to 2.68.
        // toPlainString never uses an exponent, so 1e7 gives "10000000.00".
        return BigDecimal.valueOf(value).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    public static double doubleRoundingDouble(double value) {
        // The result is a double again, so trailing zeros are lost: 2.50 is returned as 2.5.
        return BigDecimal.valueOf(value).setScale(2, RoundingMode.HALF_UP).doubleValue();
    }

    public static String dateFormat(long millis, String pattern) {
        // Locale.US keeps ASCII digits and English month names on any device. The device's time
        // zone is used.
        return new SimpleDateFormat(pattern, Locale.US).format(new Date(millis));
    }

    public static String dateFormat(Date date, String pattern) {
        return new SimpleDateFormat(pattern, Locale.US).format(date);
    }

    /**
     * Server times are epoch-millisecond texts; a text that is no number is returned as it is,
     * and null as "".
     */
    public static String dateFormat(String millisText, String pattern) {
        if (TextUtils.isEmpty(millisText)) {
            return "";
        }
        try {
            // Spaces around the number are trimmed first, so " 0 " parses as 0.
            return dateFormat(Long.parseLong(millisText.trim()), pattern);
        } catch (NumberFormatException e) {
            return millisText;
        }
    }

    /**
     * The epoch milliseconds of a date text, or 0 when it does not parse.
     */
    public static long formatToLong(String text, String pattern) {
        Date date = formatToDate(text, pattern);
        // A text for the epoch start also gives 0, the same as a failed parse.
        return date == null ? 0 : date.getTime();
    }

    /**
     * The date of a text, or null when it does not parse. Single-digit months and days parse too.
     */
    public static Date formatToDate(String text, String pattern) {
        if (text == null) {
            return null;
        }
        try {
            // SimpleDateFormat is lenient by default, so out-of-range fields roll over, such as
            // month 13 into the next year. Text after the matched part is ignored.
            return new SimpleDateFormat(pattern, Locale.US).parse(text);
        } catch (ParseException e) {
            return null;
        }
    }
}
