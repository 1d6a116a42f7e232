/*
 * Loads one course's details by the curriculum id carried in the launching Intent and renders them
 * as a single scrolling page with four stacked sections: sales, introduction, content and
 * evaluation. getCurriculumDetail starts the request from onViewBinding, and on success
 * initTabData fills the sections with fragments and wires the tab bar before initView fills the
 * header, price and bottom bar. Tabs and scroll position are kept in step both ways, with the
 * shared scrollviewFlag field stopping a tab change caused by scrolling from scrolling the page
 * again. The add-chapter button is gated behind a membership check.
 */
package com.synenix.sys.model.mine.course;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;

import com.app.base.util.FragmentUtil;
import com.app.base.view.activity.RxActivity;
import com.app.library.gallery.PhotoActivity;
import com.app.library.http.Result;
import com.app.library.http.callback.Listener;
import com.app.library.util.DateUtils;
import com.app.library.util.GlideUtils;
import com.app.library.util.NumberUtil;
import com.app.library.util.ResolverUtil;
import com.app.library.util.TabUtil;
import com.app.library.util.WindowUtil;
import com.app.library.widget.rx.RxIAction;
import com.app.library.widget.rx.RxView;
import com.google.android.material.tabs.TabLayout;
import com.synenix.sys.R;
import com.synenix.sys.api.APIStore;
import com.synenix.sys.api.bean.CourseDetails;
import com.synenix.sys.api.manager.MemberManager;
import com.synenix.sys.comm.utils.ValueUtil;
import com.synenix.sys.databinding.ActivityCourseDetailsBinding;
import com.synenix.sys.model.mine.course.fragment.CourseContentFragment;
import com.synenix.sys.model.mine.course.fragment.CourseEvaluationFragment;
import com.synenix.sys.model.mine.course.fragment.CourseIntroductionFragment;
import com.synenix.sys.model.mine.course.fragment.SalesSituationFragment;
import com.synenix.sys.model.mine.zone.PushCourseContentActivity;

import java.util.ArrayList;

public class CourseDetailsActivity extends RxActivity<ActivityCourseDetailsBinding> {
    /**
     * Tab position read at the start of each scroll event, so a tab is only re-selected when the
     * section under the scroll offset differs from the current one.
     */
    private int tabIndex = 0;
    /**
     * True while a scroll event is selecting a tab, which tells onTabSelected not to scroll the
     * page back to that section's top.
     */
    private boolean scrollviewFlag = false;

    /**
     * Builds the launch Intent; getCurriculumId reads the same extra back, so it is null when the
     * activity is started without it.
     */
    public static Intent newIntent(Context context, String curriculumId) {
        Intent intent = new Intent(context, CourseDetailsActivity.class);
        intent.putExtra(KEY_CURRICULUM_ID, curriculumId);
        return intent;
    }

    private static final String KEY_CURRICULUM_ID = "KEY_CURRICULUM_ID";

    private String getCurriculumId(){
        return getIntent().getStringExtra(KEY_CURRICULUM_ID);
    }

