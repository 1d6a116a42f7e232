/*
 * Lets the user pick a destination folder for one plan and then moves the plan there. newIntent
 * puts the source folder id and plan id into the launching intent, and onViewBinding builds the
 * folder list before starting queryFolder. queryFolder fills the list with every folder except
 * coaching-course ones and preselects the source folder. Tapping a row moves the single selection
 * and stores that row's folder id back into this activity's own intent. The move button sends the
 * plan, source and stored destination ids to movePersonalTemplatePlan, which posts REFRESH_FOLDER
 * and closes the screen on success.
 */
package com.synenix.sys.model.home.cycle;

import android.content.Context;
import android.content.Intent;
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
import com.app.library.bus.RxNotify;
import com.app.library.http.Result;
import com.app.library.http.RxArray;
import com.app.library.http.callback.Listener;
import com.app.library.util.GlideUtils;
import com.synenix.sys.R;
import com.synenix.sys.api.APIStore;
import com.synenix.sys.api.bean.ActionFolder;
import com.synenix.sys.api.enums.FolderType;
import com.synenix.sys.api.event.NotifyType;
import com.synenix.sys.comm.utils.ValueUtil;
import com.synenix.sys.databinding.ActivityChooseFolderBinding;
import com.synenix.sys.databinding.RcvItemFolderNameBinding;

import java.util.LinkedList;
import java.util.List;

/**
 * 选择移动文件夹
 */
public class ChooseFolderActivity extends RxActivity<ActivityChooseFolderBinding> {

    /**
     * Intent extra keys. The first two come from newIntent; KEY_TO_FOLDER_ID is written by this
     * activity itself after launch.
     */
    public static final String KEY_FOLDER_ID = "KEY_FOLDER_ID";
    public static final String KEY_PLAN_ID = "KEY_PLAN_ID";
    public static final String KEY_TO_FOLDER_ID = "KEY_TO_FOLDER_ID";

    /**
     * Folder list: each RcvData pairs an ActionFolder as group with that folder's plan entries as
     * child, and group.isSelected marks the chosen destination.
     */
    private RcvAdapter<RcvData<ActionFolder, ActionFolder.CycleContent>,
            RcvHolder<RcvItemFolderNameBinding>> mFolderAdapter;

    /**
     * folderId is later compared with every folder's userFolderId, both to preselect the current
     * folder and to disable moving into it.
     */
    public static Intent newIntent(Context context, String folderId, String planId) {
        Intent intent = new Intent(context, ChooseFolderActivity.class);
        intent.putExtra(KEY_FOLDER_ID, folderId);
        intent.putExtra(KEY_PLAN_ID, planId);
        return intent;
    }

    private String getFolderId() {
        return getIntent().getStringExtra(KEY_FOLDER_ID);
    }

    private String getPlanId() {
        return getIntent().getStringExtra(KEY_PLAN_ID);
    }

    /**
     * Keeps the chosen destination in the activity's own intent, so getToFolderId reads back the
     * last tapped folder and returns null until a row has been tapped.
     */
    private void setToFolderId(String data) {
        getIntent().putExtra(KEY_TO_FOLDER_ID, data);
    }

    private String getToFolderId() {
        return getIntent().getStringExtra(KEY_TO_FOLDER_ID);
    }

    @Override
    public void finish() {
        // The transition override follows super.finish() so the slide-down exit animation replaces
        // the default one whenever this screen closes.
        super.finish();
        overridePendingTransition(R.anim.slide_bottom_silent, R.anim.slide_down_exit);
    }

