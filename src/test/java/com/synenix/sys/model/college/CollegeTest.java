/*
 * Drives the college screens as a signed-in reader would, against posts, comments, likes and
 * follows made beforehand through APIStore under other accounts. Each test first builds server
 * data with the static helpers, which switch accounts by calling login. It then opens MainActivity
 * on the college tab and works its pages, rows and the post detail screen with taps. Results are
 * checked both on screen and by asking the server again. The helpers are public and static so
 * other test classes can reach the same screens.
 */
package com.synenix.sys.model.college;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.app.library.http.Result;
import com.synenix.sys.AppTest;
import com.synenix.sys.MainActivity;
import com.synenix.sys.R;
import com.synenix.sys.api.APIStore;
import com.synenix.sys.api.bean.Attention;
import com.synenix.sys.api.bean.Evaluation;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;

/** The community feeds, a post, likes, comments and follows, as a second user sees them. */
public class CollegeTest extends AppTest {

    /**
     * Each account signs in with "secret-" plus its last four digits: "13914000001".substring(7)
     * is "0001", giving "secret-0001".
     */
    private static final String READER = "13914000001", AUTHOR = "13914000002", OTHER = "13914000003", RUNNER = "13914000004";

    @Test
    public void feedsShowOthersPostsAndFollowingShowsOnlyFollowedAuthors() {
        // post leaves AUTHOR signed in, so detail reads the post as its author, and only that
        // author's userId is kept for the follow made below as READER.
        String followed = detail(post(AUTHOR, "今天练腿")).userId;
        post(OTHER, "今天练肩");
        login(READER, "secret-" + READER.substring(7));
        call(new Holder<Result<Boolean>>() {}, l -> APIStore.focusUser(followed, l));
        View college = collegeOf(main(READER));

        // Page 0 lists every author's post, while page 1 lists only followed authors, so OTHER's
        // post must be absent there.
        assertNotNull(findText(page(college, 0), "今天练腿"));
        assertNotNull(findText(page(college, 0), "今天练肩"));
        assertNotNull(findText(page(college, 2), "今天练肩"));
        assertNotNull(findText(page(college, 1), "今天练腿"));
        assertNull(findText(page(college, 1), "今天练肩"));
    }

    @Test
    public void readingAPostShowsItsAuthorTextAndComments() {
        String id = post(AUTHOR, "深蹲五组");
        // Still signed in as AUTHOR from post, so this comment comes from the post's author before
        // READER ever signs in.
        call(new Holder<Result<Object>>() {}, l -> APIStore.pushComment(id, "加油", l));
        View college = collegeOf(main(READER));

        click(itemWithText(page(college, 0), "深蹲五组"));
        DynamicDetailsActivity details = startNext(DynamicDetailsActivity.class);

        View root = details.findViewById(android.R.id.content);
        assertNotNull(findText(root, "用户0002"));
        assertNotNull(findText(root, "深蹲五组"));
        assertNotNull(findText(root, "1条评论"));
        assertNotNull(findText(root, "加油"));
    }

    @Test
    public void aLikeInTheFeedIsStoredAndUnlikingItInThePostTakesItBack() {
        String id = post(AUTHOR, "卧推");
        View feed = page(collegeOf(main(READER)), 0);

        click(itemWithText(feed, "卧推").findViewById(R.id.layLike));
        // The row is looked up again after the tap, so the checks read whichever row view shows
        // the post once the list has settled.
        View row = itemWithText(feed, "卧推");
        assertTrue(((CheckBox) row.findViewById(R.id.ckbIsLike)).isChecked());
        assertEquals("1", ((TextView) row.findViewById(R.id.tvLikeAmount)).getText().toString());
        // main signed READER in, so isFavourite here is the reader's own like as stored on the
        // server.
        assertTrue(detail(id).isFavourite);

        click(row);
        DynamicDetailsActivity details = startNext(DynamicDetailsActivity.class);
        TextView amount = details.findViewById(R.id.tvLikeAmount);
        assertEquals("1", amount.getText().toString());
        click(details.findViewById(R.id.layLike));
        assertEquals("0", amount.getText().toString());
        assertEquals("0用户点赞", ((TextView) details.findViewById(R.id.tvTotalAmount)).getText().toString());
        assertFalse(detail(id).isFavourite);
        assertEquals(0, detail(id).favouriteCount);
    }

