/*
 * Builds the capacity label for assisted sets, where the main set's capacity also depends on the
 * stored body weight. getCountDetail reads the body once per call, skips warm-up sets, and adds
 * each set and its reduce entries with WeightUnitUtil.computingCapacity. While training it shows
 * "completed/total"; otherwise it shows one total. Rows and input come from ItemGramLayout.
 */
package com.synenix.sys.model.action.widget;

import androidx.recyclerview.widget.RecyclerView;

import com.app.library.util.NumberUtil;
import com.synenix.sys.api.bean.ActionItem;
import com.synenix.sys.api.bean.ActionMutable;
import com.synenix.sys.api.bean.Record;
import com.synenix.sys.api.bean.RecordReduce;
import com.synenix.sys.api.enums.SetType;
import com.synenix.sys.api.manager.BodyManager;
import com.synenix.sys.comm.utils.WeightUnitUtil;
import com.synenix.sys.databinding.ItemPowerBinding;
import com.synenix.sys.model.action.widget.listener.RcvResultEvent;
import com.synenix.sys.model.action.widget.listener.SoftKeyboardCmd;

import java.util.List;

/**
 * 辅助力操作明细布局
 */
public class ItemAssistLayout extends ItemGramLayout<ItemPowerBinding, Record> {

    public ItemAssistLayout(RecyclerView rcv, ActionMutable mData, int mPosition, RcvResultEvent<ActionMutable> mEvent,
                            SoftKeyboardCmd softKeyboardCmd) {
        super(rcv, mData, mPosition, mEvent, softKeyboardCmd);
    }

    /**
     * [辅助力] 容量统计标签
     */
    @Override
    protected String getCountDetail() {
        ActionItem actionItem = getActionItem();
        List<Record> records = getRecordList();
        if (actionItem.isStartTraining) {
            // A null list gives a fixed "0/0". An empty list falls through the loop and is
            // formatted from zero.
            if (records == null) {
                return "0/0";
            }
            // Doubles are used here, while ItemAggravateLayout accumulates into ints.
            double completeTotal = 0, uncompletedTotal = 0;

            // The body is queried once, before the loop. Its weight goes only into the main-set
            // capacity; reduce entries use the overload without it.
            final BodyManager.Body body = BodyManager.query();
            for (Record record : records) {
                if (record.setType == SetType.HOT.code) { // 热身组
                    continue;
                }
                uncompletedTotal += WeightUnitUtil.computingCapacity(record.volume, record.unit, record.times, body.weight);
                // A main set counts as completed only when its own isComplete is set.
                if (record.isComplete) {
                    completeTotal += WeightUnitUtil.computingCapacity(record.volume, record.unit, record.times, body.weight);
                }
                if (record.reduces != null) {
                    for (RecordReduce recordReduce : record.reduces) {
                        uncompletedTotal += WeightUnitUtil.computingCapacity(recordReduce.volume, recordReduce.unit, recordReduce.times);
                        // Reduce entries follow their parent's completion flag; they have none of
                        // their own here.
                        if (record.isComplete) {
                            completeTotal += WeightUnitUtil.computingCapacity(recordReduce.volume, recordReduce.unit, recordReduce.times);
                        }
                    }
                }
            }
            // Sets of capacity 80 (complete) and 40 (not) give "80/120".
            return String.format("%s/%s", NumberUtil.format(completeTotal, NumberUtil.PATTERN_DECIMAL_0),
                    NumberUtil.format(uncompletedTotal, NumberUtil.PATTERN_DECIMAL_0));

        } else {
            if (records == null) {
                return "0";
            }
            double total = 0;

            final BodyManager.Body body = BodyManager.query();
            for (Record record : records) {
                if (record.setType == SetType.HOT.code) { // 热身组
                    continue;
                }
                total += WeightUnitUtil.computingCapacity(record.volume, record.unit, record.times, body.weight);
                if (record.reduces != null) {
                    for (RecordReduce recordReduce : record.reduces) {
                        total += WeightUnitUtil.computingCapacity(recordReduce.volume, recordReduce.unit, recordReduce.times);
                    }
                }
            }
            // Outside training every non-warm-up set and reduce entry adds to a single figure.
            return String.format("%s", NumberUtil.format(total, NumberUtil.PATTERN_DECIMAL_0));
        }
    }

    /**
     * Plain "kg", unlike the "+kg" of ItemAggravateLayout.
     */
    @Override
    protected String getUnit() {
        return "kg";
    }
}
