package com.synenix.sys.model.home;

import static com.synenix.sys.model.info.AccountTest.assertStarted;
import static com.synenix.sys.model.info.AccountTest.dialogText;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.app.library.http.Result;
import com.synenix.sys.AppTest;
import com.synenix.sys.MainActivity;
import com.synenix.sys.api.APIStore;
import com.synenix.sys.api.manager.AuthManager;
import com.synenix.sys.api.manager.TokenManager;
import com.synenix.sys.model.info.LoginActivity;

import org.junit.Test;

/** A session the server no longer knows (702) sends the user back to login. */
public class SessionExpiryTest extends AppTest {

    @Test
    public void expiredSessionAsksToLogInAgain() {
        signIn("13908200001", "secret-1");
        // The password is reset elsewhere, which ends every session of the account on the server.
        call(new Holder<Result<String>>() {
        }, l -> APIStore.getSMSVerifyCodeUpdatePassword("13908200001", l));
        call(new Holder<Result<Object>>() {
        }, l -> APIStore.forgotPassword("13908200001", server.lastSmsCode("13908200001"), "secret-2", l));

        MainActivity main = start(MainActivity.class);
        while (nextStarted() != null) ; // MainActivity's permission request to the system
        assertNotNull(dialogText("登录状态已过期，请重新登录"));
        click(dialogText("确定"));

        assertStarted(LoginActivity.class);
        assertTrue(main.isFinishing());
        assertNull(TokenManager.get());
        assertNull(AuthManager.query().userId);
    }
}
