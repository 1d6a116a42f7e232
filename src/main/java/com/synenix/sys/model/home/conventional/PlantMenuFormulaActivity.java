/*
 * Computes four estimates from a lifted weight and a whole-number count, shows each rounded to a
 * whole number, and returns the one the user picks to the caller. Both input fields lead to
 * onInputValueChange: the count field through this activity as its TextWatcher, and the weight
 * field through a WatcherUtil listener. Tapping a row makes its value field the current choice in
 * selectTextView. Confirming sends that field's text back with RESULT_OK. A spacer view follows
 * the soft keyboard's height.
 */
package com.synenix.sys.model.home.conventional;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.base.view.activity.RxActivity;
import com.app.library.util.KeyboardUtil;
import com.app.library.util.WatcherUtil;
import com.app.library.widget.rx.RxIAction;
import com.app.library.widget.rx.RxView;
import com.synenix.sys.R;
import com.synenix.sys.comm.utils.ValueUtil;
import com.synenix.sys.databinding.ActivityPlantMenuFormulaBinding;

import java.text.DecimalFormat;

/**
 * 菜单公式
 */
public class PlantMenuFormulaActivity extends RxActivity<ActivityPlantMenuFormulaBinding> implements KeyboardUtil.KeyBoardListener, TextWatcher {
    /**
     * KEY_DATA carries an initial weight in, and KEY_RESULT_DATA carries the chosen estimate's
     * text back through setResult.
     */
    public static final String KEY_DATA = "KEY_DATA";
    public static final String KEY_RESULT_DATA = "KEY_RESULT_DATA";

    public static Intent newIntent(Context ctx, String data) {
        Intent intent = new Intent(ctx, PlantMenuFormulaActivity.class);
        intent.putExtra(KEY_DATA, data);
        return intent;
    }

    private String getData() {
        return getIntent().getStringExtra(KEY_DATA);
    }

    @Override
    public void finish() {
        super.finish();
        // This runs on every finish, so cancel and confirm both close with the same slide-down
        // transition.
        overridePendingTransition(R.anim.slide_bottom_silent, R.anim.slide_down_exit);
    }

    @Override
    protected void onViewBinding(ActivityPlantMenuFormulaBinding viewBind, Bundle savedInstanceState) {
        // Keyboard visibility changes go to onKeyboardChange. The helper instance itself is not
        // kept.
        new KeyboardUtil(this, this::onKeyboardChange);

        viewBind.editTimeVal.addTextChangedListener(this);

        addClick(viewBind.btnCancel);
        addClick(viewBind.btnSure);

        // Brzycki is preselected, so confirming without tapping a row returns its value. The four
        // handlers below keep exactly one row highlighted and must be updated together if a row is
        // added.
        selectTextView = viewBind.tvBrzyckiVal;

        RxView.addClick(viewBind.layBrzyckiVal, new RxIAction() {
            @Override
            public void onClick(View v) {
                selectTextView = viewBind.tvBrzyckiVal;
                viewBind.layBrzyckiVal.setBackgroundResource(R.drawable.shape_pink_light_input_bg);
                viewBind.layEpleyVal.setBackgroundResource(R.drawable.shape_gray_light_input_bg);
                viewBind.layLanderVal.setBackgroundResource(R.drawable.shape_gray_light_input_bg);
                viewBind.layConnerVal.setBackgroundResource(R.drawable.shape_gray_light_input_bg);
            }
        });
        RxView.addClick(viewBind.layEpleyVal, new RxIAction() {
            @Override
            public void onClick(View v) {
                selectTextView = viewBind.tvEpleyVal;
                viewBind.layBrzyckiVal.setBackgroundResource(R.drawable.shape_gray_light_input_bg);
                viewBind.layEpleyVal.setBackgroundResource(R.drawable.shape_pink_light_input_bg);
                viewBind.layLanderVal.setBackgroundResource(R.drawable.shape_gray_light_input_bg);
                viewBind.layConnerVal.setBackgroundResource(R.drawable.shape_gray_light_input_bg);
            }
        });
        RxView.addClick(viewBind.layLanderVal, new RxIAction() {
            @Override
            public void onClick(View v) {
                selectTextView = viewBind.tvLanderVal;
                viewBind.layBrzyckiVal.setBackgroundResource(R.drawable.shape_gray_light_input_bg);
                viewBind.layEpleyVal.setBackgroundResource(R.drawable.shape_gray_light_input_bg);
                viewBind.layLanderVal.setBackgroundResource(R.drawable.shape_pink_light_input_bg);
                viewBind.layConnerVal.setBackgroundResource(R.drawable.shape_gray_light_input_bg);
            }
        });
        RxView.addClick(viewBind.layConnerVal, new RxIAction() {
            @Override
            public void onClick(View v) {
                selectTextView = viewBind.tvConnerVal;
                viewBind.layBrzyckiVal.setBackgroundResource(R.drawable.shape_gray_light_input_bg);
                viewBind.layEpleyVal.setBackgroundResource(R.drawable.shape_gray_light_input_bg);
                viewBind.layLanderVal.setBackgroundResource(R.drawable.shape_gray_light_input_bg);
                viewBind.layConnerVal.setBackgroundResource(R.drawable.shape_pink_light_input_bg);
            }
        });

        // The weight field is watched through WatcherUtil, whose listener runs the same
        // recalculation as the count field.
        WatcherUtil iWatchVal = new WatcherUtil(getViewBinding().editWeightVal, 5, 2);
        iWatchVal.setIListener(new WatcherUtil.IListener() {
            @Override
            public void onChanged(EditText iView, Editable s) {
                onInputValueChange();
            }
        });
        getViewBinding().editWeightVal.addTextChangedListener(iWatchVal);

        // Prefilling after both watchers are attached lets the text-change callbacks run for the
        // passed-in weight.
        if(!TextUtils.isEmpty(getData())) {
            viewBind.editWeightVal.setText(getData());
        }
    }