    @Override
    protected void onViewBinding(ActivityChooseFolderBinding vb, Bundle savedInstanceState) {
        addClick(vb.ivBack);
        addClick(vb.btnMove);
        // The adapter must exist before queryFolder runs, because that call's success and finish
        // callbacks use mFolderAdapter.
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
            case R.id.btnMove:
                // The destination is the id stored by the last row tap; changeBottomBtnStyle
                // disables this button while that id equals the source folder id.
                movePersonalTemplatePlan(getPlanId(), getFolderId(), getToFolderId());
                break;
        }
    }

    private void changeBottomBtnStyle(@NonNull String toFolderId) {
        // 同一个文件夹无法移动
        setToFolderId(toFolderId);
        // Example: with source folder id A, a tap on the row for A disables the button, and a tap
        // on the row for B enables it.
        getViewBinding().btnMove.setEnabled(!getFolderId().equals(toFolderId));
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
                RcvHolder<RcvItemFolderNameBinding>>(context) {

            // Updated when a bound row reports itself selected, and looked up again from the data
            // on each tap so an unbound preselected row is still found.
            private int selectPosition;

            @NonNull
            @Override
            public RcvHolder<RcvItemFolderNameBinding> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                RcvItemFolderNameBinding viewBinding = RcvItemFolderNameBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                return new RcvHolder<>(viewBinding, new RcvListener() {
                    @Override
                    public void onItemClick(View v, int viewPosition, int dataPosition) {
                        // 取消之前选中
                        for (int i = 0; i < getItemCount(); i++) {
                            // Scans every row for a set flag because selectPosition is only
                            // refreshed when a selected row is bound. If several rows are flagged,
                            // the last one wins; if none is, the previous selectPosition is kept.
                            if (getItem(i).group.isSelected) selectPosition = i;
                        }
                        RcvData<ActionFolder, ActionFolder.CycleContent> temp = getItem(selectPosition);
                        // Clearing before setting means a tap on the already selected row leaves
                        // it selected instead of toggling it off. Example: row 2 selected, tap on
                        // row 5: row 2 is cleared, row 5 is set, and both are redrawn through
                        // updateItem.
                        temp.group.isSelected = false;
                        // 设置新选中
                        temp = getItem(dataPosition);
                        temp.group.isSelected = true;
                        updateItem(selectPosition, getItem(selectPosition));
                        updateItem(dataPosition, temp);
                        // 改变底部按钮样式
                        changeBottomBtnStyle(temp.group.userFolderId);
                    }

                    @Override
                    public void onItemLongClick(View v, int viewPosition, int dataPosition) {
                    }
                });
            }

            @Override
            public void onBindViewHolder(RcvHolder<RcvItemFolderNameBinding> holder, int position) {
                // Binding reads the adapter's own mListData, the same data the click handler
                // reaches through getItem.
                onGroupBindViewData(context, mListData, position, holder.getViewBind(), mListData.get(position));
            }

            private void onGroupBindViewData(Context context, List<RcvData<ActionFolder, ActionFolder.CycleContent>> allData, int postion, RcvItemFolderNameBinding viewBind, RcvData<ActionFolder, ActionFolder.CycleContent> dynamic) {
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
                    // Folders with entries show a count: a folder named Gym with three child
                    // entries displays "Gym(3)". A null or empty child list shows only the name.
                    groupName = String.format("%s(%s)", dynamic.group.folderName, dynamic.child.size());
                } else {
                    groupName = ValueUtil.toString(dynamic.group.folderName);
                }
                viewBind.tvTemplate.setText(groupName);
                if (dynamic.group.isSelected) {
                    // Records the bound selected row, so the click handler has a position to fall
                    // back on when its scan finds no flag.
                    selectPosition = postion;
                    viewBind.ivIsSelected.setBackgroundResource(R.drawable.vector_radio_circle_check);
                } else {
                    viewBind.ivIsSelected.setBackgroundResource(R.drawable.vector_radio_circle_uncheck);
                }
                // The separator line is hidden on the last row only.
                viewBind.RxCutLine.setVisibility(postion == getItemCount() - 1 ? View.GONE : View.VISIBLE);
            }
        };
        RcvManager.createLinearLayoutManager(getActivity(), RcvManager.Orientation.VERTICAL)
                .bindAdapter(getViewBinding().rcv, mFolderAdapter, true);
    }

    private void queryFolder() {
        APIStore.queryFolder(new Listener<Result<RxArray<ActionFolder>>>() {

            @Override
            public void onStart() {
                getViewBinding().ProgressBar.setVisibility(View.VISIBLE);
            }

            @Override
            public void onSuccess(Result<RxArray<ActionFolder>> result) {
                // Any null level in the response returns without touching the list.
                if (result == null) return;
                if (result.data == null) return;
                if (result.data.res == null) return;
                List<RcvData<ActionFolder, ActionFolder.CycleContent>> fatherList = new LinkedList<>();
                for (int x = 0, y = result.data.res.size(); x < y; x++) {
                    ActionFolder group = result.data.res.get(x);
                    // type is derived from the raw folderType here; both the filter below and the
                    // row icon depend on it.
                    group.type = FolderType.getType(group.folderType);
                    // Coaching-course folders are left out, so they never appear as a destination.
                    if (FolderType.COACHING_COURSE == group.type) continue;
                    // Preselects the row whose folder id matches the source folder passed in the
                    // intent.
                    group.isSelected = ValueUtil.toString(group.userFolderId).equals(getFolderId());
                    RcvData<ActionFolder, ActionFolder.CycleContent>
                            temp = new RcvData<>(group, group.sportPlanUserCfficialVoList);
                    fatherList.add(temp);
                }
                mFolderAdapter.updateItems(fatherList);
                // Scrolls back to the first row after every load.
                RcvManager.smoothScrollToPosition(getViewBinding().rcv, 0);
            }

            @Override
            public void onFailure(Exception e) {
                showToast(e.getMessage());
            }

            @Override
            public void onFinish() {
                getViewBinding().ProgressBar.setVisibility(View.GONE);
                // The empty-state layout appears when the adapter holds no rows, for example when
                // every returned folder was a coaching course.
                getViewBinding().layEmptyData.setVisibility(mFolderAdapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
            }
        }, getLifecycle());
    }

    // 确定-移动计划
    private void movePersonalTemplatePlan(String planId, String fromFloderId, String toFloderId) {
        APIStore.movePersonalTemplatePlan(planId, fromFloderId, toFloderId, new Listener<Result<Object>>() {

            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(Result<Object> result) {
                if (result == null) return;
                // A null result returns before this line, which leaves the screen open with no
                // message. On success, REFRESH_FOLDER is posted to the bus before the screen
                // closes.
                RxNotify.post(NotifyType.REFRESH_FOLDER);
                finish();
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
