/*
 * Covers the personal-template page of Home. Folders and templates are seeded through the API
 * helpers, and the screens are driven by taps and raw touch events. Most changes are confirmed
 * against the server with folders() and, after pass(), against the visible list. Folder headers
 * show their template count in brackets and are tapped open to reach their templates. Sharing is
 * checked through ClipboardUtil's cache of the wrapped share text, and importing through what the
 * app does with a share it finds on the clipboard when MainActivity opens.
 */
package com.synenix.sys.model.home.template;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.library.http.Result;
import com.app.library.http.RxArray;
import com.app.library.util.ClipboardUtil;
import com.synenix.sys.AppTest;
import com.synenix.sys.MainActivity;
import com.synenix.sys.R;
import com.synenix.sys.api.APIStore;
import com.synenix.sys.api.bean.ActionFolder;
import com.synenix.sys.api.bean.PlanPercent;
import com.synenix.sys.api.enums.FolderType;
import com.synenix.sys.model.action.SelectMultipleActionActivity;
import com.synenix.sys.model.action.activity.ActionFolderActivity;
import com.synenix.sys.model.action.activity.ActionTrainActivity;
import com.synenix.sys.model.home.cycle.ChooseFolderActivity;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** Personal templates and their folders on the Home tab and importing a shared plan. */
public class TemplateTest extends AppTest {

    /**
     * Static because the static helper main() adds to it; closeMain destroys and empties it after
     * each test.
     */
    private static final List<ActivityController<MainActivity>> mains = new ArrayList<>();

    /** Ends the open MainActivities, whose pages listen on the app-wide bus and would answer later tests' events. */
    @After
    public void closeMain() {
        for (ActivityController<MainActivity> main : mains) main.pause().stop().destroy();
        mains.clear();
    }

    @Test
    public void foldersAreCreatedRenamedAndDeleted() {
        login("13911000001", "secret-11");
        Activity home = home();

        click(home.findViewById(R.id.layAddFolder));
        Activity add = start(ActionFolderActivity.class, nextStarted());
        ((TextView) add.findViewById(R.id.tvFolderName)).setText("腿日");
        click(add.findViewById(R.id.tvSave));
        assertTrue(add.isFinishing());
        // The new account has no other folder, so its first folder is the one just made.
        assertEquals("腿日", folders().get(0).folderName);
        assertEquals(FolderType.MY_TEMPLATES.code, folders().get(0).folderType);

        // The folder row's function button opens a popup menu with edit, add and delete.
        click(row(home, "腿日").findViewById(R.id.tvFunction));
        click(popup().findViewById(R.id.tvEdit));
        Activity edit = start(ActionFolderActivity.class, nextStarted());
        TextView name = edit.findViewById(R.id.tvFolderName);
        assertEquals("腿日", name.getText().toString());
        name.setText("练腿");
        click(edit.findViewById(R.id.tvSave));
        assertEquals("练腿", folders().get(0).folderName);
        assertNotNull(findText(home.getWindow().getDecorView(), "练腿"));

        click(row(home, "练腿").findViewById(R.id.tvFunction));
        click(popup().findViewById(R.id.tvDelete));
        // Deleting asks first; the folder is removed only after tvSure.
        assertEquals("文件夹及包含的所有模板将被删除，操作不可逆，是否继续？", ((TextView) dialog().findViewById(R.id.tvTip)).getText().toString());
        click(dialog().findViewById(R.id.tvSure));
        assertTrue(folders().isEmpty());
        assertNull(findText(home.getWindow().getDecorView(), "练腿"));
    }

    @Test
    public void aFolderNeedsAName() {
        login("13911000002", "secret-11");
        // With null extras, the screen opens as the create form.
        Activity add = start(ActionFolderActivity.class, ActionFolderActivity.newIntent(app(), null, null));

        click(add.findViewById(R.id.tvSave));

        assertEquals("请输入文件夹名称", ShadowToast.getTextOfLatestToast());
        assertFalse(add.isFinishing());
        assertTrue(folders().isEmpty());
    }

