/*
 * Shows the courses published by one user, whose id arrives through the fragment arguments.
 * loadData sets up the empty-state image and text, then fetches every course for that user in one
 * request and appends the results to the list adapter from RxFragmentList. onBindViewData fills
 * each row with cover, name, duration, learner count and price. onItemViewClick either opens the
 * course details or shows a bottom dialog that leads to the membership page.
 */
package com.synenix.sys.model.mine.personal;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.app.base.view.dialog.AbstractBottomDialog;
import com.app.base.view.fragment.RxFragmentList;
import com.app.library.adapter.rcv.RcvAdapter;
import com.app.library.adapter.rcv.RcvHolder;
import com.app.library.http.Result;
import com.app.library.http.RxArray;
import com.app.library.http.callback.Listener;
import com.app.library.util.DateUtils;
import com.app.library.util.GlideUtils;
import com.app.library.util.NumberUtil;
import com.app.library.util.OldGlideUtil;
import com.app.library.util.WindowUtil;
import com.app.library.widget.rx.RxIAction;
import com.app.library.widget.rx.RxView;
import com.synenix.sys.R;
import com.synenix.sys.api.APIStore;
import com.synenix.sys.api.bean.FitnessCourse;
import com.synenix.sys.api.enums.MemberType;
import com.synenix.sys.api.manager.AuthManager;
import com.synenix.sys.comm.utils.ValueUtil;
import com.synenix.sys.databinding.DialogOpenCourseBinding;
import com.synenix.sys.databinding.RcvItemPushCourseBinding;
import com.synenix.sys.model.mine.course.PublicCourseDetailsActivity;
import com.synenix.sys.model.mine.member.MemberDetailsActivity;

import java.util.ArrayList;
import java.util.List;

public class CourseFragment extends RxFragmentList<RcvItemPushCourseBinding, FitnessCourse> {

    public static final String KEY_USER_ID = "KEY_USER_ID";

    private int windowWidth; //设备宽度

    /**
     * Stores userId under KEY_USER_ID so getUserId can read it back, including after the system
     * recreates the fragment. Build the fragment through this method so that getArguments is set
     * when getUserId runs.
     */
    public static CourseFragment createFragment(String userId) {
        CourseFragment fragment = new CourseFragment();
        Bundle bundle = new Bundle();
        bundle.putString(KEY_USER_ID, userId);
        fragment.setArguments(bundle);
        return fragment;
    }

    private String getUserId() {
        return getArguments().getString(KEY_USER_ID);
    }

    @Override
    protected void loadData() {
        windowWidth = WindowUtil.getWidth(getActivity());

        // Sizes the empty-state image to the ImageView's max width before any data arrives, so it
        // is ready if the request returns nothing.
        OldGlideUtil.getInstance().showImageWidth(getActivity(), getIvEmptyData(), R.mipmap.comm_no_data, getIvEmptyData().getMaxWidth());
        getTvEmptyData().setText("暂无课动态 ");

        // 请求数据
        getCollegeCourseList();
    }

    @Override
    protected void onBindViewData(RcvAdapter<FitnessCourse, RcvHolder<RcvItemPushCourseBinding>> adapter, List<FitnessCourse> dataSource, int position, RcvItemPushCourseBinding viewBind, FitnessCourse data) {
        // The cover is loaded at the ImageView's max width and height and centre-cropped, so every
        // row gets a bitmap of the same size. A blank curriculumCoverImage shows the error image
        // directly. A non-blank one becomes a full URL through APIStore.buildImgPath, with the
        // error image as fallback.
        int pictureWidth = viewBind.ivVideoCover.getMaxWidth();
        int pictureHeight = viewBind.ivVideoCover.getMaxHeight();
        if (TextUtils.isEmpty(data.curriculumCoverImage)) {
            GlideUtils.with(viewBind.ivVideoCover)
                    .displayImage(viewBind.ivVideoCover, R.mipmap.comm_err_simple_img,
                            GlideUtils.getLoadResOptions(R.mipmap.comm_err_simple_img)
                                    .override(pictureWidth, pictureHeight)
                                    .centerCrop());
        } else {
            GlideUtils.with(viewBind.ivVideoCover)
                    .displayImage(viewBind.ivVideoCover, APIStore.buildImgPath(data.curriculumCoverImage),
                            GlideUtils.getLoadResOptions(R.mipmap.comm_err_simple_img)
                                    .override(pictureWidth, pictureHeight)
                                    .centerCrop());
        }
        viewBind.tvVideoName.setText(data.curriculumName);
        // videoLength is treated as seconds and scaled to milliseconds for DateUtils.parserTime;
        // for example, "90" becomes 90000 ms.
        String duration = DateUtils.parserTime(ValueUtil.toLong(data.videoLength) * 1000);
        viewBind.tvVideoDuration.setText(String.format("总时长:%s", duration));
        viewBind.tvVideoHeatNum.setText(String.format("%s人学习", ValueUtil.toString(ValueUtil.toInteger(data.studyCount))));

        // When isCharge equals 0 the formatted curriculumPrice is shown, and any other value shows
        // 免费. Double.valueOf throws on a null or non-numeric price.
        if (data.isCharge == 0) {
            viewBind.tvVideoPrice.setText(NumberUtil.formatAmount(Double.valueOf(data.curriculumPrice)));
        } else {
            viewBind.tvVideoPrice.setText("免费");
        }
    }

