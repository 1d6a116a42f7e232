/*
 * Collects the working weight for three fixed barbell lifts and creates the current plan with
 * them. getDataList builds the rows, and the adapter binds each one with an image, a description
 * whose count and lift name are highlighted, a unit, a tip and a weight field. Each field's
 * watcher writes its text back into the row's actionVal and enables the complete button only when
 * every row has a value. Completing reads rows 0, 1 and 2 as bench press, squat and deadlift
 * weights and sends them with the plan id. On success it opens CycleActionActivity, posts a home
 * refresh and closes this screen together with PlanConventionalActivity.
 */
package com.synenix.sys.model.home.conventional;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.app.base.view.activity.RxActivity;
import com.app.library.adapter.rcv.RcvAdapter;
import com.app.library.adapter.rcv.RcvHolder;
import com.app.library.adapter.rcv.RcvListener;
import com.app.library.adapter.rcv.RcvManager;
import com.app.library.bus.RxNotify;
import com.app.library.http.Result;
import com.app.library.http.callback.Listener;
import com.app.library.util.ActUtil;
import com.app.library.util.GlideUtils;
import com.app.library.util.KeyboardUtil;
import com.app.library.util.WatcherUtil;
import com.bumptech.glide.request.RequestOptions;
import com.synenix.sys.R;
import com.synenix.sys.api.APIStore;
import com.synenix.sys.api.bean.ActionPlan;
import com.synenix.sys.api.event.EVENT_HOME;
import com.synenix.sys.api.manager.PlanManager;
import com.synenix.sys.comm.utils.ValueUtil;
import com.synenix.sys.databinding.ActivityPlanSettingBinding;
import com.synenix.sys.databinding.RcvItemPlanSettingBinding;
import com.synenix.sys.model.home.cycle.CycleActionActivity;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class PlanSettingActivity extends RxActivity<ActivityPlanSettingBinding> implements KeyboardUtil.KeyBoardListener {

    /**
     * Holds the rows; createPlan reads the weights from this adapter's items, not from the views.
     */
    private RcvAdapter<ActionPlan, RcvHolder<RcvItemPlanSettingBinding>> mAdapter;

    /**
     * Cached the same way as on the conventional plan screen, queried once on first use.
     */
    private PlanManager.Plan mPlan;

    public static Intent newIntent(Context context) {
        return new Intent(context, PlanSettingActivity.class);
    }

    /**
     * 得到课程信息
     */
    private PlanManager.Plan getPlan() {
        if (mPlan == null) {
            mPlan = PlanManager.query();
        }
        return mPlan;
    }


    @Override
    protected void onViewBinding(ActivityPlanSettingBinding viewBinding, Bundle savedInstanceState) {
        // The KeyboardUtil instance is not stored; its callback goes to onKeyboardChange.
        new KeyboardUtil(getActivity(), this::onKeyboardChange);
        addClick(getViewBinding().ivBack);
        addClick(getViewBinding().tvCompleteSet);
        getViewBinding().tvTitle.setText(String.format("%s", "承受重量设置"));
        //处理列表控件
        initListView(getActivity(), getViewBinding().rcv);
        // initListView must run first because it assigns mAdapter.
        mAdapter.addItems(getDataList());
    }

    @Override
    public void onKeyboardChange(boolean isShow, int keyboardHeight) {
        // The spacer takes the keyboard's height while it is shown and 0 when hidden, so the list
        // can scroll its inputs above the keyboard; -1 is MATCH_PARENT width.
        int height = isShow ? keyboardHeight : 0;
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-1, height);
        getViewBinding().vPerch.setLayoutParams(layoutParams);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.ivBack) {
            finish();
        } else if (id == R.id.tvCompleteSet) {
            createPlan();
        }
    }

    /**
     * 初始化列表
     */
    private void initListView(Context context, RecyclerView recyclerView) {
        mAdapter = new RcvAdapter<ActionPlan, RcvHolder<RcvItemPlanSettingBinding>>(context) {

            private final Map<Integer, Integer> location = new LinkedHashMap<>();

            @Override
            public RcvHolder<RcvItemPlanSettingBinding> onCreateViewHolder(ViewGroup parent, int viewType) {
                return createHolder(parent);
            }

            @Override
            public void onBindViewHolder(RcvHolder<RcvItemPlanSettingBinding> holder, int position) {
                // The whole mListData is passed so the row's watcher can check every row, not just
                // its own.
                onBindViewData(context, mListData, position, holder.getViewBind(), mListData.get(position));
            }

            /**
             * 获得 ViewBinding（必须）
             */
            private RcvItemPlanSettingBinding createViewBinding(ViewGroup parent) {
                return RcvItemPlanSettingBinding.inflate(getLayoutInflater(), parent, false);
            }

            private RcvHolder<RcvItemPlanSettingBinding> createHolder(ViewGroup parent) {
                return new RcvHolder<>(createViewBinding(parent), new RcvListener() {
                    @Override
                    public void onItemClick(View view, int PAdapterPosition, int AdapterPosition) {

                    }

                    @Override
                    public void onItemLongClick(View view, int PAdapterPosition, int AdapterPosition) {

                    }
                });
            }

            /**
             * @param context   当前环境
             * @param listData  列表数据集
             * @param position  bindViewHolder下标
             * @param viewBind  根布局的ViewBind
             * @param emoInfo 当前实体
             */
            private void onBindViewData(Context context, List<ActionPlan> listData, int position, RcvItemPlanSettingBinding viewBind, ActionPlan emoInfo) {

                // The action image is loaded at the ImageView's max width and height and
                // circle-cropped; actionUrl here is a drawable resource id.
                int itemPicWidth = viewBind.ivActionUrl.getMaxWidth();
                int itemPicHeight = viewBind.ivActionUrl.getMaxHeight();
                RequestOptions options = GlideUtils.defaultOptions().circleCrop().override(itemPicWidth, itemPicHeight);
                GlideUtils.with(viewBind.ivActionUrl).displayImageToGif(viewBind.ivActionUrl, emoInfo.actionUrl, options);


                //设置textview部分字体颜色
                try {
                    // actionDetail is a format string with two %s, filled by count then name:
                    // "…能做%s的%s(5RM)" with "5次" and "深蹲" gives "…能做5次的深蹲(5RM)".
                    String builder = String.format(ValueUtil.toString(emoInfo.actionDetail), ValueUtil.toString(emoInfo.actionCount), ValueUtil.toString(emoInfo.actionName));
                    Map<Integer, Integer> stringMap = new LinkedHashMap<>();
                    if (!TextUtils.isEmpty(emoInfo.actionCount)) {
                        // indexOf finds the first occurrence of the count. If it is absent, start
                        // is -1 and setSpan throws; the catch below shows the message as a toast
                        // and leaves tvActionDetail unchanged.
                        int start = builder.indexOf(emoInfo.actionCount);
                        int end = start + emoInfo.actionCount.length();
                        // Ranges are keyed by start index, so if count and name began at the same
                        // index the second put would replace the first.
                        stringMap.put(start, end);
                    }
                    if (!TextUtils.isEmpty(emoInfo.actionName)) {
                        int start = builder.indexOf(emoInfo.actionName);
                        int end = start + emoInfo.actionName.length();
                        stringMap.put(start, end);
                    }

                    SpannableStringBuilder style = setTextStyle(builder, stringMap);
                    viewBind.tvActionDetail.setText(style);
                } catch (Exception ex) {
                    showToast(ex.getMessage());
                }

                viewBind.tvUnit.setText(ValueUtil.toString(emoInfo.actionUnit));
                // The tip is hidden when empty; its text is set either way.
                viewBind.tvTip.setVisibility(TextUtils.isEmpty(emoInfo.actionTip) ? View.GONE : View.VISIBLE);
                viewBind.tvTip.setText(ValueUtil.toString(emoInfo.actionTip));

                viewBind.editVal.setHint(String.format("请输入%s", "重量"));
                WatcherUtil watcher = new WatcherUtil(viewBind.editVal, 5, 2);
                watcher.setIListener(new WatcherUtil.IListener() {

                    @Override
                    public void onChanged(EditText editText, Editable editable) {
                        // Writing into the bound row object keeps the value with the data, where
                        // the all-filled check and createPlan read it.
                        emoInfo.actionVal = editable.toString();

                        // isRead stays true only if every row has a non-empty actionVal: with two
                        // rows filled and one empty, the button is disabled.
                        boolean isRead = true;

                        for (ActionPlan actionPlan : listData) {
                            if (TextUtils.isEmpty(actionPlan.actionVal)) {
                                isRead = false;
                                break;
                            }
                        }

                        getViewBinding().tvCompleteSet.setEnabled(isRead);

                    }
                });

                // Holders are reused, so the watcher from the previous bind, kept in the tag, is
                // removed first. Otherwise a recycled field would still write into the old row.
                if (viewBind.editVal.getTag() != null) {
                    viewBind.editVal.removeTextChangedListener((TextWatcher) viewBind.editVal.getTag());
                }
                viewBind.editVal.addTextChangedListener(watcher);
                viewBind.editVal.setTag(watcher);
            }

            /**
             * 设置 textview 上部分文本不同字体颜色
             * @param builder      整个文本部分
             * @param stringMap      需要着色的部分文本key为开始位置v为结束位置
             */
            private SpannableStringBuilder setTextStyle(String builder, Map<Integer, Integer> stringMap) {
                SpannableStringBuilder styledText = new SpannableStringBuilder(builder);
                for (Map.Entry<Integer, Integer> entry : stringMap.entrySet()) {
                    // Each range is colored #FA6521 and marked exclusive-exclusive, so text typed
                    // at either edge would not take the color.
                    styledText.setSpan(new ForegroundColorSpan(Color.parseColor("#FA6521")), entry.getKey(), entry.getValue(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                return styledText;
            }
        };

        // Vertical linear list bound to the adapter built above.
        RcvManager.createLinearLayoutManager(context, RcvManager.Orientation.VERTICAL)
                .setNestedScrollingEnabled(recyclerView)
                .bindAdapter(recyclerView, mAdapter, true);

    }

    /**
     * 默认动作列表
     */
    private List<ActionPlan> getDataList() {
        // Rows are added in a fixed order of bench press, squat and deadlift, and createPlan
        // depends on that order by index. Each call gives new random actionIds.
        List<ActionPlan> listData = new ArrayList<>();
        ActionPlan action = new ActionPlan();
        action.actionId = UUID.randomUUID().toString();
        action.actionUrl = R.mipmap.action_action_small_1;
        action.actionDetail = "您最多可以用多少的重量(杠子+片) 差不多能做%s的%s(5RM)";
        action.actionCount = "5次";
        action.actionName = "杠铃卧推";
        action.actionVal = "";
        action.actionUnit = "kg";
        action.actionTip = "20kg代表空杠,小于20kg的重量,请选择固定重量的杠铃。";
        listData.add(action);
        ActionPlan action2 = new ActionPlan();
        action2.actionId = UUID.randomUUID().toString();
        action2.actionUrl = R.mipmap.action_action_small_7;
        action2.actionDetail = "您最多可以用多少的重量(杠子+片) 差不多能做%s的%s(5RM)";
        action2.actionCount = "5次";
        action2.actionName = "深蹲";
        action2.actionVal = "";
        action2.actionUnit = "kg";
        action2.actionTip = "20kg代表空杠,小于20kg的重量,请选择固定重量的杠铃。";
        listData.add(action2);
        ActionPlan action3 = new ActionPlan();
        action3.actionId = UUID.randomUUID().toString();
        action3.actionUrl = R.mipmap.action_action_small_8;
        action3.actionDetail = "您最多可以用多少的重量(杠子+片) 差不多能做%s的%s(5RM)";
        action3.actionCount = "5次";
        action3.actionName = "硬拉";
        action3.actionVal = "";
        action3.actionUnit = "kg";
        action3.actionTip = "20kg代表空杠,小于20kg的重量,请选择固定重量的杠铃。";
        listData.add(action3);
        return listData;
    }

    /**
     * 新增计划
     */
    private void createPlan() {
        //以当前记录为准
        List<ActionPlan> actionList = mAdapter.getItems();

        double parallelTrainingWeight = ValueUtil.toDouble(actionList.get(0).actionVal);//平卧推举重量
        double buildingTrainingWeight = ValueUtil.toDouble(actionList.get(1).actionVal);//深蹲重量
        double barbellTrainingWeight = ValueUtil.toDouble(actionList.get(2).actionVal);//硬拉重量

        // childPlanId wins when non-empty; otherwise the parent planId is used, as on the
        // conventional plan screen.
        String planId = TextUtils.isEmpty(getPlan().childPlanId) ? getPlan().planId : getPlan().childPlanId;

        // 从计划列表跳转进指定课程id
        APIStore.createPlan(planId, null, parallelTrainingWeight, buildingTrainingWeight, barbellTrainingWeight, new Listener<Result<Object>>() {
            @Override
            public void onStart() {
                showLoading();
            }

            @Override
            public void onSuccess(Result<Object> result) {
                if (null == result) {
                    return;
                }

                //启动循环期动作列表页
                startActivity(CycleActionActivity.newIntent(getActivity()));
                //通知计划页面数据刷新
                RxNotify.post(EVENT_HOME.REFRESH);
                //上一页退出
                ActUtil.getInstance().finishActivity(PlanConventionalActivity.class);
                // PlanConventionalActivity is asked to finish through ActUtil just before this, so
                // both screens close and CycleActionActivity is left showing.
                finish();


            }

            @Override
            public void onFailure(Exception e) {
                // On failure the screen stays open with the entered weights so the user can submit
                // again.
                showToast(e.getMessage());
            }

            @Override
            public void onFinish() {
                // The loading dialog is closed here in onFinish, not in the success or failure
                // branches.
                closeLoading();
            }
        }, getLifecycle());
    }

}
