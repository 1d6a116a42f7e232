/*
 * Shows a paginated, pull-to-refresh list of fitness courses, with a publish button laid over the
 * list frame. loadData adds that button, sets up the empty-state image and text, then starts the
 * first refresh. Refresh and load-more both go through getCollegeCourseList, which keeps the
 * pageNo field in step with the pages that actually loaded. Each row shows the cover, name,
 * duration, learner count and price. Tapping a row opens the course details, except for a regular
 * member tapping someone else's course whose isCharge is non-zero, who is offered membership in a
 * bottom dialog instead.
 */
package com.synenix.sys.model.college.course;

import android.content.Intent;
import android.view.View;

import com.app.base.view.dialog.AbstractBottomDialog;
import com.app.base.view.fragment.RxFragmentRefreshList;
import com.app.library.adapter.rcv.RcvAdapter;
import com.app.library.adapter.rcv.RcvHolder;
import com.app.library.http.Result;
import com.app.library.http.RxArray;
import com.app.library.http.callback.Listener;
import com.app.library.util.DateUtils;
import com.app.library.util.DensityUtil;
import com.app.library.util.GlideUtils;
import com.app.library.util.NumberUtil;
import com.app.library.widget.rx.RxIAction;
import com.app.library.widget.rx.RxView;
import com.bumptech.glide.request.RequestOptions;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.synenix.sys.R;
import com.synenix.sys.api.APIStore;
import com.synenix.sys.api.bean.FitnessCourse;
import com.synenix.sys.api.enums.MemberType;
import com.synenix.sys.api.manager.AuthManager;
import com.synenix.sys.api.manager.MemberManager;
import com.synenix.sys.comm.utils.ValueUtil;
import com.synenix.sys.databinding.DialogOpenCourseBinding;
import com.synenix.sys.databinding.ItemPublishCourseBinding;
import com.synenix.sys.databinding.RcvItemPushCourseBinding;
import com.synenix.sys.model.mine.course.PublicCourseDetailsActivity;
import com.synenix.sys.model.mine.member.MemberDetailsActivity;
import com.synenix.sys.model.mine.zone.PushCourseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * <pre>
 *     desc   : 列表
 * </pre>
 */
public class FitnessCourseFragment extends RxFragmentRefreshList<RcvItemPushCourseBinding, FitnessCourse> {

    /**
     * Last page requested: set to 1 on refresh, raised before each load-more request, and lowered
     * again by onFailure when that load-more fails.
     */
    private int pageNo;

    public static FitnessCourseFragment createFragment() {
        return new FitnessCourseFragment();
    }

    @Override
    protected void loadData() {

        // The view is inflated without attaching so it can be added to the frame explicitly;
        // addClick routes its taps to onClick, which reacts only to the btnPublish id.
        ItemPublishCourseBinding publishViewBind = ItemPublishCourseBinding.inflate(getLayoutInflater(), getFrameLayout(), false);
        addClick(publishViewBind.getRoot());
        getFrameLayout().addView(publishViewBind.getRoot());

        getRecyclerView().setPadding(DensityUtil.dip2px(getContext(), 8), 0, DensityUtil.dip2px(getContext(), 8), 0);
        // 添加空页面视图
        RequestOptions options = GlideUtils.defaultOptions().override(getIvEmptyData().getMaxWidth());
        GlideUtils.with(getIvEmptyData()).displayImage(getIvEmptyData(), R.mipmap.comm_no_data, options);
        getTvEmptyData().setText("暂无健身课动态 ");

        // Triggers onRefreshData, so the first page loads through the same path as a manual
        // pull-to-refresh.
        getRefreshLayout().autoRefresh();
    }

    @Override
    protected void onRefreshData(RefreshLayout refreshLayout, RcvAdapter<FitnessCourse, RcvHolder<RcvItemPushCourseBinding>> adapter) {
        pageNo = 1;
        getCollegeCourseList(1);
    }

    @Override
    protected void onLoadMoreData(RefreshLayout refreshLayout, RcvAdapter<FitnessCourse, RcvHolder<RcvItemPushCourseBinding>> adapter) {
        // The pre-increment makes the field name the page in flight, which is what onFailure
        // compares against when deciding to roll back.
        int pn = ++pageNo;
        getCollegeCourseList(pn);
    }

    @Override
    protected void onBindViewData(RcvAdapter<FitnessCourse, RcvHolder<RcvItemPushCourseBinding>> adapter, List<FitnessCourse> dataSource, int position, RcvItemPushCourseBinding viewBind, FitnessCourse data) {
        // The view's max dimensions are used instead of its measured size, so the decode size is
        // known even before layout has run.
        int imageWidth = viewBind.ivVideoCover.getMaxWidth();
        int imageHeight = viewBind.ivVideoCover.getMaxHeight();
        int imageRadius = DensityUtil.dip2px(getActivity(), 7);

        Object path = APIStore.buildImgPath(APIStore.buildImgPath(data.curriculumCoverImage));
        RequestOptions imageoptions = GlideUtils.getLoadResOptions(R.mipmap.comm_err_simple_img)
                .override(imageWidth, imageHeight)
                .centerCrop();
        GlideUtils.with(viewBind.ivVideoCover).displayImage(viewBind.ivVideoCover, path, imageoptions);

        // 课程名称
        viewBind.tvVideoName.setText(data.curriculumName);
        // 课程时长
        String time = DateUtils.parserTime(ValueUtil.toLong(data.videoLength) * 1000L);
        viewBind.tvVideoDuration.setText(String.format("总时长:%s", time));
        // 学习人数
        viewBind.tvVideoHeatNum.setText(String.format("%s人学习", ValueUtil.toString(ValueUtil.toInteger(data.studyCount))));
        // 价格金额 0收费 1免费
        if (data.isCharge == 0) {
            viewBind.tvVideoPrice.setText(NumberUtil.formatAmount(Double.valueOf(data.curriculumPrice)));
        } else {
            viewBind.tvVideoPrice.setText("免费");
        }
    }

