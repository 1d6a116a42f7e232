/*
 * Edits a free-text note: it opens with optional prefilled text, keeps a live character counter,
 * and on save returns the trimmed text. Clicks on the close and save views are registered through
 * addClick and land in onClick, which dispatches by view id. The activity is also its own
 * TextWatcher, and only afterTextChanged does any work. A successful save sets RESULT_OK with the
 * text under KEY_RESULT_DATA. Close finishes without setting any result.
 */
package com.synenix.sys.model.action.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.app.base.view.activity.RxActivity;
import com.app.library.util.KeyboardUtil;
import com.synenix.sys.R;
import com.synenix.sys.comm.utils.ValueUtil;
import com.synenix.sys.databinding.ActivityActionNotesBinding;

public class ActionNotesActivity extends RxActivity<ActivityActionNotesBinding> implements TextWatcher{

    /**
     * Intent extra key for the initial note text; callers must use this constant because the key's
     * string value differs from the constant's name.
     */
    public static final String KEY_CONTENT = "KEY_PLAN_DAILY_ID";


    public static final String KEY_RESULT_DATA = "KEY_RESULT_DATA";

    /**
     * 填写备注
     *
     * @param context 上下文
     * @param content 内容
     * @return Intent
     */
    public static Intent newIntent(Context context, String content) {
        Intent intent = new Intent(context, ActionNotesActivity.class);
        intent.putExtra(KEY_CONTENT, content);
        return intent;
    }

    private String getContent() {
        return getIntent().getStringExtra(KEY_CONTENT);
    }

    @Override
    protected void onStop() {
        // Hides the soft keyboard before the screen stops, so it does not stay up over the
        // previous screen.
        KeyboardUtil.hideKeyboard(getViewBinding().editContent);
        super.onStop();
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.slide_bottom_silent, R.anim.slide_down_exit);
    }


    @Override
    protected void onViewBinding(ActivityActionNotesBinding viewBinding, Bundle savedInstanceState) {

        addClick(viewBinding.ivClose);
        addClick(viewBinding.tvSave);
        // The watcher is added before the prefill, so setText updates the counter for the initial
        // text too.
        viewBinding.editContent.addTextChangedListener(this);

        if(!TextUtils.isEmpty(getContent())) {
            viewBinding.editContent.setText(ValueUtil.toString(getContent()));
        }
    }


    @Override
    public void onClick(View v) {
        if(R.id.ivClose == v.getId()) {
            // No result is set on this path, so the caller receives the default cancelled result.
            finish();
        } else if(R.id.tvSave == v.getId()) {

            String s = ValueUtil.toString(getViewBinding().editContent.getText());
            // Empty or blank input is rejected with a toast. The text is trimmed when it is returned.
            if(TextUtils.isEmpty(s.trim())) {
                showToast("请输入本次修炼备注");

            } else {
                Intent intent = new Intent();
                // The caller receives the trimmed text, so "  note " comes back as "note".
                intent.putExtra(KEY_RESULT_DATA, s.trim());
                setResult(RESULT_OK, intent);
                finish();
            }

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
        // The counter shows the raw length, spaces included. For example, "abc " shows "4/500".
        getViewBinding().tvContentCount.setText(String.format("%s/500", s.length()));
    }
}
