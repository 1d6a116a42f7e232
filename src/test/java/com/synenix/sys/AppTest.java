package com.synenix.sys;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.app.library.http.Result;
import com.app.library.http.RxHttp;
import com.app.library.http.callback.Listener;
import com.app.library.http.code.Client;
import com.app.library.http.model.Host;
import com.synenix.sys.api.APIStore;
import com.synenix.sys.api.manager.AuthManager;
import com.synenix.sys.api.manager.TokenManager;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import okhttp3.Dispatcher;
import stubs.server.StubServer;

/**
 * Base of the screen tests: the app runs in Robolectric against the stand-in server, started once per test class.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public abstract class AppTest {

    protected static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = new StubServer();
        server.start();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /** Screens this test started; closed after it, so none keeps listening on the app-wide bus. */
    private static final List<ActivityController<?>> started = new ArrayList<>();

    @After
    public void closeScreens() {
        for (ActivityController<?> controller : started) {
            if (!controller.get().isDestroyed()) controller.pause().stop().destroy();
        }
        started.clear();
        idle();
    }

    @Before
    public void pointAppAtServer() {
        Host.set(server.apiUrl(), server.mediaUrl());
        RxHttp.removeHeader("Authorization");
    }

    protected static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Registers the phone through the app's APIStore (SMS code read from the server's log) if needed, logs in and keeps the token as LoginActivity does. */
    protected static String login(String phone, String password) {
        Holder<Result<TokenManager.Token>> login = call(new Holder<Result<TokenManager.Token>>() {
        }, l -> APIStore.userLogin(phone, password, l));
        if (login.error != null) {
            call(new Holder<Result<String>>() {
            }, l -> APIStore.getSMSVerifyCodeRegister(phone, l));
            call(new Holder<Result<Object>>() {
            }, l -> APIStore.userRegister(phone, server.lastSmsCode(phone), password, l));
            login = call(new Holder<Result<TokenManager.Token>>() {
            }, l -> APIStore.userLogin(phone, password, l));
        }
        assertNotNull("login failed: " + login.error, login.value);
        TokenManager.save(login.value.data);
        RxHttp.addHeader("Authorization", TokenManager.getToken());
        return login.value.data.access_token;
    }

    /** Logs in as login() does and keeps the user info as the Home tab stores it after login; returns that info. */
    protected static AuthManager.UserInfo signIn(String phone, String password) {
        login(phone, password);
        AuthManager.UserInfo me = call(new Holder<Result<AuthManager.UserInfo>>() {
        }, l -> APIStore.getMemberInfo(l)).value.data;
        AuthManager.save(me);
        return me;
    }

    /** Runs the main looper until no request is under way and nothing is left to run. */
    protected static void idle() {
        Dispatcher dispatcher = Client.client().dispatcher();
        long deadline = System.currentTimeMillis() + 15_000;
        int quiet = 0;
        while (quiet < 3) {
            assertTrue("still busy after 15 s", System.currentTimeMillis() < deadline);
            shadowOf(Looper.getMainLooper()).idle();
            if (dispatcher.runningCallsCount() + dispatcher.queuedCallsCount() == 0) {
                quiet++;
            } else {
                quiet = 0;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    protected static <T extends Activity> T start(Class<T> type) {
        return start(type, new Intent(app(), type));
    }

    protected static <T extends Activity> T start(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        started.add(controller);
        T activity = controller.get();
        idle();
        return activity;
    }

    /** The next activity the app asked the system to start, or null. */
    protected static Intent nextStarted() {
        return shadowOf(app()).getNextStartedActivity();
    }

    /** Clicks as a person does: later than the app's double-click guard allows. */
    protected static void click(View view) {
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        assertTrue("not clickable: " + view, view.performClick());
        idle();
    }

    /** The first visible TextView (or subclass) under root whose text is exactly the given text, or null. */
    protected static TextView findText(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) return null;
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) return (TextView) root;
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = findText(group.getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Lets a list's automatic refresh (an animation of the refresh header) run and its requests come back. */
    protected static void settle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        idle();
    }

    public static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    public static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    public static View item(Activity activity, int listId, int index) {
        return item(activity.getWindow().getDecorView(), listId, index);
    }

    /** The row at index of a list, once the list has settled and been laid out tall enough to hold it. */
    public static View item(View root, int listId, int index) {
        settle();
        RecyclerView list = root.findViewById(listId);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(10000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, list.getMeasuredWidth(), list.getMeasuredHeight());
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(index);
        assertNotNull("no item " + index, holder);
        return holder.itemView;
    }

    /** Rows of a table of the stand-in server, read directly. */
    public static List<JSONObject> rows(String table, Object... keyValues) {
        return server.rows(table, keyValues);
    }

    public static JSONObject row(String table, String id) {
        return server.row(table, id);
    }

    /** Submits one request through the app's HTTP layer and waits for it; make the holder an anonymous subclass so its type argument is kept. */
    protected static <T> Holder<T> call(Holder<T> holder, Consumer<Listener<T>> request) {
        request.accept(holder);
        idle();
        return holder;
    }

    protected abstract static class Holder<T> extends Listener<T> {
        public T value;
        public Exception error;

        @Override
        public void onStart() {
        }

        @Override
        public void onSuccess(T response) {
            value = response;
        }

        @Override
        public void onFinish() {
        }

        @Override
        public void onFailure(Exception e) {
            error = e;
        }
    }
}
