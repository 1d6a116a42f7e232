/*
 * Shows a course's evaluations, which are fetched from the server rather than passed in. loadData
 * sets up the empty-state view and adds a header, keeping its count view in tvCount. It then
 * requests page 1 with Integer.MAX_VALUE as the page size, asking for every evaluation at once.
 * The listener fills the adapter on success, and onFinish writes the item count and shows the
 * empty-state layout only when there are no items. Each row shows an avatar, the user name, the
 * evaluation time and the text.
 */
package com.synenix.sys.model.mine.course.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.app.base.view.fragment.RxFragmentList;
import com.app.library.adapter.rcv.RcvAdapter;
import com.app.library.adapter.rcv.RcvHolder;
import com.app.library.http.Result;
import com.app.library.http.RxArray;
import com.app.library.http.callback.Listener;
import com.app.library.util.GlideUtils;
import com.synenix.sys.R;
import com.synenix.sys.api.APIStore;
import com.synenix.sys.api.bean.CourseDetails;
import com.synenix.sys.comm.utils.ValueUtil;
import com.synenix.sys.databinding.RcvItemCourseEvaluationBinding;
import com.synenix.sys.databinding.RcvItemCourseEvaluationHeadBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * 课程-课程评价
 */
public class CourseEvaluationFragment extends RxFragmentList<RcvItemCourseEvaluationBinding, CourseDetails.EvaluationItem> {

    private static final String KEY_CURRICULUM_ID = "KEY_CURRICULUM_ID";
    private static final String DATE_PATTERN = "yyyy/MM/dd HH:mm";
    /**
     * The header's count view. loadData assigns it before starting the request, because onFinish
     * writes to it.
     */
    private TextView tvCount;

    public static CourseEvaluationFragment createFragment(String curriculumId) {
        Bundle args = new Bundle();
        args.putString(KEY_CURRICULUM_ID, curriculumId);
        CourseEvaluationFragment fragment = new CourseEvaluationFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private String getCurriculumId() {
        return getArguments().getString(KEY_CURRICULUM_ID);
    }

    @Override
    protected void onBindViewData(RcvAdapter<CourseDetails.EvaluationItem, RcvHolder<RcvItemCourseEvaluationBinding>> _adapter, List<CourseDetails.EvaluationItem> _dataSource, int position, RcvItemCourseEvaluationBinding _viewBind, CourseDetails.EvaluationItem _item) {
        // The time is rewritten in the item itself, dashes to slashes, so 'yyyy-MM-dd HH:mm'
        // becomes 'yyyy/MM/dd HH:mm'. Binding the row again changes nothing, since no dashes
        // remain.
        if (!TextUtils.isEmpty(_item.evaluateTime)) {
            _item.evaluateTime = _item.evaluateTime.replace("-", "/");
        }
        // With no user image, the bundled default avatar resource is loaded; otherwise the built
        // server path is used. The same resource is the error fallback, and the avatar is sized to
        // the view's max width and cropped to a circle.
        GlideUtils.with(_viewBind.ivHeadUrl).displayImage(_viewBind.ivHeadUrl,
                TextUtils.isEmpty(_item.userImage) ? Integer.valueOf(R.mipmap.mine_user_header) : APIStore.buildImgPath(_item.userImage),
                GlideUtils.getLoadResOptions(R.mipmap.mine_user_header).override(_viewBind.ivHeadUrl.getMaxWidth()).circleCrop());
        _viewBind.tvUserName.setText(ValueUtil.toString(_item.userName));
        _viewBind.tvDate.setText(ValueUtil.toString(_item.evaluateTime));
        _viewBind.tvContent.setText(ValueUtil.toString(_item.evaluateContent));
    }

    @Override
    protected void onItemViewClick(RcvAdapter<CourseDetails.EvaluationItem, RcvHolder<RcvItemCourseEvaluationBinding>> _adapter, List<CourseDetails.EvaluationItem> _dataSource, int position, RcvItemCourseEvaluationBinding _viewBind, CourseDetails.EvaluationItem _item) {
    }

    @Override
    protected void loadData() {
        // The empty-state background, image and text are set before the request, so they are ready
        // when onFinish shows that layout.
        getInsideContainer().setBackgroundColor(Color.WHITE);
        GlideUtils.with(getIvEmptyData()).displayImage(getIvEmptyData(), R.mipmap.comm_no_data, GlideUtils.defaultOptions().override(getIvEmptyData().getMaxWidth(), getIvEmptyData().getMaxHeight()));
        getTvEmptyData().setText("暂无评价记录");
        RcvItemCourseEvaluationHeadBinding headBinding = RcvItemCourseEvaluationHeadBinding.inflate(getLayoutInflater(), getFrameLayout(), false);
        getLinearLayout().addView(headBinding.getRoot(), 0);
        tvCount = headBinding.tvCount;
        getCurriculumList(getCurriculumId());
    }

    private void getCurriculumList(final String _curriculumId) {
        // The fragment's lifecycle is passed along with the listener, so the request follows this
        // fragment's lifecycle.
        APIStore.getEvaluationList(_curriculumId, 1, Integer.MAX_VALUE, new Listener<Result<RxArray<CourseDetails.EvaluationItem>>>() {
            @Override
            public void onSuccess(Result<RxArray<CourseDetails.EvaluationItem>> _result) {
                // A null result or null data returns without touching the adapter.
                if (_result == null)
                    return;
                if (_result.data == null)
                    return;
                List<CourseDetails.EvaluationItem> courseList = _result.data.res;
                // A null list becomes empty, so updateItems clears any earlier rows.
                if (courseList == null)
                    courseList = new ArrayList<>();
                getAdapter().updateItems(courseList);
            }

            @Override
            public void onFailure(Exception _error) {
                // A failure only shows the exception message as a toast.
                showToast(_error.getMessage());
            }

            @Override
            public void onStart() {
            }

            @Override
            public void onFinish() {
                // The count and the empty state are both taken from the adapter when onFinish
                // runs. For example, 0 items show '0' and make the empty layout visible, while 5
                // items show '5' and hide it.
                tvCount.setText(String.format("%s", getAdapter().getItemCount()));
                int visibility = getAdapter().getItemCount() == 0 ? View.VISIBLE : View.GONE;
                getLayEmptyData().setVisibility(visibility);
            }
        }, getLifecycle());
    }
}
