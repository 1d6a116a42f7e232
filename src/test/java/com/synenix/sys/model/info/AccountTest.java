/*
 * Tests the account screens end to end against the test server: log in, WeChat log in, phone
 * binding, registration, password reset and the agreement pages. Each test first prepares accounts
 * through APIStore, then types into and clicks the real activities. Outcomes are checked in three
 * ways: the latest toast, the intent a screen started (taken with nextStarted or assertStarted,
 * then started by hand) and direct APIStore requests that prove the server's state. For WeChat,
 * weChatInstalled makes the package visible to the SDK. weChatAuthorises then feeds an
 * authorisation reply back through the SDK and runs the app's login until it either starts a
 * screen or shows its confirm dialog. The public static helpers are also usable from other tests.
 */
package com.synenix.sys.model.info;

import static com.synenix.sys.model.mine.MineFragmentTest.webData;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.os.Bundle;
import android.widget.TextView;

import com.app.library.http.Result;
import com.app.library.http.RxHttp;
import com.app.wechat.login.WXLoginActivity;
import com.synenix.sys.AppTest;
import com.synenix.sys.MainActivity;
import com.synenix.sys.R;
import com.synenix.sys.api.APIStore;
import com.synenix.sys.api.manager.AuthManager;
import com.synenix.sys.api.manager.PhoneManager;
import com.synenix.sys.api.manager.TokenManager;
import com.synenix.sys.model.home.WebViewActivity;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Log in, WeChat log in, bind a phone to it, register, reset the password, read the agreements. */
public class AccountTest extends AppTest {

    @Test
    public void phoneAndPasswordLogInOpensMainAndRemembersThePhone() {
        // The account is created through the API, so the test starts from an already registered
        // phone.
        register("13908000001", "secret-1");
        LoginActivity login = start(LoginActivity.class);
        type(login, R.id.editPhone, "13908000001");
        type(login, R.id.editPwd, "secret-1");
        // Without the ticked agreement box the login stops at a toast, as the next test shows.
        click(login.findViewById(R.id.chbIsAgree));
        click(login.findViewById(R.id.btnLogin));

        assertStarted(MainActivity.class);
        assertTrue(login.isFinishing());
        // PhoneManager keeps the phone, which is what fills the field the next time the login
        // screen opens.
        assertEquals("13908000001", PhoneManager.get());
        // Direct APIStore requests carry this header; setting it from the saved token makes
        // getMemberInfo answer for the user who just logged in.
        RxHttp.addHeader("Authorization", TokenManager.getToken()); // as MainActivity does with the saved token
        assertEquals("13908000001", call(new Holder<Result<AuthManager.UserInfo>>() {
        }, l -> APIStore.getMemberInfo(l)).value.data.userPhone);
        // Next time the phone is filled in.
        LoginActivity again = start(LoginActivity.class);
        assertEquals("13908000001", text(again, R.id.editPhone));
    }

    @Test
    public void loginChecksEachFieldAndTheAgreementBeforeSending() {
        register("13908000002", "secret-2");
        LoginActivity login = start(LoginActivity.class);
        // Each case is phone, password and expected toast. Every case passes the checks before it,
        // which proves each toast comes from the check it names: empty phone, a 7-digit phone,
        // empty password, then the unticked agreement.
        String[][] cases = {{"", "x", "请输入手机号码"}, {"1390800", "x", "手机号码输入有误"},
                {"13908000002", "", "请输入登录密码"}, {"13908000002", "secret-2", "请勾选同意协议"}};
        for (String[] c : cases) {
            type(login, R.id.editPhone, c[0]);
            type(login, R.id.editPwd, c[1]);
            click(login.findViewById(R.id.btnLogin));
            assertEquals(c[2], ShadowToast.getTextOfLatestToast());
        }
        // The WeChat button also checks the agreement, and nothing is started when the box is
        // unticked.
        click(login.findViewById(R.id.layWeChat));
        assertEquals("请勾选同意协议", ShadowToast.getTextOfLatestToast());
        assertNull(nextStarted());
        // A wrong password shows the server's answer and keeps the user here.
        click(login.findViewById(R.id.chbIsAgree));
        type(login, R.id.editPwd, "wrong-2");
        click(login.findViewById(R.id.btnLogin));
        assertEquals("用户名或密码错误", ShadowToast.getTextOfLatestToast());
        // A refused login saves no token.
        assertNull(TokenManager.get());
        assertNull(nextStarted());
    }

