/*
 * Drives a screen that creates or edits one course's basic details: name, introduction, cover
 * image and whether a price applies. When an id extra is present, getHistoryData loads the stored
 * record and fillHistoryData copies it into the views. The cover ImageView's tag is the shared
 * state for the cover: null means no cover, a stored server path comes from history, and a local
 * file path comes from the gallery-then-crop chain. Save and next both run checkInputContent, then
 * uploadImg, which uploads a local cover if there is one and then calls submit. After a successful
 * submit, next fetches the chapter list and opens PushCourseContentActivity.
 */
package com.synenix.sys.model.mine.zone;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.app.base.view.activity.RxActivity;
import com.app.library.adapter.rcv.RcvChange;
import com.app.library.bus.RxNotify;
import com.app.library.gallery.FolderType;
import com.app.library.gallery.GalleryActivity;
import com.app.library.gallery.PhotoActivity;
import com.app.library.http.Result;
import com.app.library.http.callback.Listener;
import com.app.library.listener.ILaunch;
import com.app.library.util.DensityUtil;
import com.app.library.util.GlideUtils;
import com.app.library.util.KeyboardUtil;
import com.app.library.util.ResolverUtil;
import com.app.library.util.UploadUtil;
import com.app.library.util.UriUtil;
import com.app.library.widget.dialog.RxCustomDialog;
import com.app.library.widget.rx.RxIAction;
import com.app.library.widget.rx.RxView;
import com.bumptech.glide.request.RequestOptions;
import com.nineoldandroids.animation.ObjectAnimator;
import com.synenix.sys.R;
import com.synenix.sys.api.APIStore;
import com.synenix.sys.api.bean.Chapter;
import com.synenix.sys.api.bean.CoachZone;
import com.synenix.sys.api.event.EVENT_COACH_NOTIFY;
import com.synenix.sys.comm.utils.ValueUtil;
import com.synenix.sys.databinding.ActivityPushCourseBinding;
import com.synenix.sys.databinding.DialogInputRemindBinding;
import com.yalantis.ucrop.UCrop;
import com.yalantis.ucrop.UCropActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * 我的主页 - 推送课程
 */
