package com.app.library.util;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.util.Locale;

public class NumberUtil {

    public static String PATTERN_DECIMAL_2 = "0.00";

    public static String PATTERN_DECIMAL_1 = "0.0";

    public static String PATTERN_DECIMAL_0 = "0";

    /**
     * An unrecognised pattern, including null, keeps the general format (up to three decimals) and its grouping.
     */
    public static DecimalFormat getDecimalFormat(String patter) {
        // The pattern only picks digit counts; the decimal separator is always a point, so the
        // text parses back as a number whatever the device's locale.
        DecimalFormat df = new DecimalFormat("#,##0.###", DecimalFormatSymbols.getInstance(Locale.US));
        if (PATTERN_DECIMAL_2.equals(patter)) {
            //decimal format for 到小数点后2位
            df.setMinimumFractionDigits(2);
            df.setMaximumFractionDigits(2);
        } else if (PATTERN_DECIMAL_1.equals(patter)) {
            //decimal format for 到小数点后1位
            df.setMaximumFractionDigits(1);
            df.setMinimumFractionDigits(1);
        } else if (PATTERN_DECIMAL_0.equals(patter)) {
            //decimal format for 只要整数
            df.setMaximumFractionDigits(0);
            df.setMinimumFractionDigits(0);
        }
        return df;
    }

    /**
     * @param patter 0:NumberUtil.PATTERN_DECIMAL_0 1:NumberUtil.PATTERN_DECIMAL_1 2:NumberUtil.PATTERN_DECIMAL_2
     */
    public static String format(Number num, String patter, RoundingMode... roundingModes) {
        DecimalFormat df = getDecimalFormat(patter);
        // Without grouping, 12345.6 with "0.00" gives "12345.60".
        df.setGroupingUsed(false);
        // Only the first mode is used. With none, DecimalFormat rounds half-even, so 0.125 with
        // "0.00" gives "0.12".
        if (roundingModes != null && roundingModes.length > 0) {
            df.setRoundingMode(roundingModes[0]);
        }
        return df.format(num);
    }

    /**
     * @param patter 0:NumberUtil.PATTERN_DECIMAL_0 1:NumberUtil.PATTERN_DECIMAL_1 2:NumberUtil.PATTERN_DECIMAL_2
     */
    public static String percent(Number num, String patter) {
        // No percent sign is added; 0.1234 with "0.0" gives "12.3".
        double value = num.doubleValue();
        return format(value * 100, patter);
    }

    /*
     * 转成本地的货币格式
     */
    public static String formatAmount(Number num) {
        // The symbol and its position follow the default locale. Two fraction digits are forced
        // whatever the currency.
        NumberFormat nf1 = NumberFormat.getCurrencyInstance(Locale.getDefault());//不加该国家局部信息，格式化后的字符串无法显示系统的货币符
        nf1.setGroupingUsed(false);
        nf1.setMinimumFractionDigits(2);
        nf1.setMaximumFractionDigits(2);
        String money = nf1.format(num);//传入该本地化的国家信息，进行格式化

        return money;
    }
}
