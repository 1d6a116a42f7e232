/*
 * A concrete timed-row layout that uses the plain LayoutItemTimeBinding with Record. All timer,
 * reset and capacity behaviour comes unchanged from ItemClockLayout, and only the constructor is
 * defined here.
 */
package com.synenix.sys.model.action.widget;

import androidx.recyclerview.widget.RecyclerView;

import com.synenix.sys.api.bean.ActionMutable;
import com.synenix.sys.api.bean.Record;
import com.synenix.sys.databinding.LayoutItemTimeBinding;
import com.synenix.sys.model.action.widget.listener.RcvResultEvent;
import com.synenix.sys.model.action.widget.listener.SoftKeyboardCmd;

/**
 * 拉伸操作明细布局
 */
public class ItemStretchLayout extends ItemClockLayout<LayoutItemTimeBinding, Record> {

    public ItemStretchLayout(RecyclerView rcv, ActionMutable mData, int mPosition, RcvResultEvent<ActionMutable> mEvent,
                             SoftKeyboardCmd softKeyboardCmd) {
        super(rcv, mData, mPosition, mEvent, softKeyboardCmd);
    }
}
