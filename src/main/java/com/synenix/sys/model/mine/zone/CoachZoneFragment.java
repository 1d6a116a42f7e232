/*
 * Shows a paged, pull-to-refresh list of the coach's courses, each row drawn from a CoachZone with
 * cover, name, lesson count, price and an approval-status badge. Pull-down refresh sets pageNo to
 * 1 and load-more advances it, and both call coachZoneCourseList. Its success callback clears the
 * adapter only for page 1, appends the page, and stops load-more when a page comes back shorter
 * than the page size. The field pageNo is shared by these callers, the refresh event and the
 * failure callback, which steps it back. Tapping a row opens a screen chosen by approval status,
 * and the add-course layout laid over the frame opens the course editor with a null id.
 */
package com.synenix.sys.model.mine.zone;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.Lifecycle;

import com.app.base.view.fragment.RxFragmentRefreshList;
import com.app.library.adapter.rcv.RcvAdapter;
import com.app.library.adapter.rcv.RcvHolder;
import com.app.library.bus.RxNotify;
import com.app.library.http.Result;
import com.app.library.http.RxArray;
import com.app.library.http.callback.Listener;
import com.app.library.util.DensityUtil;
import com.app.library.util.GlideUtils;
import com.app.library.util.NumberUtil;
import com.app.library.util.WindowUtil;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.synenix.sys.R;
import com.synenix.sys.api.APIStore;
import com.synenix.sys.api.bean.CoachZone;
import com.synenix.sys.api.enums.CourseStatus;
import com.synenix.sys.api.event.EVENT_COACH_NOTIFY;
import com.synenix.sys.comm.utils.ValueUtil;
import com.synenix.sys.databinding.ItemCourseBinding;
import com.synenix.sys.databinding.RcvItemCoachZoneBinding;
import com.synenix.sys.model.mine.course.CourseDetailsActivity;

