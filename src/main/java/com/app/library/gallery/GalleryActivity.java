/*
 * Picks local pictures and videos from a three-column grid and returns the chosen items to the
 * calling activity. The caller starts it with a filter code and a selection cap. After the needed
 * permissions are granted, refreshData loads media from ResolverUtil into the adapter, putting a
 * blank camera tile at position 0 when the filter allows it. Taps toggle items, and selectIds
 * records their adapter positions in selection order; pictures and videos can't be mixed, only one
 * video may be chosen, and maxCount caps the total. A photo from the camera is saved, inserted at
 * position 1 and selected. tvComplete then sends the selection back as the result.
 */
package com.app.library.gallery;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.FileProvider;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.app.library.Logger;
import com.app.library.R;
import com.app.library.adapter.rcv.RcvAdapter;
import com.app.library.adapter.rcv.RcvHolder;
import com.app.library.adapter.rcv.RcvListener;
import com.app.library.adapter.rcv.RcvManager;
import com.app.library.databinding.ActivityGalleryBinding;
import com.app.library.databinding.RcvItemGalleryBinding;
import com.app.library.http.adapter.Converter;
import com.app.library.http.utils.PathUtil;
import com.app.library.util.BitmapUtil;
import com.app.library.util.DateUtils;
import com.app.library.util.DensityUtil;
import com.app.library.util.GlideUtils;
import com.app.library.util.PermissionUtil;
import com.app.library.util.ResolverUtil;
import com.app.library.util.StatusBarUtil;
import com.app.library.util.WindowUtil;
import com.app.library.widget.rx.RxIAction;
import com.app.library.widget.rx.RxView;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;

/**
 * 本地图片视频库
 */
public class GalleryActivity extends FragmentActivity implements RxIAction {

    /**
     * Intent keys: the first two are read in initConfig, and the last carries the selected items
     * back to the caller in callBackData.
     */
    public static final String KEY_MAX_COUNT = "KEY_MAX_COUNT";
    public static final String KEY_FOLDER_TYPE = "KEY_FOLDER_TYPE";
    public static final String KEY_RESULT_DATA = "KEY_RESULT_DATA";

    /**
     * Backs the grid. When the camera tile is shown, index 0 is a blank Res and real media start
     * at index 1.
     */
    private RcvAdapter<ResolverUtil.Res, RcvHolder<RcvItemGalleryBinding>> mAdapter;

    /**
     * Set by initConfig and the folder radio buttons; it decides whether position 0 is the camera
     * tile, both in clicks and in binding.
     */
    private FolderType folderType;

    private int maxCount;

    /**
     * Matched in onActivityResult to recognise the camera's answer.
     */
    private static final int REQUEST_TAKE_PICTURE = 1001;

    /**
     * The pending photo path is saved in onSaveInstanceState and restored in onCreate, so
     * onActivityResult can still find the file if the activity was recreated while the camera was
     * open.
     */
    private static final String KEY_TAKE_PICTURE_FILE = "KEY_TAKE_PICTURE_FILE";

    /**
     * 已拍照保存的照片路径
     */
    private File takePictureFile;

    /**
     * Adapter positions of the selected items, in the order they were chosen. The first element is
     * the reference for the picture-or-video check, and the order drives the badge numbers.
     * refreshData replaces it with an empty set.
     */
    private LinkedHashSet<Integer> selectIds;
    private ActivityGalleryBinding viewBinding;

