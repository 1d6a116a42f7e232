/*
 * Base RecyclerView adapter that keeps its items in one list and pairs every edit with the
 * matching notify call. Subclasses supply the view holders and binding. Items are read through
 * getItem and getItems and changed through the add, update and remove methods. Each of those
 * methods first changes mListData and then notifies. After an insert or a removal, every position
 * from that point to the end is also marked changed, so the bound positions there refresh.
 */
package com.app.library.adapter.rcv;

import android.content.Context;
import android.view.LayoutInflater;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public abstract class RcvAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
    protected final Context mContext;
    protected final List<T> mListData;
    protected final LayoutInflater mInflater;

    public RcvAdapter(Context context) {
        super();
        this.mContext = context;
        this.mListData = new ArrayList<>();
        this.mInflater = (LayoutInflater) (mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE));
    }

    public RcvAdapter(Context context, T[] list) {
        this.mContext = context;
        this.mListData = new ArrayList<>();
        this.mInflater = (LayoutInflater) (mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE));
        Collections.addAll(mListData, list);
    }

    /**
     * Keeps the caller's list itself rather than a copy, so edits made to it from outside skip the
     * notify calls. A null list keeps getItemCount at 0, but the add, update and remove methods
     * would throw.
     */
    public RcvAdapter(Context context, List<T> list) {
        this.mContext = context;
        this.mListData = list;
        this.mInflater = (LayoutInflater) (mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE));
    }

    @Override
    public int getItemCount() {
        return mListData == null ? 0 : mListData.size();
    }

    public T getItem(int position) {
        return mListData.get(position);
    }

    public List<T> getItems() {
        return mListData;
    }

    /**
     * 添加一条数据到末尾
     */
    public void addItem(T item) {
        mListData.add(item);
        // After the add, the new item is last, so its index is the count minus one; for example, 4
        // items become 5 and position 4 is notified.
        notifyItemInserted(getItemCount() - 1);
    }

    /**
     * 添加一条数据到指定位置
     */
    public void addItem(int position, T item) {
        mListData.add(position, item);
        notifyItemInserted(position);
        // Every item from position to the end has shifted by one, so that whole tail is rebound.
        notifyItemRangeChanged(position, getItemCount() - position);
    }

    /**
     * 添加数据到指定位置
     */
    public void addItems(int position, List<T> items) {
        int len = items.size();
        mListData.addAll(position, items);
        notifyItemRangeInserted(position, len);
        notifyItemRangeChanged(position, getItemCount() - position);
    }

    /**
     * 添加数据在列表结尾
     */
    public void addItems(List<T> items) {
        int start = getItemCount();
        mListData.addAll(items);
        notifyItemRangeInserted(start, items.size());
        notifyItemRangeChanged(start, getItemCount() - start);
    }

    public void updateItem(int position, T item) {
        mListData.set(position, item);
        notifyItemChanged(position);
    }

    public void updateItems(int start, List<T> items) {
        int size = items.size();
        for (int i = 0; i < size; i++) {
            // Overwrites in place, so start plus the size of items must stay within the current
            // list, or set throws.
            mListData.set(start + i, items.get(i));
        }
        notifyItemRangeChanged(start, size);
    }

    public void updateItems(List<T> items) {
        // Copying first lets callers pass getItems() itself; without the copy, clear() would empty
        // the source before addAll runs.
        List<T> newItems = new ArrayList<>(items);
        mListData.clear();
        mListData.addAll(newItems);
        notifyDataSetChanged();
    }

    public void removeItem(int position) {
        mListData.remove(position);
        notifyItemRemoved(position);
        notifyItemRangeChanged(position, getItemCount() - position);
    }

    public void removeItems(int start, int count) {
        // Removing at start count times takes out the block from start to start+count-1, because
        // each removal shifts the rest left; for example, start 2 with count 3 drops the original
        // items 2, 3 and 4.
        for (int i = count; i > 0; i--) {
            mListData.remove(start);
        }
        notifyItemRangeRemoved(start, count);
        notifyItemRangeChanged(start, getItemCount() - start);
    }

    public void removeItems(){
        mListData.clear();
        notifyDataSetChanged();
    }

    public RcvAdapter<T, VH> getRcvAdapter(){
        return this;
    }
}
