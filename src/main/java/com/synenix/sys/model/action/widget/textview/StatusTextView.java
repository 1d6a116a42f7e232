package com.synenix.sys.model.action.widget.textview;

import android.content.Context;
import android.util.AttributeSet;

import com.app.library.widget.RxTextView;

/**
 * Shared base of the record cells (NumTextView and its count, time, volume and mileage types);
 * the item layouts tell the cells apart by their class.
 */
public class StatusTextView extends RxTextView {
    public StatusTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
