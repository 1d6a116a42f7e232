/*
 * Lays out a swipe-to-reveal row: the first visible child is the content and sets the row's size,
 * and every later visible child sits to its right beyond the view's edge as part of the menu.
 * Opening the menu means scrolling this view horizontally between 0 and menuWidth, which onMeasure
 * computes. dispatchTouchEvent records the down point and feeds a VelocityTracker,
 * onInterceptTouchEvent takes the gesture from children once it turns sideways, and onTouchEvent
 * drags the scroll and on release calls settle, which animates the row open or closed.
 */
package com.app.library.widget;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

/**
 * @descibe 侧滑菜单布局：第一个子View为内容，其余子View依次排在内容右侧作为菜单，左滑显示
 */
public class RxSwipeLayout extends ViewGroup {

    private static final int ANIM_DURATION = 250;

    /**
     * Sideways distance in pixels a finger must pass before a drag starts, scaled for the screen
     * by ViewConfiguration.
     */
    private final int touchSlop;
    private final int minFlingVelocity;
    private final int maxFlingVelocity;

    /**
     * When false, all touch methods fall back to plain ViewGroup handling, so there is no drag and
     * no tap-to-close, and an open menu stays open.
     */
    private boolean swipeEnable = true;
    /**
     * Total width of the menu children, the furthest the content can slide.
     */
    private int menuWidth;
    private float downX;
    private float downY;
    /**
     * Reset when the drag starts, so the slop distance is not applied as a sudden jump on the
     * first move.
     */
    private float lastX;
    private boolean dragging;
    /**
     * A tap on the content of an open layout only closes it.
     */
    private boolean closeOnUp;
    private VelocityTracker velocityTracker;
    /**
     * The running open or close animation, or null; it is cancelled when another starts, a finger
     * goes down or quickClose runs.
     */
    private ValueAnimator animator;

    public RxSwipeLayout(Context context) {
        this(context, null);
    }