import io.reactivex.rxjava3.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public class CoachZoneFragment extends RxFragmentRefreshList<RcvItemCoachZoneBinding, CoachZone> {
    private int windowWidth;//设备宽

    /**
     * Takes no arguments, because all rows come from the paged request.
     */
    public static CoachZoneFragment createFragment() {
        return new CoachZoneFragment();
    }



    @Override
    protected void onViewBinding(RcvItemCoachZoneBinding itemBind, Bundle savedInstanceState) {
        super.onViewBinding(itemBind, savedInstanceState);
        windowWidth = WindowUtil.getWidth(getActivity());
    }

    //下拉刷新
    private int pageNo;
    /**
     * Resetting the shared counter to 1 makes the success callback clear the old rows before it
     * adds the first page.
     */
    @Override
    protected void onRefreshData(RefreshLayout refreshLayout, RcvAdapter<CoachZone, RcvHolder<RcvItemCoachZoneBinding>> adapter) {
        pageNo = 1;
        coachZoneCourseList(pageNo);
    }

    //上拉加载
    @Override
    protected void onLoadMoreData(RefreshLayout refreshLayout, RcvAdapter<CoachZone, RcvHolder<RcvItemCoachZoneBinding>> adapter) {
        // The counter is incremented before the request and stepped back if that page fails.
        coachZoneCourseList(++pageNo);
    }

    /**
     * Binds one row; every branch sets its view explicitly, so a recycled holder shows this row's
     * data and not the previous one's.
     */
    @Override
    protected void onBindViewData(RcvAdapter<CoachZone, RcvHolder<RcvItemCoachZoneBinding>> adapter,
                                  List<CoachZone> dataSource, int position, RcvItemCoachZoneBinding viewBind, CoachZone data) {
        // Both image branches resize to the ImageView's max width and height and center-crop. An
        // empty curriculumCoverImage loads the error placeholder resource directly; otherwise the
        // built path loads with that same resource as its fallback.
        int maxWidth = viewBind.ivVideoCover.getMaxWidth();
        int maxHeight = viewBind.ivVideoCover.getMaxHeight();
        if (TextUtils.isEmpty(data.curriculumCoverImage)) {
            GlideUtils.with(viewBind.ivVideoCover).displayImage(viewBind.ivVideoCover, R.mipmap.comm_err_simple_img,
                    GlideUtils.getLoadResOptions(R.mipmap.comm_err_simple_img).override(maxWidth, maxHeight).centerCrop());
        } else {
            GlideUtils.with(viewBind.ivVideoCover).displayImage(viewBind.ivVideoCover, APIStore.buildImgPath(data.curriculumCoverImage),
                    GlideUtils.getLoadResOptions(R.mipmap.comm_err_simple_img).override(maxWidth, maxHeight).centerCrop());
        }

        viewBind.tvVideoName.setText(ValueUtil.toString(data.curriculumName));
        viewBind.tvVideoDuration.setText(String.format("共%s节", data.curriculumCount));
        // An isCharge of exactly 0 shows the formatted curriculumPrice; any other value shows the
        // free label.
        if (data.isCharge == 0) {
            viewBind.tvVideoPrice.setText(NumberUtil.formatAmount(data.curriculumPrice));
        } else {
            viewBind.tvVideoPrice.setText("免费");
        }

        // The pending-lesson note shows only for approved courses with notPass above zero, e.g.
        // notPass 3 gives "(3节待处理)". Every other row sets empty text.
        if (CourseStatus.getCourseStatus(data.approveStatus) == CourseStatus.HAS_THROUGH &&  data.notPass > 0) {
            String notPassText = String.format("(%s节待处理)", data.notPass);
            viewBind.tvNotPassNum.setText(notPassText);
        } else {
            viewBind.tvNotPassNum.setText("");
        }
        // The badge text is the status's name; each of the four matched statuses then sets its own
        // text color and background drawable, and any other status leaves both as they were.
        viewBind.tvVideoStatus.setText(CourseStatus.getCourseStatus(data.approveStatus).name);
        if (CourseStatus.getCourseStatus(data.approveStatus) == CourseStatus.IN_EDIT) {
            viewBind.tvVideoStatus.setTextColor(Color.parseColor("#000000"));
            viewBind.tvVideoStatus.setBackgroundResource(R.drawable.shape_video_status_in_edit);
        } else if (CourseStatus.getCourseStatus(data.approveStatus) == CourseStatus.TO_AUDIT) {
            viewBind.tvVideoStatus.setTextColor(Color.parseColor("#0086B3"));
            viewBind.tvVideoStatus.setBackgroundResource(R.drawable.shape_video_status_to_audit);
        } else if (CourseStatus.getCourseStatus(data.approveStatus) == CourseStatus.HAS_THROUGH) {
            viewBind.tvVideoStatus.setTextColor(Color.parseColor("#F24C01"));
            viewBind.tvVideoStatus.setBackgroundResource(R.drawable.shape_video_status_has_through);
        } else if (CourseStatus.getCourseStatus(data.approveStatus) == CourseStatus.NOT_THROUGH) {
            viewBind.tvVideoStatus.setTextColor(Color.parseColor("#B40000"));
            viewBind.tvVideoStatus.setBackgroundResource(R.drawable.shape_video_status_not_through);
        }
    }

    /**
     * Routes by approval status. In-edit opens the editor with the course id, and awaiting audit
     * and rejected both open the audit-status screen with their own status code and the remarks.
     * Approved opens course details, and any other status does nothing.
     */
    @Override
    protected void onItemViewClick(RcvAdapter<CoachZone, RcvHolder<RcvItemCoachZoneBinding>> adapter, List<CoachZone> dataSource, int position, RcvItemCoachZoneBinding viewBind, CoachZone data) {
        if (CourseStatus.getCourseStatus(data.approveStatus) == CourseStatus.IN_EDIT) {
            startActivity(PushCourseActivity.newIntent(getActivity(), data.id));
        } else if (CourseStatus.getCourseStatus(data.approveStatus) == CourseStatus.TO_AUDIT) {
            startActivity(CourseAuditStatusActivity.newIntent(getActivity(), data.id, data.curriculumName, CourseStatus.TO_AUDIT.code, data.remarks));
        } else if (CourseStatus.getCourseStatus(data.approveStatus) == CourseStatus.HAS_THROUGH) {
            startActivity(CourseDetailsActivity.newIntent(getActivity(), data.id));
        } else if (CourseStatus.getCourseStatus(data.approveStatus) == CourseStatus.NOT_THROUGH) {
            startActivity(CourseAuditStatusActivity.newIntent(getActivity(), data.id, data.curriculumName, CourseStatus.NOT_THROUGH.code, data.remarks));
        }
    }


    /**
     * Subscribes to refresh events and adds the inflated add-course layout to the frame with its
     * root registered for clicks. It then pads the list bottom by 80dp, sets the empty-state image
     * and text, and calls autoRefresh, which leads into onRefreshData.
     */
    @Override
    protected void loadData() {
        initEvent();

        ItemCourseBinding binding = ItemCourseBinding.inflate(getLayoutInflater(), getFrameLayout(), false);
        addClick(binding.getRoot());
        getFrameLayout().addView(binding.getRoot());
        getRecyclerView().setPadding(0,0,0, DensityUtil.dip2px(getContext(), 80));

        getIvEmptyData().setImageResource(R.mipmap.mime_withdrawal_record);
        getTvEmptyData().setText("目前暂无课程记录数据");

        getRefreshLayout().autoRefresh();
    }

    /**
     * Acts only for the btnAddCourse id and passes a null course id, unlike the in-edit row, which
     * passes its own id.
     */
    @Override
    public void onClick(View v) {
        // 添加课程
        if (v.getId() == R.id.btnAddCourse) {
            startActivity(PushCourseActivity.newIntent(getActivity(), null));
        }
    }

    /*******************************  业务  ***************************************************/

    private void initEvent() {
        // The subscription ends on the activity's ON_DESTROY. A REFRESH_LIST event sets the field
        // to 1 and requests page 1, which replaces the list the same way a pull-down refresh does.
        RxNotify.subscribe(EVENT_COACH_NOTIFY.REFRESH_LIST.getClass(), getActivity(), Lifecycle.Event.ON_DESTROY)
                .subscribe(new Consumer<EVENT_COACH_NOTIFY>() {
                    @Override
                    public void accept(EVENT_COACH_NOTIFY event) {
                        if (event == EVENT_COACH_NOTIFY.REFRESH_LIST) {
                            coachZoneCourseList(pageNo = 1);
                        }
                    }
                });
    }

    /**
     * The parameter shadows the field: callbacks see the page number captured for this request,
     * and they reach the field only as CoachZoneFragment.this.pageNo.
     */
    private void coachZoneCourseList(int pageNo) {
        int pageSize = APIStore.PAGE_SIZE_20;
        APIStore.coachZoneCourseList(pageNo, pageSize, new Listener<Result<RxArray<CoachZone>>>() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(Result<RxArray<CoachZone>> response) {
                // A null response or null data leaves the list unchanged; a null res list is
                // treated as an empty page.
                if (response == null) return ;
                if (response.data == null) return ;
                List<CoachZone> dataSource = response.data.res;
                if (dataSource == null) dataSource = new ArrayList<>();

                // Only page 1 clears existing rows, so load-more appends while refresh and refresh
                // events replace.
                if (pageNo == 1) {
                    getAdapter().removeItems();
                }
                getAdapter().addItems(dataSource);

                // 判断是否已经到底
                if (dataSource.size() < pageSize) {
                    getRefreshLayout().finishLoadMoreWithNoMoreData();
                }

            }

            @Override
            public void onFailure(Exception e) {
                // Steps the field back only for a failed load-more page that is still the latest.
                // If page 3 fails while the field is 3, it becomes 2 and the next load-more asks
                // for 3 again. A page-1 failure, or a reply after a refresh reset the field,
                // leaves it alone.
                if (pageNo > 1 && CoachZoneFragment.this.pageNo == pageNo) {
                    CoachZoneFragment.this.pageNo--;
                }
                showToast(e.getMessage());
            }

            @Override
            public void onFinish() {
                // Ends both indicators, since either a refresh or a load-more may have started
                // this request.
                getRefreshLayout().finishRefresh();
                getRefreshLayout().finishLoadMore();

                //更新emptyView的状态
                int emptyVisible = getAdapter().getItemCount() == 0 ? View.VISIBLE : View.GONE;
                // The empty view shows exactly when the adapter holds no rows after the request,
                // whether it succeeded or failed.
                getLayEmptyData().setVisibility(emptyVisible);
            }
        }, getLifecycle());
    }
}
