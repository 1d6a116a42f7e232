/*
 * Receives item clicks and long clicks with both the layout position and the adapter position.
 */
package com.app.library.adapter.rcv;

import android.view.View;

public interface RcvListener {
    /**
     * 点击监听
     */
    void onItemClick(View view, int layoutPosition, int adapterPosition);

    /**
     * 长按监听
     */
    void onItemLongClick(View view, int layoutPosition, int adapterPosition);
}
