/*
 * Lists a course's approved chapters as rows, each with the chapter title, the joined action names
 * and the first video's length, and opens a chapter only once the course counts as paid.
 * createFragment stores the course and curriculum id in the arguments. loadData adds a header with
 * the row count above the list, builds one ViewAction per approved chapter, and settles the pay
 * flag. The pay flag is kept in the same arguments bundle: it is set to true at once for the
 * viewer's own course or when isCharge is nonzero, and otherwise comes from the isPayCourse reply.
 * A row click opens ChapterDetailsActivity when paid and posts a pay tip event when not.
 */
package com.synenix.sys.model.mine.course.fragment;

import android.os.Bundle;

import com.app.base.view.fragment.RxFragmentList;
import com.app.library.adapter.rcv.RcvAdapter;
import com.app.library.adapter.rcv.RcvHolder;
import com.app.library.bus.RxNotify;
import com.app.library.http.Result;
import com.app.library.http.callback.Listener;
import com.app.library.util.DateUtils;
import com.synenix.sys.api.APIStore;
import com.synenix.sys.api.bean.CourseDetails;
import com.synenix.sys.api.enums.CourseStatus;
import com.synenix.sys.api.event.EVENT_PAY;
import com.synenix.sys.api.manager.AuthManager;
import com.synenix.sys.comm.utils.ValueUtil;
import com.synenix.sys.databinding.FragmentCourseContentBinding;
import com.synenix.sys.databinding.RcvItemCourseContentBinding;
import com.synenix.sys.model.mine.course.ChapterDetailsActivity;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class PublicCourseContentFragment extends RxFragmentList<RcvItemCourseContentBinding, CourseDetails.ViewAction> {

    private final static String KEY_DATE = "KEY_DATE";
    private final static String KEY_CURRICULUM_ID = "KEY_CURRICULUM_ID";
    /**
     * createFragment does not write this key; until setPayStatus runs, getPayStatus returns false.
     */
    private final static String KEY_IS_PAY = "KEY_IS_PAY";

    public static PublicCourseContentFragment createFragment(CourseDetails date, String curriculumId) {
        Bundle bundle = new Bundle();
        bundle.putSerializable(KEY_DATE, date);
        bundle.putString(KEY_CURRICULUM_ID, curriculumId);

        PublicCourseContentFragment fragment = new PublicCourseContentFragment();
        fragment.setArguments(bundle);

        return fragment;
    }

    private CourseDetails getDate() {
        return (CourseDetails) getArguments().getSerializable(KEY_DATE);
    }

    private String getCurriculumId() {
        return getArguments().getString(KEY_CURRICULUM_ID);
    }

    /**
     * The flag is written into the arguments bundle rather than a field, so it stays with the
     * fragment's arguments.
     */
    private void setPayStatus(boolean is_pay) {
        getArguments().putBoolean(KEY_IS_PAY, is_pay);
    }

    private boolean getPayStatus() {
        return getArguments().getBoolean(KEY_IS_PAY);
    }

    @Override
    protected void onBindViewData(RcvAdapter<CourseDetails.ViewAction, RcvHolder<RcvItemCourseContentBinding>> adapter, List<CourseDetails.ViewAction> items, int position, RcvItemCourseContentBinding viewBind, CourseDetails.ViewAction date) {
        // loadData sets chapter on every ViewAction it creates, so date.chapter is non-null for
        // every row.
        viewBind.tvTitle.setText(ValueUtil.toString(date.chapter.curriculumTitle));
        viewBind.tvContent.setText(ValueUtil.toString(date.actionContent));
        viewBind.tvDuration.setText(parserTime(date.videoLength));
    }

    @Override
    protected void onItemViewClick(RcvAdapter<CourseDetails.ViewAction, RcvHolder<RcvItemCourseContentBinding>> adapter, List<CourseDetails.ViewAction> items, int position, RcvItemCourseContentBinding viewBind, CourseDetails.ViewAction date) {
        if (getPayStatus()) {
            // position is the row index in the filtered list. It can differ from the chapter's
            // index in sportCoachCurriculumChapterList when unapproved chapters were skipped.
            startActivity(ChapterDetailsActivity.newIntent(getActivity(), position, date.chapter, true, ""));
        } else {
            // The pay tip is also posted before isPayCourse replies, or after it fails, because
            // the flag is still false then.
            RxNotify.post(EVENT_PAY.PAY_TIP);
        }
    }

    @Override
    protected void loadData() {
        // The header is inflated against the frame layout to get layout params but is not attached
        // there. Inserting it at index 0 of the linear layout places it above the existing
        // children.
        FragmentCourseContentBinding viewBinding1 = FragmentCourseContentBinding.inflate(getLayoutInflater(), getFrameLayout(), false);
        getLinearLayout().addView(viewBinding1.getRoot(), 0);

        List<CourseDetails.ViewAction> viewActions = new LinkedList<>();
        CourseDetails date = getDate();
        // A missing course becomes an empty CourseDetails, so the list and count show zero rows
        // instead of failing.
        if (date == null) {
            date = new CourseDetails();
        }
        if (date.sportCoachCurriculumChapterList == null) {
            date.sportCoachCurriculumChapterList = new ArrayList<>();
        }
        for (int i = 0, size = date.sportCoachCurriculumChapterList.size(); i < size; i++) {
            CourseDetails.Chapter chapter = date.sportCoachCurriculumChapterList.get(i);
            // studyCount is copied onto every chapter in the deserialized course, including
            // chapters skipped below.
            chapter.studyCount = date.studyCount;
            List<CourseDetails.CurriculumVideo> sportCoachCurriculumVideoList = chapter.sportCoachCurriculumVideoList;
            if (sportCoachCurriculumVideoList == null) {
                sportCoachCurriculumVideoList = new ArrayList<>();
            }
            List<CourseDetails.CurriculumAction> sportCoachCurriculumActionList = chapter.sportCoachCurriculumActionList;
            if (sportCoachCurriculumActionList == null) {
                sportCoachCurriculumActionList = new ArrayList<>();
            }
            // Only chapters whose approveStatus maps to HAS_THROUGH become rows; missing video or
            // action lists were already replaced by empty ones.
            if (CourseStatus.getCourseStatus(chapter.approveStatus) != CourseStatus.HAS_THROUGH) {
                continue;
            }
            CourseDetails.ViewAction viewAction = new CourseDetails.ViewAction();
            viewAction.chapter = chapter;
            viewAction.actionContent = "";
            if (!sportCoachCurriculumVideoList.isEmpty()) {
                // Only the first video's length is used. Passing it through toLong and back
                // normalises it to a whole-number string, which parserTime reads as seconds.
                viewAction.videoLength = ValueUtil.toString(ValueUtil.toLong(sportCoachCurriculumVideoList.get(0).videoLength));
            }
            // Names are joined with "、" between them but not after the last one: actions A, B and
            // C give "A、B、C", and no actions leave an empty string.
            for (int j = 0, size1 = sportCoachCurriculumActionList.size(); j < size1; j++) {
                viewAction.actionContent = viewAction.actionContent + ValueUtil.toString(sportCoachCurriculumActionList.get(j).actionName);
                if (j < size1 - 1) {
                    viewAction.actionContent = viewAction.actionContent + "、";
                }
            }
            viewActions.add(viewAction);
        }
        getAdapter().updateItems(viewActions);
        // The count comes from the adapter after updateItems, so it counts approved chapters only.
        // For example, five chapters with three approved show 3.
        viewBinding1.tvCount.setText(String.format("共%s节", getAdapter().getItemCount()));

        // On the viewer's own course, or when isCharge is nonzero, the flag is set at once and no
        // request is made; only isCharge equal to 0 asks the server.
        if (AuthManager.query().userId.equals(date.userId)) {
            setPayStatus(true);
        } else {
            if (date.isCharge == 0) {
                isPayCourse();
            } else {
                setPayStatus(true);
            }
        }
    }

    private String parserTime(String time) {
        // The value is read as seconds and converted to milliseconds: "90" becomes 90000 ms for
        // DateUtils.formatTime, and an unparsable value goes through ValueUtil.toLong.
        return DateUtils.formatTime(ValueUtil.toLong(time) * 1000);
    }

    /**
     * A null Result or null data leaves the flag unchanged, so it stays false. A failure only
     * shows a toast.
     */
    private void isPayCourse() {
        APIStore.isPayCourse(getCurriculumId(), new Listener<Result<Boolean>>() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(Result<Boolean> result) {
                if (result == null || result.data == null) {
                    return;
                }
                setPayStatus(result.data);
            }

            @Override
            public void onFailure(Exception e) {
                showToast(e.getMessage());
            }

            @Override
            public void onFinish() {
            }
        }, getLifecycle());
    }
}
