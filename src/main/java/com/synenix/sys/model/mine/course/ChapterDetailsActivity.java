/*
 * Shows one course chapter passed in through Intent extras: its cover, duration, learner count and
 * title, plus four section fragments stacked in one scroll view. A tab bar and the scroll view are
 * kept in sync both ways, and the shared scrollviewFlag stops a tab change made by the scroll
 * listener from scrolling the view again. The bottom button has two modes, chosen from the plan
 * id. With a plan id its label blocks the re-edit dialog. Without one, it leads through a confirm
 * dialog to PushCourseContentActivity and closes the course screens.
 */
package com.synenix.sys.model.mine.course;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;

import com.app.base.util.FragmentUtil;
import com.app.base.view.activity.RxActivityTitleBar;
import com.app.base.view.dialog.AbstractAlertDialog;
import com.app.library.util.ActUtil;
import com.app.library.util.DateUtils;
import com.app.library.util.GlideUtils;
import com.app.library.util.TabUtil;
import com.app.library.util.WindowUtil;
import com.app.library.widget.rx.RxIAction;
import com.app.library.widget.rx.RxView;
import com.app.player.VideoActivity;
import com.google.android.material.tabs.TabLayout;
import com.synenix.sys.R;
import com.synenix.sys.api.APIStore;
import com.synenix.sys.api.bean.CourseDetails;
import com.synenix.sys.comm.utils.ValueUtil;
import com.synenix.sys.databinding.ActivityChapterDetailsBinding;
import com.synenix.sys.databinding.DialogAlertBinding;
import com.synenix.sys.model.mine.course.fragment.ChapterActionListFragment;
import com.synenix.sys.model.mine.course.fragment.ChapterContentFragment;
import com.synenix.sys.model.mine.course.fragment.ChapterDetailsFragment;
import com.synenix.sys.model.mine.course.fragment.CourseEvaluationFragment;
import com.synenix.sys.model.mine.zone.PushCourseContentActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 课程-章节详情
 */
public class ChapterDetailsActivity extends RxActivityTitleBar<ActivityChapterDetailsBinding> {

    /**
     * Keys written by newIntent and read back by the getters below; each getter reads getIntent()
     * on every call, so nothing is cached.
     */
    private static final String KEY_POSITION = "KEY_POSITION";
    private static final String KEY_CHAPTER = "KEY_CHAPTER";
    private static final String KEY_IS_PUBLIC = "KEY_IS_PUBLIC";
    private static final String KEY_PLAN_ID = "KEY_PLANT_ID";
    /**
     * Tab position read at the start of each scroll event, so the listener only calls selectTab
     * when the section actually changed.
     */
    private int tabIndex = 0;
    /**
     * True only while the scroll listener is selecting a tab, so onTabSelected skips its own
     * scrollTo and the user's scroll is not pulled back.
     */
    private boolean scrollviewFlag = false;

    /**
     * The chapter is stored as a Serializable extra, which is why getChapter reads it with
     * getSerializableExtra and casts it.
     */
    public static Intent newIntent(Context context, int position, CourseDetails.Chapter chapter, boolean isPublic, String plantId) {
        Intent intent = new Intent(context, ChapterDetailsActivity.class);
        intent.putExtra(KEY_POSITION, position);
        intent.putExtra(KEY_CHAPTER, chapter);
        intent.putExtra(KEY_IS_PUBLIC, isPublic);
        intent.putExtra(KEY_PLAN_ID, plantId);
        return intent;
    }

    @Override
    protected String initTitle() {
        return "课程内容";
    }

    /**
     * Falls back to 0 when the extra is absent.
     */
    private int getPosition() {
        return getIntent().getIntExtra(KEY_POSITION, 0);
    }

    /**
     * Falls back to false when the extra is absent, which leaves the bottom box visible when there
     * is no plan id.
     */
    public boolean isPublic() {
        return getIntent().getBooleanExtra(KEY_IS_PUBLIC, false);
    }

    /**
     * Returns null when the extra is absent; onViewBinding treats null and empty alike as no plan.
     */
    public String getPlantId() {
        return getIntent().getStringExtra(KEY_PLAN_ID);
    }

    private CourseDetails.Chapter getChapter() {
        return (CourseDetails.Chapter) getIntent().getSerializableExtra(KEY_CHAPTER);
    }

