package com.app.chart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.synenix.sys.AppTest;
import com.synenix.sys.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** The chart demo, which no screen opens: started from an intent, it draws its sample data and names a tapped slice. */
public class ChartViewActivityTest extends AppTest {

    @Test
    public void showsTheSampleChartsAndNamesTheTappedSlice() {
        ChartViewActivity demo = start(ChartViewActivity.class);
        for (int id : new int[]{R.id.lineView, R.id.barView, R.id.pillarView, R.id.pieView, R.id.sideView}) {
            View chart = demo.findViewById(id);
            assertTrue(chart.isShown() && chart.getWidth() > 0 && chart.getHeight() > 0);
        }

        View pie = demo.findViewById(R.id.pieView);
        float x = pie.getWidth() / 2f + Math.min(pie.getWidth(), pie.getHeight()) * 0.45f, y = pie.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        pie.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        pie.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        idle();
        assertEquals("朱砂", ShadowToast.getTextOfLatestToast()); // the first sample slice starts at 3 o'clock
    }
}
