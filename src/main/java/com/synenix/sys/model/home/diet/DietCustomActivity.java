/*
 * Collects a user-defined food entry: a name, serving weight, fat, carbohydrate, protein and
 * calorie values, plus an optional photo, and posts it through APIStore.addCustomDiet. The photo
 * is picked in a 3-column grid whose trailing "default" tile opens the gallery; the picked image
 * is then cropped square and its cropped file replaces that tile. On save, the form is validated,
 * any photo files are uploaded first, and the comma-joined upload results are passed into
 * submitData, which builds the CustomDiet and sends it. mAdapter's item list is the shared state
 * that the pick, crop, delete and save paths all read and rewrite.
 */
package com.synenix.sys.model.home.diet;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.recyclerview.widget.RecyclerView;

import com.app.base.view.activity.RxActivity;
import com.app.library.adapter.rcv.RcvAdapter;
import com.app.library.adapter.rcv.RcvChange;
import com.app.library.adapter.rcv.RcvHolder;
import com.app.library.adapter.rcv.RcvListener;
import com.app.library.adapter.rcv.RcvManager;
import com.app.library.databinding.RcvItemImgBinding;
import com.app.library.gallery.FolderType;
import com.app.library.gallery.GalleryActivity;
import com.app.library.gallery.PhotoActivity;
import com.app.library.http.Result;
import com.app.library.http.callback.Listener;
import com.app.library.listener.ILaunch;
import com.app.library.util.KeyboardUtil;
import com.app.library.util.OldGlideUtil;
import com.app.library.util.ResolverUtil;
import com.app.library.util.UploadUtil;
import com.app.library.util.UriUtil;
import com.synenix.sys.R;
import com.synenix.sys.api.APIStore;
import com.synenix.sys.api.bean.CustomDiet;
import com.synenix.sys.api.manager.AuthManager;
import com.synenix.sys.comm.utils.ValueUtil;
import com.synenix.sys.databinding.ActivityDietCustomBinding;
import com.yalantis.ucrop.UCrop;
import com.yalantis.ucrop.UCropActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class DietCustomActivity extends RxActivity<ActivityDietCustomBinding> implements KeyboardUtil.KeyBoardListener {
    public static final String KEY_FOOD_TYPE_ID = "KEY_FOOD_TYPE_ID";
    public static final String KEY_FOOD_TYPE_NAME = "KEY_FOOD_TYPE_NAME";
    /**
     * Caps the grid at one real image: once the adapter holds this many items after a pick, no new
     * add-tile is appended, so the user must delete the photo to choose another.
     */
    private static final int MAX_SELECT_LIMIT = 1;

    private FolderType folderType = FolderType.PICTURE;//图片媒体类型
    private RcvAdapter<ResolverUtil.Res, RcvHolder<RcvItemImgBinding>> mAdapter;

    final ActivityResultLauncher<Integer> result = registerForActivityResult(new ActivityResultContract<Integer, ArrayList<ResolverUtil.Res>>() {
        @Override
        public Intent createIntent(Context context, Integer selectLimit) {
            return GalleryActivity.newIntent(getActivity(), folderType, selectLimit);
        }

        @Override
        public ArrayList<ResolverUtil.Res> parseResult(int resultCode, Intent intent) {
            if (intent == null || resultCode != RESULT_OK) {
                return null;
            }
            return intent.getParcelableArrayListExtra("KEY_RESULT_DATA");
        }
    }, new ActivityResultCallback<ArrayList<ResolverUtil.Res>>() {
        @Override
        public void onActivityResult(ArrayList<ResolverUtil.Res> result) {
            if (result == null) {
                return;
            }
            if (mAdapter.getItems().get(mAdapter.getItems().size() - 1).isDefault()) {
                mAdapter.removeItem(mAdapter.getItems().size() - 1);
            }
            for (ResolverUtil.Res res : result) {
                mAdapter.addItem(res);
            }
            if (mAdapter.getItems().size() == MAX_SELECT_LIMIT) {
                return;
            }
            if (result.get(0).getFileType() == ResolverUtil.Res.FILE_TYPE_VIDEO) {
                return;
            }
            folderType = FolderType.PICTURE;
            ResolverUtil.Res res = new ResolverUtil.Res();
            res.setDefault(true);
            mAdapter.addItem(res);
        }
    });

    /**
     * Runs the first step of picking a photo from the add-tile. It opens the gallery limited to
     * MAX_SELECT_LIMIT pictures and hands the chosen Res back through the caller-supplied
     * listener, which then starts the crop step.
     */
    final ActivityResultLauncher<ILaunch.Contract<ImageView, ResolverUtil.Res>> chooseResult = registerForActivityResult(new ActivityResultContract<ILaunch.Contract<ImageView, ResolverUtil.Res>, ILaunch.Contract<ImageView, ResolverUtil.Res>>() {

        // parseResult receives only the result code and Intent, so the contract passed to
        // createIntent is kept here to carry the caller's listener and input through to the
        // result.
        private ILaunch.Contract<ImageView, ResolverUtil.Res> contract;

        @Override
        public Intent createIntent(Context context, ILaunch.Contract<ImageView, ResolverUtil.Res> contract) {
            this.contract = contract;
            return GalleryActivity.newIntent(getActivity(), FolderType.PICTURE, MAX_SELECT_LIMIT);
        }

        @Override
        public ILaunch.Contract<ImageView, ResolverUtil.Res> parseResult(int resultCode, Intent intent) {
            // A cancelled pick, a missing Intent or no stored contract yields null, and the
            // callback below then does nothing.
            if (intent == null || resultCode != RESULT_OK || this.contract == null) {
                return null;
            }
            ArrayList<ResolverUtil.Res> res = intent.getParcelableArrayListExtra("KEY_RESULT_DATA");
            // Only the first selected item is used; with a selection limit of one this is the
            // whole selection.
            this.contract.o = res.get(0);
            return this.contract;
        }
    }, new ActivityResultCallback<ILaunch.Contract<ImageView, ResolverUtil.Res>>() {
        @Override
        public void onActivityResult(ILaunch.Contract<ImageView, ResolverUtil.Res> arg) {
            if (arg == null) {
                return;
            }
            if (arg.callback == null) {
                return;
            }
            // arg.i is the ImageView given at launch, which the add-tile click passes as null, and
            // arg.o is the picked Res filled in by parseResult.
            arg.callback.onResult(arg.i, arg.o);
        }
    });

    /**
     * Runs the crop step for a picked image file. The file is cropped to a square, and the
     * listener receives the source File with the Uri of the cropped output.
     */
    final ActivityResultLauncher<ILaunch.Contract<File, Uri>> cropResult = registerForActivityResult(new ActivityResultContract<ILaunch.Contract<File, Uri>, ILaunch.Contract<File, Uri>>() {

        // Holds the launch contract between createIntent and parseResult for the same reason as in
        // chooseResult, so the listener and source file survive the round trip.
        private ILaunch.Contract<File, Uri> contract;

        @Override
        public Intent createIntent(Context context, ILaunch.Contract<File, Uri> contract) {
            this.contract = contract;
            Uri sourceUri = UriUtil.getUriPathByFile(getActivity(), contract.i);
            // The crop is written to a new image Uri rather than over the source, so the original
            // gallery file is left untouched.
            Uri destinationUri = UriUtil.getImgUri(getActivity());
            UCrop.Options options = new UCrop.Options();
            options.setToolbarTitle("图片裁剪");
            options.setShowCropGrid(false);
            options.setFreeStyleCropEnabled(true);
            options.setHideBottomControls(true);
            options.setAllowedGestures(UCropActivity.SCALE, UCropActivity.ROTATE, UCropActivity.ALL);
            options.setCropGridColor(Color.WHITE);
            options.setToolbarColor(Color.WHITE);
            options.setStatusBarColor(Color.WHITE);
            UCrop uCrop = UCrop.of(sourceUri, destinationUri);
            uCrop.withOptions(options);
            // The 1:1 aspect ratio fixes the crop box to a square even though free-style cropping
            // is enabled in the options.
            uCrop.withAspectRatio(1, 1);
            return uCrop.getIntent(getActivity());
        }

        @Override
        public ILaunch.Contract<File, Uri> parseResult(int resultCode, Intent intent) {
            if (intent == null || resultCode != RESULT_OK || this.contract == null) {
                return null;
            }
            // UCrop.getOutput reads the destination Uri from the returned Intent; a cancelled or
            // failed crop returns null earlier and never reaches the listener.
            this.contract.o = UCrop.getOutput(intent);
            return this.contract;
        }
    }, new ActivityResultCallback<ILaunch.Contract<File, Uri>>() {
        @Override
        public void onActivityResult(ILaunch.Contract<File, Uri> arg) {
            if (arg == null) {
                return;
            }
            if (arg.callback == null) {
                return;
            }
            arg.callback.onResult(arg.i, arg.o);
        }
    });

    /**
     * Builds the launch Intent; the food type id and name stored here are read back by the two
     * getters and copied into every CustomDiet this screen submits.
     */
    public static Intent newIntent(Context context, String foodTypeId, String foodTypeName) {
        Intent intent = new Intent(context, DietCustomActivity.class);
        intent.putExtra(KEY_FOOD_TYPE_ID, foodTypeId);
        intent.putExtra(KEY_FOOD_TYPE_NAME, foodTypeName);
        return intent;
    }

    public String getFoodTypeId() {
        return getIntent().getStringExtra(KEY_FOOD_TYPE_ID);
    }

    public String getFoodTypeName() {
        return getIntent().getStringExtra(KEY_FOOD_TYPE_NAME);
    }

    @Override
    protected void onViewBinding(ActivityDietCustomBinding viewBinding, Bundle savedInstanceState) {
        // Registers this screen for keyboard show/hide events, which are delivered to
        // onKeyboardChange to resize the spacer view.
        new KeyboardUtil(this, this::onKeyboardChange);
        addClick(viewBinding.ivBack);
        addClick(viewBinding.tvSave);
        initListView(getActivity(), viewBinding.rcv);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.ivBack) {
            finish();
        } else if (id == R.id.tvSave) {
            if (checkData()) {
                List<File> files = new LinkedList<>();
                for (ResolverUtil.Res res : mAdapter.getItems()) {
                    if (TextUtils.isEmpty(res.getFilePath())) {
                        continue;
                    }
                    files.add(new File(res.getFilePath()));
                }
                // With no photo the entry is submitted directly with a null image path; otherwise
                // submitData runs only after uploadFile delivers the joined URL string.
                if (files.isEmpty()) {
                    submitData(null);
                } else {
                    uploadFile(files, new RcvChange<String>() {
                        @Override
                        public void onChange(String images) {
                            submitData(images);
                        }
                    });
                }
            }
        }
    }

    @Override
    public void onKeyboardChange(boolean isVisible, int height) {
        height = isVisible ? height : 0;
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
        getViewBinding().vPerch.setLayoutParams(layoutParams);
    }

    /**
     * Sets up the photo grid as a vertical 3-column layout and seeds it with one default add-tile,
     * which is the entry point for picking an image.
     */
    private void initListView(Context context, RecyclerView rcv) {
        mAdapter = new RcvAdapter<ResolverUtil.Res, RcvHolder<RcvItemImgBinding>>(context) {
            @Override
            public RcvHolder<RcvItemImgBinding> onCreateViewHolder(ViewGroup parent, int viewType) {
                return createHolder(parent);
            }

            @Override
            public void onBindViewHolder(RcvHolder<RcvItemImgBinding> holder, int position) {
                // Binding reads from the adapter's own mListData, so the position given here
                // indexes the same list that addItem and removeItem change.
                onBindViewData(context, this.mListData, position, holder.getViewBind(), this.mListData.get(position));
            }

            private RcvItemImgBinding createViewBinding(ViewGroup parent) {
                return RcvItemImgBinding.inflate(getLayoutInflater(), parent, false);
            }

            private RcvHolder<RcvItemImgBinding> createHolder(ViewGroup parent) {
                return new RcvHolder<>(createViewBinding(parent), new RcvListener() {
                    @Override
                    public void onItemClick(View v, int viewType, int position) {
                        // A default tile starts the pick-then-crop chain; any other tile opens the
                        // full-screen viewer instead.
                        ResolverUtil.Res res = getItem(position);
                        if (res.isDefault()) {
                            chooseResult.launch(new ILaunch.Contract<ImageView, ResolverUtil.Res>(null, new ILaunch.IListener<ImageView, ResolverUtil.Res>() {
                                @Override
                                public void onResult(ImageView iv, ResolverUtil.Res r) {
                                    // The picked Res is reused as the grid item: its path is
                                    // swapped from the gallery file to the cropped file before it
                                    // is added.
                                    File file = new File(r.getFilePath());
                                    cropResult.launch(new ILaunch.Contract<File, Uri>(file, new ILaunch.IListener<File, Uri>() {
                                        @Override
                                        public void onResult(File file, Uri uri) {
                                            String path = UriUtil.getFilePathByUri(getActivity(), uri);
                                            r.setFilePath(path);
                                            // The trailing add-tile is removed first so the new
                                            // image takes its place and the add-tile, if restored,
                                            // stays last.
                                            if (mAdapter.getItems().get(mAdapter.getItems().size() - 1).isDefault()) {
                                                mAdapter.removeItem(mAdapter.getItems().size() - 1);
                                            }
                                            mAdapter.addItem(r);
                                            // With MAX_SELECT_LIMIT at one, the grid now holds
                                            // exactly one item after this add, so this returns and
                                            // the add-tile is not put back. For example, picking a
                                            // photo into an empty grid leaves [photo] with no
                                            // add-tile.
                                            if (mAdapter.getItems().size() == MAX_SELECT_LIMIT) {
                                                return;
                                            }
                                            // A video item also leaves no add-tile; only a picture
                                            // item gets a fresh add-tile appended behind it.
                                            if (r.getFileType() == ResolverUtil.Res.FILE_TYPE_VIDEO) {
                                                return;
                                            }
                                            folderType = FolderType.PICTURE;
                                            ResolverUtil.Res res = new ResolverUtil.Res();
                                            res.setDefault(true);
                                            mAdapter.addItem(res);
                                        }
                                    }));
                                }
                            }));
                        } else {
                            // The viewer receives only real images with add-tiles filtered out.
                            // Because the add-tile is kept last, the tapped position still matches
                            // the image's index in this filtered list.
                            ArrayList<ResolverUtil.Res> resArr = new ArrayList<>();
                            for (ResolverUtil.Res res1 : getItems()) {
                                if (res1.isDefault()) {
                                    continue;
                                }
                                resArr.add(res1);
                            }
                            startActivity(PhotoActivity.newIntent(getActivity(), resArr, position));
                        }
                    }

                    @Override
                    public void onItemLongClick(View v, int viewType, int position) {
                    }
                });
            }

            // Fills one grid cell. Add-tiles hide the delete control and show the add icon; real
            // images show the delete control and load their file path.
            private void onBindViewData(final Context context, final List<ResolverUtil.Res> listData, final int position, RcvItemImgBinding binding, ResolverUtil.Res res) {
                if (res.isDefault()) {
                    binding.layDel.setVisibility(View.GONE);
                } else {
                    // The position is captured when the cell is bound, and the delete listener
                    // below removes the item at that position.
                    binding.layDel.setTag(position);
                    binding.layDel.setVisibility(View.VISIBLE);
                    binding.layDel.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            removeItem(position);

                            // After a delete, these branches make sure the grid is not left
                            // without an add-tile, so a new image can be picked: a fresh default
                            // Res is appended unless the last remaining item is already one.
                            if (getItemCount() == 0 && !getItems().isEmpty()) {
                                int index = getItems().size() - 1;
                                ResolverUtil.Res res = getItem(index);
                                if (res.isDefault()) {
                                    return;
                                }
                                res = new ResolverUtil.Res();
                                res.setDefault(true);
                                addItem(res);
                            } else if (getItemCount() == 0) {
                                folderType = FolderType.PICTURE;
                                ResolverUtil.Res res = new ResolverUtil.Res();
                                res.setDefault(true);
                                addItem(res);
                            } else if (getItemCount() == 1) {
                                folderType = FolderType.PICTURE;
                            }
                        }
                    });
                }
                // Add-tiles load a bundled icon resource, while real images pass their local file
                // path. Both go through APIStore.buildImgPath and are drawn with rounded corners
                // of radius 10, falling back to the error image on failure.
                Object path = res.isDefault() ? R.mipmap.comm_add_img : res.getFilePath();
                OldGlideUtil.getInstance().showRoundedImage(binding.ivUrl.getContext(),
                        binding.ivUrl, APIStore.buildImgPath(path), 10, R.mipmap.comm_err_simple_img);
            }
        };
        // Three columns in a vertical grid; the adapter is bound to the RecyclerView here, before
        // the seed tile is added.
        RcvManager.createGridLayoutManager(getActivity(), RcvManager.Orientation.VERTICAL, 3)
                .bindAdapter(rcv, mAdapter, true);

        // The initial add-tile; without it the empty grid would offer no way to start picking a
        // photo.
        ResolverUtil.Res res = new ResolverUtil.Res();
        res.setDefault(true);
        mAdapter.addItem(res);
    }

    /**
     * Checks the six text fields in form order and stops at the first empty one, so each tap on
     * save shows at most one toast. Only emptiness is tested here; the numeric fields are
     * converted later by ValueUtil.toFloat.
     */
    private boolean checkData() {
        if (TextUtils.isEmpty(ValueUtil.toString(getViewBinding().editFoodName.getText()))) {
            showToast("请输入食物的名称");
            return false;
        }
        if (TextUtils.isEmpty(ValueUtil.toString(getViewBinding().editSpecsWeight.getText()))) {
            showToast("输入食物重量");
            return false;
        }
        if (TextUtils.isEmpty(ValueUtil.toString(getViewBinding().editFats.getText()))) {
            showToast("输入脂肪重量");
            return false;
        }
        if (TextUtils.isEmpty(ValueUtil.toString(getViewBinding().editCarbohydrate.getText()))) {
            showToast("输入碳水重量");
            return false;
        }
        if (TextUtils.isEmpty(ValueUtil.toString(getViewBinding().editProtein.getText()))) {
            showToast("输入蛋白质重量");
            return false;
        }
        if (TextUtils.isEmpty(ValueUtil.toString(getViewBinding().editCalorie.getText()))) {
            showToast("请输入热量");
            return false;
        }
        return true;
    }

    private void uploadImg() {
        List<File> files = new LinkedList<>();
        for (ResolverUtil.Res res : mAdapter.getItems()) {
            if (TextUtils.isEmpty(res.getFilePath())) {
                continue;
            }
            files.add(new File(res.getFilePath()));
        }
        APIStore.uploadFile(getLifecycle(), UploadUtil.FileType.IMG, files, new UploadUtil.Callback() {
            @Override
            public void onStart() {
                showLoading();
            }

            @Override
            public void onSuccess(List<String> objects) {
                if (objects == null || objects.isEmpty()) {
                    return;
                }
                String foodName = ValueUtil.toString(getViewBinding().editFoodName.getText());
                String specsWeight = ValueUtil.toString(getViewBinding().editSpecsWeight.getText());
                String fats = ValueUtil.toString(getViewBinding().editFats.getText());
                String carbohydrate = ValueUtil.toString(getViewBinding().editCarbohydrate.getText());
                String protein = ValueUtil.toString(getViewBinding().editProtein.getText());
                String calorie = ValueUtil.toString(getViewBinding().editCalorie.getText());

                StringBuilder buffer = new StringBuilder();
                for (String path : objects) {
                    buffer.append(path).append(",");
                }
                String images = buffer.toString();
                images = images.substring(0, images.length() - 1);
                CustomDiet customDiet = new CustomDiet();
                customDiet.userId = AuthManager.query().userId;
                customDiet.foodTypeId = getFoodTypeId();
                customDiet.foodTypeName = getFoodTypeName();
                customDiet.foodName = foodName;
                customDiet.foodImagePath = images;
                customDiet.specsWeight = ValueUtil.toFloat(specsWeight);
                customDiet.fats = ValueUtil.toFloat(fats);
                customDiet.carbohydrate = ValueUtil.toFloat(carbohydrate);
                customDiet.protein = ValueUtil.toFloat(protein);
                customDiet.calorie = ValueUtil.toFloat(calorie);
                addCustomDiet(customDiet);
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

    /**
     * Uploads the image files and reports one comma-separated string of the returned paths through
     * change. A loading indicator is shown on start and closed on finish, whichever way the upload
     * ends.
     */
    private void uploadFile(List<File> files, RcvChange<String> change) {
        APIStore.uploadFile(getLifecycle(), UploadUtil.FileType.IMG, files, new UploadUtil.Callback() {
            @Override
            public void onStart() {
                showLoading();
            }

            @Override
            public void onSuccess(List<String> objects) {
                // A null or empty result list ends here without calling change, so no entry is
                // submitted; this also keeps the trailing-comma trim below from running on an
                // empty string.
                if (objects == null || objects.isEmpty()) {
                    return;
                }
                StringBuilder buffer = new StringBuilder();
                for (String path : objects) {
                    buffer.append(path).append(",");
                }
                String images = buffer.toString();
                // Each path is followed by a comma, and the last one is cut off. For example,
                // ["a.jpg", "b.jpg"] builds "a.jpg,b.jpg," and is trimmed to "a.jpg,b.jpg".
                images = images.substring(0, images.length() - 1);
                if (change == null) {
                    return;
                }
                change.onChange(images);
            }

            @Override
            public void onFailure(Exception e) {
                // On upload failure the exception message is shown, and no diet entry is sent.
                showToast(e.getMessage());
            }

            @Override
            public void onFinish() {
                closeLoading();
            }
        });
    }

    /**
     * Reads the current form values and builds the CustomDiet with the logged-in user id and the
     * food type from the launch Intent. images is null when there is no photo, or the comma-joined
     * upload paths when there is one.
     */
    private void submitData(String images) {
        String foodName = ValueUtil.toString(getViewBinding().editFoodName.getText());
        String specsWeight = ValueUtil.toString(getViewBinding().editSpecsWeight.getText());
        String fats = ValueUtil.toString(getViewBinding().editFats.getText());
        String carbohydrate = ValueUtil.toString(getViewBinding().editCarbohydrate.getText());
        String protein = ValueUtil.toString(getViewBinding().editProtein.getText());
        String calorie = ValueUtil.toString(getViewBinding().editCalorie.getText());

        CustomDiet customDiet = new CustomDiet();
        customDiet.userId = AuthManager.query().userId;
        customDiet.foodTypeId = getFoodTypeId();
        customDiet.foodTypeName = getFoodTypeName();
        customDiet.foodName = foodName;
        customDiet.foodImagePath = images;
        // The five numeric fields are stored as floats through ValueUtil.toFloat; checkData has
        // only ensured they are non-empty.
        customDiet.specsWeight = ValueUtil.toFloat(specsWeight);
        customDiet.fats = ValueUtil.toFloat(fats);
        customDiet.carbohydrate = ValueUtil.toFloat(carbohydrate);
        customDiet.protein = ValueUtil.toFloat(protein);
        customDiet.calorie = ValueUtil.toFloat(calorie);
        addCustomDiet(customDiet);
    }

    /**
     * Sends the entry with a loading indicator shown for the duration of the request. Only a
     * non-null response marks the screen RESULT_OK and closes it, so the caller can react to a
     * saved entry.
     */
    private void addCustomDiet(CustomDiet customDiet) {
        APIStore.addCustomDiet(customDiet, new Listener<Result<Object>>() {
            @Override
            public void onStart() {
                showLoading();
            }

            @Override
            public void onSuccess(Result<Object> result) {
                if (result == null) {
                    return;
                }
                setResult(RESULT_OK);
                finish();
            }

            @Override
            public void onFailure(Exception e) {
                // A failed request keeps the screen open with the form intact after showing the
                // error message, so the user can retry save.
                showToast(e.getMessage());
            }

            @Override
            public void onFinish() {
                closeLoading();
            }
        }, getLifecycle());
    }
}
