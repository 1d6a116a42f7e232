/*
 * Collects predicted one-rep-max weights for three fixed lifts and sends them to the server for
 * the plan whose id arrives in the launching intent. Three default actions are bound into a
 * RecyclerView. Each row's EditText copies its text into its RMAction through a TextWatcher. A row
 * button opens PlantMenuFormulaActivity through the RMResult launcher, and the string it returns
 * is set into that same EditText, so it reaches the model the same way. The complete button checks
 * that all three values are non-empty in list order, then calls planResetRM, which posts
 * EVENT_RM.REFRESH and closes the screen on a non-null response.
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

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.app.base.view.activity.RxActivity;
import com.app.library.adapter.rcv.RcvAdapter;
import com.app.library.adapter.rcv.RcvHolder;
import com.app.library.adapter.rcv.RcvListener;
import com.app.library.adapter.rcv.RcvManager;
import com.app.library.bus.RxNotify;
import com.app.library.http.Result;
import com.app.library.http.callback.Listener;
import com.app.library.listener.ILaunch;
import com.app.library.util.GlideUtils;
import com.app.library.util.KeyboardUtil;
import com.app.library.widget.rx.RxIAction;
import com.app.library.widget.rx.RxView;
import com.bumptech.glide.request.RequestOptions;
import com.synenix.sys.R;
import com.synenix.sys.api.APIStore;
import com.synenix.sys.api.bean.RMAction;
import com.synenix.sys.api.event.EVENT_RM;
import com.synenix.sys.comm.utils.ValueUtil;
import com.synenix.sys.databinding.ActivityRmValueBinding;
import com.synenix.sys.databinding.RcvItemRmValBinding;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class RMValueActivity extends RxActivity<ActivityRmValueBinding> implements KeyboardUtil.KeyBoardListener {

    /**
     * 传入参数键
     */
    public static final String KEY_PLAN_ID = "KEY_PLAN_ID";

    /**
     * Returns null when the activity was started without the KEY_PLAN_ID extra; newIntent is what
     * sets it.
     */
    private String getPlanId() {
        return getIntent().getStringExtra(KEY_PLAN_ID);
    }

    public static Intent newIntent(Context context, String planId) {
        Intent intent = new Intent(context, RMValueActivity.class);
        intent.putExtra(KEY_PLAN_ID, planId);
        return intent;
    }

    @Override
    public void finish() {
        // The exit animation is applied after super.finish so that it replaces the default
        // transition for every close that goes through finish, such as the back icon and a
        // successful upload.
        super.finish();
        overridePendingTransition(R.anim.slide_bottom_silent, R.anim.slide_down_exit);
    }

    @Override
    protected void onViewBinding(ActivityRmValueBinding viewBinding, Bundle savedInstanceState) {
        // Registers onKeyboardChange so this screen is told when the keyboard is shown or hidden,
        // together with its height.
        new KeyboardUtil(getActivity(), this::onKeyboardChange);
        addClick(viewBinding.ivBack);
        addClick(viewBinding.tvCompleteSet);
        viewBinding.tvTitle.setText(String.format("%s", "RM与辅助动作设置"));
        // The adapter is created here and must exist before the next line adds items; the default
        // rows arrive in the fixed order that onClick and planResetRM read by index.
        initRMValListView(getActivity(), viewBinding.rcvSetRM);
        mRMValAdapter.addItems(getDefActionList());
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ivBack:
                finish();
                break;
            case R.id.tvCompleteSet:
                List<RMAction> rmActions = mRMValAdapter.getItems();
                // Indexes 0, 1 and 2 match the order built in getDefActionList. Only emptiness is
                // checked, so the first missing value in that order is the one reported, and
                // nothing is sent.
                if (TextUtils.isEmpty(rmActions.get(0).actionVal)) {
                    showToast("请输入杠铃卧推预测值");
                    return;
                }
                if (TextUtils.isEmpty(rmActions.get(1).actionVal)) {
                    showToast("请输入深蹲预测值");
                    return;
                }
                if (TextUtils.isEmpty(rmActions.get(2).actionVal)) {
                    showToast("请输入硬拉预测值");
                    return;
                }
                planResetRM();
                break;
            default:
                break;
        }
    }

    @Override
    public void onKeyboardChange(boolean isShow, int keyboardHeight) {
        // A hidden keyboard collapses the vPerch placeholder to zero height. When the keyboard is
        // shown, the placeholder takes the reported height, for example 800 px, which pushes the
        // rest of the LinearLayout content up by that amount.
        keyboardHeight = !isShow ? 0 : keyboardHeight;
        ViewGroup.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, keyboardHeight);
        getViewBinding().vPerch.setLayoutParams(params);
    }

    /**
     * Holds the three RMAction rows; its items are the live model that text edits write into and
     * that validation and the upload read.
     */
    private RcvAdapter<RMAction, RcvHolder<RcvItemRmValBinding>> mRMValAdapter;

    private void initRMValListView(Context context, RecyclerView rcv) {
        mRMValAdapter = new RcvAdapter<RMAction, RcvHolder<RcvItemRmValBinding>>(context) {

            @NonNull
            @Override
            public RcvHolder<RcvItemRmValBinding> onCreateViewHolder(ViewGroup parent, int viewType) {
                return createHolder(parent);
            }

            @Override
            public void onBindViewHolder(RcvHolder<RcvItemRmValBinding> holder, int position) {
                onBindViewData(context, mListData, position, holder.getViewBind(), mListData.get(position));
            }

            private RcvItemRmValBinding createViewBinding(ViewGroup parent) {
                return RcvItemRmValBinding.inflate(getLayoutInflater(), parent, false);
            }

            private RcvHolder<RcvItemRmValBinding> createHolder(ViewGroup parent) {
                return new RcvHolder<>(createViewBinding(parent), new RcvListener() {

                    @Override
                    public void onItemClick(View view, int viewPosition, int dataPosition) {
                    }

                    @Override
                    public void onItemLongClick(View view, int viewPosition, int dataPosition) {
                    }
                });
            }

            // Loads the row image as a circle with an error fallback, builds the highlighted
            // detail text, and wires the value field and the predict button for this position.
            private void onBindViewData(Context context, List<RMAction> listData, int position, RcvItemRmValBinding viewBind, RMAction data) {
                final RequestOptions loadOptions = GlideUtils.getLoadResOptions(R.mipmap.comm_err_simple_img)
                        .circleCrop();
                GlideUtils.with(viewBind.ivActionUrl)
                        .displayImageToGif(viewBind.ivActionUrl, data.actionUrl, loadOptions);
                try {
                    // The template's two %s slots take the count first and then the name, so the
                    // default template yields text holding 1次 followed later by the lift name. The
                    // first occurrence of each substring is then located for coloring.
                    String actionDetail = String.format(ValueUtil.toString(data.actionDetail),
                            ValueUtil.toString(data.actionCount), ValueUtil.toString(data.actionName));
                    // Keys are span start offsets, kept in insertion order. If two substrings
                    // start at the same offset, only the later end is kept. A substring that is
                    // not found gives start -1, which makes setSpan throw; the catch then shows
                    // the message as a toast instead of failing the bind.
                    Map<Integer, Integer> indexMap = new LinkedHashMap<>();
                    if (!TextUtils.isEmpty(data.actionCount)) {
                        int start = actionDetail.indexOf(data.actionCount);
                        int end = start + data.actionCount.length();
                        indexMap.put(start, end);
                    }
                    if (!TextUtils.isEmpty(data.actionName)) {
                        int start = actionDetail.indexOf(data.actionName);
                        int end = start + data.actionName.length();
                        indexMap.put(start, end);
                    }
                    SpannableStringBuilder builder = setTextStyle(actionDetail, indexMap);
                    viewBind.tvActionDetail.setText(builder);
                } catch (Exception e) {
                    showToast(e.getMessage());
                }
                viewBind.tvUnit.setText(ValueUtil.toString(data.actionUnit));
                viewBind.editVal.setHint(String.format("请输入%s", "重量"));
                // Each bind makes a new watcher bound to this bind's position; after every edit it
                // copies the full text into the adapter item at that position.
                TextWatcher textWatcher = new TextWatcher() {
                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count,
                                                  int after) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        RMAction action = getItem(position);
                        action.actionVal = String.format("%s", s.toString());
                    }
                };
                // Rows are recycled, so the previous watcher kept in the tag is removed first.
                // Without this, an old watcher would keep writing this field's text into the item
                // it was bound to before, and watchers would pile up on the EditText.
                if (viewBind.editVal.getTag() != null) {
                    viewBind.editVal.removeTextChangedListener((TextWatcher) viewBind.editVal.getTag());
                }
                viewBind.editVal.setTag(textWatcher);
                viewBind.editVal.addTextChangedListener(textWatcher);
                RxView.addClick(viewBind.btnPredictiveValue, new RxIAction() {
                    @Override
                    public void onClick(View v) {
                        // The row's EditText travels as the launch input. When a value comes back,
                        // setText on it fires the watcher above, which stores the value into the
                        // row's RMAction.
                        RMResult.launch(new ILaunch.Contract<>(viewBind.editVal, new ILaunch.IListener<EditText, String>() {
                            @Override
                            public void onResult(EditText i, String o) {
                                i.setText(o);
                            }
                        }));
                    }
                });
            }

            // Colors each start-to-end range in the map with the highlight color. The spans are
            // exclusive at both edges, so text inserted right next to a range is not colored.
            private SpannableStringBuilder setTextStyle(String content, Map<Integer, Integer> indexMap) {
                SpannableStringBuilder builder = new SpannableStringBuilder(content);
                for (Map.Entry<Integer, Integer> entry : indexMap.entrySet()) {
                    builder.setSpan(new ForegroundColorSpan(Color.parseColor("#FA6521")),
                            entry.getKey(), entry.getValue(),
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                return builder;
            }
        };
        RcvManager.createLinearLayoutManager(context, RcvManager.Orientation.VERTICAL)
                .setNestedScrollingEnabled(rcv)
                .bindAdapter(rcv, mRMValAdapter, true);
    }

    /**
     * Registered as a field initializer, so registration happens before the activity starts, which
     * registerForActivityResult requires. The contract keeps the launch input in a field so that
     * parseResult can return it with the result attached; it holds only the input of the latest
     * launch.
     */
    final ActivityResultLauncher<ILaunch.Contract<EditText, String>> RMResult = registerForActivityResult(new ActivityResultContract<ILaunch.Contract<EditText, String>, ILaunch.Contract<EditText, String>>() {
        private ILaunch.Contract<EditText, String> contract;

        @NonNull
        @Override
        public Intent createIntent(@NonNull Context context, ILaunch.Contract<EditText, String> input) {
            // Focus is cleared and the keyboard hidden before leaving. The field's current text is
            // passed as the starting value for PlantMenuFormulaActivity.
            this.contract = input;
            this.contract.i.clearFocus();
            KeyboardUtil.hideKeyboard(this.contract.i);
            return PlantMenuFormulaActivity.newIntent(context, ValueUtil.toString(this.contract.i.getText()));
        }

        @Override
        public ILaunch.Contract<EditText, String> parseResult(int resultCode, @Nullable Intent intent) {
            // A cancel, an empty result or a launch input lost to recreation yields null, and the
            // callback then does nothing.
            if (null == intent || resultCode != RESULT_OK || null == contract) {
                return null;
            }
            // The returned string is stored on the same contract object that was launched, so the
            // callback knows which EditText to fill.
            contract.o = intent.getStringExtra("KEY_RESULT_DATA");
            return contract;
        }

    }, new ActivityResultCallback<ILaunch.Contract<EditText, String>>() {
        @Override
        public void onActivityResult(ILaunch.Contract<EditText, String> result) {
            // Null results come from parseResult's cancel paths; a contract without a callback is
            // also ignored.
            if (null == result) return;
            if (null == result.callback) return;
            result.callback.onResult(result.i, result.o);
        }
    });

    /**
     * Builds the three lifts in the order onClick and planResetRM index them: bench press, squat,
     * deadlift. Each gets a new random id, a bundled image resource, the same detail template
     * filled at bind time, a count of one repetition and kg as unit. Values start empty, so
     * validation fails until the user enters all three.
     */
    private List<RMAction> getDefActionList() {
        List<RMAction> actionList = new ArrayList<>();
        RMAction rmAction = new RMAction();
        rmAction.actionId = UUID.randomUUID().toString();
        rmAction.actionUrl = R.mipmap.action_action_small_1;
        rmAction.actionDetail = "您最多可以用多少的重量(杠子+片) 差不多能做%s的%s(1RM)";
        rmAction.actionCount = "1次";
        rmAction.actionName = "杠铃卧推";
        rmAction.actionUnit = "kg";
        rmAction.actionVal = "";
        actionList.add(rmAction);
        RMAction rmAction2 = new RMAction();
        rmAction2.actionId = UUID.randomUUID().toString();
        rmAction2.actionUrl = R.mipmap.action_action_small_7;
        rmAction2.actionDetail = "您最多可以用多少的重量(杠子+片) 差不多能做%s的%s(1RM)";
        rmAction2.actionCount = "1次";
        rmAction2.actionName = "深蹲";
        rmAction2.actionUnit = "kg";
        rmAction2.actionVal = "";
        actionList.add(rmAction2);
        RMAction rmAction3 = new RMAction();
        rmAction3.actionId = UUID.randomUUID().toString();
        rmAction3.actionUrl = R.mipmap.action_action_small_8;
        rmAction3.actionDetail = "您最多可以用多少的重量(杠子+片) 差不多能做%s的%s(1RM)";
        rmAction3.actionCount = "1次";
        rmAction3.actionName = "硬拉";
        rmAction3.actionUnit = "kg";
        rmAction3.actionVal = "";
        actionList.add(rmAction3);
        return actionList;
    }

    /**
     * 链接服务器,生成运动RM值
     */
    private void planResetRM() {
        List<RMAction> rmActions = mRMValAdapter.getItems();
        double weightBench = ValueUtil.toDouble(rmActions.get(0).actionVal);
        double weightSquat = ValueUtil.toDouble(rmActions.get(1).actionVal);
        double weightHard = ValueUtil.toDouble(rmActions.get(2).actionVal);
        APIStore.planResetRM(getPlanId(), weightBench, weightSquat, weightHard, new Listener<Result<Object>>() {
            @Override
            public void onStart() {
                showLoading();
            }

            @Override
            public void onSuccess(Result<Object> entity) {
                // A null response neither notifies nor closes, so the screen stays open. Otherwise
                // EVENT_RM.REFRESH is posted before the screen finishes.
                if (null == entity) {
                    return;
                }
                RxNotify.post(EVENT_RM.REFRESH);
                finish();
            }

            @Override
            public void onFailure(Exception e) {
                showToast(e.getMessage());
            }

            @Override
            public void onFinish() {
                // Pairs with the showLoading call in onStart.
                closeLoading();
            }

        }, getLifecycle());
    }
}
