/*
 * Converts loosely formatted strings to numbers and back, mapping blank or non-matching input to 0
 * or "". The numeric parsers accept only plain decimal text matched by a regex, and toInteger and
 * toLong first round decimals to a whole number. The remaining helpers style the fraction of a
 * number, detect CJK ideographs and shorten large counts with a "w" suffix.
 */
package com.synenix.sys.comm.utils;

import android.graphics.Typeface;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;

import java.text.DecimalFormat;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ValueUtil {

    /**
     * Only a String gets the emptiness test; any other non-null object, even an empty collection,
     * is not empty.
     */
    public static boolean isEmpty(Object val) {
        return (val instanceof String) ? TextUtils.isEmpty(((String)val)) : val == null;
    }

    public static int toInteger(String value) {
        if (TextUtils.isEmpty(value)) return 0;

        // Decimal text is rounded by DecimalFormat("#") with half-even rounding: "2.5" gives 2,
        // "3.5" gives 4 and "-1.7" gives -2. Forms such as "1e3", ".5" or " 7" match neither
        // pattern and give 0.
        if (value.matches("-?[0-9]+\\.?[0-9]*")) {
            DecimalFormat df = new DecimalFormat("#");
            value = df.format(Double.parseDouble(value));
        }

        if (value.matches("-?[0-9]+")) {
            return Integer.parseInt(value);
        }
        return 0;
    }

    public static long toLong(String value) {
        if (TextUtils.isEmpty(value)) return 0;

        if (value.matches("-?[0-9]+\\.?[0-9]*")) {
            DecimalFormat df = new DecimalFormat("#");
            value = df.format(Double.parseDouble(value));
        }

        if (value.matches("-?[0-9]+")) {
            return Long.parseLong(value);
        }
        return 0;
    }

    public static float toFloat(String value) {
        if (TextUtils.isEmpty(value)) return 0;

        // Accepts an optional minus sign, digits, and an optional point with a fraction. For
        // example, "4.25" gives 4.25 and "abc" gives 0.
        if (value.matches("-?[0-9]+\\.?[0-9]*")) {
            return Float.parseFloat(value);
        }
        if (value.matches("-?[0-9]+")) {
            return Float.parseFloat(value);
        }
        return 0;
    }

    public static double toDouble(String value) {
        if (TextUtils.isEmpty(value)) return 0;

        if (value.matches("-?[0-9]+\\.?[0-9]*")) {
            return Double.parseDouble(value);
        }
        if (value.matches("-?[0-9]+")) {
            return Double.parseDouble(value);
        }
        return 0;
    }


    /**
     * %s prints the same text as String.valueOf; for a double this gives forms such as "2.0" or
     * "1.0E7".
     */
    public static String toString(int value) {
        return String.format("%s", value);
    }

    public static String toString(long value) {
        return String.format("%s", value);
    }

    public static String toString(double value) {
        return String.format("%s", value);
    }

    public static String toString(String value) {
        // Null, empty, whitespace-only text and the literal "null" all become ""; any other text
        // is returned untrimmed.
        return (TextUtils.isEmpty(value) || TextUtils.isEmpty(value.trim()) || value.equals("null")) ? "" : value;
    }

    public static String toString(Editable value) {
        // Unlike the String overload, whitespace-only text is kept.
        return (TextUtils.isEmpty(value) || value.toString().equals("null")) ? "" : value.toString();
    }

    public static String toString(CharSequence value) {
        return (TextUtils.isEmpty(value) || value.toString().equals("null")) ? "" : value.toString();
    }

    /**
     * Shrinks the digits after the first decimal point to half size, and bolds them if asked. For
     * example, "12.50" keeps "12." at full size and draws "50" at half size. Empty or null input
     * becomes "0", and text with no point is returned without spans.
     */
    public static CharSequence toHumpChar(String value, boolean isFormatBold) {
        if (TextUtils.isEmpty(value)) value = "0";
        SpannableString msp = new SpannableString(value);
        int index = value.indexOf(".");
        if (index == -1) return msp;

        msp.setSpan(
                new RelativeSizeSpan(0.5f),
                index + 1, value.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        );

        if (isFormatBold) {
            msp.setSpan(
                    new StyleSpan(Typeface.BOLD),
                    index + 1, value.length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            );
        }
        return msp;
    }

    public static boolean isContainChinese(String str) {
        // Matches any character in the CJK ideograph range U+4E00 to U+9FA5; str must be non-null
        // for Pattern.matcher.
        Pattern p = Pattern.compile("[\u4e00-\u9fa5]");
        Matcher m = p.matcher(str);
        return m.find();
    }

    /**
     * 不小于10000的时候处理为 1.1w 保留小数点后n位
     */
    public static String formatNum(long value, Integer radixPoint) {
        // Negative values are always below 10000, so they are returned as plain numbers.
        if (value < 10000) {
            return String.valueOf(value);
        }

        // For example, 12345 with radixPoint 1 gives "1.2w", and with null gives "1.2345w" from
        // the double's default text. String.format uses the default locale's decimal separator.
        double d = value;
        double ret = d / 10000;
        if (radixPoint != null) {
            String result = String.format("%." + radixPoint + "f", ret);
            return result + "w";
        }
        return ret + "w";
    }
}