    @Override
    protected void onViewBinding(ActivityCourseDetailsBinding viewBinding, Bundle savedInstanceState) {
        addClick(viewBinding.ivBack);

        addClick(viewBinding.btnAddChapter);

        // Both clickable views are registered before loading, but btnAddChapter stays hidden until
        // initView shows it after a successful load.
        getCurriculumDetail();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btnAddChapter) {
            // Non-members get no further action; members open the content-push screen with this
            // course id, a null third argument and three step labels, and this page then closes.
            MemberManager.verify(getActivity(), getSupportFragmentManager(), getLifecycle(), new MemberManager.ICallback() {
                @Override
                public void onResult(boolean isMember) {
                    if (!isMember) return;

                    ArrayList<String> tips = new ArrayList<>();
                    tips.add("1/3");
                    tips.add("2/3");
                    tips.add("3/3");
                    startActivity(PushCourseContentActivity.newIntent(getActivity(), getCurriculumId(), null, tips));
                    finish();
                }
            });
        } else if (id == R.id.ivBack) {
            finish();
        }
    }

    /**
     * Each call replaces all four section fragments, committing each one synchronously, but the
     * tabs and listeners below are added only once.
     */
    private void initTabData(CourseDetails data) {
        Fragment[] fragments = new Fragment[]{
                SalesSituationFragment.createFragment(data),
                CourseIntroductionFragment.createFragment(data,false),
                CourseContentFragment.createFragment(data,getCurriculumId()),
                CourseEvaluationFragment.createFragment(getCurriculumId())
        };
        FragmentUtil.replaceFragment(FragmentUtil.getFragmentTransaction(getActivity()),
                fragments[0],R.id.laySalesSituation,fragments[0].getTag())
                .commitNow();
        FragmentUtil.replaceFragment(FragmentUtil.getFragmentTransaction(getActivity()),
                fragments[1],R.id.layIntroduction,fragments[1].getTag())
                .commitNow();
        FragmentUtil.replaceFragment(FragmentUtil.getFragmentTransaction(getActivity()),
                fragments[2],R.id.layContent,fragments[2].getTag())
                .commitNow();
        FragmentUtil.replaceFragment(FragmentUtil.getFragmentTransaction(getActivity()),
                fragments[3],R.id.layEvaluation,fragments[3].getTag())
                .commitNow();

        final TabLayout tabLayout = getViewBinding().tabLayout;

        // The tag is a one-time marker: without it, a second call would append four more tabs and
        // stack duplicate listeners.
        if (tabLayout.getTag() != null) return;
        tabLayout.setTag(new Object());

        TabUtil.addTab(tabLayout, "销售");
        TabUtil.addTab(tabLayout, "简介");
        TabUtil.addTab(tabLayout, "课程");
        TabUtil.addTab(tabLayout, "评价");

        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // A user tap arrives with the flag false and jumps to that section's top. A
                // selection made by onScrollChange arrives with the flag true and skips the jump,
                // which stops a scroll-select-scroll loop.
                if (!scrollviewFlag) {
                    switch (tab.getPosition()) {
                        case 0:
                            getViewBinding().scrollView.scrollTo(0, getViewBinding().laySalesSituation.getTop());
                            break;
                        case 1:
                            getViewBinding().scrollView.scrollTo(0, getViewBinding().layIntroduction.getTop());
                            break;
                        case 2:
                            getViewBinding().scrollView.scrollTo(0, getViewBinding().layContent.getTop());
                            break;
                        case 3:
                            getViewBinding().scrollView.scrollTo(0, getViewBinding().layEvaluation.getTop());
                            break;
                    }
                }
                scrollviewFlag = false;
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        getViewBinding().scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // The flag stays true only while this handler runs, so any selectTab call below
                // reaches onTabSelected as a scroll-driven change.
                scrollviewFlag = true;
                tabIndex = tabLayout.getSelectedTabPosition();
                if (scrollY >= getViewBinding().laySalesSituation.getTop()
                        && scrollY < getViewBinding().layIntroduction.getTop()) {
                    if (tabIndex != 0) {
                        tabLayout.selectTab(tabLayout.getTabAt(0));
                    }
                } else if (scrollY >= getViewBinding().layIntroduction.getTop()
                        && scrollY < getViewBinding().layContent.getTop()) {
                    if (tabIndex != 1) {
                        tabLayout.selectTab(tabLayout.getTabAt(1));
                    }
                } else if (scrollY >= getViewBinding().layContent.getTop()
                        && scrollY < getViewBinding().layEvaluation.getTop()
                        && (tabIndex != 3 || v.canScrollVertically(1))) {
                    if (tabIndex != 2) {
                        tabLayout.selectTab(tabLayout.getTabAt(2));
                    }
                } else if (scrollY >= getViewBinding().layEvaluation.getTop()) {
                    if (tabIndex != 3) {
                        tabLayout.selectTab(tabLayout.getTabAt(3));
                    }
                }
                scrollviewFlag = false;
            }
        });
    }

    private void initView(CourseDetails data) {
        if (data == null) return;
        // videoLength is multiplied by 1000 before formatting, so a value of 90 becomes 90000
        // passed to parserTime.
        String videoLength = DateUtils.parserTime(ValueUtil.toLong(data.videoLength) * 1000); //data.videoLength时长
        getViewBinding().tvCourseDuration.setText(String.format("总时长:%s", videoLength));
        getViewBinding().tvSubscribeCount.setText(String.format("%s人学习", ValueUtil.toLong(data.studyCount)));//data.studyCount学习人数

        // The cover is decoded at screen width and at the image view's max height, then
        // center-cropped to fill that box.
        int windowWidth = WindowUtil.getWidth(getActivity());
        int windowHeight = getViewBinding().ivCoursesCoverUrl.getMaxHeight();

        // With no cover path the placeholder drawable itself is shown, and the same drawable is
        // the error image when a remote cover fails to load.
        if (TextUtils.isEmpty(data.curriculumCoverImage)) {
            GlideUtils.with(getViewBinding().ivCoursesCoverUrl).displayImage(
                    getViewBinding().ivCoursesCoverUrl,
                    R.mipmap.comm_err_back_img,
                    GlideUtils.getLoadResOptions(R.mipmap.comm_err_back_img)
                            .override(windowWidth, windowHeight)
                            .centerCrop()
            );
        } else {
            GlideUtils.with(getViewBinding().ivCoursesCoverUrl).displayImage(
                    getViewBinding().ivCoursesCoverUrl,
                    APIStore.buildImgPath(data.curriculumCoverImage), //data.curriculumCoverImage 封面的连接地址
                    GlideUtils.getLoadResOptions(R.mipmap.comm_err_back_img)
                            .override(windowWidth, windowHeight)
                            .centerCrop()
            );
        }
        // Tap-to-preview is attached only when a cover exists; it opens the photo viewer on a
        // one-item list at index 0.
        if (!TextUtils.isEmpty(data.curriculumCoverImage)){
            RxView.addClick(getViewBinding().ivCoursesCoverUrl, new RxIAction() {
                @Override
                public void onClick(View v) {
                    ArrayList<ResolverUtil.Res> reses = new ArrayList<>();
                    ResolverUtil.Res res = new ResolverUtil.Res();
                    res.setFilePath(APIStore.buildImgPath(data.curriculumCoverImage));
                    reses.add(res);

                    startActivity(PhotoActivity.newIntent(getActivity(), reses, 0));
                }
            });
        }

        getViewBinding().tvCourseName.setText(ValueUtil.toString(data.curriculumName));//data.curriculumName 课程名称

        //data.isCharge 0 付费
        if (data.isCharge == 0) {
            getViewBinding().tvCoursePrice.setText(NumberUtil.formatAmount(data.curriculumPrice)); //data.curriculumPrice 课程金额
        }else {
            getViewBinding().tvCoursePrice.setText("免费");
        }

        // The bottom bar and add-chapter button appear only after details have rendered, so a
        // failed or empty response leaves them hidden.
        getViewBinding().layBottomBox.setVisibility(View.VISIBLE);
        getViewBinding().btnAddChapter.setVisibility(View.VISIBLE);
    }

    private void getCurriculumDetail() {
        APIStore.getCurriculumDetail(getCurriculumId(), new Listener<Result<CourseDetails>>() {
            @Override
            public void onStart() {
                showLoading();
            }

            @Override
            public void onSuccess(Result<CourseDetails> result) {
                if (result == null) { return; }
                if (result.data == null) { return; }
                CourseDetails data = result.data;

                // Tabs and sections are set up before the header. A null result or null data stops
                // here, so nothing is rendered.
                initTabData(data);
                initView(data);
            }

            @Override
            public void onFailure(Exception err) {
                showToast(err.getMessage());
            }

            @Override
            public void onFinish() {
                closeLoading();
            }
        }, getLifecycle());
    }
}
