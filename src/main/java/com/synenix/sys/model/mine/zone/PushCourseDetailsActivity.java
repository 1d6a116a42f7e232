/*
 * Lets the user edit one chapter's content as an ordered list of text and image blocks, load that
 * list from the server and save it back. Binding setup builds the list adapter and fetches the
 * chapter's existing blocks; the result also sets isModify, which decides whether a save goes to
 * the update call or the add call. Text blocks are appended directly, while an image block is
 * added only after a gallery pick and a file upload return a server path. Rows can be reordered,
 * deleted and edited in place, and each edit writes straight into the adapter's ChapterDetails
 * objects, which validation and JSON building later read. Saving either shows a toast or opens the
 * next step with the same three extras.
 */
package com.synenix.sys.model.mine.zone;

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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.app.base.view.activity.RxActivity;
import com.app.library.adapter.rcv.RcvAdapter;
import com.app.library.adapter.rcv.RcvChange;
import com.app.library.adapter.rcv.RcvHolder;
import com.app.library.adapter.rcv.RcvListener;
import com.app.library.adapter.rcv.RcvManager;
import com.app.library.gallery.FolderType;
import com.app.library.gallery.GalleryActivity;
import com.app.library.gallery.PhotoActivity;
import com.app.library.http.Result;
import com.app.library.http.adapter.Converter;
import com.app.library.http.callback.Listener;
import com.app.library.listener.ILaunch;
import com.app.library.util.DensityUtil;
import com.app.library.util.GlideUtils;
import com.app.library.util.ResolverUtil;
import com.app.library.util.UploadUtil;
import com.app.library.util.WindowUtil;
import com.app.library.widget.dialog.RxCustomDialog;
import com.app.library.widget.rx.RxIAction;
import com.app.library.widget.rx.RxView;
import com.bumptech.glide.request.RequestOptions;
import com.nineoldandroids.animation.ObjectAnimator;
import com.synenix.sys.R;
import com.synenix.sys.api.APIStore;
import com.synenix.sys.api.bean.ChapterDetails;
import com.synenix.sys.api.enums.OperateType;
import com.synenix.sys.comm.utils.ValueUtil;
import com.synenix.sys.databinding.ActivityPushCourseDetailsBinding;
import com.synenix.sys.databinding.DialogInputRemindBinding;
import com.synenix.sys.databinding.RcvItemPushCourseDetailsBinding;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;

/**
 * .用于展示课程内容的上传
 */
public class PushCourseDetailsActivity extends RxActivity<ActivityPushCourseDetailsBinding> {

    /**
     * Holds the chapter's blocks; the list order is the on-screen order and, through the sort
     * value written at bind time, the order that is saved.
     */
    private RcvAdapter<ChapterDetails, RcvHolder<RcvItemPushCourseDetailsBinding>> mAdapter;

    /**
     * Extra keys shared by newIntent and the getters below, so both sides must use the same
     * constants.
     */
    private final static String KEY_CURRICULUM_ID = "KEY_CURRICULUM_ID";
    private final static String KEY_CHAPTER_ID = "KEY_CHAPTER_ID";
    private final static String KEY_PAGE_NO_ARRAY = "KEY_PAGE_NO_ARRAY";

    /**
     * Every argument is stored as an extra and read back from getIntent() on each use, so the
     * values live only in this Activity's Intent.
     */
    public static Intent newIntent(@Nullable Context context, @Nullable String curriculumId, @Nullable String chapterId, @Nullable ArrayList<String> pageNoArray) {
        Intent intent = new Intent(context, PushCourseDetailsActivity.class);
        intent.putExtra(KEY_CURRICULUM_ID, curriculumId);
        intent.putExtra(KEY_CHAPTER_ID, chapterId);
        intent.putStringArrayListExtra(KEY_PAGE_NO_ARRAY, pageNoArray);
        return intent;
    }

    private String getCurriculumId() {
        return getIntent().getStringExtra(KEY_CURRICULUM_ID);
    }

    private String getChapterId() {
        return getIntent().getStringExtra(KEY_CHAPTER_ID);
    }

    /**
     * onViewBinding reads index 1 of this list, so the list passed to newIntent must hold at least
     * two entries; a null or shorter list throws there.
     */
    private ArrayList<String> getPageNoArray() {
        return getIntent().getStringArrayListExtra(KEY_PAGE_NO_ARRAY);
    }

