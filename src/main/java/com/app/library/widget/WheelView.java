/*
 * Vertical picker that shows five rows of strings and reports the selected index. It draws
 * everything from one pixel position, offsetY, and row i sits in the middle when offsetY equals i
 * times the row height. A drag moves offsetY directly. On release, a fast swipe is handed to a
 * Scroller fling and anything slower snaps, while computeScroll reads the Scroller each frame
 * until a final snap lands on a row. onScrollFinished then turns the position into a value, brings
 * offsetY back into range and notifies listeners; setValue and the setters jump straight there
 * without a value callback.
 */
package com.app.library.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.Scroller;

/**
 * @descibe 滚轮选择器，值为显示内容数组的下标
 */
public class WheelView extends View {

    /**
     * Rows shown at once; the middle one is the selected row.
     */
    private static final int SHOW_COUNT = 5;
    /**
     * Milliseconds the snap animation takes to glide onto the nearest row.
     */
    private static final int SNAP_DURATION = 200;

    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint dividerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Scroller scroller;
    private final int touchSlop;
    private final int minFlingVelocity;
    private final int maxFlingVelocity;
    private final float normalTextSize;
    private final float selectedTextSize;
    private final float dividerHeight;

    private String[] displayedValues = new String[0];
    /**
     * Selected index, kept within 0..length-1, or 0 when there are no items; only setValue and
     * onScrollFinished change it.
     */
    private int value;
    /**
     * The requested setting only; isWrap decides whether wrapping really applies.
     */
    private boolean wrapSelectorWheel;
    private int selectedTextColor = Color.BLACK;
    private int normalTextColor = Color.GRAY;
    private int dividerColor = Color.GRAY;
    private OnValueChangeListener onValueChangeListener;
    private OnScrollListener onScrollListener;
    /**
     * Last state sent to the scroll listener; setScrollState compares against it so each change is
     * reported once.
     */
    private int scrollState = OnScrollListener.SCROLL_STATE_IDLE;

