/*
 * Shows every folder returned by queryFolder, and each folder row holds its own nested vertical
 * list of that folder's templates by plan name. Tapping a template copies its planId into id,
 * opens ChooseCycleActivity with that entry and closes this screen. Tapping a folder row itself
 * does nothing. onViewBinding creates the outer adapter before queryFolder, whose callbacks fill
 * it, hide the progress bar and toggle the empty-state view.
 */
package com.synenix.sys.model.home.cycle;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.app.base.view.activity.RxActivity;
import com.app.library.adapter.rcv.RcvAdapter;
import com.app.library.adapter.rcv.RcvHolder;
import com.app.library.adapter.rcv.RcvListener;
import com.app.library.adapter.rcv.RcvManager;
import com.app.library.adapter.rcv.bean.RcvData;
import com.app.library.http.Result;
import com.app.library.http.RxArray;
import com.app.library.http.callback.Listener;
import com.app.library.util.GlideUtils;
import com.synenix.sys.R;
import com.synenix.sys.api.APIStore;
import com.synenix.sys.api.bean.ActionFolder;
import com.synenix.sys.api.enums.FolderType;
import com.synenix.sys.comm.utils.ValueUtil;
import com.synenix.sys.databinding.ActivityChooseTemplateBinding;
import com.synenix.sys.databinding.RcvItemCycleCenterChildBinding;
import com.synenix.sys.databinding.RcvItemCycleCenterGroupBinding;

import java.util.LinkedList;
import java.util.List;

/**
 * 选择文件夹中的模板
 */
public class ChooseTemplateActivity extends RxActivity<ActivityChooseTemplateBinding> {

    public static final String RESULT_DATA = "RESULT_DATA";

    /**
     * Outer list: each RcvData holds an ActionFolder as group and that folder's template entries
     * as child; the child entries feed the row's nested list.
     */
    private RcvAdapter<RcvData<ActionFolder, ActionFolder.CycleContent>,
            RcvHolder<RcvItemCycleCenterGroupBinding>> mFolderAdapter;

    /**
     * No extras are needed, because the folder data is fetched after the screen opens.
     */
    public static Intent newIntent(Context context) {
        return new Intent(context, ChooseTemplateActivity.class);
    }

    @Override
    public void finish() {
        super.finish();
        // Runs after super.finish() so the slide-down exit animation replaces the default one;
        // this also applies when a template tap closes the screen.
        overridePendingTransition(R.anim.slide_bottom_silent, R.anim.slide_down_exit);
    }

