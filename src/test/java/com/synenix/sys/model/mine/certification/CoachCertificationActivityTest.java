/*
 * Exercises coach certification through the Mine tab's coach zone entry and follows an application
 * through review. coachZoneGate builds a fresh MainActivity, opens the Mine tab and the coach zone
 * row, and returns the certification dialog, or null when no dialog appears. Each such screen is
 * kept in mains so that closeMain destroys it after the test. Submissions are checked against the
 * server's certify rows. Review is driven by editing a row's reviewState and reason in place or by
 * server.approveCoach, and the next coachZoneGate call reflects the new state.
 */
package com.synenix.sys.model.mine.certification;

import static com.synenix.sys.model.mine.zone.CoachZoneActivityTest.answer;
import static com.synenix.sys.model.mine.zone.CoachZoneActivityTest.count;
import static com.synenix.sys.model.mine.zone.CoachZoneActivityTest.dialogWith;
import static com.synenix.sys.model.mine.zone.CoachZoneActivityTest.follow;
import static com.synenix.sys.model.mine.zone.CoachZoneActivityTest.logIn;
import static com.synenix.sys.model.mine.zone.CoachZoneActivityTest.picture;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.app.library.http.Result;
import com.app.library.gallery.GalleryActivity;
import com.app.library.util.ResolverUtil;
import com.synenix.sys.AppTest;
import com.synenix.sys.MainActivity;
import com.synenix.sys.R;
import com.synenix.sys.api.APIStore;
import com.synenix.sys.model.mine.zone.CoachZoneActivity;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** A user applies for coach certification from the gate in front of the coach zone; the zone opens once the back office approves. */
public class CoachCertificationActivityTest extends AppTest {

    @Test
    public void aUserAppliesFromTheCoachZoneGate() {
        // The returned user id keys the certify rows read below.
        String userId = logIn("13917040001");
        View gate = coachZoneGate();
        assertEquals("很抱歉，当前功能只针对认证教练开放，成为认证教练，发布专属课程", text(gate, R.id.tvTip));
        click(gate.findViewById(R.id.tvCertification));
        CoachCertificationActivity cert = (CoachCertificationActivity) follow();
        type(cert, R.id.editUserName, "王力");
        type(cert, R.id.editIdentityCode, "110101199001011234");
        type(cert, R.id.editCertificateName, "国家职业资格健身教练");
        type(cert, R.id.editCertificateCode, "NSCA-2024-01");
        // Row 0 of the picture list opens the gallery. Once one picture is answered, the list
        // holds that picture plus row 0, two rows in all.
        click(item(cert, R.id.rcv, 0));
        answer(cert, GalleryActivity.class, picked("cert.png"));
        assertEquals(2, count(cert, R.id.rcv));
        click(cert.findViewById(R.id.btnSubmit));

        // get(0) fails if the submit stored nothing for this user.
        JSONObject stored = rows("certify", "userId", userId).get(0);
        assertEquals("王力", stored.getString("userName"));
        assertEquals("国家职业资格健身教练", stored.getString("certificateName"));
        assertEquals("NSCA-2024-01", stored.getString("certificateCode"));
        // The picked file is uploaded, and the row keeps the server path starting with upload/
        // rather than the local file.
        assertTrue(stored.getString("certificateImage").startsWith("upload/"));
        // A new application starts at review state 0; the third test sets 2 to reject one.
        assertEquals(0, stored.getIntValue("reviewState"));
        View tip = dialogWith(R.id.tvTip);
        assertEquals("尊敬的修炼用户，您已经提交认证信息，请等待平台审核", text(tip, R.id.tvTip));
        // Dismissing the tip also finishes the form.
        click(tip.findViewById(R.id.tvCancel));
        assertTrue(cert.isFinishing());
    }

