/*
 * Signs in, edits the profile on EditUserInfoActivity and reads the saved user back with me() and
 * AuthManager.query(). The avatar is picked in GalleryActivity from a picture that PhoneMedia adds
 * to the device media. The gallery's result is then handed to the edit screen by hand. The second
 * test checks that an empty nickname is refused, and that a gender set once cannot be changed on a
 * later visit.
 */
package com.synenix.sys.model.mine.userinfo;

import static com.synenix.sys.model.info.AccountTest.assertStarted;
import static com.synenix.sys.model.info.AccountTest.dialogText;
import static com.synenix.sys.model.mine.MineFragmentTest.me;
import static com.synenix.sys.model.mine.MineFragmentTest.signedIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.app.library.gallery.GalleryActivity;
import com.synenix.sys.AppTest;
import com.synenix.sys.PhoneMedia;
import com.synenix.sys.R;
import com.synenix.sys.api.manager.AuthManager;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;

/** Editing the avatar (picked in the app's gallery), nickname and gender. */
public class EditUserInfoActivityTest extends AppTest {

    @Test
    public void avatarNicknameAndGenderAreSaved() throws IOException {
        signedIn("13916000201");
        // PhoneMedia is installed and given one 8 by 8 picture, so the gallery has a tile to pick.
        PhoneMedia.install();
        PhoneMedia.add(false, 8, 8);
        EditUserInfoActivity edit = start(EditUserInfoActivity.class);
        assertEquals("用户0201", text(edit, R.id.editUserNickname));
        // With no avatar the label invites setting one; after a pick it reads 更改头像.
        assertEquals("设置头像", text(edit, R.id.tvHeadUrl));

        click(edit.findViewById(R.id.layHeadUrl));
        Intent pick = assertStarted(GalleryActivity.class);
        GalleryActivity gallery = start(GalleryActivity.class, pick);
        // The first tile is the camera; the picture follows it.
        click(((RecyclerView) gallery.findViewById(R.id.rcv)).getChildAt(1));
        click(gallery.findViewById(R.id.tvComplete));
        // The gallery's result is delivered to the edit screen here, and idle lets the screen
        // update its label before the check.
        shadowOf(edit).receiveResult(pick, shadowOf(gallery).getResultCode(), shadowOf(gallery).getResultIntent());
        idle();
        assertEquals("更改头像", text(edit, R.id.tvHeadUrl));

        type(edit, R.id.editUserNickname, "新的昵称");
        click(edit.findViewById(R.id.layUserGender));
        click(dialogText("男"));
        assertEquals("男", text(edit, R.id.tvUserGender));
        click(edit.findViewById(R.id.btnSave));

        assertTrue(edit.isFinishing());
        AuthManager.UserInfo saved = me();
        assertEquals("新的昵称", saved.nickName);
        assertEquals("男", saved.sexName);
        // The avatar was uploaded: its URL starts with upload/, and the locally stored user
        // carries the same URL.
        assertTrue(saved.memberImageUrl, saved.memberImageUrl.startsWith("upload/"));
        assertEquals(saved.memberImageUrl, AuthManager.query().memberImageUrl);
    }

    @Test
    public void emptyNicknameIsRefusedAndGenderChangesOnlyOnce() {
        signedIn("13916000202");
        EditUserInfoActivity edit = start(EditUserInfoActivity.class);
        type(edit, R.id.editUserNickname, "");
        click(edit.findViewById(R.id.btnSave));
        assertEquals("请输入昵称", ShadowToast.getTextOfLatestToast());
        assertFalse(edit.isFinishing());
        // The refused save leaves the stored nickname as it was.
        assertEquals("用户0202", me().nickName);

        // The first gender is kept; a later change is refused, shown as it was and locked.
        type(edit, R.id.editUserNickname, "用户0202");
        click(edit.findViewById(R.id.layUserGender));
        click(dialogText("男"));
        // This first save sets the gender to 男.
        click(edit.findViewById(R.id.btnSave));
        // A fresh edit screen is opened for the second gender change.
        EditUserInfoActivity again = start(EditUserInfoActivity.class);
        click(again.findViewById(R.id.layUserGender));
        click(dialogText("女"));
        click(again.findViewById(R.id.btnSave));
        assertEquals("性别只能修改一次.", ShadowToast.getTextOfLatestToast());
        // The picked 女 is replaced by the stored 男 after the refusal.
        assertEquals("男", text(again, R.id.tvUserGender));
        assertFalse(again.findViewById(R.id.layUserGender).isEnabled());
        assertEquals("男", me().sexName);
    }
}