    /**
     * Pixel height of one row: 0 until onSizeChanged runs and at least 1 afterwards, so later
     * divisions by it have a nonzero divisor.
     */
    private int itemHeight;
    /**
     * Scroll position in pixels; row i is centred when it equals i * itemHeight.
     */
    private int offsetY;
    /**
     * Y of the initial touch, used only to test the touch slop.
     */
    private float downY;
    /**
     * Y of the previous handled move; each move scrolls by the difference from it.
     */
    private float lastY;
    /**
     * True from the move that passes the touch slop until the gesture's up or cancel.
     */
    private boolean dragging;
    private VelocityTracker velocityTracker;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WheelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        scroller = new Scroller(context);
        // Touch thresholds use the platform's scaled values, so they match the device density.
        ViewConfiguration configuration = ViewConfiguration.get(context);
        touchSlop = configuration.getScaledTouchSlop();
        minFlingVelocity = configuration.getScaledMinimumFlingVelocity();
        maxFlingVelocity = configuration.getScaledMaximumFlingVelocity();
        // Rows away from the middle are drawn at 14sp and the middle row at 16sp, with sizes in
        // between while scrolling; dividers are 1dp thick.
        normalTextSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, getResources().getDisplayMetrics());
        selectedTextSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16, getResources().getDisplayMetrics());
        dividerHeight = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, getResources().getDisplayMetrics());
        // Centre alignment lets onDraw pass the horizontal centre as the text x.
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    /**
     * 替换显示内容，当前值超出新范围时取最后一项，不回调监听
     */
    public void refreshByNewDisplayedValues(String[] newDisplayedValues) {
        // A null array becomes empty and the given array is stored as it is. setValue then clamps
        // the old value against the new length, and layout is redone because the width depends on
        // the widest label.
        displayedValues = newDisplayedValues == null ? new String[0] : newDisplayedValues;
        setValue(value);
        requestLayout();
    }

    /**
     * 选中下标为value的项，不回调监听
     */
    public void setValue(int value) {
        // Stops any fling or snap first, so computeScroll cannot overwrite the new position.
        // Example: with 3 items a value of 7 becomes 2 and offsetY becomes 2 * itemHeight; with no
        // items both end at 0. Before layout itemHeight is 0, so offsetY stays 0 until
        // onSizeChanged calls this again.
        scroller.forceFinished(true);
        this.value = Math.max(0, Math.min(displayedValues.length - 1, value));
        offsetY = this.value * itemHeight;
        // A fling stopped here has ended.
        if (!dragging) {
            setScrollState(OnScrollListener.SCROLL_STATE_IDLE);
        }
        invalidate();
    }

    /**
     * 是否循环滚动(内容多于可见行数时才生效)
     */
    public void setWrapSelectorWheel(boolean wrapSelectorWheel) {
        // Reapplies the value so offsetY returns to the first lap and any running fling, whose
        // bounds came from the old mode, stops.
        this.wrapSelectorWheel = wrapSelectorWheel;
        setValue(value);
    }

    public void setSelectedTextColor(int color) {
        selectedTextColor = color;
        invalidate();
    }

    public void setNormalTextColor(int color) {
        normalTextColor = color;
        invalidate();
    }

    public void setDividerColor(int color) {
        dividerColor = color;
        invalidate();
    }

    public void setOnValueChangedListener(OnValueChangeListener listener) {
        onValueChangeListener = listener;
    }

    public void setOnScrollListener(OnScrollListener listener) {
        onScrollListener = listener;
    }

    /**
     * Drawing, clamping and fling bounds all ask this instead of the raw flag; with five items or
     * fewer the list never wraps.
     */
    private boolean isWrap() {
        return wrapSelectorWheel && displayedValues.length > SHOW_COUNT;
    }

    /**
     * Asks for the widest label at the selected size plus one row height of side room, and five
     * rows of height, and resolveSize applies the parent's limits. Example: descent minus ascent
     * of 20px and a widest label of 100px give 40px rows and a 140 by 200 px content area before
     * padding.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        textPaint.setTextSize(selectedTextSize);
        float textWidth = 0;
        for (String text : displayedValues) {
            textWidth = Math.max(textWidth, textPaint.measureText(text));
        }
        Paint.FontMetrics metrics = textPaint.getFontMetrics();
        // Each row is twice the text height by default.
        int rowHeight = (int) ((metrics.descent - metrics.ascent) * 2);
        int width = (int) textWidth + rowHeight + getPaddingLeft() + getPaddingRight();
        int height = rowHeight * SHOW_COUNT + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The content height is split into five rows, so 200px gives 40px. setValue then rebuilds
        // offsetY, which was computed with the old height.
        itemHeight = Math.max(1, (h - getPaddingTop() - getPaddingBottom()) / SHOW_COUNT);
        setValue(value);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = displayedValues.length;
        // Centre of the padded content area; the middle row and both dividers are placed around
        // centerY.
        float centerX = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2f;
        float centerY = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;

        dividerPaint.setColor(dividerColor);
        float dividerTop = centerY - itemHeight / 2f;
        float dividerBottom = centerY + itemHeight / 2f;
        // The dividers frame the middle row, one just above its top edge and one just below its
        // bottom edge, and are drawn even when there are no items.
        canvas.drawRect(getPaddingLeft(), dividerTop - dividerHeight, getWidth() - getPaddingRight(), dividerTop, dividerPaint);
        canvas.drawRect(getPaddingLeft(), dividerBottom, getWidth() - getPaddingRight(), dividerBottom + dividerHeight, dividerPaint);
        if (count == 0) return;

        // One extra row past each edge of the five visible rows is drawn so rows sliding in are
        // not missing. Example: itemHeight 40 and offsetY 100 give centerRow 3 (2.5 rounds up) and
        // rows 0 to 6.
        int centerRow = Math.round(offsetY / (float) itemHeight);
        int half = SHOW_COUNT / 2 + 1;
        for (int row = centerRow - half; row <= centerRow + half; row++) {
            int index = row;
            if (isWrap()) {
                // floorMod maps negative and past-the-end rows onto items, so row -1 with 10 items
                // shows item 9.
                index = Math.floorMod(row, count);
            } else if (row < 0 || row >= count) {
                continue;
            }
            // Example: row 3 at offsetY 100 and itemHeight 40 sits 20px below the centre.
            float y = centerY + row * itemHeight - offsetY;
            // Rows grow and darken towards the middle.
            float fraction = Math.max(0f, 1f - Math.abs(y - centerY) / itemHeight);
            // fraction is 1 at the centre and 0 one row away or more; at 20px out of 40 the size
            // is halfway between 14sp and 16sp and the colour halfway between the two colours.
            textPaint.setTextSize(normalTextSize + (selectedTextSize - normalTextSize) * fraction);
            textPaint.setColor(blendColor(normalTextColor, selectedTextColor, fraction));
            Paint.FontMetrics metrics = textPaint.getFontMetrics();
            // Shifting by half of ascent plus descent centres the glyphs vertically on y.
            float baseline = y - (metrics.ascent + metrics.descent) / 2f;
            canvas.drawText(displayedValues[index], centerX, baseline, textPaint);
        }
    }

    /**
     * Blends each ARGB channel linearly: fraction 0 gives from, 1 gives to, and values in between
     * are truncated to whole channel levels.
     */
    private static int blendColor(int from, int to, float fraction) {
        int a = (int) (Color.alpha(from) + (Color.alpha(to) - Color.alpha(from)) * fraction);
        int r = (int) (Color.red(from) + (Color.red(to) - Color.red(from)) * fraction);
        int g = (int) (Color.green(from) + (Color.green(to) - Color.green(from)) * fraction);
        int b = (int) (Color.blue(from) + (Color.blue(to) - Color.blue(from)) * fraction);
        return Color.argb(a, r, g, b);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false when disabled or empty leaves the gesture to other views.
        if (!isEnabled() || displayedValues.length == 0) return false;
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // A new touch stops any fling or snap where it is, and the parent is asked not to
                // take the gesture over.
                scroller.forceFinished(true);
                downY = lastY = event.getY();
                dragging = false;
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                // Moves inside the slop are ignored. When the slop is passed, lastY is reset to
                // the current point so the slop distance is not applied as a jump.
                if (!dragging && Math.abs(event.getY() - downY) > touchSlop) {
                    dragging = true;
                    lastY = event.getY();
                    setScrollState(OnScrollListener.SCROLL_STATE_TOUCH_SCROLL);
                }
                if (dragging) {
                    // Moving the finger up lowers event Y and raises offsetY, which brings later
                    // rows to the middle.
                    scrollBy((int) (lastY - event.getY()));
                    lastY = event.getY();
                    invalidate();
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Velocity is in pixels per second, capped at the platform maximum.
                velocityTracker.computeCurrentVelocity(1000, maxFlingVelocity);
                int velocity = (int) velocityTracker.getYVelocity();
                velocityTracker.recycle();
                velocityTracker = null;
                if (dragging && Math.abs(velocity) > minFlingVelocity) {
                    // The velocity is negated because offsetY grows opposite to the finger.
                    // Without wrapping the fling stays between the first and last row; with
                    // wrapping the bounds are half the int range, which leaves headroom before
                    // overflow.
                    int min = isWrap() ? Integer.MIN_VALUE / 2 : 0;
                    int max = isWrap() ? Integer.MAX_VALUE / 2 : (displayedValues.length - 1) * itemHeight;
                    scroller.fling(0, offsetY, 0, -velocity, 0, 0, min, max);
                    setScrollState(OnScrollListener.SCROLL_STATE_FLING);
                    invalidate();
                } else {
                    // A slow release, or a tap without any drag, settles on the nearest row.
                    snap();
                }
                dragging = false;
                break;
        }
        return true;
    }

    /**
     * Without wrapping the position is clamped between the first and last row; with wrapping it
     * may run past either end until onScrollFinished brings it back.
     */
    private void scrollBy(int dy) {
        offsetY += dy;
        if (!isWrap()) {
            offsetY = Math.max(0, Math.min((displayedValues.length - 1) * itemHeight, offsetY));
        }
    }

    /**
     * Scrolls to the nearest row, or finishes when already on one.
     */
    private void snap() {
        // Example: itemHeight 40 and offsetY 130 give target 120, a 10px glide up over 200ms. When
        // the position is already aligned, the scroll finishes at once.
        int target = Math.round(offsetY / (float) itemHeight) * itemHeight;
        if (target != offsetY) {
            scroller.startScroll(0, offsetY, 0, target - offsetY, SNAP_DURATION);
            invalidate();
        } else {
            onScrollFinished();
        }
    }

    @Override
    public void computeScroll() {
        // The framework calls this while drawing, and the invalidate below asks for the next frame
        // for as long as the Scroller is active.
        if (scroller.isFinished()) return;
        scroller.computeScrollOffset();
        offsetY = scroller.getCurrY();
        // When a fling ends between rows this starts the snap; when the snap itself ends, offsetY
        // is aligned and snap calls onScrollFinished.
        if (scroller.isFinished()) {
            snap();
        }
        invalidate();
    }

    private void onScrollFinished() {
        int count = displayedValues.length;
        int row = Math.round(offsetY / (float) itemHeight);
        // Example: 10 wrapping items and row -3 give value 7; without wrapping the row is clamped
        // into range.
        int newValue = isWrap() ? Math.floorMod(row, count) : Math.max(0, Math.min(count - 1, row));
        // Brings a wrapped position back into the first lap.
        offsetY = newValue * itemHeight;
        int oldValue = value;
        value = newValue;
        // The listener is told only about real changes, after value is updated.
        if (oldValue != newValue && onValueChangeListener != null) {
            onValueChangeListener.onValueChange(this, oldValue, newValue);
        }
        setScrollState(OnScrollListener.SCROLL_STATE_IDLE);
    }

    private void setScrollState(int state) {
        // Repeated states are dropped, so the listener sees each transition once.
        if (scrollState == state) return;
        scrollState = state;
        if (onScrollListener != null) {
            onScrollListener.onScrollStateChange(this, state);
        }
    }

    public interface OnValueChangeListener {
        void onValueChange(WheelView picker, int oldVal, int newVal);
    }

    public interface OnScrollListener {
        int SCROLL_STATE_IDLE = 0;
        int SCROLL_STATE_TOUCH_SCROLL = 1;
        int SCROLL_STATE_FLING = 2;

        void onScrollStateChange(WheelView view, int scrollState);
    }
}
