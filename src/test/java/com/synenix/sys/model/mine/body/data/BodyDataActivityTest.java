/*
 * Drives the body-data screen end to end in Robolectric and checks both what the page shows and
 * what the server returns through APIStore.getBodyData. Each test signs in a fresh phone number,
 * starts BodyDataActivity, clicks a row and builds BodyDataInputActivity from the intent that
 * assertStarted captured. It types on the input screen's tagged keypad and then uses returnTo to
 * deliver the input screen's result to the data page by hand. The chart tests first record
 * measurements through APIStore.addBodyData, then switch to the second tab and inspect
 * BodyChartFragment.
 */
package com.synenix.sys.model.mine.body.data;

import static com.synenix.sys.model.info.AccountTest.assertStarted;
import static com.synenix.sys.model.info.AccountTest.dialogText;
import static com.synenix.sys.model.mine.MineFragmentTest.fragment;
import static com.synenix.sys.model.mine.MineFragmentTest.signedIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import com.app.library.http.Result;
import com.google.android.material.tabs.TabLayout;
import com.synenix.sys.AppTest;
import com.synenix.sys.R;
import com.synenix.sys.api.APIStore;
import com.synenix.sys.api.bean.BodyBean;
import com.synenix.sys.api.enums.PartType;
import com.synenix.sys.model.mine.body.chart.BodyChartFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.text.SimpleDateFormat;

/** Recording, deleting and charting body measurements (Mine → 身体数据). */
public class BodyDataActivityTest extends AppTest {

    @Test
    public void weightIsRecordedOnTheKeypad() {
        // The account starts with no measurements, so the weight row reads 0.
        signedIn("13916000501");
        BodyDataActivity body = start(BodyDataActivity.class);
        View data = fragment(body, BodyDataFragment.class).getView();
        assertEquals("0", text(data, R.id.tvWeight));
        click(data.findViewById(R.id.layWeight));
        Intent request = assertStarted(BodyDataInputActivity.class);
        // Robolectric only records the started intent, so the input screen is built from that same
        // intent, which carries the part that was clicked.
        BodyDataInputActivity input = start(BodyDataInputActivity.class, request);
        assertEquals("体重", text(input, R.id.tvName));
        assertEquals("kg", text(input, R.id.tvUnit));
        // Each string must equal a key view's tag; 完成 confirms the value and sets the result.
        press(input, "7", "0", ".", "5", "完成");
        returnTo(body, request, input);

        // The page shows two decimals (70.50), while the server keeps the value as typed (70.5).
        assertEquals("70.50", text(data, R.id.tvWeight));
        assertEquals("70.5", latest().weight);
    }

    @Test
    public void keypadCapsTheValueAndAPairedPartSendsBothSides() {
        signedIn("13916000502");
        BodyDataActivity body = start(BodyDataActivity.class);
        View data = fragment(body, BodyDataFragment.class).getView();
        click(data.findViewById(R.id.layBicep));
        Intent request = assertStarted(BodyDataInputActivity.class);
        BodyDataInputActivity input = start(BodyDataInputActivity.class, request);
        // Six characters at most, two decimals at most, and only a number.
        press(input, "1", "2", ".", ".", "3", "4", "5", "6", "7");
        assertEquals("12.34", text(input, R.id.tvVal));
        // 退格 drops the 4, leaving 12.3. 右 switches to the right side, where 3 and 3 make 33, and 左
        // goes back to the left side, which still reads 12.3.
        press(input, "退格", "右", "3", "3", "左");
        assertEquals("12.3", text(input, R.id.tvVal));
        press(input, "完成");
        returnTo(body, request, input);

        // Each side is shown with two decimals and an L or R suffix, while the server stores 12.3
        // and 33 as typed.
        assertEquals("12.30L", text(data, R.id.tvBicepL));
        assertEquals("33.00R", text(data, R.id.tvBicepR));
        BodyBean saved = latest();
        assertEquals("12.3", saved.armLeft);
        assertEquals("33", saved.armRight);
    }

    @Test
    public void fatRateIsRecordedFromItsRow() {
        signedIn("13916000506");
        BodyDataActivity body = start(BodyDataActivity.class);
        View data = fragment(body, BodyDataFragment.class).getView();
        click(data.findViewById(R.id.layFatRate));
        Intent request = assertStarted(BodyDataInputActivity.class);
        BodyDataInputActivity input = start(BodyDataInputActivity.class, request);
        // The fat-rate row opens the same input screen with a percent unit.
        assertEquals("%", text(input, R.id.tvUnit));
        press(input, "1", "8", "完成");
        returnTo(body, request, input);

        assertEquals("18", latest().bodyFatRatio);
    }

    @Test
    public void aRecordIsDeletedFromThePartsList() {
        signedIn("13916000503");
        // Recorded before the page opens, so the page loads it on start.
        record(PartType.WEIGHT, "68", System.currentTimeMillis());
        BodyDataActivity body = start(BodyDataActivity.class);
        View data = fragment(body, BodyDataFragment.class).getView();
        assertEquals("68.00", text(data, R.id.tvWeight));
        click(data.findViewById(R.id.layWeight));
        ActivityController<BodyDataInputActivity> input = Robolectric.buildActivity(BodyDataInputActivity.class,
                assertStarted(BodyDataInputActivity.class)).setup();
        idle();
        View list = input.get().findViewById(R.id.rcv);
        // The parts list shows the value without decimals, followed by its unit.
        assertNotNull(findText(list, "68kg"));
        click(list.findViewById(R.id.tvDelete));

        // The delete reaches the server while the input screen is still open; with no weight left,
        // the field comes back null.
        assertNull(latest().weight);
        // The data page is checked only after the input screen is torn down and the looper idles.
        input.pause().stop().destroy();
        idle();
        assertEquals("0", text(data, R.id.tvWeight));
    }