    @Test
    public void weChatLogInOfABoundUserOpensMain() {
        register("13908000003", "secret-3");
        // Before the app is used, this WeChat user's openId is bound to the phone through the code
        // sent for binding, so the app's WeChat login finds a bound account.
        String openId = server.weChatOpenId("wx-user-3");
        call(new Holder<Result<String>>() {
        }, l -> APIStore.smsVerifyCodeBindWechat("13908000003", l));
        assertNotNull(call(new Holder<Result<TokenManager.Token>>() {
        }, l -> APIStore.bindPhone("13908000003", server.lastSmsCode("13908000003"), openId, l)).value);

        LoginActivity login = start(LoginActivity.class);
        click(login.findViewById(R.id.chbIsAgree));
        // The WeChat package is registered before the click, so the SDK finds it on the device.
        weChatInstalled();
        click(login.findViewById(R.id.layWeChat));
        Intent next = weChatAuthorises("wx-user-3");

        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(login.isFinishing());
        RxHttp.addHeader("Authorization", TokenManager.getToken());
        assertEquals("13908000003", call(new Holder<Result<AuthManager.UserInfo>>() {
        }, l -> APIStore.getMemberInfo(l)).value.data.userPhone);
    }

    @Test
    public void newWeChatLogInBindsARegisteredPhone() {
        register("13908000004", "secret-4");
        LoginActivity login = start(LoginActivity.class);
        click(login.findViewById(R.id.chbIsAgree));
        weChatInstalled();
        click(login.findViewById(R.id.layWeChat));
        // For a WeChat user bound to no phone, the app shows a dialog instead of starting a
        // screen, so null comes back; confirming it leads on to binding.
        assertNull(weChatAuthorises("wx-user-4"));
        click(dialogText("确定"));

        Intent bindIntent = assertStarted(BindPhoneActivity.class);
        BindPhoneActivity bind = start(BindPhoneActivity.class, bindIntent);
        type(bind, R.id.editPhone, "13908000004");
        click(bind.findViewById(R.id.tvBindCode));
        assertEquals("发送成功", ShadowToast.getTextOfLatestToast());
        // The code is the one the server logged for the request the button sent.
        type(bind, R.id.editCode, server.lastSmsCode("13908000004"));
        click(bind.findViewById(R.id.btnBind));

        assertStarted(MainActivity.class);
        assertTrue(bind.isFinishing());
        assertNotNull(TokenManager.get());
        // The server now knows this WeChat user as the phone's account.
        Result<TokenManager.Token> again = call(new Holder<Result<TokenManager.Token>>() {
        }, l -> APIStore.wechatLogin(server.weChatOpenId("wx-user-4"), l)).value;
        assertNotNull(again);
    }

    @Test
    public void bindingChecksThePhoneAndOffersRegistrationForAnUnknownOne() {
        // The bind screen is started from an intent carrying the openId, without going through the
        // login screen.
        BindPhoneActivity bind = start(BindPhoneActivity.class,
                BindPhoneActivity.newIntent(app(), server.weChatOpenId("wx-user-5")));
        click(bind.findViewById(R.id.tvBindCode));
        assertEquals("请输入手机号码", ShadowToast.getTextOfLatestToast());
        // An empty phone leaves the code button showing its first label, so no countdown has
        // started.
        assertEquals("获取验证码", text(bind, R.id.tvBindCode));

        type(bind, R.id.editPhone, "13908000005");
        click(bind.findViewById(R.id.tvBindCode));
        type(bind, R.id.editCode, server.lastSmsCode("13908000005"));
        click(bind.findViewById(R.id.btnBind));
        // An unregistered phone leads to a dialog; confirming it opens registration and closes the
        // bind screen without saving a token.
        click(dialogText("确定"));

        assertStarted(RegisterActivity.class);
        assertTrue(bind.isFinishing());
        assertNull(TokenManager.get());
    }