    /**
     * buildIntent
     */
    public static Intent newIntent(Context context, FolderType folderType, int maxCount) {
        // Only the enum's code travels in the intent; initConfig maps it back, and any unknown
        // code becomes ALL.
        Intent intent = new Intent(context, GalleryActivity.class);
        intent.putExtra(KEY_FOLDER_TYPE, folderType.code);
        intent.putExtra(KEY_MAX_COUNT, maxCount);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restores the camera target path saved before the activity was destroyed.
        if (savedInstanceState != null) {
            String path = savedInstanceState.getString(KEY_TAKE_PICTURE_FILE);
            if (path != null) {
                this.takePictureFile = new File(path);
            }
        }
        StatusBarUtil.immersive(this);
        StatusBarUtil.darkMode(this);
        viewBinding = ActivityGalleryBinding.inflate(getLayoutInflater());
        setContentView(viewBinding.getRoot());
        // Every clickable view goes to the single onClick dispatcher below.
        RxView.addClick(viewBinding.ivBack, this::onClick);
        RxView.addClick(viewBinding.tvChoose, this::onClick);
        RxView.addClick(viewBinding.tvComplete, this::onClick);
        RxView.addClick(viewBinding.layFolderType, this::onClick);
        RxView.addClick(viewBinding.rdbAllVideoAndPicture, this::onClick);
        RxView.addClick(viewBinding.rdbAllVideo, this::onClick);
        RxView.addClick(viewBinding.rdbAllPicture, this::onClick);
        this.addOnScrollListener(viewBinding.rcv);
        // initListView must run before initConfig, because the permission callback in initConfig
        // calls refreshData, which fills mAdapter.
        this.initListView(this, viewBinding.rcv);
        this.initConfig();
    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        if (this.takePictureFile != null) {
            outState.putString(KEY_TAKE_PICTURE_FILE, this.takePictureFile.getAbsolutePath());
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.ivBack) {
            finish();
        } else if (id == R.id.tvChoose) {
            // tvChoose toggles the folder dropdown panel.
            if (viewBinding.layFolderType.getVisibility() == View.GONE) {
                viewBinding.layFolderType.setVisibility(View.VISIBLE);
            } else {
                viewBinding.layFolderType.setVisibility(View.GONE);
            }
        } else if (id == R.id.tvComplete) {
            callBackData();
        } else if (id == R.id.rdbAllVideoAndPicture) {
            // Picking a filter closes the panel, switches the filter and reloads the list;
            // refreshData also drops any current selection.
            viewBinding.layFolderType.setVisibility(View.GONE);
            this.folderType = FolderType.ALL;
            refreshData();
        } else if (id == R.id.rdbAllVideo) {
            viewBinding.layFolderType.setVisibility(View.GONE);
            this.folderType = FolderType.VIDEO;
            refreshData();
        } else if (id == R.id.rdbAllPicture) {
            viewBinding.layFolderType.setVisibility(View.GONE);
            this.folderType = FolderType.PICTURE;
            refreshData();
        }
    }

    private void changeTvCompleteStyle() {
        // Enabled only while something is selected; with 2 of a cap of 9 the label reads 完成(2/9).
        viewBinding.tvComplete.setEnabled(this.selectIds.size() != 0);
        if (viewBinding.tvComplete.isEnabled()) {
            viewBinding.tvComplete.setTextColor(Color.parseColor("#FFFFFF"));
            viewBinding.tvComplete.setBackgroundResource(R.drawable.shape_btn_pressed);
            viewBinding.tvComplete.setText(String.format("完成(%s/%s)", this.selectIds.size(), this.maxCount));
        } else {
            viewBinding.tvComplete.setTextColor(Color.parseColor("#C1C1C1"));
            viewBinding.tvComplete.setBackgroundResource(R.drawable.shape_btn_normal);
            viewBinding.tvComplete.setText("完成");
        }
    }

