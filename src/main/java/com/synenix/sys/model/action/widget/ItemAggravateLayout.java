/*
 * Builds the capacity label for weighted sets whose unit is shown as "+kg", on top of the row
 * handling in ItemGramLayout. getCountDetail walks the record list from the base class and skips
 * warm-up sets. It adds each remaining set and its reduce entries through
 * WeightUnitUtil.computingCapacity. While training, the label reads "completed/total"; otherwise
 * it shows only the total.
 */
package com.synenix.sys.model.action.widget;

import androidx.recyclerview.widget.RecyclerView;

import com.app.library.util.NumberUtil;
import com.synenix.sys.api.bean.ActionItem;
import com.synenix.sys.api.bean.ActionMutable;
import com.synenix.sys.api.bean.Record;
import com.synenix.sys.api.bean.RecordReduce;
import com.synenix.sys.api.enums.SetType;
import com.synenix.sys.comm.utils.WeightUnitUtil;
import com.synenix.sys.databinding.ItemPowerBinding;
import com.synenix.sys.model.action.widget.listener.RcvResultEvent;
import com.synenix.sys.model.action.widget.listener.SoftKeyboardCmd;

import java.util.List;

/**
 * 加器量操作明细布局
 */
public class ItemAggravateLayout extends ItemGramLayout<ItemPowerBinding, Record> {

    public ItemAggravateLayout(RecyclerView rcv, ActionMutable mData, int mPosition, RcvResultEvent<ActionMutable> mEvent,
                               SoftKeyboardCmd softKeyboardCmd) {
        super(rcv, mData, mPosition, mEvent, softKeyboardCmd);
    }

    /**
     * Unit suffix handed to the base layout; the other weighted layouts return a plain "kg".
     */
    @Override
    protected String getUnit() {
        return "+kg";
    }

    /**
     * 容量统计标签(加重量容量计算中，需单独处理热身组)
     */
    @Override
    protected String getCountDetail() {
        ActionItem actionItem = getActionItem();
        List<Record> records = getRecordList();
        // Training mode yields "completed/total"; outside training only one total is shown.
        if (actionItem.isStartTraining) {
            if (records == null) {
                return 0 + "/" + 0;
            }
            // Despite its name, uncompletedTotal collects every non-warm-up set, so it ends up as
            // the denominator of the label.
            int completeTotal = 0, uncompletedTotal = 0;
            for (Record record : records) {
                // Warm-up sets count toward neither figure, in either mode.
                if (record.setType == SetType.HOT.code) { // 热身组
                    continue;
                }
                uncompletedTotal += WeightUnitUtil.computingCapacity(record.volume, record.unit, record.times);
                if (record.isComplete) {
                    completeTotal += WeightUnitUtil.computingCapacity(record.volume, record.unit, record.times);
                }
                // Reduce entries add to the total with their parent set, and count as completed
                // only when the parent record is complete.
                if (record.reduces != null) {
                    for (RecordReduce recordReduce : record.reduces) {
                        uncompletedTotal += WeightUnitUtil.computingCapacity(recordReduce.volume, recordReduce.unit, recordReduce.times);
                        if (record.isComplete) {
                            completeTotal += WeightUnitUtil.computingCapacity(recordReduce.volume, recordReduce.unit, recordReduce.times);
                        }
                    }
                }
            }
            // Two non-warm-up sets of capacity 100 and 50, with only the first complete, give
            // "100/150".
            return String.format("%s/%s", NumberUtil.format(completeTotal, NumberUtil.PATTERN_DECIMAL_0),
                    NumberUtil.format(uncompletedTotal, NumberUtil.PATTERN_DECIMAL_0));

        } else {
            if (records == null) {
                return "0";
            }
            int total = 0;
            for (Record record : records) {
                if (record.setType == SetType.HOT.code) { // 热身组
                    continue;
                }
                total += WeightUnitUtil.computingCapacity(record.volume, record.unit, record.times);
                if (record.reduces != null) {
                    for (RecordReduce recordReduce : record.reduces) {
                        total += WeightUnitUtil.computingCapacity(recordReduce.volume, recordReduce.unit, recordReduce.times);
                    }
                }
            }
            return String.format("%s", NumberUtil.format(total, NumberUtil.PATTERN_DECIMAL_0));
        }
    }
}
