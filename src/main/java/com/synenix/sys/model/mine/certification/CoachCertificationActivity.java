/*
 * Runs the coach certification form: four text fields plus up to three certificate photos shown in
 * a three-column grid whose last cell is an "add" placeholder while fewer than three photos are
 * present. On start it loads any existing application, and for rejected or unbound reviews it
 * refills the fields and photos so the user can resubmit. Tapping the placeholder opens the
 * gallery through an activity-result launcher that returns the chosen files. Submitting first
 * checks every field, then uploads the photo files, joins the returned paths with commas and sends
 * them with the text fields, and finally shows a dialog that closes the page.
 */
package com.synenix.sys.model.mine.certification;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.recyclerview.widget.RecyclerView;

import com.app.base.view.activity.RxActivityTitleBar;
import com.app.library.adapter.rcv.RcvAdapter;
import com.app.library.adapter.rcv.RcvHolder;
import com.app.library.adapter.rcv.RcvListener;
import com.app.library.adapter.rcv.RcvManager;
import com.app.library.databinding.RcvItemImgBinding;
import com.app.library.gallery.FolderType;
import com.app.library.gallery.GalleryActivity;
import com.app.library.gallery.PhotoActivity;
import com.app.library.http.Result;
import com.app.library.http.callback.Listener;
import com.app.library.util.OldGlideUtil;
import com.app.library.util.ResolverUtil;
import com.app.library.util.UploadUtil;
import com.app.library.widget.dialog.RxCustomDialog;
import com.app.library.widget.rx.RxIAction;
import com.app.library.widget.rx.RxView;
import com.synenix.sys.R;
import com.synenix.sys.api.APIStore;
import com.synenix.sys.api.bean.CoachAuth;
import com.synenix.sys.api.enums.AuthStatus;
import com.synenix.sys.comm.utils.ValueUtil;
import com.synenix.sys.databinding.ActivityCoachCertificationBinding;
import com.synenix.sys.databinding.DialogCertificationBinding;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * 类描述：教练认证页面
 */
public class CoachCertificationActivity extends RxActivityTitleBar<ActivityCoachCertificationBinding> {

    /**
     * Picker mode handed to GalleryActivity when the placeholder is tapped; every assignment in
     * this class resets it to PICTURE.
     */
    private FolderType folderType = FolderType.PICTURE;
    /**
     * Caps the number of photos and also sets the grid's column count, so the three photos fill
     * one row.
     */
    private static final int MAX_SELECT_LIMIT = 3;
    /**
     * When true, the delete overlay is hidden on every item; this class only ever sets it to
     * false.
     */
    private boolean isHideLayDel;
    /**
     * Holds the photos in display order, with a placeholder marked isDefault as the trailing item
     * while below the limit.
     */
    private RcvAdapter<ResolverUtil.Res, RcvHolder<RcvItemImgBinding>> mAdapter;

    public static Intent newIntent(Context context) {
        return new Intent(context, CoachCertificationActivity.class);
    }