    /**
     * False until loading returns at least one block or an add call succeeds; a true value sends
     * later saves through updateCurriculumChapterDetails.
     */
    private boolean isModify;

    @Override
    protected void onViewBinding(@NonNull ActivityPushCourseDetailsBinding bind, Bundle savedInstanceState) {
        // Uses the second entry of the page-number list for the title.
        bind.tvPage.setText(String.format("课程内容%s", getPageNoArray().get(1)));

        addClick(bind.ivBack);
        addClick(bind.tvAddImg);
        addClick(bind.tvAddText);
        addClick(bind.laySave);
        addClick(bind.btnNext);

        // The adapter has to exist before the load starts, because the load callback writes into
        // mAdapter.
        initListView(getActivity(), bind.rcv);

        getCurriculumChapterDetails();
    }

    /**
     * Registered in a field initializer, so registration happens while the Activity is
     * constructed, which registerForActivityResult requires. createIntent keeps the Contract
     * passed to launch, parseResult fills its o with the picked file, and the callback hands i and
     * o to that Contract's listener.
     */
    final ActivityResultLauncher<ILaunch.Contract<Void, ResolverUtil.Res>> result = registerForActivityResult(new ActivityResultContract<ILaunch.Contract<Void, ResolverUtil.Res>, ILaunch.Contract<Void, ResolverUtil.Res>>() {
        private ILaunch.Contract<Void, ResolverUtil.Res> contract;

        @NonNull
        @Override
        public Intent createIntent(@NonNull Context context, ILaunch.Contract<Void, ResolverUtil.Res> input) {
            this.contract = input;
            return GalleryActivity.newIntent(getActivity(), FolderType.PICTURE, 1);
        }

        @Override
        public ILaunch.Contract<Void, ResolverUtil.Res> parseResult(int resultCode, Intent intent) {
            // A cancelled pick, missing result data or no stored Contract gives null, which the
            // callback below ignores.
            if (intent == null || resultCode != Activity.RESULT_OK || contract == null) return null;
            ArrayList<ResolverUtil.Res> selects = intent.getParcelableArrayListExtra("KEY_RESULT_DATA");
            // Only the first selected entry is used.
            contract.o = selects.get(0);
            return contract;
        }
    }, new ActivityResultCallback<ILaunch.Contract<Void, ResolverUtil.Res>>() {
        @Override
        public void onActivityResult(ILaunch.Contract<Void, ResolverUtil.Res> result) {
            if (result == null) return;
            if (result.callback == null) return;
            result.callback.onResult(result.i, result.o);
        }
    });

