/*
 * Shows one curriculum's approved chapters as a refreshable list. loadData configures the list and
 * the empty view, then starts a refresh. The refresh reaches onRefreshData, which fetches the
 * curriculum by id. fillViewData turns the response into one row per approved chapter and replaces
 * the adapter's items. The request's onFinish stops the refresh indicator and shows the empty view
 * whenever the adapter holds no rows.
 */
package com.synenix.sys.model.home.template.video;

import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.app.base.view.fragment.RxFragmentRefreshList;
import com.app.library.adapter.rcv.RcvAdapter;
import com.app.library.adapter.rcv.RcvHolder;
import com.app.library.http.Result;
import com.app.library.http.callback.Listener;
import com.app.library.util.DateUtils;
import com.app.library.util.DensityUtil;
import com.app.library.util.GlideUtils;
import com.bumptech.glide.request.RequestOptions;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.synenix.sys.R;
import com.synenix.sys.api.APIStore;
import com.synenix.sys.api.bean.CourseDetails;
import com.synenix.sys.api.enums.CourseStatus;
import com.synenix.sys.comm.utils.ValueUtil;
import com.synenix.sys.databinding.RcvItemCourseContentBinding;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class VideoChapterTemplateFragment extends RxFragmentRefreshList<RcvItemCourseContentBinding, CourseDetails.ViewAction> {

    public static final String KEY_FOLDER_ID = "KEY_FOLDER_ID";
    public static final String KEY_PLAN_ID = "KEY_PLAN_ID";
    private static final String KEY_CURRICULUM_ID = "KEY_CURRICULUM_ID";

    /**
     * The three ids travel as fragment arguments so they survive recreation; the getters read them
     * back from those arguments.
     */
    public static VideoChapterTemplateFragment createFragment(String folderId, String planId, String curriculumId) {
        VideoChapterTemplateFragment fragment = new VideoChapterTemplateFragment();
        Bundle bundle = new Bundle();
        bundle.putString(KEY_FOLDER_ID, folderId);
        bundle.putString(KEY_PLAN_ID, planId);
        bundle.putString(KEY_CURRICULUM_ID, curriculumId);
        fragment.setArguments(bundle);
        return fragment;
    }

    private String getFolderId() {
        return getArguments().getString(KEY_FOLDER_ID);
    }

    private String getPlanId() {
        return getArguments().getString(KEY_PLAN_ID);
    }

    private String getCurriculumId() {
        return getArguments().getString(KEY_CURRICULUM_ID);
    }

    @Override
    protected void loadData() {
        // Load-more is turned off because all chapters arrive in a single response; onLoadMoreData
        // is left empty to match.
        getRefreshLayout().setEnableLoadMore(false);
        getRecyclerView().setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.view_dark_white));
        getRecyclerView().setPadding(DensityUtil.dip2px(getContext(), 8f), 0, DensityUtil.dip2px(getContext(), 8f), 0);
        // The placeholder image is sized to the empty-data view's maximum width.
        RequestOptions options = GlideUtils.defaultOptions().override(getIvEmptyData().getMaxWidth());
        GlideUtils.with(getIvEmptyData()).displayImage(getIvEmptyData(), R.mipmap.comm_no_data, options);
        getTvEmptyData().setText("暂无章节数据");
        // Starts the first load, which reaches the server through onRefreshData.
        getRefreshLayout().autoRefresh();
    }

    @Override
    protected void onRefreshData(RefreshLayout refreshLayout, RcvAdapter<CourseDetails.ViewAction, RcvHolder<RcvItemCourseContentBinding>> adapter) {
        getCurriculumDetail();
    }

    @Override
    protected void onLoadMoreData(RefreshLayout refreshLayout, RcvAdapter<CourseDetails.ViewAction, RcvHolder<RcvItemCourseContentBinding>> adapter) {
    }

    @Override
    protected void onBindViewData(
            RcvAdapter<CourseDetails.ViewAction, RcvHolder<RcvItemCourseContentBinding>> adapter,
            List<CourseDetails.ViewAction> list,
            int position,
            RcvItemCourseContentBinding viewBind,
            CourseDetails.ViewAction data
    ) {
        // data.chapter is always set by fillViewData, so rows built there never have a null
        // chapter.
        viewBind.tvTitle.setText(ValueUtil.toString(data.chapter.curriculumTitle));
        viewBind.tvContent.setText(ValueUtil.toString(data.actionContent));
        viewBind.tvDuration.setText(parserTime(data.videoLength));
    }

    @Override
    protected void onItemViewClick(
            RcvAdapter<CourseDetails.ViewAction, RcvHolder<RcvItemCourseContentBinding>> adapter,
            List<CourseDetails.ViewAction> list,
            int position,
            RcvItemCourseContentBinding viewBind,
            CourseDetails.ViewAction data) {
    }

    /**
     * The duration is in seconds and is scaled to milliseconds before formatting; for example "90"
     * becomes 90000.
     */
    private String parserTime(String duration) {
        return DateUtils.formatTime(ValueUtil.toLong(duration) * 1000);
    }

    /**
     * A null response, or a null chapter list, is replaced with an empty one. The adapter is then
     * cleared rather than left holding old rows.
     */
    protected void fillViewData(CourseDetails value) {
        List<CourseDetails.ViewAction> viewActions = new LinkedList<>();
        if (value == null) {
            value = new CourseDetails();
        }
        if (value.sportCoachCurriculumChapterList == null) {
            value.sportCoachCurriculumChapterList = new ArrayList<>();
        }
        for (int i = 0, size = value.sportCoachCurriculumChapterList.size(); i < size; i++) {
            CourseDetails.Chapter chapter = value.sportCoachCurriculumChapterList.get(i);
            // The course-level studyCount is copied onto each chapter, including chapters that are
            // later filtered out.
            chapter.studyCount = value.studyCount;
            List<CourseDetails.CurriculumVideo> videoDetailsList = chapter.sportCoachCurriculumVideoList == null ? new ArrayList<CourseDetails.CurriculumVideo>() : chapter.sportCoachCurriculumVideoList;
            List<CourseDetails.CurriculumAction> actionDetailsList = chapter.sportCoachCurriculumActionList == null ? new ArrayList<CourseDetails.CurriculumAction>() : chapter.sportCoachCurriculumActionList;
            // Only chapters whose approveStatus maps to HAS_THROUGH become rows; all others are
            // dropped.
            if (CourseStatus.getCourseStatus(chapter.approveStatus) == CourseStatus.HAS_THROUGH) {
                CourseDetails.ViewAction viewAction = new CourseDetails.ViewAction();
                viewAction.chapter = chapter;
                viewAction.actionContent = "";
                // The length comes from the chapter's first video only. With no videos,
                // videoLength is left unset.
                if (!videoDetailsList.isEmpty()) {
                    viewAction.videoLength = ValueUtil.toString(ValueUtil.toLong(videoDetailsList.get(0).videoLength));
                }
                // Action names are joined with "、", with none after the last one. For example,
                // names A, B and C give "A、B、C"; no actions give "".
                for (int idx = 0, len = actionDetailsList.size(); idx < len; idx++) {
                    CourseDetails.CurriculumAction action = actionDetailsList.get(idx);
                    viewAction.actionContent += ValueUtil.toString(action.actionName);
                    if (idx < len - 1) {
                        viewAction.actionContent += "、";
                    }
                }
                viewActions.add(viewAction);
            }
        }
        // updateItems gets the complete new list, so each refresh replaces the rows instead of
        // appending to them.
        getAdapter().updateItems(viewActions);
    }

    private void getCurriculumDetail() {
        APIStore.getCurriculumDetail(getCurriculumId(), new Listener<Result<CourseDetails>>() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(Result<CourseDetails> result) {
                // A null result or null data returns early. The list keeps its previous rows, and
                // onFinish then decides whether the empty view shows.
                if (result == null) {
                    return;
                }
                if (result.data == null) {
                    return;
                }
                fillViewData(result.data);
            }

            @Override
            public void onFailure(Exception cause) {
                showToast(cause.getMessage());
            }

            // Both indicators are stopped even though load-more is disabled. The empty view is
            // shown exactly when the adapter has zero rows, whether the request failed or returned
            // no approved chapters.
            @Override
            public void onFinish() {
                getRefreshLayout().finishRefresh();
                getRefreshLayout().finishLoadMore();
                int visibility = getAdapter().getItemCount() == 0 ? View.VISIBLE : View.GONE;
                getLayEmptyData().setVisibility(visibility);
            }
        }, getLifecycle());
    }

}
