/*
 * Item decoration for a vertical RecyclerView that reserves span pixels below each item in
 * getItemOffsets and fills that gap with a coloured rectangle in onDraw, inset from the list's
 * padding by leftPadding and rightPadding. The Builder collects dp values, which the constructor
 * converts to px once through DensityUtil. When showLastLine is false, isLast makes both methods
 * skip the adapter's final item, so the reserved space and the drawn line always match.
 */
package com.app.library.adapter.rcv;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.app.library.util.DensityUtil;

/**
 * 竖向列表分割线: a line of span height under each item, inset by the left and right padding.
 */
public class RcvDividerLinear extends RecyclerView.ItemDecoration {

    private final Paint paint;
    /**
     * 分割线高度, px
     */
    private final int span;
    private final int leftPadding;
    private final int rightPadding;
    /**
     * 最后一项是否显示分割线
     */
    private final boolean showLastLine;

    private RcvDividerLinear(Builder builder) {
        // Builder fields default to 0, so an unset span gives no gap and an unset colour draws
        // with 0, a fully transparent colour int.
        this.span = DensityUtil.dip2px(builder.context, builder.span);
        this.leftPadding = DensityUtil.dip2px(builder.context, builder.leftPadding);
        this.rightPadding = DensityUtil.dip2px(builder.context, builder.rightPadding);
        this.showLastLine = builder.showLastLine;
        this.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.paint.setColor(builder.color);
        this.paint.setStyle(Paint.Style.FILL);
    }

    private boolean isLast(View view, RecyclerView parent) {
        RecyclerView.Adapter<?> adapter = parent.getAdapter();
        // Compares the view's adapter position with the last adapter index; without an adapter
        // nothing counts as last, and a view with NO_POSITION (-1) counts as last only when the
        // adapter is empty.
        return adapter != null && parent.getChildAdapterPosition(view) == adapter.getItemCount() - 1;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        if (!showLastLine && isLast(view, parent)) {
            outRect.set(0, 0, 0, 0);
        } else {
            outRect.set(0, 0, 0, span);
        }
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // These bounds are the same for every row: with width 1080, no parent padding and 16 px
        // insets on each side, each line runs from x 16 to x 1064.
        int left = parent.getPaddingLeft() + leftPadding;
        int right = parent.getWidth() - parent.getPaddingRight() - rightPadding;
        for (int i = 0, count = parent.getChildCount(); i < count; i++) {
            View child = parent.getChildAt(i);
            if (!showLastLine && isLast(child, parent)) {
                continue;
            }
            // RecyclerView children carry RecyclerView.LayoutParams; the line starts below the
            // item's bottom margin, where getItemOffsets placed the span.
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // translationY keeps the line under its item while items animate.
            int top = child.getBottom() + params.bottomMargin + Math.round(child.getTranslationY());
            c.drawRect(left, top, right, top + span, paint);
        }
    }

    /**
     * Sizes are in dp.
     */
    public static class Builder {
        private final Context context;
        private float span;
        private float leftPadding;
        private float rightPadding;
        private boolean showLastLine;
        private int color;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setSpan(float span) {
            this.span = span;
            return this;
        }

        public Builder setLeftPadding(float leftPadding) {
            this.leftPadding = leftPadding;
            return this;
        }

        public Builder setRightPadding(float rightPadding) {
            this.rightPadding = rightPadding;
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

        /**
         * The Builder's context is used only for the dp-to-px conversion done in the constructor.
         */
        public RcvDividerLinear build() {
            return new RcvDividerLinear(this);
        }
    }
}
