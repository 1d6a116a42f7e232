/*
 * Exercises the action library screens against the server through APIStore. Each test logs in its
 * own phone number, opens the Action tab with library(), then taps rows, buttons and dialogs as a
 * user would. It checks both what the screens show and what the server lists or returns
 * afterwards. Screens the app starts are followed by hand: nextStarted() takes the request,
 * start() builds the activity, and answer() returns a picker's result to its caller. Helpers at
 * the end seed state through the app's own requests (createCustom, trainBenchPress) or by editing
 * the server's user row (makeMember).
 */
package com.synenix.sys.model.action;

import static com.synenix.sys.model.mine.body.data.BodyDataActivityTest.circlesDrawn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.net.Uri;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSONObject;
import com.app.library.gallery.GalleryActivity;
import com.app.library.http.Result;
import com.synenix.sys.AppTest;
import com.synenix.sys.PhoneMedia;
import com.synenix.sys.MainActivity;
import com.synenix.sys.R;
import com.synenix.sys.api.APIStore;
import com.synenix.sys.api.bean.ActionArray;
import com.synenix.sys.api.bean.ActionDetail;
import com.synenix.sys.api.bean.ActionItem;
import com.synenix.sys.api.bean.ActionRecord;
import com.synenix.sys.api.bean.DailyTask;
import com.synenix.sys.api.enums.MemberType;
import com.synenix.sys.model.action.activity.ActionDetailsActivity;
import com.synenix.sys.model.action.activity.CustomActionActivity;
import com.synenix.sys.model.action.activity.CustomActionClassifyActivity;
import com.synenix.sys.model.action.activity.CustomActionRecordActivity;

import org.junit.Test;
import com.yalantis.ucrop.UCrop;
import com.yalantis.ucrop.UCropActivity;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

/** The action library, reached from the Action tab of MainActivity. */
public class ActionLibraryTest extends AppTest {

    // ------------------------------------------------------------------ jobs

    @Test
    public void browseAndSearchTheLibrary() {
        login("13913000001", "pw-13");
        MainActivity main = library();
        // findText searches only visible views, so hits count only for what the list currently
        // shows.
        View content = main.findViewById(R.id.ActionContentView);
        // The first category (胸部) is picked on load, its actions grouped by equipment.
        assertNotNull(findText(content, "杠铃卧推"));
        assertNotNull(findText(content, "哑铃"));
        // An action of another category is absent until that category is tapped, so the list holds
        // one category at a time.
        assertNull(findText(content, "杠铃硬拉"));

        tap(main.findViewById(R.id.ActionMenuView), "背部");
        assertNotNull(findText(content, "杠铃硬拉"));
        assertNotNull(findText(content, "引体向上"));

        ((EditText) main.findViewById(R.id.editSearch)).setText("引体");
        // The search runs on the ivSearch click, and its result replaces the category's list: the
        // match stays and the other action is gone.
        click(main.findViewById(R.id.ivSearch));
        assertNotNull(findText(content, "引体向上"));
        assertNull(findText(content, "杠铃硬拉"));
    }

    @Test
    public void detailsShowHistoryAndCharts() {
        login("13913000002", "pw-13");
        // One finished set of 60 kg by 8 reps supplies the history row and the chart values
        // checked below.
        trainBenchPress(60, 8);
        ActionDetailsActivity details = openDetails(library(), "胸部", "杠铃卧推");
        assertEquals("杠铃卧推", text(details, R.id.tvActionName));
        // Library actions are not custom, so edit and delete stay hidden;
        // createAndEditACustomAction uses them on a custom one.
        assertEquals(View.GONE, details.findViewById(R.id.tvEditAction).getVisibility());
        assertEquals(View.GONE, details.findViewById(R.id.tvDeleteAction).getVisibility());

        click(details.findViewById(R.id.action_history));
        settle();
        View history = details.findViewById(R.id.rcv);
        assertNotNull(findText(history, "自由训练"));
        assertNotNull(findText(history, "60"));
        assertNotNull(findText(history, "8"));

        click(details.findViewById(R.id.action_chart));
        settle();
        assertEquals(LocalDate.now().getYear() + "年", text(details, R.id.tvNowDate));
        // 480 is the set's volume, 60 kg times 8 reps; 60 is its weight.
        assertEquals("480", text(details, R.id.tvCapacityVal));
        assertEquals("60", text(details, R.id.tvWeightVal));
        click(details.findViewById(R.id.btnPreviousYear));
        // The previous year has no training, so the chart area is hidden.
        assertEquals(LocalDate.now().getYear() - 1 + "年", text(details, R.id.tvNowDate));
        assertEquals(View.GONE, details.findViewById(R.id.layActionChart).getVisibility());
    }