    @Override
    public void onClick(@NonNull View v) {
        switch (v.getId()) {
            case R.id.ivBack:
                finish();
                break;
            case R.id.tvAddImg:
                // Adding an image takes two asynchronous steps, the gallery pick and then the
                // upload, and the block is created only in the upload's success path.
                result.launch(new ILaunch.Contract(null, new ILaunch.IListener<Void, ResolverUtil.Res>() {
                    @Override
                    public void onResult(Void k, ResolverUtil.Res data) {
                        // Both add buttons stay disabled until the upload finishes. This keeps a
                        // second block from being added while the upload runs.
                        getViewBinding().tvAddText.setEnabled(false);
                        getViewBinding().tvAddImg.setEnabled(false);
                        uploadImg(data.getFilePath(), new RcvChange<String>() {
                            @Override
                            public void onChange(String data) {
                                // The block stores the path returned by the server rather than the
                                // local file path, so getJsonStr sends the uploaded location.
                                ChapterDetails sub = new ChapterDetails(OperateType.IMG);
                                sub.introduceImages = data;
                                mAdapter.addItem(sub);
                                // Rebinds the row that was last before the add, so its move-down
                                // arrow, hidden only on the last row, becomes visible. Example:
                                // with 3 rows, adding makes 4 and row 2 is rebound.
                                mAdapter.notifyItemChanged(mAdapter.getItemCount() - 2);
                                RcvManager.smoothScrollToPosition(getViewBinding().rcv, mAdapter.getItemCount() - 1);
                                getViewBinding().tvAddText.setEnabled(true);
                                getViewBinding().tvAddImg.setEnabled(true);
                            }
                        });
                    }
                }));

                break;
            case R.id.tvAddText:
                // A text block starts empty; checkInputContent rejects the save until text is
                // typed into it.
                mAdapter.addItem(new ChapterDetails(OperateType.TEXT));
                mAdapter.notifyItemChanged(mAdapter.getItemCount() - 2);
                RcvManager.smoothScrollToPosition(getViewBinding().rcv, mAdapter.getItemCount() - 1);
                break;
            case R.id.btnNext:
            case R.id.laySave:
                // Saving and moving on share one path; any empty block stops both and shows the
                // reminder dialog instead of sending a request.
                if (checkInputContent() == false) {
                    showPromptDialog();
                    return;
                }

                // Decides between update and add from whether the chapter already has saved
                // content.
                if (isModify) {
                    updateCurriculumChapterDetails(new RcvChange<Boolean>() {
                        @Override
                        public void onChange(Boolean isSuccess) {
                            // onFailure passes false, which ends here with no navigation and no
                            // toast.
                            if (isSuccess != true) return;

                            // v is the clicked view, so one callback serves both buttons: btnNext
                            // opens the video step and laySave only confirms.
                            if (v.getId() == R.id.btnNext) {
                                startActivity(PushCourseVideoActivity.newIntent(getActivity(), getCurriculumId(), getChapterId(), getPageNoArray()));
                            } else {
                                showToast("保存成功");
                            }
                        }
                    });
                } else {
                    addCurriculumChapterDetails(new RcvChange<Boolean>() {
                        @Override
                        public void onChange(Boolean isSuccess) {
                            // Both buttons are enabled again whenever this callback runs, before
                            // the result is checked.
                            getViewBinding().btnNext.setEnabled(true);
                            getViewBinding().laySave.setEnabled(true);
                            if (isSuccess != true) return;

                            if (v.getId() == R.id.btnNext) {
                                startActivity(PushCourseVideoActivity.newIntent(getActivity(), getCurriculumId(), getChapterId(), getPageNoArray()));
                            } else {
                                showToast("保存成功");
                            }
                        }
                    });
                }
                break;
        }
    }

