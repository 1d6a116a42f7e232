/*
 * Builds one kind of RecyclerView layout manager (linear, linear with page listener, grid or
 * staggered grid) through static factories. It then attaches that manager to a list with
 * bindAdapter and optional divider decorations. The private constructor only stores the manager
 * and the orientation, so the factories are the only way to create an instance, and the instance
 * methods return this for chaining. A LayoutManager can be attached to only one RecyclerView, so
 * each instance should serve one list. The static scroll helpers read whatever manager the
 * RecyclerView already holds and return without scrolling if it has none.
 */
package com.app.library.adapter.rcv;

import android.content.Context;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

public class RcvManager {
    /**
     * 管理者
     */
    private final RecyclerView.LayoutManager layoutManager;
    /**
     * 页面方向
     */
    private final Orientation orientation;

    /**
     * Linear(横向VP2)
     *
     * @param orientation  0横向 1竖向
     * @param PageListener 页面变化监听
     */
    public static RcvManager createLinearLayoutPageManager(Context context, Orientation orientation, RcvLinearListener PageListener) {
        // The page listener is installed on the linear manager before it is wrapped. The
        // orientation code is applied both in the constructor and again through setOrientation.
        RcvLinearManager linearManager = new RcvLinearManager(context, orientation.code, false);
        linearManager.setOnViewPagerListener(PageListener);
        linearManager.setOrientation(orientation.getCode());
        return new RcvManager(linearManager, orientation);
    }

    /**
     * Linear
     * @param orientation 横向竖向
     * @return .
     */
    public static RcvManager createLinearLayoutManager(Context context, Orientation orientation) {
        LinearLayoutManager linearManager = new LinearLayoutManager(context);
        linearManager.setOrientation(orientation.getCode());
        return new RcvManager(linearManager, orientation);
    }

    /**
     * Grid
     *
     * @param orientation 横向竖向
     * @param spanCount   分割数量 三列5列之类的
     * @return .
     */
    public static RcvManager createGridLayoutManager(Context context, Orientation orientation, int spanCount) {
        // spanCount is the number of rows or columns across the scroll axis; for example, 3 with
        // VERTICAL gives three columns.
        GridLayoutManager gridManager = new GridLayoutManager(context, spanCount);
        gridManager.setOrientation(orientation.getCode());
        return new RcvManager(gridManager, orientation);
    }