    @Test
    public void aTemplateIsMadeFromPickedActions() {
        login("13911000003", "secret-11");
        // Made before home() so that it is in the list when the page loads.
        folder("腿日");
        Activity home = home();

        click(row(home, "腿日").findViewById(R.id.tvFunction));
        click(popup().findViewById(R.id.tvAdd));
        Activity edit = start(ActionTemplateEditActivity.class, nextStarted());
        ((TextView) edit.findViewById(R.id.editName)).setText("深蹲日");
        click(edit.findViewById(R.id.ivAddAction));
        // The picker is started for a result, and its intent is kept so the result can later be
        // delivered against it.
        Intent pick = shadowOf(edit).getNextStartedActivityForResult().intent;
        Activity picker = start(SelectMultipleActionActivity.class, pick);
        // The picker loads its catalogue on posted work; pass() lets the rows appear before they
        // are looked up.
        pass();
        click(picker.findViewById(R.id.tvComplete));
        // Completing with nothing picked is refused with a toast.
        assertEquals("请选择添加动作", ShadowToast.getTextOfLatestToast());
        click(row(picker, "杠铃卧推"));
        click(picker.findViewById(R.id.tvComplete));
        ShadowActivity picked = shadowOf(picker);
        // Hands the picker's result to the editor, as the system would on return.
        shadowOf(edit).receiveResult(pick, picked.getResultCode(), picked.getResultIntent());
        idle();
        // The editor shows added actions after delayed work; pass() lets its list catch up.
        pass();
        assertNotNull(findText(edit.findViewById(R.id.rcv), "杠铃卧推"));
        assertEquals("1", ((TextView) edit.findViewById(R.id.tvTotalAction)).getText().toString());
        click(edit.findViewById(R.id.tvSave));

        assertTrue(edit.isFinishing());
        // actionNameArray holds the picked action's name.
        ActionFolder.CycleContent made = folders().get(0).sportPlanUserCfficialVoList.get(0);
        assertEquals("深蹲日", made.planName);
        assertEquals("杠铃卧推", made.actionNameArray);
        pass();
        // The header now counts one template.
        assertNotNull(findText(home.getWindow().getDecorView(), "腿日(1)"));
    }

