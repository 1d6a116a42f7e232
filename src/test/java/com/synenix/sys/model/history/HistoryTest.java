/*
 * Checks the History tab and the screens it opens against trainings made through the app's own API
 * calls. Each test signs in its own account and records trainings with train, then launches
 * MainActivity on the History tab. It works the calendar, the HistoryPlanActivity record pages,
 * the ReportActivity monthly report or the statistics page. Shown values are compared with totals
 * derived from the recorded sets and durations. Activities are started through launch so
 * destroyActivities can tear them down after every test, and the test that changes the default
 * locale restores it.
 */
package com.synenix.sys.model.history;

import static com.synenix.sys.model.info.AccountTest.assertStarted;
import static com.synenix.sys.model.home.template.video.VideoChapterTemplateActivityTest.approvedCourseWithChapter;
import static com.synenix.sys.model.info.AccountTest.dialogText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.app.library.http.Result;
import com.synenix.sys.AppTest;
import com.synenix.sys.MainActivity;
import com.synenix.sys.R;
import com.synenix.sys.api.APIStore;
import com.synenix.sys.api.bean.Chapter;
import com.synenix.sys.api.bean.DailyTask;
import com.synenix.sys.api.bean.HistoryAction;
import com.synenix.sys.api.bean.HistoryRecord;
import com.synenix.sys.model.action.activity.ActionShareActivity;
import com.synenix.sys.model.history.report.ReportActivity;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.time.YearMonth;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/** The training calendar, a past workout, deleting it, the monthly report, the statistics. */
public class HistoryTest extends AppTest {

    /**
     * Taken once at class load; titles and the month queried from the server are all built from
     * it.
     */
    private static final YearMonth NOW = YearMonth.now();

    @Test
    public void calendarMarksTheTrainedDayAndOpensItsRecords() {
        login("13915000001", "secret-1");
        String record = train("胸部训练", "101", "8", "60", 1800, null);
        // The grandparent of the share icon is taken as the calendar part of the page, holding
        // tvDate and the month pager.
        View page = (View) page(historyTab()).findViewById(R.id.ivShare).getParent().getParent();

        assertEquals(NOW.getYear() + "年" + NOW.getMonthValue() + "月", text(page, R.id.tvDate));
        View day = cellOf(page, "胸部训练");
        // tv_0 shows the day's load: one set of 8 reps at 60 kg gives 8 × 60 = 480.
        assertEquals("480", text(day, R.id.tv_0));
        // The pager steps back a month and forth again; a day without training opens nothing.
        ViewPager months = page.findViewById(R.id.viewPager);
        months.setCurrentItem(months.getCurrentItem() - 1);
        idle();
        YearMonth before = NOW.minusMonths(1);
        assertEquals(before.getYear() + "年" + before.getMonthValue() + "月", text(page, R.id.tvDate));
        months.setCurrentItem(months.getCurrentItem() + 1);
        idle();
        // Picks a day other than today: day 1, or day 2 when today is the 1st, so the cell holds
        // no training.
        click(cellOf(page, LocalDate.now().getDayOfMonth() == 1 ? "2" : "1"));
        assertNull(nextStarted());

        click(day);
        // The record list arrives in the intent extra KEY_PLAN_LIST, and its single entry must be
        // the record just trained.
        ArrayList<HistoryRecord.History> shown = assertStarted(HistoryPlanActivity.class).getParcelableArrayListExtra("KEY_PLAN_LIST");
        assertEquals(1, shown.size());
        assertEquals(record, shown.get(0).actionRecordId);
    }

