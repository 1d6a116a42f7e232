// Talks to stubs.server.StubServer, the in-process stand-in for the app's backend, through APIStore.
package com.synenix.sys.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import com.app.library.bus.RxNotify;
import com.app.library.http.Result;
import com.app.library.http.RxHttp;
import com.app.library.http.RxState;
import com.synenix.sys.AppTest;
import com.synenix.sys.api.manager.AuthManager;
import com.synenix.sys.api.manager.TokenManager;

import org.junit.Test;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import io.reactivex.rxjava3.disposables.Disposable;

public class APIStoreServerTest extends AppTest {

    @Test
    public void loginGivesATokenThatAnswersForTheUser() {
        String phone = "13903000017";
        // Registers with the SMS code from the server's log, logs in and sends the token from then on.
        assertFalse(login(phone, "secret-1").isEmpty());

        Holder<Result<TokenManager.Token>> wrong = call(new Holder<Result<TokenManager.Token>>() {
        }, l -> APIStore.userLogin(phone, "not-the-password", l));
        assertNotNull(wrong.error);

        Holder<Result<AuthManager.UserInfo>> info = call(new Holder<Result<AuthManager.UserInfo>>() {
        }, l -> APIStore.getMemberInfo(l));
        assertEquals(phone, info.value.data.userPhone);
    }

    @Test
    public void unknownTokenIsReportedAsExpired() {
        List<RxState> states = new CopyOnWriteArrayList<>();
        Disposable subscription = RxNotify.subscribe(RxState.class).subscribe(states::add);
        try {
            RxHttp.addHeader("Authorization", "Bearer no-such-token");
            Holder<Result<AuthManager.UserInfo>> info = call(new Holder<Result<AuthManager.UserInfo>>() {
            }, l -> APIStore.getMemberInfo(l));
            // A 702 answer fails the call with the server's message and is broadcast as an RxState,
            // which HomeFragment turns into the forced logout.
            assertNull(info.value);
            assertNotNull(info.error);
            assertEquals(1, states.size());
            assertEquals(702, states.get(0).code);
            assertEquals(info.error.getMessage(), states.get(0).getMessage());
        } finally {
            subscription.dispose();
        }
    }
}
