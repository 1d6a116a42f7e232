/*
 * Signs in three accounts, sets up follow links with APIStore.focusUser, then opens the following
 * and fans screens and checks which users and follow controls they show. The order of signedIn
 * calls decides who acts: the follow calls run as the account signed in just before them, so 0401
 * follows 0402 and 0403 follows 0401. 0401 is then signed in again so the screens open as the
 * owner of the lists. The second test rebuilds the following screen and counts FocusFragment
 * instances. The row helper climbs from a text view up to its list item.
 */
package com.synenix.sys.model.mine.focus;

import static com.synenix.sys.model.mine.MineFragmentTest.signedIn;
import static com.synenix.sys.model.mine.MineFragmentTest.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.app.library.http.Result;
import com.synenix.sys.AppTest;
import com.synenix.sys.R;
import com.synenix.sys.api.APIStore;
import com.synenix.sys.model.mine.fans.FansActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** The users I follow and my fans, and another user's lists. */
public class FollowListsTest extends AppTest {

    @Test
    public void followingAndFansListsShowThoseUsers() {
        // Signing 0402 in first only creates that account and captures its id; the follow below is
        // made after 0401 signs in.
        String followed = signedIn("13916000402").userId;
        String me = signedIn("13916000401").userId;
        // 0401 follows 0402, so 0402 must appear in 0401's following list.
        call(new Holder<Result<Boolean>>() {
        }, l -> APIStore.focusUser(followed, l));
        signedIn("13916000403");
        // 0403 follows 0401, which gives 0401 one fan for the fans screen.
        call(new Holder<Result<Boolean>>() {
        }, l -> APIStore.focusUser(me, l));
        // Back to 0401 so both screens below open as the owner of the lists.
        signedIn("13916000401");

        FocusActivity focus = start(FocusActivity.class, FocusActivity.newIntent(app(), me));
        View root = focus.getWindow().getDecorView();
        // The list fills in later, so the test waits for the followed user's row before checking
        // the title and button texts.
        waitUntil(() -> findText(root, "用户0402") != null);
        assertNotNull(findText(root, "关注"));
        assertNotNull(findText(root, "已关注"));

        FansActivity fans = start(FansActivity.class, FansActivity.newIntent(app(), me));
        View fansRoot = fans.getWindow().getDecorView();
        waitUntil(() -> findText(fansRoot, "用户0403") != null);
        assertNotNull(findText(fansRoot, "粉丝"));
        // On one's own fans list the fan's row keeps its follow control visible.
        assertEquals(View.VISIBLE, row(findText(fansRoot, "用户0403")).findViewById(R.id.tvFocus).getVisibility());

        // Another user's list has the "TA" title and no follow buttons.
        FansActivity theirs = start(FansActivity.class, FansActivity.newIntent(app(), followed));
        View theirRoot = theirs.getWindow().getDecorView();
        // 0401 shows up as a fan of 0402 because of the first follow.
        waitUntil(() -> findText(theirRoot, "用户0401") != null);
        assertNotNull(findText(theirRoot, "TA粉丝"));
        assertEquals(View.GONE, row(findText(theirRoot, "用户0401")).findViewById(R.id.tvFocus).getVisibility());
    }

    @Test
    public void aRecreatedFollowingScreenShowsOneList() {
        String me = signedIn("13916000502").userId;
        ActivityController<FocusActivity> screen = Robolectric.buildActivity(FocusActivity.class, FocusActivity.newIntent(app(), me)).setup();
        idle();
        screen.recreate();
        idle();
        // Counting by type catches a FocusFragment added again on recreation next to the one the
        // fragment manager restores; a count above one means two lists on screen.
        assertEquals(1, screen.get().getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof FocusFragment).count());
        // The controller built here, outside start, is wound down by hand.
        screen.pause().stop().destroy();
    }

    /** The list row holding the view. */
    private static View row(View v) {
        while (!(v.getParent() instanceof RecyclerView)) v = (View) v.getParent();
        // Walks up the parents until the next parent is the RecyclerView, so the returned view is
        // the list item; the view passed in must lie inside a RecyclerView item.
        return v;
    }
}