    private TextView selectTextView;

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if(id == R.id.btnCancel) {
            finish();
        } else if(id == R.id.btnSure) {
            // Only the weight is required here. An empty count is still read through
            // ValueUtil.toInteger in the calculation.
            if(TextUtils.isEmpty(getViewBinding().editWeightVal.getText())) {
                showToast("请输入举起重量");
                return;
            }

            // Returns the displayed, already rounded text of the selected row, not a recomputed
            // number.
            String data = ValueUtil.toString(selectTextView.getText());
            Intent intent = new Intent();
            intent.putExtra(KEY_RESULT_DATA, data);
            setResult(Activity.RESULT_OK, intent);
            finish();
        }
    }

    @Override
    public void onKeyboardChange(boolean isShow, int keyboardHeight) {
        // While the keyboard is shown, the spacer takes its height, and it collapses to 0 when the
        // keyboard hides. This keeps the inputs above the keyboard.
        keyboardHeight = isShow ? keyboardHeight : 0;
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, keyboardHeight);
        getViewBinding().vPerch.setLayoutParams(layoutParams);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable editable) {
        onInputValueChange();
    }

    /**
     * Recomputes all four values from the current weight and count after any edit to either field.
     */
    private void onInputValueChange() {
        synchronized (this) {
            double brzycki = 0, epley = 0, lander = 0, conner = 0;
            // DecimalFormat("0") rounds half to even. Weight 100 and count 5 give 112.51 → "113",
            // 116.67 → "117", 113.71 → "114", and exactly 112.5 → "112", for the four rows in
            // order.
            DecimalFormat format = new DecimalFormat("0");
            double repeatVal = ValueUtil.toDouble(ValueUtil.toString(getViewBinding().editWeightVal.getText()));
            int timeVal = ValueUtil.toInteger(ValueUtil.toString(getViewBinding().editTimeVal.getText()));
            brzycki = repeatVal / (1.0278 - 0.0278 * timeVal);
            // The count is cast to float before dividing, so 5/30 is not integer division, which
            // would make the factor 1 for any count under 30.
            epley = repeatVal * (1 + (float) timeVal / 30);
            lander = 100 * repeatVal / (101.3 - 2.67123 * timeVal);
            conner = repeatVal * (1 + 0.025 * timeVal);
            getViewBinding().tvBrzyckiVal.setText(format.format(brzycki));
            getViewBinding().tvEpleyVal.setText(format.format(epley));
            getViewBinding().tvLanderVal.setText(format.format(lander));
            getViewBinding().tvConnerVal.setText(format.format(conner));
        }
    }
}
