/*
 * Builds the course-content list. loadData turns each chapter of the course into one row holding
 * three things: the chapter, its first video's length, and its action names joined with '、'. It
 * gives these rows to the adapter and writes the row count into a header. onBindViewData shows
 * each row's approval status with a matching colour and background, plus the title, the action
 * names and the formatted length. onItemViewClick uses the same status to pick the next screen:
 * chapter details for in-edit or approved chapters, the audit status screen for pending or
 * rejected ones.
 */
package com.synenix.sys.model.mine.course.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import com.app.base.view.fragment.RxFragmentList;
import com.app.library.adapter.rcv.RcvAdapter;
import com.app.library.adapter.rcv.RcvHolder;
import com.app.library.util.DateUtils;
import com.synenix.sys.R;
import com.synenix.sys.api.bean.CourseDetails;
import com.synenix.sys.api.enums.CourseStatus;
import com.synenix.sys.comm.utils.ValueUtil;
import com.synenix.sys.databinding.FragmentCourseContentBinding;
import com.synenix.sys.databinding.RcvItemCourseContentBinding;
import com.synenix.sys.model.mine.course.ChapterDetailsActivity;
import com.synenix.sys.model.mine.zone.ChapterAuditStatusActivity;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * 课程-课程内容
 */
public class CourseContentFragment extends RxFragmentList<RcvItemCourseContentBinding, CourseDetails.ViewAction> {

    private static final String KEY_DATE = "KEY_DATE";

    private static final String KEY_CURRICULUM_ID = "KEY_CURRICULUM_ID";