    @Test
    public void aCommentIsStoredAndListed() {
        String id = post(AUTHOR, "硬拉");
        DynamicDetailsActivity details = details(READER, id);
        EditText msg = details.findViewById(R.id.editMsg);

        msg.setText("动作很标准");
        // Sending is triggered by the keyboard's send action. idle lets the request and the list
        // refresh finish before the checks.
        msg.onEditorAction(EditorInfo.IME_ACTION_SEND);
        idle();

        assertEquals("", msg.getText().toString());
        assertNotNull(findText(details.findViewById(android.R.id.content), "1条评论"));
        assertNotNull(findText(details.findViewById(android.R.id.content), "动作很标准"));
        assertEquals("动作很标准", comments(id).get(0).commentContext);
    }

    @Test
    public void anEmptyCommentIsRefusedAndNothingIsSent() {
        String id = post(AUTHOR, "引体向上");
        DynamicDetailsActivity details = details(READER, id);

        ((EditText) details.findViewById(R.id.editMsg)).onEditorAction(EditorInfo.IME_ACTION_SEND);
        // The box was left empty, so sending must be refused with a toast and no comment may reach
        // the server.
        idle();

        assertEquals("请输入要发送的内容", ShadowToast.getTextOfLatestToast());
        assertTrue(comments(id).isEmpty());
    }

    @Test
    public void followingTheAuthorIsStoredAndUnfollowingAsksFirst() {
        // RUNNER is an author no other test in this class has the reader follow, so the label
        // starts as 关注.
        String id = post(RUNNER, "跑步十公里");
        DynamicDetailsActivity details = details(READER, id);
        TextView focus = details.findViewById(R.id.tvFocus);
        String author = detail(id).userId;
        assertEquals("关注", focus.getText().toString());

        click(focus);
        assertEquals("已关注", focus.getText().toString());
        assertTrue(isFollowing(author));

        // Unfollowing is not immediate: the second tap opens a confirmation dialog, and only
        // tapping its tvSure removes the follow.
        click(focus);
        TextView sure = dialogView(details, R.id.tvSure);
        assertNotNull(findText(sure.getRootView(), "确定取消关注吗？"));
        click(sure);
        assertEquals("关注", focus.getText().toString());
        assertFalse(isFollowing(author));
    }

    // ------------------------------------------------------------------ helpers

    /** The author publishes a text post through the app's API; returns its id. */
    public static String post(String phone, String text) {
        // Signing in as the poster makes the post theirs, and the account stays signed in after
        // return, which callers rely on.
        login(phone, "secret-" + phone.substring(7));
        Attention a = new Attention();
        a.dynamicContent = text;
        // The empty anonymous subclass records the full generic result type in its class
        // signature. The assertion message carries the holder's error when no value came back.
        Holder<Result<String>> h = call(new Holder<Result<String>>() {}, l -> APIStore.pushDynamic(a, l));
        assertNotNull("post failed: " + h.error, h.value);
        return h.value.data;
    }

    /** Logs the user in and starts the program as the launcher does. */
    public static MainActivity main(String phone) {
        login(phone, "secret-" + phone.substring(7));
        return start(MainActivity.class);
    }

