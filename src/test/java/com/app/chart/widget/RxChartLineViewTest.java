/*
 * Builds an RxChartLineView with three values and checks the Y axis steps, the pixel centre of
 * each drawn value after a 700 px wide layout, and which point a tap selects. It reads the view's
 * yLabels and dataCircles directly, so the circles exist only after draw has run.
 */
package com.app.chart.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.MotionEvent;
import android.view.View;

import com.app.chart.R;
import com.app.chart.bean.Circle;
import com.app.chart.bean.Label;
import com.app.chart.bean.Value;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

/** The statistics/body charts: the Y axis steps, where each value is drawn, and which point a tap selects. */
@RunWith(RobolectricTestRunner.class)
public class RxChartLineViewTest {

    @Test
    public void valuesArePlacedOnTheAxisScaleAndTapsFindThem() {
        RxChartLineView chart = new RxChartLineView(RuntimeEnvironment.getApplication(),
                Robolectric.buildAttributeSet().addAttribute(R.attr.isShowDataLine, "true").build());
        chart.setLabelAndValue(Arrays.asList(new Label("Mon"), new Label("Tue"), new Label("Wed")),
                Arrays.asList(new Value(0), new Value(36.5f), new Value(73.2f)));
        // The top is rounded up to a multiple of 10 that the 4 steps divide: 73.2 -> 80.
        float[] axis = new float[chart.yLabels.size()];
        // Collects each axis label's value so the whole scale can be compared as one string.
        for (int i = 0; i < axis.length; i++) axis[i] = chart.yLabels.get(i).val;
        assertEquals(Arrays.toString(new float[]{0, 20, 40, 60, 80}), Arrays.toString(axis));

        // 700 px over 7 columns: 100 px a column, 50 px an axis step.
        chart.measure(View.MeasureSpec.makeMeasureSpec(700, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        chart.layout(0, 0, chart.getMeasuredWidth(), chart.getMeasuredHeight());
        chart.draw(new Canvas(Bitmap.createBitmap(chart.getWidth(), chart.getHeight(), Bitmap.Config.ARGB_8888)));
        // Values are measured upward from the bottom edge, so the view height is the zero line.
        float base = chart.getHeight();
        assertEquals(3, chart.dataCircles.size());
        // x is the middle of each 100 px column (50, 150, 250); y drops 50 px per 20 units, so
        // 36.5 sits 91.25 px above the bottom and 73.2 sits 183 px above it.
        float[][] expected = {{50, base}, {150, base - 36.5f * 50 / 20}, {250, base - 73.2f * 50 / 20}};
        for (int i = 0; i < 3; i++) {
            assertEquals(expected[i][0], chart.dataCircles.get(i).cx, 0.01);
            assertEquals(expected[i][1], chart.dataCircles.get(i).cy, 0.01);
        }

        Circle[] tapped = new Circle[1];
        int[] position = {-1};
        chart.setCircleClickListener((circle, p) -> {
            tapped[0] = circle;
            position[0] = p;
        });
        // x 400 falls in the fourth column, which holds no value, and y 10 is near the top, so no
        // point is hit.
        tap(chart, 400, 10);
        assertNull(tapped[0]);
        // Ten pixels right of and above the Tue point at x 150, close enough to select it at
        // position 1.
        tap(chart, 160, expected[1][1] - 10);
        assertEquals(1, position[0]);
        assertEquals(36.5f, tapped[0].value.val, 0);
        assertEquals("Tue", tapped[0].xLabel);
    }

    /**
     * Sends only ACTION_DOWN, so a tap is counted as soon as the finger touches; the event is
     * recycled once dispatched.
     */
    private static void tap(View view, float x, float y) {
        MotionEvent down = MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0);
        view.dispatchTouchEvent(down);
        down.recycle();
    }
}
