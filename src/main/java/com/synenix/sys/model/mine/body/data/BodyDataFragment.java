/*
 * Shows the user's latest body measurements, one row per body part, and lets the user tap a row to
 * enter new values. APIStore.getBodyData loads the data and DataConverter converts it.
 * fillViewData then fills in default units, writes the text views and stores the object in
 * mBodyData, which controls whether taps are handled. A tap builds BodyParams, including a map
 * keyed by view id, and opens BodyDataInputActivity through the registered result launcher. Each
 * value that comes back in that map is uploaded as a separate request; a successful upload reloads
 * the data, and every finished upload posts BodyEvent.UPDATE.
 */
package com.synenix.sys.model.mine.body.data;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.lifecycle.Lifecycle;

import com.app.base.view.fragment.RxFragment;
import com.app.library.bus.RxNotify;
import com.app.library.http.Result;
import com.app.library.http.callback.Listener;
import com.app.library.listener.ILaunch;
import com.synenix.sys.R;
import com.synenix.sys.api.APIStore;
import com.synenix.sys.api.bean.BodyBean;
import com.synenix.sys.api.bean.BodyData;
import com.synenix.sys.api.bean.BodyParams;
import com.synenix.sys.api.converter.DataConverter;
import com.synenix.sys.api.enums.BodyEvent;
import com.synenix.sys.api.enums.GenderType;
import com.synenix.sys.api.enums.PartType;
import com.synenix.sys.api.manager.AuthManager;
import com.synenix.sys.comm.utils.ValueUtil;
import com.synenix.sys.databinding.FragmentBodyDataBinding;

import io.reactivex.rxjava3.functions.Consumer;

import java.util.LinkedHashMap;

public class BodyDataFragment extends RxFragment<FragmentBodyDataBinding> {

    /**
     * These three default unit strings are read from resources in onViewBinding. fillViewData uses
     * them when the server leaves a unit empty.
     */
    private String dataUnitCm;
    private String dataUnitKg;
    private String dataUnitPercent;
    /**
     * Holds the last data shown. It stays null until the first fill, and onClick ignores taps
     * while it is null.
     */
    private BodyData mBodyData;

    public static BodyDataFragment createFragment() {
        return new BodyDataFragment();
    }

