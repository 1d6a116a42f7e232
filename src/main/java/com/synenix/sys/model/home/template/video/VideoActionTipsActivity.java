/*
 * Provides a screen for writing a note on one curriculum and sending it to the server. newIntent
 * carries the curriculum id and any existing note; the editor is prefilled from the note, and a
 * counter follows each edit. Save rejects empty text, otherwise it calls
 * APIStore.completeVideoActionEvaluation and closes the screen on success. Close ends the screen
 * without sending.
 */
package com.synenix.sys.model.home.template.video;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.app.base.view.activity.RxActivity;
import com.app.library.http.Result;
import com.app.library.http.callback.Listener;
import com.synenix.sys.R;
import com.synenix.sys.api.APIStore;
import com.synenix.sys.comm.utils.ValueUtil;
import com.synenix.sys.databinding.ActivityActionTipsBinding;

public class VideoActionTipsActivity extends RxActivity<ActivityActionTipsBinding> implements TextWatcher {

    /**
     * The note key is public while the id key is private; both keys are read back only through the
     * getters below.
     */
    public static final String KEY_CURRICULUM_NOTE = "KEY_CURRICULUM_NOTE";
    private static final String KEY_CURRICULUM_ID = "KEY_CURRICULUM_ID";

    public static Intent newIntent(Context context, String curriculumId, String curriculumNote) {
        Intent intent = new Intent(context, VideoActionTipsActivity.class);
        intent.putExtra(KEY_CURRICULUM_ID, curriculumId);
        intent.putExtra(KEY_CURRICULUM_NOTE, curriculumNote);
        return intent;
    }

    private String getCurriculumId() {
        return getIntent().getStringExtra(KEY_CURRICULUM_ID);
    }

    private String getContent() {
        return getIntent().getStringExtra(KEY_CURRICULUM_NOTE);
    }

    /**
     * The custom exit animation is applied after super.finish, so it covers every exit path,
     * including the close button and a successful save.
     */
    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.slide_bottom_silent, R.anim.slide_down_exit);
    }

    @Override
    protected void onViewBinding(ActivityActionTipsBinding viewBind, Bundle savedInstanceState) {
        addClick(viewBind.ivClose);
        addClick(viewBind.tvSave);
        // The listener is attached before the prefill, so setText also fires afterTextChanged and
        // the counter shows the prefilled length.
        viewBind.editContent.addTextChangedListener(this);

        // An empty or missing note leaves the editor blank instead of setting empty text.
        if (!TextUtils.isEmpty(getContent())) {
            viewBind.editContent.setText(ValueUtil.toString(getContent()));
        }
    }

    @Override
    public void onClick(View v) {
        final int id = v.getId();
        if (id == R.id.ivClose) {
            finish();
        } else if (id == R.id.tvSave) {
            // An empty note is rejected with a toast, and no request is sent.
            String content = ValueUtil.toString(getViewBinding().editContent.getText());
            if (TextUtils.isEmpty(content)) {
                showToast("请输入一些今天的感悟");
                return;
            }
            completeVideoActionEvaluation(getCurriculumId(), content);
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
        // The counter reads "length/100", for example "12/100"; this handler only displays the
        // count and does not cut the text.
        getViewBinding().tvContentCount.setText(String.format("%s/100", s.length()));
    }

    /**
     * The loading indicator shows when the request starts. On success it closes and the screen
     * finishes. On failure the error message is shown and the screen stays open, so the user can
     * edit and save again.
     */
    private void completeVideoActionEvaluation(String curriculumId, String op) {
        APIStore.completeVideoActionEvaluation(curriculumId, op, new Listener<Result<Object>>() {
            @Override
            public void onStart() {
                showLoading();
            }

            @Override
            public void onSuccess(Result<Object> result) {
                closeLoading();
                finish();
            }

            @Override
            public void onFailure(Exception cause) {
                showToast(cause.getMessage());
                closeLoading();
            }

            @Override
            public void onFinish() {
            }
        });
    }

}