    @Test
    public void theInputScreenIsRecreatedWithItsDatePickerOpen() {
        signedIn("13916000507");
        BodyDataActivity body = start(BodyDataActivity.class);
        click(fragment(body, BodyDataFragment.class).getView().findViewById(R.id.layWeight));
        ActivityController<BodyDataInputActivity> input = Robolectric.buildActivity(BodyDataInputActivity.class,
                assertStarted(BodyDataInputActivity.class)).setup();
        idle();
        // Leaves the date picker showing, so the recreate below runs with a dialog open.
        click(input.get().findViewById(R.id.tvDate));
        // Recreating the activity, as a configuration change does, must leave the keypad working:
        // 7 then 0 still gives 70.
        input.recreate();
        idle();
        press(input.get(), "7", "0");
        assertEquals("70", text(input.get(), R.id.tvVal));
        input.pause().stop().destroy();
    }

    @Test
    public void chartShowsThePickedPartOverTime() throws Exception {
        signedIn("13916000504");
        // Fixed dates make the range label predictable: January and March 2024 give
        // 2024/01-2024/03.
        SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd");
        record(PartType.WEIGHT, "72", day.parse("2024-01-10").getTime());
        record(PartType.WEIGHT, "70", day.parse("2024-03-05").getTime());
        BodyDataActivity body = start(BodyDataActivity.class);
        TabLayout tabs = body.findViewById(R.id.tabLayout);
        // The TabLayout's first child holds the tab views; index 1 is the second tab, which shows
        // BodyChartFragment.
        click(((android.view.ViewGroup) tabs.getChildAt(0)).getChildAt(1));
        View chart = fragment(body, BodyChartFragment.class).getView();
        assertEquals("体重kg", text(chart, R.id.tvName));
        assertEquals("2024/01-2024/03", text(chart, R.id.tvDate));
        assertEquals(View.VISIBLE, chart.findViewById(R.id.scrollView).getVisibility());

        click(chart.findViewById(R.id.tvChoose));
        // The text sits inside its row, so the parent is clicked. 腰围 has no records, so the chart
        // hides its scroll view and shows the no-data layout.
        click((View) dialogText("腰围").getParent());
        assertEquals("腰围cm", text(chart, R.id.tvName));
        assertEquals(View.VISIBLE, chart.findViewById(R.id.layNoData).getVisibility());
        assertEquals(View.GONE, chart.findViewById(R.id.scrollView).getVisibility());
    }

    @Test
    public void chartDrawsAPointPerMeasurement() {
        signedIn("13916000505");
        // Two weights a day apart (86 400 000 ms) should draw two points.
        record(PartType.WEIGHT, "72", System.currentTimeMillis() - 86_400_000L);
        record(PartType.WEIGHT, "70", System.currentTimeMillis());
        BodyDataActivity body = start(BodyDataActivity.class);
        TabLayout tabs = body.findViewById(R.id.tabLayout);
        click(((android.view.ViewGroup) tabs.getChildAt(0)).getChildAt(1));
        assertEquals(2, circlesDrawn(fragment(body, BodyChartFragment.class).getView().findViewById(R.id.lineView)));
    }

    /** Data circles a line chart draws: each point is an outer and an inner circle. */
    public static int circlesDrawn(View chart) {
        // A one-element array lets the anonymous Canvas increment a count that the method reads
        // afterwards.
        int[] circles = {0};
        chart.draw(new Canvas() {
            @Override
            public void drawCircle(float cx, float cy, float radius, Paint paint) {
                circles[0]++;
            }
        });
        // Two drawCircle calls make one point, so 4 calls give 2 points.
        return circles[0] / 2;
    }

    private static void press(Activity input, String... keys) {
        // Keys are looked up by tag across the whole decor view, so their place in the layout does
        // not matter.
        for (String key : keys) click(input.getWindow().getDecorView().findViewWithTag(key));
    }

    /** The input screen hands its result back to the data page, as the system does when it closes. */
    private static void returnTo(Activity body, Intent request, Activity input) {
        // receiveResult matches the request intent to the data page's startActivityForResult call,
        // then delivers the result code and data the input screen set.
        shadowOf(body).receiveResult(request, shadowOf(input).getResultCode(), shadowOf(input).getResultIntent());
        idle();
    }

    private static void record(PartType part, String value, long time) {
        // The response is not checked; the record only has to exist on the server.
        call(new Holder<Result<BodyBean>>() {
        }, l -> APIStore.addBodyData(part, value, time, l));
    }

    /** The latest value of each part, as the server now holds them. */
    private static BodyBean latest() {
        // Reads the data of the server's body-data result, holding one latest value per part.
        return call(new Holder<Result<BodyBean>>() {
        }, l -> APIStore.getBodyData(l)).value.data;
    }
}
