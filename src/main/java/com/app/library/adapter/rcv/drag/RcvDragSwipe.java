/*
 * Adds drag-to-reorder and swipe gestures to a RecyclerView by acting as its ItemTouchHelper
 * callback, attaching itself when constructed. Drags reorder the adapter's item list one adjacent
 * swap at a time, while items at the fixed positions keep their indexes. The before-move,
 * after-move, delete and finish events go to the RcvDragSwipeCallBack given through setCallBack.
 * Long-press drag and swipe stay off until their setters enable them, and the fixed-position set
 * is read both by onMove, which refuses moves that start or end on it, and by onChildDraw, which
 * leaves those rows to default drawing.
 */
package com.app.library.adapter.rcv.drag;

import android.graphics.Canvas;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.app.library.adapter.rcv.RcvAdapter;

import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * 描述: Recycler支持松手拖动, 滑动删除功能
 */
@SuppressWarnings({"UnusedReturnValue"})
public abstract class RcvDragSwipe<T, VH extends RecyclerView.ViewHolder>
        extends ItemTouchHelper.Callback {

    /**
     * 是否支持长按拖动, 默认不支持
     **/
    private Boolean mLongPressDragEnabled = false;
    /**
     * 是否支持item滑动, 默认不支持
     **/
    private Boolean mItemViewSwipeEnabled = false;
    /**
     * 拖动, 删除过程中的回调
     **/
    private RcvDragSwipeCallBack<T, VH> mCallBack;
    /**
     * 不能拖动, 不能删除的位置
     **/
    private final Set<Integer> mFixedPosition = new HashSet<>();

    public RcvDragSwipe() {
        // getRecyclerView is called here, before the subclass's field initializers and constructor
        // body have run, so the subclass must be able to return its RecyclerView at that point.
        new ItemTouchHelper(this).attachToRecyclerView(getRecyclerView());
    }

    /**
     * 获取对应的Recycler
     *
     * @return RecyclerView
     */
    public abstract RecyclerView getRecyclerView();

    /**
     * 获取Recycler的适配器
     *
     * @return RcvAdapter
     */
    @SuppressWarnings("unchecked")
    private RcvAdapter<T, VH> getAdapter() {
        // RecyclerView.getAdapter returns null when no adapter is set, which onMove checks before
        // using the result.
        return (RcvAdapter<T, VH>) getRecyclerView().getAdapter();
    }

    /**
     * 设置支持长按拖动
     *
     * @param isEnable 是否支持长按拖动
     * @return RcvDragSwipe抽象类
     */
    public RcvDragSwipe<T, VH> setLongPressDragEnabled(Boolean isEnable) {
        mLongPressDragEnabled = isEnable;
        return this;
    }

    /**
     * 设置支持item滑动
     *
     * @param isEnable 是否支持item滑动
     * @return RcvDragSwipe抽象类
     */
    public RcvDragSwipe<T, VH> setIteViewSwipeEnabled(Boolean isEnable) {
        mItemViewSwipeEnabled = isEnable;
        return this;
    }

    /**
     * 设置返回的回调函数
     *
     * @param callBack 回调函数
     * @return RcvDragSwipe抽象类
     */
    public RcvDragSwipe<T, VH> setCallBack(RcvDragSwipeCallBack<T, VH> callBack) {
        mCallBack = callBack;
        return this;
    }

    /**
     * 设置不能拖动, 不能删除的位置
     *
     * @param fixedPosition 不能拖动, 不能删除的位置
     * @return RcvDragSwipe抽象类
     */
    public RcvDragSwipe<T, VH> setFixedPosition(Set<Integer> fixedPosition) {
        // Positions are added to those already held rather than replacing them; they are adapter
        // indexes, not items, and onMove keeps the items at these indexes in place, so the set
        // stays valid after a drag.
        mFixedPosition.addAll(fixedPosition);
        return this;
    }

    /**
     * 清空不能拖动, 不能删除的位置
     */
    public void cleanFixedPosition() {
        mFixedPosition.clear();
    }

    /**
     * 当用户拖动或滑动 Item 时，系统会调用此方法。
     * 定义哪些滑动或拖动操作可以生效
     *
     * @param recyclerView recyclerView
     * @param viewHolder   viewHolder
     * @return 合并后的动作
     */
    @Override
    public int getMovementFlags(@NonNull RecyclerView recyclerView,
                                @NonNull RecyclerView.ViewHolder viewHolder) {
        // 判断当前管理器是否是网格视图
        boolean isGridLayoutManager = recyclerView.getLayoutManager() instanceof GridLayoutManager
                || recyclerView.getLayoutManager() instanceof StaggeredGridLayoutManager;

        // 根据布局类型设置拖动和滑动的方向
        final int dragFlags = isGridLayoutManager ? ItemTouchHelper.UP
                | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT
                | ItemTouchHelper.RIGHT : ItemTouchHelper.UP | ItemTouchHelper.DOWN;
        // Horizontal swipe directions are granted; isItemViewSwipeEnabled decides whether swipes happen.
        final int swipeFlags = ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
        // 返回合并后的动作
        return makeMovementFlags(dragFlags, swipeFlags);
    }

    /**
     * 启用长按拖动功能
     *
     * @return true 启用
     */
    @Override
    public boolean isLongPressDragEnabled() {
        return mLongPressDragEnabled;
    }

    /**
     * 启用Item滑动(用于删除)
     *
     * @return true 启用
     */
    @Override
    public boolean isItemViewSwipeEnabled() {
        return mItemViewSwipeEnabled;
    }

    /**
     * 当 Item 被拖拽时会回调此函数
     *
     * @param recyclerView recyclerView
     * @param viewHolder   从什么位置拖动
     * @param target       拖动到什么位置
     * @return 是否执行了移动
     */
    @Override
    public boolean onMove(@NonNull RecyclerView recyclerView,
                          @NonNull RecyclerView.ViewHolder viewHolder,
                          @NonNull RecyclerView.ViewHolder target) {

        // 是否是不能移动的位置
        if (mFixedPosition.contains(viewHolder.getBindingAdapterPosition())
                || mFixedPosition.contains(target.getBindingAdapterPosition())) {
            // Refusing when either end is fixed stops a fixed row from being dragged and stops any
            // row from being dropped onto one.
            return false;
        }

        // 用户没有设置Adapter
        RcvAdapter<T, VH> adapter = getAdapter();
        if (adapter == null) {
            return false;
        }

        List<T> items = adapter.getItems();
        // An empty adapter has nothing to reorder, so the move is reported as not done.
        if (adapter.getItemCount() == 0) {
            return false;
        }

        // 获取开始拖动和目标拖动的位置
        int fromPosition = viewHolder.getBindingAdapterPosition();
        int toPosition = target.getBindingAdapterPosition();

        // Called before any swap, with the positions as they are at the start of this move.
        mCallBack.onBeforeItemMove(adapter, fromPosition, toPosition);

        // 向后拖动
        if (fromPosition < toPosition) {
            // tmp holds the dragged item's index while a run of fixed positions is being skipped,
            // and is -1 when no run is pending.
            int tmp = -1;
            for (int i = fromPosition; i < toPosition; i++) {
                // 遇到不能移动的位置
                if (mFixedPosition.contains(i + 1)) {
                    // At iteration i the dragged item sits at i, so tmp records where it waits in
                    // front of the fixed run.
                    if (tmp == -1) {
                        tmp = i;
                    }
                    continue;
                }
                if (tmp != -1) {
                    // With items [A,B,F,C], F fixed at 2 and A dragged from 0 to 3: i=0 moves A to
                    // 1, i=1 sees 2 fixed and sets tmp=1, then at i=2 these three swaps give
                    // [B,F,A,C], [B,F,C,A] and [B,C,F,A], so A reaches 3, C fills the slot in
                    // front of the run and F keeps index 2.
                    Collections.swap(items, tmp, tmp + 1);
                    adapter.notifyItemMoved(tmp, tmp + 1);
                    Collections.swap(items, tmp + 1, i + 1);
                    adapter.notifyItemMoved(tmp + 1, i + 1);
                    Collections.swap(items, tmp, tmp + 1);
                    adapter.notifyItemMoved(tmp, tmp + 1);
                    // The target is never fixed, so the final iteration always settles a pending
                    // run and tmp ends at -1.
                    tmp = -1;
                } else {
                    // 向后遍历
                    Collections.swap(items, i, i + 1);
                    // Each adjacent swap is notified on its own so RecyclerView animates the rows
                    // one step at a time.
                    adapter.notifyItemMoved(i, i + 1);
                }
            }
        } else {
            // Also reached when fromPosition equals toPosition, in which case the loop makes no
            // swaps.
            int tmp = -1;
            // 向前遍历
            for (int i = fromPosition; i > toPosition; i--) {
                // 遇到不能移动的位置
                if (mFixedPosition.contains(i - 1)) {
                    // Mirror of the forward case: the dragged item sits at i, and the run of fixed
                    // positions lies before it.
                    if (tmp == -1) {
                        tmp = i;
                    }
                    continue;
                }
                if (tmp != -1) {
                    Collections.swap(items, tmp, tmp - 1);
                    adapter.notifyItemMoved(tmp, tmp - 1);
                    Collections.swap(items, tmp - 1, i - 1);
                    adapter.notifyItemMoved(tmp - 1, i - 1);
                    Collections.swap(items, tmp, tmp - 1);
                    adapter.notifyItemMoved(tmp, tmp - 1);
                    tmp = -1;
                } else {
                    Collections.swap(items, i, i - 1);
                    adapter.notifyItemMoved(i, i - 1);
                }
            }
        }
        // Called after every swap is done; returning true tells ItemTouchHelper that the move took
        // place.
        mCallBack.onAfterItemMove(adapter, fromPosition, toPosition);
        return true;
    }

    /**
     * 当 Item 被滑动删除时会回调此函数
     *
     * @param viewHolder 当前ViewHolder
     * @param direction  滑动的方向
     */
    @Override
    public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
        // 数据删除回调
        mCallBack.onItemDelete(getAdapter(), viewHolder.getBindingAdapterPosition());
    }

    /**
     * 这个方法会在 Item 拖拽或滑动过程中被调用以设置被选中的 Item
     *
     * @param viewHolder viewHolder
     * @param actionState actionType
     */
    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        super.onSelectedChanged(viewHolder, actionState);

        // ItemTouchHelper passes a null holder when a drag or swipe ends, so only an active
        // selection is styled.
        if (viewHolder == null) {
            return;
        }

        if (actionState == ItemTouchHelper.ACTION_STATE_DRAG) {
            // Only drags get the faded, enlarged look; clearView undoes it.
            viewHolder.itemView.setAlpha(0.8f);
            viewHolder.itemView.setScaleX(1.05f);
            viewHolder.itemView.setScaleY(1.05f);
        }
    }

    /**
     * 在 Item 拖拽或滑动的过程中反复调用此函数来绘制过渡
     *
     * @param canvas      canvas
     * @param recyclerView recyclerView
     * @param viewHolder   viewHolder
     * @param dX          x轴方向偏移量
     * @param dY          y轴方向偏移量
     * @param actionState 动画状态
     * @param isActive    是否激活
     */
    @Override
    public void onChildDraw(@NonNull Canvas canvas, @NonNull RecyclerView recyclerView,
                            @NonNull RecyclerView.ViewHolder viewHolder, float dX, float dY,
                            int actionState, boolean isActive) {

        // 不能滑动就使用默认的
        if (mFixedPosition.contains(viewHolder.getBindingAdapterPosition())) {
            // Rows at fixed positions get the default drawing instead of the custom swipe or drag
            // handling below.
            super.onChildDraw(canvas, recyclerView, viewHolder, dX, dY, actionState, isActive);
            return;
        }

        switch (actionState) {
            // During a swipe only translationX follows the finger, in place of the default
            // drawing.
            case ItemTouchHelper.ACTION_STATE_SWIPE:
                // 滑动 Item
                viewHolder.itemView.setTranslationX(dX);
                break;
            // Nothing is drawn for a drag, so the row does not follow the finger; rows change
            // places only through the notifyItemMoved calls in onMove.
            case ItemTouchHelper.ACTION_STATE_DRAG:
                // 用户使用 notifyItemMoved 自定义过渡效果，防止系统默认处理
                break;
            default:
                // 使用默认处理
                super.onChildDraw(canvas, recyclerView, viewHolder, dX, dY, actionState, isActive);
        }
    }

    /**
     * 当用户拖动或滑动 Item 结束时被调用
     *
     * @param recyclerView recyclerView
     * @param viewHolder   viewHolder
     */
    @Override
    public void clearView(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        // 恢复 Item 的初始状态
        viewHolder.itemView.setScaleX(1.0f);
        viewHolder.itemView.setScaleY(1.0f);
        viewHolder.itemView.setAlpha(1f);
        // Resetting translation undoes the swipe offset from onChildDraw, so a recycled view does
        // not appear shifted.
        viewHolder.itemView.setTranslationX(0);

        // The superclass call runs after the manual resets, and onFinish follows it on every drag
        // or swipe end.
        super.clearView(recyclerView, viewHolder);

        // 拖动或移动结束回调
        mCallBack.onFinish();
    }
}
