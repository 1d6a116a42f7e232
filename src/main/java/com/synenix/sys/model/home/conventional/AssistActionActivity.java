/*
 * Collects one-rep-max estimates for bench press, squat and deadlift, lets the user swap auxiliary
 * exercises, and then asks the server to generate a training plan. Two RecyclerView adapters drive
 * the screen. One holds three locally built RMAction rows, and each row's text input writes back
 * into that item's actionVal. The other holds auxiliary actions fetched for the current plan, or
 * for its child plan when one is set. Two activity-result launchers handle round trips: one opens
 * a formula screen and puts the returned value into a row's EditText, the other opens a
 * replacement picker and records original-to-replacement ids in replaceIds. On completion the
 * three values and the replacement pairs go to createPlan, and success refreshes home and moves on
 * to the next screen.
 */
package com.synenix.sys.model.home.conventional;

import android.app.Activity;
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
import com.app.library.http.RxArray;
import com.app.library.http.callback.Listener;
import com.app.library.listener.ILaunch;
import com.app.library.util.ActUtil;
import com.app.library.util.GlideUtils;
import com.app.library.util.KeyboardUtil;
import com.app.library.widget.rx.RxIAction;
import com.app.library.widget.rx.RxView;
import com.bumptech.glide.request.RequestOptions;
import com.synenix.sys.R;
import com.synenix.sys.api.APIStore;
import com.synenix.sys.api.bean.AuxiliaryAction;
import com.synenix.sys.api.bean.RMAction;
import com.synenix.sys.api.bean.ReplaceAction;
import com.synenix.sys.api.event.EVENT_HOME;
import com.synenix.sys.api.manager.PlanManager;
import com.synenix.sys.comm.utils.DrawableUtil;
import com.synenix.sys.comm.utils.ValueUtil;
import com.synenix.sys.databinding.ActivityAssistActionBinding;
import com.synenix.sys.databinding.RcvItemAssistActionBinding;
import com.synenix.sys.databinding.RcvItemRmValBinding;
import com.synenix.sys.model.action.activity.ActionDetailsActivity;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Implements KeyBoardListener so onKeyboardChange can resize the vPerch spacer whenever the soft
 * keyboard opens or closes.
 */
public class AssistActionActivity extends RxActivity<ActivityAssistActionBinding> implements KeyboardUtil.KeyBoardListener {

    /**
     * Rows are always in the order bench press, squat, deadlift, and onClick and createPlan read
     * them by index 0 to 2.
     */
    private RcvAdapter<RMAction, RcvHolder<RcvItemRmValBinding>> mRMValAdapter;
    /**
     * Starts empty and is filled asynchronously by planAuxiliaryAction; a replacement edits its
     * items in place.
     */
    private RcvAdapter<AuxiliaryAction, RcvHolder<RcvItemAssistActionBinding>> mAssistActionAdapter;
    /**
     * Filled lazily by getPlan so that PlanManager is queried only once per screen.
     */
    private PlanManager.Plan mPlan;
    // original action id -> replacement action id
    public Map<String, String> replaceIds = new LinkedHashMap<>();

    public static Intent newIntent(Context context) {
        return new Intent(context, AssistActionActivity.class);
    }

    /**
     * A null result is not cached, so PlanManager.query runs again on the next call.
     */
    private PlanManager.Plan getPlan() {
        if (mPlan == null) {
            mPlan = PlanManager.query();
        }
        return mPlan;
    }