    @Test
    public void detailsOpenedAgainOnTopKeepThreePages() {
        login("13913000009", "pw-13");
        tap(library().findViewById(R.id.ActionContentView), "杠铃卧推");
        Intent open = nextStarted();
        // It is built directly so the controller can deliver newIntent; because it is not in
        // AppTest's started list, it is torn down explicitly at the end.
        ActivityController<ActionDetailsActivity> details = Robolectric.buildActivity(ActionDetailsActivity.class, open).setup();
        idle();
        // The screen is single-top: opening it again on top hands it the new intent.
        details.newIntent(open);
        idle();
        // After the second intent, the pager still has three pages, so handling the intent again
        // does not add them twice.
        assertEquals(3, ((ViewPager) details.get().findViewById(R.id.viewPager)).getAdapter().getCount());
        details.pause().stop().destroy();
        idle();
    }

    @Test
    public void chartDrawsTheTrainedDay() {
        login("13913000008", "pw-13");
        trainBenchPress(60, 8);
        ActionDetailsActivity details = openDetails(library(), "胸部", "杠铃卧推");
        click(details.findViewById(R.id.action_chart));
        settle();
        // circlesDrawn comes from BodyDataActivityTest; the one trained day must draw exactly one
        // circle on lineView1.
        assertEquals(1, circlesDrawn(details.findViewById(R.id.lineView1)));
    }

    @Test
    public void pinAnActionAndWriteItsNote() {
        login("13913000003", "pw-13");
        ActionDetailsActivity details = openDetails(library(), "腿部", "杠铃深蹲");
        // This uses toggle() rather than click(), because performClick returns false when no click
        // listener is set, and click() asserts on that result.
        toggle(details.findViewById(R.id.cbStickUp));
        // detail() fetches the action from the server again, so this checks that the pin was
        // stored, not only shown.
        assertTrue(detail("105").isTopping);
        assertEquals(View.VISIBLE, details.findViewById(R.id.layNote).getVisibility());

        click(details.findViewById(R.id.tvNote));
        // The note editor is a dialog, so its views are reached through the latest dialog's
        // window, not through the activity.
        View sheet = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        ((EditText) sheet.findViewById(R.id.editTheNote)).setText("膝盖别内扣");
        click(sheet.findViewById(R.id.tvSave));
        assertEquals("膝盖别内扣", text(details, R.id.tvNote));
        assertEquals("膝盖别内扣", detail("105").toppingRemarks);

        toggle(details.findViewById(R.id.cbStickUp));
        // Unpinning clears the stored flag and hides the note area again.
        assertFalse(detail("105").isTopping);
        assertEquals(View.GONE, details.findViewById(R.id.layNote).getVisibility());
    }

    @Test
    public void createAndEditACustomAction() {
        login("13913000004", "pw-13");
        CustomActionActivity editor = openAddAction(library(), R.id.tvAddAction, CustomActionActivity.class);
        ((EditText) editor.findViewById(R.id.editActionName)).setText("壶铃摇摆");
        // Record type and category are each picked on a screen started for a result; answer() runs
        // that screen and delivers its result to the editor.
        click(editor.findViewById(R.id.layRecordType));
        answer(editor, CustomActionRecordActivity.class, picker -> {
            tap(picker.findViewById(R.id.rcv), "仅需要填写次数");
            click(picker.findViewById(R.id.btnSave));
        });
        click(editor.findViewById(R.id.layActionClassify));
        answer(editor, CustomActionClassifyActivity.class, picker -> {
            tap(picker.findViewById(R.id.leftRcv), "腿部");
            tap(picker.findViewById(R.id.rightRcv), "哑铃");
            click(picker.findViewById(R.id.btnSave));
        });
        assertEquals("腿部", text(editor, R.id.tvActionClassify));
        click(editor.findViewById(R.id.tvSave));
        assertTrue(editor.isFinishing());
        // The saved action is looked up in the server's list for category id "3"; the ids checked
        // below are how the two picks were stored.
        ActionArray.Single saved = listed("3", "壶铃摇摆");
        assertEquals("3", saved.recordId);
        assertEquals("12", saved.equipmentTypeId);

        // 编辑 on its details opens the editor filled in; a new name updates the same action.
        ActionDetailsActivity details = openDetails(library(), "腿部", "壶铃摇摆");
        click(details.findViewById(R.id.tvEditAction));
        editor = start(CustomActionActivity.class, nextStarted());
        assertEquals("仅需要填写次数", text(editor, R.id.tvRecordType));
        ((EditText) editor.findViewById(R.id.editActionName)).setText("单臂壶铃摇摆");
        click(editor.findViewById(R.id.tvSave));
        // The same id under the new name shows that the edit updated the action instead of adding
        // another.
        assertEquals(saved.id, listed("3", "单臂壶铃摇摆").id);
    }