    @Override
    protected void onViewBinding(ActivityCoachCertificationBinding viewBinding, Bundle savedInstanceState) {
        // Registers the submit button so its taps reach onClick below.
        addClick(viewBinding.btnSubmit);
        initListView(getActivity(), viewBinding.rcv);
        // Must run after initListView: handleAutoInfo uses mAdapter and removes the placeholder
        // that initListView adds.
        coachAuthInfo();
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.btnSubmit) {
            // Upload and submission start only after all checks pass; a failed check shows its own
            // toast and stops here.
            if(checkData())uploadImg();
        }
    }

    /**
     * Tells the user the application is waiting for review; its only remaining button closes both
     * the dialog and this activity.
     */
    private void showTipDialog() {

        DialogCertificationBinding iDialogBind = DialogCertificationBinding.inflate(getLayoutInflater());
        RxCustomDialog dialog = new RxCustomDialog(iDialogBind.getRoot());

        iDialogBind.tvTip.setText("尊敬的修炼用户，您已经提交认证信息，请等待平台审核");
        iDialogBind.tvCancel.setText("关闭");
        // Hides the divider and the second action so only the close button is left.
        iDialogBind.vLine.setVisibility(View.GONE);
        iDialogBind.tvCertification.setVisibility(View.GONE);


        dialog.show(getSupportFragmentManager(), iDialogBind.getClass().getName());
        RxView.addClick(iDialogBind.tvCancel, new RxIAction() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                CoachCertificationActivity.this.finish();
            }
        });
    }

    /**
     * Copies the stored text fields into the form, passing each one through ValueUtil.toString
     * before display.
     */
    private void fillAuthData(CoachAuth coachAuth) {
        if (coachAuth == null) return;
        getViewBinding().editUserName.setText(ValueUtil.toString(coachAuth.userName));
        getViewBinding().editIdentityCode.setText(ValueUtil.toString(coachAuth.identityCode));
        getViewBinding().editCertificateName.setText(ValueUtil.toString(coachAuth.certificateName));
        getViewBinding().editCertificateCode.setText(ValueUtil.toString(coachAuth.certificateCode));
    }

    /**
     * Turns the comma-separated certificateImage string into one item per path, e.g. "a.jpg,b.jpg"
     * becomes two items; with no comma the whole string is one item.
     */
    private void fillImgData(CoachAuth coachAuth) {
        if (coachAuth == null) return;
        List<ResolverUtil.Res> resultData = new LinkedList<>();
        if (!TextUtils.isEmpty(coachAuth.certificateImage)) {
            if (coachAuth.certificateImage.contains(",")) {
                String[] certificateImageSplit = coachAuth.certificateImage.split(",");
                for (String url : certificateImageSplit) {
                    ResolverUtil.Res resData = new ResolverUtil.Res();
                    resData.setFilePath(url);
                    resultData.add(resData);
                }
            } else {
                ResolverUtil.Res resData = new ResolverUtil.Res();
                resData.setFilePath(coachAuth.certificateImage);
                resultData.add(resData);
            }
            // Runs only for a non-empty string, so an empty value leaves the list as it was.
            mAdapter.updateItems(resultData);
        }
    }

    /**
     * Checks the fields in screen order and stops at the first empty one, so the user sees one
     * toast at a time.
     */
    private boolean checkData() {
        if(TextUtils.isEmpty(ValueUtil.toString(getViewBinding().editUserName.getText())))
        {
            showToast("请输入真实姓名");
            return false;
        }
        if(TextUtils.isEmpty(ValueUtil.toString(getViewBinding().editIdentityCode.getText())))
        {
            showToast("请输入身份证号");
            return false;
        }
        if(TextUtils.isEmpty(ValueUtil.toString(getViewBinding().editCertificateName.getText())))
        {
            showToast("请输入证书名称");
            return false;
        }
        if(TextUtils.isEmpty(ValueUtil.toString(getViewBinding().editCertificateCode.getText())))
        {
            showToast("请输入证书编号");
            return false;
        }
        // A count of one is taken to mean only the "add" placeholder is present, i.e. no photo was
        // chosen.
        if(mAdapter.getItemCount() == 1)
        {
            showToast("请上传证书照片");
            return false;
        }
        return true;
    }

    /**
     * 先上传照片
     */
    private void uploadImg() {
        List<File> files = new LinkedList<>();
        // The placeholder never has a path set here, so the empty-path check keeps it out of the
        // upload.
        for (ResolverUtil.Res res : mAdapter.getItems()) {
            if (!TextUtils.isEmpty(res.getFilePath())) {
                files.add(new File(res.getFilePath()));
            }
        }

        APIStore.uploadFile(getLifecycle(), UploadUtil.FileType.IMG, files, new UploadUtil.Callback() {
            @Override
            public void onStart() {
                showLoading();
            }

            @Override
            public void onSuccess(List<String> resultFilePath) {
                // An empty or null result returns before submitting, so the application is sent
                // only after at least one path comes back.
                if(resultFilePath == null || resultFilePath.isEmpty())return;

                /**
                 * 上传成功
                 */
                String userName = ValueUtil.toString(getViewBinding().editUserName.getText());
                String identityCode = ValueUtil.toString(getViewBinding().editIdentityCode.getText());
                String certificateName = ValueUtil.toString(getViewBinding().editCertificateName.getText());
                String certificateCode = ValueUtil.toString(getViewBinding().editCertificateCode.getText());
                StringBuilder sb = new StringBuilder();
                for (String imgPath : resultFilePath) {
                    sb.append(imgPath).append(",");
                }
                String result = sb.toString();
                // Drops the trailing comma left by the loop, e.g. "p1,p2," becomes "p1,p2"; the
                // check above ensures the string is not empty.
                result = result.substring(0, result.length() - 1);

                /** 网络请求 */
                CoachCertificationActivity.this.applyCoachAuth(userName,identityCode,certificateName,certificateCode,result);

            }

            @Override
            public void onFailure(Exception e) {
                // Upload failures only show the exception message; the form keeps its data for
                // another try.
                showToast(e.getMessage());
            }

            @Override
            public void onFinish() {
                closeLoading();
            }
        });

    }

    /**
     * Only NOT_PASS and UN_BIND reviews refill the form; for any other status the form stays blank
     * and the button keeps its label.
     */
    private void handleAutoInfo(CoachAuth coachAuth) {
        if (coachAuth == null) return;

        if(AuthStatus.NOT_PASS.code == coachAuth.reviewState ||
                AuthStatus.UN_BIND.code == coachAuth.reviewState)
        {
            getViewBinding().btnSubmit.setText("重新提交");
            //审核未通过，可重新输入
            fillAuthData(coachAuth);

            isHideLayDel = false;
            //处理图片
            mAdapter.removeItem(mAdapter.getItems().size() - 1);
            fillImgData(coachAuth);

            // Example: two stored images give size 2, so a placeholder is appended as the third
            // cell; with no stored images, size 0 still adds one.
            if (mAdapter.getItems().size() != MAX_SELECT_LIMIT) {
                folderType = FolderType.PICTURE;
                ResolverUtil.Res defaultRes = new ResolverUtil.Res();
                defaultRes.setDefault(true);
                mAdapter.addItem(defaultRes);
            }
        }
    }

    private void coachAuthInfo()
    {
        // Fetches the current application at page start; a null result is ignored, and a null data
        // field is handled by handleAutoInfo.
        APIStore.coachAuthInfo(new Listener<Result<CoachAuth>>() {
            @Override
            public void onStart() {
                showLoading();
            }

            @Override
            public void onSuccess(Result<CoachAuth> result) {
                if(result == null)return;
               handleAutoInfo(result.data);
            }

            @Override
            public void onFailure(Exception e) {
                showToast(e.getMessage());
            }

            @Override
            public void onFinish() {
                closeLoading();
            }
        },getLifecycle());
    }

    /**
     * Sends the form with the comma-joined image paths from the upload step; a non-null response
     * opens the tip dialog, which ends the page.
     */
    private void applyCoachAuth(String userName, String identityCode, String certificateName, String certificateCode,String certificateImage)
    {
        APIStore.applyCoachAuth(userName, identityCode, certificateName, certificateCode,certificateImage,new Listener<Result<Object>>() {
            @Override
            public void onStart() {
                showLoading();
            }

            @Override
            public void onSuccess(Result<Object> result) {
                if(result == null)return;
                showTipDialog();
            }

            @Override
            public void onFailure(Exception e) {
                showToast(e.getMessage());
            }

            @Override
            public void onFinish() {
                closeLoading();
            }
        },getLifecycle());
    }

    /**
     * Builds the photo grid adapter, attaches it with a grid of MAX_SELECT_LIMIT columns and seeds
     * it with a single placeholder.
     */
    private void initListView(Context context, RecyclerView rcv) {
        mAdapter = new RcvAdapter<ResolverUtil.Res, RcvHolder<RcvItemImgBinding>>(context) {
            @Override
            public RcvHolder<RcvItemImgBinding> onCreateViewHolder(ViewGroup parent, int viewType) {
                return createHolder(parent);
            }

            @Override
            public void onBindViewHolder(RcvHolder<RcvItemImgBinding> holder, int position) {
                onBindViewData(context, mListData, position, holder.getViewBind(), mListData.get(position));
            }

            private RcvItemImgBinding createViewBinding(ViewGroup parent) {
                return RcvItemImgBinding.inflate(getLayoutInflater(), parent, false);
            }

            private RcvHolder<RcvItemImgBinding> createHolder(ViewGroup parent) {
                RcvHolder<RcvItemImgBinding> holder = new RcvHolder<>(createViewBinding(parent), new RcvListener() {
                    @Override
                    public void onItemClick(View v, int pos, int dataPos) {
                        if (getItem(dataPos).isDefault()) {
                            // item count includes the "add" placeholder
                            result.launch(MAX_SELECT_LIMIT + 1 - mAdapter.getItemCount());
                        } else {
                            // Collects every non-placeholder item, passing each path through
                            // APIStore.buildImgPath and storing it back on the item, then opens
                            // the viewer at the tapped index.
                            ArrayList<ResolverUtil.Res> albumImageList = new ArrayList<>();
                            for (ResolverUtil.Res res : getItems()) {
                                if (res.isDefault()) continue;
                                res.setFilePath(APIStore.buildImgPath(res.getFilePath()));
                                albumImageList.add(res);
                            }
                            startActivity(PhotoActivity.newIntent(getActivity(), albumImageList, dataPos));
                        }
                    }

                    @Override
                    public void onItemLongClick(View v, int pos, int dataPos) {
                    }
                });
                return holder;
            }

            private void onBindViewData(Context context, List<ResolverUtil.Res> listData, final int position, RcvItemImgBinding binding, ResolverUtil.Res res) {
                // Placeholders never get a delete button; real items get one unless isHideLayDel
                // is set.
                if (res.isDefault() || isHideLayDel) {
                    binding.layDel.setVisibility(View.GONE);
                } else {
                    binding.layDel.setTag(position);
                    binding.layDel.setVisibility(View.VISIBLE);
                    binding.layDel.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Removes the item at the position captured when this view was bound,
                            // then restores the placeholder if needed.
                            removeItem(position);
                            // Example: three photos and no placeholder become two photos, so the
                            // last item is not a placeholder and one is appended; with one photo
                            // plus the placeholder left, the early return keeps a single
                            // placeholder.
                            if (getItemCount() == 2 && !getItems().isEmpty()) {
                                int index = getItems().size() - 1;
                                if (getItem(index).isDefault()) return;
                                ResolverUtil.Res defaultRes = new ResolverUtil.Res();
                                defaultRes.setDefault(true);
                                addItem(defaultRes);
                            } else if (getItemCount() == 0) {
                                folderType = FolderType.PICTURE;
                                ResolverUtil.Res defaultRes = new ResolverUtil.Res();
                                defaultRes.setDefault(true);
                                addItem(defaultRes);
                            } else if (getItemCount() == 1) {
                                folderType = FolderType.PICTURE;
                            }
                        }
                    });
                }
                // The placeholder shows the add icon resource, real items their file path; both go
                // through APIStore.buildImgPath before loading.
                Object imgPackage = res.isDefault() ? R.mipmap.comm_add_img : res.getFilePath();
                OldGlideUtil.getInstance().showImage(binding.ivUrl.getContext(), binding.ivUrl, APIStore.buildImgPath(imgPackage));
            }
        };

        RcvManager.createGridLayoutManager(getActivity(), RcvManager.Orientation.VERTICAL, MAX_SELECT_LIMIT)
                .bindAdapter(rcv,
                        mAdapter,
                        true);
        // Initial state: the grid holds only the placeholder until photos are picked or stored
        // ones are loaded.
        ResolverUtil.Res defaultRes = new ResolverUtil.Res();
        defaultRes.setDefault(true);
        mAdapter.addItem(defaultRes);
    }

    @Override
    protected String initTitle() {
        return "教练认证";
    }

    /**
     * Registered as a field initializer so registration happens during construction, before the
     * activity starts, as the activity-result API requires.
     */
    final ActivityResultLauncher<Integer> result = registerForActivityResult(new ActivityResultContract<Integer, ArrayList<ResolverUtil.Res>>() {

                                                                                 @Override
                                                                                 public Intent createIntent(Context context, Integer integer) {
                                                                                     // The launch argument is the number of photos still
                                                                                     // allowed, passed to the gallery together with the
                                                                                     // current folderType.
                                                                                     return GalleryActivity.newIntent(getActivity(), folderType, integer);
                                                                                 }

                                                                                 @Override
                                                                                 public ArrayList<ResolverUtil.Res> parseResult(int i, Intent intent) {
                                                                                     // A cancelled pick or a missing intent yields null,
                                                                                     // which the callback ignores.
                                                                                     if (intent == null || i != Activity.RESULT_OK) return null;
                                                                                     return intent.getParcelableArrayListExtra("KEY_RESULT_DATA");
                                                                                 }
                                                                             },
            new ActivityResultCallback<ArrayList<ResolverUtil.Res>>() {
                @Override
                public void onActivityResult(ArrayList<ResolverUtil.Res> result) {
                    if (result == null) return;

                    // Drops the trailing placeholder so picked items are appended after the
                    // existing photos.
                    if (mAdapter.getItems().get(mAdapter.getItems().size() - 1).isDefault()) {
                        mAdapter.removeItem(mAdapter.getItems().size() - 1);
                    }
                    for (ResolverUtil.Res res : result) {
                        mAdapter.addItem(res);
                    }
                    // Re-adds the placeholder unless the limit is reached, e.g. one photo plus two
                    // picks makes three and adds none, while one plus one makes two and adds it.
                    if (mAdapter.getItems().size() != MAX_SELECT_LIMIT) {
                        // When the first picked item is a video, no placeholder is added, so no
                        // further items can be picked.
                        if (result.get(0).getFileType() == ResolverUtil.Res.FILE_TYPE_VIDEO) {
                            return;
                        }
                        folderType = FolderType.PICTURE;
                        ResolverUtil.Res defaultRes = new ResolverUtil.Res();
                        defaultRes.setDefault(true);
                        mAdapter.addItem(defaultRes);
                    }
                }
            });
}