    @Test
    public void pastWorkoutShowsEachRecordOfTheDayPageByPage() {
        login("13915000002", "secret-1");
        // Two trainings on the same day give two pages in the day's record screen, with the first
        // one made on page 1.
        String chest = train("胸部训练", "101", "8", "60", 1800, "状态不错");
        train("背部训练", "103", "5", "100", 3725, null);
        HistoryPlanActivity plan = openDay(historyTab(), "胸部训练");
        View root = plan.getWindow().getDecorView();

        assertEquals("1/2", text(root, R.id.tvPageNo));
        assertEquals("胸部训练", text(root, R.id.tvDailyTitle));
        // 1800 s splits into 0 h, 30 min and 0 s across three TextViews, joined here as 0:30:00.
        assertEquals("0:30:00", text(root, R.id.tvHour) + ":" + text(root, R.id.tvMinute) + ":" + text(root, R.id.tvSecond));
        assertEquals("状态不错", text(root, R.id.tvRemarks));
        assertNotNull(findText(root, "杠铃卧推"));
        assertNotNull(findText(root, "1组 8次 x 60kg"));
        click(plan.findViewById(R.id.tvPreviousPage));
        // Previous on the first page does nothing, so the page number stays 1/2.
        assertEquals("1/2", text(root, R.id.tvPageNo));

        click(plan.findViewById(R.id.tvNextPage));
        assertEquals("2/2", text(root, R.id.tvPageNo));
        assertEquals("背部训练", text(root, R.id.tvDailyTitle));
        // 3725 s = 3600 + 120 + 5, so 1:02:05.
        assertEquals("1:02:05", text(root, R.id.tvHour) + ":" + text(root, R.id.tvMinute) + ":" + text(root, R.id.tvSecond));
        // No remarks were given for this training, so the remarks block is hidden.
        assertFalse(plan.findViewById(R.id.layRemarks).isShown());
        assertNotNull(findText(root, "1组 5次 x 100kg"));
        click(plan.findViewById(R.id.tvNextPage));
        // Next on the last page also stays put.
        assertEquals("2/2", text(root, R.id.tvPageNo));

        // "…" → 分享 shares the record on show.
        click(plan.findViewById(R.id.tvPreviousPage));
        menu(plan, R.id.tvShare);
        // The share screen gets the id of the record on show, here the chest record after paging
        // back.
        assertEquals(chest, assertStarted(ActionShareActivity.class).getStringExtra("KEY_DAILY_RECORD_ID"));
    }

    @Test
    public void courseRecordShowsTheChapterSegmentsTickedAsDone() {
        String course = approvedCourseWithChapter("13915000007", "第一章 热身");
        // Starts a plan from the course, then looks up its daily task and first chapter, whose ids
        // completePersonalTemplatePlan needs.
        String plan = call(new Holder<Result<String>>() {
        }, l -> APIStore.createCurriculumActionPlan(course, l)).value.data;
        String daily = call(new Holder<Result<DailyTask>>() {
        }, l -> APIStore.queryPersonalTemplatePlan(plan, l)).value.data.sportUserPlanDailyId;
        String chapter = call(new Holder<Result<List<Chapter>>>() {
        }, l -> APIStore.getCurriculumChapterList(course, l)).value.data.get(0).id;
        // Completes the chapter having trained only action 101, in 900 s, which the record later
        // shows as 15:00.
        assertNotNull(call(new Holder<Result<Object>>() {
        }, l -> APIStore.completePersonalTemplatePlan(plan, daily, null, null, chapter, course, List.of("101"), 900, l)).value);

        HistoryPlanActivity record = openDay(historyTab(), "第一章 热身");
        View root = record.getWindow().getDecorView();
        assertEquals("腹肌入门", text(root, R.id.tvDailyTitle));
        // A course record shows time per chapter rather than an overall training time.
        assertFalse(record.findViewById(R.id.layTrainingTime).isShown());
        View chapterRow = (View) findText(root, "第一章 热身").getParent().getParent();
        assertEquals("15:00", text(chapterRow, R.id.tvMinute) + ":" + text(chapterRow, R.id.tvSecond));
        // The segment trained is dark, the one skipped grey.
        assertEquals(0xFF333333, findText(root, "杠铃卧推").getCurrentTextColor());
        assertEquals(0xFFCCCCCC, findText(root, "硬拉").getCurrentTextColor());
    }