    public RxSwipeLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RxSwipeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        ViewConfiguration configuration = ViewConfiguration.get(context);
        touchSlop = configuration.getScaledTouchSlop();
        minFlingVelocity = configuration.getScaledMinimumFlingVelocity();
        maxFlingVelocity = configuration.getScaledMaximumFlingVelocity();
    }

    /**
     * 是否允许侧滑
     */
    public void setSwipeEnable(boolean swipeEnable) {
        this.swipeEnable = swipeEnable;
    }

    /**
     * 菜单是否(部分)展开
     */
    public boolean isExpand() {
        // Also true while only partly open or mid-animation, since any positive scroll counts.
        return getScrollX() > 0;
    }

    /**
     * 平滑展开菜单
     */
    public void smoothExpand() {
        smoothScrollTo(menuWidth);
    }

    /**
     * 立即关闭菜单，不带动画
     */
    public void quickClose() {
        // The animator is cancelled first, because its next frame would otherwise scroll the row
        // open again.
        cancelAnimator();
        scrollTo(0, 0);
    }

    private void smoothClose() {
        smoothScrollTo(0);
    }

    /**
     * Animates from wherever the row is now, taking ANIM_DURATION whether 10 px or the whole menu
     * remains.
     */
    private void smoothScrollTo(int x) {
        cancelAnimator();
        animator = ValueAnimator.ofInt(getScrollX(), x);
        animator.setDuration(ANIM_DURATION);
        animator.addUpdateListener(animation -> scrollTo((int) animation.getAnimatedValue(), 0));
        animator.start();
    }

    private void cancelAnimator() {
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
    }

    /**
     * Worked case: a 360 px content child and menu children 80 and 100 px wide, all without
     * margins, give a 360 px wide row and menuWidth = 180.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int contentWidth = 0;
        int contentHeight = 0;
        menuWidth = 0;
        boolean content = true;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) continue;
            // Zero used width means every child, menus included, is measured against the full
            // width the parent offers.
            measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0);
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int width = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            if (content) {
                contentWidth = width;
                contentHeight = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
                content = false;
            } else {
                menuWidth += width;
            }
        }
        setMeasuredDimension(resolveSize(contentWidth + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(contentHeight + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
        // Menus that match the parent's height take the final height of the row.
        int height = getMeasuredHeight() - getPaddingTop() - getPaddingBottom();
        // Each child keeps its first-pass width, the height is clamped at 0 when the margins
        // exceed the room, and a MATCH_PARENT content child is measured again here too.
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            if (child.getVisibility() == GONE || lp.height != LayoutParams.MATCH_PARENT) continue;
            child.measure(MeasureSpec.makeMeasureSpec(child.getMeasuredWidth(), MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(Math.max(0, height - lp.topMargin - lp.bottomMargin), MeasureSpec.EXACTLY));
        }
    }

    /**
     * With the sizes above and no padding, the content spans 0 to 360 and the menus 360 to 440 and
     * 440 to 540, so a scroll of 180 shows both menus.
     */
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Children sit in a row; everything after the content starts beyond the right edge.
        int left = getPaddingLeft();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) continue;
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int childLeft = left + lp.leftMargin;
            int childTop = getPaddingTop() + lp.topMargin;
            child.layout(childLeft, childTop, childLeft + child.getMeasuredWidth(), childTop + child.getMeasuredHeight());
            left = childLeft + child.getMeasuredWidth() + lp.rightMargin;
        }
        // If the menus became narrower while the row was open, the scroll is pulled back so no
        // empty space shows past the last menu.
        if (getScrollX() > menuWidth) {
            scrollTo(menuWidth, 0);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            cancelAnimator();
            downX = lastX = ev.getX();
            downY = ev.getY();
            dragging = false;
            // The visible content covers x from 0 to width - scrollX: in a 360 px row opened by
            // 180, a down at x = 100 sets closeOnUp, while a down at x = 300 lands on a menu and
            // does not.
            closeOnUp = getScrollX() > 0 && ev.getX() < getWidth() - getScrollX();
            if (velocityTracker == null) {
                velocityTracker = VelocityTracker.obtain();
            }
            velocityTracker.clear();
        }
        if (velocityTracker != null) {
            velocityTracker.addMovement(ev);
        }
        // Samples are added before super dispatches, so when settle runs inside this call for the
        // up event, the final movement is already recorded.
        boolean handled = super.dispatchTouchEvent(ev);
        if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) && velocityTracker != null) {
            velocityTracker.recycle();
            velocityTracker = null;
        }
        return handled;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!swipeEnable) return super.onInterceptTouchEvent(ev);
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Taking the down of a tap on the open content keeps it from the children, so
                // nothing in the content is clicked while the menu is open.
                return closeOnUp;
            case MotionEvent.ACTION_MOVE:
                return startDrag(ev);
            default:
                return super.onInterceptTouchEvent(ev);
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!swipeEnable) return super.onTouchEvent(ev);
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Skips the normal press handling, so the row shows no pressed state and performs
                // no click, and the up only closes the menu.
                if (closeOnUp) return true;
                super.onTouchEvent(ev);
                return true;
            case MotionEvent.ACTION_MOVE:
                // This path runs only when no child took the down: interception is then skipped
                // and moves arrive here directly, so the drag test is repeated here.
                if (!dragging && startDrag(ev)) {
                    // The row's own press/click ends once the finger swipes.
                    MotionEvent cancel = MotionEvent.obtain(ev);
                    cancel.setAction(MotionEvent.ACTION_CANCEL);
                    super.onTouchEvent(cancel);
                    cancel.recycle();
                }
                if (dragging) {
                    // When the finger moves left, the scroll grows: with scrollX 50, lastX 300 and
                    // the finger now at 280, the result is 50 + 300 - 280 = 70, which is then
                    // clamped to 0..menuWidth.
                    int scrollX = (int) (getScrollX() + lastX - ev.getX());
                    scrollTo(Math.max(0, Math.min(menuWidth, scrollX)), 0);
                    lastX = ev.getX();
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    dragging = false;
                    settle();
                    return true;
                }
                if (closeOnUp) {
                    smoothClose();
                    return true;
                }
                break;
        }
        return super.onTouchEvent(ev);
    }

    /**
     * Starts dragging once the finger has moved further sideways than up or down.
     */
    private boolean startDrag(MotionEvent ev) {
        if (dragging) return true;
        float dx = ev.getX() - downX;
        float dy = ev.getY() - downY;
        if (Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(dy)) {
            dragging = true;
            lastX = ev.getX();
            // Stops a scrolling parent, such as a vertical list, from taking the gesture once the
            // row is being swiped.
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        return dragging;
    }

    /**
     * After a drag the menu opens or closes: a fling decides, otherwise whether it is half open.
     */
    private void settle() {
        float velocity = 0;
        if (velocityTracker != null) {
            velocityTracker.computeCurrentVelocity(1000, maxFlingVelocity);
            velocity = velocityTracker.getXVelocity();
        }
        if (velocity < -minFlingVelocity) {
            smoothExpand();
        } else if (velocity > minFlingVelocity) {
            smoothClose();
        } else if (getScrollX() > menuWidth / 2) {
            smoothExpand();
        } else {
            smoothClose();
        }
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return new MarginLayoutParams(p);
    }

    /**
     * Any other params are converted by generateLayoutParams(LayoutParams) when a child is added,
     * so the MarginLayoutParams casts in measure and layout hold.
     */
    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams;
    }
}
