/*
 * Callback that receives a clicked item together with its list position.
 */
package com.app.library.adapter.rcv;

/**
 * RecyclerView条目回调
 */
public interface RcvCallback<T> {
    void onItemClick(T item, int position);
}