    @Test
    public void deletingRecordsRemovesThemFromServerCalendarAndPages() {
        login("13915000003", "secret-1");
        train("胸部训练", "101", "8", "60", 1800, null);
        train("背部训练", "103", "5", "100", 600, null);
        MainActivity main = historyTab();
        HistoryPlanActivity plan = openDay(main, "胸部训练");

        // Deleting one of two records keeps the screen open on the remaining one and removes the
        // deleted record from the server's month count and from the calendar.
        menu(plan, R.id.tvDelete);
        assertFalse(plan.isFinishing());
        assertEquals("1/1", text(plan.getWindow().getDecorView(), R.id.tvPageNo));
        assertEquals("背部训练", text(plan.getWindow().getDecorView(), R.id.tvDailyTitle));
        assertEquals(1, monthOnServer().count);
        assertNull(findText(page(main), "胸部训练"));

        // Deleting the last record closes the screen.
        menu(plan, R.id.tvDelete);
        assertTrue(plan.isFinishing());
        assertEquals(0, monthOnServer().count);
    }

    @Test
    public void deletingARecordAlreadyGoneShowsTheServersAnswer() {
        login("13915000004", "secret-1");
        String record = train("胸部训练", "101", "8", "60", 1800, null);
        HistoryPlanActivity plan = openDay(historyTab(), "胸部训练");
        // The record is deleted on the server while the screen still shows it, so the menu's
        // delete fails.
        call(new Holder<Result<Object>>() {
        }, l -> APIStore.deleteStartScienceTask(record, l));

        menu(plan, R.id.tvDelete);
        // The server's error message is shown as is, and the page stays.
        assertEquals("记录不存在", ShadowToast.getTextOfLatestToast());
        assertFalse(plan.isFinishing());
        assertEquals("1/1", text(plan.getWindow().getDecorView(), R.id.tvPageNo));
    }

