/*
 * Logs in through LoginActivity's form, then builds MainActivity and recreates it with the
 * Authorization header removed. It checks that the screen stays open and that a member-info
 * request still answers for the user. Both the saved token and the header are cleared before the
 * form is used, so the token can only come from what the form login saved.
 */
package com.synenix.sys.api.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.CheckBox;
import android.widget.EditText;

import com.app.library.http.Result;
import com.app.library.http.RxHttp;
import com.synenix.sys.AppTest;
import com.synenix.sys.MainActivity;
import com.synenix.sys.R;
import com.synenix.sys.api.APIStore;
import com.synenix.sys.model.info.LoginActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** The token the login screen saves is what the main screen reads back, also after it is recreated. */
public class TokenManagerTest extends AppTest {

    @Test
    public void theSavedTokenKeepsTheUserInAfterRecreation() {
        String phone = "13903000101";
        login(phone, "secret-1");   // registers the user
        // Clearing what login() left makes the form login the only source of the token.
        TokenManager.clean();
        RxHttp.removeHeader("Authorization");

        LoginActivity screen = start(LoginActivity.class);
        ((EditText) screen.findViewById(R.id.editPhone)).setText(phone);
        ((EditText) screen.findViewById(R.id.editPwd)).setText("secret-1");
        ((CheckBox) screen.findViewById(R.id.chbIsAgree)).setChecked(true);
        click(screen.findViewById(R.id.btnLogin));
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(screen.isFinishing());

        // It is built directly rather than with start(), to keep the controller for recreate(); it
        // is therefore not in AppTest's list of screens closed after each test.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        idle();
        // With the header removed again, the request below depends on the recreated screen setting
        // it from the saved token.
        RxHttp.removeHeader("Authorization");
        main.recreate();
        idle();
        assertFalse(main.get().isFinishing());   // without a token it opens the login screen and finishes
        Holder<Result<AuthManager.UserInfo>> me = call(new Holder<Result<AuthManager.UserInfo>>() {
        }, l -> APIStore.getMemberInfo(l));
        assertEquals(phone, me.value.data.userPhone);
    }
}
