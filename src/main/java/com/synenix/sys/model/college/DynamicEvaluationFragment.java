/*
 * Shows a list of course evaluations whose rows come from `Evaluation.EventEvaluationList` events
 * posted on `RxNotify`, not from a request made here. `onViewBinding` subscribes to those events,
 * and each event replaces every adapter row and toggles the empty-state layout. `onBindViewData`
 * fills each row with avatar, nickname, content and a reformatted date. `loadData` only prepares
 * the empty-state image and text.
 */
package com.synenix.sys.model.college;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.Lifecycle;

import com.app.base.view.fragment.RxFragmentList;
import com.app.library.adapter.rcv.RcvAdapter;
import com.app.library.adapter.rcv.RcvHolder;
import com.app.library.bus.RxNotify;
import com.app.library.util.DateUtils;
import com.app.library.util.GlideUtils;
import com.synenix.sys.R;
import com.synenix.sys.api.APIStore;
import com.synenix.sys.api.bean.Evaluation;
import com.synenix.sys.comm.utils.ValueUtil;
import com.synenix.sys.databinding.RcvItemCourseEvaluationBinding;

import io.reactivex.rxjava3.functions.Consumer;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;

public class DynamicEvaluationFragment extends RxFragmentList<RcvItemCourseEvaluationBinding, Evaluation> {

    public static DynamicEvaluationFragment createFragment() {
        return new DynamicEvaluationFragment();
    }

    @Override
    protected void onViewBinding(RcvItemCourseEvaluationBinding viewBinding, Bundle savedInstanceState) {
        super.onViewBinding(viewBinding, savedInstanceState);
        // The subscription is bound to this fragment's view lifecycle and ends when the view is
        // destroyed.
        RxNotify.subscribe(Evaluation.EventEvaluationList.class, getViewLifecycleOwner(), Lifecycle.Event.ON_DESTROY).subscribe(new Consumer<Evaluation.EventEvaluationList>() {
            @Override
            public void accept(Evaluation.EventEvaluationList event) {
                // A null event is ignored. A null `dataList` is swapped for an empty list, so
                // `updateItems` still runs, clears the old rows and lets the empty view appear.
                if (event == null) {
                    return;
                }
                if (event.dataList == null) {
                    event.dataList = new ArrayList<>();
                }
                getAdapter().updateItems(event.dataList);
                // The count is read after `updateItems`, so the empty layout is shown only when
                // the new list has zero rows.
                int visibility = getAdapter().getItemCount() == 0 ? View.VISIBLE : View.GONE;
                getLayEmptyData().setVisibility(visibility);
            }
        });
    }

    @Override
    protected void onBindViewData(RcvAdapter<Evaluation, RcvHolder<RcvItemCourseEvaluationBinding>> adapter, List<Evaluation> listData, int position, RcvItemCourseEvaluationBinding viewBind, Evaluation item) {
        {
            // An empty `memberImageUrl` shows the local default header directly; otherwise the
            // relative path is expanded by `APIStore.buildImgPath`. The same default header serves
            // as the load fallback, and the image is circle-cropped to a size taken from
            // `ivHeadUrl`'s max width.
            GlideUtils.with(viewBind.ivHeadUrl).displayImage(viewBind.ivHeadUrl,
                    TextUtils.isEmpty(item.memberImageUrl) ? R.mipmap.mine_user_header : APIStore.buildImgPath(item.memberImageUrl),
                    GlideUtils.getLoadResOptions(R.mipmap.mine_user_header).override(getViewBinding().ivHeadUrl.getMaxWidth()).circleCrop());
        }
        {
            viewBind.tvUserName.setText(ValueUtil.toString(item.nickName));
        }
        {
            viewBind.tvContent.setText(ValueUtil.toString(item.commentContext));
        }
        {
            try {
                // createTime is reformatted as "yyyy/MM/dd HH:mm". On ParseException the date view
                // is cleared.
                String createTime = DateUtils.dateToString(DateUtils.stringToDate(ValueUtil.toString(item.createTime)), "yyyy/MM/dd HH:mm");
                viewBind.tvDate.setText(createTime);
            } catch (ParseException e) {
                viewBind.tvDate.setText(null);
                e.printStackTrace();
            }
        }
    }

    @Override
    protected void onItemViewClick(RcvAdapter<Evaluation, RcvHolder<RcvItemCourseEvaluationBinding>> adapter, List<Evaluation> listData, int position, RcvItemCourseEvaluationBinding viewBinding, Evaluation item) {

    }

    @Override
    protected void loadData() {
        {
            // The empty-state picture is resized to the image view's max width and height before
            // display; the empty text is set next.
            GlideUtils.with(getIvEmptyData()).displayImage(getIvEmptyData(), R.mipmap.comm_no_data,
                    GlideUtils.defaultOptions().override(getIvEmptyData().getMaxWidth(), getIvEmptyData().getMaxHeight()));
        }
        {
            getTvEmptyData().setText("暂无评价记录");
        }
    }

}