    @Test
    public void registerCreatesTheAccountAndCloses() {
        LoginActivity login = start(LoginActivity.class);
        click(login.findViewById(R.id.tvRegister));
        RegisterActivity reg = start(RegisterActivity.class, assertStarted(RegisterActivity.class));
        type(reg, R.id.editPhone, "13908000006");
        click(reg.findViewById(R.id.tvRegisterCode));
        assertEquals("发送成功", ShadowToast.getTextOfLatestToast());
        type(reg, R.id.editCode, server.lastSmsCode("13908000006"));
        type(reg, R.id.editPwd, "secret-6");
        click(reg.findViewById(R.id.chbIsAgree));
        click(reg.findViewById(R.id.btnSubmit));

        assertTrue(reg.isFinishing());
        // Logging in with the new phone and password succeeds, which proves the account exists.
        assertNotNull(call(new Holder<Result<TokenManager.Token>>() {
        }, l -> APIStore.userLogin("13908000006", "secret-6", l)).value);
    }

    @Test
    public void registerChecksPasswordAgreementAndATakenPhone() {
        register("13908000007", "secret-7");
        RegisterActivity reg = start(RegisterActivity.class);
        type(reg, R.id.editPhone, "13908000008");
        click(reg.findViewById(R.id.tvRegisterCode));
        type(reg, R.id.editCode, server.lastSmsCode("13908000008"));
        // Each case is a password and its toast: five characters are too short, and Chinese
        // characters are refused.
        for (String[] c : new String[][]{{"abc12", "登录密码不能少于6位数"}, {"密码abcdef", "密码不能有中文字符"}}) {
            type(reg, R.id.editPwd, c[0]);
            click(reg.findViewById(R.id.btnSubmit));
            assertEquals(c[1], ShadowToast.getTextOfLatestToast());
        }
        // An unticked box only shakes the row: no toast, no account.
        ShadowToast.reset();
        type(reg, R.id.editPwd, "secret-8");
        click(reg.findViewById(R.id.btnSubmit));
        assertNull(ShadowToast.getTextOfLatestToast());
        // The login fails, so no account was created.
        assertNotNull(call(new Holder<Result<TokenManager.Token>>() {
        }, l -> APIStore.userLogin("13908000008", "secret-8", l)).error);
        // A registered phone gets the server's answer and the code button is free again.
        RegisterActivity taken = start(RegisterActivity.class);
        type(taken, R.id.editPhone, "13908000007");
        click(taken.findViewById(R.id.tvRegisterCode));
        assertEquals("该手机号码已注册", ShadowToast.getTextOfLatestToast());
        // After the server refuses the phone, the code button shows its first label again instead
        // of a countdown.
        assertEquals("获取验证码", text(taken, R.id.tvRegisterCode));
    }

    @Test
    public void forgottenPasswordIsReplaced() {
        register("13908000009", "secret-9");
        LoginActivity login = start(LoginActivity.class);
        click(login.findViewById(R.id.tvForgotPassword));
        ForgetPwdActivity forget = start(ForgetPwdActivity.class, assertStarted(ForgetPwdActivity.class));
        type(forget, R.id.editPhone, "13908000009");
        click(forget.findViewById(R.id.tvForgetCode));
        type(forget, R.id.editCode, server.lastSmsCode("13908000009"));
        type(forget, R.id.editPwd, "new-secret-9");
        click(forget.findViewById(R.id.btnSubmit));

        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        assertTrue(forget.isFinishing());
        // The new password logs in and the old one is refused.
        assertNotNull(call(new Holder<Result<TokenManager.Token>>() {
        }, l -> APIStore.userLogin("13908000009", "new-secret-9", l)).value);
        assertNotNull(call(new Holder<Result<TokenManager.Token>>() {
        }, l -> APIStore.userLogin("13908000009", "secret-9", l)).error);
    }

    @Test
    public void passwordResetChecksThePasswordAndTheCode() {
        register("13908000010", "secret-10");
        ForgetPwdActivity forget = start(ForgetPwdActivity.class);
        type(forget, R.id.editPhone, "13908000010");
        // No code was ever requested, so this one is wrong: the first two cases fail on the device
        // and the third reaches the server, which rejects the code.
        type(forget, R.id.editCode, "000000");
        for (String[] c : new String[][]{{"密码abcdef", "密码不能有中文字符"}, {"abc12", "新的登录密码不能少于6位数"},
                {"new-secret-10", "验证码错误或已过期"}}) {
            type(forget, R.id.editPwd, c[0]);
            click(forget.findViewById(R.id.btnSubmit));
            assertEquals(c[1], ShadowToast.getTextOfLatestToast());
        }
        // After all three failures the original password still works.
        assertNotNull(call(new Holder<Result<TokenManager.Token>>() {
        }, l -> APIStore.userLogin("13908000010", "secret-10", l)).value);
    }