    /**
     * Opens the text field at the 240dp height with the arrow turned to 180 degrees and the label
     * set to 收起. The label text itself is the toggle state. Because each bind calls this again, a
     * rebound text row always starts expanded.
     */
    private void setEditTextStyle(EditText mEditText, TextView showAll, ImageView spread) {
        final int minHeight = DensityUtil.dip2px(getActivity(), 100);
        final int maxHeight = DensityUtil.dip2px(getActivity(), 240);

        LinearLayout.LayoutParams minParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, minHeight);
        LinearLayout.LayoutParams maxParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, maxHeight);

        ObjectAnimator.ofFloat(spread, "rotation", 0f, 180f).start();
        mEditText.setLayoutParams(maxParams);
        showAll.setText("收起");

        RxView.addClick(showAll, new RxIAction() {
            @Override
            public void onClick(View view) {
                // The current label, not a separate flag, decides which way the click toggles.
                if ("展示全部".equals(showAll.getText().toString())) {
                    ObjectAnimator.ofFloat(spread, "rotation", 0f, 180f).start();
                    mEditText.setLayoutParams(maxParams);
                    showAll.setText("收起");
                } else {
                    // Animating from 0 to 0 puts the arrow straight back to its unrotated
                    // position.
                    ObjectAnimator.ofFloat(spread, "rotation", 0f, 0f).start();
                    mEditText.setLayoutParams(minParams);
                    showAll.setText("展示全部");
                }
            }
        });
    }

    /**.初始化UI*/
    private void initListView(Context context, RecyclerView rcv) {
        mAdapter = new RcvAdapter<ChapterDetails, RcvHolder<RcvItemPushCourseDetailsBinding>>(context) {

            // The row listener does nothing; every row action is attached to a single icon in
            // onBindViewData.
            private RcvHolder<RcvItemPushCourseDetailsBinding> createHolder(@NonNull ViewGroup parent) {
                return new RcvHolder<RcvItemPushCourseDetailsBinding>(createViewBinding(parent), new RcvListener() {
                    @Override
                    public void onItemClick(View v, int viewPosition, int dataPosition) {
                    }

                    @Override
                    public void onItemLongClick(View v, int viewPosition, int dataPosition) {
                    }
                });
            }

            private RcvItemPushCourseDetailsBinding createViewBinding(@NonNull ViewGroup parent) {
                return RcvItemPushCourseDetailsBinding.inflate(getLayoutInflater(), parent, false);
            }

            @NonNull
            @Override
            public RcvHolder<RcvItemPushCourseDetailsBinding> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                return createHolder(parent);
            }

            // The sort field is set only here, so a block's saved order is the position it had
            // when it was last bound. Click listeners are attached again on each bind and capture
            // that bind's position and data.
            private void onBindViewData(@NonNull Context context, @NonNull List<ChapterDetails> mListData, int position,
                                        @NonNull RcvItemPushCourseDetailsBinding binding, @NonNull ChapterDetails data) {
                data.sort = position;
                // The row title comes from the block type's name.
                binding.tvName.setText(ValueUtil.toString(data.type.name));

                /**.上移*/
                binding.ivMoveUp.setVisibility(position == 0 ? View.GONE : View.VISIBLE);
                // Swaps this block with the one above through updateItem, which writes both slots.
                // Example: for blocks A, B, C, pressing up on C at position 2 puts C at 1 and B at
                // 2.
                RxView.addClick(binding.ivMoveUp, new RxIAction() {
                    @Override
                    public void onClick(View view) {
                        if (position == 0) return;

                        ChapterDetails beSwapData = mAdapter.getItem(position - 1);
                        mAdapter.updateItem(position - 1, data);
                        mAdapter.updateItem(position, beSwapData);
                        RcvManager.smoothScrollToPosition(getViewBinding().rcv, position - 1);
                    }
                });

                /**.下移*/
                binding.ivMoveDown.setVisibility(position == (mAdapter.getItemCount() - 1) ? View.GONE : View.VISIBLE);
                // Mirrors move-up with the block below; the arrow is hidden on the last row, and
                // the guard repeats that check when clicked.
                RxView.addClick(binding.ivMoveDown, new RxIAction() {
                    @Override
                    public void onClick(View view) {
                        if (position == (mAdapter.getItemCount() - 1)) return;

                        ChapterDetails beSwapData = mAdapter.getItem(position + 1);
                        mAdapter.updateItem(position + 1, data);
                        mAdapter.updateItem(position, beSwapData);
                        RcvManager.smoothScrollToPosition(getViewBinding().rcv, position + 1);
                    }
                });

                /**.删除*/
                binding.ivDelete.setVisibility(position == 0 ? View.GONE : View.VISIBLE);

                // Removes the block at the bound position and then rebinds the new last row, so
                // its down arrow is hidden. Example: with 3 rows, deleting row 2 leaves 2 rows and
                // row 1 is rebound.
                RxView.addClick(binding.ivDelete, new RxIAction() {
                    @Override
                    public void onClick(View view) {
                        mAdapter.removeItem(position);
                        mAdapter.notifyItemChanged(mAdapter.getItemCount() - 1);
                    }
                });

                /**.文本相关*/
                binding.layText.setVisibility(data.type == OperateType.TEXT ? View.VISIBLE : View.GONE);
                // Text rows get a watcher that writes the typed text back into this row's
                // ChapterDetails.
                if (data.type == OperateType.TEXT) {
                    TextWatcher textWatcher = new TextWatcher() {
                        @Override
                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                        }

                        @Override
                        public void onTextChanged(CharSequence s, int start, int before, int count) {

                        }

                        @Override
                        public void afterTextChanged(Editable s) {
                            // Edits go straight into the data object, so validation and getJsonStr
                            // see them without any extra sync step.
                            data.introduceFonts = s.toString();
                            // The counter shows the current length against 200 after every change.
                            binding.tvContentCount.setText(String.format("%s/200", s.length()));
                        }
                    };
                    // Rows are recycled, so the watcher from the previous bind is kept in the view
                    // tag and removed first; otherwise it would keep writing this field's text
                    // into a different block.
                    if (binding.editCourseIntroduce.getTag() != null) {
                        binding.editCourseIntroduce.removeTextChangedListener((TextWatcher) binding.editCourseIntroduce.getTag());
                    }
                    // Filling the field while no watcher is attached keeps this setText from
                    // triggering afterTextChanged.
                    binding.editCourseIntroduce.setText(ValueUtil.toString(data.introduceFonts));
                    int wordCount = binding.editCourseIntroduce.getText().length();
                    binding.tvContentCount.setText(String.format("%s/200", wordCount));
                    setEditTextStyle(binding.editCourseIntroduce, binding.tvShowAll, binding.ivSpread);
                    // Keeps the new watcher in the tag so the next bind of this view can remove
                    // it.
                    binding.editCourseIntroduce.setTag(textWatcher);
                    binding.editCourseIntroduce.addTextChangedListener(textWatcher);
                }

                /**.图片相关*/
                binding.ivVideoCover.setVisibility(data.type == OperateType.IMG ? View.VISIBLE : View.GONE);
                if (data.type == OperateType.IMG) {
                    // The image is loaded at the screen width and the view's max height with
                    // center crop and 10dp rounded corners, and it falls back to the error image
                    // on failure.
                    int screenWidth = WindowUtil.getWidth(getActivity());
                    int imgMaxHeight = binding.ivVideoCover.getMaxHeight();
                    int imgOverRoundPixel = DensityUtil.dip2px(getActivity(), 10);
                    final Object path = APIStore.buildImgPath(APIStore.buildImgPath(data.introduceImages));
                    RequestOptions options = GlideUtils.getLoadResOptions(R.mipmap.comm_err_white_img)
                            .override(screenWidth, imgMaxHeight).centerCrop()
                            .apply(GlideUtils.emptyRoundedCornersOptions(imgOverRoundPixel));
                    GlideUtils.with(binding.ivVideoCover)
                            .displayImage(binding.ivVideoCover, path, options);
                }
                // The click opens the full-screen viewer with a single-item list starting at index
                // 0. It is attached on every row, but the image view is visible only for image
                // blocks.
                RxView.addClick(binding.ivVideoCover, new RxIAction() {
                    @Override
                    public void onClick(View view) {
                        ArrayList<ResolverUtil.Res> imageList = new ArrayList<>();
                        ResolverUtil.Res imageBean = new ResolverUtil.Res();
                        imageBean.setFilePath(APIStore.buildImgPath(APIStore.buildImgPath(data.introduceImages)));
                        imageList.add(imageBean);
                        startActivity(PhotoActivity.newIntent(getActivity(), imageList, 0));
                    }
                });

            }

            @Override
            public void onBindViewHolder(@NonNull RcvHolder<RcvItemPushCourseDetailsBinding> holder, int position) {
                // Every bind passes the item at the same position, which onBindViewData then
                // captures in its listeners.
                onBindViewData(context, mListData, position, holder.getViewBind(), mListData.get(position));
            }
        };
        RcvManager.createLinearLayoutManager(context, RcvManager.Orientation.VERTICAL).bindAdapter(rcv, mAdapter, true);
    }

    /**
     * Returns false for an empty list, for a text block with null or empty text, or for an image
     * block with no path; blocks of any other type pass. Example: a list of one image block with a
     * path and one blank text block fails on the second block.
     */
    private boolean checkInputContent() {
        if (mAdapter.getItemCount() == 0) return false;
        List<ChapterDetails> adapterDatas = mAdapter.getItems();
        for (ChapterDetails data : adapterDatas) {
            if (data.type == OperateType.TEXT && TextUtils.isEmpty(data.introduceFonts)) return false;
            if (data.type == OperateType.IMG && data.introduceImages == null) return false;
        }
        return true;
    }

    /**.填写提示框*/
    private void showPromptDialog() {
        // The reminder dialog is inflated on each failed check and closes only through its confirm
        // button.
        DialogInputRemindBinding bind = DialogInputRemindBinding.inflate(getLayoutInflater());
        RxCustomDialog customDialog = new RxCustomDialog(bind.getRoot());
        customDialog.show(getSupportFragmentManager(), bind.getClass().getName());
        RxView.addClick(bind.tvSure, new RxIAction() {
            @Override
            public void onClick(View view) {
                customDialog.dismiss();
            }
        });
    }

    /**.获取当前章节的详细信息*/
    private void getCurriculumChapterDetails() {
        // Loads the chapter's saved blocks and shows a loading indicator while the request runs.
        APIStore.getCurriculumChapterDetails(getChapterId(),new Listener<Result<List<ChapterDetails>>>() {

            @Override
            public void onStart() {
                showLoading();
            }

            @Override
            public void onSuccess(Result<List<ChapterDetails>> result) {
                // A null result leaves the list empty and adds no default block.
                if (result == null) return;
                // With no saved content, one blank text block is shown and isModify stays false,
                // so the first save uses the add call.
                if (result.data == null || result.data.isEmpty()) {
                    mAdapter.addItem(new ChapterDetails(OperateType.TEXT));
                    return;
                }
                isModify = true;
                List<ChapterDetails> data = result.data;
                // Each block's type is set from its fields: non-empty text makes it TEXT,
                // otherwise a non-null image path makes it IMG, and a block with neither keeps the
                // type it was received with. Text wins when both are present.
                for (int s = 0, size = data.size(); s < size; s++) {
                    ChapterDetails subItem = data.get(s);
                    if (TextUtils.isEmpty(subItem.introduceFonts) == false) {
                        subItem.type = OperateType.TEXT;
                    } else if (subItem.introduceImages != null) {
                        subItem.type = OperateType.IMG;
                    }
                }
                // Replaces the whole adapter list with the loaded blocks.
                mAdapter.updateItems(result.data);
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

    /**.上传图片*/
    private void uploadImg(String filePath, RcvChange<String> change) {
        // The upload takes a list, so the single picked file is wrapped in one.
        List<File> lFiles = new LinkedList<>();
        lFiles.add(new File(filePath));
        APIStore.uploadFile(getLifecycle(), UploadUtil.FileType.IMG, lFiles, new UploadUtil.Callback() {

            @Override
            public void onStart() {
                showLoading();
            }

            @Override
            public void onSuccess(List<String> data) {
                // When the server returns no path, no block is added; onFinish still enables the
                // add buttons again.
                if (data == null || data.isEmpty()) return;
                if (change == null) return;
                change.onChange(data.get(0));
            }

            @Override
            public void onFailure(Exception e) {
                showToast(e.getMessage());
            }

            @Override
            public void onFinish() {
                // Enabling the add buttons here as well means they come back even when onChange is
                // skipped.
                closeLoading();
                getViewBinding().tvAddText.setEnabled(true);
                getViewBinding().tvAddImg.setEnabled(true);
            }
        });
    }

    /**
     * 上传多个章节的详细信息
     */
    private void updateCurriculumChapterDetails(RcvChange<Boolean> change) {
        // Sends the whole current block list as JSON, built from the adapter at the moment of the
        // click.
        APIStore.updateCurriculumChapterDetails(getJsonStr(),new Listener<Result<Object>>() {
            @Override
            public void onStart() {
                showLoading();
            }

            @Override
            public void onSuccess(Result<Object> result) {
                if (result == null) return;
                if (change == null) return;
                // The caller gets true only when a non-null result arrives.
                change.onChange(true);
            }

            @Override
            public void onFailure(Exception e) {
                showToast(e.getMessage());
                if (change == null) return;
                change.onChange(false);
            }

            @Override
            public void onFinish() {
                closeLoading();
            }
        }, getLifecycle());
    }

    /**.添加多个章节的详细信息*/
    private void addCurriculumChapterDetails(RcvChange<Boolean> change) {
        // Sends the same JSON as the update call, but through the add endpoint.
        APIStore.addCurriculumChapterDetails(getJsonStr(),new Listener<Result<Object>>() {
            @Override
            public void onStart() {
                showLoading();
            }

            @Override
            public void onSuccess(Result<Object> result) {
                if (result == null) return;
                if (change == null) return;
                // After a first successful add, later saves in this screen go through the update
                // call.
                isModify = true;
                change.onChange(true);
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

    /**
     * Builds one map per block in adapter order, holding chapterId, sort, the id when present, and
     * only the content field that matches the block type. LinkedHashMap keeps keys in insertion
     * order when the list is converted. Example: a new text block at position 0 gives chapterId,
     * sort 0 and introduceFonts.
     */
    private String getJsonStr() {
        List<ChapterDetails> mData = mAdapter.getItems();
        String chapterId = getChapterId();
        List<LinkedHashMap> lr = new LinkedList<>();
        for (ChapterDetails data :
                mData) {
            LinkedHashMap<String, Object> map = new LinkedHashMap<>();
            map.put("chapterId", chapterId);
            map.put("sort", data.sort);
            // Only blocks that came from the server carry an id; new blocks leave the key out.
            if (TextUtils.isEmpty(data.id) == false) {
                map.put("id", data.id);
            }
            if (data.type == OperateType.TEXT) {
                map.put("introduceFonts", data.introduceFonts);
            }
            if (data.type == OperateType.IMG) {
                map.put("introduceImages", data.introduceImages);
            }
            lr.add(map);
        }
        return Converter.toJSONString(lr);
    }

}
