/*
 * Builds the capacity label for equipment sets with a "kg" unit, on top of ItemGramLayout. For
 * each record, ActionUtil.countCapacity fills the record's capacity from the action's recordType.
 * The values are then summed into a total and, while training, a completed total. Warm-up sets are
 * not filtered out here.
 */
package com.synenix.sys.model.action.widget;

import androidx.recyclerview.widget.RecyclerView;

import com.synenix.sys.api.bean.ActionItem;
import com.synenix.sys.api.bean.ActionMutable;
import com.synenix.sys.api.bean.Record;
import com.synenix.sys.comm.utils.ActionUtil;
import com.synenix.sys.databinding.ItemPowerBinding;
import com.synenix.sys.model.action.widget.listener.RcvResultEvent;
import com.synenix.sys.model.action.widget.listener.SoftKeyboardCmd;

import java.util.List;

/**
 * 器械操作明细布局
 */
public class ItemPowerLayout extends ItemGramLayout<ItemPowerBinding, Record> {

    public ItemPowerLayout(RecyclerView rcv, ActionMutable mData, int mPosition, RcvResultEvent<ActionMutable> mEvent,
                           SoftKeyboardCmd softKeyboardCmd) {
        super(rcv, mData, mPosition, mEvent, softKeyboardCmd);
    }

    @Override
    protected String getUnit() {
        return "kg";
    }

    /**
     * 容量统计标签
     */
    @Override
    protected String getCountDetail() {
        ActionItem actionItem = getActionItem();
        // These defaults are returned when the list is null or empty: "0", or "0/0" while
        // training.
        String target = String.format("%s", 0);
        if (actionItem.isStartTraining) {
            target = String.format("%s/%s", 0, 0);
        }
        List<Record> records = getRecordList();
        if (records != null) {
            int size = records.size();
            // 累加总容量
            int capacityNUm = 0;
            // 累加完成容量
            int completedNum = 0;
            for (int i = 0; i < size; i++) {
                Record recordType = records.get(i);
                // 统计容量
                ActionUtil.countCapacity(actionItem.recordType, recordType);
                capacityNUm += recordType.capacity;
                if (actionItem.isStartTraining) {
                    if (recordType.isComplete) {
                        completedNum += recordType.capacity;
                    }
                    // The label is rebuilt on each pass, and the last pass holds the full sums.
                    // Capacities 60 (complete) and 40 give "60/100".
                    target = String.format("%s/%s", completedNum, capacityNUm);
                } else {
                    target = String.format("%s", capacityNUm);
                }
            }
        }
        return target;
    }
}