    @Test
    public void agreementLinksShowTheTextsFromTheServer() {
        LoginActivity login = start(LoginActivity.class);
        // Each link id is matched by index with the title and body text its page should show.
        int[] links = {R.id.tvUserAgreement, R.id.tvPrivacyAgreement};
        String[][] shown = {{"用户协议", "测试用用户协议文本。"}, {"隐私政策", "测试用隐私政策文本。"}};
        for (int i = 0; i < links.length; i++) {
            click(login.findViewById(links[i]));
            WebViewActivity page = start(WebViewActivity.class, assertStarted(WebViewActivity.class));
            assertNotNull(findText(page.getWindow().getDecorView(), shown[i][0]));
            // The title must be among the page's views and the body text in the data the web view
            // was given.
            String data = webData(page);
            assertTrue(data, data.contains(shown[i][1]));
        }
    }

    // ---------------------------------------------------------------- helpers

    /** Registers through the app's APIStore, the SMS code read from the server's log; leaves no token. */
    public static void register(String phone, String password) {
        // Requests the registration SMS; the server's log then gives the code. Nothing is logged
        // in, so no token is left.
        call(new Holder<Result<String>>() {
        }, l -> APIStore.getSMSVerifyCodeRegister(phone, l));
        assertNotNull(call(new Holder<Result<Object>>() {
        }, l -> APIStore.userRegister(phone, server.lastSmsCode(phone), password, l)).value);
    }

    public static Intent assertStarted(Class<? extends Activity> type) {
        // Takes the next started intent and fails if there is none or it is for another class;
        // returning it lets the caller start that screen.
        Intent next = nextStarted();
        assertNotNull("nothing started", next);
        assertEquals(type.getName(), next.getComponent().getClassName());
        return next;
    }

    /** A TextView with this text in any dialog on screen, or null. */
    public static TextView dialogText(String text) {
        // The shown dialogs can include ones already dismissed, so only those still showing are
        // searched.
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            TextView found = d.isShowing() ? findText(d.getWindow().getDecorView(), text) : null;
            if (found != null) return found;
        }
        return null;
    }

    /** The WeChat app is on the device. */
    public static void weChatInstalled() {
        // A minimal package record with a package name, an application info and one signature,
        // added to Robolectric's package manager.
        PackageInfo wx = new PackageInfo();
        wx.packageName = "com.tencent.mm";
        wx.applicationInfo = new ApplicationInfo();
        wx.applicationInfo.packageName = "com.tencent.mm";
        wx.signatures = new Signature[]{new Signature("00")};
        shadowOf(app().getPackageManager()).installPackage(wx);
    }

    /**
     * Stands in for the WeChat app: the user authorises, WeChat sends its reply (a one-time code issued by the stand-in
     * for that WeChat user) to the app's callback, then the app's own code runs until it starts a screen (returned) or
     * shows a dialog (null returned).
     */
    public static Intent weChatAuthorises(String weChatUser) {
        while (nextStarted() != null) ; // what the SDK sent towards WeChat
        SendAuth.Resp resp = new SendAuth.Resp();
        // The server issues a one-time code for this WeChat user, which the app's login exchanges
        // with it.
        resp.code = server.weChatCode(weChatUser);
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = app().getPackageName();
        args.bundle = bundle;
        // send must succeed; it starts an intent addressed to this app's package.
        assertTrue(MMessageActV2.send(app(), args));
        Intent reply = nextStarted();
        // The reply must go to the app's .wxapi.WXEntryActivity.
        assertEquals(app().getPackageName() + ".wxapi.WXEntryActivity", reply.getComponent().getClassName());
        // The reply intent is then run in WXLoginActivity, built and set up through Robolectric.
        Robolectric.buildActivity(WXLoginActivity.class, reply).setup();
        // A 10-second wall-clock limit turns a login that never ends into a failed assertion
        // instead of an endless loop.
        long deadline = System.currentTimeMillis() + 10_000;
        while (true) {
            assertTrue("the WeChat sign-in did not finish", System.currentTimeMillis() < deadline);
            idle();
            Intent next = nextStarted();
            // Stops at the first started screen, or returns null once the confirm dialog is
            // showing.
            if (next != null || dialogText("确定") != null) return next;
        }
    }
}
