/*
 * Lets the signed-in user change their avatar, nickname and gender, then saves the result.
 * onViewBinding loads the stored user info into userInfo, keeps the original gender in
 * cacheSexName and renders the screen with refreshData. The nickname watcher, the gender dialog
 * and the gallery picker each write into that one userInfo object, and the last two call
 * refreshData again. On save, submitUserInfo first uploads a newly picked local image and swaps
 * its path for the returned file name. updateMemberInfo then sends userInfo, stores it locally,
 * broadcasts it through RxNotify and closes the screen.
 */
package com.synenix.sys.model.mine.userinfo;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.annotation.Nullable;

import com.app.base.view.activity.RxActivityTitleBar;
import com.app.base.view.dialog.AbstractBottomDialog;
import com.app.library.bus.RxNotify;
import com.app.library.gallery.FolderType;
import com.app.library.gallery.GalleryActivity;
import com.app.library.http.Result;
import com.app.library.http.callback.Listener;
import com.app.library.util.GlideUtils;
import com.app.library.util.ResolverUtil;
import com.app.library.util.UploadUtil;
import com.app.library.widget.rx.RxIAction;
import com.app.library.widget.rx.RxView;
import com.bumptech.glide.request.RequestOptions;
import com.synenix.sys.R;
import com.synenix.sys.api.APIStore;
import com.synenix.sys.api.enums.GenderType;
import com.synenix.sys.api.manager.AuthManager;
import com.synenix.sys.comm.utils.ValueUtil;
import com.synenix.sys.databinding.ActivityEditUserInfoBinding;
import com.synenix.sys.databinding.DialogEditUserGenderBinding;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class EditUserInfoActivity extends RxActivityTitleBar<ActivityEditUserInfoBinding> {

    public static Intent newIntent(Context context) {
        return new Intent(context, EditUserInfoActivity.class);
    }

    /**
     * The gender as it was when the screen opened. updateMemberInfo restores it when the server
     * rejects a gender change.
     */
    private String     cacheSexName;
    /**
     * A working copy that every edit path changes in place. After a pick, memberImageUrl can hold
     * a local file path instead of a server path until the upload replaces it.
     */
    private AuthManager.UserInfo   userInfo;

    @Override
    protected void onViewBinding(ActivityEditUserInfoBinding binding, Bundle savedInstanceState) {
        addClick(getViewBinding().layHeadUrl);
        addClick(getViewBinding().layUserGender);
        addClick(getViewBinding().btnSave);

        // Each nickname edit is written straight into userInfo. The setText in refreshData also
        // fires this watcher, which writes back the value it just showed. That happens only after
        // userInfo has been assigned below.
        binding.editUserNickname.addTextChangedListener(new TextWatcher() {
            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            @Override public void onTextChanged(CharSequence s, int start, int before, int count) {}
            @Override public void afterTextChanged(Editable s) {
                userInfo.nickName = s.toString();
            }
        });

        // Everything after this reads and writes this object, so it must be assigned before
        // refreshData runs.
        userInfo = AuthManager.query();
        cacheSexName = userInfo.sexName;

        refreshData(userInfo);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.layHeadUrl:
                // The gallery contract takes Void as input, so null is the only argument. The
                // picked file arrives in the callback registered on the result field.
                result.launch(null);
                break;
            case R.id.layUserGender:
                showEditUserGender();
                break;
            case R.id.btnSave:
                submitUserInfo();
                break;
        }
    }

    /**
     * Loads the avatar through Glide into a circle-cropped image, sized to the view's max width,
     * with the default header image as the fallback resource. It also sets the avatar label,
     * nickname and gender from the given info. It runs again after each gender choice and image
     * pick, so the screen shows unsaved edits.
     */
    private void refreshData(AuthManager.UserInfo userInfo) {
        int maxWidth = getViewBinding().ivHeadUrl.getMaxWidth();
        ImageView imageView = getViewBinding().ivHeadUrl;
        Object imageUrl = APIStore.buildImgPath(userInfo.memberImageUrl);
        RequestOptions requestOptions = GlideUtils.getLoadResOptions(R.mipmap.mine_user_header).override(maxWidth).circleCrop();
        GlideUtils.with(getViewBinding().ivHeadUrl).displayImage(imageView, imageUrl, requestOptions);
        // The label switches between its two texts depending only on whether memberImageUrl is
        // empty.
        getViewBinding().tvHeadUrl.setText(TextUtils.isEmpty(userInfo.memberImageUrl) ? "设置头像" : "更改头像");

        getViewBinding().editUserNickname.setText(ValueUtil.toString(userInfo.nickName));
        getViewBinding().tvUserGender.setText(ValueUtil.toString(userInfo.sexName));
    }

    private void showEditUserGender() {
        new AbstractBottomDialog<DialogEditUserGenderBinding>(getActivity()) {
            @Override protected void onViewBinding(DialogEditUserGenderBinding binding) {
                // Pre-checks the option whose GenderType name equals the current sexName. If
                // sexName matches neither name, both options start unchecked.
                binding.tvGenderWomen.setChecked(GenderType.WOMEN.name.equals(userInfo.sexName));
                binding.tvGenderMen.setChecked(GenderType.MEN.name.equals(userInfo.sexName));

                // Tapping the dialog's container closes it without changing anything.
                RxView.addClick(binding.layContainer, new RxIAction() {
                    @Override
                    public void onClick(View v) {
                        dismissBottomDialog();
                    }
                });
                RxView.addClick(binding.tvGenderWomen, new RxIAction() {
                    @Override
                    public void onClick(View v) {
                        dismissBottomDialog();
                        // Only the local copy changes here. Nothing reaches the server until the
                        // save button runs submitUserInfo.
                        userInfo.sexName = GenderType.WOMEN.name;
                        refreshData(userInfo);
                    }
                });
                RxView.addClick(binding.tvGenderMen, new RxIAction() {
                    @Override
                    public void onClick(View v) {
                        dismissBottomDialog();
                        userInfo.sexName = GenderType.MEN.name;
                        refreshData(userInfo);
                    }
                });
                RxView.addClick(binding.tvCancel, new RxIAction() {
                    @Override
                    public void onClick(View v) {
                        dismissBottomDialog();
                    }
                });
            }
        }.showBottomDialog();
    }

    /**
     * Requires a non-empty nickname, then chooses between uploading the avatar first and saving
     * directly.
     */
    private void submitUserInfo() {
        if (TextUtils.isEmpty(userInfo.nickName)) {
            showToast("请输入昵称");
            return;
        }

        // Only a path that exists as a file on the device is uploaded. An already-uploaded server
        // path fails the exists check and is sent unchanged, as is an empty value.
        if (!TextUtils.isEmpty(userInfo.memberImageUrl) && new File(userInfo.memberImageUrl).exists()) {
            List<File> uploadFileList = new LinkedList<>();
            uploadFileList.add(new File(userInfo.memberImageUrl));

            APIStore.uploadFile(getLifecycle(), UploadUtil.FileType.IMG, uploadFileList, new UploadUtil.Callback() {
                @Override public void onStart() {
                    showLoading();
                }

                @Override
                public void onSuccess(List<String> fileNames) {
                    // The first returned name replaces the local path before saving. If the list
                    // is null or empty, no save happens, and onFinish still closes the loading
                    // view.
                    if (fileNames != null && !fileNames.isEmpty()) {
                        userInfo.memberImageUrl = fileNames.get(0);
                        updateMemberInfo();
                    }
                }

                @Override
                public void onFailure(Exception e) {
                    showToast(e.getMessage());
                }

                @Override public void onFinish() {
                    closeLoading();
                }
            });
        } else {
            updateMemberInfo();
        }
    }

    private void updateMemberInfo() {
        // The response body is not used. On success, the local userInfo that was sent is what gets
        // stored and broadcast.
        APIStore.updateMemberInfo(userInfo, new Listener<Result<AuthManager.UserInfo>>() {
            @Override public void onStart() {
                showLoading();
            }

            @Override
            public void onSuccess(Result<AuthManager.UserInfo> result) {
                AuthManager.save(userInfo);
                RxNotify.post(userInfo);
                finish();
            }

            @Override
            public void onFailure(Exception e) {
                showToast(e.getMessage());
                // This branch matches the exact server error text. It restores the original gender
                // and disables the gender row so it can't be edited again on this screen.
                if ("性别只能修改一次.".equals(e.getMessage())) {
                    userInfo.sexName = cacheSexName;
                    getViewBinding().tvUserGender.setText(ValueUtil.toString(userInfo.sexName));
                    getViewBinding().layUserGender.setEnabled(false);
                }
            }

            @Override public void onFinish() {
                closeLoading();
            }
        }, getLifecycle());
    }

    /**
     * The launcher is registered as a field initializer so registration happens at construction,
     * before the activity starts. AndroidX requires registration by then.
     */
    final ActivityResultLauncher<Void> result = registerForActivityResult(new ActivityResultContract<Void, ArrayList<ResolverUtil.Res>>() {
        @Override
        public Intent createIntent(Context context, Void unused) {
            return GalleryActivity.newIntent(getActivity(), FolderType.PICTURE, 1);
        }

        @Override
        public ArrayList<ResolverUtil.Res> parseResult(int resultCode, @Nullable Intent data) {
            // A cancelled pick or a missing intent yields null, which the callback below ignores.
            if (data == null || resultCode != Activity.RESULT_OK) {
                return null;
            }
            return data.getParcelableArrayListExtra("KEY_RESULT_DATA");
        }
    }, new ActivityResultCallback<ArrayList<ResolverUtil.Res>>() {
        @Override
        public void onActivityResult(ArrayList<ResolverUtil.Res> result) {
            if (null != result && !result.isEmpty()) {
                // Only the first picked item is used. Its file path becomes memberImageUrl, which
                // submitUserInfo later uploads.
                userInfo.memberImageUrl = result.get(0).getFilePath();
                refreshData(userInfo);
            }
        }
    });

    @Override
    protected String initTitle() {
        return "修改信息";
    }
}
