/*
 * Drives the two chapter screens under Robolectric. PushCourseContentActivity saves a chapter's
 * title and text, then starts PushCourseDetailsActivity. There, text and picture blocks are
 * edited, deleted or moved and saved as chapterDetail rows, after which the video screen is opened
 * with the chapter id. Each test logs in a certified coach and makes a draft course with draft().
 * When a test starts partway through, chapters and blocks are seeded through APIStore. The helpers
 * for following screens, answering the gallery, counting list items and finding dialogs come from
 * CoachZoneActivityTest.
 */
package com.synenix.sys.model.mine.zone;

import static com.synenix.sys.model.mine.zone.CoachZoneActivityTest.answer;
import static com.synenix.sys.model.mine.zone.CoachZoneActivityTest.certifiedCoach;
import static com.synenix.sys.model.mine.zone.CoachZoneActivityTest.count;
import static com.synenix.sys.model.mine.zone.CoachZoneActivityTest.dialogWith;
import static com.synenix.sys.model.mine.zone.CoachZoneActivityTest.follow;
import static com.synenix.sys.model.mine.zone.CoachZoneActivityTest.opened;
import static com.synenix.sys.model.mine.zone.CoachZoneActivityTest.picture;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.alibaba.fastjson.JSONObject;
import com.app.library.gallery.GalleryActivity;
import com.app.library.http.Result;
import com.app.library.util.ResolverUtil;
import com.synenix.sys.AppTest;
import com.synenix.sys.R;
import com.synenix.sys.api.APIStore;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/** A coach adds a chapter to a course (title and introduction, then text and picture blocks), or edits one. */
public class PushCourseContentActivityTest extends AppTest {

    /**
     * Page labels passed to each screen: the content screen shows the first as 2/4 and the details
     * screen the second as 3/4.
     */
    private static final ArrayList<String> PAGES = new ArrayList<>(List.of("2/4", "3/4", "4/4"));

    @Test
    public void addsAChapterWithTextAndAPictureAndGoesOnToItsVideo() {
        certifiedCoach("13917070001");
        String course = draft();
        // A null chapter id opens an empty form for a new chapter.
        PushCourseContentActivity content = start(PushCourseContentActivity.class, PushCourseContentActivity.newIntent(app(), course, null, PAGES));
        assertEquals("课程内容2/4", text(content, R.id.tvPage));
        type(content, R.id.editCourseTitle, "第一节 热身");
        type(content, R.id.editCourseContent, "全身关节活动");
        // Next stores the chapter row with the typed title and text before it moves on.
        click(content.findViewById(R.id.btnNext));
        JSONObject chapter = rows("chapter", "curriculumId", course).get(0);
        assertEquals("第一节 热身", chapter.getString("curriculumTitle"));
        assertEquals("全身关节活动", chapter.getString("curriculumContent"));

        // The details screen opens with one empty text block in row 0.
        PushCourseDetailsActivity details = (PushCourseDetailsActivity) follow();
        assertEquals("课程内容3/4", text(details, R.id.tvPage));
        ((EditText) item(details, R.id.rcv, 0).findViewById(R.id.editCourseIntroduce)).setText("先做五分钟慢跑");
        // Add picture starts the gallery for a result, and answer() hands back one picked file.
        click(details.findViewById(R.id.tvAddImg));
        answer(details, GalleryActivity.class, picked());
        // The picture becomes a new block, added after the text block.
        assertEquals("图片", text(item(details, R.id.rcv, 1), R.id.tvName));
        click(details.findViewById(R.id.btnNext));

        List<JSONObject> blocks = rows("chapterDetail", "chapterId", chapter.getString("id"));
        // Saving writes one row for each block, and each row's sort is its position: the text at 0
        // and the picture at 1.
        assertEquals(2, blocks.size());
        assertEquals("先做五分钟慢跑", blocks.get(0).getString("introduceFonts"));
        assertEquals(0, blocks.get(0).getIntValue("sort"));
        assertTrue(blocks.get(1).getString("introduceImages").startsWith("upload/"));
        assertEquals(1, blocks.get(1).getIntValue("sort"));
        // The video screen is opened for the chapter just saved.
        Intent video = opened(PushCourseVideoActivity.class);
        assertEquals(chapter.getString("id"), video.getStringExtra("KEY_CHAPTER_ID"));
    }