    @Override
    protected void onViewBinding(ActivityChapterDetailsBinding binding, Bundle savedInstanceState) {
        setLineVisible(false);

        addClick(binding.ivVideoPlay);
        addClick(binding.btnReEdit);

        // With a plan id the button label becomes the plan label, which onClick checks to skip the
        // dialog, and the bottom box is always shown. Without one, public chapters hide the bottom
        // box and its divider.
        if (!TextUtils.isEmpty(getPlantId())) {
            binding.btnReEdit.setText("马上修炼");
        } else {
            binding.vBottomLine.setVisibility(isPublic() ? View.GONE : View.VISIBLE);
            binding.layBottomBox.setVisibility(isPublic() ? View.GONE : View.VISIBLE);
        }

        initView(getChapter());
        initTabData(getChapter());
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnReEdit:
                // The button's text doubles as its mode: the re-edit dialog opens only when the
                // label is not the plan label, so in plan mode the tap does nothing here.
                if (!"马上修炼".equals(ValueUtil.toString(getViewBinding().btnReEdit.getText()))) {
                    showTipDialog();
                }
                break;

            case R.id.ivVideoPlay:
                CourseDetails.Chapter chapter = getChapter();
                if (chapter == null) {
                    return;
                }

                // Only the first video is played; a missing chapter, an empty list or an empty
                // path ends the click silently.
                List<CourseDetails.CurriculumVideo> curriculumVideos = chapter.sportCoachCurriculumVideoList;
                if (curriculumVideos == null || curriculumVideos.isEmpty()) {
                    return;
                }

                String url = curriculumVideos.get(0).curriculumVideoPath;
                if (TextUtils.isEmpty(url)) {
                    return;
                }

                // The stored path is relative and is resolved with APIStore.buildImgPath, the same
                // way as the cover image.
                startActivity(VideoActivity.newIntent(getActivity(), APIStore.buildImgPath(url)));
                break;
        }
    }

    private void goToScience() {
    }

    /**
     * A null chapter leaves every view at its layout default.
     */
    private void initView(CourseDetails.Chapter chapter) {
        if (chapter == null) {
            return;
        }

        // A null list is treated as empty, so with no videos the duration and cover are never set,
        // while the count and title still are.
        List<CourseDetails.CurriculumVideo> curriculumVideos = chapter.sportCoachCurriculumVideoList;
        if (curriculumVideos == null) {
            curriculumVideos = new ArrayList<>();
        }

        if (!curriculumVideos.isEmpty()) {
            CourseDetails.CurriculumVideo video = curriculumVideos.get(0);
            // videoLength is scaled by 1000 before formatting, so it is handled as seconds; for
            // example "90" becomes 90000 ms for DateUtils.parserTime.
            String videoTime = DateUtils.parserTime(ValueUtil.toLong(video.videoLength) * 1000);
            getViewBinding().tvCourseDuration.setText(String.format("总时长:%s", videoTime));

            // The cover is sized to the screen width and the view's max height, then
            // center-cropped; the error image is set as the fallback.
            int width = WindowUtil.getWidth(getActivity());
            int height = getViewBinding().ivCoursesCoverUrl.getMaxHeight();
            // With no video path the error image itself is shown as the cover.
            if (TextUtils.isEmpty(video.curriculumVideoPath)) {
                GlideUtils.with(getViewBinding().ivCoursesCoverUrl).displayImage(getViewBinding().ivCoursesCoverUrl, R.mipmap.comm_err_back_img, GlideUtils.getLoadResOptions(R.mipmap.comm_err_back_img).override(width, height).centerCrop());
            } else {
                GlideUtils.with(getViewBinding().ivCoursesCoverUrl).displayImage(getViewBinding().ivCoursesCoverUrl, APIStore.buildImgPath(video.curriculumVideoPath), GlideUtils.getLoadResOptions(R.mipmap.comm_err_back_img).override(width, height).centerCrop());
            }
            // The raw, unresolved path is kept as the view's tag.
            getViewBinding().ivCoursesCoverUrl.setTag(video.curriculumVideoPath);
        }

        getViewBinding().tvSubscribeCount.setText(String.format("%s人学习", ValueUtil.toLong(chapter.studyCount)));

        String courseName = ValueUtil.toString(ValueUtil.toString(chapter.curriculumTitle));
        getViewBinding().tvCourseName.setText(courseName);
    }

    private void initTabData(CourseDetails.Chapter chapter) {
        if (chapter == null) {
            return;
        }

        // Array index matches both the tab index and the container order below (introduction,
        // actions, details, evaluation), and the scroll mapping relies on that order.
        Fragment[] fragments = {
                ChapterContentFragment.createFragment(chapter),
                ChapterActionListFragment.createFragment(chapter),
                ChapterDetailsFragment.createFragment(chapter),
                CourseEvaluationFragment.createFragment(chapter.curriculumId)
        };

        // Fragments are added only when the first container is still empty, for example not after
        // the fragment manager has restored them. commitNow applies each add at once, so the
        // sections exist before the tabs are wired.
        if (getSupportFragmentManager().findFragmentById(R.id.layChapterIntroduce) == null) {
            FragmentUtil.addFragment(FragmentUtil.getFragmentTransaction(getActivity()), fragments[0], R.id.layChapterIntroduce, fragments[0].getTag()).commitNow();
            FragmentUtil.addFragment(FragmentUtil.getFragmentTransaction(getActivity()), fragments[1], R.id.layActionList, fragments[1].getTag()).commitNow();
            FragmentUtil.addFragment(FragmentUtil.getFragmentTransaction(getActivity()), fragments[2], R.id.layChapterDescribe, fragments[2].getTag()).commitNow();
            FragmentUtil.addFragment(FragmentUtil.getFragmentTransaction(getActivity()), fragments[3], R.id.layEvaluation, fragments[3].getTag()).commitNow();
        }

        // Tabs are added in the same order as the fragment containers, so tab i scrolls to
        // container i.
        TabLayout tabLayout = getViewBinding().tabLayout;
        TabUtil.addTab(tabLayout, "简介");
        TabUtil.addTab(tabLayout, "动作");
        TabUtil.addTab(tabLayout, "详情");
        TabUtil.addTab(tabLayout, "评价");

        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Only scroll when the selection came from the user, not from the scroll listener
                if (!scrollviewFlag) {
                    // Jumps to the top of the section that matches the tab; scrollTo is clamped,
                    // so a short last section may not reach the top of the screen.
                    switch (tab.getPosition()) {
                        case 0:
                            getViewBinding().scrollView.scrollTo(0, getViewBinding().layChapterIntroduce.getTop());
                            break;

                        case 1:
                            getViewBinding().scrollView.scrollTo(0, getViewBinding().layActionList.getTop());
                            break;

                        case 2:
                            getViewBinding().scrollView.scrollTo(0, getViewBinding().layChapterDescribe.getTop());
                            break;

                        case 3:
                            getViewBinding().scrollView.scrollTo(0, getViewBinding().layEvaluation.getTop());
                            break;
                    }
                }
                // Cleared after every selection, so the next tap by the user scrolls again.
                scrollviewFlag = false;
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        // Maps scrollY onto the ranges between the container tops. For example, with tops 0, 800,
        // 1500 and 2100, scrollY 900 selects tab 1. Above the first top, no tab is changed.
        getViewBinding().scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Set before any selectTab call, because selectTab runs onTabSelected at once and
                // must see the flag to skip its scrollTo.
                scrollviewFlag = true;
                tabIndex = tabLayout.getSelectedTabPosition();
                if (scrollY >= getViewBinding().layChapterIntroduce.getTop() && scrollY < getViewBinding().layActionList.getTop()) {
                    if (tabIndex != 0) {
                        tabLayout.selectTab(tabLayout.getTabAt(0));
                    }
                } else if (scrollY >= getViewBinding().layActionList.getTop() && scrollY < getViewBinding().layChapterDescribe.getTop()) {
                    if (tabIndex != 1) {
                        tabLayout.selectTab(tabLayout.getTabAt(1));
                    }
                } else if (scrollY >= getViewBinding().layChapterDescribe.getTop() && scrollY < getViewBinding().layEvaluation.getTop()
                        && (tabIndex != 3 || v.canScrollVertically(1))) {
                    // This range applies unless the evaluation tab is already selected and the
                    // view can't scroll further down. When a short evaluation section stops the
                    // scroll below its own top, this keeps the bottom from flipping back to the
                    // details tab.
                    if (tabIndex != 2) {
                        tabLayout.selectTab(tabLayout.getTabAt(2));
                    }
                } else if (scrollY >= getViewBinding().layEvaluation.getTop()) {
                    if (tabIndex != 3) {
                        tabLayout.selectTab(tabLayout.getTabAt(3));
                    }
                }
                // Reset so later taps by the user scroll again.
                scrollviewFlag = false;
            }
        });
    }


    /**
     * Cancel only dismisses the dialog. Confirm dismisses it, opens the content editor for this
     * chapter, then finishes CourseDetailsActivity and this activity.
     */
    private void showTipDialog() {
        new AbstractAlertDialog<DialogAlertBinding>(getActivity()) {

            @Override
            protected void onViewBinding(DialogAlertBinding binding) {
                binding.tvTip.setText("重新编辑后\n课程累计学习人数和课程评价数据\n将会根据上架时间后重新开始累计显示\n");
                binding.tvCancel.setVisibility(View.VISIBLE);
                binding.tvSure.setText("重新编辑");

                RxView.addClick(binding.tvCancel, new RxIAction() {
                    @Override
                    public void onClick(View view) {
                        dismissAlertDialog();
                    }
                });

                RxView.addClick(binding.tvSure, new RxIAction() {
                    @Override
                    public void onClick(View view) {
                        dismissAlertDialog();
                        // If the chapter extra is missing, the dialog has already closed and
                        // nothing else happens.
                        CourseDetails.Chapter chapter = ChapterDetailsActivity.this.getChapter();
                        if (chapter == null) {
                            return;
                        }

                        String courseId = chapter.curriculumId;
                        String chapterId = chapter.id;
                        ArrayList<String> list = new ArrayList<>();
                        // Three fixed strings are passed to PushCourseContentActivity.newIntent
                        // together with the course and chapter ids.
                        list.add("1/3");
                        list.add("2/3");
                        list.add("3/3");
                        ChapterDetailsActivity.this.startActivity(PushCourseContentActivity.newIntent(ChapterDetailsActivity.this.getActivity(), courseId, chapterId, list));
                        // The editor is started before both course screens are finished, so it is
                        // the activity the user lands on.
                        ActUtil.getInstance().finishActivity(CourseDetailsActivity.class);
                        ChapterDetailsActivity.this.finish();
                    }
                });
            }
        }.showAlertDialog();
    }
}
