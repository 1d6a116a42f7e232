/*
 * Derives summary numbers for a workout from its list of ActionMutable entries: action count, set
 * count, and capacity either in total or for completed sets only. Each entry is either a single
 * action with its own records or a super group whose children hold records. The capacity totals
 * call a per-record-list overload, which calls countCapacity for each record. countCapacity also
 * writes the result into the record's capacity field as a side effect. Totals are summed as a
 * double and turned into an int by ValueUtil.toInteger.
 */
package com.synenix.sys.comm.utils;

import android.text.TextUtils;

import com.synenix.sys.api.bean.ActionItem;
import com.synenix.sys.api.bean.ActionMutable;
import com.synenix.sys.api.bean.Record;
import com.synenix.sys.api.bean.RecordReduce;
import com.synenix.sys.api.enums.RecordType;
import com.synenix.sys.api.enums.SetType;
import com.synenix.sys.api.manager.BodyManager;

import java.util.List;

public class ActionUtil {
    public static int getActionCount(List<ActionMutable> data) {
        if (data == null) return 0;
        return data.size();
    }

    public static int getRecordCount(List<ActionMutable> data) {
        if (data == null) return 0;
        int total = 0;
        for (ActionMutable e : data) {
            ActionItem item = e.actionItem;
            // Any content type other than SINGLE_ACTION is handled as a super group.
            if (ActionItem.ContentType.SINGLE_ACTION == item.contentType) {
                // 1.判断是否是单组
                int count = (item.records == null || item.records.isEmpty()) ? 0 : item.records.size();
                total += count;
            } else {
                // 2. 否则是超级组 取第一条
                List<ActionItem> childList = item.childList;
                if (childList == null) continue;
                for (ActionItem child : childList) {
                    int count = (child.records == null || child.records.isEmpty()) ? 0 : child.records.size();
                    total += count;
                    break;
                }
            }
        }
        return total;
    }

    /**
     * Sums the capacity of completed records only. Unlike getRecordCount, every child of a super
     * group contributes.
     */
    public static int getCompleteActionCapacity(List<ActionMutable> data) {
        if (data == null) return 0;
        double total = 0;
        for (int i = 0, s = data.size(); i < s; i++) {
            ActionItem item = data.get(i).actionItem;
            if (ActionItem.ContentType.SINGLE_ACTION == item.contentType) {
                // 1.判断是否是单组
                total += getCompleteActionCapacity(item.recordType, item.records);
            } else {
                // 2. 否则是超级组 累加全部子动作
                List<ActionItem> childList = item.childList;
                if (childList == null) continue;
                for (int j = 0, size = childList.size(); j < size; j++) {
                    ActionItem child = childList.get(j);
                    total += getCompleteActionCapacity(child.recordType, child.records);
                }
            }
        }
        // The double is printed with %s and then rounded by toInteger's DecimalFormat("#"), which
        // rounds half to even: 152.5 becomes 152 and 153.5 becomes 154.
        return ValueUtil.toInteger(String.format("%s", total));
    }

    /**
     * A null type or list gives 0. Only records with isComplete set are counted, and countCapacity
     * overwrites each counted record's capacity field.
     */
    public static double getCompleteActionCapacity(RecordType type, List<Record> data) {
        if (type == null) return 0;
        if (data == null) return 0;
        double total = 0;
        for (int i = 0; i < data.size(); i++) {
            Record e = data.get(i);
            if (e.isComplete) {
                double capacity = countCapacity(type, e).capacity;
                total += capacity;
            }
        }
        return total;
    }

    /**
     * Follows the same walk as getCompleteActionCapacity, but counts every record regardless of
     * isComplete.
     */
    public static int getActionCapacity(List<ActionMutable> data) {
        if (data == null) return 0;
        double total = 0;
        for (int i = 0, s = data.size(); i < s; i++) {
            ActionItem item = data.get(i).actionItem;
            if (ActionItem.ContentType.SINGLE_ACTION == item.contentType) {
                // 1.判断是否是单组
                total += getActionCapacity(item.recordType, item.records);
            } else {
                // 2. 否则是超级组 累加全部子动作
                List<ActionItem> childList = item.childList;
                if (childList == null) continue;
                for (int j = 0, size = childList.size(); j < size; j++) {
                    ActionItem child = childList.get(j);
                    total += getActionCapacity(child.recordType, child.records);
                }
            }
        }
        return ValueUtil.toInteger(String.format("%s", total));
    }

    /**
     * Every record is passed to countCapacity, so every record's capacity field is rewritten, not
     * just those of completed ones.
     */
    public static double getActionCapacity(RecordType type, List<Record> data) {
        if (type == null) return 0;
        if (data == null) return 0;
        double total = 0;
        for (int i = 0; i < data.size(); i++) {
            Record e = data.get(i);
            double capacity = countCapacity(type, e).capacity;
            total += capacity;
        }
        return total;
    }

    /**
     * Resets r.capacity to 0 before rebuilding it, so a repeat call does not add to the previous
     * value. Types other than ASSIST, POWER and AGGRAVATE keep capacity 0, as does a set whose
     * setType equals SetType.HOT's code. The same record it was given is returned.
     */
    public static Record countCapacity(RecordType type, Record r) {
        r.capacity = 0;
        switch (type) {
            case ASSIST:
                // The stored body weight is read on each ASSIST call, before the HOT check. A
                // blank or "null" weight counts as "0", so 10 reps with 20 kg then gives 10 × 0 -
                // 10 × 20 = -200.
                BodyManager.Body body = BodyManager.query();
                String weight = ValueUtil.toString(body.weight);
                String bodyWeight = TextUtils.isEmpty(weight) ? "0" : body.weight;
                if (r.setType == SetType.HOT.code) break;

                // 主组容量：把数据换算为kg跟用户体重之差。总次数* (体重 - 辅助重量）
                r.capacity += WeightUnitUtil.computingCapacity(r.volume, r.unit, r.times, bodyWeight);
                // 递减组容量
                if (r.reduces != null) {
                    for (RecordReduce childR : r.reduces) {
                        r.capacity += WeightUnitUtil.computingCapacity(childR.volume, childR.unit, childR.times);
                    }
                }
                break;

            case POWER:
            case AGGRAVATE:
                // 正常 类容量 = 训练重量数字 * 次数
                if (r.setType == SetType.HOT.code) break;
                // 主组容量
                r.capacity += WeightUnitUtil.computingCapacity(r.volume, r.unit, r.times);
                // 递减组容量
                if (r.reduces != null) {
                    for (RecordReduce childR : r.reduces) {
                        r.capacity += WeightUnitUtil.computingCapacity(childR.volume, childR.unit, childR.times);
                    }
                }
                break;

            default:
                break;
        }

        return r;
    }

}