    /**
     * The course is stored as a Serializable and the curriculum id as a String in the same Bundle.
     */
    public static CourseContentFragment createFragment(CourseDetails _date, String curriculumId) {
        Bundle args = new Bundle();
        args.putSerializable(KEY_DATE, _date);
        args.putString(KEY_CURRICULUM_ID, curriculumId);
        CourseContentFragment fragment = new CourseContentFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Returns the course stored by createFragment; loadData handles a null result.
     */
    private CourseDetails getDate() {
        return (CourseDetails) getArguments().getSerializable(KEY_DATE);
    }

    private String getCurriculumId() {
        return getArguments().getString(KEY_CURRICULUM_ID);
    }

    @Override
    protected void onBindViewData(RcvAdapter<CourseDetails.ViewAction, RcvHolder<RcvItemCourseContentBinding>> _adapter, List<CourseDetails.ViewAction> _dataSource, int position, RcvItemCourseContentBinding _viewBind, CourseDetails.ViewAction _item) {
        // The label is made visible on every bind, and its text is the name of the status looked
        // up from approveStatus.
        _viewBind.tvVideoStatus.setVisibility(View.VISIBLE);
        _viewBind.tvVideoStatus.setText(CourseStatus.getCourseStatus(_item.chapter.approveStatus).name);
        // Each of the four statuses gets its own text colour and background shape. A status
        // matching none of them keeps the view's current colour and background.
        if (CourseStatus.getCourseStatus(_item.chapter.approveStatus) == CourseStatus.IN_EDIT) {
            _viewBind.tvVideoStatus.setTextColor(Color.parseColor("#000000"));
            _viewBind.tvVideoStatus.setBackgroundResource(R.drawable.shape_video_status_in_edit);
        } else if (CourseStatus.getCourseStatus(_item.chapter.approveStatus) == CourseStatus.TO_AUDIT) {
            _viewBind.tvVideoStatus.setTextColor(Color.parseColor("#0086B3"));
            _viewBind.tvVideoStatus.setBackgroundResource(R.drawable.shape_video_status_to_audit);
        } else if (CourseStatus.getCourseStatus(_item.chapter.approveStatus) == CourseStatus.HAS_THROUGH) {
            _viewBind.tvVideoStatus.setTextColor(Color.parseColor("#F24C01"));
            _viewBind.tvVideoStatus.setBackgroundResource(R.drawable.shape_video_status_has_through);
        } else if (CourseStatus.getCourseStatus(_item.chapter.approveStatus) == CourseStatus.NOT_THROUGH) {
            _viewBind.tvVideoStatus.setTextColor(Color.parseColor("#B40000"));
            _viewBind.tvVideoStatus.setBackgroundResource(R.drawable.shape_video_status_not_through);
        }
        _viewBind.tvTitle.setText(ValueUtil.toString(_item.chapter.curriculumTitle));
        _viewBind.tvContent.setText(ValueUtil.toString(_item.actionContent));
        // The stored length counts seconds, for example '90', which parserTime turns into 90000 ms
        // before formatting.
        _viewBind.tvDuration.setText(parserTime(_item.videoLength));
    }

    @Override
    protected void onItemViewClick(RcvAdapter<CourseDetails.ViewAction, RcvHolder<RcvItemCourseContentBinding>> _adapter, List<CourseDetails.ViewAction> _dataSource, int position, RcvItemCourseContentBinding _viewBind, CourseDetails.ViewAction _item) {
        if (CourseStatus.getCourseStatus(_item.chapter.approveStatus) == CourseStatus.IN_EDIT) {
            // In-edit chapters open the details screen with false as the fourth argument, and
            // approved ones below pass true. Both pass the row position and the whole chapter.
            startActivity(ChapterDetailsActivity.newIntent(getActivity(), position, _item.chapter, false, ""));
        } else if (CourseStatus.getCourseStatus(_item.chapter.approveStatus) == CourseStatus.TO_AUDIT) {
            // Pending chapters open the audit screen with the chapter's own approveStatus.
            startActivity(ChapterAuditStatusActivity.newIntent(getActivity(), _item.chapter.curriculumId, _item.chapter.id, _item.chapter.curriculumTitle, _item.chapter.approveStatus, _item.chapter.remarks));
        } else if (CourseStatus.getCourseStatus(_item.chapter.approveStatus) == CourseStatus.HAS_THROUGH) {
            startActivity(ChapterDetailsActivity.newIntent(getActivity(), position, _item.chapter, true, ""));
        } else if (CourseStatus.getCourseStatus(_item.chapter.approveStatus) == CourseStatus.NOT_THROUGH) {
            // Rejected chapters pass CourseStatus.NOT_THROUGH.code rather than the chapter field.
            // A status outside these four does nothing on click.
            startActivity(ChapterAuditStatusActivity.newIntent(getActivity(), _item.chapter.curriculumId, _item.chapter.id, _item.chapter.curriculumTitle, CourseStatus.NOT_THROUGH.code, _item.chapter.remarks));
        }
    }

    @Override
    protected void loadData() {
        FragmentCourseContentBinding headBinding = FragmentCourseContentBinding.inflate(getLayoutInflater(), getFrameLayout(), false);
        getLinearLayout().addView(headBinding.getRoot(), 0);
        List<CourseDetails.ViewAction> viewData = new LinkedList<>();
        CourseDetails model = getDate();
        // A missing course becomes an empty one and a missing chapter list an empty list. The loop
        // then runs zero times and the header shows 0.
        if (model == null) {
            model = new CourseDetails();
        }
        if (model.sportCoachCurriculumChapterList == null)
            model.sportCoachCurriculumChapterList = new ArrayList<>();
        int size = model.sportCoachCurriculumChapterList.size();
        for (int i = 0; i < size; i++) {
            CourseDetails.Chapter course = model.sportCoachCurriculumChapterList.get(i);
            // The course-level studyCount is copied onto every chapter, so the chapter later
            // passed to ChapterDetailsActivity carries it.
            course.studyCount = model.studyCount;
            List<CourseDetails.CurriculumVideo> courseVideos = course.sportCoachCurriculumVideoList;
            List<CourseDetails.CurriculumAction> courseActions = course.sportCoachCurriculumActionList;
            if (courseVideos == null)
                courseVideos = new ArrayList<>();
            if (courseActions == null)
                courseActions = new ArrayList<>();
            CourseDetails.ViewAction cell = new CourseDetails.ViewAction();
            cell.chapter = course;
            // actionContent starts as an empty string, so the concatenation below never begins
            // with 'null'.
            cell.actionContent = "";
            // Only the first video's length is used; a chapter with no videos leaves videoLength
            // unset.
            if (!courseVideos.isEmpty()) {
                CourseDetails.CurriculumVideo courseVideo = courseVideos.get(0);
                // The length is normalised by converting it to a long and back to a string.
                cell.videoLength = ValueUtil.toString(ValueUtil.toLong(courseVideo.videoLength));
            }
            int size2 = courseActions.size();
            for (int j = 0; j < size2; j++) {
                CourseDetails.CurriculumAction action = courseActions.get(j);
                cell.actionContent += ValueUtil.toString(action.actionName);
                // The separator goes only between names: A, B and C give 'A、B、C' with no trailing
                // mark, and a single name gets none.
                if (j < size2 - 1) {
                    cell.actionContent += "、";
                }
            }
            viewData.add(cell);
        }
        getAdapter().updateItems(viewData);
        // The header shows the adapter's item count, which is one row per chapter.
        headBinding.tvCount.setText(String.format("%s", getAdapter().getItemCount()));
    }

    /**
     * Converts a string holding seconds into milliseconds for DateUtils.formatTime.
     */
    private String parserTime(String _time) {
        return DateUtils.formatTime(ValueUtil.toLong(_time) * 1000L);
    }
}