    @Override
    protected void onViewBinding(ActivityAssistActionBinding viewBinding, Bundle savedInstanceState) {
        // The KeyboardUtil instance is not stored; its only job is to deliver keyboard changes to
        // onKeyboardChange.
        new KeyboardUtil(getActivity(), this::onKeyboardChange);
        addClick(viewBinding.ivBack);
        addClick(viewBinding.tvCompleteSet);
        viewBinding.tvTitle.setText(String.format("%s", "RM与辅助动作设置"));
        // Both adapters must exist before addItems and planAuxiliaryAction run, because those
        // calls use the adapter fields.
        initRMValListView(getActivity(), viewBinding.rcvSetRM);
        initAssistActionListView(getActivity(), viewBinding.rcvAssistAction);
        mRMValAdapter.addItems(getDefActionList());
        viewBinding.tvActionInstructions.setText("除了传统的三大项之外，还需要一些辅助动作来对各部分肌肉进行补充训练。以下各个部位的分类，克随意替换，请选择对于您来说最方便的动作。");
        // The request is asynchronous, so the auxiliary list stays empty until onSuccess delivers
        // data.
        planAuxiliaryAction();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivBack:
                finish();
                break;
            case R.id.tvCompleteSet:
                // The items hold whatever the row TextWatchers wrote into actionVal. This check
                // only rejects empty input, and each missing value produces its own toast.
                List<RMAction> listData = mRMValAdapter.getItems();
                if (TextUtils.isEmpty(listData.get(0).actionVal)) {
                    showToast("请输入杠铃卧推预测值");
                    return;
                }
                if (TextUtils.isEmpty(listData.get(1).actionVal)) {
                    showToast("请输入深蹲预测值");
                    return;
                }
                if (TextUtils.isEmpty(listData.get(2).actionVal)) {
                    showToast("请输入硬拉预测值");
                    return;
                }
                createPlan();
                break;
        }
    }

    @Override
    public void onKeyboardChange(boolean isShow, int keyboardHeight) {
        // placeholder view grows to the keyboard height so the inputs stay visible
        keyboardHeight = !isShow ? 0 : keyboardHeight;
        // Width is MATCH_PARENT and height follows the keyboard. For example, an 800 px keyboard
        // reserves 800 px, and hiding the keyboard collapses the spacer to 0.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, keyboardHeight);
        getViewBinding().vPerch.setLayoutParams(layoutParams);
    }

    private void initRMValListView(Context context, RecyclerView rcv) {
        mRMValAdapter = new RcvAdapter<RMAction, RcvHolder<RcvItemRmValBinding>>(context) {

            @NonNull
            @Override
            public RcvHolder<RcvItemRmValBinding> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                return createHolder(parent);
            }

            @Override
            public void onBindViewHolder(@NonNull RcvHolder<RcvItemRmValBinding> holder, int position) {
                // mListData is the adapter's backing list. The position is passed on so the
                // watcher and the picker both act on this row.
                onBindViewData(context, mListData, position, holder.getViewBind(), mListData.get(position));
            }

            private RcvItemRmValBinding createViewBinding(ViewGroup parent) {
                return RcvItemRmValBinding.inflate(getLayoutInflater(), parent, false);
            }

            private RcvHolder<RcvItemRmValBinding> createHolder(ViewGroup parent) {
                return new RcvHolder<RcvItemRmValBinding>(createViewBinding(parent), new RcvListener() {
                    @Override
                    public void onItemClick(View view, int holderPos, int position) {
                    }

                    @Override
                    public void onItemLongClick(View view, int holderPos, int position) {
                    }
                });
            }

            // Binds one RM row: the highlighted description, the unit, an input wired to the item,
            // and a button that fetches a predicted value.
            private void onBindViewData(Context context, List<RMAction> listData, int position, RcvItemRmValBinding viewBind, RMAction data) {
                RequestOptions requestOptions = GlideUtils.getLoadResOptions(R.mipmap.comm_err_simple_img)
                        .circleCrop();

                GlideUtils.with(viewBind.ivActionUrl).displayImageToGif(viewBind.ivActionUrl, data.actionUrl, requestOptions);
                try {
                    // actionDetail is a template with two %s, filled first with the count and then
                    // with the name, which gives "…能做1次的杠铃卧推(1RM)". A template whose specifiers do
                    // not match its arguments throws, and the catch turns that into a toast.
                    String text = String.format(ValueUtil.toString(data.actionDetail), ValueUtil.toString(data.actionCount), ValueUtil.toString(data.actionName));
                    // start -> end of the parts to highlight
                    Map<Integer, Integer> textMap = new LinkedHashMap<>();
                    if (!TextUtils.isEmpty(data.actionCount)) {
                        // indexOf returns the first match. len holds an end offset, not a length:
                        // for "1次" it is start + 2. Because the map is keyed by start, two parts
                        // starting at the same index would leave only the later one.
                        int start = text.indexOf(data.actionCount);
                        int len = start + data.actionCount.length();
                        textMap.put(start, len);
                    }
                    if (!TextUtils.isEmpty(data.actionName)) {
                        int start = text.indexOf(data.actionName);
                        int len = start + data.actionName.length();
                        textMap.put(start, len);
                    }
                    SpannableStringBuilder stringBuilder = setTextStyle(text, textMap);
                    viewBind.tvActionDetail.setText(stringBuilder);
                } catch (Exception e) {
                    // A missing part gives indexOf −1, and setSpan with that start throws; the
                    // error ends up here as a toast.
                    showToast(e.getMessage());
                }
                viewBind.tvUnit.setText(ValueUtil.toString(data.actionUnit));
                viewBind.editVal.setHint(String.format("请输入%s", "重量"));
                // The watcher captures the position from bind time, so typed text goes straight
                // into that row's item.
                TextWatcher textWatcher = new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        RMAction item = getItem(position);
                        item.actionVal = String.format("%s", s.toString());
                    }
                };
                // drop the watcher of the previously bound item before adding a new one
                if (viewBind.editVal.getTag() != null) {
                    viewBind.editVal.removeTextChangedListener((TextWatcher) viewBind.editVal.getTag());
                }
                // The tag remembers this watcher, so the next bind of this recycled EditText can
                // remove it. Without that, one input would keep writing into several rows.
                viewBind.editVal.setTag(textWatcher);
                viewBind.editVal.addTextChangedListener(textWatcher);
                // A fresh click action is attached on every bind and launches RMResult with this
                // row's EditText as the input.
                RxView.addClick(viewBind.btnPredictiveValue, new RxIAction() {
                    @Override
                    public void onClick(View v) {
                        RMResult.launch(new ILaunch.Contract<>(viewBind.editVal, new ILaunch.IListener<EditText, String>() {
                            @Override
                            public void onResult(EditText editText, String result) {
                                // setText fires the row's TextWatcher, so the returned value also
                                // reaches actionVal.
                                editText.setText(result);
                            }
                        }));
                    }
                });
            }

            // Each range gets its own span object, because setting an already attached span again
            // only moves it to the new range.
            private SpannableStringBuilder setTextStyle(String textStr, Map<Integer, Integer> colorMap) {
                SpannableStringBuilder builder = new SpannableStringBuilder(textStr);
                for (Map.Entry<Integer, Integer> entry : colorMap.entrySet()) {
                    ForegroundColorSpan blueSpan = new ForegroundColorSpan(Color.parseColor("#FA6521"));
                    builder.setSpan(blueSpan, entry.getKey(), entry.getValue(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }

                return builder;
            }
        };
        RcvManager.createLinearLayoutManager(context, RcvManager.Orientation.VERTICAL)
                .setNestedScrollingEnabled(rcv)
                .bindAdapter(rcv, mRMValAdapter, true);
    }

    /**
     * Registered as a field initializer, so registration happens during construction, before the
     * activity starts, as registerForActivityResult requires.
     */
    final ActivityResultLauncher<ILaunch.Contract<EditText, String>> RMResult = registerForActivityResult(new ActivityResultContract<ILaunch.Contract<EditText, String>, ILaunch.Contract<EditText, String>>() {

        // Holds the in-flight request between createIntent and parseResult. A new launch
        // overwrites it, and after the activity is recreated it is null, so parseResult returns
        // null.
        private ILaunch.Contract<EditText, String> contract;

        @NonNull
        @Override
        public Intent createIntent(@NonNull Context context, ILaunch.Contract<EditText, String> intent) {
            // The parameter named intent is the launch input contract, not an Intent.
            this.contract = intent;
            contract.i.clearFocus();
            // Focus is cleared and the keyboard hidden before leaving. The field's current text is
            // passed on as the starting value.
            KeyboardUtil.hideKeyboard(contract.i);
            return PlantMenuFormulaActivity.newIntent(context, ValueUtil.toString(contract.i.getText()));
        }

        @Override
        public ILaunch.Contract<EditText, String> parseResult(int resultCode, @Nullable Intent intent) {
            // Cancellation, missing data or no pending request all give null, which the callback
            // below ignores.
            if (contract == null || intent == null || resultCode != Activity.RESULT_OK) {
                return null;
            }
            // The returned value is read as a string from the KEY_RESULT_DATA extra.
            contract.o = intent.getStringExtra("KEY_RESULT_DATA");
            return contract;
        }
    }, new ActivityResultCallback<ILaunch.Contract<EditText, String>>() {
        @Override
        public void onActivityResult(ILaunch.Contract<EditText, String> result) {
            // The listener receives the original EditText together with the returned string.
            if (result == null) return;
            if (result.callback == null) return;
            result.callback.onResult(result.i, result.o);
        }
    });

    private void initAssistActionListView(Context context, RecyclerView rcv) {
        mAssistActionAdapter = new RcvAdapter<AuxiliaryAction, RcvHolder<RcvItemAssistActionBinding>>(context) {

            @NonNull
            @Override
            public RcvHolder<RcvItemAssistActionBinding> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                return createHolder(parent);
            }

            @Override
            public void onBindViewHolder(@NonNull RcvHolder<RcvItemAssistActionBinding> holder, int position) {
                onBindViewData(context, mListData, position, holder.getViewBind(), mListData.get(position));
            }

            private RcvItemAssistActionBinding createViewBinding(ViewGroup parent) {
                return RcvItemAssistActionBinding.inflate(getLayoutInflater(), parent, false);
            }

            private RcvHolder<RcvItemAssistActionBinding> createHolder(ViewGroup parent) {
                return new RcvHolder<RcvItemAssistActionBinding>(createViewBinding(parent), new RcvListener() {
                    @Override
                    public void onItemClick(View view, int holderPos, int position) {
                        // Opens details for the actionId of the clicked row.
                        startActivity(ActionDetailsActivity.newIntent(getActivity(), getItem(position).actionId));
                    }

                    @Override
                    public void onItemLongClick(View view, int holderPos, int position) {
                    }
                });
            }

            private void onBindViewData(Context context, List<AuxiliaryAction> listData, int position, RcvItemAssistActionBinding viewBind, AuxiliaryAction data) {
                viewBind.tvActionName.setText(ValueUtil.toString(data.actionName));
                viewBind.tvActionDetail.setText(ValueUtil.toString(data.actionTypeName));
                RequestOptions requestOptions = GlideUtils.getLoadResOptions(R.mipmap.comm_err_simple_img)
                        .circleCrop();

                // An image path is built into a URL. Paths ending in .gif, checked
                // case-sensitively, go to the GIF loader; others load as static images. With no
                // path, a nameless row shows the error image and a named row gets a drawable that
                // DrawableUtil builds from the name.
                if (data.actionImg != null) {
                    String actionUrl = APIStore.buildImgPath(data.actionImg);
                    if (actionUrl != null && actionUrl.endsWith(".gif")) {
                        GlideUtils.with(viewBind.ivActionUrl).displayImageToGif(viewBind.ivActionUrl, actionUrl, requestOptions);
                    } else {
                        GlideUtils.with(viewBind.ivActionUrl).displayImage(viewBind.ivActionUrl, actionUrl, requestOptions);
                    }
                } else {
                    if (TextUtils.isEmpty(data.actionName)) {
                        GlideUtils.with(viewBind.ivActionUrl).displayImage(viewBind.ivActionUrl, R.mipmap.comm_err_simple_img, requestOptions);
                    } else {
                        viewBind.ivActionUrl.setImageDrawable(DrawableUtil.getDrawable(data.actionName));
                    }
                }

                RxView.addClick(viewBind.btnReplace, new RxIAction() {
                    @Override
                    public void onClick(View v) {
                        String _actionId = ValueUtil.toString(data.actionId);
                        String _actionTypeId = ValueUtil.toString(data.actionTypeId);
                        String _actionToolId = ValueUtil.toString(data.equipmentTypeId);
                        // The request carries the row position and the row's action, type and
                        // equipment ids, each passed through ValueUtil.toString.
                        ReplaceAction model = new ReplaceAction(position, _actionId, _actionTypeId, _actionToolId);
                        replaceResult.launch(new ILaunch.Contract<>(model, new ILaunch.IListener<ReplaceAction, ReplaceAction>() {
                            @Override
                            public void onResult(ReplaceAction res, ReplaceAction result) {
                                // data.actionId is never changed here, so the key stays the
                                // original id and a later swap overwrites the value. For example,
                                // A replaced by B and then by C leaves {A: C}.
                                replaceIds.put(res.actionId, result.replaceActionId);
                                data.actionImg = result.replaceActionUrl;
                                data.actionName = result.replaceActionName;
                                // Only the image and name change on the bound item, and updateItem
                                // redraws that row.
                                updateItem(position, data);
                            }
                        }));
                    }
                });
            }
        };
        RcvManager.createLinearLayoutManager(context, RcvManager.Orientation.VERTICAL)
                .setNestedScrollingEnabled(rcv)
                .bindAdapter(rcv, mAssistActionAdapter, true);
    }

    /**
     * Registered at construction in the same way as RMResult, and it shares the same
     * single-pending-request state.
     */
    final ActivityResultLauncher<ILaunch.Contract<ReplaceAction, ReplaceAction>> replaceResult = registerForActivityResult(new ActivityResultContract<ILaunch.Contract<ReplaceAction, ReplaceAction>, ILaunch.Contract<ReplaceAction, ReplaceAction>>() {

        private ILaunch.Contract<ReplaceAction, ReplaceAction> contract;

        @NonNull
        @Override
        public Intent createIntent(@NonNull Context context, ILaunch.Contract<ReplaceAction, ReplaceAction> intent) {
            this.contract = intent;
            String actionId = ValueUtil.toString(contract.i.actionId);
            String actionTypeId = ValueUtil.toString(contract.i.actionTypeId);
            String actionToolId = ValueUtil.toString(contract.i.actionToolId);
            // an already replaced action is looked up by its current replacement
            String id = replaceIds.containsKey(actionId) ? replaceIds.get(actionId) : actionId;

            // The picker receives the current id together with the original type and equipment
            // ids.
            return ReplaceActionActivity.newIntent(context, id, actionTypeId, actionToolId);
        }

        @Override
        public ILaunch.Contract<ReplaceAction, ReplaceAction> parseResult(int resultCode, @Nullable Intent intent) {
            if (contract == null || intent == null || resultCode != Activity.RESULT_OK) {
                return null;
            }
            // The result is a serializable ReplaceAction carrying the replacement's id, image path
            // and name.
            contract.o = (ReplaceAction) intent.getSerializableExtra("KEY_RESULT_DATA");
            return contract;
        }
    }, new ActivityResultCallback<ILaunch.Contract<ReplaceAction, ReplaceAction>>() {
        @Override
        public void onActivityResult(ILaunch.Contract<ReplaceAction, ReplaceAction> result) {
            if (result == null) return;
            if (result.callback == null) return;
            result.callback.onResult(result.i, result.o);
        }
    });

    /**
     * Builds the three rows in the fixed order the index checks rely on. actionUrl holds a mipmap
     * resource id here, the ids are random on every build, and actionVal starts empty so input is
     * required.
     */
    private List<RMAction> getDefActionList() {
        List<RMAction> list = new ArrayList<>();
        RMAction action1 = new RMAction();
        action1.actionId = UUID.randomUUID().toString();
        action1.actionUrl = R.mipmap.action_action_small_1;
        action1.actionDetail = "您最多可以用多少的重量(杠子+片) 差不多能做%s的%s(1RM)";
        action1.actionCount = "1次";
        action1.actionName = "杠铃卧推";
        action1.actionUnit = "kg";
        action1.actionVal = "";
        list.add(action1);
        RMAction action2 = new RMAction();
        action2.actionId = UUID.randomUUID().toString();
        action2.actionUrl = R.mipmap.action_action_small_7;
        action2.actionDetail = "您最多可以用多少的重量(杠子+片) 差不多能做%s的%s(1RM)";
        action2.actionCount = "1次";
        action2.actionName = "深蹲";
        action2.actionUnit = "kg";
        action2.actionVal = "";
        list.add(action2);
        RMAction action3 = new RMAction();
        action3.actionId = UUID.randomUUID().toString();
        action3.actionUrl = R.mipmap.action_action_small_8;
        action3.actionDetail = "您最多可以用多少的重量(杠子+片) 差不多能做%s的%s(1RM)";
        action3.actionCount = "1次";
        action3.actionName = "硬拉";
        action3.actionUnit = "kg";
        action3.actionVal = "";
        list.add(action3);

        return list;
    }

    private void planAuxiliaryAction() {
        // 获取该计划ID下的克随意替换动作配置数据
        APIStore.planAuxiliaryAction(TextUtils.isEmpty(getPlan().childPlanId) ? getPlan().planId : getPlan().childPlanId, new Listener<Result<RxArray<AuxiliaryAction>>>() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(Result<RxArray<AuxiliaryAction>> result) {
                // A null result, data or list leaves the auxiliary list as it is, with no message.
                if (result == null) return;
                if (result.data == null) return;
                if (result.data.res == null) return;

                // Replaces the whole auxiliary list with the server data.
                mAssistActionAdapter.updateItems(result.data.res);
            }

            @Override
            public void onFailure(Exception ex) {
                // Shows the failure's message as a toast.
                showToast(ex.getMessage());
            }

            @Override
            public void onFinish() {
            }
        }, getLifecycle());
    }

    /**
     * replaces stays null when nothing was swapped. Otherwise it lists the pairs in the order they
     * were first recorded, since replaceIds is a LinkedHashMap.
     */
    private void createPlan() {
        // 生成计划
        List<ReplaceAction.Replace> replaces = null;
        if (!replaceIds.isEmpty()) {
            replaces = new LinkedList<>();
            for (Map.Entry<String, String> entry : replaceIds.entrySet()) {
                replaces.add(new ReplaceAction.Replace(entry.getKey(), entry.getValue()));
            }
        }
        List<RMAction> listData = mRMValAdapter.getItems();
        double benchPress = ValueUtil.toDouble(listData.get(0).actionVal);
        double squat = ValueUtil.toDouble(listData.get(1).actionVal);
        double deadlift = ValueUtil.toDouble(listData.get(2).actionVal);
        APIStore.createPlan(TextUtils.isEmpty(getPlan().childPlanId) ? getPlan().planId : getPlan().childPlanId, replaces, benchPress, squat, deadlift, new Listener<Result<Object>>() {

            @Override
            public void onStart() {
                // The loading indicator shown here is closed in onFinish.
                showLoading();
            }

            @Override
            public void onSuccess(Result<Object> result) {
                if (result == null) return;
                // Posts REFRESH so home subscribers reload, then opens PlantCanditoActivity and
                // closes PlanConventionalActivity through ActUtil, along with this screen.
                RxNotify.post(EVENT_HOME.REFRESH);
                startActivity(PlantCanditoActivity.newIntent(getActivity()));
                ActUtil.getInstance().finishActivity(PlanConventionalActivity.class);
                finish();
            }


            @Override
            public void onFailure(Exception ex) {
                showToast(ex.getMessage());
            }

            @Override
            public void onFinish() {
                // Closes the indicator that onStart showed.
                closeLoading();
            }
        }, getLifecycle());
    }
}
