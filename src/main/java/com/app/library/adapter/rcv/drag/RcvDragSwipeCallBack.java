package com.app.library.adapter.rcv.drag;

import androidx.recyclerview.widget.RecyclerView;

import com.app.library.adapter.rcv.RcvAdapter;

/**
 * 描述: Recycler支持松手拖动, 滑动删除功能
 * 回调函数
 */
@SuppressWarnings({"unused", "RedundantSuppression"})
public interface RcvDragSwipeCallBack<T, VH extends RecyclerView.ViewHolder> {

    /**
     * 元素开始移动前回调
     *
     * @param adapter      Recycler适配器
     * @param fromPosition 移动开始的位置
     * @param toPosition   移动结束的位置
     */
    default void onBeforeItemMove(RcvAdapter<T, VH> adapter, int fromPosition, int toPosition) {
    }

    /**
     * 元素移动结束后回调
     *
     * @param adapter      Recycler适配器
     * @param fromPosition 移动开始的位置
     * @param toPosition   移动结束的位置
     */
    default void onAfterItemMove(RcvAdapter<T, VH> adapter, int fromPosition, int toPosition) {
    }

    /**
     * item移动结束后系统调用的回调
     */
    default void onFinish() {
    }

    /**
     * 元素删除后回调
     *
     * @param adapter  Recycler适配器
     * @param position 删除的位置
     */
    default void onItemDelete(RcvAdapter<T, VH> adapter, int position) {
    }
}
