/*
 * Lets the user create a new folder or rename an existing one, choosing the mode by whether a
 * folder id came in the launching intent. newIntent stores the id and name as extras, and
 * getFolderId and getFolderName read them back from the intent each time. Save trims the typed
 * name, rejects a blank one, and then calls APIStore.addFolder or APIStore.modifyFolder. Both
 * request listeners show loading on start and close it in onFinish. On a non-null result they post
 * REFRESH_FOLDER through RxNotify and close the screen with a slide-down animation.
 */
package com.synenix.sys.model.action.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.app.base.view.activity.RxActivity;
import com.app.library.bus.RxNotify;
import com.app.library.http.Result;
import com.app.library.http.callback.Listener;
import com.app.library.widget.rx.RxIAction;
import com.app.library.widget.rx.RxView;
import com.synenix.sys.R;
import com.synenix.sys.api.APIStore;
import com.synenix.sys.api.enums.FolderType;
import com.synenix.sys.api.event.NotifyType;
import com.synenix.sys.databinding.ActivityActionFolderBinding;

public class ActionFolderActivity extends RxActivity<ActivityActionFolderBinding> {

    /**
     * Intent extra key for the folder id; an empty or absent value selects add mode.
     */
    public static final String KEY_FOLDER_ID = "KEY_FOLDER_ID";

    /**
     * Intent extra key for the current folder name, used only to prefill the input.
     */
    public static final String KEY_FOLDER_NAME = "KEY_FOLDER_NAME";

    public static final String RESULT_DATA = "RESULT_DATA";

    /**
     * 添加文件夹 / 编辑文件夹名称
     *
     * @param context  上下文
     * @param folderId 文件夹id = null:添加  否则：编辑
     * @param folderName 文件夹名称
     * @return Intent
     */
    public static Intent newIntent(Context context, String folderId, String folderName) {
        Intent intent = new Intent(context, ActionFolderActivity.class);
        // A null id and an empty id both mean add mode, because the save handler tests the id with
        // TextUtils.isEmpty.
        intent.putExtra(KEY_FOLDER_ID, folderId);
        intent.putExtra(KEY_FOLDER_NAME, folderName);
        return intent;
    }

    private String getFolderId() {
        return getIntent().getStringExtra(KEY_FOLDER_ID);
    }

    private String getFolderName() {
        return getIntent().getStringExtra(KEY_FOLDER_NAME);
    }

    @Override
    public void finish() {
        super.finish();
        // Runs right after super.finish so this close, including each close after a successful
        // save, uses the slide-down animation instead of the default one.
        overridePendingTransition(R.anim.slide_bottom_silent, R.anim.slide_down_exit);
    }


    @Override
    protected void onViewBinding(ActivityActionFolderBinding viewBinding, Bundle savedInstanceState) {
        RxView.addClick(viewBinding.ivClose, new RxIAction() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        RxView.addClick(viewBinding.tvSave, new RxIAction() {
            @Override
            public void onClick(View view) {
                // Trimming makes whitespace-only input count as empty, so "   " shows the toast
                // and sends no request.
                if(TextUtils.isEmpty(viewBinding.tvFolderName.getText().toString().trim())) {
                    showToast("请输入文件夹名称");
                } else {
                    String folderName = viewBinding.tvFolderName.getText().toString().trim();

                    // The same empty test as the name check: no id calls addFolder, any non-empty
                    // id calls modifyFolder with that id.
                    if(TextUtils.isEmpty(getFolderId())) {
                        addFolder(folderName);
                    } else {
                        modifyFolder(folderName);
                    }
                }
            }
        });

        // The name is prefilled only when one was passed, which normally happens in edit mode.
        if(!TextUtils.isEmpty(getFolderName())) {
            viewBinding.tvFolderName.setText(getFolderName());
        }
    }

    private void addFolder(String folderName) {
        // New folders are always created under FolderType.MY_TEMPLATES.
        APIStore.addFolder(folderName, FolderType.MY_TEMPLATES, new Listener<Result<Object>>() {
            @Override
            public void onStart() {
                showLoading();
            }

            @Override
            public void onSuccess(Result<Object> objectResult) {
                // A null result leaves the screen open and posts no refresh event.
                if(objectResult==null) return;
                // The event is posted before finish so screens listening for REFRESH_FOLDER can
                // reload the folder list.
                RxNotify.post(NotifyType.REFRESH_FOLDER);
                finish();
            }

            @Override
            public void onFailure(Exception ex) {
                // On failure the exception message is shown and the screen stays open, so the user
                // can retry.
                showToast(ex.getMessage());
            }

            @Override
            public void onFinish() {
                closeLoading();
            }
        });
    }

    private void modifyFolder(String folderName) {
        APIStore.modifyFolder(getFolderId(), folderName, new Listener<Result<Object>>() {
            @Override
            public void onStart() {
                showLoading();
            }

            @Override
            public void onSuccess(Result<Object> objectResult) {
                if(objectResult==null) return;
                RxNotify.post(NotifyType.REFRESH_FOLDER);
                finish();
            }

            @Override
            public void onFailure(Exception ex) {
                showToast(ex.getMessage());
            }

            @Override
            public void onFinish() {
                closeLoading();
            }
        });
    }
}
