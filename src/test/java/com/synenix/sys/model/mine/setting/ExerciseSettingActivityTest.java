/*
 * Tests the settings screen and the screens it starts: ModifyPhoneActivity changes the phone with
 * an SMS code and BindWeChatActivity binds WeChat. It also covers the unbind and log-out confirm
 * dialogs, and recreation after the log-out dialog was opened. Codes come from the test server's
 * lastSmsCode, and WeChat authorisation comes from the shared weChatInstalled and weChatAuthorises
 * helpers. Each started screen is checked with assertStarted and then started by hand from that
 * intent. In the phone test the result is handed back with receiveResult before the settings
 * screen's phone text is checked.
 */
package com.synenix.sys.model.mine.setting;

import static com.synenix.sys.model.info.AccountTest.assertStarted;
import static com.synenix.sys.model.info.AccountTest.dialogText;
import static com.synenix.sys.model.info.AccountTest.weChatAuthorises;
import static com.synenix.sys.model.info.AccountTest.weChatInstalled;
import static com.synenix.sys.model.mine.MineFragmentTest.me;
import static com.synenix.sys.model.mine.MineFragmentTest.signedIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.app.library.http.Result;
import com.synenix.sys.AppTest;
import com.synenix.sys.R;
import com.synenix.sys.api.APIStore;
import com.synenix.sys.api.manager.AuthManager;
import com.synenix.sys.api.manager.TokenManager;
import com.synenix.sys.model.info.BindWeChatActivity;
import com.synenix.sys.model.info.LoginActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** Changing the phone, binding and unbinding WeChat, logging out (Mine → 修炼设置). */
public class ExerciseSettingActivityTest extends AppTest {

    @Test
    public void phoneNumberIsChangedWithACodeSentToTheOldOne() {
        signedIn("13908100001");
        ExerciseSettingActivity setting = start(ExerciseSettingActivity.class);
        // The phone is masked to its first three and last three digits: 13908100001 shows as
        // 139*****001.
        assertEquals("139*****001", text(setting, R.id.tvPhone));
        click(setting.findViewById(R.id.layModifyPhone));
        Intent request = assertStarted(ModifyPhoneActivity.class);
        ModifyPhoneActivity modify = start(ModifyPhoneActivity.class, request);
        assertEquals("139*****001", text(modify, R.id.editOldPhone));
        // Requesting the code before typing it gives the test server a code to hand back for the
        // old number.
        click(modify.findViewById(R.id.tvModifyCode));
        type(modify, R.id.editCode, server.lastSmsCode("13908100001"));
        type(modify, R.id.editNewPhone, "13908100091");
        click(modify.findViewById(R.id.btnSubmit));

        assertTrue(modify.isFinishing());
        // Robolectric does not pass a finished activity's result back on its own, so it is
        // delivered to the settings screen here before the phone text is read.
        shadowOf(setting).receiveResult(request, shadowOf(modify).getResultCode(), shadowOf(modify).getResultIntent());
        idle();
        assertEquals("139*****091", text(setting, R.id.tvPhone));
        // The stored session user carries the new number too.
        assertEquals("13908100091", me().userPhone);
    }

    @Test
    public void phoneChangeChecksCodeAndNewNumber() {
        signedIn("13908100002");
        // Two accounts are created so that 0002's number is already taken when 0003 tries to move
        // to it.
        signedIn("13908100003");
        ModifyPhoneActivity modify = start(ModifyPhoneActivity.class);
        click(modify.findViewById(R.id.tvModifyCode));
        // Each case is code, new number, expected toast, checked in this order: empty code, empty
        // number, a seven-digit number, then a valid code with an existing account's number.
        String[][] cases = {{"", "13908100093", "请输入短信验证码"}, {"1", "", "请输入新的手机号码"},
                {"1", "1390810", "新的手机号码输入有误"}, {server.lastSmsCode("13908100003"), "13908100002", "该手机号已被使用"}};
        for (String[] c : cases) {
            type(modify, R.id.editCode, c[0]);
            type(modify, R.id.editNewPhone, c[1]);
            click(modify.findViewById(R.id.btnSubmit));
            assertEquals(c[2], ShadowToast.getTextOfLatestToast());
        }
        // After all four refusals the user's phone is unchanged.
        assertEquals("13908100003", me().userPhone);
    }