    /** Opens the college tab of the main screen and returns its view. */
    public static View collegeOf(MainActivity main) {
        click(main.findViewById(R.id.tab_3));
        // Two seconds of looper time let the tab's fragment attach and load before it is searched
        // for by type. If none is found, the test fails.
        pass(2);
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof CollegeFragment) return f.getView();
        }
        throw new AssertionError("no college page");
    }

    /** The college page's tab at index, selected. */
    public static View page(View college, int index) {
        androidx.viewpager.widget.ViewPager pager = college.findViewById(R.id.viewPager);
        ((com.google.android.material.tabs.TabLayout) college.findViewById(R.id.tabLayout)).getTabAt(index).select();
        // Selecting the tab moves the ViewPager, and the wait lets that page's list load before
        // the pager child at the same index is returned.
        pass(2);
        return pager.getChildAt(index);
    }

    /** The list row (a RecyclerView child) that shows the text, scrolling the page's list to it as a person would. */
    public static View itemWithText(View page, String text) {
        TextView found = findText(page, text);
        // If the text is already on screen, list stays null and the loop never runs. Otherwise the
        // first visible RecyclerView is scrolled one position at a time, waiting briefly each
        // time, until the text is bound. For example, a post at position 5 is found after
        // scrolling to 0 through 5.
        RecyclerView list = found == null ? list(page) : null;
        for (int i = 0; found == null && list != null && i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            pass(1);
            found = findText(page, text);
        }
        assertNotNull("not shown: " + text, found);
        // Climbs from the label to the view whose parent is the RecyclerView, so callers get the
        // whole row rather than the label.
        View v = found;
        while (!(v.getParent() instanceof RecyclerView)) v = (View) v.getParent();
        return v;
    }

    /**
     * Depth-first search for the first RecyclerView in child order. It skips view groups that are
     * not VISIBLE, so a hidden page's list is never picked, and returns null when none exists.
     */
    private static RecyclerView list(View v) {
        if (v instanceof RecyclerView) return (RecyclerView) v;
        if (!(v instanceof android.view.ViewGroup) || v.getVisibility() != View.VISIBLE) return null;
        for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
            RecyclerView found = list(((android.view.ViewGroup) v).getChildAt(i));
            if (found != null) return found;
        }
        return null;
    }

    /** Starts the activity the app asked for last, as the system would. */
    public static <T extends android.app.Activity> T startNext(Class<T> type) {
        // Asserts the app asked for exactly this class, then launches it with the intent the app
        // built, so its extras arrive.
        Intent next = nextStarted();
        assertNotNull("nothing started", next);
        assertEquals(type.getName(), next.getComponent().getClassName());
        T activity = start(type, next);
        pass(2);
        return activity;
    }

    /** The reader opens a post from the recommend feed. */
    public static DynamicDetailsActivity details(String phone, String id) {
        // detail runs after main has signed the reader in and supplies the post's text, which is
        // how its row is found on page 0.
        View college = collegeOf(main(phone));
        Attention a = detail(id);
        click(itemWithText(page(college, 0), a.dynamicContent));
        return startNext(DynamicDetailsActivity.class);
    }

    public static Attention detail(String id) {
        return call(new Holder<Result<Attention>>() {}, l -> APIStore.collegeDetails(id, l)).value.data;
    }

    public static List<Evaluation> comments(String id) {
        return call(new Holder<Result<List<Evaluation>>>() {}, l -> APIStore.commentList(null, id, l)).value.data;
    }

    public static boolean isFollowing(String userId) {
        return call(new Holder<Result<Boolean>>() {}, l -> APIStore.isFocusUser(userId, l)).value.data;
    }

    /** A view of the dialog fragment the activity shows last. */
    public static <V extends View> V dialogView(FragmentActivity activity, int id) {
        // The last fragment in the manager's list is taken to be the dialog just shown. If it is
        // not a DialogFragment, the cast throws ClassCastException.
        List<Fragment> shown = activity.getSupportFragmentManager().getFragments();
        V v = ((androidx.fragment.app.DialogFragment) shown.get(shown.size() - 1)).getDialog().findViewById(id);
        assertNotNull(v);
        return v;
    }

    /** Lets time pass as for a person looking at the screen (animations, delayed refreshes), then idles. */
    public static void pass(int seconds) {
        // Advances the main looper in 100 ms steps, ten per second, so pass(2) runs 20 steps
        // covering 2000 ms, then calls idle.
        for (int i = 0; i < seconds * 10; i++) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        idle();
    }
}
