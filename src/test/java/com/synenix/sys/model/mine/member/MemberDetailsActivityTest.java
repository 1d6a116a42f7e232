/*
 * Drives the PLUS membership screen. The first test buys the yearly plan with the wallet and
 * checks the stored order and the member info the server reports. The second test marks the stored
 * user row as a permanent member and checks that the screen hides the purchase options. The second
 * test logs in again after editing the row, so the session sees the new member fields before the
 * screen starts.
 */
package com.synenix.sys.model.mine.member;

import static com.synenix.sys.model.mine.zone.CoachZoneActivityTest.dialogWith;
import static com.synenix.sys.model.mine.zone.CoachZoneActivityTest.logIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.app.library.http.Result;
import com.synenix.sys.AppTest;
import com.synenix.sys.R;
import com.synenix.sys.api.APIStore;
import com.synenix.sys.api.manager.AuthManager;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** Buying PLUS membership. Billing answers unpaid: the order is recorded, nothing is granted. */
public class MemberDetailsActivityTest extends AppTest {

    @Test
    public void buyingPlusLeavesAnUnpaidOrderAndTheUserRegular() {
        String userId = logIn("13917010001");
        MemberDetailsActivity member = start(MemberDetailsActivity.class);
        // A regular user sees no member info block.
        assertEquals(View.GONE, member.findViewById(R.id.layMemberInfo).getVisibility());
        click(member.findViewById(R.id.layYearPLUS));
        // Tapping the yearly option opens the payment dialog, found by its pay button.
        View pay = dialogWith(R.id.btnPay);
        pay.findViewById(R.id.btnWallet).performClick();
        // Wallet is chosen before paying; the billing answer is the unpaid toast checked below.
        click(pay.findViewById(R.id.btnPay));

        assertEquals("支付服务不可用，订单未支付", ShadowToast.getTextOfLatestToast());
        List<JSONObject> orders = rows("order", "userId", userId);
        assertEquals(1, orders.size());
        assertEquals("1002", orders.get(0).getString("memberType"));
        assertEquals(2, orders.get(0).getIntValue("orderType"));
        assertEquals(1, orders.get(0).getIntValue("payStatus"));
        // The screen stays open and starts nothing when payment does not go through.
        assertFalse(member.isFinishing());
        assertNull(nextStarted());
        // Reading member info back through APIStore checks the server side: the test expects
        // memberId 1000 here, the user staying regular.
        assertEquals(1000, call(new Holder<Result<AuthManager.UserInfo>>() {
        }, l -> APIStore.getMemberInfo(l)).value.data.memberId);
    }

    @Test
    public void aPermanentMemberSeesTheGradeAndNoBuyButtons() {
        String userId = logIn("13917010002");
        JSONObject user = row("user", userId); // the back office records a paid membership
        // memberId 1003 with memberIsValidity 1 is the pairing the screen is expected to show as
        // 永久PLUS.
        user.put("memberId", 1003);
        user.put("memberIsValidity", 1);
        // Logging in again after the row edit lets the session pick up the edited membership.
        logIn("13917010002");
        MemberDetailsActivity member = start(MemberDetailsActivity.class);

        assertEquals(View.VISIBLE, member.findViewById(R.id.layMemberInfo).getVisibility());
        assertEquals("永久PLUS", text(member, R.id.tvGrade));
        // None of the three buy options is shown to a permanent member.
        assertEquals(View.GONE, member.findViewById(R.id.layMonthPLUS).getVisibility());
        assertEquals(View.GONE, member.findViewById(R.id.layYearPLUS).getVisibility());
        assertEquals(View.GONE, member.findViewById(R.id.layPermanentPLUS).getVisibility());
    }
}
