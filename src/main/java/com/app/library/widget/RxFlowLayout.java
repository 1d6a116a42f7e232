/*
 * Places children left to right and starts a new row when the next child plus its horizontal
 * margins no longer fits. onMeasure measures each visible child and adds up row heights to size
 * itself. onLayout repeats the same wrapping using those measured sizes, recording rows in views
 * and their heights in lineHeights before positioning each child inside its margins. Casts in both
 * passes rely on the MarginLayoutParams produced by the overrides below.
 */
package com.app.library.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * 流式布局
 */
public class RxFlowLayout extends ViewGroup {

    public RxFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        // checkLayoutParams rejects other types, so ViewGroup converts them here and the casts in
        // measure and layout hold.
        return new MarginLayoutParams(p);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // The row limit is the full measured width; padding is not subtracted.
        int width = getMeasuredWidth();
        int childCount = getChildCount();

        int currentLineWidth = 0;
        int maxlineHeight = 0;
        List<View> lineList = new ArrayList<View>();

        // Both lists are rebuilt on every layout pass, so they never carry rows from a previous
        // pass.
        views.clear();
        lineHeights.clear();


        // 存储当前的每一行的view
        for (int i = 0; i < childCount; i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == View.GONE) {
                continue;
            }
            MarginLayoutParams params = (MarginLayoutParams) child.getLayoutParams();

            int childWidth = child.getMeasuredWidth();
            int childHeight = child.getMeasuredHeight();
            // 如果满了,换行
            if (params.leftMargin + childWidth + params.rightMargin + currentLineWidth > width) {
                lineHeights.add(maxlineHeight);
                views.add(lineList);

                currentLineWidth = 0;
                maxlineHeight = 0;
                lineList = new ArrayList<>();
            }

            currentLineWidth += params.leftMargin + childWidth + params.rightMargin;
            maxlineHeight = Math.max(maxlineHeight, childHeight + params.topMargin + params.bottomMargin);
            lineList.add(child);
        }
        // 处理最后一行的数据
        lineHeights.add(maxlineHeight);
        views.add(lineList);


        // 布局
        int left = 0;
        int top = 0;
        int lineCount = views.size();
        for (int i = 0; i < lineCount; i++) {

            List<View> lineViews = views.get(i);
            int lineHeight = lineHeights.get(i);
            for (int j = 0; j < lineViews.size(); j++) {
                View childView = lineViews.get(j);

                MarginLayoutParams marginLayoutParams = (MarginLayoutParams) childView.getLayoutParams();

                int lc = left + marginLayoutParams.leftMargin;
                int tc = top + marginLayoutParams.topMargin;
                int rc = lc + childView.getMeasuredWidth();
                int bc = tc + childView.getMeasuredHeight();

                childView.layout(lc, tc, rc, bc);
                left += marginLayoutParams.leftMargin + childView.getMeasuredWidth() + marginLayoutParams.rightMargin;
            }
            // Rows stack by their tallest child including vertical margins, and each new row
            // restarts at x = 0.
            top += lineHeight;
            left = 0;
        }
    }

    /**
     * Filled by onLayout: one list of children per row, with the matching row height at the same
     * index.
     */
    private List<List<View>> views = new ArrayList<>();
    private List<Integer> lineHeights = new ArrayList<>();

    // 测量,父容器的测量模式,父容器的建议的大小,让子View设置多大
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = 0;
        int height = 0;
        int widthExpect = MeasureSpec.getSize(widthMeasureSpec);
        int heightExpect = MeasureSpec.getSize(heightMeasureSpec);

        int modeWidth = MeasureSpec.getMode(widthMeasureSpec);
        int modeHeight = MeasureSpec.getMode(heightMeasureSpec);

        // 每一行的宽高
        int lineWidth = 0;
        int lineHeight = 0;
        int childCount = getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == View.GONE) {
                continue;
            }
            // 测量
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            MarginLayoutParams params = (MarginLayoutParams) child.getLayoutParams();
            // 得到child的宽高
            int childWidth = child.getMeasuredWidth() + params.leftMargin + params.rightMargin;
            int childHeight = child.getMeasuredHeight() + params.topMargin + params.bottomMargin;
            // Same wrapping rule as onLayout, but against the size the parent offers. With a size
            // of 0, every child starts its own row.
            if (lineWidth + childWidth > widthExpect) {
                width = Math.max(lineWidth, width);
                lineWidth = childWidth;
                // 超出父控件可用的宽度,换行
                height += lineHeight;
                // 记录新的height
                lineHeight = childHeight;
            } else {
                //没有换行
                lineWidth += childWidth;
                // 同一行的高度取最大值
                lineHeight = Math.max(lineHeight, childHeight);
            }
        }
        // 如果是最后一个
        // The open line is added only here, after the last child.
        width = Math.max(width, lineWidth);
        height += lineHeight;
        //宽高和widthMeasureSpec保持一致
        setMeasuredDimension((modeWidth == MeasureSpec.EXACTLY ? widthExpect : width),
                (modeHeight == MeasureSpec.EXACTLY ? heightExpect : height));
        // modeWidth等于MeasureSpec.EXACTLY表示精确,就用父建议的大小
        // 如果不精确就是根据子类测量的大小

    }
}
