/*
 * Converts body-measurement records from the API into display and chart forms, and computes a
 * body-fat estimate. Single BodyBean records become a BodyData with fixed units, and lists of them
 * become a map of time series keyed by PartType. createChartData or createReverseChartData turns
 * one series into parallel x-label and value-label lists, and createChartLineData turns those into
 * chart Label and Value objects. Date text is parsed to epoch milliseconds through DateUtils. Two
 * calls have side effects: toBodyData saves the weight through BodyManager, and getFatRate reads
 * the current user from AuthManager.
 */
package com.synenix.sys.api.converter;

import android.text.TextUtils;

import com.app.chart.bean.Label;
import com.app.chart.bean.Value;
import com.app.library.http.adapter.Converter;
import com.app.library.util.DateUtils;
import com.app.library.util.NumberUtil;
import com.synenix.sys.api.bean.BodyBean;
import com.synenix.sys.api.bean.BodyData;
import com.synenix.sys.api.bean.BodyItem;
import com.synenix.sys.api.bean.ChartData;
import com.synenix.sys.api.bean.ChartLineData;
import com.synenix.sys.api.enums.GenderType;
import com.synenix.sys.api.enums.PartType;
import com.synenix.sys.api.manager.AuthManager;
import com.synenix.sys.api.manager.BodyManager;
import com.synenix.sys.comm.utils.ValueUtil;

