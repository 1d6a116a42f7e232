/*
 * Tests the course details page as a learner reaches it from the college's 健身课 tab. publishCourse
 * logs in as the coach, has the coach certified, submits a one-chapter, one-action course for
 * audit and has the server approve it. open then opens the course by its name as the learner.
 * Buying goes through the pay dialog but leaves only an unpaid order, so the plan test first marks
 * the order paid with payCourse. bought asks isPayCourse for the answer.
 */
package com.synenix.sys.model.mine.course;

import static com.synenix.sys.model.college.CollegeTest.collegeOf;
import static com.synenix.sys.model.college.CollegeTest.dialogView;
import static com.synenix.sys.model.college.CollegeTest.itemWithText;
import static com.synenix.sys.model.college.CollegeTest.main;
import static com.synenix.sys.model.college.CollegeTest.page;
import static com.synenix.sys.model.college.CollegeTest.startNext;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.app.library.http.Result;
import com.synenix.sys.AppTest;
import com.synenix.sys.R;
import com.synenix.sys.api.APIStore;
import com.synenix.sys.api.bean.CurriculumAction;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** A course and its chapters, buying it (billing answers unpaid), and a plan from a bought course. */
public class PublicCourseDetailsTest extends AppTest {

    /**
     * All tests share one coach and one learner, so the coach may already be approved when
     * publishCourse runs again.
     */
    private static final String COACH = "13914000021", LEARNER = "13914000022";

    @Test
    public void aPaidCourseShowsItsCoachChaptersAndPriceAndItsChaptersStayLocked() {
        // A paid course is priced 99, so the page offers 马上购买.
        String id = publishCourse(COACH, "增肌入门", true);
        PublicCourseDetailsActivity details = open(LEARNER, "增肌入门");
        View root = details.findViewById(android.R.id.content);

        // The coach appears under the default nickname, 用户 plus the last four phone digits.
        assertNotNull(findText(root, "用户0021"));
        assertNotNull(findText(root, "共1节"));
        assertNotNull(findText(root, "第一课 卧推"));
        assertNotNull(findText(root, "杠铃卧推"));
        assertEquals("马上购买", ((TextView) details.findViewById(R.id.btnOperate)).getText().toString());

        // On an unbought course, a chapter tap opens a buy prompt instead of the chapter.
        click(itemWithText(root, "第一课 卧推"));
        TextView buy = dialogView(details, R.id.tvSure);
        assertNotNull(findText(buy.getRootView(), "购买课程后，马上解锁课程内容哦！"));
        // Empties every started intent and checks that none is the chapter screen.
        for (Intent next = nextStarted(); next != null; next = nextStarted()) {
            assertFalse(String.valueOf(next.getComponent()).contains(ChapterDetailsActivity.class.getName()));
        }
        assertFalse(bought(id));
    }

    @Test
    public void buyingAskForThePayTypeRecordsAnUnpaidOrderAndTheCourseStaysLocked() {
        String id = publishCourse(COACH, "减脂训练", true);
        PublicCourseDetailsActivity details = open(LEARNER, "减脂训练");

        // Opens the pay-type dialog; the wallet option is chosen before paying.
        click(details.findViewById(R.id.btnOperate));
        RadioButton wallet = dialogView(details, R.id.btnWallet);
        wallet.performClick();
        click(dialogView(details, R.id.btnPay));

        assertEquals("支付服务不可用，订单未支付", ShadowToast.getTextOfLatestToast());
        assertEquals("马上购买", ((TextView) details.findViewById(R.id.btnOperate)).getText().toString());
        assertFalse(details.isFinishing());
        assertFalse(bought(id));
        // Reads page 1 of the learner's orders, 20 per page, and looks for the new order with
        // payStatus 1.
        JSONArray orders = call(new Holder<Result<JSONObject>>() {}, l -> APIStore.getUserOrderList(1, 20, l)).value.data.getJSONArray("res");
        assertTrue(orders.toJSONString(), orders.stream().map(o -> (JSONObject) o)
                .anyMatch(o -> "减脂训练".equals(o.getString("curriculumName")) && o.getIntValue("payStatus") == 1)); // 1: unpaid
    }