    @Test
    public void weChatIsBoundToTheAccount() {
        signedIn("13908100004");
        ExerciseSettingActivity setting = start(ExerciseSettingActivity.class);
        assertEquals("去绑定", text(setting, R.id.tvWeChat));
        // WeChat is marked installed before the tap that starts binding.
        weChatInstalled();
        click(setting.findViewById(R.id.layWeChat));
        // Authorising as the given WeChat user yields the intent for the bind screen, whose phone
        // field shows the current number masked.
        Intent next = weChatAuthorises("wx-user-104");
        assertEquals(BindWeChatActivity.class.getName(), next.getComponent().getClassName());
        BindWeChatActivity bind = start(BindWeChatActivity.class, next);
        assertEquals("139*****004", text(bind, R.id.editPhone));
        click(bind.findViewById(R.id.tvBindCode));
        type(bind, R.id.editCode, server.lastSmsCode("13908100004"));
        click(bind.findViewById(R.id.btnBind));

        // After binding, the settings label changes to the unbind text with no result handed back,
        // and the session's openId equals the server's id for that WeChat user.
        assertTrue(bind.isFinishing());
        assertEquals("去解绑", text(setting, R.id.tvWeChat));
        assertEquals(server.weChatOpenId("wx-user-104"), me().openId);
    }

    @Test
    public void weChatIsUnbound() {
        signedIn("13908100005");
        String openId = server.weChatOpenId("wx-user-105");
        // The account is bound directly through APIStore: a bind code is requested and then used
        // to bind. AuthManager.save stores the updated user, so the screen starts in the bound
        // state.
        call(new Holder<Result<String>>() {
        }, l -> APIStore.smsVerifyCodeBindWechat("13908100005", l));
        call(new Holder<Result<Object>>() {
        }, l -> APIStore.bindPhone("13908100005", server.lastSmsCode("13908100005"), openId, l));
        AuthManager.save(me());
        ExerciseSettingActivity setting = start(ExerciseSettingActivity.class);
        assertEquals("去解绑", text(setting, R.id.tvWeChat));
        click(setting.findViewById(R.id.layWeChat));
        click(dialogText("确定"));

        // Confirming the dialog unbinds: the label returns to the bind text and the session loses
        // its openId.
        assertEquals("微信解绑成功", ShadowToast.getTextOfLatestToast());
        assertEquals("去绑定", text(setting, R.id.tvWeChat));
        assertNull(me().openId);
        // Logging in with the old openId now returns an error, so the server dropped the binding
        // too.
        assertNotNull(call(new Holder<Result<Object>>() {
        }, l -> APIStore.wechatLogin(openId, l)).error);
    }

    @Test
    public void logOutClearsTheSessionAndOpensLogin() {
        signedIn("13908100006");
        ExerciseSettingActivity setting = start(ExerciseSettingActivity.class);
        click(setting.findViewById(R.id.btnLoginOut));
        assertNotNull(dialogText("是否退出登录?"));
        click(dialogText("确定"));

        // Log-out starts LoginActivity, finishes settings, and clears both the stored token and
        // the stored user id.
        assertStarted(LoginActivity.class);
        assertTrue(setting.isFinishing());
        assertNull(TokenManager.get());
        assertNull(AuthManager.query().userId);
        assertNotNull("the old token still goes out", call(new Holder<Result<AuthManager.UserInfo>>() {
        }, l -> APIStore.getMemberInfo(l)).error);
    }

    @Test
    public void theScreenIsRecreatedWithTheLogOutDialogOpen() {
        signedIn("13908100007");
        ActivityController<ExerciseSettingActivity> setting = Robolectric.buildActivity(ExerciseSettingActivity.class).setup();
        idle();
        // The first click opens the dialog and recreate rebuilds the screen; the second click, on
        // the new instance, must open the dialog again.
        click(setting.get().findViewById(R.id.btnLoginOut));
        setting.recreate();
        idle();
        click(setting.get().findViewById(R.id.btnLoginOut));
        assertNotNull(dialogText("是否退出登录?"));
        // The controller built here is wound down by hand.
        setting.pause().stop().destroy();
    }
}
