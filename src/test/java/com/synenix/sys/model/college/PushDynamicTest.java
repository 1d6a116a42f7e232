/*
 * Publishes posts through the real publish screen, choosing media in GalleryActivity, and checks
 * what the server stored. Each test adds media with PhoneMedia and opens the publish screen from
 * the college feed. It starts the gallery from the grid's last tile, taps items, and hands the
 * gallery's result back to the publish screen by hand before pressing publish. The stored post is
 * read back with userDynamicList for the signed-in account.
 */
package com.synenix.sys.model.college;

import static com.synenix.sys.model.college.CollegeTest.collegeOf;
import static com.synenix.sys.model.college.CollegeTest.main;
import static com.synenix.sys.model.college.CollegeTest.page;
import static com.synenix.sys.model.college.CollegeTest.pass;
import static com.synenix.sys.model.college.CollegeTest.startNext;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.library.gallery.GalleryActivity;
import com.app.library.http.Result;
import com.app.player.VideoActivity;
import com.synenix.sys.AppTest;
import com.synenix.sys.PhoneMedia;
import com.synenix.sys.R;
import com.synenix.sys.api.APIStore;
import com.synenix.sys.api.bean.Attention;
import com.synenix.sys.api.manager.AuthManager;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.util.List;

/** Publishing a post with pictures (or a video) picked in the app's own gallery. */
public class PushDynamicTest extends AppTest {

    /**
     * Other tests derive fresh accounts from it: "13914000011".replace("11", "12") gives
     * "13914000012", because "11" occurs only at the end.
     */
    private static final String PHONE = "13914000011";

    @Before
    public void deviceHasMediaAndPermissions() {
        PhoneMedia.install();
    }

    @Test
    public void picturesPickedInTheGalleryArePublished() throws IOException {
        PhoneMedia.add(false, 300, 400);
        View college = collegeOf(main(PHONE));
        PushDynamicActivity push = openPublish(college);
        ((EditText) push.findViewById(R.id.editContent)).setText("练背日");

        GalleryActivity gallery = openGallery(push);
        // Index 0 is the camera tile, so index 1 is the only picture.
        click(item(gallery, 1));
        assertNotNull(findText(gallery.findViewById(android.R.id.content), "完成(1/9)"));
        finishGallery(push, gallery);
        click(push.findViewById(R.id.btnPublish));
        // Three seconds of looper time let the upload and publish finish before the screen's
        // closing is checked.
        pass(3);

        assertTrue(push.isFinishing());
        Attention mine = myPosts().get(0);
        assertEquals("练背日", mine.dynamicContent);
        assertTrue(mine.dynamicOss, mine.dynamicOss.matches("upload/\\d+\\.jpg"));
        // 1.3333334 is 400f / 300f, the second size the picture was added with over the first, in
        // float precision. The video test's 0.75 is 240 / 320 the same way.
        assertEquals("1.3333334", mine.imageScale);
        assertNotNull(findText(page(college, 0), "练背日"));
    }

    @Test
    public void oneVideoIsPublishedWithAFrameAsItsCoverAndPlaysFromThePostAndTheGalleryKeepsTypesApart() throws IOException {
        PhoneMedia.add(false, 300, 400);
        PhoneMedia.add(true, 320, 240);
        PhoneMedia.add(true, 320, 240);
        View college = collegeOf(main(PHONE));
        PushDynamicActivity push = openPublish(college);
        ((EditText) push.findViewById(R.id.editContent)).setText("跑步视频");

        GalleryActivity gallery = openGallery(push); // camera, newest first: video, video, picture
        click(item(gallery, 1));
        // Item 3 is the picture. With a video already chosen it is refused, and a toast explains
        // why.
        click(item(gallery, 3));
        assertEquals("不能同时选择图片或视频", ShadowToast.getTextOfLatestToast());
        // Item 2 is the second video, and only one video may be chosen, so it is refused too.
        click(item(gallery, 2));
        assertEquals("只能选择一个视频", ShadowToast.getTextOfLatestToast());
        finishGallery(push, gallery);
        // Only the one video comes back, so the publish grid holds a single entry.
        assertEquals(1, ((RecyclerView) push.findViewById(R.id.rcv)).getAdapter().getItemCount());
        click(push.findViewById(R.id.btnPublish));
        pass(3);

        assertTrue(push.isFinishing());
        Attention mine = myPosts().get(0);
        assertTrue(mine.ossIsVideo);
        assertTrue(mine.dynamicOss, mine.dynamicOss.matches("upload/\\d+\\.mp4"));
        assertTrue(mine.dynamicCoverImg, mine.dynamicCoverImg.matches("upload/\\d+\\.jpg"));
        assertEquals("0.75", mine.imageScale);

        click(CollegeTest.itemWithText(page(college, 0), "跑步视频"));
        DynamicDetailsActivity details = startNext(DynamicDetailsActivity.class);
        click(details.findViewById(R.id.ivVideoPlay));
        VideoActivity player = startNext(VideoActivity.class);
        // The player is given the server's media base URL joined with the stored object key.
        assertEquals(server.mediaUrl() + mine.dynamicOss, player.getIntent().getStringExtra(VideoActivity.KEY_FILE_PATH));
    }

