/*
 * Composes and publishes a post made of text plus either up to nine pictures or a single video.
 * The grid adapter holds the chosen media, with a trailing "default" placeholder item whenever
 * more can be added. Tapping the placeholder opens the gallery through the `result` launcher,
 * asking for the remaining slots, and the picked items are appended in front of a fresh
 * placeholder. `folderType` is shared between these steps: once pictures are chosen, later picks
 * are limited to pictures. Publishing runs `checkData`, then uploads the cover and video, or the
 * pictures, in sequence, and finally calls `pushDynamic`, which posts a refresh event and closes
 * the screen.
 */
package com.synenix.sys.model.college;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.app.base.view.activity.RxActivityTitleBar;
import com.app.library.adapter.rcv.RcvAdapter;
import com.app.library.adapter.rcv.RcvChange;
import com.app.library.adapter.rcv.RcvHolder;
import com.app.library.adapter.rcv.RcvListener;
import com.app.library.adapter.rcv.RcvManager;
import com.app.library.bus.RxNotify;
import com.app.library.databinding.RcvItemImgBinding;
import com.app.library.gallery.FolderType;
import com.app.library.gallery.GalleryActivity;
import com.app.library.gallery.PhotoActivity;
import com.app.library.http.Result;
import com.app.library.http.callback.Listener;
import com.app.library.util.BitmapUtil;
import com.app.library.util.DateUtils;
import com.app.library.util.GlideUtils;
import com.app.library.util.ResolverUtil.Res;
import com.app.library.util.UploadUtil;
import com.app.library.util.UriUtil;
import com.app.player.VideoActivity;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.qiniu.pili.droid.shortvideo.PLShortVideoTranscoder;
import com.synenix.sys.R;
import com.synenix.sys.api.APIStore;
import com.synenix.sys.api.bean.Attention;
import com.synenix.sys.api.enums.CollegeType;
import com.synenix.sys.api.event.EVENT_COLLEGE;
import com.synenix.sys.comm.utils.ValueUtil;
import com.synenix.sys.databinding.ActivityPushDynamicBinding;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class PushDynamicActivity extends RxActivityTitleBar<ActivityPushDynamicBinding> implements TextWatcher {

    /**
     * Holds the selected media as `Res` items. When it is present, the placeholder (`isDefault()`
     * true) is always the last item, and several methods rely on that order.
     */
    private RcvAdapter<Res, RcvHolder<RcvItemImgBinding>> mAdapter;

    /**
     * Passed to `GalleryActivity` to filter what can be picked. It is `ALL` while nothing or only
     * the placeholder is listed, and `PICTURE` after pictures were added.
     */
    private FolderType folderType = FolderType.ALL;

    private static final int MAX_SELECT_LIMIT = 9;
    private static final String KEY_COLLEGE_TYPE = "KEY_COLLEGE_TYPE";

    /**
     * Stores the college type as an int extra, which `getCollegeType` reads back.
     */
    public static Intent newIntent(Context packageContext, int collegeType) {
        Intent intent = new Intent(packageContext, PushDynamicActivity.class);
        intent.putExtra(KEY_COLLEGE_TYPE, collegeType);
        return intent;
    }

    /**
     * Maps the int extra to a `CollegeType` by comparing `code` values. A missing extra reads as
     * 0, and any value matching no listed type gives null.
     */
    private CollegeType getCollegeType() {
        int type = getIntent().getIntExtra(KEY_COLLEGE_TYPE, 0);
        if (CollegeType.RECOMMEND.code == type) {
            return CollegeType.RECOMMEND;
        } else if (CollegeType.ATTENTION.code == type) {
            return CollegeType.ATTENTION;
        } else if (CollegeType.FITNESS_CIRCLE.code == type) {
            return CollegeType.FITNESS_CIRCLE;
        } else if (CollegeType.FITNESS_COURSE.code == type) {
            return CollegeType.FITNESS_COURSE;
        }

        return null;
    }

    @Override
    protected void onViewBinding(ActivityPushDynamicBinding viewBinding, Bundle savedInstanceState) {
        addClick(viewBinding.btnPublish);

        // The activity is its own `TextWatcher`; only `afterTextChanged` does any work.
        viewBinding.editContent.addTextChangedListener(this);
        initListView(getActivity(), viewBinding.rcv);
    }

    @Override
    protected String initTitle() {
        return "发布动态";
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btnPublish) {
            if (checkData()) {
                uploadResult();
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
        // Shows the current length against 200; for example, 35 characters give "35/200". The
        // counter does not cut the text itself.
        getViewBinding().tvContentCount.setText(String.format("%s/200", s.length()));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels any running transcode and drops the reference so it is not reused.
        if (PLShortVideoTranscoder == null) {
            return;
        }

        PLShortVideoTranscoder.cancelTranscode();

        PLShortVideoTranscoder = null;
    }

    /**
     * 验证提交数据
     */
    private boolean checkData() {
        // Non-empty text is required before any media check.
        if (TextUtils.isEmpty(getViewBinding().editContent.getText())) {
            showToast("请分享下你的健身体验");
            return false;
        }

        // Only the first item is inspected, because a post holds either pictures or a single
        // video. The initial placeholder is typed `FILE_TYPE_UNKNOWN`, so a list with nothing
        // chosen fails here.
        Res res = mAdapter.getItem(0);
        if (res.getFileType() == Res.FILE_TYPE_VIDEO || res.getFileType() == Res.FILE_TYPE_PICTURE) {
            return true;
        }

        showToast("请上传照片或视频");
        return false;
    }

    private void initListView(Context context, RecyclerView rcv) {
        mAdapter = new RcvAdapter<Res, RcvHolder<RcvItemImgBinding>>(context) {
            @Override
            public RcvHolder<RcvItemImgBinding> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                return createHolder(parent);
            }

            @Override
            public void onBindViewHolder(@NonNull RcvHolder<RcvItemImgBinding> holder, int position) {
                onBindViewData(context, mListData, position, holder.getViewBind(), mListData.get(position));
            }

            private RcvItemImgBinding createViewBinding(ViewGroup parent) {
                return RcvItemImgBinding.inflate(getLayoutInflater(), parent, false);
            }

            private RcvHolder<RcvItemImgBinding> createHolder(ViewGroup parent) {
                return new RcvHolder<>(createViewBinding(parent), new RcvListener() {
                    @Override
                    public void onItemClick(View view, int viewIndex, int dataIndex) {
                        // The placeholder is counted in `getItemCount`, hence the +1. For example,
                        // 3 pictures plus the placeholder make 4 items, so 9 + 1 - 4 = 6 more may
                        // be picked; an untouched list allows 9.
                        if (getItem(dataIndex).isDefault()) {
                            result.launch(MAX_SELECT_LIMIT + 1 - mAdapter.getItemCount());
                        } else {
                            // Tapping a real item previews it. A video opens the player with its
                            // path, while pictures open the photo viewer at the tapped index,
                            // which matches `resList` because the placeholder sits last.
                            ArrayList<Res> resList = new ArrayList<>();
                            for (Res res : getItems()) {
                                if (res.isDefault()) {
                                    continue;
                                }

                                resList.add(res);
                            }
                            if (resList.get(0).getFileType() == Res.FILE_TYPE_VIDEO) {
                                startActivity(VideoActivity.newIntent(getActivity(), resList.get(0).getFilePath()));
                            } else if (resList.get(0).getFileType() == Res.FILE_TYPE_PICTURE) {
                                startActivity(PhotoActivity.newIntent(getActivity(), resList,
                                        dataIndex));
                            }
                        }
                    }

                    @Override
                    public void onItemLongClick(View view, int viewIndex, int dataIndex) {

                    }
                });
            }


            private void onBindViewData(Context context, List<Res> listData, int position, RcvItemImgBinding viewBind, Res item) {
                // The placeholder gets no delete control.
                if (item.isDefault()) {
                    viewBind.layDel.setVisibility(View.GONE);
                } else {
                    // The delete handler captures the position at bind time.
                    viewBind.layDel.setTag(position);
                    viewBind.layDel.setVisibility(View.VISIBLE);
                    viewBind.layDel.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            removeItem(position);
                            // After a removal the placeholder is restored when there is room. With
                            // 9 pictures and no placeholder, deleting one leaves 8 items whose
                            // last is not the placeholder, so one is appended. With 8 pictures
                            // plus the placeholder, deleting one leaves 8 items ending in the
                            // placeholder, so nothing is added.
                            if (getItemCount() == MAX_SELECT_LIMIT - 1 && !getItems().isEmpty()) {
                                if (mAdapter.getItem(getItems().size() - 1).isDefault()) {
                                    return;
                                } else {
                                    Res res = new Res();
                                    res.setDefault(true);

                                    mAdapter.addItem(res);
                                }
                            } else if (mAdapter.getItemCount() == 0) {
                                folderType = FolderType.ALL;

                                Res res = new Res();
                                res.setDefault(true);

                                mAdapter.addItem(res);
                            } else if (mAdapter.getItemCount() == 1) {
                                folderType = FolderType.ALL;
                            }
                        }
                    });
                }

                // The placeholder shows the add icon; real items load from their file path.
                Object obj = item.isDefault() ? R.mipmap.comm_add_img : item.getFilePath();
                GlideUtils.with(viewBind.ivUrl).displayImage(viewBind.ivUrl, obj, GlideUtils.defaultOptions().override(viewBind.ivUrl.getMaxWidth(), viewBind.ivUrl.getMaxHeight()).centerCrop());
                viewBind.ivVideo.setVisibility(Res.FILE_TYPE_VIDEO == item.getFileType() ? View.VISIBLE : View.GONE);
                // A zero duration shows blank text; any other value is formatted by
                // `DateUtils.formatTime`.
                viewBind.tvDuration.setText(String.format("%s", item.getFileDuration() == 0 ? "" : DateUtils.formatTime(item.getFileDuration())));
            }

        };
        // A vertical grid with three columns.
        RcvManager.createGridLayoutManager(getActivity(), RcvManager.Orientation.VERTICAL, 3).bindAdapter(rcv, mAdapter, true);

        // Seeds the list with the placeholder so the user can start picking.
        Res res = new Res();
        res.setFileType(Res.FILE_TYPE_UNKNOWN);
        res.setDefault(true);

        mAdapter.addItem(res);
    }

    /**
     * Registered as a field initializer, since AndroidX requires `registerForActivityResult` to be
     * called before the activity is started. The input is the number of items that may still be
     * picked.
     */
    final ActivityResultLauncher<Integer> result = registerForActivityResult(new ActivityResultContract<Integer, ArrayList<Res>>() {

        @Override
        public Intent createIntent(Context context, Integer input) {
            return GalleryActivity.newIntent(getActivity(), folderType, input);
        }

        @Override
        public ArrayList<Res> parseResult(int resultCode, Intent intent) {
            // A cancelled pick or missing data yields null, which the callback ignores.
            if (intent == null || resultCode != Activity.RESULT_OK) {
                return null;
            }
            return intent.getParcelableArrayListExtra("KEY_RESULT_DATA");
        }
    }, new ActivityResultCallback<ArrayList<Res>>() {
        @Override
        public void onActivityResult(ArrayList<Res> result) {
            if (result == null) {
                return;
            }

            // The trailing placeholder is removed first, so new items land before it. It is
            // re-added at the end only if there is room.
            if (mAdapter.getItems().get(mAdapter.getItems().size() - 1).isDefault()) {
                mAdapter.removeItem(mAdapter.getItems().size() - 1);
            }

            for (Res filePath : result) {
                mAdapter.addItem(filePath);
            }

            // Exactly nine items means the post is full, so no placeholder is added. For example,
            // 6 earlier pictures plus 3 new ones give 9.
            if (mAdapter.getItems().size() == MAX_SELECT_LIMIT) {
                return;
            }

            // A video takes the whole post, so no placeholder follows it.
            if (result.get(0).getFileType() == Res.FILE_TYPE_VIDEO) {
                return;
            }

            // After pictures, the gallery is limited to pictures and the add placeholder returns.
            folderType = FolderType.PICTURE;

            Res res = new Res();
            res.setDefault(true);

            mAdapter.addItem(res);
        }
    });

    /**
     * 上传到服务器
     */
    private void uploadResult() {
        // The first item's type selects the video path or the picture path.
        if (mAdapter.getItem(0).getFileType() == Res.FILE_TYPE_VIDEO) {
            // 查询视频缩略图
            showLoading();

            final String videoPath = mAdapter.getItem(0).getFilePath();
            // A bitmap is loaded from the video file to serve as the cover image.
            GlideUtils.with(getActivity()).loadImageBitmap(videoPath, new CustomTarget<Bitmap>() {
                @Override
                public void onLoadCleared(@Nullable Drawable placeholder) {
                }

                @Override
                public void onLoadFailed(@Nullable Drawable errorDrawable) {
                    closeLoading();
                    showToast("视频缩略图获取失败");
                }

                @Override
                public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                    try {
                        // The ratio is height divided by width as text; for example, 1080 wide and
                        // 1920 tall give "1.7777778".
                        String imageScale = String.format("%s", (float) resource.getHeight() / (float) resource.getWidth());
                        // The bitmap is written to storage so it can be uploaded as a file.
                        Uri uri = BitmapUtil.saveBitmap(getActivity(), resource);
                        String filePatth = UriUtil.getFilePathByUri(getActivity(), uri);

                        List<File> fileList = new LinkedList<>();
                        fileList.add(new File(ValueUtil.toString(filePatth)));
                        // The cover is uploaded first because its URL must go into the entity.
                        // Only after that does the video upload start, and only after the video
                        // upload does the post get sent.
                        uploadResult(UploadUtil.FileType.IMG, fileList, new RcvChange<String>() {
                            @Override
                            public void onChange(final String coverFilePath) {
                                if (TextUtils.isEmpty(coverFilePath)) {
                                    // 上传视频封面返回有错误
                                    return;
                                }

                                // 视频上传
                                List<File> videoFilePath = new LinkedList<>();
                                videoFilePath.add(new File(videoPath));
                                uploadResult(UploadUtil.FileType.VIDEO, videoFilePath, new RcvChange<String>() {
                                    @Override
                                    public void onChange(String videoUrl) {
                                        Attention entity = new Attention();
                                        entity.dynamicContent = getViewBinding().editContent.getText().toString();
                                        entity.ossIsVideo = true;
                                        entity.dynamicCoverImg = coverFilePath;
                                        entity.dynamicOss = videoUrl;
                                        entity.imageScale = imageScale;
                                        pushDynamic(entity);
                                    }
                                });
                            }
                        });
                    } catch (IOException e) {
                        e.printStackTrace();
                        closeLoading();
                        showToast(e.getMessage());
                    }
                }
            });
        } else {
            // 图片上传
            List<File> fileList = new LinkedList<>();
            // Items without a file path, such as the placeholder, are left out of the upload.
            for (Res res : mAdapter.getItems()) {
                if (TextUtils.isEmpty(res.getFilePath())) {
                    continue;
                }
                fileList.add(new File(res.getFilePath()));
            }
            // The first picture is decoded only to get its height-to-width ratio for `imageScale`.
            GlideUtils.with(getActivity()).loadImageBitmap(fileList.get(0).getAbsolutePath(), new CustomTarget<Bitmap>() {
                @Override
                public void onLoadCleared(@Nullable Drawable placeholder) {
                }

                @Override
                public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                    String imageScale = String.format("%s", (float) resource.getHeight() / (float) resource.getWidth());
                    // All pictures go up in one call, and the joined URL string becomes
                    // `dynamicOss`.
                    uploadResult(UploadUtil.FileType.IMG, fileList, new RcvChange<String>() {
                        @Override
                        public void onChange(String value) {
                            Attention entity = new Attention();
                            entity.dynamicContent = getViewBinding().editContent.getText().toString();
                            entity.ossIsVideo = false;
                            entity.dynamicOss = value;
                            entity.imageScale = imageScale;
                            pushDynamic(entity);
                        }
                    });
                }
            });

        }
    }

    /**
     * Wraps `APIStore.uploadFile` tied to this activity's lifecycle. Loading is shown on start and
     * hidden on finish or failure, and `change` receives the uploaded paths joined by commas.
     */
    private void uploadResult(UploadUtil.FileType fileType, List<File> fileList, RcvChange<String> change) {
        APIStore.uploadFile(getLifecycle(), fileType, fileList, new UploadUtil.Callback() {
            @Override
            public void onStart() {
                showLoading();
            }

            @Override
            public void onSuccess(List<String> result) {
                // With no paths returned, `change` is never called, so the upload chain stops
                // here.
                if (result == null || result.isEmpty()) {
                    return;
                }

                // The paths are joined and the trailing comma is cut; for example, ["a", "b"]
                // gives "a,b," and then "a,b".
                StringBuilder sb = new StringBuilder();
                for (String ossPath : result) {
                    sb.append(ossPath).append(",");
                }

                String tempStr = sb.toString();
                tempStr = tempStr.substring(0, tempStr.length() - 1);
                if (change == null) {
                    return;
                }
                change.onChange(tempStr);
            }

            @Override
            public void onFailure(Exception e) {
                showToast(e.getMessage());

                closeLoading();
            }

            @Override
            public void onFinish() {
                closeLoading();
            }
        });
    }

    // ========================= 动态数据提交 ===================================//

    /**
     * 动态发布数据提交
     */
    private void pushDynamic(Attention entity) {
        // Sends the assembled entity. A non-null result posts `EVENT_COLLEGE.REFRESH` so listeners
        // can reload, then closes the screen; a null result leaves the screen open.
        APIStore.pushDynamic(entity, new Listener<Result<Object>>() {
            @Override
            public void onStart() {
                showLoading();
            }

            @Override
            public void onSuccess(Result<Object> result) {
                if (result == null) {
                    return;
                }

                RxNotify.post(EVENT_COLLEGE.REFRESH);

                finish();
            }

            @Override
            public void onFailure(Exception e) {
                // Failures only show a toast; the loading view is closed in `onFinish`.
                showToast(e.getMessage());
            }

            @Override
            public void onFinish() {
                closeLoading();
            }
        }, getLifecycle());
    }

    private PLShortVideoTranscoder PLShortVideoTranscoder;

}
