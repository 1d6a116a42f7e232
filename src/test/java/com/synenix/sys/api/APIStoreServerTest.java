// Talks to stubs.server.StubServer, the in-process stand-in for the app's backend, through APIStore.
package com.synenix.sys.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.app.library.bus.RxNotify;
import com.app.library.http.Result;
import com.app.library.http.RxHttp;
import com.app.library.http.RxState;
import com.app.library.http.callback.Listener;
import com.synenix.sys.api.manager.AuthManager;
import com.synenix.sys.api.manager.TokenManager;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Consumer;

import io.reactivex.rxjava3.disposables.Disposable;
import stubs.server.StubServer;

@RunWith(RobolectricTestRunner.class)
public class APIStoreServerTest {

    private static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = new StubServer();
        server.start();
        // Read by com.app.library.http.model.Host on every request and media URL.
        System.setProperty("synenix.api.url", server.apiUrl());
        System.setProperty("synenix.media.url", server.mediaUrl());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
        System.clearProperty("synenix.api.url");
        System.clearProperty("synenix.media.url");
    }

    @After
    public void dropToken() {
        RxHttp.removeHeader("Authorization");
    }

    @Test
    public void registerAndLoginGiveAToken() {
        String phone = "13900000017";
        Capture<Result<String>> sms = call(new Capture<Result<String>>() {
        }, l -> APIStore.getSMSVerifyCodeRegister(phone, l));
        assertNull(sms.error);
        String code = server.lastSmsCode(phone);
        assertNotNull(code);

        Capture<Result<Object>> register = call(new Capture<Result<Object>>() {
        }, l -> APIStore.userRegister(phone, code, "secret-1", l));
        assertNull(register.error);

        Capture<Result<TokenManager.Token>> wrong = call(new Capture<Result<TokenManager.Token>>() {
        }, l -> APIStore.userLogin(phone, "not-the-password", l));
        assertNotNull(wrong.error);

        Capture<Result<TokenManager.Token>> login = call(new Capture<Result<TokenManager.Token>>() {
        }, l -> APIStore.userLogin(phone, "secret-1", l));
        assertNull(login.error);
        assertEquals(200, login.result.code);
        assertNotNull(login.result.data.access_token);
        assertFalse(login.result.data.access_token.isEmpty());

        // The token now answers for this user.
        RxHttp.addHeader("Authorization", "Bearer " + login.result.data.access_token);
        Capture<Result<AuthManager.UserInfo>> info = call(new Capture<Result<AuthManager.UserInfo>>() {
        }, l -> APIStore.getMemberInfo(l));
        assertNull(info.error);
        assertEquals(phone, info.result.data.userPhone);
        assertFalse(info.result.data.userId.isEmpty());
    }

    @Test
    public void unknownTokenIsReportedAsExpired() {
        List<RxState> states = new CopyOnWriteArrayList<>();
        Disposable subscription = RxNotify.subscribe(RxState.class).subscribe(states::add);
        try {
            RxHttp.addHeader("Authorization", "Bearer no-such-token");
            Capture<Result<AuthManager.UserInfo>> info = call(new Capture<Result<AuthManager.UserInfo>>() {
            }, l -> APIStore.getMemberInfo(l));
            // A 702 answer fails the call with the server's message and is broadcast as an RxState,
            // which HomeFragment turns into the forced logout.
            assertNotNull(info.error);
            assertNull(info.result);
            assertEquals(1, states.size());
            assertEquals(info.error.getMessage(), states.get(0).getMessage());
        } finally {
            subscription.dispose();
        }
    }

    /** Submits one request and pumps the main looper until the listener's onFinish has run. */
    private static <T> Capture<T> call(Capture<T> capture, Consumer<Listener<T>> request) {
        request.accept(capture);
        long deadline = System.currentTimeMillis() + 10_000;
        while (!capture.finished) {
            assertTrue("no answer within 10 s", System.currentTimeMillis() < deadline);
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        return capture;
    }

    /** Instantiate as an anonymous subclass so the listener's type argument is kept. */
    abstract static class Capture<T> extends Listener<T> {
        T result;
        Exception error;
        boolean finished;

        @Override
        public void onStart() {
        }

        @Override
        public void onSuccess(T response) {
            result = response;
        }

        @Override
        public void onFinish() {
            finished = true;
        }

        @Override
        public void onFailure(Exception e) {
            error = e;
        }
    }
}
