/*
 * Sets up a time item layout: the constructor passes every argument unchanged to ItemClockLayout,
 * typed with the LayoutItemTimeBinding view binding and Record items.
 */
package com.synenix.sys.model.action.widget;

import androidx.recyclerview.widget.RecyclerView;

import com.synenix.sys.api.bean.ActionMutable;
import com.synenix.sys.api.bean.Record;
import com.synenix.sys.databinding.LayoutItemTimeBinding;
import com.synenix.sys.model.action.widget.listener.RcvResultEvent;
import com.synenix.sys.model.action.widget.listener.SoftKeyboardCmd;

public class ItemTimeLayout extends ItemClockLayout<LayoutItemTimeBinding, Record> {

    /**
     * No state of its own; all behaviour comes from ItemClockLayout.
     */
    public ItemTimeLayout(
            RecyclerView recyclerView,
            ActionMutable mutable,
            int actionPosition,
            RcvResultEvent<ActionMutable> actionRcvResultEvent,
            SoftKeyboardCmd softKeyboardCmd) {
        super(recyclerView, mutable, actionPosition, actionRcvResultEvent, softKeyboardCmd);
    }
}