    private void initListView(Context context, RecyclerView listView) {
        // Grid padding in dp, converted to px: 4 left and right, 2 top, 8 bottom.
        listView.setPadding(
                DensityUtil.dip2px(listView.getContext(), 4),
                DensityUtil.dip2px(listView.getContext(), 2),
                DensityUtil.dip2px(listView.getContext(), 4),
                DensityUtil.dip2px(listView.getContext(), 8));
        mAdapter = new RcvAdapter<ResolverUtil.Res, RcvHolder<RcvItemGalleryBinding>>(context) {

            @NonNull
            @Override
            public RcvHolder<RcvItemGalleryBinding> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                return createHolder(parent);
            }

            @Override
            public void onBindViewHolder(@NonNull RcvHolder<RcvItemGalleryBinding> holder, int position) {
                // dataIndex from the listener and position here both index mListData directly, so
                // selectIds and the list share one numbering.
                onBindViewData(context, mListData, position, holder.getViewBind(), mListData.get(position));
            }

            private RcvItemGalleryBinding createViewBinding(ViewGroup parent) {
                return RcvItemGalleryBinding.inflate(
                        GalleryActivity.this.getLayoutInflater(),
                        parent,
                        false);
            }

            private RcvHolder<RcvItemGalleryBinding> createHolder(ViewGroup parent) {
                return new RcvHolder<>(createViewBinding(parent), new RcvListener() {

                    // Camera branch: position 0 is the camera tile only under the same three
                    // conditions refreshData uses to insert the blank placeholder.
                    @Override
                    public void onItemClick(View itemView, int viewIndex, int dataIndex) {
                        //拍照或者摄像
                        if (dataIndex == 0 && (GalleryActivity.this.folderType == FolderType.ALL
                                || GalleryActivity.this.folderType == FolderType.PICTURE)
                                && PermissionUtil.isSupportTakingPictures(GalleryActivity.this)) {
                            // The placeholder is never put into selectIds, so once the cap is
                            // reached the camera does not open.
                            if (GalleryActivity.this.maxCount == GalleryActivity.this.selectIds.size()) {
                                if (!GalleryActivity.this.selectIds.contains(dataIndex)) {
                                    return;
                                }
                            }
                            // The first selected item decides the current type. A photo counts as
                            // a picture, so the camera is refused while a video is selected.
                            if (!GalleryActivity.this.selectIds.isEmpty()) {
                                Integer id = GalleryActivity.this.selectIds.iterator().next();
                                ResolverUtil.Res res = getItem(id);
                                if (res.getFileType() == ResolverUtil.Res.FILE_TYPE_VIDEO) {
                                    // 已经有选中的视频了
                                    showToast("不能同时选择图片或视频");
                                    return;
                                }
                            }
                            // Returns before changeTvCompleteStyle; selection and label are
                            // updated in onActivityResult when a photo arrives.
                            GalleryActivity.this.takePicture(GalleryActivity.this, REQUEST_TAKE_PICTURE);
                            return;
                        } else {
                            // At the cap, only already-selected items get through, to be
                            // deselected. For example, with maxCount 3 and three selected, tapping
                            // a fourth item does nothing.
                            if (GalleryActivity.this.maxCount == GalleryActivity.this.selectIds.size()) {
                                if (!GalleryActivity.this.selectIds.contains(dataIndex)) {
                                    return;
                                }
                            }
                            // Without a camera tile (VIDEO mode or no camera support), index 0 is
                            // a real media item and is handled here.
                            ResolverUtil.Res res = getItem(dataIndex);
                            if (!GalleryActivity.this.selectIds.isEmpty()) {
                                Integer id = GalleryActivity.this.selectIds.iterator().next();
                                // Blocks mixing: the tapped item's type must match the first
                                // selected item's type.
                                if (getItem(id).getFileType() != res.getFileType()) {
                                    // 已选中的类型与当前项不同
                                    showToast("不能同时选择图片或视频");
                                    return;
                                }
                                //視頻只能選一個
                                if (res.getFileType() == ResolverUtil.Res.FILE_TYPE_VIDEO) {
                                    // A video that isn't already selected is refused once any
                                    // video is selected, so at most one video is chosen.
                                    if (!GalleryActivity.this.selectIds.contains(dataIndex)) {
                                        showToast("只能选择一个视频");
                                        return;
                                    }
                                }
                            }

                            // Toggles selection. A newly selected item is appended and numbered by
                            // the new set size; for example, with two selected, the next one gets
                            // 3.
                            res.setSelected(!res.isSelected());
                            //选中
                            if (res.isSelected()) {
                                //加入选择
                                GalleryActivity.this.selectIds.add(dataIndex);
                                // 选择序号
                                res.setSelectedNo(GalleryActivity.this.selectIds.size());
                                updateItem(dataIndex, res);
                            } else {
                                //未选中
                                res.setSelectedNo(0);
                                // On deselect, the remaining items are renumbered from 1 in set
                                // order. For example, positions 5, 8, 2 numbered 1, 2, 3 become
                                // 5→1 and 2→2 after 8 is removed, and each changed item is
                                // redrawn.
                                updateItem(dataIndex, res);
                                GalleryActivity.this.selectIds.remove(dataIndex);
                                int selectNo = 0;
                                for (int idTmp : GalleryActivity.this.selectIds) {
                                    ResolverUtil.Res item = getItem(idTmp);
                                    item.setSelectedNo(++selectNo);
                                    updateItem(idTmp, item);
                                }
                            }

                        }

                        // Refreshes the complete button after any selection change in the normal
                        // branch.
                        changeTvCompleteStyle();
                    }

                    @Override
                    public void onItemLongClick(View itemView, int viewIndex, int dataIndex) {

                    }

                });
            }

            private void onBindViewData(Context context, List<ResolverUtil.Res> list, int position, RcvItemGalleryBinding holder, ResolverUtil.Res res) {
                // Same test as the click handler, so the placeholder is drawn as a camera icon
                // with badge, video mark, duration and selection overlay hidden.
                if (position == 0 && (FolderType.ALL == GalleryActivity.this.folderType || FolderType.PICTURE == GalleryActivity.this.folderType)
                        && PermissionUtil.isSupportTakingPictures(GalleryActivity.this)) {
                    //显示拍照摄像头像
                    holder.ivUrl.setImageResource(R.drawable.layer_camera_bg);
                    holder.btnNum.setVisibility(View.GONE);
                    holder.ivVideo.setVisibility(View.GONE);
                    holder.tvDuration.setText("");
                    holder.vBg.setVisibility(View.GONE);
                } else {
                    GlideUtils.with(holder.ivUrl).displayImage(
                            holder.ivUrl,
                            res.getFilePath(),
                            GlideUtils.defaultOptions().centerCrop());

                    holder.btnNum.setVisibility(View.VISIBLE);
                    holder.btnNum.setBackgroundResource(res.isSelected() ? R.drawable.shape_num_circle_check : R.drawable.shape_num_circle_uncheck);
                    // A selectedNo of 0 means unselected and shows an empty badge; likewise a
                    // duration of 0 shows no text, as for pictures.
                    holder.btnNum.setText(String.format("%s", res.getSelectedNo() == 0 ? "" : res.getSelectedNo()));
                    holder.ivVideo.setVisibility(ResolverUtil.Res.FILE_TYPE_VIDEO == res.getFileType() ? View.VISIBLE : View.GONE);
                    holder.tvDuration.setText(String.format("%s", res.getFileDuration() == 0 ? "" : DateUtils.formatTime(res.getFileDuration())));
                    holder.vBg.setVisibility(res.isSelected() ? View.VISIBLE : View.GONE);
                }
            }

        };