    @Test
    public void eachMissingFieldGivesItsMessageAndNothingIsSent() {
        String userId = logIn("13917040002");
        CoachCertificationActivity cert = start(CoachCertificationActivity.class);
        // Each pair is the expected toast and the value typed before that submit. One more field
        // is filled each round, so each message names the first field still empty, in form order.
        String[][] steps = {{"请输入真实姓名", null}, {"请输入身份证号", "王力"}, {"请输入证书名称", "110101199001011234"},
                {"请输入证书编号", "健身教练"}, {"请上传证书照片", "C-9"}};
        // Entry 0 is never typed into, because its value in steps is null.
        int[] fields = {0, R.id.editUserName, R.id.editIdentityCode, R.id.editCertificateName, R.id.editCertificateCode};
        for (int i = 0; i < steps.length; i++) {
            if (steps[i][1] != null) type(cert, fields[i], steps[i][1]);
            click(cert.findViewById(R.id.btnSubmit));
            assertEquals(steps[i][0], ShadowToast.getTextOfLatestToast());
        }
        // No submit with a missing field created a certify row.
        assertTrue(rows("certify", "userId", userId).isEmpty());
    }

    @Test
    public void theCoachZoneOpensOnlyForACertifiedCoach() {
        String userId = logIn("13917040003");
        // Applies through the API, so the gate finds a pending application without going through
        // the form.
        call(new Holder<Result<Object>>() {
        }, l -> APIStore.applyCoachAuth("王力", "110101199001011234", "健身教练", "C-9", "upload/c.png", l));
        View pending = coachZoneGate();
        assertEquals("尊敬的修炼用户，您已经提交认证信息，请等待平台审核", text(pending, R.id.tvTip));
        assertEquals(View.GONE, pending.findViewById(R.id.tvCertification).getVisibility());
        // With the button hidden, the gate starts nothing.
        assertNull(nextStarted());

        JSONObject cert = rows("certify", "userId", userId).get(0); // the back office turns it down
        // The row is edited in place; the next gate shows the reason as its tip and offers 重新认证.
        cert.put("reviewState", 2);
        cert.put("reason", "证书照片不清晰");
        View rejected = coachZoneGate();
        assertEquals("证书照片不清晰", text(rejected, R.id.tvTip));
        assertEquals("重新认证", text(rejected, R.id.tvCertification));
        click(rejected.findViewById(R.id.tvCertification));
        CoachCertificationActivity again = (CoachCertificationActivity) follow();
        // The form is prefilled from the rejected application, and its button reads 重新提交.
        assertEquals("王力", text(again, R.id.editUserName));
        assertEquals("重新提交", text(again, R.id.btnSubmit));

        // Once the coach is approved, the row opens CoachZoneActivity instead of a dialog, so the
        // gate returns null and the started intent is checked instead.
        server.approveCoach(userId);
        coachZoneGate();
        assertEquals(CoachZoneActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    private final List<ActivityController<MainActivity>> mains = new ArrayList<>();

    /** Closes the main screens, so their session-expiry listeners on the app's bus end with this test. */
    @After
    public void closeMain() {
        // Every MainActivity built by coachZoneGate is in mains, so each one is destroyed.
        for (ActivityController<MainActivity> main : mains) main.pause().stop().destroy();
    }

    /** Mine tab → 教练专区: the coach zone, or the certification dialog in front of it. */
    private View coachZoneGate() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        mains.add(controller);
        idle();
        MainActivity main = controller.get();
        // Empties the started-intent queue, so later nextStarted calls see only what the clicks
        // below start.
        while (nextStarted() != null) { // the runtime permission request on start
        }
        click(main.findViewById(R.id.tab_5));
        click(main.findViewById(R.id.layCoachZone));
        // dialogWith throws AssertionError when no dialog holds the view; that case means the zone
        // opened directly, and the gate yields null.
        try {
            return dialogWith(R.id.tvCertification);
        } catch (AssertionError none) {
            return null;
        }
    }

    /**
     * Builds the answer the gallery gives: one picture entry, with its file path and picture type,
     * under KEY_RESULT_DATA.
     */
    private static Intent picked(String name) {
        ResolverUtil.Res res = new ResolverUtil.Res();
        res.setFilePath(picture(name).getAbsolutePath());
        res.setFileType(ResolverUtil.Res.FILE_TYPE_PICTURE);
        ArrayList<ResolverUtil.Res> list = new ArrayList<>();
        list.add(res);
        return new Intent().putParcelableArrayListExtra(GalleryActivity.KEY_RESULT_DATA, list);
    }
}
