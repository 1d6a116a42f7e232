/*
 * Builds a list page where V describes one row, not the whole page. createContentView inflates the
 * shared list layout, caches its views, creates the adapter and binds it to the RecyclerView. Each
 * row gets its own V from the inherited reflective createViewBinding, with the RecyclerView as
 * parent. Clicks, long clicks and binding are forwarded to subclass hooks with the adapter, its
 * mListData, the position, the row binding and that row's item. The page-level binding made in
 * onCreateView is never added to the returned view, and onViewBinding here ignores it.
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

import com.app.base.databinding.FragmentListBinding;
import com.app.library.adapter.rcv.RcvAdapter;
import com.app.library.adapter.rcv.RcvHolder;
import com.app.library.adapter.rcv.RcvListener;
import com.app.library.adapter.rcv.RcvManager;

import org.jetbrains.annotations.NotNull;

import java.util.List;

/**
 * <pre>
 *     desc  : 自定义列表基类Fragment（基于ViewBinding）
 * </pre>
 */
public abstract class RxFragmentList<V extends ViewBinding, D> extends RxFragment<V> {
    private FrameLayout frameLayout;
    private LinearLayout linearLayout;
    private FrameLayout insideContainer;
    private RecyclerView recyclerView;
    private LinearLayout layEmptyData;
    private ImageView ivEmptyData;
    private TextView tvEmptyData;//列表数据为空时显示
    /**
     * Created in initRecyclerViewAdapter, so it is null until createContentView has run.
     */
    private RcvAdapter<D, RcvHolder<V>> mAdapter;

    @Override
    protected View createContentView() {
        // The returned root comes from this layout, not from the V binding stored by RxFragment.
        FragmentListBinding binding = FragmentListBinding.inflate(getLayoutInflater());
        frameLayout = binding.frameLayout;
        linearLayout = binding.linearLayout;
        // These views come from the included list layout; the getters below return null before
        // createContentView.
        insideContainer = binding.includeId.insideContainer;
        recyclerView = binding.includeId.rcv;
        layEmptyData = binding.includeId.layEmptyData;
        ivEmptyData = binding.includeId.ivEmptyData;
        tvEmptyData = binding.includeId.tvEmptyData;
        // 初始化Adapter
        initRecyclerViewAdapter();
        // Must follow the view caching and initRecyclerViewAdapter, because it reads
        // getRecyclerView and getAdapter; if the order were reversed, both would be null.
        bindRecyclerViewAdapter();
        // 返回view
        return binding.getRoot();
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
                // Reflection is repeated for every holder the RecyclerView asks for, so each row
                // owns a fresh binding; on failure the trace is printed and control falls to the
                // throw below.
                try {
                    // 反射创建ViewHolder
                    V viewBinding = createViewBinding(LayoutInflater.from(parent.getContext()), parent);
                    // 自带点击事件
                    return new RcvHolder<>(viewBinding, new RcvListener() {
                        @Override
                        public void onItemClick(View view, int viewType, int position) {
                            // The position given by the listener indexes mListData directly, so
                            // with three items a tap on the third row passes position 2 and
                            // mListData.get(2); a position outside the list would throw.
                            RxFragmentList.this.onItemViewClick(mAdapter, mListData, position, viewBinding, mListData.get(position));
                        }

                        @Override
                        public void onItemLongClick(View view, int viewType, int position) {
                            // Forwarded to onItemViewLongClick, which does nothing unless a
                            // subclass overrides it.
                            RxFragmentList.this.onItemViewLongClick(mAdapter, mListData, position, viewBinding, mListData.get(position));
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Reached only when creating the binding or holder threw, because the try block
                // otherwise returns.
                throw new RuntimeException("Exception...");
            }

            // Called for new and recycled holders alike, so onBindViewData must set every view of
            // the row rather than assume a fresh layout.
            @Override
            public void onBindViewHolder(@NonNull @NotNull RcvHolder<V> holder, int position) {
                // 数据绑定回调
                RxFragmentList.this.onBindViewData(mAdapter, mListData, position, holder.getViewBind(), mListData.get(position));
            }
        };
    }

    /**
     * 绑定Adapter
     */
    protected void bindRecyclerViewAdapter() {
        // Override createRcvManager to change the layout manager without touching the binding
        // step.
        createRcvManager().bindAdapter(getRecyclerView(), getAdapter(), false);
    }

    /**
     * 创建RecyclerView配置管理器
     */
    protected RcvManager createRcvManager() {
        // The default is a vertical linear list.
        return RcvManager.createLinearLayoutManager(getActivity(), RcvManager.Orientation.VERTICAL);
    }

    /**
     * viewBinding初始化
     */
    @Override
    protected void onViewBinding(V viewBinding, Bundle savedInstanceState) {

    }

    /**
     * 子类RecyclerView点击事件
     */
    protected abstract void onItemViewClick(RcvAdapter<D, RcvHolder<V>> mAdapter, List<D> listData, int position, V viewBinding, D data);

    /**
     * 子类RecyclerView长按事件
     */
    protected void onItemViewLongClick(RcvAdapter<D, RcvHolder<V>> mAdapter, List<D> listData, int position, V viewBinding, D data) {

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

    public FrameLayout getInsideContainer() {
        return insideContainer;
    }

    public FrameLayout getFrameLayout() {
        return frameLayout;
    }

    public LinearLayout getLinearLayout() {
        return linearLayout;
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