    @Test
    public void setACustomActionsPicture() throws Exception {
        login("13913000005", "pw-13");
        String id = createCustom("臀桥");
        PhoneMedia.install();
        // The single 8x8 picture becomes the grid's last child, after the camera tile that
        // install() makes the gallery show first.
        File photo = PhoneMedia.add(false, 8, 8);

        ActionDetailsActivity details = openDetails(library(), "胸部", "臀桥");
        click(details.findViewById(R.id.layUploadImg));
        answer(details, GalleryActivity.class, gallery -> {
            RecyclerView grid = gallery.findViewById(R.id.rcv);
            click(grid.getChildAt(grid.getChildCount() - 1));
            click(gallery.findViewById(R.id.tvComplete));
        });
        // uCrop's screen cannot be driven here: its result (the cropped copy at the asked output) stands in.
        Intent crop = nextStarted();
        assertEquals(UCropActivity.class.getName(), crop.getComponent().getClassName());
        Uri in = crop.getParcelableExtra(UCrop.EXTRA_INPUT_URI), out = crop.getParcelableExtra(UCrop.EXTRA_OUTPUT_URI);
        assertEquals(photo.getPath(), in.getPath());
        // Copying the photo to the requested output path puts a cropped file where the app will
        // read it.
        Files.copy(photo.toPath(), new File(out.getPath()).toPath());
        // Delivers RESULT_OK with the output URI to the details screen, as the crop screen does
        // when it finishes.
        shadowOf(details).receiveResult(crop, Activity.RESULT_OK, new Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, out));
        idle();

