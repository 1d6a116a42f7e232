package com.synenix.sys.model.mine;

import static com.synenix.sys.model.info.AccountTest.assertStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.app.library.http.Result;
import com.synenix.sys.AppTest;
import com.synenix.sys.MainActivity;
import com.synenix.sys.R;
import com.synenix.sys.api.APIStore;
import com.synenix.sys.api.manager.AuthManager;
import com.synenix.sys.model.mine.body.data.BodyDataActivity;
import com.synenix.sys.model.mine.fans.FansActivity;
import com.synenix.sys.model.mine.focus.FocusActivity;
import com.synenix.sys.model.mine.official.OfficialActivity;
import com.synenix.sys.model.mine.personal.PersonalActivity;
import com.synenix.sys.model.mine.setting.ExerciseSettingActivity;
import com.synenix.sys.model.mine.userinfo.EditUserInfoActivity;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

/** The Mine tab shows the profile summary, refreshes it, and opens the user's own screens. */
public class MineFragmentTest extends AppTest {

    private ActivityController<MainActivity> main;

    /** Ends the tabs' subscriptions to the app-wide event bus, which would otherwise answer later tests' events. */
    @After
    public void closeMain() {
        if (main != null) main.pause().stop().destroy();
    }

    @Test
    public void mineTabShowsTheProfileAndPullToRefreshFetchesIt() {
        signedIn("13916000102");
        AuthManager.UserInfo mine = signedIn("13916000101");
        main = Robolectric.buildActivity(MainActivity.class).setup();
        idle();
        MainActivity activity = main.get();
        click(activity.findViewById(R.id.tab_5));
        MineFragment tab = fragment(activity, MineFragment.class);
        View v = tab.getView();
        assertEquals("用户0101", text(v, R.id.tvUserNickname));
        assertEquals("修炼ID:" + mine.sportNumber, text(v, R.id.tvUserID));
        assertEquals("0 粉丝", text(v, R.id.tvFansNum));
        // A regular member is offered the purchase and has no grade label.
        assertEquals("马上购买", text(v, R.id.tvView));
        assertEquals(View.GONE, v.findViewById(R.id.tvMemberGrade).getVisibility());

        // Someone follows this user; pulling down fetches the new count.
        login("13916000102", "secret-13916000102");
        call(new Holder<Result<Boolean>>() {
        }, l -> APIStore.focusUser(mine.userId, l));
        login("13916000101", "secret-13916000101");
        tab.autoRefresh();
        waitUntil(() -> "1 粉丝".equals(text(v, R.id.tvFansNum)));
        assertEquals(1, AuthManager.query().fansNum);

        // Each entry opens its screen.
        int[] rows = {R.id.ivHeadUrl, R.id.tvEdit, R.id.tvFocusNum, R.id.tvFansNum, R.id.layBodyData, R.id.layOfficial,
                R.id.layExerciseSetting};
        Class<?>[] screens = {PersonalActivity.class, EditUserInfoActivity.class, FocusActivity.class, FansActivity.class,
                BodyDataActivity.class, OfficialActivity.class, ExerciseSettingActivity.class};
        while (nextStarted() != null) ;
        for (int i = 0; i < rows.length; i++) {
            click(v.findViewById(rows[i]));
            assertStarted(screens[i].asSubclass(Activity.class));
        }
    }

    // ---------------------------------------------------------------- helpers shared by the Mine tests

    /** Logged in (registered if new, password "secret-" + phone), with the user info stored as the Home tab stores it. */
    public static AuthManager.UserInfo signedIn(String phone) {
        return signIn(phone, "secret-" + phone);
    }

    /** The logged-in user as the server now holds it. */
    public static AuthManager.UserInfo me() {
        return call(new Holder<Result<AuthManager.UserInfo>>() {
        }, l -> APIStore.getMemberInfo(l)).value.data;
    }

    public static <T extends Fragment> T fragment(FragmentActivity activity, Class<T> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** Runs the main looper, its clock moving on, until the condition holds (work on other threads, animations). */
    public static void waitUntil(BooleanSupplier condition) {
        long deadline = System.currentTimeMillis() + 15_000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < deadline);
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            idle();
        }
    }

    /** The HTML last loaded into the screen's web view. */
    public static String webData(Activity activity) {
        WebView web = find(activity.getWindow().getDecorView(), WebView.class);
        return shadowOf(web).getLastLoadDataWithBaseURL().data;
    }

    private static <T extends View> T find(View root, Class<T> type) {
        if (type.isInstance(root)) return type.cast(root);
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }
}
