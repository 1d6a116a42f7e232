/*
 * Drives the cache, training preference and about screens reached from settings. The cache test
 * writes a 4096-byte file into the app cache and waits for the size label to fill in. It then
 * clears the cache through the confirm dialog and waits for the label to read 0.0B. The preference
 * test presses controls through tap, which moves the clock forward a second before each click. The
 * about test follows links to WebViewActivity and reads the page text through webData.
 */
package com.synenix.sys.model.mine.setting;

import static com.synenix.sys.model.info.AccountTest.assertStarted;
import static com.synenix.sys.model.info.AccountTest.dialogText;
import static com.synenix.sys.model.mine.MineFragmentTest.signedIn;
import static com.synenix.sys.model.mine.MineFragmentTest.waitUntil;
import static com.synenix.sys.model.mine.MineFragmentTest.webData;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.synenix.sys.AppTest;
import com.synenix.sys.R;
import com.synenix.sys.model.home.WebViewActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;

/** Clearing the cache, training preferences, about us (Mine → 修炼设置). */
public class SettingPreferencesTest extends AppTest {

    @Test
    public void cacheIsMeasuredAndCleared() throws IOException {
        signedIn("13916000601");
        File junk = new File(app().getCacheDir(), "junk.bin");
        try (FileOutputStream out = new FileOutputStream(junk)) {
            // The 4096 bytes make the measured size nonzero, so the label cannot already read 0.0B
            // before clearing.
            out.write(new byte[4096]);
        }
        ExerciseSettingActivity setting = start(ExerciseSettingActivity.class);
        // The size fills in later; an empty label means it has not been measured yet.
        waitUntil(() -> !text(setting, R.id.tvCacheSize).isEmpty());
        assertNotEquals("0.0B", text(setting, R.id.tvCacheSize));
        click(setting.findViewById(R.id.layCleanCache));
        click(dialogText("确定"));

        // Clearing also finishes later, so the test waits for the label first and then checks that
        // the file is gone.
        waitUntil(() -> "0.0B".equals(text(setting, R.id.tvCacheSize)));
        assertFalse(junk.exists());
    }

    @Test
    public void trainingPreferencesAnswerWithTheirNewState() {
        signedIn("13916000602");
        ExerciseSettingActivity setting = start(ExerciseSettingActivity.class);
        // The timer switch appears twice: the first tap turns it on and the second turns it off,
        // giving the first two toasts; controls and said pair up by index.
        int[] controls = {R.id.switchAutoPopUpTimer, R.id.switchAutoPopUpTimer, R.id.switchAutoOpenNextAction, R.id.rabMute};
        String[] said = {"自动弹出计时器", "禁止弹出计时器", "自动开启下个动作", "静音"};
        for (int i = 0; i < controls.length; i++) {
            tap(setting.findViewById(controls[i]));
            assertEquals(said[i], ShadowToast.getTextOfLatestToast());
        }
    }

    @Test
    public void aboutUsShowsVersionIntroductionAndAgreements() {
        signedIn("13916000603");
        ExerciseSettingActivity setting = start(ExerciseSettingActivity.class);
        click(setting.findViewById(R.id.layAbout));
        AboutUsActivity about = start(AboutUsActivity.class, assertStarted(AboutUsActivity.class));
        // The version label reads v1 in this test setup.
        assertEquals("v1", text(about, R.id.tvVersionCode));
        assertTrue(webData(about).contains("测试用产品介绍文本。"));

        click(about.findViewById(R.id.tvPrivacyAgreement));
        Intent privacy = assertStarted(WebViewActivity.class);
        WebViewActivity page = start(WebViewActivity.class, privacy);
        assertNotNull(findText(page.getWindow().getDecorView(), "隐私政策"));
        assertTrue(webData(page).contains("测试用隐私政策文本。"));
        // The user agreement link is clicked on the about screen, which is still open, and opens a
        // second WebViewActivity.
        click(about.findViewById(R.id.tvUserAgreement));
        assertTrue(webData(start(WebViewActivity.class, assertStarted(WebViewActivity.class))).contains("测试用用户协议文本。"));
    }

    /** A tap on a control that reports through its checked-change listener, not a click listener. */
    private static void tap(android.view.View control) {
        // Each tap happens a second after the previous one on the Robolectric clock.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        control.performClick();
        // idle runs the posted work so the toast exists before it is read.
        idle();
    }
}
