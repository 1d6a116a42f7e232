/*
 * Lets the user set daily fat, carbohydrate and protein totals for a diet, either by typing them
 * or by picking a plan whose per-kilogram ratios are multiplied by body weight. It is started
 * through newIntent with a DietModel, which fills the three total fields, while the weight field
 * is filled from the stored body record. onViewBinding then loads plan categories from the server
 * into a vertical list, and each category row shows its plan names in a two-column grid. Tapping a
 * plan fetches its ratio and shows a confirm dialog. Both the dialog and the confirm button end in
 * setResultData(DietModel), which saves the totals and weight, returns the model under KEY_RESULT
 * and finishes.
 */
package com.synenix.sys.model.home.diet;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.app.base.view.activity.RxActivity;
import com.app.base.view.dialog.AbstractAlertDialog;
import com.app.library.adapter.rcv.RcvAdapter;
import com.app.library.adapter.rcv.RcvCallback;
import com.app.library.adapter.rcv.RcvChange;
import com.app.library.adapter.rcv.RcvHolder;
import com.app.library.adapter.rcv.RcvListener;
import com.app.library.adapter.rcv.RcvManager;
import com.app.library.adapter.rcv.bean.RcvData;
import com.app.library.adapter.rcv.bean.RcvMap;
import com.app.library.http.Result;
import com.app.library.http.callback.Listener;
import com.app.library.util.DensityUtil;
import com.app.library.util.KeyboardUtil;
import com.app.library.util.WatcherUtil;
import com.app.library.widget.rx.RxIAction;
import com.app.library.widget.rx.RxView;
import com.synenix.sys.R;
import com.synenix.sys.api.APIStore;
import com.synenix.sys.api.bean.DietModel;
import com.synenix.sys.api.bean.DietPlan;
import com.synenix.sys.api.bean.DietRatio;
import com.synenix.sys.api.manager.AuthManager;
import com.synenix.sys.api.manager.BodyManager;
import com.synenix.sys.api.manager.DietRatioManager;
import com.synenix.sys.comm.utils.ValueUtil;
import com.synenix.sys.databinding.ActivityDietCustomRatioBinding;
import com.synenix.sys.databinding.DialogDietModelBinding;
import com.synenix.sys.databinding.RcvItemDietPlanBinding;
import com.synenix.sys.databinding.RcvItemDietPlanChildBinding;

import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;