        // A vertical grid with three columns.
        RcvManager.createGridLayoutManager(context, RcvManager.Orientation.VERTICAL, 3)
                .bindAdapter(listView, mAdapter, true);
    }

    /**
     * Both scroll callbacks are currently no-ops.
     */
    private void addOnScrollListener(RecyclerView listView) {
        RcvManager.addOnScrollListener(listView, new RcvManager.RcvScrollListener() {

            @Override
            public void onScrollTop(RecyclerView recyclerView) {
                // 滑动顶部
            }

            @Override
            public void onScrollBottom(RecyclerView recyclerView) {
                // 滑动底部
            }
        });
    }

    private ArrayList<ResolverUtil.Res> getAllPicture() {
        return ResolverUtil.getAllPicture(GalleryActivity.this);
    }

    private ArrayList<ResolverUtil.Res> getAllVideo() {
        return ResolverUtil.getAllVideo(GalleryActivity.this);
    }

    private ArrayList<ResolverUtil.Res> getAllVideoAndPicture() {
        ArrayList<ResolverUtil.Res> list = new ArrayList<>();
        list.addAll(getAllPicture());
        list.addAll(getAllVideo());
        // Merges pictures and videos and sorts by getFileDate descending, so the newest appear
        // first whatever their type.
        Collections.sort(list, (o1, o2) -> Long.compare(o2.getFileDate(), o1.getFileDate()));
        return list;
    }

    private String[] getPermissions(int type) {
        // VIDEO and PICTURE request only storage permissions; ALL and any other code also request
        // the camera.
        if (FolderType.VIDEO.code == type || FolderType.PICTURE.code == type) {
            return new String[]{
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE
            };
        }
        return new String[]{
                Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE
        };
    }

    /**
     * initConfig
     */
    private void initConfig() {
        // Falls back to a cap of 9 and to ALL when the extras are absent.
        this.maxCount = getIntent().getIntExtra(KEY_MAX_COUNT, 9);
        int type = getIntent().getIntExtra(KEY_FOLDER_TYPE, FolderType.ALL.code);

        if (FolderType.VIDEO.code == type) {
            this.folderType = FolderType.VIDEO;
        } else if (FolderType.PICTURE.code == type) {
            this.folderType = FolderType.PICTURE;
        } else {
            this.folderType = FolderType.ALL;

            // Only ALL shows the down arrow on tvChoose. setCompoundDrawables uses the drawable's
            // bounds as set, so they are fixed to its minimum size first.
            Drawable drawable = getResources().getDrawable(R.drawable.vector_down);
            //缩放
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            viewBinding.tvChoose.setCompoundDrawables(null, null, drawable, null);
        }
        // Media is loaded only after all permissions are granted. On denial, a toast names the
        // permission and the list is not filled.
        PermissionUtil.requestPermissions(GalleryActivity.this, new PermissionUtil.PermissionsListener() {
            @Override
            public void onGranted() {
                // Switching filters is possible only when the screen was opened with ALL;
                // otherwise tvChoose stays disabled.
                viewBinding.tvChoose.setEnabled(FolderType.ALL.code == type);
                refreshData();
            }

            @Override
            public void onNoGranted(String permissionName) {
                // 显示提示信息
                showToast(String.format("未授权权限%s部分功能不能使用", permissionName));
            }
        }, getPermissions(type));
    }

    private void refreshData() {
        // A fresh set, because the new list makes old positions meaningless.
        this.selectIds = new LinkedHashSet<>();
        viewBinding.tvChoose.setText(this.folderType.name);
        this.changeTvCompleteStyle();

        ArrayList<ResolverUtil.Res> result = new ArrayList<>();
        if (FolderType.VIDEO == folderType) {
            result.addAll(this.getAllVideo());
        } else if (FolderType.PICTURE == folderType) {
            if (PermissionUtil.isSupportTakingPictures(GalleryActivity.this)) {
                // A blank Res at index 0 stands for the camera tile, which pushes real pictures to
                // index 1 and on.
                result.add(new ResolverUtil.Res());
            }
            result.addAll(this.getAllPicture());
        } else {
            if (PermissionUtil.isSupportTakingPictures(GalleryActivity.this)) {
                result.add(new ResolverUtil.Res());
            }

            result.addAll(this.getAllVideoAndPicture());
        }
        mAdapter.updateItems(result);
    }

    /**
     * 启动系统相机程序拍照
     *
     * @param activity    {@link Activity}
     * @param requestCode 请求码
     */
    private void takePicture(Activity activity, int requestCode) {
        // Does nothing if no app can take a picture. Otherwise the photo goes to a time-stamped
        // .jpg in the app's pictures directory, and that path is kept in takePictureFile for
        // onActivityResult.
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        if (intent.resolveActivity(activity.getPackageManager()) != null) {
            String timeStamp = String.format("%s%s",
                    DateUtils.dateToString(System.currentTimeMillis()),
                    ".jpg");
            File pictureDir = PathUtil.getFilePath(activity, Environment.DIRECTORY_PICTURES);
            this.takePictureFile = new File(pictureDir, timeStamp);
            Uri mCameraFileUri;
            if (Build.VERSION.SDK_INT <= 23) {
                mCameraFileUri = Uri.fromFile(this.takePictureFile);
            } else {
                mCameraFileUri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".FileProvider", this.takePictureFile);
                List<ResolveInfo> resInfoList = activity.getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
                for (ResolveInfo resolveInfo : resInfoList) {
                    activity.grantUriPermission(resolveInfo.activityInfo.packageName, mCameraFileUri, Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                }
            }
            intent.putExtra(MediaStore.EXTRA_OUTPUT, mCameraFileUri);
            activity.startActivityForResult(intent, requestCode);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The photo is decoded within the window's size, saved again through BitmapUtil and the
        // original is deleted. A media-scan broadcast is then sent for the saved Uri. Any
        // exception is only printed, so the user sees no error.
        if (Activity.RESULT_OK == resultCode && requestCode == REQUEST_TAKE_PICTURE) {
            try {
                int maxWidth = WindowUtil.getWidth(this);
                int maxHeight = WindowUtil.getHeight(this);
                Bitmap bitmap = BitmapUtil.getBitmap(takePictureFile, maxWidth, maxHeight);
                //保存bitmap
                Uri uri = BitmapUtil.saveBitmap(GalleryActivity.this, bitmap);
                // 释放bitmap资料
                BitmapUtil.recycle(bitmap);
                // 删除拍照的原图片
                this.takePictureFile.delete();

                Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                intent.setData(uri);
                this.sendBroadcast(intent);

                // The Res returned here is marked selected and numbered after the current
                // selection.
                ResolverUtil.Res res = ResolverUtil.getPicture(GalleryActivity.this);
                res.setSelected(true);
                res.setSelectedNo(selectIds.size() + 1);

                // Inserting at index 1 moves every item at index 1 or above down by one, so each
                // stored index is raised by one. For example, {3, 5} becomes {4, 6} and then {4,
                // 6, 1}, with the new photo numbered 3. Index 0 is never selected in this mode, so
                // no index is lost.
                LinkedHashSet<Integer> ids = new LinkedHashSet<>();
                for (Integer integer : selectIds) {
                    ids.add(integer + 1);
                }
                ids.add(1);
                selectIds.clear();
                selectIds.addAll(ids);

                // 插入到拍照项之后
                mAdapter.addItem(1, res);
                this.changeTvCompleteStyle();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Returns the selected items in selection order under KEY_RESULT_DATA, logs them as JSON and
     * closes with RESULT_OK.
     */
    public void callBackData() {
        ArrayList<ResolverUtil.Res> resultData = new ArrayList<>();
        for (int index : this.selectIds) {
            resultData.add(this.mAdapter.getItem(index));
        }
        Intent intent = new Intent();
        intent.putExtra(KEY_RESULT_DATA, resultData);
        Logger.d(String.format("--->resultData:%s", Converter.toJSONString(intent.getParcelableArrayListExtra(KEY_RESULT_DATA))));
        setResult(Activity.RESULT_OK, intent);
        this.finish();
    }

    private void showToast(String message) {
        Toast.makeText(GalleryActivity.this, message, Toast.LENGTH_LONG).show();
    }

}