    @Override
    protected void onItemViewClick(RcvAdapter<FitnessCourse, RcvHolder<RcvItemPushCourseBinding>> adapter, List<FitnessCourse> dataSource, int position, RcvItemPushCourseBinding viewBind, FitnessCourse data) {
        // The checks run in order: own course, then isCharge 0, then member grade; the first match
        // wins. The signed-in user's id must be non-null here because equals is called on it.
        if (AuthManager.query().userId.equals(data.userId)) {
            Intent intent = PublicCourseDetailsActivity.newIntent(getActivity(), data.id, data.curriculumName);
            startActivity(intent);
            return;
        }
        if (data.isCharge == 0) { // 0收费 1免费
            Intent intent = PublicCourseDetailsActivity.newIntent(getActivity(), data.id, data.curriculumName);
            startActivity(intent);
            return;
        }
        // The dialog is reached only when isCharge is non-zero and the grade is REGULAR; every
        // other grade opens the details screen.
        if (AuthManager.getMemberGrade() == MemberType.REGULAR) {
            // 弹窗提示是否本课收费 - 开通全民会员
            showOpenCourseDialog();
        } else {
            Intent intent = PublicCourseDetailsActivity.newIntent(getActivity(), data.id, data.curriculumName);
            startActivity(intent);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btnPublish) {
            // PushCourseActivity is opened only after verification reports pass as true; a false
            // result does nothing.
            MemberManager.verify(getActivity(), getChildFragmentManager(), getLifecycle(), new MemberManager.ICallback() {
                @Override
                public void onResult(boolean pass) {
                    if (!pass) {
                        return;
                    }
                    Intent intent = PushCourseActivity.newIntent(getActivity(), null);
                    startActivity(intent);
                }
            });
        }
    }

    /**
     * The buy button opens member details without dismissing the dialog; only the close icon
     * dismisses it.
     */
    private void showOpenCourseDialog() {
        new AbstractBottomDialog<DialogOpenCourseBinding>(getActivity(), false) {
            @Override
            protected void onViewBinding(DialogOpenCourseBinding viewBind) {
                RxView.addClick(viewBind.vNowBuy, new RxIAction() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = MemberDetailsActivity.newIntent(FitnessCourseFragment.this.getActivity());
                        FitnessCourseFragment.this.startActivity(intent);
                    }
                });
                RxView.addClick(viewBind.ivClose, new RxIAction() {
                    @Override
                    public void onClick(View v) {
                        dismissBottomDialog();
                    }
                });
            }
        }.showBottomDialog();
    }

    /**
     * 获取列表
     *
     * @param pageNo 页码
     */
    private void getCollegeCourseList(int pageNo) {
        int pageSize = APIStore.PAGE_SIZE_20;

        // The third argument is passed as null; the result handling below is shared by refresh and
        // load-more.
        APIStore.getCollegeCourseList(pageNo, pageSize, null, new Listener<Result<RxArray<FitnessCourse>>>() {
            @Override
            public void onSuccess(Result<RxArray<FitnessCourse>> response) {
                if (response == null) {
                    return;
                }

                List<FitnessCourse> res = new ArrayList<FitnessCourse>();
                if (response.data != null && response.data.res != null) {
                    res = response.data.res;
                }
                // On a page-1 response the old items are cleared only here, on success, so a
                // failed refresh leaves the previous list in place.
                if (pageNo == 1) {
                    getAdapter().removeItems();
                }
                getAdapter().addItems(res);

                // A short page ends paging: with a page size of 20, a response of 13 items
                // disables further load-more.
                if (res.size() < pageSize) {
                    getRefreshLayout().finishLoadMoreWithNoMoreData();
                }
            }

            @Override
            public void onFailure(Exception e) {
                // The rollback applies only when the field still equals the failed page; if a
                // refresh has since reset it to 1, that reset is kept. For example, a failed
                // request for page 3 sets the field back to 2, so the next load-more asks for page
                // 3 again.
                if (pageNo > 1 && FitnessCourseFragment.this.pageNo == pageNo) {
                    FitnessCourseFragment.this.pageNo = pageNo - 1;
                }
                showToast(e.getMessage());
            }

            @Override
            public void onStart() {

            }

            @Override
            public void onFinish() {
                // Both indicators are stopped because this handler serves refresh and load-more
                // alike; the empty layout shows whenever the adapter holds zero items, including
                // after a failure on an empty list.
                getRefreshLayout().finishRefresh();
                getRefreshLayout().finishLoadMore();
                int visibility = getAdapter().getItemCount() == 0 ? View.VISIBLE : View.GONE;
                getLayEmptyData().setVisibility(visibility);
            }
        }, getLifecycle());
    }

}