    @Test
    public void monthlyReportSumsTheMonthAndIsSavedOrShared() {
        login("13915000005", "secret-1");
        train("胸部训练", "101", "8", "60", 1800, null);
        // Two sessions of action 101 this month: 8 × 60 + 10 × 50 = 980.0 kg lifted and 1800 + 600
        // = 2400 s trained, which the report sums below.
        train("加练", "101", "10", "50", 600, null);
        click(page(historyTab()).findViewById(R.id.ivShare));
        ReportActivity report = launch(ReportActivity.class, assertStarted(ReportActivity.class));
        View root = report.getWindow().getDecorView();
        View love = report.findViewById(R.id.includeId2), count = report.findViewById(R.id.includeId3);

        assertEquals(NOW.getYear() + "年" + NOW.getMonthValue() + "月", text(root, R.id.tvData));
        assertEquals("修炼次数：2次", text(root, R.id.tvCount));
        assertEquals("杠铃卧推", text(love, R.id.tvActionName_1));
        // The only action trained appears in first place with 2 sessions, so no second place is
        // shown.
        assertEquals("2次", text(love, R.id.tvActionCount_1));
        assertFalse(love.findViewById(R.id.layTop2).isShown());
        assertEquals("1次", text(count, R.id.tvCount));
        assertEquals("2400", text(count, R.id.tvTotalTime));
        assertEquals("980.0", text(count, R.id.tvTotalWeight));
        assertTrue(report.findViewById(R.id.includeId1).isShown()); // this month's body-part pie

        click(report.findViewById(R.id.tvPreviousPage));
        YearMonth before = NOW.minusMonths(1);
        assertEquals(before.getYear() + "年" + before.getMonthValue() + "月", text(root, R.id.tvData));
        assertEquals("修炼次数：0次", text(root, R.id.tvCount));
        // The month before has no training, so the body-part pie is hidden.
        assertFalse(report.findViewById(R.id.includeId1).isShown());
        click(report.findViewById(R.id.tvNextPage));
        assertEquals("修炼次数：2次", text(root, R.id.tvCount));

        click(report.findViewById(R.id.layPhotoAlbum));
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        int toasts = ShadowToast.shownToastCount();
        click(report.findViewById(R.id.layFriend)); // the picture is compressed off the main thread first
        // Idles for up to ten seconds of wall time until a new toast appears, since the share
        // toast only comes after background work.
        for (long end = System.currentTimeMillis() + 10_000; ShadowToast.shownToastCount() == toasts && System.currentTimeMillis() < end; ) idle();
        // No chat client is installed under test, so sharing ends with this toast.
        assertEquals("您还未安装微信客户端!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void statisticsCountTheTrainingAndFilterByBodyPartAndPeriod() {
        login("13915000006", "secret-1");
        train("胸部训练", "101", "8", "60", 1800, null);
        MainActivity main = historyTab();
        click((View) findText(page(main), "统计").getParent());
        View stats = page(main);

        assertEquals("本周修炼次数总计", text(stats, R.id.tvNowListCountTimeLabel));
        // This week's count and totals include today's single training.
        assertEquals("1", text(stats, R.id.tvNowListCountTime));
        assertEquals("1", text(stats, R.id.tvNowTotal));
        assertEquals("1", text(stats, R.id.tvDifferenceCount));

        click(stats.findViewById(R.id.tvChoose));
        click((View) dialogText("背部").getParent());
        assertEquals("背部", text(stats, R.id.tvChoose));
        // Filtering by a body part not trained drops the total to 0 while the session count stays
        // 1.
        assertEquals("0", text(stats, R.id.tvNowTotal));
        assertEquals("1", text(stats, R.id.tvNowListCountTime));

        click(stats.findViewById(R.id.tvChoose));
        click((View) dialogText("胸部").getParent());
        // Stepping back one period shows no training, and stepping forward again returns to the
        // current one.
        click(stats.findViewById(R.id.tvBeforeDate));
        assertEquals("0", text(stats, R.id.tvNowListCountTime));
        assertEquals("0", text(stats, R.id.tvNowTotal));
        click(stats.findViewById(R.id.tvNexDate));
        assertEquals("1", text(stats, R.id.tvNowTotal));

        // Switching to the year view retitles the page with the year and counts the year's
        // training.
        click((View) findText(stats, "年").getParent());
        assertEquals(NOW.getYear() + "年", text(stats, R.id.tvTitleDate));
        assertEquals("今年修炼次数总计", text(stats, R.id.tvNowListCountTimeLabel));
        assertEquals("1", text(stats, R.id.tvNowListCountTime));
    }

    @Test
    public void reportAndStatisticsChartsWorkWhereTheDecimalSeparatorIsAComma() {
        Locale locale = Locale.getDefault();
        // German formatting writes decimals with a comma. The finally block restores the previous
        // default so later tests are unaffected.
        Locale.setDefault(Locale.GERMANY);
        try {
            login("13915000009", "secret-1");
            train("胸部训练", "101", "8", "60", 1800, null);
            // Two trainings, each a single set of one action, so the legend should split them
            // evenly.
            train("背部训练", "103", "5", "100", 3725, null);
            click(page(historyTab()).findViewById(R.id.ivShare));
            ReportActivity report = launch(ReportActivity.class, assertStarted(ReportActivity.class));
            View legend = report.findViewById(R.id.includeId1).findViewById(R.id.sideView);
            assertTrue(legend.isShown());
            List<String> lines = new ArrayList<>();
            // Drawing into a Canvas subclass records every string the legend draws instead of
            // painting it; the bitmap only gives the canvas the view's size.
            legend.draw(new Canvas(Bitmap.createBitmap(legend.getWidth(), legend.getHeight(), Bitmap.Config.ARGB_8888)) {
                @Override
                public void drawText(String text, float x, float y, Paint paint) {
                    lines.add(text);
                }
            });
            assertEquals(2, lines.size());
            // Each legend line must start with 50%, one half per body part.
            for (String line : lines) assertTrue(line, line.startsWith("50%"));

            MainActivity main = historyTab();
            click((View) findText(page(main), "统计").getParent());
            // Opening the statistics page under this locale must also work.
            assertEquals("本周修炼次数总计", text(page(main), R.id.tvNowListCountTimeLabel));
        } finally {
            Locale.setDefault(locale);
        }
    }

    // ---------------------------------------------------------------- helpers

    private static final List<ActivityController<?>> launched = new ArrayList<>();

    /** As AppTest.start, keeping the activity so that it is destroyed after the test (its event-bus listeners go with it). */
    private static <T extends Activity> T launch(Class<T> type, Intent intent) {
        // setup runs create, start, resume and makes the activity visible. The controller is kept
        // so destroyActivities can tear it down.
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        launched.add(controller);
        idle();
        return controller.get();
    }

    @After
    public void destroyActivities() {
        // Pauses, stops and destroys each launched activity in lifecycle order, then clears the
        // shared list so the next test starts empty.
        for (ActivityController<?> c : launched) c.pause().stop().destroy();
        launched.clear();
    }

    /** A completed training of one set of an action, made through the app's own training calls; returns the record id. */
    static String train(String title, String actionId, String reps, String kg, int seconds, String remarks) {
        // Each call uses an id from the one before: the new record, then its single action, then
        // the set row inside that action, so the order cannot change.
        String record = call(new Holder<Result<DailyTask>>() {
        }, l -> APIStore.generativeCultivation(l)).value.data.dailyRecordVoId;
        call(new Holder<Result<Object>>() {
        }, l -> APIStore.submitStartScienceActionTitle(record, title, l));
        call(new Holder<Result<Object>>() {
        }, l -> APIStore.addStartScienceAction(record, actionId, null, null, l));
        String action = call(new Holder<Result<DailyTask>>() {
        }, l -> APIStore.queryStartScienceActionData(record, l)).value.data.sportUserPlanDailyActionListVoList.get(0).sportUserPlanDailyActionId;
        DailyTask.RecordItem set = new DailyTask.RecordItem();
        set.sportUserPlanDailyActionInfoId = call(new Holder<Result<DailyTask.RecordId>>() {
        }, l -> APIStore.personalTemplatePlanAddActionRecord_(action, l)).value.data.id;
        set.actionNums = reps;
        set.actionWeight = kg;
        // The set is marked complete with the given reps and weight before the record is finished.
        set.actionIsComplete = true;
        call(new Holder<Result<Object>>() {
        }, l -> APIStore.personalTemplatePlanEditActionRecord_(set, l));
        if (remarks != null) {
            call(new Holder<Result<Object>>() {
            }, l -> APIStore.submitStartScienceWriteNotes(record, remarks, l));
        }
        // Finishing with the duration in seconds must succeed, or the test fails here.
        assertNotNull(call(new Holder<Result<Object>>() {
        }, l -> APIStore.completeStartScienceTask(record, seconds, l)).value);
        return record;
    }

    private static MainActivity historyTab() {
        MainActivity main = launch(MainActivity.class, new Intent(app(), MainActivity.class));
        click(main.findViewById(R.id.tab_4));
        while (nextStarted() != null) ; // the permission request MainActivity makes
        return main;
    }

    /** The History tab's page. */
    private static View page(MainActivity main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            // Found by fragment type, and throws if the History fragment is not attached.
            if (f instanceof HistoryFragment) return f.getView();
        }
        throw new AssertionError("no History tab");
    }

