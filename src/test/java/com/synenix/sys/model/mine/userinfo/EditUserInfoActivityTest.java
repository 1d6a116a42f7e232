package com.synenix.sys.model.mine.userinfo;

import static com.synenix.sys.model.info.AccountTest.assertStarted;
import static com.synenix.sys.model.info.AccountTest.dialogText;
import static com.synenix.sys.model.mine.MineFragmentTest.me;
import static com.synenix.sys.model.mine.MineFragmentTest.signedIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.recyclerview.widget.RecyclerView;

import com.app.library.gallery.GalleryActivity;
import com.synenix.sys.AppTest;
import com.synenix.sys.R;
import com.synenix.sys.api.manager.AuthManager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/** MINE-02: edit the avatar (picked in the app's gallery), nickname and gender. */
public class EditUserInfoActivityTest extends AppTest {

    @Test
    public void avatarNicknameAndGenderAreSaved() throws IOException {
        signedIn("13916000201");
        photoOnDevice();
        EditUserInfoActivity edit = start(EditUserInfoActivity.class);
        assertEquals("用户0201", text(edit, R.id.editUserNickname));
        assertEquals("设置头像", text(edit, R.id.tvHeadUrl));

        click(edit.findViewById(R.id.layHeadUrl));
        Intent pick = assertStarted(GalleryActivity.class);
        GalleryActivity gallery = start(GalleryActivity.class, pick);
        // The first tile is the camera; the picture follows it.
        click(((RecyclerView) gallery.findViewById(R.id.rcv)).getChildAt(1));
        click(gallery.findViewById(R.id.tvComplete));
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
        assertEquals("用户0202", me().nickName);

        // The first gender is kept; a later change is refused, shown as it was and locked.
        type(edit, R.id.editUserNickname, "用户0202");
        click(edit.findViewById(R.id.layUserGender));
        click(dialogText("男"));
        click(edit.findViewById(R.id.btnSave));
        EditUserInfoActivity again = start(EditUserInfoActivity.class);
        click(again.findViewById(R.id.layUserGender));
        click(dialogText("女"));
        click(again.findViewById(R.id.btnSave));
        assertEquals("性别只能修改一次.", ShadowToast.getTextOfLatestToast());
        assertEquals("男", text(again, R.id.tvUserGender));
        assertFalse(again.findViewById(R.id.layUserGender).isEnabled());
        assertEquals("男", me().sexName);
    }

    /** A picture in the device's photo store, as the gallery reads it (storage access granted, a camera app present). */
    private static void photoOnDevice() throws IOException {
        File file = new File(app().getExternalFilesDir(null), "photo.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(app()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Photos.path = file.getAbsolutePath();
        Robolectric.setupContentProvider(Photos.class, MediaStore.AUTHORITY);
        ResolveInfo camera = new ResolveInfo();
        camera.activityInfo = new ActivityInfo();
        camera.activityInfo.packageName = "com.example.camera";
        camera.activityInfo.name = "Camera";
        shadowOf(app().getPackageManager()).addResolveInfoForIntent(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), camera);
    }

    /** The device's media store holding one picture. */
    public static class Photos extends ContentProvider {
        static String path;

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            MatrixCursor c = new MatrixCursor(projection);
            if (uri.getPath().contains("images")) {
                Object[] row = new Object[projection.length];
                for (int i = 0; i < projection.length; i++) {
                    String col = projection[i];
                    row[i] = col.equals(MediaStore.MediaColumns._ID) ? 1 : col.equals(MediaStore.MediaColumns.DATA) ? path
                            : col.equals(MediaStore.MediaColumns.DISPLAY_NAME) ? "photo.png"
                            : col.equals(MediaStore.MediaColumns.DATE_ADDED) ? 1700000000 : null;
                }
                c.addRow(row);
            }
            return c;
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }
}