    /**
     * Staggered Grid
     *
     * @param orientation 横向竖向
     * @param spanCount   分割数量 三列5列之类的
     * @return .
     */
    public static RcvManager createStaggeredGridLayoutManager(Context context, Orientation orientation, int spanCount) {
        // Here ordinal() and code agree, giving 0 for HORIZONTAL and 1 for VERTICAL, which match
        // the staggered manager's own orientation constants.
        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(spanCount, orientation.ordinal());
        // This gap strategy lets the manager move items between spans to close gaps, and it works
        // with the span invalidation that bindAdapter adds.
        staggeredGridLayoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_MOVE_ITEMS_BETWEEN_SPANS);
        return new RcvManager(staggeredGridLayoutManager, orientation);
    }

    /**
     * 页面方向
     */
    public enum Orientation {
        /**
         * The codes equal the platform HORIZONTAL (0) and VERTICAL (1) constants used by the
         * linear, grid and staggered managers.
         */
        HORIZONTAL(0), VERTICAL(1);
        int code = 0;

        Orientation(int i) {
            code = i;
        }

        public int getCode() {
            return code;
        }
    }

    /**
     * recyclerView管理者
     */
    private RcvManager(RecyclerView.LayoutManager layoutManager, Orientation orientation) {
        this.layoutManager = layoutManager;
        this.orientation = orientation;
    }

    /**
     * adds a linear divider decoration
     *
     * @param builder divider span
     */
    public RcvManager addRcvDividerLinear(RecyclerView recyclerView, float builder, float left, float right, int color, boolean isShowLast) {
        RcvDividerLinear rcvDivider = new RcvDividerLinear.Builder(recyclerView.getContext())
                .setSpan(builder)
                .setLeftPadding(left)
                .setRightPadding(right)
                .setShowLastLine(isShowLast)
                .setColor(color)
                .build();
        // Each call adds another decoration, so calling this twice draws two dividers.
        recyclerView.addItemDecoration(rcvDivider);
        return this;
    }

    /**
     * adds a grid divider decoration
     *
     * @param horizontalSpan spans
     * @param verticalSpan   verticalSpan
     */
    public RcvManager addRcvDividerGrid(RecyclerView recyclerView, float horizontalSpan, float verticalSpan, int color, boolean isShowLast) {
        RcvDividerGrid rcvDivider = new RcvDividerGrid.Builder(recyclerView.getContext())
                .setHorizontalSpan(horizontalSpan)
                .setVerticalSpan(verticalSpan)
                .setShowLastLine(isShowLast)
                .setColor(color)
                .build();
        recyclerView.addItemDecoration(rcvDivider);
        return this;
    }

    /**
     * 添加适配器
     *
     * @param adapter      适配器
     * @param isFixed      高度是否固定 size
     */
    public <VH extends RecyclerView.ViewHolder> void bindAdapter(RecyclerView recyclerView, RecyclerView.Adapter<VH> adapter, boolean... isFixed) {
        // Call this once per RecyclerView: each call sets the same layout manager again and, for
        // staggered grids, adds one more scroll listener.
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        recyclerView.setLayoutManager(layoutManager);
        //每个item都不会改变，设置true可以让空间大小更高效
        recyclerView.setHasFixedSize(isFixed.length > 0 && isFixed[0]);
        recyclerView.setAdapter(adapter);
        //滚动状态变化时重新计算瀑布流的span分配
        if (layoutManager instanceof StaggeredGridLayoutManager) {
            recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    // On every scroll state change, the cached span assignments are dropped, so
                    // the next layout can place items afresh and fill gaps.
                    super.onScrollStateChanged(recyclerView, newState);
                    ((StaggeredGridLayoutManager) layoutManager).invalidateSpanAssignments();
                }
            });
        }
    }

    /**
     * 设置滚动,目前是禁用
     */
    public RcvManager setNestedScrollingEnabled(RecyclerView recyclerView) {
        // Always disables nested scrolling; this method offers no way to turn it back on.
        recyclerView.setNestedScrollingEnabled(false);
        return this;
    }

    /**
     * 滚动到指定的位置
     *
     * @param position position
     */
    public static void scrollToPosition(RecyclerView recyclerView, int position) {
        // Returns quietly when there is no context or no layout manager yet, for example when
        // called before bindAdapter, instead of throwing.
        if (recyclerView.getContext() == null) {
            return;
        }
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        if (manager == null) {
            return;
        }
        manager.scrollToPosition(position);
    }

    /**
     * 平滑滚动到指定的位置
     *
     * @param position position
     */
    public static void smoothScrollToPosition(RecyclerView recyclerView, int position) {
        Context context = recyclerView.getContext();
        if (context == null) {
            return;
        }
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager == null) {
            return;
        }
        // The custom scroller stops with the target aligned to the start edge (top or left),
        // rather than wherever the target first becomes visible.
        RcvSmoothScroller scroller = new RcvSmoothScroller(context);
        scroller.setTargetPosition(position);
        layoutManager.startSmoothScroll(scroller);
    }

    public static class RcvSmoothScroller extends LinearSmoothScroller {

        RcvSmoothScroller(Context context) {
            super(context);
        }

        @Override
        protected int getHorizontalSnapPreference() {
            return SNAP_TO_START;
        }

        @Override
        protected int getVerticalSnapPreference() {
            return SNAP_TO_START;
        }
    }

    /**
     * 滚动监听到顶部和底部
     */
    public static void addOnScrollListener(RecyclerView recyclerView, final RcvScrollListener scrollListener) {
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // 滑动到顶部
                if (!recyclerView.canScrollVertically(-1) && newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // A null listener is allowed and simply skips the callback.
                    if (scrollListener == null) {
                        return;
                    }
                    scrollListener.onScrollTop(recyclerView);
                } else if (!recyclerView.canScrollVertically(1) && newState == RecyclerView.SCROLL_STATE_IDLE) {
                    //滑动到底部
                    if (scrollListener == null) {
                        return;
                    }
                    scrollListener.onScrollBottom(recyclerView);
                }
            }
        });
    }

    /**
     * Callbacks fired after scrolling stops at the top or bottom edge.
     */
    public interface RcvScrollListener {
        /**
         * 滑动到顶部
         */
        void onScrollTop(RecyclerView recyclerView);

        /**
         * 滑动到底部
         */
        void onScrollBottom(RecyclerView recyclerView);
    }
}