    @Override
    protected void onItemViewClick(RcvAdapter<FitnessCourse, RcvHolder<RcvItemPushCourseBinding>> adapter, List<FitnessCourse> dataSource, int position, RcvItemPushCourseBinding viewBind, FitnessCourse data) {
        // Three branches open PublicCourseDetailsActivity: the current user's own course, a course
        // with isCharge 0, or any course when the member grade is not REGULAR. Only a REGULAR
        // member opening someone else's course with non-zero isCharge gets the purchase dialog.
        if (AuthManager.query().userId.equals(data.userId)) { //自己发布的
            startActivity(PublicCourseDetailsActivity.newIntent(getActivity(), data.id, data.curriculumName));
        } else if (data.isCharge == 0) {
            startActivity(PublicCourseDetailsActivity.newIntent(getActivity(), data.id, data.curriculumName));
        } else {
            if (AuthManager.getMemberGrade() == MemberType.REGULAR) { // 普通会员弹窗提示开通
                showOpenCourseDialog();
            } else {
                startActivity(PublicCourseDetailsActivity.newIntent(getActivity(), data.id, data.curriculumName));
            }
        }
    }

    /**
     * 弹出前往开通课程购买
     */
    private void showOpenCourseDialog() {
        // The buy button opens MemberDetailsActivity without dismissing the dialog; only the close
        // icon dismisses it.
        AbstractBottomDialog<DialogOpenCourseBinding> dialog = new AbstractBottomDialog<DialogOpenCourseBinding>(getActivity(), false) {
            @Override
            protected void onViewBinding(DialogOpenCourseBinding binding) {
                // 立即购买
                RxView.addClick(binding.vNowBuy, new RxIAction() {
                    @Override
                    public void onClick(View view) {
                        startActivity(MemberDetailsActivity.newIntent(getActivity()));
                    }
                });

                // 关闭
                RxView.addClick(binding.ivClose, new RxIAction() {
                    @Override
                    public void onClick(View view) {
                        dismissBottomDialog();
                    }
                });
            }
        };
        dialog.showBottomDialog();
    }

    /**
     * 查询用户课程列表
     */
    private void getCollegeCourseList() {
        // Asks for page 1 with size Integer.MAX_VALUE, so the whole list arrives at once and no
        // further pages are requested.
        APIStore.getCollegeCourseList(1, Integer.MAX_VALUE, getUserId(), new Listener<Result<RxArray<FitnessCourse>>>() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(Result<RxArray<FitnessCourse>> result) {
                if (result == null) {
                    return;
                }
                if (result.data == null) {
                    return;
                }
                getAdapter().addItems(result.data.res);
            }

            @Override
            public void onFailure(Exception e) {
                showToast(e.getMessage());
            }

            @Override
            public void onFinish() {
                // The empty layout is shown only when the adapter still holds no items, which
                // covers a failed request, a null result and an empty list alike.
                int showEmpty = getAdapter().getItemCount() == 0 ? View.VISIBLE : View.GONE;
                getLayEmptyData().setVisibility(showEmpty);
            }
        }, getLifecycle());
    }

}