    @Test
    public void aBoughtCourseOpensItsChaptersAndGeneratesAPlanInTheCourseFolder() {
        String id = publishCourse(COACH, "力量周期", true);
        // substring(7) keeps the last four digits, so the password here is secret-0022.
        login(LEARNER, "secret-" + LEARNER.substring(7));
        payCourse(myId(), id); // set by the test alone: the billing stand-in never pays
        PublicCourseDetailsActivity details = open(LEARNER, "力量周期");
        TextView operate = details.findViewById(R.id.btnOperate);
        // A bought course offers 生成计划 in place of 马上购买.
        assertEquals("生成计划", operate.getText().toString());

        click(itemWithText(details.findViewById(android.R.id.content), "第一课 卧推"));
        ChapterDetailsActivity chapter = startNext(ChapterDetailsActivity.class);
        assertNotNull(findText(chapter.findViewById(android.R.id.content), "杠铃卧推"));
        // operate still belongs to the details page, found before the chapter screen started.
        click(operate);

        assertEquals("计划已生成", ShadowToast.getTextOfLatestToast());
        // The first folder holds the generated plan; its type and plan list are checked.
        JSONObject folder = call(new Holder<Result<JSONObject>>() {}, l -> APIStore.queryFolder(l))
                .value.data.getJSONArray("res").getJSONObject(0);
        assertEquals(1, folder.getIntValue("folderType"));
        assertTrue(folder.getJSONArray("sportPlanUserCfficialVoList").toJSONString().contains("力量周期"));
    }

    // ------------------------------------------------------------------ helpers

    /** A certified coach publishes a course with one chapter (one action) and the back office approves it; returns its id. */
    public static String publishCourse(String coach, String name, boolean paid) {
        // On an 11-digit phone, substring(7) keeps the last four digits, so 13914000021 logs in
        // with secret-0021.
        login(coach, "secret-" + coach.substring(7));
        String uid = myId();
        call(new Holder<Result<Object>>() {}, l -> APIStore.applyCoachAuth("教练", "110101199001011234", "健身教练", "C-1", "cert.jpg", l));
        try {
            server.approveCoach(uid);
        } catch (IllegalStateException alreadyApproved) {
            // approved with an earlier course
        }
        // A paid course is priced 99 and a free one 0; the result data is the new course id.
        String course = call(new Holder<Result<String>>() {}, l -> APIStore.submitCoachCurriculum(null, name, "从零开始",
                "cover.jpg", "coach.jpg", paid, paid ? "99" : "0", l)).value.data;
        // The returned chapter id links the action and the audit request to this chapter.
        String chapter = call(new Holder<Result<String>>() {}, l -> APIStore.submitCoachCurriculumContent(course, null, "第一课 卧推", "热身后练习", l)).value.data;
        // 杠铃卧推 is the action name the details and chapter screens show.
        CurriculumAction action = new CurriculumAction();
        action.chapterId = chapter;
        action.actionId = "101";
        action.actionName = "杠铃卧推";
        action.actionCount = "12";
        action.actionWeight = "40";
        action.actionStartTime = "0";
        action.actionEndTime = "30";
        action.curriculumActionPath = "bench.mp4";
        action.curriculumImage = "bench.jpg";
        call(new Holder<Result<String>>() {}, l -> APIStore.submitCurriculumAction(action, l));
        call(new Holder<Result<Object>>() {}, l -> APIStore.submitCurriculumAudit(course, chapter, l));
        // The approved course is the one open finds by name in the college list.
        server.approveCourse(course);
        return course;
    }

    /** Back-office record of a course payment that went through: the user's order for the course, made if absent, becomes paid. */
    private static void payCourse(String userId, String curriculumId) {
        // The course row supplies the order's name and price; curriculumPrice is turned into a
        // string whatever its stored type.
        JSONObject course = row("course", curriculumId);
        JSONObject order = rows("order", "userId", userId, "curriculumId", curriculumId).stream().findFirst().orElse(null);
        // With no order yet, for example when the learner never pressed buy, one is inserted.
        if (order == null) {
            order = new JSONObject(true);
            order.put("userId", userId);
            order.put("orderType", 1);
            order.put("curriculumId", curriculumId);
            order.put("orderName", course.getString("curriculumName"));
            order.put("orderPrice", String.valueOf(course.get("curriculumPrice")));
            server.insert("order", order);
            // Built after insert, because it uses the id the server assigned: id 7 gives SO7.
            order.put("orderNum", "SO" + order.getString("id"));
        }
        order.put("payStatus", 2); // WalletRoutes.PAID (package-private in the stand-in)
        // payTime copies createTime, which is read whether the order was just inserted or already
        // existed.
        order.put("payTime", order.getString("createTime"));
    }

    public static String myId() {
        // Reads userId from the logged-in user's member info.
        return call(new Holder<Result<JSONObject>>() {}, l -> APIStore.getMemberInfo(l)).value.data.getString("userId");
    }

    /** The learner opens the course from the 健身课 tab. */
    private static PublicCourseDetailsActivity open(String phone, String name) {
        // page 3 of the college is the 健身课 tab's list, where the course is found by its visible
        // name.
        click(itemWithText(page(collegeOf(main(phone)), 3), name));
        return startNext(PublicCourseDetailsActivity.class);
    }

    private static boolean bought(String id) {
        // Answers for whichever user is logged in at the time of the call.
        return call(new Holder<Result<Boolean>>() {}, l -> APIStore.isPayCourse(id, l)).value.data;
    }
}
