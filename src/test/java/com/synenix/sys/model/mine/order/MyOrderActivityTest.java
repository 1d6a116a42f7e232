/*
 * Creates orders through the order helper, which calls APIStore.getPlayOrder. It then opens
 * MyOrderActivity to check the rows and OrderDetailsActivity to check one order's details and pay
 * it again. A coach account first publishes a course with publishedCourse, so the buyer logged in
 * after it can order that course; a membership order needs no course. The second test pays the
 * same order twice, once with each payment button. It then checks that the stored order is still
 * the only one and still has payStatus 1.
 */
package com.synenix.sys.model.mine.order;

import static com.synenix.sys.model.mine.zone.CoachZoneActivityTest.count;
import static com.synenix.sys.model.mine.zone.CoachZoneActivityTest.dialogWith;
import static com.synenix.sys.model.mine.zone.CoachZoneActivityTest.follow;
import static com.synenix.sys.model.mine.zone.CoachZoneActivityTest.logIn;
import static com.synenix.sys.model.mine.zone.CoachZoneActivityTest.publishedCourse;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.app.library.http.Result;
import com.app.library.util.NumberUtil;
import com.synenix.sys.AppTest;
import com.synenix.sys.R;
import com.synenix.sys.api.APIStore;
import com.synenix.sys.api.bean.PayOrder;
import com.synenix.sys.api.enums.MemberType;
import com.synenix.sys.api.enums.OrderType;
import com.synenix.sys.api.enums.PayType;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** The order list, an order's details, and paying an unpaid order (billing leaves it unpaid). */
public class MyOrderActivityTest extends AppTest {

    @Test
    public void listsMyOrdersAndOpensTheirDetails() {
        // The 0001 coach publishes a course priced 99; its row later shows that coach's name and
        // certificate.
        String course = publishedCourse("13917020001", "增肌课", "99");
        logIn("13917020002");
        // The course order is placed first and the monthly membership second; the list is expected
        // to show them at positions 0 and 1.
        order(course, null);
        order(null, MemberType.MONTH);
        MyOrderActivity orders = start(MyOrderActivity.class);

        assertEquals(2, count(orders, R.id.rcv));
        View courseRow = item(orders, R.id.rcv, 0);
        assertEquals("增肌课", text(courseRow, R.id.tvVideoName));
        // The author line joins the coach's name and certificate with a middle dot.
        assertEquals("用户0001·健身教练证", text(courseRow, R.id.tvAuthorIntro));
        assertEquals("待支付", text(courseRow, R.id.tvVideoStatus));
        View memberRow = item(orders, R.id.rcv, 1);
        assertEquals("月度PLUS", text(memberRow, R.id.tvVideoName));
        // The monthly membership row shows 30.0 formatted by NumberUtil and hides the author line
        // that the course row fills.
        assertEquals(NumberUtil.formatAmount(30.0), text(memberRow, R.id.tvVideoPrice));
        assertEquals(View.GONE, memberRow.findViewById(R.id.tvAuthorIntro).getVisibility());

        click(courseRow);
        OrderDetailsActivity details = (OrderDetailsActivity) follow();
        assertEquals("待支付", text(details, R.id.tvStatus));
        assertEquals("教练课程", text(details, R.id.tvOrderType));
        assertEquals("增肌课", text(details, R.id.tvOrderName));
        assertEquals(NumberUtil.formatAmount(99.0), text(details, R.id.tvOrderPrice));
        assertEquals("用户0001", text(details, R.id.tvPushCoach));
        // An unpaid order keeps its pay button visible on the details screen.
        assertEquals(View.VISIBLE, details.findViewById(R.id.btnPay).getVisibility());
    }

    @Test
    public void payingAnUnpaidOrderLeavesItUnpaid() {
        String userId = logIn("13917020003");
        order(null, MemberType.YEAR);
        MyOrderActivity orders = start(MyOrderActivity.class);
        click(item(orders, R.id.rcv, 0));
        OrderDetailsActivity details = (OrderDetailsActivity) follow();
        // Each pass reopens the pay dialog, picks one method and pays; both passes must end with
        // the unavailable toast.
        for (int button : new int[]{R.id.btnWeChat, R.id.btnWallet}) {
            click(details.findViewById(R.id.btnPay));
            View pay = dialogWith(R.id.btnPay);
            pay.findViewById(button).performClick();
            click(pay.findViewById(R.id.btnPay));
            assertEquals("支付服务不可用，订单未支付", ShadowToast.getTextOfLatestToast());
        }

        List<JSONObject> stored = rows("order", "userId", userId);
        assertEquals(1, stored.size());
        assertEquals(1, stored.get(0).getIntValue("payStatus"));
        // The stored payType stays WALLET, the type the order helper set, even after a WeChat
        // attempt.
        assertEquals(PayType.WALLET.code, stored.get(0).getIntValue("payType"));
        // After a failed payment the details screen neither finishes nor starts another screen.
        assertFalse(details.isFinishing());
        assertNull(nextStarted());
    }

    /** Orders through the app's APIStore as the course and membership screens do; billing answers unpaid. */
    private static void order(String courseId, MemberType memberType) {
        PayOrder o = new PayOrder();
        o.curriculumId = courseId;
        o.memberType = memberType;
        // The course id decides the order type: order(course, null) gives COURSE, order(null,
        // MemberType.MONTH) gives MEMBERS; the wallet is set as the pay type in both cases.
        o.orderType = courseId != null ? OrderType.COURSE : OrderType.MEMBERS;
        o.payType = PayType.WALLET;
        // The answer is not checked here; the tests read the stored rows and the screens instead.
        call(new Holder<Result<PayOrder.Order>>() {
        }, l -> APIStore.getPlayOrder(o, l));
    }
}