    @Override
    protected void onViewBinding(FragmentBodyDataBinding viewBinding, Bundle savedInstanceState) {
        // Rows registered here are handled by view id in onClick. A row id with no case there
        // falls to default and does nothing.
        addClick(viewBinding.laySnood);
        addClick(viewBinding.layBicep);
        addClick(viewBinding.layForearm);
        addClick(viewBinding.layHip);
        addClick(viewBinding.layCalf);
        addClick(viewBinding.layShoulder);
        addClick(viewBinding.layChest);
        addClick(viewBinding.layFatRate);
        addClick(viewBinding.layWaist);
        addClick(viewBinding.layTrousers);
        addClick(viewBinding.layWeight);
        dataUnitCm = getString(R.string.body_data_text_cm);
        dataUnitKg = getString(R.string.body_data_text_kg);
        dataUnitPercent = getString(R.string.body_data_text_percent);
        // Placeholder texts for the rows. fillViewData shows them instead of a value when the
        // reading is empty or its formatted text starts with dataTextV.
        dataText = getString(R.string.body_data_text);
        dataTextL = getString(R.string.body_data_text_L);
        dataTextR = getString(R.string.body_data_text_R);
        // A formatted value that starts with this prefix counts as zero. For example, "0.00" shows
        // the placeholder, but "0.50" does not.
        dataTextV = "0.00";

        // The subscription lasts until the host activity's ON_DESTROY. Only DELETE is handled, and
        // it reloads without the loading dialog. UPDATE, which onBodyDateChange posts, is ignored
        // here.
        RxNotify.subscribe(BodyEvent.class, getActivity(), Lifecycle.Event.ON_DESTROY).subscribe(new Consumer<BodyEvent>() {
            @Override
            public void accept(BodyEvent bodyEvent) {
                if (BodyEvent.DELETE == bodyEvent) {
                    getBodyData(false);
                }
            }
        });
        AuthManager.UserInfo u = AuthManager.query();
        // The gender check calls equals on GenderType.MEN.name. A matching sexName picks the men's
        // image, and any other value, null included, picks the women's image.
        viewBinding.ivBody.setBackgroundResource(GenderType.MEN.name.equals(u.sexName) ? R.mipmap.mine_men_body : R.mipmap.mine_women_body);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    protected void loadData() {
        // The first load shows the loading dialog. Reloads after a delete or an upload pass false
        // and stay silent.
        getBodyData(true);
    }

    @Override
    public void onClick(View v) {
        // Taps are ignored until fillViewData has run at least once, because the units come from
        // mBodyData. A failed load leaves the field as it was.
        if (mBodyData == null) return;
        // The keys are the view ids of the values to edit, each starting with a null value.
        // goToActivity later reads the returned map by these ids. LinkedHashMap keeps left before
        // right for paired parts.
        LinkedHashMap<Integer, String> map = new LinkedHashMap<>();
        switch (v.getId()) {
            case R.id.laySnood:
                map.put(R.id.tvSnood, null);
                // Parts with one side pass null as the right PartType. Paired parts, such as
                // bicep, pass both types and put two ids in the map. The row's label text is sent
                // as the name.
                goToActivity(toBodyMap(PartType.SNOOD, null, getViewBinding().tvSnoodLabel.getText().toString(), mBodyData.snoodUnit, map));
                break;
            case R.id.layBicep:
                map.put(R.id.tvBicepL, null);
                map.put(R.id.tvBicepR, null);
                goToActivity(toBodyMap(PartType.BICEPL, PartType.BICEPR, getViewBinding().tvBicepLabel.getText().toString(), mBodyData.bicepUnit, map));
                break;
            case R.id.layForearm:
                map.put(R.id.tvForearmL, null);
                map.put(R.id.tvForearmR, null);
                goToActivity(toBodyMap(PartType.FOREARML, PartType.FOREARMR, getViewBinding().tvForearmLabel.getText().toString(), mBodyData.forearmUnit, map));
                break;
            case R.id.layHip:
                map.put(R.id.tvHip, null);
                goToActivity(toBodyMap(PartType.HIP, null, getViewBinding().tvHipLabel.getText().toString(), mBodyData.hipUnit, map));
                break;
            case R.id.layCalf:
                map.put(R.id.tvCalfL, null);
                map.put(R.id.tvCalfR, null);
                goToActivity(toBodyMap(PartType.CALFL, PartType.CALFR, getViewBinding().tvCalfLabel.getText().toString(), mBodyData.calfUnit, map));
                break;
            case R.id.layShoulder:
                map.put(R.id.tvShoulder, null);
                goToActivity(toBodyMap(PartType.SHOULDER, null, getViewBinding().tvShoulderLabel.getText().toString(), mBodyData.shoulderUnit, map));
                break;
            case R.id.layChest:
                map.put(R.id.tvChest, null);
                goToActivity(toBodyMap(PartType.CHEST, null, getViewBinding().tvChestLabel.getText().toString(), mBodyData.chestUnit, map));
                break;
            case R.id.layFatRate:
                map.put(R.id.tvFatRate, null);
                goToActivity(toBodyMap(PartType.FATRATE, null, getViewBinding().tvFatRateLabel.getText().toString(), mBodyData.fatRateUnit, map));
                break;
            case R.id.layWaist:
                map.put(R.id.tvWaist, null);
                goToActivity(toBodyMap(PartType.WAIST, null, getViewBinding().tvWaistLabel.getText().toString(), mBodyData.waistUnit, map));
                break;
            case R.id.layTrousers:
                map.put(R.id.tvTrousersL, null);
                map.put(R.id.tvTrousersR, null);
                goToActivity(toBodyMap(PartType.TROUSERSL, PartType.TROUSERSR, getViewBinding().tvTrousersLabel.getText().toString(), mBodyData.trousersUnit, map));
                break;
            case R.id.layWeight:
                map.put(R.id.tvWeight, null);
                goToActivity(toBodyMap(PartType.WEIGHT, null, getViewBinding().tvWeightLabel.getText().toString(), mBodyData.weightUnit, map));
                break;
            default:
                break;
        }
    }

    /**
     * Packs one row's request for the input screen. The time is stamped with the current millis
     * here, but uploads use the time found on the returned params.
     */
    private BodyParams toBodyMap(PartType l, PartType r, String name, String unit, LinkedHashMap<Integer, String> map) {
        BodyParams params = new BodyParams();
        params.name = name;
        params.unit = unit;
        params.map = map;
        params.partTypeL = l;
        params.partTypeR = r;
        params.time = System.currentTimeMillis();
        return params;
    }

    private String dataText;
    private String dataTextL;
    private String dataTextR;
    private String dataTextV;

    /**
     * Fills in b in place and renders it. A null argument is replaced with a new BodyData, so the
     * rest of the method never sees null.
     */
    private void fillViewData(BodyData b) {
        if (b == null) b = new BodyData();

        // Empty units get defaults: weight gets kg, fat rate gets percent, and every other part
        // gets cm. Because the object is stored in mBodyData afterwards, onClick passes these
        // defaults to the input screen.
        b.snoodUnit = TextUtils.isEmpty(b.snoodUnit) ? dataUnitCm : b.snoodUnit;
        b.bicepUnit = TextUtils.isEmpty(b.bicepUnit) ? dataUnitCm : b.bicepUnit;
        b.forearmUnit = TextUtils.isEmpty(b.forearmUnit) ? dataUnitCm : b.forearmUnit;
        b.hipUnit = TextUtils.isEmpty(b.hipUnit) ? dataUnitCm : b.hipUnit;
        b.calfUnit = TextUtils.isEmpty(b.calfUnit) ? dataUnitCm : b.calfUnit;
        b.shoulderUnit = TextUtils.isEmpty(b.shoulderUnit) ? dataUnitCm : b.shoulderUnit;
        b.chestUnit = TextUtils.isEmpty(b.chestUnit) ? dataUnitCm : b.chestUnit;
        b.waistUnit = TextUtils.isEmpty(b.waistUnit) ? dataUnitCm : b.waistUnit;
        b.trousersUnit = TextUtils.isEmpty(b.trousersUnit) ? dataUnitCm : b.trousersUnit;
        b.weightUnit = TextUtils.isEmpty(b.weightUnit) ? dataUnitKg : b.weightUnit;
        b.fatRateUnit = TextUtils.isEmpty(b.fatRateUnit) ? dataUnitPercent : b.fatRateUnit;

        // Each reading is shown as its asDoubleText form, or as the placeholder when it is empty
        // or counts as zero. Paired parts use the L or R placeholder and add an "L" or "R" suffix
        // to the value. If asDoubleText gives "32.5" for bicepL, the view shows "32.5L".
        getViewBinding().tvSnood.setText(TextUtils.isEmpty(b.snood) || DataConverter.asDoubleText(b.snood).startsWith(dataTextV) ? dataText : DataConverter.asDoubleText(b.snood));
        getViewBinding().tvBicepL.setText(TextUtils.isEmpty(b.bicepL) || DataConverter.asDoubleText(b.bicepL).startsWith(dataTextV) ? dataTextL : DataConverter.asDoubleText(b.bicepL) + "L");
        getViewBinding().tvBicepR.setText(TextUtils.isEmpty(b.bicepR) || DataConverter.asDoubleText(b.bicepR).startsWith(dataTextV) ? dataTextR : DataConverter.asDoubleText(b.bicepR) + "R");
        getViewBinding().tvForearmL.setText(TextUtils.isEmpty(b.forearmL) || DataConverter.asDoubleText(b.forearmL).startsWith(dataTextV) ? dataTextL : DataConverter.asDoubleText(b.forearmL) + "L");
        getViewBinding().tvForearmR.setText(TextUtils.isEmpty(b.forearmR) || DataConverter.asDoubleText(b.forearmR).startsWith(dataTextV) ? dataTextR : DataConverter.asDoubleText(b.forearmR) + "R");
        getViewBinding().tvHip.setText(TextUtils.isEmpty(b.hip) || DataConverter.asDoubleText(b.hip).startsWith(dataTextV) ? dataText : DataConverter.asDoubleText(b.hip));
        getViewBinding().tvCalfL.setText(TextUtils.isEmpty(b.calfL) || DataConverter.asDoubleText(b.calfL).startsWith(dataTextV) ? dataTextL : DataConverter.asDoubleText(b.calfL) + "L");
        getViewBinding().tvCalfR.setText(TextUtils.isEmpty(b.calfR) || DataConverter.asDoubleText(b.calfR).startsWith(dataTextV) ? dataTextR : DataConverter.asDoubleText(b.calfR) + "R");
        getViewBinding().tvShoulder.setText(TextUtils.isEmpty(b.shoulder) || DataConverter.asDoubleText(b.shoulder).startsWith(dataTextV) ? dataText : DataConverter.asDoubleText(b.shoulder));
        getViewBinding().tvChest.setText(TextUtils.isEmpty(b.chest) || DataConverter.asDoubleText(b.chest).startsWith(dataTextV) ? dataText : DataConverter.asDoubleText(b.chest));
        getViewBinding().tvWaist.setText(TextUtils.isEmpty(b.waist) || DataConverter.asDoubleText(b.waist).startsWith(dataTextV) ? dataText : DataConverter.asDoubleText(b.waist));
        getViewBinding().tvTrousersL.setText(TextUtils.isEmpty(b.trousersL) || DataConverter.asDoubleText(b.trousersL).startsWith(dataTextV) ? dataTextL : DataConverter.asDoubleText(b.trousersL) + "L");
        getViewBinding().tvTrousersR.setText(TextUtils.isEmpty(b.trousersR) || DataConverter.asDoubleText(b.trousersR).startsWith(dataTextV) ? dataTextR : DataConverter.asDoubleText(b.trousersR) + "R");
        // Weight shows "0" rather than a placeholder when it is empty or zero.
        getViewBinding().tvWeight.setText(TextUtils.isEmpty(b.weight) || DataConverter.asDoubleText(b.weight).startsWith(dataTextV) ? "0" : DataConverter.asDoubleText(b.weight));

        // The record dates and the fat rate are written only when there is a weight. The fat rate
        // also needs a waist. If either is missing, these views keep whatever text they had
        // before. Both dates come from b.createTime.
        if (!TextUtils.isEmpty(b.weight)) {
            getViewBinding().tvWeightRecordDate.setText(String.format("%s 记录", DataConverter.parserTime(b.createTime, "yyyy年MM月dd日")));
            if (!TextUtils.isEmpty(b.waist)) {
                // The fat rate shown is computed here from weight and waist by
                // DataConverter.getFatRate. It is formatted like the other values, and shows "0"
                // when it counts as zero.
                String fatRate = DataConverter.asDoubleText(ValueUtil.toString(DataConverter.getFatRate(b.weight, b.waist)));
                getViewBinding().tvFatRate.setText(fatRate.startsWith(dataTextV) ? "0" : fatRate);
                getViewBinding().tvFatRateRecordDate.setText(String.format("%s 记录", DataConverter.parserTime(b.createTime, "yyyy年MM月dd日")));
            }
        }
        // Stored last, so that onClick sees the units after the defaults were filled in.
        mBodyData = b;
    }

    /**
     * 获取数据
     */
    private void getBodyData(boolean isShowLoading) {
        APIStore.getBodyData(new Listener<Result<BodyBean>>() {

            @Override
            public void onStart() {
                if (!isShowLoading) return;
                showLoadingDialog();
            }

            @Override
            public void onSuccess(Result<BodyBean> result) {
                // A null result or null data still calls fillViewData, using an empty BodyBean.
                // The rows are redrawn and mBodyData becomes non-null, so taps work.
                if (result == null || result.data == null) {
                    fillViewData(DataConverter.toBodyData(new BodyBean()));
                    return;
                }
                fillViewData(DataConverter.toBodyData(result.data));
            }

            @Override
            public void onFailure(Exception e) {
                // On failure, the rows and mBodyData stay as they were.
                showToast(e.getMessage());
            }

            @Override
            public void onFinish() {
                // This also runs for silent loads, where onStart opened no dialog.
                closeLoadingDialog();
            }
        }, getLifecycle());
    }

    /**
     * 上传身体维度数据
     */
    private void onBodyDateChange(PartType partType, String value, long time) {
        // Uploads one part per request. A paired edit that returns both sides sends two requests,
        // and each one opens the dialog and reloads on success.
        APIStore.addBodyData(partType, value, time, new Listener<Result<BodyBean>>() {
            @Override
            public void onStart() {
                showLoadingDialog();
            }

            @Override
            public void onSuccess(Result<BodyBean> result) {
                // A null result skips the reload, but onFinish still closes the dialog and posts
                // UPDATE.
                if (result == null) return;
                getBodyData(false);
            }

            @Override
            public void onFailure(Exception e) {
                showToast(e.getMessage());
            }

            @Override
            public void onFinish() {
                closeLoadingDialog();
                // Posted after every upload, whether it succeeded or failed. This fragment's own
                // subscriber ignores UPDATE.
                RxNotify.post(BodyEvent.UPDATE);
            }
        }, getLifecycle());
    }

    /**
     * Registered as a field initializer, because the Activity Result API requires registration
     * before the fragment is created. The contract object travels from launch to callback:
     * createIntent stores it, parseResult attaches the returned params as o, and the callback
     * passes i and o to the listener.
     */
    final ActivityResultLauncher<ILaunch.Contract<BodyParams, BodyParams>> result = registerForActivityResult(
            new ActivityResultContract<ILaunch.Contract<BodyParams, BodyParams>, ILaunch.Contract<BodyParams, BodyParams>>() {
                private ILaunch.Contract<BodyParams, BodyParams> contract;

                @Override
                public Intent createIntent(Context context, ILaunch.Contract<BodyParams, BodyParams> contract) {
                    // Only the most recent launch's contract is kept, so any result is matched to
                    // the last request made through this launcher.
                    this.contract = contract;
                    return BodyDataInputActivity.newIntent(getActivity(), contract.i);
                }

                @Override
                public ILaunch.Contract<BodyParams, BodyParams> parseResult(int resultCode, Intent intent) {
                    // A cancelled screen, a missing intent, or no stored contract returns null,
                    // and the callback then drops the result.
                    if (intent == null || resultCode != Activity.RESULT_OK || contract == null)
                        return null;
                    // The input screen returns its params as a Serializable extra under
                    // "KEY_DATA".
                    contract.o = (BodyParams) intent.getSerializableExtra("KEY_DATA");
                    return contract;
                }
            }, new ActivityResultCallback<ILaunch.Contract<BodyParams, BodyParams>>() {
        @Override
        public void onActivityResult(ILaunch.Contract<BodyParams, BodyParams> result) {
            if (result == null) return;
            if (result.callback == null) return;
            result.callback.onResult(result.i, result.o);
        }
    });

    private void goToActivity(BodyParams params) {
        // result holds the params returned by the input screen. Its map is walked in key order,
        // and each id with a non-null value starts one upload stamped with result.time.
        result.launch(new ILaunch.Contract<>(params, new ILaunch.IListener<BodyParams, BodyParams>() {
            @Override
            public void onResult(BodyParams params, BodyParams result) {
                LinkedHashMap<Integer, String> map = result.map;
                for (int id : map.keySet()) {
                    String value = map.get(id);
                    // Ids still mapped to null are not uploaded.
                    if (value == null) continue;
                    switch (id) {
                        case R.id.tvSnood:
                            onBodyDateChange(PartType.SNOOD, value, result.time);
                            break;
                        case R.id.tvBicepL:
                            onBodyDateChange(PartType.BICEPL, value, result.time);
                            break;
                        case R.id.tvBicepR:
                            onBodyDateChange(PartType.BICEPR, value, result.time);
                            break;
                        case R.id.tvForearmL:
                            onBodyDateChange(PartType.FOREARML, value, result.time);
                            break;
                        case R.id.tvForearmR:
                            onBodyDateChange(PartType.FOREARMR, value, result.time);
                            break;
                        case R.id.tvHip:
                            onBodyDateChange(PartType.HIP, value, result.time);
                            break;
                        case R.id.tvCalfL:
                            onBodyDateChange(PartType.CALFL, value, result.time);
                            break;
                        case R.id.tvCalfR:
                            onBodyDateChange(PartType.CALFR, value, result.time);
                            break;
                        case R.id.tvShoulder:
                            onBodyDateChange(PartType.SHOULDER, value, result.time);
                            break;
                        case R.id.tvChest:
                            onBodyDateChange(PartType.CHEST, value, result.time);
                            break;
                        case R.id.tvWaist:
                            onBodyDateChange(PartType.WAIST, value, result.time);
                            break;
                        case R.id.tvTrousersL:
                            onBodyDateChange(PartType.TROUSERSL, value, result.time);
                            break;
                        case R.id.tvTrousersR:
                            onBodyDateChange(PartType.TROUSERSR, value, result.time);
                            break;
                        case R.id.tvWeight:
                            onBodyDateChange(PartType.WEIGHT, value, result.time);
                            break;
                        // tvFatRate maps to FATRATE, so a fat rate returned by the input screen is
                        // uploaded, even though fillViewData computes the value it shows.
                        case R.id.tvFatRate:
                            onBodyDateChange(PartType.FATRATE, value, result.time);
                            break;
                    }
                }
            }
        }));
    }
}
