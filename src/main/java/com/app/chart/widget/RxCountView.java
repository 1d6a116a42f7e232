/*
 * Draws a one-year heat map as twelve rows, one per month, each with a right-aligned month label
 * followed by one rounded square per day. setData fills the month-to-days map for a given year and
 * the set of selected date keys, then invalidates so onDraw repaints. onDraw colours each square:
 * selected dates get the active colour, dates after the current clock time get the disable colour,
 * and all others get the default colour. onMeasure derives the unit size used by every drawing
 * coordinate. Until setData or initData runs, the map is empty and nothing is drawn.
 */
package com.app.chart.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.ArrayMap;
import android.util.AttributeSet;
import android.view.View;

import com.app.chart.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.LinkedHashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * 热度图
 */
public class RxCountView extends View {

    private final int activeColor;
    private final int defaultColor;
    private final int disableColor;

    private final Paint paint;
    private final RectF rectF;
    /**
     * Keys are Integer months, and ArrayMap orders entries by hash, so iteration runs in ascending
     * month order, which onDraw's row index depends on.
     */
    private final Map<Integer, List<Integer>> monthAndDay = new ArrayMap<>();
    /**
     * Holds keys built by getDate, which has no zero padding (for example "2024-3-5"); matches
     * only work because both setData and onDraw build keys the same way.
     */
    private final LinkedHashSet<String> selectDate = new LinkedHashSet<>();

    //默认的刻度值
    private int scale;

    private int activeYear;

    public RxCountView(Context context) {
        this(context, null, 0);
    }


    public RxCountView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }


    public RxCountView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray resource = context.getTheme().obtainStyledAttributes(attrs, R.styleable.RxCountView, defStyleAttr, 0);
        activeColor = resource.getColor(R.styleable.RxCountView_activeColor, Color.RED);
        defaultColor = resource.getColor(R.styleable.RxCountView_defaultColor, Color.BLACK);
        disableColor = resource.getColor(R.styleable.RxCountView_disableColor, Color.GRAY);
        resource.recycle();

        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(Color.BLACK);
        paint.setStrokeWidth(1);
        paint.setStyle(Paint.Style.FILL);

        rectF = new RectF();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        final int width = MeasureSpec.getSize(widthMeasureSpec);
        final int height = MeasureSpec.getSize(heightMeasureSpec);
        // The view is 36 units square. For example, width 720 gives a scale of 20 and a height of
        // 720; the height spec is ignored, and a width under 36 gives a scale of 0.
        scale = width / 36;
        setMeasuredDimension(width, scale * 36);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Calendar rightNow = Calendar.getInstance();
        rightNow.setTimeInMillis(System.currentTimeMillis());
        final int year = rightNow.get(Calendar.YEAR);
        final int month = rightNow.get(Calendar.MONTH) + 1;
        final int day = rightNow.get(Calendar.DAY_OF_MONTH);

        int index = 0;
        for (Map.Entry<Integer, List<Integer>> entry : monthAndDay.entrySet()) {
            final Integer currentMonth = entry.getKey();
            // Baseline of row i is 2s + 3s*i. With s = 20, row 0 sits at 40 and row 11 at 700,
            // inside the 720 height.
            final float y = scale * 2 + scale * 2 * index + scale * index;
            // Labels end at 4 units; day d starts at 4s + d*s, so day 31 spans 35s to about 35.67s
            // and stays inside 36s.
            final float x = scale * 2 * 2;
            index++;

            paint.setColor(Color.BLACK);
            paint.setStrokeWidth(scale);
            paint.setTextSize(scale * 2);
            paint.setTextAlign(Paint.Align.RIGHT);
            canvas.drawText(String.format("%s月", currentMonth), x, y, paint);

            for (Integer currentDay : entry.getValue()) {
                // Each square is two-thirds of a unit wide and 2s tall, shifted down 10 px from
                // the text baseline.
                rectF.set(x + scale * currentDay,
                        y - scale * 2 + 10,
                        x + scale * currentDay + (scale - scale / 3.0f),
                        y + 10);

                String date = getDate(activeYear, currentMonth, currentDay);
                // Selection is checked first, so a selected date in the future is still drawn in
                // the active colour.
                if (selectDate.contains(date)) {
                    paint.setColor(activeColor);
                } else {
                    if (activeYear > year) {
                        paint.setColor(disableColor);
                    } else if (activeYear == year && currentMonth > month) {
                        paint.setColor(disableColor);
                    } else if (activeYear == year && currentMonth == month && currentDay > day) {
                        paint.setColor(disableColor);
                    } else {
                        paint.setColor(defaultColor);
                    }
                }
                canvas.drawRoundRect(rectF, 5, 5, paint);
            }
        }
    }

    private int getDaysOfCertainMonth(int year, int month) {
        Calendar calendar = Calendar.getInstance();
        // Calendar months are 0-based; pinning the day to 1 stops a current day such as the 31st
        // rolling into the next month.
        calendar.set(year, month - 1, 1);
        return calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    private String getDate(int year, int month, int day) {
        return String.format("%s-%s-%s", year, month, day);
    }

    public void setData(int year, List<int[]> selectYearMonthDayArray) {
        this.activeYear = year;
        monthAndDay.clear();
        final int[] months = {1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12};
        for (int month : months) {
            // February's length follows activeYear's leap-year status.
            int maxDays = getDaysOfCertainMonth(activeYear, month);
            List<Integer> days = new ArrayList<>();
            for (int day = 1; day <= maxDays; day++) {
                days.add(day);
            }
            monthAndDay.put(month, days);
        }
        selectDate.clear();

        if (selectYearMonthDayArray != null) {
            for (int[] dayArray : selectYearMonthDayArray) {
                // Each array must hold at least year, month and day at indexes 0 to 2; duplicate
                // dates collapse into one set entry.
                int y = dayArray[0];
                int m = dayArray[1];
                int d = dayArray[2];
                selectDate.add(getDate(y, m, d));
            }
        }

        invalidate();
    }

    /**
     * 将今天标记为活动日期
     */
    public void initData() {
        Calendar rightNow = Calendar.getInstance();
        rightNow.setTimeInMillis(System.currentTimeMillis());
        final int year = rightNow.get(Calendar.YEAR);
        final int month = rightNow.get(Calendar.MONTH) + 1;
        final int day = rightNow.get(Calendar.DAY_OF_MONTH);
        List<int[]> list = new LinkedList<>();
        list.add(new int[]{year, month, day});
        // Shows the current year with only today selected.
        setData(year, list);
    }


}
