/*
 * Shows a day with no training planned. onViewBinding sets a tip that depends on the rest-day flag
 * and sets up an article list. loadData then fetches the plan's articles for that day by the plan
 * id from the arguments. Tapping a row opens ArticleActivity with that article's image, titles and
 * body text.
 */
package com.synenix.sys.model.home.cycle;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.app.base.view.fragment.RxFragment;
import com.app.library.adapter.rcv.RcvAdapter;
import com.app.library.adapter.rcv.RcvHolder;
import com.app.library.adapter.rcv.RcvListener;
import com.app.library.adapter.rcv.RcvManager;
import com.app.library.http.Result;
import com.app.library.http.RxArray;
import com.app.library.http.callback.Listener;
import com.app.library.util.GlideUtils;
import com.bumptech.glide.request.RequestOptions;
import com.synenix.sys.R;
import com.synenix.sys.api.APIStore;
import com.synenix.sys.api.bean.PlanPage;
import com.synenix.sys.comm.utils.ValueUtil;
import com.synenix.sys.databinding.FragmentNoCycleActionBinding;
import com.synenix.sys.databinding.RcvItemArticleBinding;

import java.util.List;

public class NoCycleActionFragment extends RxFragment<FragmentNoCycleActionBinding> {

    public static final String KEY_PLAN_ID = "KEY_PLAN_ID";
    public static final String KEY_IS_REST = "KEY_IS_REST";

    /**
     * Both values live only in the arguments Bundle. The getters call getArguments(), which is
     * null on an instance not built here, so they would throw.
     */
    public static NoCycleActionFragment createFragment(String planId, boolean isRest) {
        final NoCycleActionFragment fragment = new NoCycleActionFragment();
        final Bundle bundle = new Bundle();
        bundle.putString(KEY_PLAN_ID, planId);
        bundle.putBoolean(KEY_IS_REST, isRest);
        fragment.setArguments(bundle);
        return fragment;
    }

    private String getKeyPlanId() {
        return getArguments().getString(KEY_PLAN_ID);
    }

    private boolean getKeyIsRest() {
        return getArguments().getBoolean(KEY_IS_REST);
    }

    @Override
    protected void onViewBinding(@NonNull FragmentNoCycleActionBinding viewBinding, Bundle savedInstanceState) {
        final String strTip;
        // A rest day shows the rest-day tip. Any other day shows the plain no-training tip.
        if (getKeyIsRest()) {
            strTip = "休息日~没有修炼安排哦！";
        } else {
            strTip = "没有修炼安排哦！";
        }
        viewBinding.tvTip.setText(strTip);

        initListView(getActivity(), viewBinding.rcv);
    }

    @Override
    protected void loadData() {
        inDayPlanArticleDetailsList();
    }

    /**
     * Created in initListView and filled only by a successful article query.
     */
    RcvAdapter<PlanPage.Article, RcvHolder<RcvItemArticleBinding>> mAdapter;

    private void initListView(Context context, RecyclerView rcv) {
        mAdapter = new RcvAdapter<PlanPage.Article, RcvHolder<RcvItemArticleBinding>>(context) {
            @NonNull
            @Override
            public RcvHolder<RcvItemArticleBinding> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                return createHolder(parent);
            }

            @Override
            public void onBindViewHolder(@NonNull RcvHolder<RcvItemArticleBinding> holder, int position) {

                onBindViewData(context, mListData, position, holder.getViewBind(), mListData.get(position));
            }

            private RcvItemArticleBinding createViewBinding(ViewGroup parent) {
                return RcvItemArticleBinding.inflate(NoCycleActionFragment.this.getLayoutInflater(), parent, false);
            }

            @NonNull
            private RcvHolder<RcvItemArticleBinding> createHolder(ViewGroup parent) {
                RcvHolder<RcvItemArticleBinding> holder = new RcvHolder<RcvItemArticleBinding>(createViewBinding(parent), new RcvListener() {

                    @Override
                    public void onItemClick(View view, int viewIndex, int dataIndex) {
                        // dataIndex picks the article from the adapter. Only the body text goes
                        // through ValueUtil.toString, and the image and titles are passed on as
                        // they are.
                        final String img = mAdapter.getItem(dataIndex).img;
                        final String title = mAdapter.getItem(dataIndex).title;
                        final String subTitle = mAdapter.getItem(dataIndex).subTitle;
                        final String context = ValueUtil.toString(mAdapter.getItem(dataIndex).context);
                        startActivity(ArticleActivity.newIntent(NoCycleActionFragment.this.getContext(), img, title, subTitle, context));
                    }

                    @Override
                    public void onItemLongClick(View view, int viewIndex, int dataIndex) {

                    }
                });
                return holder;
            }

            private void onBindViewData(Context context, List<PlanPage.Article> listData, int position,
                                        RcvItemArticleBinding viewBind, PlanPage.Article data) {
                // Sets the image request to the view's max width and height, with options built
                // from the comm_err_simple_img resource.
                final int width = viewBind.ivUrl.getMaxWidth();
                final int height = viewBind.ivUrl.getMaxHeight();
                RequestOptions options = GlideUtils.getLoadResOptions(R.mipmap.comm_err_simple_img);
                options = options.override(width, height);
                GlideUtils.with(viewBind.ivUrl).displayImage(viewBind.ivUrl, APIStore.buildImgPath(APIStore.buildImgPath(data.img)), options);
                viewBind.tvTitle.setText(ValueUtil.toString(data.title));
                viewBind.tvDetail.setText(ValueUtil.toString(data.subTitle));
            }
        };

        RcvManager.createLinearLayoutManager(context, RcvManager.Orientation.VERTICAL)
                .bindAdapter(rcv, mAdapter, false);
    }

    private void inDayPlanArticleDetailsList() {
        APIStore.inDayPlanArticleDetailsList(getKeyPlanId(), new Listener<Result<RxArray<PlanPage.Article>>>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(Result<RxArray<PlanPage.Article>> result) {
                if (result == null) return;
                if (result.data == null) return;
                if (result.data.res == null) return;
                mAdapter.updateItems(result.data.res);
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