        // The server now holds an uploaded path, and the screen swaps the upload area for the
        // image.
        assertTrue(detail(id).actionImage.startsWith("upload/"));
        assertEquals(View.GONE, details.findViewById(R.id.layUploadImg).getVisibility());
        assertEquals(View.VISIBLE, details.findViewById(R.id.ivActionUrl).getVisibility());
    }

    @Test
    public void memberCombinesActionsAndEditsTheCombination() throws Exception {
        login("13913000006", "pw-13");
        // The server row is changed before the screen opens, because combining is checked against
        // membership.
        makeMember("13913000006");
        AddMultipleActionActivity screen = openAddAction(library(), R.id.tvAddSuperGroup, AddMultipleActionActivity.class);
        View content = screen.findViewById(R.id.ActionContentView);
        tap(content, "杠铃卧推");
        tap(content, "哑铃飞鸟");
        click(screen.findViewById(R.id.tvGroup));
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // With no name typed, the hint joins the two names with a plus, and saving without editing
        // uses the hint as the name.
        assertEquals("默认：杠铃卧推+哑铃飞鸟", ((EditText) dialog.findViewById(R.id.editContent)).getHint().toString());
        click(dialog.findViewById(R.id.btnSave));
        assertTrue(screen.isFinishing());
        ActionArray.Single saved = listed("5", "杠铃卧推+哑铃飞鸟");
        // The member ids are stored comma-separated, in the order they were tapped.
        assertEquals("101,102", saved.childrenActionIds);

        // 编辑 on its details reopens the picker with both members; one more and a new name update it.
        ActionDetailsActivity details = openDetails(library(), "组合", "杠铃卧推+哑铃飞鸟");
        click(details.findViewById(R.id.tvEditAction));
        screen = start(AddMultipleActionActivity.class, nextStarted());
        // settle() lets the picker load the combination's existing members before another one is
        // tapped.
        settle();
        tap(screen.findViewById(R.id.ActionMenuView), "腿部");
        tap(screen.findViewById(R.id.ActionContentView), "杠铃深蹲");
        click(screen.findViewById(R.id.tvGroup));
        dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        ((EditText) dialog.findViewById(R.id.editContent)).setText("推胸深蹲");
        click(dialog.findViewById(R.id.btnSave));
        ActionArray.Single edited = listed("5", "推胸深蹲");
        assertEquals(saved.id, edited.id);
        // The edit keeps the id and appends the squat's id to the two already there.
        assertEquals("101,102,105", edited.childrenActionIds);
    }

    @Test
    public void deleteACustomAction() {
        login("13913000007", "pw-13");
        createCustom("臀桥");
        ActionDetailsActivity details = openDetails(library(), "胸部", "臀桥");
        click(details.findViewById(R.id.tvDeleteAction));
        View alert = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertNotNull(findText(alert, "确定删除动作吗？"));
        // Confirming deletes the action and closes the details screen, and the server's list for
        // category "1" then lacks it.
        click(alert.findViewById(R.id.tvSure));
        assertTrue(details.isFinishing());
        assertNull(listed("1", "臀桥"));
    }

    // ------------------------------------------------------------------ rules

    @Test
    public void combiningIsForMembersOnly() {
        login("13913000012", "pw-13");
        AddMultipleActionActivity screen = openAddAction(library(), R.id.tvAddSuperGroup, AddMultipleActionActivity.class);
        tap(screen.findViewById(R.id.ActionContentView), "杠铃卧推");
        tap(screen.findViewById(R.id.ActionContentView), "哑铃飞鸟");
        click(screen.findViewById(R.id.tvGroup));
        // The membership sheet opens instead of the name dialog, and nothing is saved.
        assertNotNull(ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewById(R.id.vNowBuy));
        assertFalse(screen.isFinishing());
        // Category "5" is where the member test finds saved combinations; it stays empty here.
        assertTrue(listed("5").isEmpty());
    }

    @Test
    public void aCombinationNeedsTwoUntimedActions() throws Exception {
        login("13913000013", "pw-13");
        makeMember("13913000013");
        AddMultipleActionActivity screen = openAddAction(library(), R.id.tvAddSuperGroup, AddMultipleActionActivity.class);
        tap(screen.findViewById(R.id.ActionContentView), "杠铃卧推");
        click(screen.findViewById(R.id.tvGroup));
        // With only one action picked, the toast asks for at least two.
        assertEquals("组合动作至少包含两个动作", ShadowToast.getTextOfLatestToast());
        tap(screen.findViewById(R.id.ActionMenuView), "有氧");
        // A timed action from another category makes a second pick but meets a different refusal.
        tap(screen.findViewById(R.id.ActionContentView), "跑步");
        click(screen.findViewById(R.id.tvGroup));
        assertEquals("计时动作不能组合超级组", ShadowToast.getTextOfLatestToast());
        assertFalse(screen.isFinishing());
        assertTrue(listed("5").isEmpty());
    }

    @Test
    public void aCustomActionNeedsAName() {
        login("13913000011", "pw-13");
        CustomActionActivity editor = start(CustomActionActivity.class);
        click(editor.findViewById(R.id.tvSave));
        assertEquals("请输入动作名称", ShadowToast.getTextOfLatestToast());
        assertFalse(editor.isFinishing());
        // Nothing custom appears in category "1", so no nameless action reached the server.
        for (ActionArray.Single a : listed("1")) assertFalse(a.isCustom);
    }

    // ------------------------------------------------------------------ helpers

    /** The Action tab of a new MainActivity, after its menu and first category have loaded. */
    private static MainActivity library() {
        MainActivity main = start(MainActivity.class);
        // tab_2 is the Action tab; MainActivityTest shows ActionFragment at the second pager
        // position.
        click(main.findViewById(R.id.tab_2));
        // settle() lets the menu and the first category's list load before the caller reads them.
        settle();
        return main;
    }

    /** Taps the list row that shows the text. */
    private static void tap(View list, String text) {
        View v = findText(list, text);
        assertNotNull(text, v);
        while (!(v.getParent() instanceof RecyclerView)) v = (View) v.getParent();
        click(v);
        settle();
    }

    /** Taps a check box (it has no click listener, only a checked-change one). */
    private static void toggle(View box) {
        // Moves the clock past the double-click guard as click() does, but ignores performClick's
        // result.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        box.performClick();
        idle();
    }

    private static ActionDetailsActivity openDetails(MainActivity main, String category, String name) {
        tap(main.findViewById(R.id.ActionMenuView), category);
        tap(main.findViewById(R.id.ActionContentView), name);
        Intent next = nextStarted();
        assertEquals(ActionDetailsActivity.class.getName(), next.getComponent().getClassName());
        return start(ActionDetailsActivity.class, next);
    }

    /** "+" on the search bar, then one entry of its drop-down menu. */
    private static <T extends Activity> T openAddAction(MainActivity main, int entry, Class<T> screen) {
        click(main.findViewById(R.id.ivAddAction));
        // The drop-down is a PopupWindow; the shadow application keeps the latest one, and entry
        // is a view id inside its content.
        click(shadowOf(app()).getLatestPopupWindow().getContentView().findViewById(entry));
        Intent next = nextStarted();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        T opened = start(screen, next);
        // settle() lets the new screen's lists load before the caller taps them.
        settle();
        return opened;
    }

    /** Runs the screen the caller started for a result, lets the user act on it, and returns its result as the system does. */
    private static <T extends Activity> void answer(Activity caller, Class<T> type, Consumer<T> user) {
        Intent asked = nextStarted();
        assertEquals(type.getName(), asked.getComponent().getClassName());
        T screen = start(type, asked);
        user.accept(screen);
        // The user's steps must have finished the screen; otherwise there is no result to return.
        assertTrue(screen.isFinishing());
        // Hands the screen's result code and data to the caller's onActivityResult, matched to the
        // intent it started, as the system does when the screen closes.
        shadowOf(caller).receiveResult(asked, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        idle();
    }

    private static ActionDetail detail(String id) {
        // Reads the action's stored state from the server, so checks see what was saved rather
        // than what the screen shows.
        return call(new Holder<Result<ActionDetail>>() {
        }, l -> APIStore.getActionDetail(id, l)).value.data;
    }

    /** The actions the server lists under the category. */
    private static List<ActionArray.Single> listed(String typeId) {
        List<ActionArray.Single> all = new ArrayList<>();
        // The server answers in groups (by equipment, as browsing shows); their action lists are
        // flattened in order.
        for (ActionArray g : call(new Holder<Result<List<ActionArray>>>() {
        }, l -> APIStore.getActionContentList(typeId, null, l)).value.data) all.addAll(g.sportActionListVOList);
        return all;
    }

    /** The action of that name the server lists under the category, or null. */
    private static ActionArray.Single listed(String typeId, String name) {
        // Returns the first exact name match, or null when there is none; deleteACustomAction
        // relies on the null.
        for (ActionArray.Single a : listed(typeId)) if (a.actionName.equals(name)) return a;
        return null;
    }

    /** A custom chest action made through the app's request, as the action editor does; returns its id. */
    private static String createCustom(String name) {
        ActionItem item = new ActionItem();
        item.actionName = name;
        // Category id "1" is the category the tests later open the action under.
        item.actionTypeId = "1";
        item.actionToolId = "13";
        call(new Holder<Result<Object>>() {
        }, l -> APIStore.createSingleAction(new ActionRecord(1), item, l));
        // The id is read back from the server's list, because the create call's result is not
        // used.
        return listed("1", name).id;
    }

    /** Test-only back office: the user becomes a permanent PLUS member on the server. */
    private static void makeMember(String phone) {
        // Fields are put straight on the row that rows() returns, with no request, so later
        // membership checks see the change. The phone must already be registered, or get(0) fails.
        JSONObject user = rows("user", "userPhone", phone).get(0);
        user.put("memberId", MemberType.PERMANENT.code);
        user.put("memberIsValidity", 1);
    }

    /** A finished free workout of one bench-press set, entered through the app's requests. */
    private static void trainBenchPress(int kg, int reps) {
        // Steps: create a daily record, add action 101 to it, read back the daily action id the
        // server made, add a set under it, fill in weight and reps, then complete the plan.
        String record = call(new Holder<Result<DailyTask>>() {
        }, l -> APIStore.generativeCultivation(l)).value.data.dailyRecordVoId;
        call(new Holder<Result<Object>>() {
        }, l -> APIStore.addStartScienceAction(record, "101", null, null, l));
        String dailyAction = call(new Holder<Result<DailyTask>>() {
        }, l -> APIStore.queryStartScienceActionData(record, l)).value.data.sportUserPlanDailyActionListVoList.get(0).planDailyActionId;
        DailyTask.RecordItem set = new DailyTask.RecordItem();
        set.sportUserPlanDailyActionInfoId = call(new Holder<Result<DailyTask.RecordId>>() {
        }, l -> APIStore.personalTemplatePlanAddActionRecord_(dailyAction, l)).value.data.id;
        set.actionWeight = String.valueOf(kg);
        set.actionNums = String.valueOf(reps);
        call(new Holder<Result<Object>>() {
        }, l -> APIStore.personalTemplatePlanEditActionRecord_(set, l));
        // Completion must succeed; otherwise the history and chart checks would find no training.
        assertNull(call(new Holder<Result<Object>>() {
        }, l -> APIStore.completePersonalTemplatePlan(null, record, record, null, null, null, null, 600, l)).error);
    }
}
