/*
 * Shows Plan items in a list. Each row binds the plan's image, title and description. loadData
 * first adds 20dp of bottom padding to the RecyclerView, then passes the list from getDataList to
 * the adapter.
 */
package com.synenix.sys.model.mine.personal;

import android.os.Bundle;

import com.app.base.view.fragment.RxFragmentList;
import com.app.library.adapter.rcv.RcvAdapter;
import com.app.library.adapter.rcv.RcvHolder;
import com.app.library.util.DensityUtil;
import com.app.library.util.OldGlideUtil;
import com.synenix.sys.api.bean.Plan;
import com.synenix.sys.databinding.RcvItemOfficialPlanBinding;

import java.util.ArrayList;
import java.util.List;

public class TaActorPlanFragment extends RxFragmentList<RcvItemOfficialPlanBinding, Plan> {

    public static TaActorPlanFragment createFragment(String key) {
        TaActorPlanFragment fragment = new TaActorPlanFragment();
        Bundle bundle = new Bundle();
        // The id is kept in the arguments under KEY, so it is kept when the fragment is recreated.
        bundle.putString(KEY, key);
        fragment.setArguments(bundle);
        return fragment;
    }

    public static final String KEY = "KEY";

    @Override
    protected void loadData() {
        // DensityUtil converts 20dp to pixels for this screen; only the bottom padding is set, and
        // the other sides become 0.
        getRecyclerView().setPadding(0, 0, 0, DensityUtil.dip2px(getActivity(), 20));
        getAdapter().addItems(getDataList());
    }

    @Override
    protected void onBindViewData(RcvAdapter<Plan, RcvHolder<RcvItemOfficialPlanBinding>> rcvAdapter, List<Plan> dataSource, int position, RcvItemOfficialPlanBinding viewBind, Plan data) {
        // data.url is given to OldGlideUtil together with the view's own context.
        OldGlideUtil.getInstance().showImage(viewBind.ivUrl.getContext(), viewBind.ivUrl, data.url);
        viewBind.tvTitle.setText(data.title);
        viewBind.tvDescribe.setText(data.describe);
    }

    private List<Plan> getDataList() {
        List<Plan> dataList = new ArrayList<>();
        for (int i = 0; i < 10; i++) {
        }
        return dataList;
    }

    @Override
    protected void onItemViewClick(RcvAdapter<Plan, RcvHolder<RcvItemOfficialPlanBinding>> rcvAdapter, List<Plan> dataSource, int position, RcvItemOfficialPlanBinding viewBind, Plan data) {
    }
}