    @Override
    protected void onViewBinding(ActivityChooseTemplateBinding vb, Bundle savedInstanceState) {
        addClick(vb.ivBack);
        initGroupListView(getActivity());
        // Glide 加载图片
        GlideUtils.with(vb.ivEmptyData)
                .displayImage(vb.ivEmptyData,
                        R.mipmap.comm_no_data,
                        GlideUtils.defaultOptions()
                                .override(vb.ivEmptyData.getMaxWidth(), vb.ivEmptyData.getMaxHeight()));
        vb.tvEmptyData.setText("暂无数据");
        // 获取文件夹
        queryFolder();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivBack:
                finish();
                break;
        }
    }

    /************************************************************************************************
     * ####################################文件夹列表###########################################
     ***********************************************************************************************/

    /**
     * 文件夹列表
     *
     * @param context 上下文
     */
    private void initGroupListView(Context context) {
        mFolderAdapter = new RcvAdapter<RcvData<ActionFolder, ActionFolder.CycleContent>,
                RcvHolder<RcvItemCycleCenterGroupBinding>>(context) {

            @NonNull
            @Override
            public RcvHolder<RcvItemCycleCenterGroupBinding> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                RcvItemCycleCenterGroupBinding viewBinding = RcvItemCycleCenterGroupBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                return new RcvHolder<>(viewBinding, new RcvListener() {
                    // Folder rows have no click action; a choice is made only in the nested
                    // template list.
                    @Override
                    public void onItemClick(View v, int viewPosition, int dataPosition) {

                    }

                    @Override
                    public void onItemLongClick(View v, int viewPosition, int dataPosition) {
                    }
                });
            }

            @Override
            public void onBindViewHolder(RcvHolder<RcvItemCycleCenterGroupBinding> holder, int position) {
                onGroupBindViewData(context, mListData, position, holder.getViewBind(), mListData.get(position));
            }

            private void onGroupBindViewData(Context context, List<RcvData<ActionFolder, ActionFolder.CycleContent>> allData, int postion, RcvItemCycleCenterGroupBinding viewBind, RcvData<ActionFolder, ActionFolder.CycleContent> dynamic) {
                if (dynamic.group.type == FolderType.COACHING_COURSE) {
                    viewBind.ivTemplateUrl.setVisibility(View.VISIBLE);
                    GlideUtils.with(viewBind.ivTemplateUrl).displayImage(viewBind.ivTemplateUrl, R.mipmap.action_coaching_course);
                } else if (dynamic.group.type == FolderType.FRIEND_SHARE) {
                    viewBind.ivTemplateUrl.setVisibility(View.VISIBLE);
                    GlideUtils.with(viewBind.ivTemplateUrl).displayImage(viewBind.ivTemplateUrl, R.mipmap.action_friend_share);
                } else {
                    viewBind.ivTemplateUrl.setVisibility(View.GONE);
                }
                String groupName;
                if (dynamic.child != null && !dynamic.child.isEmpty()) {
                    // A folder with templates shows its count: a folder named Gym with 2 entries
                    // reads "Gym(2)". A null or empty list shows only the name.
                    groupName = String.format("%s(%s)", dynamic.group.folderName, dynamic.child.size());
                } else {
                    groupName = ValueUtil.toString(dynamic.group.folderName);
                }
                viewBind.tvTemplate.setText(groupName);

                // 每个文件夹中的动作
                while (viewBind.rcv.getItemDecorationCount() > 0) {
                    viewBind.rcv.removeItemDecorationAt(0);
                }
                // A new layout manager and a new child adapter are attached on every bind. The
                // templates added below therefore start in an empty adapter instead of being
                // appended to those of the folder this row view showed before.
                RcvManager.createLinearLayoutManager(ChooseTemplateActivity.this.getActivity(), RcvManager.Orientation.VERTICAL)
                        .setNestedScrollingEnabled(viewBind.rcv)
                        .addRcvDividerLinear(viewBind.rcv, 1, 44, 16, Color.parseColor("#FA6521"), false)
                        .bindAdapter(viewBind.rcv,
                                getChildAdapter(context),
                                true);
                ((RcvAdapter<ActionFolder.CycleContent, RcvHolder<RcvItemCycleCenterChildBinding>>) viewBind.rcv.getAdapter()).addItems(mFolderAdapter.getItem(postion).child);
            }

        };
        RcvManager.createLinearLayoutManager(getActivity(), RcvManager.Orientation.VERTICAL)
                .bindAdapter(getViewBinding().rcv, mFolderAdapter, true);
    }

    /**
     * Builds a fresh template adapter for one folder row. Each item shows its planName, and a tap
     * hands the entry on to ChooseCycleActivity.
     */
    private RcvAdapter<ActionFolder.CycleContent, RcvHolder<RcvItemCycleCenterChildBinding>> getChildAdapter(Context context) {
        return new RcvAdapter<ActionFolder.CycleContent, RcvHolder<RcvItemCycleCenterChildBinding>>(context) {

            @NonNull
            @Override
            public RcvHolder<RcvItemCycleCenterChildBinding> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                return createHolder(parent);
            }

            @Override
            public void onBindViewHolder(RcvHolder<RcvItemCycleCenterChildBinding> holder, int position) {
                onBindViewData(context, mListData, position, holder.getViewBind(), mListData.get(position));
            }

            private RcvItemCycleCenterChildBinding createViewBinding(ViewGroup parent) {
                return RcvItemCycleCenterChildBinding.inflate(ChooseTemplateActivity.this.getLayoutInflater(), parent, false);
            }

            private RcvHolder<RcvItemCycleCenterChildBinding> createHolder(ViewGroup parent) {
                return new RcvHolder<>(createViewBinding(parent),
                        new RcvListener() {
                            @Override
                            public void onItemClick(View v, int viewPosition, int dataPosition) {
                                ActionFolder.CycleContent data = getItem(dataPosition);
                                // id is overwritten with planId on the entry object itself before
                                // it is passed on, so ChooseCycleActivity receives the plan id in
                                // id.
                                data.id = data.planId;
                                startActivity(ChooseCycleActivity.newIntent(ChooseTemplateActivity.this.getActivity(), data));
                                // This screen closes right after starting the next one, so going
                                // back from ChooseCycleActivity skips the template list.
                                finish();
                            }

                            @Override
                            public void onItemLongClick(View v, int viewPosition, int dataPosition) {
                            }
                        });
            }

            private void onBindViewData(Context context, List<ActionFolder.CycleContent> allData, int postion, RcvItemCycleCenterChildBinding viewBind, ActionFolder.CycleContent dynamic) {
                viewBind.tvFileName.setText(ValueUtil.toString(dynamic.planName));
            }
        };
    }

    /**
     * Loads the folders into the outer list. Unlike the folder picker, this load filters out no
     * folder type and preselects no row.
     */
    private void queryFolder() {
        APIStore.queryFolder(new Listener<Result<RxArray<ActionFolder>>>() {

            @Override
            public void onStart() {
                getViewBinding().ProgressBar.setVisibility(View.VISIBLE);
            }

            @Override
            public void onSuccess(Result<RxArray<ActionFolder>> result) {
                // Any null level in the response returns without changing the list.
                if (result == null) return;
                if (result.data == null) return;
                if (result.data.res == null) return;
                List<RcvData<ActionFolder, ActionFolder.CycleContent>> fatherList = new LinkedList<>();
                for (int x = 0, y = result.data.res.size(); x < y; x++) {
                    ActionFolder group = result.data.res.get(x);
                    // type is resolved here because the row binding picks the icon from it:
                    // coaching-course and friend-share folders get an icon, and all other folders
                    // hide it.
                    group.type = FolderType.getType(group.folderType);
                    RcvData<ActionFolder, ActionFolder.CycleContent>
                            temp = new RcvData<>(group, group.sportPlanUserCfficialVoList);
                    fatherList.add(temp);
                }
                mFolderAdapter.updateItems(fatherList);
                // Scrolls to the first folder after each load.
                RcvManager.smoothScrollToPosition(getViewBinding().rcv, 0);
            }

            @Override
            public void onFailure(Exception e) {
                showToast(e.getMessage());
            }

            @Override
            public void onFinish() {
                getViewBinding().ProgressBar.setVisibility(View.GONE);
                // The empty-state view shows only when the outer adapter has no folders; a folder
                // with no templates still counts as a row.
                getViewBinding().layEmptyData.setVisibility(mFolderAdapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
            }
        }, getLifecycle());
    }
}
