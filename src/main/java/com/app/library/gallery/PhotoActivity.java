/*
 * Full-screen image viewer that pages horizontally through a list of media entries passed in the
 * launching Intent. newIntent packs the list and the start index as extras, and onCreate reads
 * them back, fills a RecyclerView adapter, scrolls to the start index and shows a "current/total"
 * label. The page listener keeps that label in step as the user swipes, and the back button closes
 * the screen. The adapter must be built before the label is first set, because setPageNo reads its
 * item count.
 */
package com.app.library.gallery;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.app.library.R;
import com.app.library.adapter.rcv.RcvAdapter;
import com.app.library.adapter.rcv.RcvHolder;
import com.app.library.adapter.rcv.RcvLinearListener;
import com.app.library.adapter.rcv.RcvListener;
import com.app.library.adapter.rcv.RcvManager;
import com.app.library.databinding.ActivityPhotoBinding;
import com.app.library.databinding.RcvItemPhotoBinding;
import com.app.library.util.GlideUtils;
import com.app.library.util.ResolverUtil;
import com.app.library.util.StatusBarUtil;
import com.app.library.widget.rx.RxIAction;
import com.app.library.widget.rx.RxView;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;
import java.util.List;

/**
 * 相册 预览
 */
public class PhotoActivity extends FragmentActivity implements RxIAction {


    public static final String KEY_DATA = "KEY_DATA";
    public static final String KEY_POSITION = "KEY_POSITION";

    public static Intent newIntent(Context context, ArrayList<ResolverUtil.Res> dataList, int position) {
        Intent intent = new Intent(context, PhotoActivity.class);
        intent.putExtra(KEY_DATA, dataList);
        intent.putExtra(KEY_POSITION, position);
        return intent;
    }

    private ArrayList<ResolverUtil.Res> getDataList() {
        return getIntent().getParcelableArrayListExtra(KEY_DATA);
    }

    private int getPosition() {
        // A missing position extra falls back to 0, the first item.
        return getIntent().getIntExtra(KEY_POSITION, 0);
    }

    //----------//----------//----------//----------//----------//----------//----------

    private ActivityPhotoBinding viewBinding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.immersive(this);
        StatusBarUtil.darkMode(this);

        viewBinding = ActivityPhotoBinding.inflate(getLayoutInflater());
        setContentView(viewBinding.getRoot());

        //点击
        RxView.addClick(viewBinding.ivBack, this);

        //列表
        initListView(this, viewBinding.rcv);
        // Items must be added before setPageNo runs, since the label's total comes from
        // mAdapter.getItemCount().
        mAdapter.addItems(getDataList());
        // Positions are zero-based but the label is one-based, so start index 2 in a list of 5
        // shows "3/5".
        setPageNo(getPosition() + 1);
        RcvManager.scrollToPosition(viewBinding.rcv, getPosition());
    }

    //点击事件
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.ivBack) {
            finish();
        }
    }


    //----------//----------//----------//----------//----------//----------//----------

    private RcvAdapter<ResolverUtil.Res, RcvHolder<RcvItemPhotoBinding>> mAdapter;

    //初始化列表
    private void initListView(Context context, RecyclerView v) {

        mAdapter = new RcvAdapter<ResolverUtil.Res, RcvHolder<RcvItemPhotoBinding>>(context) {
            @Override
            public RcvHolder<RcvItemPhotoBinding> onCreateViewHolder(ViewGroup parent, int viewType) {
                return createHolder(parent);
            }

            @Override
            public void onBindViewHolder(RcvHolder<RcvItemPhotoBinding> holder, int position) {
                // Binding reads from the adapter's mListData, the list that addItems filled in
                // onCreate.
                onBindViewData(context, mListData, position, holder.getViewBind(), mListData.get(position));
            }

            // 创建 创建viewBinding 创建holder
            private RcvItemPhotoBinding createViewBinding(ViewGroup parent) {
                return RcvItemPhotoBinding.inflate(PhotoActivity.this.getLayoutInflater(), parent, false);
            }

            private RcvHolder<RcvItemPhotoBinding> createHolder(ViewGroup parent) {
                // Both click callbacks are empty, so tapping or long-pressing an image does
                // nothing.
                return new RcvHolder<>(createViewBinding(parent), new RcvListener() {
                    @Override
                    public void onItemClick(View v, int index, int layoutPosition) {
                    }

                    @Override
                    public void onItemLongClick(View v, int index, int layoutPosition) {
                    }
                });
            }

            //绑定数据
            private void onBindViewData(final Context context, final List<ResolverUtil.Res> listData, final int position, final RcvItemPhotoBinding binding, final ResolverUtil.Res data) {
                // Every bind builds options from the comm_err_white_img resource. A gif gets these
                // options as they are, and any other file gets them with fitCenter.
                RequestOptions options = GlideUtils.getLoadResOptions(R.mipmap.comm_err_white_img);
                String filePath = data.getFilePath();
                // endsWith is case-sensitive, so only paths ending in lowercase ".gif" take the
                // gif call, and a path such as "A.GIF" takes the static-image call.
                if (filePath.endsWith(".gif")) {
                    GlideUtils.with(binding.iv).displayImageToGif(binding.iv, filePath, options);
                } else {
                    GlideUtils.with(binding.iv).displayImage(binding.iv, data.getFilePath(), options.fitCenter());
                }
            }
        };

        //线性布局 横向分页
        RcvLinearListener listener = new RcvLinearListener() {
            @Override
            public void onPageSelected(int position, boolean isBottom) {
                // This uses the same zero-to-one-based shift as onCreate, so swiping to index 4 of
                // 5 shows "5/5".
                PhotoActivity.this.setPageNo(position + 1);
            }

            @Override
            public void onInitComplete() {
            }

            @Override
            public void onPageRelease(boolean isNext, int position) {
            }
        };
        // Pages run horizontally, and onPageSelected is the only listener callback that does any
        // work.
        RcvManager.createLinearLayoutPageManager(context, RcvManager.Orientation.HORIZONTAL, listener).bindAdapter(v, mAdapter, true);

    }


    private void setPageNo(int pageNo) {
        // The total is read from the adapter on each call, so the label reflects the current item
        // count.
        viewBinding.tvPageNo.setText(String.format("%s/%s", pageNo, mAdapter.getItemCount()));
    }

}
