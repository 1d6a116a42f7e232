package com.synenix.sys.model.action.widget.listener;

/**
 * Callbacks keyed by list position; add and update also carry the item data T.
 */
public interface RcvItemEvent<T> {
    /**
     * 增
     *
     * @param position 位置
     * @param t        数据源
     */
    void onAdd(int position, T t);

    /**
     * 删
     *
     * @param position 位置
     */
    void onDelete(int position);

    /**
     * 改
     *
     * @param position 位置
     * @param t        数据源
     */
    void onUpdate(int position, T t);
}