    /** The calendar cell (its clickable root) that lists this name. */
    private static View cellOf(View page, String name) {
        TextView label = findText(page, name);
        assertNotNull("no day lists " + name, label);
        // The label's grandparent is taken as the cell that handles taps.
        return (View) label.getParent().getParent();
    }

    private static HistoryPlanActivity openDay(MainActivity main, String name) {
        click(cellOf(page(main), name));
        // The calendar only asks for HistoryPlanActivity; launch starts it from that intent so it
        // is destroyed after the test.
        return launch(HistoryPlanActivity.class, assertStarted(HistoryPlanActivity.class));
    }

    /** "…" and then one entry of its menu. */
    private static void menu(Activity activity, int entry) {
        click(activity.findViewById(R.id.layMore));
        // The menu is a PopupWindow, found as the latest one the application's shadow recorded.
        PopupWindow menu = shadowOf(app()).getLatestPopupWindow();
        assertTrue(menu.isShowing());
        click(menu.getContentView().findViewById(entry));
    }

    private static HistoryAction monthOnServer() {
        // Fetches the calendar data for NOW's year-month string as the signed-in account, and the
        // tests read its count.
        return call(new Holder<Result<HistoryAction>>() {
        }, l -> APIStore.calendarData(NOW.toString(), l)).value.data;
    }
}