    @Test
    public void emptyTextIsRemindedAndAnEditReplacesTheChaptersBlocks() {
        certifiedCoach("13917070002");
        String course = draft();
        PushCourseContentActivity empty = start(PushCourseContentActivity.class, PushCourseContentActivity.newIntent(app(), course, null, PAGES));
        type(empty, R.id.editCourseTitle, "第一节");
        // Saving with only a title fails at the reminder, and no chapter row is written.
        click(empty.findViewById(R.id.laySave));
        click(dialogWith(R.id.tvSure).findViewById(R.id.tvSure));
        assertTrue(rows("chapter", "curriculumId", course).isEmpty());

        // Seeds a chapter with a text block at sort 0 and a picture block at sort 1, sent as one
        // JSON array.
        String chapter = call(new Holder<Result<String>>() {
        }, l -> APIStore.submitCoachCurriculumContent(course, null, "第一节", "热身", l)).value.data;
        call(new Holder<Result<Object>>() {
        }, l -> APIStore.addCurriculumChapterDetails("[{\"chapterId\":\"" + chapter + "\",\"sort\":0,\"introduceFonts\":\"慢跑\"},"
                + "{\"chapterId\":\"" + chapter + "\",\"sort\":1,\"introduceImages\":\"upload/a.png\"}]", l));
        // Passing the chapter id fills the form from the stored chapter.
        PushCourseContentActivity content = start(PushCourseContentActivity.class, PushCourseContentActivity.newIntent(app(), course, chapter, PAGES));
        assertEquals("第一节", text(content, R.id.editCourseTitle));
        assertEquals("热身", text(content, R.id.editCourseContent));
        click(content.findViewById(R.id.btnNext));
        PushCourseDetailsActivity details = (PushCourseDetailsActivity) follow();
        // Both seeded blocks are loaded into the details list.
        assertEquals(2, count(details, R.id.rcv));
        ((EditText) item(details, R.id.rcv, 0).findViewById(R.id.editCourseIntroduce)).setText("");
        // A text block left empty blocks the save with a reminder, so the stored text is still the
        // seeded one.
        click(details.findViewById(R.id.laySave));
        click(dialogWith(R.id.tvSure).findViewById(R.id.tvSure));
        assertEquals("慢跑", rows("chapterDetail", "chapterId", chapter).get(0).getString("introduceFonts"));

        ((EditText) item(details, R.id.rcv, 0).findViewById(R.id.editCourseIntroduce)).setText("快走");
        // The picture block is deleted before saving.
        click(item(details, R.id.rcv, 1).findViewById(R.id.ivDelete));
        click(details.findViewById(R.id.laySave));
        // After saving, the chapter holds only the remaining block with its new text, so the save
        // replaces the old set of blocks.
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        List<JSONObject> blocks = rows("chapterDetail", "chapterId", chapter);
        assertEquals(1, blocks.size());
        assertEquals("快走", blocks.get(0).getString("introduceFonts"));
    }

    @Test
    public void theFirstBlockMovesDownBelowTheNext() {
        certifiedCoach("13917070003");
        String course = draft();
        String chapter = call(new Holder<Result<String>>() {
        }, l -> APIStore.submitCoachCurriculumContent(course, null, "第一节", "热身", l)).value.data;
        call(new Holder<Result<Object>>() {
        }, l -> APIStore.addCurriculumChapterDetails("[{\"chapterId\":\"" + chapter + "\",\"sort\":0,\"introduceFonts\":\"慢跑\"},"
                + "{\"chapterId\":\"" + chapter + "\",\"sort\":1,\"introduceFonts\":\"拉伸\"}]", l));
        PushCourseDetailsActivity details = start(PushCourseDetailsActivity.class, PushCourseDetailsActivity.newIntent(app(), course, chapter, PAGES));
        // The last block has no move-down button.
        assertEquals(View.GONE, item(details, R.id.rcv, 1).findViewById(R.id.ivMoveDown).getVisibility());
        View moveDown = item(details, R.id.rcv, 0).findViewById(R.id.ivMoveDown);
        assertEquals(View.VISIBLE, moveDown.getVisibility());
        // Moving block 0 down swaps it with block 1, and Save stores the new order.
        click(moveDown);
        click(details.findViewById(R.id.laySave));

        // Copied and sorted by sort, so the check depends only on stored positions and not on the
        // order rows() returns.
        List<JSONObject> blocks = new ArrayList<>(rows("chapterDetail", "chapterId", chapter));
        blocks.sort(Comparator.comparingInt(b -> b.getIntValue("sort")));
        assertEquals("拉伸", blocks.get(0).getString("introduceFonts"));
        assertEquals("慢跑", blocks.get(1).getString("introduceFonts"));
    }

    /** A course the coach has saved in the course editor. */
    private static String draft() {
        // A free draft with an empty price, saved through the API and owned by the coach logged in
        // last.
        return call(new Holder<Result<String>>() {
        }, l -> APIStore.submitCoachCurriculum(null, "燃脂入门", "四周燃脂计划", "upload/cover.png", "", false, "", l)).value.data;
    }

    /**
     * Wraps one picture file the way the gallery returns its pick.
     */
    private static Intent picked() {
        ResolverUtil.Res res = new ResolverUtil.Res();
        res.setFilePath(picture("block.png").getAbsolutePath());
        return new Intent().putParcelableArrayListExtra(GalleryActivity.KEY_RESULT_DATA, new ArrayList<>(List.of(res)));
    }
}
