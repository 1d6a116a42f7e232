/*
 * Edits a short text passed in through the Intent, showing a live character count, and returns the
 * trimmed text as the result. Close simply finishes. Save rejects blank text with a toast;
 * otherwise it sets RESULT_OK with the text and finishes. Both exits play the slide-down
 * animation.
 */
package com.synenix.sys.model.action.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.app.base.view.activity.RxActivity;
import com.synenix.sys.R;
import com.synenix.sys.comm.utils.ValueUtil;
import com.synenix.sys.databinding.ActivityActionTipsBinding;

@SuppressLint("SetTextI18n")
public class ActionTipsActivity extends RxActivity<ActivityActionTipsBinding> implements TextWatcher {
    /**
     * Extra carrying the initial text, which getContent reads back.
     */
    public static final String KEY_CONTENT = "KEY_PLAN_DAILY_ID";
    public static final String KEY_RESULT_DATA = "KEY_RESULT_DATA";

    public static Intent newIntent(Context context, String todayTips) {
        Intent intent = new Intent(context, ActionTipsActivity.class);
        intent.putExtra(KEY_CONTENT, todayTips);
        return intent;
    }

    private String getContent() {
        return getIntent().getStringExtra(KEY_CONTENT);
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.slide_bottom_silent, R.anim.slide_down_exit);
    }

    @Override
    protected void onViewBinding(ActivityActionTipsBinding viewBinding, Bundle savedInstanceState) {
        addClick(viewBinding.ivClose);
        addClick(viewBinding.tvSave);
        viewBinding.editContent.addTextChangedListener(this);
        // Prefills only non-empty text. The watcher is attached first, so this setText also fires
        // afterTextChanged and the count starts correct.
        if (!TextUtils.isEmpty(getContent())) {
            viewBinding.editContent.setText(ValueUtil.toString(getContent()));
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // 返回
            case R.id.ivClose: {
                finish();
            }
            break;

            // 保存
            case R.id.tvSave: {
                String content = ValueUtil.toString(getViewBinding().editContent.getText());
                // Emptiness is checked on the trimmed text, and the returned text is trimmed too.
                if (TextUtils.isEmpty(content.trim())) {
                    showToast("请输入一些今天的感悟");
                    break;
                }

                Intent intent = new Intent();
                intent.putExtra(KEY_RESULT_DATA, content.trim());
                setResult(RESULT_OK, intent);
                finish();
            }
            break;

        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Shows the untrimmed length against 100, for example "12/100". This code only displays
        // the count and does not cap the input.
        getViewBinding().tvContentCount.setText(String.format("%s/100", s.length()));
    }
}