public class DietCustomRatioActivity extends RxActivity<ActivityDietCustomRatioBinding>
        implements KeyboardUtil.KeyBoardListener {

    /**
     * Intent extra key for the incoming DietModel; getKeyData reads it back with
     * getSerializableExtra.
     */
    public static final String KEY_DATA = "KEY_DATA";
    /**
     * Intent extra key for the DietModel handed back with RESULT_OK.
     */
    public static final String KEY_RESULT = "KEY_RESULT";

    /**
     * Outer list adapter: each row pairs an RcvMap of categoryId to categoryName with the list of
     * plan names split from that category's groupName.
     */
    private RcvAdapter<RcvData<RcvMap<String, String>, String>, RcvHolder<RcvItemDietPlanBinding>> mGroupAdapter;

    /**
     * The model is read back with getSerializableExtra, so the extra is stored as a Serializable.
     */
    public static Intent newIntent(Context context, DietModel model) {
        Intent intent = new Intent(context, DietCustomRatioActivity.class);
        intent.putExtra(KEY_DATA, model);

        return intent;
    }

    /**
     * Not cached: every call re-reads the intent extra, including the three reads during setup and
     * the one in setResultData.
     */
    private DietModel getKeyData() {
        return (DietModel) getIntent().getSerializableExtra(KEY_DATA);
    }

    @Override
    protected void onViewBinding(ActivityDietCustomRatioBinding vb, Bundle savedInstanceState) {

        // The KeyboardUtil instance is not kept; only the onKeyboardChange callback it is given is
        // used here.
        new KeyboardUtil(this, this::onKeyboardChange);
        addClick(vb.ivBack);
        addClick(vb.btnConfirmChange);

        // Adds 16dp, converted to pixels, below the last row so the final grid is not flush with
        // the bottom edge.
        vb.rcv.setPadding(0, 0, 0, DensityUtil.dip2px(getActivity(), 16.0F));
        initGroupListView(getActivity(), vb.rcv);

        // Each of the four numeric fields gets its own WatcherUtil built with the same limits.
        vb.editBodyWeight.addTextChangedListener(new WatcherUtil(vb.editBodyWeight, 6, 2));
        vb.editAllPat.addTextChangedListener(new WatcherUtil(vb.editAllPat, 6, 2));
        vb.editAllCarbohydrate.addTextChangedListener(new WatcherUtil(vb.editAllCarbohydrate, 6, 2));
        vb.editAllProtein.addTextChangedListener(new WatcherUtil(vb.editAllProtein, 6, 2));

        // Prefill happens after the watchers are attached, so the initial text also passes through
        // them.
        vb.editBodyWeight.setText(ValueUtil.toString(BodyManager.query().weight));
        vb.editAllPat.setText(ValueUtil.toString(getKeyData().allFat));
        vb.editAllCarbohydrate.setText(ValueUtil.toString(getKeyData().allCarbohydrate));
        vb.editAllProtein.setText(ValueUtil.toString(getKeyData().allProtein));

        // Plans are requested once per view binding; the list stays empty until the request
        // succeeds.
        getDietPlan();
    }

    @Override
    public void onClick(View v) {
        // Only the confirm button and the back arrow are registered through addClick, so other ids
        // fall through with no action.
        int id = v.getId();

        if (id == R.id.btnConfirmChange)
            setResultData();
        else if (id == R.id.ivBack)
            this.finish();
    }

    @Override
    public void onKeyboardChange(boolean isShow, int keyboardHeight) {
        // A hidden keyboard may still report a height, so it is forced to 0; the spacer vPerch
        // then takes the keyboard's height, for example 0 when hidden or 800 px when shown.
        keyboardHeight = !isShow ? 0 : keyboardHeight;
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, keyboardHeight);
        getViewBinding().vPerch.setLayoutParams(layoutParams);
    }

    private void initGroupListView(Context context, RecyclerView rcv) {
        mGroupAdapter = new RcvAdapter<RcvData<RcvMap<String, String>, String>, RcvHolder<RcvItemDietPlanBinding>>(context) {

            @Override
            public RcvHolder<RcvItemDietPlanBinding> onCreateViewHolder(ViewGroup parent, int viewType) {
                return createHolder(parent);
            }

            @Override
            public void onBindViewHolder(RcvHolder<RcvItemDietPlanBinding> holder, int position) {
                // Each bind builds a fresh child adapter and grid manager for the row, so recycled
                // rows never keep the previous category's plans.
                onBindViewData(context, mListData, position, holder.getViewBind(), mListData.get(position));
            }

            private RcvItemDietPlanBinding createViewBinding(ViewGroup parent) {
                return RcvItemDietPlanBinding.inflate(getLayoutInflater(), parent, false);
            }

            private RcvHolder<RcvItemDietPlanBinding> createHolder(ViewGroup parent) {
                // Category rows themselves ignore clicks; only the plan cells inside them react.
                return new RcvHolder<>(createViewBinding(parent), new RcvListener() {
                    @Override
                    public void onItemClick(View view, int index1, int index2) {
                    }

                    @Override
                    public void onItemLongClick(View view, int index1, int index2) {
                    }
                });
            }

            private void onBindViewData(Context ctx, List<RcvData<RcvMap<String, String>, String>> list,
                                        int position, RcvItemDietPlanBinding vb, RcvData<RcvMap<String, String>, String> data) {
                RcvMap<String, String> group = data.group;
                List<String> child = data.child;
                // The RcvMap value is the category name; the key, the categoryId, is kept for the
                // nutrient request.
                vb.tvGroupName.setText(group.getValue());

                RcvAdapter<String, RcvHolder<RcvItemDietPlanChildBinding>> adapter = getAdapter(ctx, new RcvCallback<String>() {
                    @Override
                    public void onItemClick(String item, int index) {
                        // Body weight is checked before any request, since the plan ratios are per
                        // kilogram and are useless without it.
                        String bodyWeight = ValueUtil.toString(getViewBinding().editBodyWeight.getText());
                        if (TextUtils.isEmpty(bodyWeight)) {
                            showToast("请输入当前体重");
                            return;
                        }
                        // The group key is the categoryId and item is the tapped plan name, which
                        // together identify the plan on the server.
                        getDietPlanNutrient(group.getKey(), item, new RcvChange<DietRatio>() {
                            @Override
                            public void onChange(DietRatio model) {
                                // Overrides the weight that getDietPlanNutrient took from the
                                // stored body record with the value currently typed, so unsaved
                                // edits are used in the dialog and the totals.
                                model.bodyWeight = ValueUtil.toFloat(getViewBinding()
                                        .editBodyWeight.getText().toString());
                                showModelDialog(model);
                            }
                        });
                    }
                });

                // Two-column grid of plan names inside each category row.
                RcvManager.createGridLayoutManager(ctx, RcvManager.Orientation.VERTICAL, 2)
                        .bindAdapter(vb.rcv, adapter, true);
                adapter.updateItems(child);
            }

            private RcvAdapter<String, RcvHolder<RcvItemDietPlanChildBinding>> getAdapter(Context context, RcvCallback<String> callback) {
                return new RcvAdapter<String, RcvHolder<RcvItemDietPlanChildBinding>>(context) {

                    @Override
                    public RcvHolder<RcvItemDietPlanChildBinding> onCreateViewHolder(ViewGroup parent, int viewType) {
                        return createHolder(parent);
                    }

                    @Override
                    public void onBindViewHolder(RcvHolder<RcvItemDietPlanChildBinding> holder, int position) {
                        onBindViewData(context, mListData, position, holder.getViewBind(), mListData.get(position));
                    }

                    private RcvItemDietPlanChildBinding createViewBinding(ViewGroup parent) {
                        return RcvItemDietPlanChildBinding.inflate(getLayoutInflater(), parent, false);
                    }

                    private RcvHolder<RcvItemDietPlanChildBinding> createHolder(ViewGroup parent) {
                        return new RcvHolder<>(createViewBinding(parent), new RcvListener() {
                            @Override
                            public void onItemClick(View view, int layoutIndex, int index) {
                                // The clicked position is resolved back to its plan name through
                                // getItem before the callback runs.
                                callback.onItemClick(getItem(index), index);
                            }

                            @Override
                            public void onItemLongClick(View view, int index1, int index2) {
                            }
                        });
                    }

                    private void onBindViewData(Context ctx, List<String> list, int position, RcvItemDietPlanChildBinding vb, String data) {
                        vb.tvWeek.setText(ValueUtil.toString(data));
                    }
                };
            }
        };

        RcvManager.createLinearLayoutManager(context, RcvManager.Orientation.VERTICAL)
                .bindAdapter(rcv, mGroupAdapter, true);
    }

    /**
     * Fields are checked in the order fat, carbohydrate, protein; the first empty one shows a
     * toast and stops, so nothing is saved.
     */
    private void setResultData() {
        String fatText = ValueUtil.toString(getViewBinding().editAllPat.getText());
        String carbohydrateText = ValueUtil.toString(getViewBinding().editAllCarbohydrate.getText());
        String proteinText = ValueUtil.toString(getViewBinding().editAllProtein.getText());
        if (TextUtils.isEmpty(fatText)) {
            showToast("请脂肪重量");
            return;
        }
        if (TextUtils.isEmpty(carbohydrateText)) {
            showToast("碳水重量");
            return;
        }
        if (TextUtils.isEmpty(proteinText)) {
            showToast("蛋白质重量");
            return;
        }

        // Parses the raw field text rather than the strings checked above.
        float all_fat = Float.parseFloat(getViewBinding().editAllPat.getText().toString());
        float all_carbohydrate = Float.parseFloat(getViewBinding().editAllCarbohydrate.getText().toString());
        float all_protein = Float.parseFloat(getViewBinding().editAllProtein.getText().toString());

        DietModel model = new DietModel(all_fat, all_carbohydrate, all_protein);
        setResultData(model);
    }

    /**
     * Shared end point for both entry modes: saves the totals for the logged-in user, stores the
     * typed body weight, then returns the model.
     */
    private void setResultData(DietModel result) {
        DietRatioManager.Ratio ratio = new DietRatioManager.Ratio();
        ratio.allFat = result.allFat;
        ratio.allCarbohydrate = result.allCarbohydrate;
        ratio.allProtein = result.allProtein;
        DietRatioManager.save(AuthManager.query().userId, ratio);

        String bodyWeight = ValueUtil.toString(getViewBinding().editBodyWeight.getText());
        BodyManager.Body body = BodyManager.query();
        // The typed weight is passed through a float and back to a string before storing, so the
        // body record keeps the number form rather than the raw text.
        body.weight = ValueUtil.toString(ValueUtil.toFloat(bodyWeight));
        BodyManager.save(body);

        Intent intent = new Intent();
        // The returned model takes the id of the model it was launched with, because both callers
        // build a new DietModel without one.
        result.id = getKeyData().id;
        intent.putExtra(KEY_RESULT, result);
        setResult(RESULT_OK, intent);

        finish();
    }


    /**
     * Cancel only closes the dialog; nothing is saved or returned.
     */
    private void showModelDialog(DietRatio model) {
        new AbstractAlertDialog<DialogDietModelBinding>(getActivity()) {

            @Override
            protected void onViewBinding(DialogDietModelBinding vb) {
                vb.tvTitle.setText(model.planName);
                vb.tvTitleDetail.setText(model.categoryName);
                // The three ratios are shown per kilogram of body weight.
                vb.tvFat.setText(String.format("脂肪：%sg/kg体重", model.fat));
                vb.tvCompound.setText(String.format("碳水：%sg/kg体重", model.carbohydrate));
                vb.tvProtein.setText(String.format("蛋白质：%sg/kg体重", model.protein));

                RxView.addClick(vb.tvCancel, new RxIAction() {
                    @Override
                    public void onClick(View v) {
                        dismissAlertDialog();
                    }
                });
                RxView.addClick(vb.tvSure, new RxIAction() {
                    @Override
                    public void onClick(View v) {
                        dismissAlertDialog();
                        DietRatioManager.Ratio ratio = new DietRatioManager.Ratio();
                        // Totals are weight times ratio; for example 60 kg with a fat ratio of 1.5
                        // gives allFat 90.
                        ratio.allFat = model.bodyWeight * model.fat;
                        ratio.allCarbohydrate = model.bodyWeight * model.carbohydrate;
                        ratio.allProtein = model.bodyWeight * model.protein;

                        // The Ratio object only carries the products into the new DietModel;
                        // setResultData builds and saves its own Ratio.
                        DietModel result = new DietModel(ratio.allFat, ratio.allCarbohydrate, ratio.allProtein);
                        setResultData(result);
                    }
                });
            }
        }.showAlertDialog();
    }

    private void getDietPlan() {
        // The loading indicator is opened in onStart and closed in onFinish.
        APIStore.getDietPlan(new Listener<Result<List<DietPlan>>>() {

            @Override
            public void onStart() {
                showLoading();
            }

            @Override
            public void onSuccess(Result<List<DietPlan>> result) {
                // A null result or null data leaves the list as it was, with no message.
                if (null == result) return;
                if (null == result.data) return;

                List<RcvData<RcvMap<String, String>, String>> groupList = new LinkedList<>();
                for (DietPlan datum : result.data) {
                    RcvMap<String, String> group = new RcvMap<>(
                            ValueUtil.toString(datum.categoryId), ValueUtil.toString(datum.categoryName));

                    List<String> child = new LinkedList<>();
                    String groupName = ValueUtil.toString(datum.groupName);

                    // The pipe is escaped because split takes a regular expression; "A|B" yields
                    // plans "A" and "B", while a name without a pipe becomes a single plan.
                    if (groupName.contains("|")) {
                        child.addAll(Arrays.asList(groupName.split("\\|")));
                    } else {
                        child.add(groupName);
                    }
                    groupList.add(new RcvData<>(group, child));
                }

                // Replaces the whole list with the new groups.
                mGroupAdapter.updateItems(groupList);
            }

            @Override
            public void onFailure(Exception e) {
                showToast(e.getMessage());
            }

            @Override
            public void onFinish() {
                closeLoading();
            }
        });
    }

    private void getDietPlanNutrient(String categoryId, String planName, RcvChange<DietRatio> listener) {
        APIStore.getDietPlanNutrient(categoryId, planName, new Listener<Result<DietRatio>>() {
            // Holds the ratio between onSuccess and onFinish; it stays null when the response or
            // its data is null.
            DietRatio data;

            @Override
            public void onStart() {
                showLoading();
            }

            @Override
            public void onSuccess(Result<DietRatio> result) {
                if (null == result) return;

                data = result.data;
                if (null == data) return;
                // Seeds the weight from the stored body record; the click handler then replaces it
                // with the typed value.
                data.bodyWeight = ValueUtil.toFloat(BodyManager.query().weight);
            }

            @Override
            public void onFailure(Exception e) {
                showToast(e.getMessage());
            }

            @Override
            public void onFinish() {
                // Loading is closed before the listener runs, so the dialog opens without the
                // loading view on top.
                closeLoading();

                if (null == listener) return;
                // The listener is skipped when no ratio was received, so no dialog appears after a
                // failed or empty response.
                if (null == data) return;
                listener.onChange(data);
            }
        });
    }
}