    @Test
    public void aRegularUserTappingAPlusActionIsOfferedMembershipAndNothingIsPicked() {
        login("13911000013", "secret-11");
        Activity edit = start(ActionTemplateEditActivity.class, ActionTemplateEditActivity.newIntent(app(), folder("腿日"), null, null));
        click(edit.findViewById(R.id.ivAddAction));
        Activity picker = start(SelectMultipleActionActivity.class, shadowOf(edit).getNextStartedActivityForResult().intent);
        pass();
        // The category row is opened first to reach the PLUS action.
        click(row(picker, "腿部"));
        click(row(picker, "哑铃箭步蹲")); // PLUS in the catalogue

        assertNotNull(findText(dialog(), "开通PLUS会员即可使用此功能"));
        click(picker.findViewById(R.id.tvComplete));
        // The PLUS action was not picked, so completing is refused just as with an empty pick.
        assertEquals("请选择添加动作", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void renamingATemplateInTheEditorRenamesIt() {
        login("13911000012", "secret-11");
        template(folder("腿日"), "深蹲日");
        Activity home = home();

        // Folders start closed; tapping the header opens the template list.
        click(row(home, "腿日(1)").findViewById(R.id.layHead));
        // The template's function button opens a dialog offering edit, move, delete and share.
        click(row(home, "深蹲日").findViewById(R.id.ivFunction));
        click(dialog().findViewById(R.id.tvEditAction));
        Activity edit = start(ActionTemplateEditActivity.class, nextStarted());
        TextView name = edit.findViewById(R.id.editName);
        assertEquals("深蹲日", name.getText().toString());
        name.setText("练腿日");
        click(edit.findViewById(R.id.tvSave));

        assertTrue(edit.isFinishing());
        // The rename changes the name on the server, and the template stays in its folder.
        assertEquals("练腿日", folders().get(0).sportPlanUserCfficialVoList.get(0).planName);
        pass();
        // The header is opened again after pass() so the refreshed template list can be read.
        click(row(home, "腿日(1)").findViewById(R.id.layHead));
        assertNotNull(findText(home.getWindow().getDecorView(), "练腿日"));
    }

    @Test
    public void aTemplateSavedWithoutANameIsUntitled() {
        login("13911000004", "secret-11");
        // Null name and ids open the editor for a new template in the given folder.
        Activity edit = start(ActionTemplateEditActivity.class, ActionTemplateEditActivity.newIntent(app(), folder("腿日"), null, null));

        click(edit.findViewById(R.id.tvSave));

        assertTrue(edit.isFinishing());
        // A template saved with an empty name gets the default title.
        assertEquals("未命名模版", folders().get(0).sportPlanUserCfficialVoList.get(0).planName);
    }

    @Test
    public void aPreviewedTemplateStartsTrainingOnlyWhenNoneRuns() {
        login("13911000005", "secret-11");
        template(folder("腿日"), "深蹲日");
        Activity home = home();

        click(row(home, "腿日(1)").findViewById(R.id.layHead));
        // A tap on the template card previews it in a dialog listing its actions.
        click(row(home, "深蹲日"));
        assertEquals("深蹲日", ((TextView) dialog().findViewById(R.id.tvTitle)).getText().toString());
        assertNotNull(findText(dialog().findViewById(R.id.rcv), "杠铃深蹲"));
        click(dialog().findViewById(R.id.btnStartTraining));
        Activity train = start(ActionTrainActivity.class, nextStarted());
        // The server now lists one running personal template, named after this one.
        List<PlanPercent> running = call(new Holder<Result<List<PlanPercent>>>() {
        }, l -> APIStore.completePersonalTemplatePlanPercent(l)).value.data;
        assertEquals(1, running.size());
        assertEquals("深蹲日", running.get(0).userPlanName);

        // The workout is minimised: a second one may not start.
        click(train.findViewById(R.id.ivSlices));
        click(row(home, "深蹲日"));
        assertEquals("每次只能启动一个训练", ShadowToast.getTextOfLatestToast());
        // Refused before any preview dialog appears.
        assertNull(dialog());
    }

    @Test
    public void aTemplateMovesToAnotherFolder() {
        login("13911000006", "secret-11");
        template(folder("腿日"), "深蹲日");
        String chest = folder("胸日");
        Activity home = home();

        click(row(home, "腿日(1)").findViewById(R.id.layHead));
        click(row(home, "深蹲日").findViewById(R.id.ivFunction));
        click(dialog().findViewById(R.id.tvMoveAction));
        Activity move = start(ChooseFolderActivity.class, nextStarted());
        View button = move.findViewById(R.id.btnMove);
        // Move stays disabled until a target folder is picked.
        assertFalse(button.isEnabled());
        click(row(move, "胸日"));
        assertTrue(button.isEnabled());
        click(button);

        assertTrue(move.isFinishing());
        for (ActionFolder f : folders()) {
            // Afterwards only the target folder holds a template; the other folder has none.
            assertEquals(f.userFolderId.equals(chest) ? 1 : 0, f.sportPlanUserCfficialVoList.size());
        }
        pass();
        // The home list shows the move once pass() lets it refresh.
        assertNotNull(findText(home.getWindow().getDecorView(), "胸日(1)"));
        assertNotNull(findText(home.getWindow().getDecorView(), "腿日"));
    }

    @Test
    public void aTemplateIsDeletedAfterConfirming() {
        login("13911000007", "secret-11");
        template(folder("腿日"), "深蹲日");
        Activity home = home();

        click(row(home, "腿日(1)").findViewById(R.id.layHead));
        click(row(home, "深蹲日").findViewById(R.id.ivFunction));
        click(dialog().findViewById(R.id.tvDeleteAction));
        assertEquals("是否确认删除模板？", ((TextView) dialog().findViewById(R.id.tvTip)).getText().toString());
        click(dialog().findViewById(R.id.tvSure));

        assertTrue(folders().get(0).sportPlanUserCfficialVoList.isEmpty());
        assertNotNull(findText(home.getWindow().getDecorView(), "腿日"));
        assertNull(findText(home.getWindow().getDecorView(), "深蹲日"));
    }

    @Test
    public void aTemplateDraggedToAnotherPlaceIsTheOneItsMenuDeletes() {
        login("13911000014", "secret-11");
        String folderId = folder("腿日");
        template(folderId, "深蹲日");
        template(folderId, "硬拉日");
        Activity home = home();
        click(row(home, "腿日(2)").findViewById(R.id.layHead));
        pass();
        View first = row(home, "深蹲日");
        View second = row(home, "硬拉日");
        RecyclerView grid = (RecyclerView) first.getParent();
        // The dragged card starts at adapter position 0.
        assertEquals(0, grid.getChildAdapterPosition(first));

        // A long press on the first card, then a drag past the second one.
        long t = SystemClock.uptimeMillis();
        float x = first.getX() + first.getWidth() / 2f, y = first.getY() + first.getHeight() / 2f;
        grid.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        // Holding past the long-press timeout, plus a margin, starts the drag.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getLongPressTimeout() + 100));
        float dx = second.getX() - first.getX(), dy = second.getY() - first.getY();
        for (int i = 1; i <= 10; i++) {
            // Ten moves of an eighth of the gap each end 1.25 gaps away, past the second card. For
            // example, a 300-pixel gap gives 37.5-pixel steps that end 375 pixels off. Calling
            // pass() between moves lets the list swap the cards as the finger goes by.
            grid.dispatchTouchEvent(MotionEvent.obtain(t, SystemClock.uptimeMillis(), MotionEvent.ACTION_MOVE, x + dx * i / 8, y + dy * i / 8, 0));
            pass();
        }
        grid.dispatchTouchEvent(MotionEvent.obtain(t, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x + dx * 10 / 8, y + dy * 10 / 8, 0));
        pass();
        // The first card now sits at position 1.
        assertEquals(1, grid.getChildAdapterPosition(first));

        // The moved card's menu must act on its own template, 深蹲日, which the remaining 硬拉日
        // confirms below.
        click(first.findViewById(R.id.ivFunction));
        click(dialog().findViewById(R.id.tvDeleteAction));
        click(dialog().findViewById(R.id.tvSure));
        List<ActionFolder.CycleContent> left = folders().get(0).sportPlanUserCfficialVoList;
        assertEquals(1, left.size());
        assertEquals("硬拉日", left.get(0).planName);
    }

    @Test
    public void sharingATemplateWrapsTheServersShareCode() {
        login("13911000008", "secret-11");
        template(folder("腿日"), "深蹲日");
        Activity home = home();

        click(row(home, "腿日(1)").findViewById(R.id.layHead));
        click(row(home, "深蹲日").findViewById(R.id.ivFunction));
        click(dialog().findViewById(R.id.tvShareAction));
        // The dialog confirms the copy and names the template.
        assertEquals("【深蹲日】的链接已复制", ((TextView) dialog().findViewById(R.id.tvContent)).getText().toString());
        click(dialog().findViewById(R.id.tvSure));

        // Sending into WeChat is the outside app's part; it is not installed here.
        assertEquals("您还未安装微信客户端!", ShadowToast.getTextOfLatestToast());
        String text = ClipboardUtil.queryCacheContent();
        // The pattern requires the server's code, in base64 characters, between the ¢ marks of the
        // cached share text.
        assertTrue(text, text.matches("复制这段话到「修炼」App, ¢[A-Za-z0-9+/=]+¢，获取【深蹲日】训练模版"));
        // Cleared so the cache does not carry into later tests.
        ClipboardUtil.deleteCacheContent();
    }

    @Test
    public void aSharedPlanOnTheClipboardIsImported() {
        login("13911000009", "secret-11");
        String text = shareText(template(folder("腿日"), "深蹲日"), "深蹲日");
        // The sharer's cached copy is removed before the second account logs in, so only the
        // clipboard carries the share.
        ClipboardUtil.deleteCacheContent();
        login("13911000010", "secret-11");
        // Set before MainActivity opens; the import happens as the page comes up.
        ClipboardUtil.setContentToClipboard(app(), text);

        Activity home = home();
        pass();

        assertEquals("复制计划成功", ShadowToast.getTextOfLatestToast());
        // An accepted share is taken off the clipboard.
        assertNull(ClipboardUtil.getClipboardContent(app()));
        ActionFolder shared = folders().get(0);
        // Imports land in a folder of the friend-share type.
        assertEquals(FolderType.FRIEND_SHARE.code, shared.folderType);
        assertEquals("深蹲日", shared.sportPlanUserCfficialVoList.get(0).planName);
        assertEquals("杠铃深蹲", shared.sportPlanUserCfficialVoList.get(0).actionNameArray);
        // Pages left open by earlier tests in this JVM hear the same bus post, hence the count from the server.
        pass();
        assertNotNull(findText(home.getWindow().getDecorView(), shared.folderName + "(" + shared.sportPlanUserCfficialVoList.size() + ")"));
    }

    @Test
    public void ownShareAndOtherTextAreNotImported() {
        login("13911000011", "secret-11");
        // shareText leaves this account's wrapped text in the cache.
        String own = shareText(template(folder("腿日"), "深蹲日"), "深蹲日");
        ClipboardUtil.setContentToClipboard(app(), own);
        main();
        pass();
        // The account's own share is taken off the clipboard and out of the cache without
        // importing anything.
        assertNull(ClipboardUtil.getClipboardContent(app()));
        assertNull(ClipboardUtil.queryCacheContent());

        ClipboardUtil.setContentToClipboard(app(), "复制这段话到「修炼」App, ¢aGVsbG8=¢，获取【深蹲日】训练模版");
        main();
        pass();
        // Share-shaped text with another code stays on the clipboard, and the one folder is still
        // the account's own.
        assertNotNull(ClipboardUtil.getClipboardContent(app()));
        assertEquals(1, folders().size());
    }

    // ------------------------------------------------------------------ helpers

    /** MainActivity on the Home tab's 个人模板 page. */
    @Test
    public void anActionPickedWhileTheEditorWasRecreatedDoesNotCrashIt() {
        login("13911000015", "secret-11");
        // Kept as a local controller so that recreate() can be called; it is destroyed at the end
        // because it is not in mains.
        ActivityController<ActionTemplateEditActivity> screen = Robolectric.buildActivity(ActionTemplateEditActivity.class, ActionTemplateEditActivity.newIntent(app(), folder("腿日"), null, null)).setup();
        idle();
        click(screen.get().findViewById(R.id.ivAddAction));
        Intent pick = shadowOf(screen.get()).getNextStartedActivityForResult().intent;
        Activity picker = start(SelectMultipleActionActivity.class, pick);
        pass();
        click(row(picker, "杠铃卧推"));
        click(picker.findViewById(R.id.tvComplete));
        // The editor is destroyed and rebuilt between the pick and its result, as on a
        // configuration change.
        screen.recreate();
        idle();
        // The result goes to the new instance, carrying the intent of the request the old instance
        // made.
        shadowOf(screen.get()).receiveResult(pick, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        idle();
        assertFalse(screen.get().isFinishing());
        screen.pause().stop().destroy();
    }

    /**
     * Opens MainActivity through main(), switches Home to the personal-template page, and lets the
     * page settle.
     */
    static Activity home() {
        MainActivity home = main();
        click(home.findViewById(R.id.layPersonalTemplate));
        pass();
        return home;
    }

    /** MainActivity started as AppTest.start does, closed after the test. */
    static MainActivity main() {
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        // Registered so that closeMain destroys it after the test.
        mains.add(main);
        idle();
        return main.get();
    }

    /** Lets time pass as for a person looking at the screen (delayed posts, animations, layout), then idles. */
    static void pass() {
        // Ten 100 ms steps make one simulated second.
        for (int i = 0; i < 10; i++) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        idle();
    }

    /** The list row (a RecyclerView's child) that shows the text on the activity's screen or in the shown dialog. */
    static View row(Object where, String text) {
        // A dialog's decor view can be passed as the root; anything that is not an Activity is
        // treated as a View.
        View root = where instanceof Activity ? ((Activity) where).getWindow().getDecorView() : (View) where;
        View v = findText(root, text);
        assertNotNull(text, v);
        while (!(v.getParent() instanceof RecyclerView)) v = (View) v.getParent();
        return v;
    }

    /** The content of the dialog now showing, or null. */
    static View dialog() {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            // Newest first, skipping dismissed dialogs that ShadowDialog still lists.
            if (shown.get(i).isShowing()) return shown.get(i).getWindow().getDecorView();
        }
        return null;
    }

    static View popup() {
        // The application's latest popup window, which is what a folder's function menu opens.
        return shadowOf(app()).getLatestPopupWindow().getContentView();
    }

    /** The user's folders with their templates, as the server holds them. */
    static List<ActionFolder> folders() {
        // Read from the server on each call, so repeated calls see the latest changes.
        return call(new Holder<Result<RxArray<ActionFolder>>>() {
        }, l -> APIStore.queryFolder(l)).value.data.res;
    }

    /** A personal folder made through the app's API; returns its id. */
    static String folder(String name) {
        return call(new Holder<Result<String>>() {
        }, l -> APIStore.addFolder(name, FolderType.MY_TEMPLATES, l)).value.data;
    }

    /** A template holding 杠铃深蹲 (seed action 105) made through the app's API; returns its plan id. */
    static String template(String folderId, String name) {
        ActionFolder.PlanDaily made = call(new Holder<Result<ActionFolder.PlanDaily>>() {
        }, l -> APIStore.createActionTemplate(folderId, name, l)).value.data;
        // The new template's daily entry receives the action, so previews and shares have
        // something to show.
        call(new Holder<Result<Object>>() {
        }, l -> APIStore.addTemplateAction(made.sportUserPlanDailyId, "105", null, null, l));
        // The plan id, not the daily id, is what shareText takes.
        return made.planId;
    }

    /** The text the sharer sends: the server's share code wrapped as the app wraps it (and caches it). */
    static String shareText(String planId, String name) {
        String code = call(new Holder<Result<String>>() {
        }, l -> APIStore.sharePlanEncryption(planId, l)).value.data;
        // ClipboardUtil wraps the server's code, so the returned text is what the app itself
        // copies.
        ClipboardUtil.saveCacheContent(code, name);
        // The cache stays set afterwards; callers clear it when a later step must not see it.
        return ClipboardUtil.queryCacheContent();
    }
}