import java.math.RoundingMode;
import java.text.ParseException;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class DataConverter {
    /**
     * Output patterns for the format argument of parserTime; the rest of this class uses DateUtils
     * defaults instead.
     */
    public static final String DATE_PATTERN_0 = "yyyy年MM月dd日";
    public static final String DATE_PATTERN_1 = "yyyy/MM/dd";
    public static final String DATE_PATTERN_2 = "yyyy/MM";
    public static final String DATE_PATTERN_3 = "MM/dd";

    public static String asDoubleText(String value) {
        return NumberUtil.format(ValueUtil.toDouble(value), "0.00", RoundingMode.HALF_UP);
    }

    /**
     * Re-renders a date string in another pattern, such as DATE_PATTERN_3. Empty or unparseable
     * input is not an error: it falls through and comes back as ValueUtil.toString(src).
     */
    public static String parserTime(String src, String format) {
        if (!TextUtils.isEmpty(src)) {
            try {
                long lTime = DateUtils.stringToDate(src);
                return DateUtils.dateToString(lTime, format);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        return ValueUtil.toString(src);
    }

    /**
     * Returns epoch milliseconds for the date text, or 0 for null, empty or unparseable input, so
     * callers can't tell a bad date from the epoch itself.
     */
    public static long formatTime(String src) {
        if (!TextUtils.isEmpty(src)) {
            try {
                return DateUtils.stringToDate(src);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        return 0L;
    }

    /**
     * Maps one API record to BodyData, attaching a fixed unit to each measurement, and returns
     * null for null input.
     */
    public static BodyData toBodyData(BodyBean source) {
        if (source == null) return null;
        BodyData target = new BodyData();
        target.id = source.id;
        target.userId = source.userId;
        // Chooses the timestamps from which of weightTime and waistTime are present. If both are
        // empty, no timestamp is set. With only waistTime, it becomes fatRateTime. With only
        // weightTime, it becomes both fatRateTime and weightTime. With both, createTime becomes
        // the later of the two parsed times, and a parse failure leaves createTime unset.
        if (TextUtils.isEmpty(source.weightTime) && TextUtils.isEmpty(source.waistTime)) {
        } else if (TextUtils.isEmpty(source.weightTime) && !TextUtils.isEmpty(source.waistTime)) {
            target.fatRateTime = source.waistTime;
        } else if (TextUtils.isEmpty(source.waistTime) && !TextUtils.isEmpty(source.weightTime)) {
            target.fatRateTime = target.weightTime = source.weightTime;
        } else {
            try {
                long lWeightTime = DateUtils.stringToDate(source.weightTime);
                long lWaistTime = DateUtils.stringToDate(source.waistTime);
                target.createTime = DateUtils.dateToString(Math.max(lWeightTime, lWaistTime));
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        // Source field names differ from target names (neck to snood, bust to chest, thigh to
        // trousers). Every circumference is tagged "cm", weight "kg" and fat ratio "%".
        target.snood = source.neck;
        target.snoodUnit = "cm";
        target.bicepL = source.armLeft;
        target.bicepR = source.armRight;
        target.bicepUnit = "cm";
        target.forearmL = source.forearmLeft;
        target.forearmR = source.forearmRight;
        target.forearmUnit = "cm";
        target.hip = source.hipline;
        target.hipUnit = "cm";
        target.calfL = source.calfCircumferenceLeft;
        target.calfR = source.calfCircumferenceRight;
        target.calfUnit = "cm";
        target.shoulder = source.shoulder;
        target.shoulderUnit = "cm";
        target.chest = source.bust;
        target.chestUnit = "cm";
        target.waist = source.waist;
        target.waistUnit = "cm";
        target.trousersL = source.thighLeft;
        target.trousersR = source.thighRight;
        target.trousersUnit = "cm";
        target.weight = source.weight;
        target.weightUnit = "kg";
        if (!TextUtils.isEmpty(source.weightTime)) target.weightTime = source.weightTime;
        target.fatRate = source.bodyFatRatio;
        target.fatRateUnit = "%";

        // Saves the weight through BodyManager each time a record is converted, even when it is
        // null or empty.
        BodyManager.save(new BodyManager.Body(target.weight));
        return target;
    }

    /**
     * Groups a list of records into one series per body part. Each non-empty field of each record
     * appends a BodyItem carrying the record's id, value, unit and createTime. A part with no
     * values in any record has no key, so callers must expect get to return null. Within a series,
     * items keep the order of the source list.
     */
    public static Map<PartType, LinkedList<BodyItem>> toBodyDataList(List<BodyBean> source) {
        if (source == null) return null;
        Map<PartType, LinkedList<BodyItem>> map = new ConcurrentHashMap<>();
        // One BodyData is reused for every record as a scratch holder. Each BodyItem is built
        // right after its field is assigned, so values from earlier records never reach a later
        // item.
        BodyData target = new BodyData();
        for (BodyBean src : source) {
            target.id = src.id;
            target.userId = src.userId;
            target.createTime = src.createTime;
            if (!TextUtils.isEmpty(src.neck)) {
                target.snood = src.neck;
                target.snoodUnit = "cm";
                // Creates the series on the first value for this part. The same
                // lazy-create-then-append pattern repeats for every part below.
                if (map.get(PartType.SNOOD) == null)
                    map.put(PartType.SNOOD, new LinkedList<>());
                map.get(PartType.SNOOD).add(new BodyItem(target.id, target.snood, target.snoodUnit,
                        target.createTime, ""));
            }
            if (!TextUtils.isEmpty(src.armLeft)) {
                target.bicepL = src.armLeft;
                target.bicepUnit = "cm";
                if (map.get(PartType.BICEPL) == null)
                    map.put(PartType.BICEPL, new LinkedList<>());
                // Paired limbs carry a side marker, "左" for the left measurement and "右" for the
                // right. Unpaired parts such as SNOOD use "".
                map.get(PartType.BICEPL).add(new BodyItem(target.id, target.bicepL, target.bicepUnit,
                        target.createTime, "左"));
            }
            if (!TextUtils.isEmpty(src.armRight)) {
                target.bicepR = src.armRight;
                target.bicepUnit = "cm";
                if (map.get(PartType.BICEPR) == null)
                    map.put(PartType.BICEPR, new LinkedList<>());
                map.get(PartType.BICEPR).add(new BodyItem(target.id, target.bicepR, target.bicepUnit,
                        target.createTime, "右"));
            }
            if (!TextUtils.isEmpty(src.forearmLeft)) {
                target.forearmL = src.forearmLeft;
                target.forearmUnit = "cm";
                if (map.get(PartType.FOREARML) == null)
                    map.put(PartType.FOREARML, new LinkedList<>());
                map.get(PartType.FOREARML).add(new BodyItem(target.id, target.forearmL, target.forearmUnit,
                        target.createTime, "左"));
            }
            if (!TextUtils.isEmpty(src.forearmRight)) {
                target.forearmR = src.forearmRight;
                target.forearmUnit = "cm";
                if (map.get(PartType.FOREARMR) == null)
                    map.put(PartType.FOREARMR, new LinkedList<>());
                map.get(PartType.FOREARMR).add(new BodyItem(target.id, target.forearmR, target.forearmUnit,
                        target.createTime, "右"));
            }
            if (!TextUtils.isEmpty(src.hipline)) {
                target.hip = src.hipline;
                target.hipUnit = "cm";
                if (map.get(PartType.HIP) == null)
                    map.put(PartType.HIP, new LinkedList<>());
                map.get(PartType.HIP).add(new BodyItem(target.id, target.hip, target.hipUnit,
                        target.createTime, ""));
            }
            if (!TextUtils.isEmpty(src.calfCircumferenceLeft)) {
                target.calfL = src.calfCircumferenceLeft;
                target.calfUnit = "cm";
                if (map.get(PartType.CALFL) == null)
                    map.put(PartType.CALFL, new LinkedList<>());
                map.get(PartType.CALFL).add(new BodyItem(target.id, target.calfL, target.calfUnit,
                        target.createTime, "左"));
            }
            if (!TextUtils.isEmpty(src.calfCircumferenceRight)) {
                target.calfR = src.calfCircumferenceRight;
                target.calfUnit = "cm";
                if (map.get(PartType.CALFR) == null)
                    map.put(PartType.CALFR, new LinkedList<>());
                map.get(PartType.CALFR).add(new BodyItem(target.id, target.calfR, target.calfUnit,
                        target.createTime, "右"));
            }
            if (!TextUtils.isEmpty(src.shoulder)) {
                target.shoulder = src.shoulder;
                target.shoulderUnit = "cm";
                if (map.get(PartType.SHOULDER) == null)
                    map.put(PartType.SHOULDER, new LinkedList<>());
                map.get(PartType.SHOULDER).add(new BodyItem(target.id, target.shoulder, target.shoulderUnit,
                        target.createTime, ""));
            }
            if (!TextUtils.isEmpty(src.bust)) {
                target.chest = src.bust;
                target.chestUnit = "cm";
                if (map.get(PartType.CHEST) == null)
                    map.put(PartType.CHEST, new LinkedList<>());
                map.get(PartType.CHEST).add(new BodyItem(target.id, target.chest, target.chestUnit,
                        target.createTime, ""));
            }
            if (!TextUtils.isEmpty(src.waist)) {
                target.waist = src.waist;
                target.waistUnit = "cm";
                if (map.get(PartType.WAIST) == null)
                    map.put(PartType.WAIST, new LinkedList<>());
                map.get(PartType.WAIST).add(new BodyItem(target.id, target.waist, target.waistUnit,
                        target.createTime, ""));
            }
            if (!TextUtils.isEmpty(src.thighLeft)) {
                target.trousersL = src.thighLeft;
                target.trousersUnit = "cm";
                if (map.get(PartType.TROUSERSL) == null)
                    map.put(PartType.TROUSERSL, new LinkedList<>());
                map.get(PartType.TROUSERSL).add(new BodyItem(target.id, target.trousersL, target.trousersUnit,
                        target.createTime, "左"));
            }
            if (!TextUtils.isEmpty(src.thighRight)) {
                target.trousersR = src.thighRight;
                target.trousersUnit = "cm";
                if (map.get(PartType.TROUSERSR) == null)
                    map.put(PartType.TROUSERSR, new LinkedList<>());
                map.get(PartType.TROUSERSR).add(new BodyItem(target.id, target.trousersR, target.trousersUnit,
                        target.createTime, "右"));
            }
            // Weight is the only series tagged "kg"; it uses the same createTime as the
            // circumferences of that record.
            if (!TextUtils.isEmpty(src.weight)) {
                target.weight = src.weight;
                target.weightUnit = "kg";
                if (map.get(PartType.WEIGHT) == null)
                    map.put(PartType.WEIGHT, new LinkedList<>());
                map.get(PartType.WEIGHT).add(new BodyItem(target.id, target.weight, target.weightUnit,
                        target.createTime, ""));
            }
            // The fat-ratio series is tagged "%", and its values are taken as given from
            // bodyFatRatio rather than computed with getFatRate.
            if (!TextUtils.isEmpty(src.bodyFatRatio)) {
                target.fatRate = src.bodyFatRatio;
                target.fatRateUnit = "%";
                if (map.get(PartType.FATRATE) == null)
                    map.put(PartType.FATRATE, new LinkedList<>());
                map.get(PartType.FATRATE).add(new BodyItem(target.id, target.fatRate, target.fatRateUnit,
                        target.createTime, ""));
            }
        }
        return map;
    }

    /**
     * Estimates body-fat percentage from weight and waist using a linear formula whose constant
     * depends on the current user's gender. Returns null when no user is stored.
     */
    public static String getFatRate(String weightText, String waistText) {
        AuthManager.UserInfo userInfo = AuthManager.query();
        if (userInfo == null) return null;
        double weight = ValueUtil.toDouble(weightText);
        double waist = ValueUtil.toDouble(waistText);
        // Only an exact match with GenderType.MEN.name takes the first formula; any other sexName,
        // including null, takes the second. Example: weight 70 and waist 80. The MEN branch gives
        // (59.2 - 50.48) / 70 * 100 ≈ 12.457, formatted as "12.46". The other branch gives (59.2 -
        // 40.63) / 70 * 100 ≈ 26.53.
        if (GenderType.MEN.name.equals(userInfo.sexName)) {
            double sample1 = (0.740 * waist - (0.082 * weight + 44.74)) / weight;
            // The double is formatted to text and parsed again by asDoubleText, which rounds it to
            // two decimals.
            return asDoubleText(String.format("%s", sample1 * 100));
        } else {
            double sample2 = (0.740 * waist - (0.082 * weight + 34.89)) / weight;
            return asDoubleText(String.format("%s", sample2 * 100));
        }
    }

    /**
     * Same as createChartData, but points come out in the opposite order to the stored series. A
     * part that is not in the map yields a ChartData with empty label lists rather than null.
     */
    public static ChartData createReverseChartData(Map<PartType, LinkedList<BodyItem>> source,
                                     PartType partType) {
        ChartData chartData = new ChartData();
        chartData.partType = partType;
        chartData.xLabelList = new LinkedList<>();
        chartData.vLabelList = new LinkedList<>();
        LinkedList<BodyItem> bodyItemList = source.get(partType);
        if (bodyItemList == null) return chartData;
        // Serializes the series to JSON and parses it back as a list of BodyItem.
        // Collections.reverse then runs on the list that parseArray returns, not directly on the
        // map's list.
        String jsonString = Converter.toJSONString(bodyItemList);
        List<BodyItem> bodyList = Converter.parseArray(jsonString, BodyItem.class);
        Collections.reverse(bodyList);
        for (BodyItem item : bodyList) {
            // X labels are epoch milliseconds written as decimal text, and "0" appears for an
            // empty or unparseable time. The value labels are added in step, so index i of both
            // lists describes the same item.
            chartData.xLabelList.add(String.format("%s", DataConverter.formatTime(item.time)));
            chartData.vLabelList.add(String.format("%s", item.value));
        }
        return chartData;
    }

    /**
     * Builds parallel x-label and value-label lists for one part in stored order. A missing part
     * gives empty lists, the same as createReverseChartData.
     */
    public static ChartData createChartData(Map<PartType, LinkedList<BodyItem>> source,
                                            PartType partType) {
        ChartData chartData = new ChartData();
        chartData.partType = partType;
        chartData.xLabelList = new LinkedList<>();
        chartData.vLabelList = new LinkedList<>();
        LinkedList<BodyItem> bodyItemList = source.get(partType);
        if (bodyItemList == null) return chartData;
        for (BodyItem item : bodyItemList) {
            chartData.xLabelList.add(String.format("%s", DataConverter.formatTime(item.time)));
            chartData.vLabelList.add(String.format("%s", item.value));
        }
        return chartData;
    }

    /**
     * Converts the string labels of a ChartData into chart objects. Every entry in vLabelList must
     * parse as a float, because Float.parseFloat throws NumberFormatException on anything else,
     * including the text "null".
     */
    public static ChartLineData createChartLineData(ChartData chartData) {
        LinkedList<Label> xLabelList = new LinkedList<>();
        LinkedList<Value> vValueList = new LinkedList<>();
        // The two lists are handed to ChartLineData while still empty and filled afterwards, in
        // the same order as the ChartData lists.
        ChartLineData lineData = new ChartLineData(xLabelList, vValueList);
        for (String xLabel : chartData.xLabelList) {
            xLabelList.add(new Label(xLabel));
        }
        for (String vLabel : chartData.vLabelList) {
            vValueList.add(new Value(Float.parseFloat(vLabel)));
        }
        return lineData;
    }
}