public class PushCourseActivity extends RxActivity<ActivityPushCourseBinding> implements TextWatcher,
        KeyboardUtil.KeyBoardListener, RadioGroup.OnCheckedChangeListener {

    /**
     * A null or empty curriculumId starts a new course: getHistoryData then loads nothing, and the
     * first successful submit stores the id the server returns.
     */
    public static Intent newIntent(Context context, String curriculumId) {
        Intent intent = new Intent(context, PushCourseActivity.class);
        intent.putExtra(KEY_CURRICULUM_ID, curriculumId);
        return intent;
    }

    /**
     * The activity's own Intent holds the ids as state, so every later read through
     * getCurriculumId sees what setCurriculumId wrote.
     */
    private static final String KEY_CURRICULUM_ID = "KEY_CURRICULUM_ID";

    private String getCurriculumId() {
        return getIntent().getStringExtra(KEY_CURRICULUM_ID);
    }

    /**
     * Called from submit after the first save of a new course, so later saves and the chapter
     * lookup reuse the same id rather than sending an empty one.
     */
    private void setCurriculumId(String curriculumId) {
        getIntent().putExtra(KEY_CURRICULUM_ID, curriculumId);
    }

    /**
     * Uses the same Intent-extra store as the course id; getChapterId reads the value back under
     * KEY_CHAPTER_ID.
     */
    private void setChapterId(String id) {
        getIntent().putExtra(KEY_CHAPTER_ID, id);
    }

    private static final String KEY_CHAPTER_ID = "KEY_CHAPTER_ID";

    private String getChapterId() {
        return getIntent().getStringExtra(KEY_CHAPTER_ID);
    }

    @Override
    protected void onViewBinding(ActivityPushCourseBinding viewBinding, Bundle savedInstanceState) {
        addClick(viewBinding.ivBack);
        addClick(viewBinding.laySave);
        addClick(viewBinding.layCoursesCoverDel);
        addClick(viewBinding.ivCoursesCoverUrl);
        addClick(viewBinding.btnNext);
        // Every edit of the introduction goes through afterTextChanged, which keeps the character
        // counter current.
        viewBinding.editCourseIntroduction.addTextChangedListener(this);
        // The radio group enables or disables the price field through onCheckedChanged.
        viewBinding.ragFree.setOnCheckedChangeListener(this::onCheckedChanged);
        // Keyboard show and hide events resize the spacer view in onKeyboardChange so the inputs
        // stay reachable.
        new KeyboardUtil(this, this::onKeyboardChange);

        // Runs after the group listener is attached, so the price field starts enabled;
        // fillHistoryData may change the choice afterwards.
        viewBinding.rabNotFree.setChecked(true);
        // The introduction editor starts expanded, with the arrow turned and the label set to
        // collapse.
        setEditTextStyle(viewBinding.editCourseIntroduction, viewBinding.tvShowAll, viewBinding.ivSpread);
        // Only fetches when an id was passed in; a new course keeps the empty form.
        getHistoryData();
    }

    @Override
    public void onClick(View v) {
        // Only the cover-delete branch uses these placeholder options.
        final RequestOptions options = GlideUtils.emptyRoundedCornersOptions(8);
        final int id = v.getId();
        switch (id) {
            case R.id.ivBack:
                finish();
                break;
            // Save and next share validation and upload; id is final so the upload callback can
            // tell which button started it.
            case R.id.laySave:
            case R.id.btnNext:
                // Any missing required input shows the reminder dialog, and nothing is uploaded or
                // submitted.
                if (!checkInputContent()) {
                    showPromptDialog();
                    return;
                }
                uploadImg(new RcvChange<Boolean>() {
                    @Override
                    public void onChange(Boolean o) {
                        // false arrives when the upload or the submit fails; a toast has already
                        // shown the error.
                        if (!o)
                            return;
                        // Next goes on to the chapter screen only after the course is saved, so
                        // getCurriculumId is set by then.
                        if (id == R.id.btnNext)
                            getCurriculumChapterList();
                        else
                            showToast("保存成功");
                    }
                });
                break;
            // Clearing the tag makes checkInputContent fail again until a new cover is picked.
            case R.id.layCoursesCoverDel:
                GlideUtils.with(getViewBinding().ivCoursesCoverUrl)
                        .displayImage(getViewBinding().ivCoursesCoverUrl, R.mipmap.comm_add_img, options);
                getViewBinding().ivCoursesCoverUrl.setTag(null);
                getViewBinding().layCoursesCoverDel.setVisibility(View.GONE);
                break;
            case R.id.ivCoursesCoverUrl:
                // A non-null tag means a cover exists, so tapping it previews that one image at
                // index 0 instead of picking a new one.
                if (getViewBinding().ivCoursesCoverUrl.getTag() != null) {
                    final ArrayList<ResolverUtil.Res> reses = new ArrayList<>();
                    final ResolverUtil.Res res = new ResolverUtil.Res();
                    res.setFilePath(APIStore.buildImgPath((String) getViewBinding().ivCoursesCoverUrl.getTag()));
                    reses.add(res);
                    startActivity(PhotoActivity.newIntent(getActivity(), reses, 0));
                } else {
                    // With no cover, the gallery picker runs first; its single result is then
                    // passed on to the crop screen.
                    chooseResult.launch(new ILaunch.Contract<>(getViewBinding().ivCoursesCoverUrl, new ILaunch.IListener<ImageView, ResolverUtil.Res>() {
                        @Override
                        public void onResult(ImageView imageView, ResolverUtil.Res res) {
                            final File file = new File(res.getFilePath());
                            // The chosen file becomes the crop source; the crop callback receives
                            // the same file and the output Uri.
                            cropResult.launch(new ILaunch.Contract<>(file, new ILaunch.IListener<File, Uri>() {
                                @Override
                                public void onResult(File file, Uri res) {
                                    // The cropped image is shown at the view's max width,
                                    // center-cropped.
                                    final RequestOptions options = GlideUtils.emptyOptions().override(imageView.getMaxWidth()).centerCrop();
                                    GlideUtils.with(imageView).displayImage(imageView, res, options);
                                    // The tag now holds a local file path, so uploadImg finds an
                                    // existing file and uploads it before submitting.
                                    final String filePath = UriUtil.getFilePathByUri(getActivity(), res);
                                    getViewBinding().ivCoursesCoverUrl.setTag(filePath);
                                    getViewBinding().layCoursesCoverDel.setVisibility(View.VISIBLE);
                                }
                            }));
                        }
                    }));
                }
                break;
        }
    }

    // 创建：选择图片 协议
    final ActivityResultLauncher<ILaunch.Contract<ImageView, ResolverUtil.Res>> chooseResult =
            registerForActivityResult(new ActivityResultContract<ILaunch.Contract<ImageView, ResolverUtil.Res>, ILaunch.Contract<ImageView, ResolverUtil.Res>>() {
                // Saved in createIntent so parseResult can attach the picked item to it; only the
                // most recent launch is kept.
                private ILaunch.Contract<ImageView, ResolverUtil.Res> contract;

                @NonNull
                @Override
                public Intent createIntent(@NonNull Context context, ILaunch.Contract<ImageView, ResolverUtil.Res> input) {
                    contract = input;
                    return GalleryActivity.newIntent(getActivity(), FolderType.PICTURE, 1);
                }

                @Override
                public ILaunch.Contract<ImageView, ResolverUtil.Res> parseResult(int resultCode, @Nullable Intent intent) {
                    // A cancelled picker or missing data returns null, and the callback below then
                    // does nothing.
                    if (intent != null && resultCode == Activity.RESULT_OK && contract != null) {
                        final ArrayList<ResolverUtil.Res> resList = intent.
                                getParcelableArrayListExtra("KEY_RESULT_DATA");
                        // Only the first returned item is used as the cover source.
                        contract.o = resList.get(0);
                        return contract;
                    }
                    return null;
                }
            }, new ActivityResultCallback<ILaunch.Contract<ImageView, ResolverUtil.Res>>() {
                @Override
                public void onActivityResult(ILaunch.Contract<ImageView, ResolverUtil.Res> result) {
                    if (result == null)
                        return;
                    if (result.callback == null)
                        return;
                    // Hands the original ImageView and the picked item to the listener given at
                    // launch.
                    result.callback.onResult(result.i, result.o);
                }
            });

    // 创建：图片裁剪 协议
    final ActivityResultLauncher<ILaunch.Contract<File, Uri>> cropResult =
            registerForActivityResult(new ActivityResultContract<ILaunch.Contract<File, Uri>, ILaunch.Contract<File, Uri>>() {
                // Holds the latest crop request so parseResult can return it with the output Uri
                // filled in.
                private ILaunch.Contract<File, Uri> contract;

                @NonNull
                @Override
                public Intent createIntent(@NonNull Context context, ILaunch.Contract<File, Uri> input) {
                    contract = input;
                    // Width and height are only used as an aspect ratio, about 129:100; for
                    // example, at density 2 they are 258 and 200, the same ratio.
                    final int w = DensityUtil.dip2px(getActivity(), 129);
                    final int h = DensityUtil.dip2px(getActivity(), 100);
                    final Uri sourceUri = UriUtil.getUriPathByFile(getActivity(), input.i);
                    // UCrop writes the cropped image to this Uri, and UCrop.getOutput later reads
                    // it back.
                    final Uri destinationUri = UriUtil.getImgUri(getActivity());
                    final UCrop.Options options = new UCrop.Options();
                    options.setToolbarTitle("图片裁剪");
                    options.setShowCropGrid(false);
                    // Free-style cropping is off, so the frame keeps the aspect ratio set below.
                    options.setFreeStyleCropEnabled(false);
                    options.setHideBottomControls(true);
                    options.setAllowedGestures(UCropActivity.SCALE, UCropActivity.ROTATE, UCropActivity.ALL);
                    options.setCropGridColor(Color.WHITE);
                    options.setToolbarColor(Color.WHITE);
                    options.setStatusBarColor(Color.WHITE);
                    final UCrop uCrop = UCrop.of(sourceUri, destinationUri);
                    uCrop.withOptions(options);
                    uCrop.withAspectRatio(w, h);
                    return uCrop.getIntent(getActivity());
                }

                @Override
                public ILaunch.Contract<File, Uri> parseResult(int resultCode, @Nullable Intent intent) {
                    // A cancelled crop returns null, so the cover and its tag stay as they were.
                    if (intent != null && resultCode == Activity.RESULT_OK && contract != null) {
                        // The cropped image's Uri, which the onClick listener shows and turns into
                        // a file path.
                        contract.o = UCrop.getOutput(intent);
                        return contract;
                    }
                    return null;
                }
            }, new ActivityResultCallback<ILaunch.Contract<File, Uri>>() {
                @Override
                public void onActivityResult(ILaunch.Contract<File, Uri> result) {
                    if (result == null)
                        return;
                    if (result.callback == null)
                        return;
                    // Passes the source file and the cropped Uri to the listener from onClick.
                    result.callback.onResult(result.i, result.o);
                }
            });

    /**
     * 运行展开下收起
     *
     * @param editText
     * @param tvShowAll
     * @param image
     */
    private void setEditTextStyle(EditText editText, TextView tvShowAll, ImageView image) {
        // The collapsed height is 100dp and the expanded height is 240dp, both turned into pixels
        // once and reused by every toggle.
        final int exitHeight = DensityUtil.dip2px(getActivity(), 100);
        final int auxiliaryHeight = DensityUtil.dip2px(getActivity(), 240);
        final LinearLayout.LayoutParams exitParam = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, exitHeight);
        final LinearLayout.LayoutParams auxiliaryParam = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, auxiliaryHeight);
        // 初始化 将编辑器撑满
        ObjectAnimator.ofFloat(image, "rotation", 0f, 180f).start();
        editText.setLayoutParams(auxiliaryParam);
        tvShowAll.setText("收起");
        // 展开/收起
        RxView.addClick(tvShowAll, new RxIAction() {
            @Override
            public void onClick(View view) {
                // The label text is the only record of the state, so these strings must match the
                // ones set below.
                final String text = tvShowAll.getText().toString();
                // Showing "展示全部" means the editor is collapsed, so this tap expands it.
                if ("展示全部".equals(text)) {
                    ObjectAnimator.ofFloat(image, "rotation", 0f, 180f).start();
                    editText.setLayoutParams(auxiliaryParam);
                    tvShowAll.setText("收起");
                } else {
                    // Animating from 0 to 0 snaps the arrow back to its unrotated position.
                    ObjectAnimator.ofFloat(image, "rotation", 0f, 0f).start();
                    editText.setLayoutParams(exitParam);
                    tvShowAll.setText("展示全部");
                }
            }
        });
    }

    /**
     * A null record leaves the form as it is.
     */
    private void fillHistoryData(CoachZone coachZone) {
        if (coachZone == null)
            return;
        getViewBinding().editCourseName.setText(ValueUtil.toString(coachZone.curriculumName));
        getViewBinding().editCourseIntroduction.setText(ValueUtil.toString(coachZone.curriculumProfiles));

        final RequestOptions options = GlideUtils.getLoadResOptions(R.mipmap.comm_err_simple_img)
                .override(getViewBinding().ivCoursesCoverUrl.getMaxWidth()).centerCrop();
        GlideUtils.with(getViewBinding().ivCoursesCoverUrl)
                .displayImage(getViewBinding().ivCoursesCoverUrl, APIStore.buildImgPath(coachZone.curriculumCoverImage), options);
        // The tag holds the stored server path, so uploadImg finds no local file by that name and
        // submits the path without uploading.
        getViewBinding().ivCoursesCoverUrl.setTag(coachZone.curriculumCoverImage);
        getViewBinding().layCoursesCoverDel.setVisibility(View.VISIBLE);

        // An isCharge of 0 selects rabNotFree and fills the price; any other value selects rabFree
        // and leaves the price empty.
        if (coachZone.isCharge == 0) {
            getViewBinding().rabNotFree.setChecked(true);
            getViewBinding().editCoursePrice.setText(ValueUtil.toString(coachZone.curriculumPrice));
        } else
            getViewBinding().rabFree.setChecked(true);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(final Editable s) {
        // Shows length against 200; for example, 57 characters gives "57/200".
        getViewBinding().tvContentCount.setText(String.format("%s/200", s.length()));
    }

    /**
     * Price input is editable only under rabNotFree, which matches checkInputContent, where the
     * price is required only in that case.
     */
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (checkedId) {
            case R.id.rabFree:
                getViewBinding().editCoursePrice.setEnabled(false);
                getViewBinding().editCoursePrice.setTextColor(ContextCompat.getColor(getActivity(), R.color.text_color_999999));
                break;
            case R.id.rabNotFree:
                getViewBinding().editCoursePrice.setEnabled(true);
                getViewBinding().editCoursePrice.setTextColor(ContextCompat.getColor(getActivity(), R.color.text_color_FA6521));
                break;
        }
    }

    @Override
    public void onKeyboardChange(boolean isShow, int keyboardHeight) {
        // The spacer takes the keyboard's height while it is shown and collapses to 0 when it
        // hides; an 800px keyboard gives an 800px spacer.
        final int allHeight = isShow ? keyboardHeight : 0;
        final LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, allHeight);
        getViewBinding().vPerch.setLayoutParams(params);
    }

    /**
     * 核实输入内容
     *
     * @return true - 合规
     */
    private boolean checkInputContent() {
        // Each rule returns false at the first missing value, and onClick then shows the reminder
        // dialog.
        if (TextUtils.isEmpty(getViewBinding().editCourseName.getText()))
            return false;
        if (TextUtils.isEmpty(getViewBinding().editCourseIntroduction.getText()))
            return false;
        // A null tag means no cover was loaded or picked, or it was deleted.
        if (getViewBinding().ivCoursesCoverUrl.getTag() == null)
            return false;
        // Price is required only when rabNotFree is checked.
        if (getViewBinding().rabNotFree.isChecked() && TextUtils.isEmpty(getViewBinding().editCoursePrice.getText()))
            return false;
        return true;
    }

    private void showPromptDialog() {
        final DialogInputRemindBinding dialogInputRemindBinding = DialogInputRemindBinding.inflate(getLayoutInflater());
        final RxCustomDialog promptDialog = new RxCustomDialog(dialogInputRemindBinding.getRoot());
        // The binding class name serves as the fragment tag.
        promptDialog.show(getSupportFragmentManager(), dialogInputRemindBinding.getClass().getName());
        // The confirm button only closes the dialog; the form is left unchanged.
        RxView.addClick(dialogInputRemindBinding.tvSure, new RxIAction() {
            @Override
            public void onClick(View view) {
                promptDialog.dismiss();
            }
        });
    }

    private void uploadImg(final RcvChange<Boolean> result) {
        // checkInputContent has already run, so the tag is not null here.
        final String coverImgUrl = (String) getViewBinding().ivCoursesCoverUrl.getTag();
        final File coverFile = new File(coverImgUrl);
        // Whether the tag names an existing local file decides between a direct submit and an
        // upload first.
        if (!coverFile.exists()) {
            // The tag still holds the stored cover path, so it is submitted as it is.
            submit(ValueUtil.toString(getViewBinding().editCourseName.getText()),
                    ValueUtil.toString(getViewBinding().editCourseIntroduction.getText().toString()),
                    coverImgUrl, "", getViewBinding().rabNotFree.isChecked(),
                    ValueUtil.toString(getViewBinding().editCoursePrice.getText().toString()), result);
            return;
        }
        final List<File> files = new LinkedList<>();
        // A cover tag that names a local file is uploaded first.
        files.add(coverFile);
        // The upload is tied to this activity's lifecycle, and the loading indicator wraps it.
        APIStore.uploadFile(getLifecycle(), UploadUtil.FileType.IMG, files, new UploadUtil.Callback() {
            @Override
            public void onStart() {
                showLoading();
            }

            @Override
            public void onSuccess(List<String> data) {
                // A null or empty URL list stops here without a submit.
                if (data == null || data.isEmpty())
                    return;
                final String curriculumName = ValueUtil.toString(getViewBinding().editCourseName.getText());
                final String curriculumProfiles = ValueUtil.toString(getViewBinding().editCourseIntroduction.getText().toString());
                // The first uploaded URL becomes the course cover sent to the server.
                final String curriculumCoverImage = data.get(0);
                // The coach cover is always sent empty from this screen.
                final String coachCoverImage = "";
                final boolean isCharge = getViewBinding().rabNotFree.isChecked();
                final String curriculumPrice = ValueUtil.toString(getViewBinding().editCoursePrice.getText().toString());
                submit(curriculumName, curriculumProfiles, curriculumCoverImage, coachCoverImage, isCharge, curriculumPrice, result);
            }

            @Override
            public void onFailure(Exception e) {
                showToast(e.getMessage());
                // Reports failure so the onClick callback neither moves on nor shows "保存成功".
                result.onChange(false);
            }

            @Override
            public void onFinish() {
                closeLoading();
            }
        });
    }

    private void submit(String curriculumName, String curriculumProfiles,
                        String curriculumCoverImage, String coachCoverImage, boolean isCharge, String curriculumPrice, final RcvChange<Boolean> result) {
        // An empty id asks the server to create a course; an existing id updates that one.
        APIStore.submitCoachCurriculum(getCurriculumId(), curriculumName, curriculumProfiles, curriculumCoverImage,
                coachCoverImage, isCharge, curriculumPrice, new Listener<Result<String>>() {
                    @Override
                    public void onStart() {
                        showLoading();
                    }

                    @Override
                    public void onSuccess(Result<String> data) {
                        // A null response or a null callback ends the success path without
                        // notifying anyone.
                        if (data == null)
                            return;
                        if (result == null)
                            return;

                        // Only a new course takes the returned id, which makes later saves update
                        // the same record.
                        if (TextUtils.isEmpty(getCurriculumId()))
                            setCurriculumId(data.data);
                        result.onChange(true);
                        // Tells listeners elsewhere to refresh their course lists after each
                        // successful save.
                        RxNotify.post(EVENT_COACH_NOTIFY.REFRESH_LIST);
                    }

                    @Override
                    public void onFailure(Exception e) {
                        showToast(e.getMessage());
                        result.onChange(false);
                    }

                    @Override
                    public void onFinish() {
                        closeLoading();
                    }
                }, getLifecycle());
    }

    private void getHistoryData() {
        final String curriculumId = getCurriculumId();
        // A new course has nothing to load.
        if (TextUtils.isEmpty(curriculumId))
            return;
        APIStore.getCoachCurriculumById(curriculumId, new Listener<Result<CoachZone>>() {
            @Override
            public void onStart() {
                showLoading();
            }

            @Override
            public void onSuccess(Result<CoachZone> result) {
                if (result == null)
                    return;
                // fillHistoryData returns at once when the response data is null.
                fillHistoryData(result.data);
            }

            @Override
            public void onFailure(Exception e) {
                showToast(e.getMessage());
            }

            @Override
            public void onFinish() {
                closeLoading();
            }
        }, getLifecycle());
    }

    private void getCurriculumChapterList() {
        APIStore.getCurriculumChapterList(getCurriculumId(), new Listener<Result<List<Chapter>>>() {
            @Override
            public void onStart() {
                showLoading();
            }

            @Override
            public void onSuccess(Result<List<Chapter>> result) {
                if (result == null)
                    return;

                // These fixed labels go to the next screen unchanged.
                final ArrayList<String> positions = new ArrayList<>();
                positions.add("2/4");
                positions.add("3/4");
                positions.add("4/4");

                // No chapters means a null chapter id is passed; otherwise only the first
                // chapter's id is passed.
                if (result.data == null || result.data.isEmpty()) {
                    startActivity(PushCourseContentActivity.newIntent(getActivity(), getCurriculumId(), null, positions));
                } else {
                    final String chapterId = result.data.get(0).id;
                    startActivity(PushCourseContentActivity.newIntent(getActivity(), getCurriculumId(), chapterId, positions));
                }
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
}
