/*
 * Combines the list page with pull-to-refresh and load-more. createContentView inflates the
 * refresh-list layout, caches its views, registers both gesture listeners, then creates the
 * adapter and binds it to the RecyclerView. Each row gets its own V from the reflective
 * createViewBinding. Row clicks and binding go to subclass hooks. Both gestures pass the
 * RefreshLayout and the adapter to the subclass, which loads the data and ends the gesture. Long
 * clicks are ignored here, and no inside container or outer linear layout is exposed.
 */
package com.app.base.view.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.app.base.databinding.FragmentRefreshListBinding;
import com.app.library.adapter.rcv.RcvAdapter;
import com.app.library.adapter.rcv.RcvHolder;
import com.app.library.adapter.rcv.RcvListener;
import com.app.library.adapter.rcv.RcvManager;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import org.jetbrains.annotations.NotNull;

import java.util.List;

/**
 * <pre>
 *     desc  : RecyclerView+SmartRefreshLayout自定义基类Fragment
 * </pre>
 */
public abstract class RxFragmentRefreshList<V extends ViewBinding, D> extends RxFragment<V>  {
    private SmartRefreshLayout refreshLayout;
    private FrameLayout frameLayout;
    private RecyclerView recyclerView;
    private LinearLayout layEmptyData;
    private ImageView ivEmptyData;
    private TextView tvEmptyData;//列表数据为空时显示
    /**
     * Null until initRecyclerViewAdapter runs inside createContentView.
     */
    private RcvAdapter<D, RcvHolder<V>> mAdapter;

    @Override
    protected View createContentView() {
        FragmentRefreshListBinding binding = FragmentRefreshListBinding.inflate(getLayoutInflater());
        refreshLayout = binding.refreshLayout;
        frameLayout = binding.frameLayout;
        recyclerView = binding.includeId.rcv;
        layEmptyData = binding.includeId.layEmptyData;
        ivEmptyData = binding.includeId.ivEmptyData;
        tvEmptyData = binding.includeId.tvEmptyData;
        // 初始化刷新
        initRefreshView();
        // 初始化Adapter
        initRecyclerViewAdapter();
        // Must come after initRecyclerViewAdapter, because bindRecyclerViewAdapter reads
        // getAdapter and would otherwise bind null.
        bindRecyclerViewAdapter();
        // 返回view
        return binding.getRoot();
    }

    /**
     * 初始化刷新事件
     */
    private void initRefreshView() {
        // 初始化刷新控件
        getRefreshLayout().setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull @NotNull RefreshLayout refreshLayout) {
                // mAdapter is read when the gesture fires, not when the listener is registered.
                // The listener is set before initRecyclerViewAdapter but still receives the
                // adapter built afterwards.
                onRefreshData(refreshLayout, mAdapter);
            }
        });
        getRefreshLayout().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull @NotNull RefreshLayout refreshLayout) {
                // The subclass gets the same adapter it receives on refresh, so it can append
                // items to the current list.
                onLoadMoreData(refreshLayout, mAdapter);
            }
        });
    }

    /**
     * 初始化Adapter
     */
    protected void initRecyclerViewAdapter() {
        mAdapter = new RcvAdapter<D, RcvHolder<V>>(getActivity()) {
            @NonNull
            @NotNull
            @Override
            public RcvHolder<V> onCreateViewHolder(@NonNull @NotNull ViewGroup parent, int viewType) {
                // Each holder gets a freshly inflated V with the RecyclerView as parent; on
                // failure the trace is printed and control falls to the throw below.
                try {
                    // 反射创建ViewHolder
                    V viewBinding = createViewBinding(LayoutInflater.from(parent.getContext()), parent);
                    // 自带点击事件
                    return new RcvHolder<>(viewBinding, new RcvListener() {
                        @Override
                        public void onItemClick(View view, int viewType, int position) {
                            // The position indexes mListData directly, for example a tap on the
                            // first row passes 0 and mListData.get(0); a position outside the list
                            // would throw.
                            RxFragmentRefreshList.this.onItemViewClick(mAdapter, mListData, position, viewBinding, mListData.get(position));
                        }

                        // Unlike RxFragmentList, there is no long-click hook, so long presses have
                        // no effect.
                        @Override
                        public void onItemLongClick(View view, int viewType, int position) {

                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Reached only when creating the binding or holder threw.
                throw new RuntimeException("Exception...");
            }

            // Runs for recycled holders too, so onBindViewData must reset every view of the row.
            @Override
            public void onBindViewHolder(@NonNull @NotNull RcvHolder<V> holder, int position) {
                // 数据绑定回调
                RxFragmentRefreshList.this.onBindViewData(mAdapter, mListData, position, holder.getViewBind(), mListData.get(position));
            }
        };
    }

    /**
     * 绑定Adapter
     */
    protected void bindRecyclerViewAdapter() {
        // Override createRcvManager to change the layout manager; the default is the vertical
        // linear list below.
        createRcvManager().bindAdapter(getRecyclerView(), getAdapter(), false);
    }

    /**
     * 创建RecyclerView配置管理器
     */
    protected RcvManager createRcvManager() {
        return RcvManager.createLinearLayoutManager(getActivity(), RcvManager.Orientation.VERTICAL);
    }

    /**
     * viewBinding初始化
     */
    @Override
    protected void onViewBinding(V viewBinding, Bundle savedInstanceState) {

    }

    /**
     * 子类RecyclerView数据绑定
     *
     * @param listData 列表数据
     * @param holder   viewBinding
     * @param t        单条bean类数据
     * @param position 数据索引
     */
    protected abstract void onBindViewData(RcvAdapter<D, RcvHolder<V>> mAdapter, List<D> listData, int position, V holder, D t);

    /**
     * 子类RecyclerView点击事件
     */
    protected abstract void onItemViewClick(RcvAdapter<D, RcvHolder<V>> mAdapter, List<D> listData, int position, V viewBinding, D data);

    /**
     * 刷新
     */
    protected abstract void onRefreshData(RefreshLayout refreshLayout, RcvAdapter<D, RcvHolder<V>> mAdapter);

    /**
     * 加载
     */
    protected abstract void onLoadMoreData(RefreshLayout refreshLayout, RcvAdapter<D, RcvHolder<V>> mAdapter);

    /**
     * Lets subclasses end a refresh or load-more, or change its settings, after createContentView;
     * before that it returns null.
     */
    protected SmartRefreshLayout getRefreshLayout() {
        return refreshLayout;
    }

    public FrameLayout getFrameLayout() {
        return frameLayout;
    }

    protected RecyclerView getRecyclerView() {
        return recyclerView;
    }

    protected LinearLayout getLayEmptyData() {
        return layEmptyData;
    }

    protected ImageView getIvEmptyData() {
        return ivEmptyData;
    }

    protected TextView getTvEmptyData() {
        return tvEmptyData;
    }

    protected RcvAdapter<D, RcvHolder<V>> getAdapter() {
        return mAdapter;
    }
}
