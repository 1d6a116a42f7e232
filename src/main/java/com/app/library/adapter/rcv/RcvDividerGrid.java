package com.app.library.adapter.rcv;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.library.util.DensityUtil;

/**
 * 网格间距: horizontalSpan between columns, verticalSpan under each row, filled with the color.
 * Needs a GridLayoutManager.
 */
public class RcvDividerGrid extends RecyclerView.ItemDecoration {

    private final Paint paint;
    /**
     * 列间距, px
     */
    private final int horizontalSpan;
    /**
     * 行间距, px
     */
    private final int verticalSpan;
    /**
     * 最后一行下面是否留间距
     */
    private final boolean showLastLine;

    private final Rect bounds = new Rect();

    private RcvDividerGrid(Builder builder) {
        this.horizontalSpan = DensityUtil.dip2px(builder.context, builder.horizontalSpan);
        this.verticalSpan = DensityUtil.dip2px(builder.context, builder.verticalSpan);
        this.showLastLine = builder.showLastLine;
        this.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.paint.setColor(builder.color);
        this.paint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        GridLayoutManager manager = (GridLayoutManager) parent.getLayoutManager();
        int spanCount = manager.getSpanCount();
        GridLayoutManager.SpanSizeLookup lookup = manager.getSpanSizeLookup();
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        int column = lookup.getSpanIndex(position, spanCount);
        // Each item gives up part of the column gap on each side, so all columns stay equally wide:
        // with 2 columns and a 16 px gap, the left item keeps 8 px on its right and the right item
        // 8 px on its left.
        int left = column * horizontalSpan / spanCount;
        int right = horizontalSpan - (column + 1) * horizontalSpan / spanCount;
        int row = lookup.getSpanGroupIndex(position, spanCount);
        int lastRow = lookup.getSpanGroupIndex(state.getItemCount() - 1, spanCount);
        int bottom = (row == lastRow && !showLastLine) ? 0 : verticalSpan;
        outRect.set(left, 0, right, bottom);
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        RecyclerView.LayoutManager manager = parent.getLayoutManager();
        for (int i = 0, count = parent.getChildCount(); i < count; i++) {
            View child = parent.getChildAt(i);
            // The area between the decorated bounds and the child itself is exactly the gap given
            // in getItemOffsets.
            manager.getDecoratedBoundsWithMargins(child, bounds);
            c.drawRect(bounds.left, bounds.top, child.getLeft(), bounds.bottom, paint);
            c.drawRect(child.getRight(), bounds.top, bounds.right, bounds.bottom, paint);
            c.drawRect(child.getLeft(), child.getBottom(), child.getRight(), bounds.bottom, paint);
        }
    }

    /**
     * Sizes are in dp.
     */
    public static class Builder {
        private final Context context;
        private float horizontalSpan;
        private float verticalSpan;
        private boolean showLastLine;
        private int color;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setHorizontalSpan(float horizontalSpan) {
            this.horizontalSpan = horizontalSpan;
            return this;
        }

        public Builder setVerticalSpan(float verticalSpan) {
            this.verticalSpan = verticalSpan;
            return this;
        }

        public Builder setShowLastLine(boolean showLastLine) {
            this.showLastLine = showLastLine;
            return this;
        }

        public Builder setColor(int color) {
            this.color = color;
            return this;
        }

        public RcvDividerGrid build() {
            return new RcvDividerGrid(this);
        }
    }
}