    @Test
    public void aPostNeedsTextAndAPictureOrVideoAndNothingIsSentWithout() {
        // A fresh account with no posts, so the empty list checked below shows the refused
        // attempts sent nothing.
        View college = collegeOf(main(PHONE.replace("11", "12")));
        PushDynamicActivity push = openPublish(college);

        click(push.findViewById(R.id.btnPublish));
        assertEquals("请分享下你的健身体验", ShadowToast.getTextOfLatestToast());
        ((EditText) push.findViewById(R.id.editContent)).setText("没有图片");
        click(push.findViewById(R.id.btnPublish));
        assertEquals("请上传照片或视频", ShadowToast.getTextOfLatestToast());

        assertTrue(myPosts().isEmpty());
        // The counter shows the text's length over 200, and "没有图片" is four characters.
        assertEquals("4/200", ((TextView) push.findViewById(R.id.tvContentCount)).getText().toString());
    }

    @Test
    public void onAPhoneWithoutACameraAppTheFirstPictureIsPicked() throws IOException {
        // Removing the camera's resolve entry for ACTION_IMAGE_CAPTURE makes the gallery open
        // without its camera tile.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .removeResolveInfosForIntent(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), "com.android.camera");
        PhoneMedia.add(false, 300, 400);
        PushDynamicActivity push = openPublish(collegeOf(main(PHONE.replace("11", "13"))));

        GalleryActivity gallery = openGallery(push); // no camera tile: the picture comes first
        click(item(gallery, 0));
        assertNotNull(findText(gallery.findViewById(android.R.id.content), "完成(1/9)"));
    }

    // ------------------------------------------------------------------ helpers

    private static PushDynamicActivity openPublish(View college) {
        click(page(college, 0).findViewById(R.id.btnPublish));
        return startNext(PushDynamicActivity.class);
    }

    /** Taps the "add" tile and starts the gallery it asks for. */
    private static GalleryActivity openGallery(PushDynamicActivity push) {
        RecyclerView grid = push.findViewById(R.id.rcv);
        // The add tile is expected to be the grid's last child view.
        click(grid.getChildAt(grid.getChildCount() - 1));
        return startNext(GalleryActivity.class);
    }

    private static View item(GalleryActivity gallery, int index) {
        // The index counts laid-out child views, not adapter positions.
        return ((RecyclerView) gallery.findViewById(R.id.rcv)).getChildAt(index);
    }

    /** Taps 完成 and hands the gallery's result back to the screen that asked, as the system does. */
    private static void finishGallery(PushDynamicActivity push, GalleryActivity gallery) {
        click(gallery.findViewById(R.id.tvComplete));
        ShadowActivity shadow = shadowOf(gallery);
        assertTrue(gallery.isFinishing());
        // receiveResult needs the intent the gallery was started with. If the shadow still holds a
        // pending for-result start, that intent is taken from it; otherwise an intent naming
        // GalleryActivity is passed, along with the gallery's result code and data.
        shadowOf(push).receiveResult(shadowOf(push).peekNextStartedActivityForResult() == null
                ? new android.content.Intent(push, GalleryActivity.class) : shadowOf(push).getNextStartedActivityForResult().intent,
                shadow.getResultCode(), shadow.getResultIntent());
        // A short wait lets the publish grid refresh with the chosen media.
        pass(1);
    }

    private static List<Attention> myPosts() {
        // The signed-in account's id selects whose posts are listed, and the tests take get(0) as
        // the post just made.
        String me = AuthManager.query().userId;
        return call(new Holder<Result<List<Attention>>>() {}, l -> APIStore.userDynamicList(me, l)).value.data;
    }
}
