/*
 * Draws a vertical legend of pie slices, one row per slice: a rounded colour swatch, then text
 * from the ValueFormatter or the slice name. Each onDraw recomputes ratio, position and start and
 * sweep angles from the current values and writes them into the shared Percent objects. It then
 * resets the largest slice's ratio so the ratios sum to about one. When the rows overflow the view
 * height, onDraw records maxScroller, which turns on vertical drag scrolling in onTouchEvent, and
 * a Scroller stepped by computeScroll springs the offset back into range.
 */
package com.app.chart.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Scroller;

import com.app.chart.R;
import com.app.chart.bean.Percent;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class RxChatPieSideView extends View {

    private final int dataTextSize;
    private final int dataTextColor;

    private final Paint paint;
    private final RectF rectF;

    /**
     * The list is held by reference, and onDraw writes into its Percent objects, so the caller's
     * objects change as well.
     */
    private List<Percent> dataList = new ArrayList<>();
    /**
     * Locale.US fixes the decimal separator to '.', so Float.parseFloat on the formatted text
     * works in locales that use a comma.
     */
    private final DecimalFormat decimalFormat = new DecimalFormat("0.00", new DecimalFormatSymbols(Locale.US));
    private ValueFormatter valueFormatter;

    private final Scroller scroller;
    /**
     * 记录上次滑动的位置
     */
    private int oldY;
    /**
     * 记录最大滑动量
     */
    private int maxScroller;

    public RxChatPieSideView(Context context) {
        this(context, null);
    }

    public RxChatPieSideView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RxChatPieSideView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The ChartData sample slices are loaded before the attributes are read.
        initData();

        TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs, R.styleable.RxChartPieView, defStyleAttr, 0);
        // The text size defaults to 36 px and also sets the swatch edge, while half of it is the
        // gap between rows and before the text.
        dataTextSize = typedArray.getDimensionPixelSize(R.styleable.RxChartPieView_dataTextSize, 36);
        dataTextColor = typedArray.getColor(R.styleable.RxChartPieView_dataTextColor, Color.BLACK);
        typedArray.recycle();

        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(Color.BLACK);
        paint.setStrokeWidth(1);
        paint.setTextSize(dataTextSize);
        paint.setStyle(Paint.Style.FILL);
        rectF = new RectF();
        scroller = new Scroller(context);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The spec sizes are taken as they are, so wrap_content fills the space offered instead of
        // fitting the rows.
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), MeasureSpec.getSize(heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        //比例总值
        float sum = 0;
        //分组中的最大值
        float max = 0;
        // An empty list leaves sum at 0 and every later loop does nothing. If every value is 0,
        // each ratio becomes 0/0, which is NaN.
        for (Percent percent : dataList) {
            sum += percent.value;

            max = Math.max(max, percent.value);
        }

        float startSum = 0;
        // With the sample data the sum is 650, so the first slice (10) starts at 0° and sweeps
        // about 5.54°. The second slice (20) starts at about 5.54° and sweeps about 11.08°.
        for (int i = 0; i < dataList.size(); i++) {
            final Percent percent = dataList.get(i);
            percent.position = i;
            percent.ratio = percent.value / sum;
            percent.startAngele = (startSum / sum) * 360;
            startSum += percent.value;
            // The last slice takes whatever is left of 360°, so float error cannot leave a gap or
            // overlap at the closing edge.
            if (i == dataList.size() - 1) {
                //最后一组防止有漏的角度
                percent.sweepAngele = 360 - percent.startAngele;
            } else {
                percent.sweepAngele = 360 * percent.ratio;
            }
        }

        float maxRatio = 0;
        int position = 0;
        // The strict comparison keeps the first of several equal maxima. With the sample data, the
        // 100 slice at index 10 is chosen.
        for (Percent percent : dataList) {
            if (maxRatio < percent.ratio) {
                maxRatio = percent.ratio;
                position = percent.position;
            }
        }

        Percent tempValue = null;
        float newRatio = 0;
        // Sums the ratios of every slice except the largest, which is identified by the position
        // set above.
        for (int i = 0; i < dataList.size(); i++) {
            final Percent tmp = dataList.get(i);
            if (tmp.position != position) {
                newRatio = newRatio + tmp.ratio;
            } else {
                tempValue = tmp;
            }
        }
        // tempValue is null only for an empty list, because any other list has a slice at the
        // chosen position.
        if (tempValue != null) {
            // The other slices' sum is rounded half-even to two places and subtracted from 1. With
            // the sample data, 550/650 ≈ 0.846 rounds to 0.85, so the largest ratio becomes about
            // 0.15 instead of about 0.154.
            tempValue.ratio = 1 - Float.parseFloat(decimalFormat.format(newRatio));
        }

        // maxScroller is reset on each draw, so if the rows now fit, touch scrolling turns off.
        maxScroller = 0;
        final int space = dataTextSize / 2;

        for (int i = 0; i < dataList.size(); i++) {
            final Percent percent = dataList.get(i);

            // Row i starts at i × (size + gap). With 36 px text and an 18 px gap, row 2 starts at
            // 108.
            final int top = (dataTextSize * i) + (i * space);
            final int right = dataTextSize;
            final int bottom = top + dataTextSize;
            rectF.set(0, top, right, bottom);

            paint.setColor(percent.ratioColor);
            canvas.drawRoundRect(rectF, 4, 4, paint);

            paint.setColor(dataTextColor);
            final String text = getText(percent);
            // The text baseline sits on the swatch bottom, one gap to the right of the swatch.
            canvas.drawText(text, right + space, bottom, paint);

            // Rows grow downward, so the last overflowing row sets the final value. With height
            // 500 and 12 rows, the last bottom is 11 × 54 + 36 = 630, giving overflow 130 and
            // maxScroller 148.
            final int tempMask = bottom - getHeight();
            if (tempMask > 0) {
                maxScroller = tempMask + space;
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // When nothing overflows, the default View handling applies.
        if (maxScroller == 0) {
            return super.onTouchEvent(event);
        }

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Stops ancestors such as a scroll container from taking over the gesture.
                getParent().requestDisallowInterceptTouchEvent(true);
                oldY = (int) event.getY();

                // A new touch halts any spring-back animation so the finger takes over.
                if (!scroller.isFinished()) {
                    scroller.abortAnimation();
                }
                break;
            case MotionEvent.ACTION_MOVE:
                getParent().requestDisallowInterceptTouchEvent(true);
                final int curY = (int) event.getY();
                // Both branches scroll by the negated delta, so moving the finger down 10 px
                // lowers scrollY by 10 and reveals rows above. A delta of 0 does nothing.
                final int deltaY = curY - oldY;
                oldY = curY;
                if (deltaY > 0) {
                    //向下滑动
                    Log.d("--->", String.format("向下滑 偏移量:%s", deltaY));
                    scrollBy(0, -deltaY);
                } else if (deltaY < 0) {
                    //向上滑动
                    Log.d("--->", String.format("向上滑 偏移量:%s", deltaY));
                    scrollBy(0, -deltaY);
                }

                // If the offset goes past maxScroller, the view animates back to it over 300 ms:
                // at scrollY 170 with maxScroller 148, dy is −22. A negative offset animates back
                // to 0, and both cases also return x to 0.
                if (getScrollY() > 0) {
                    //向上滑动
                    Log.d("--->", String.format("向上滑 滑动量:%s", getScrollY()));
                    if (getScrollY() > maxScroller) {
                        scroller.startScroll(getScrollX(), getScrollY(), -getScrollX(), -(getScrollY() - maxScroller), 300);
                    }
                } else if (getScrollY() < 0) {
                    //向下滑动
                    Log.d("--->", String.format("向下滑 滑动量:%s", getScrollY()));
                    scroller.startScroll(getScrollX(), getScrollY(), -getScrollX(), -getScrollY(), 300);
                }
                break;
            case MotionEvent.ACTION_UP:
                // Parents may intercept touches again once the finger lifts.
                getParent().requestDisallowInterceptTouchEvent(false);
                break;
            default:
                break;
        }
        // Once scrolling is possible, every event is consumed so that later MOVE and UP events
        // keep arriving.
        return true;
    }

    @Override
    public void computeScroll() {
        super.computeScroll();
        // On each frame while the Scroller runs, the view jumps to its current position and
        // invalidates to get the next frame. This stops once computeScrollOffset returns false.
        if (scroller.computeScrollOffset()) {
            scrollTo(scroller.getCurrX(), scroller.getCurrY());
            invalidate();
        }
    }

    /**
     * Without a formatter, the slice name alone is shown.
     */
    private String getText(Percent data) {
        if (valueFormatter != null) {
            return valueFormatter.getText(data);
        } else {
            return String.format("%s", data.name);
        }
    }

    /**
     * Null becomes an empty list, which draws nothing and leaves maxScroller at 0.
     */
    public void setDataList(List<Percent> dataList) {
        this.dataList = dataList == null ? new ArrayList<Percent>() : dataList;
        invalidate();
    }

    /**
     * No redraw is requested here, so the formatter takes effect at the next onDraw.
     */
    public void setValueFormatter(ValueFormatter valueFormatter) {
        this.valueFormatter = valueFormatter;
    }

    private void initData() {
        setDataList(ChartData.getDataList());
    }

    /**
     * Maps one slice to the text of its legend row.
     */
    public interface ValueFormatter {

        String getText(Percent data);
    }
}
