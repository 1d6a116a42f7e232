/*
 * Shows one action's details and lets the user re-pin it or replace its image. The screen has a
 * header with the image, name, pin checkbox and video buttons, and a three-page ViewPager (kernel,
 * history, chart fragments) kept in step with a bottom navigation view. onViewBinding wires the
 * clicks and then calls refreshView. refreshView rebuilds the fragments and navigation, and
 * initNavigationViewStyle ends by fetching the detail, which fillViewData puts into the header.
 * Replacing the image runs four steps, each started from the previous one's callback: gallery
 * pick, crop, file upload, action-image update. The action id and start tab are always read from
 * the current intent.
 */
package com.synenix.sys.model.action.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.MenuItem;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.app.base.view.activity.RxActivityTitleBar;
import com.app.library.adapter.rcv.RcvChange;
import com.app.library.adapter.vp.VpAdapter;
import com.app.library.bus.RxNotify;
import com.app.library.gallery.FolderType;
import com.app.library.gallery.GalleryActivity;
import com.app.library.http.Result;
import com.app.library.http.callback.Listener;
import com.app.library.listener.ILaunch;
import com.app.library.util.DensityUtil;
import com.app.library.util.GlideUtils;
import com.app.library.util.ResolverUtil;
import com.app.library.util.UploadUtil;
import com.app.library.util.UriUtil;
import com.app.library.util.WindowUtil;
import com.app.library.widget.RxViewPager;
import com.app.library.widget.navigation.RxNavigationView;
import com.app.library.widget.rx.RxIAction;
import com.app.library.widget.rx.RxView;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.synenix.sys.R;
import com.synenix.sys.api.APIStore;
import com.synenix.sys.api.bean.ActionDetail;
import com.synenix.sys.api.event.EVENT_ACTION;
import com.synenix.sys.api.event.EventTop;
import com.synenix.sys.comm.utils.DrawableUtil;
import com.synenix.sys.comm.utils.ValueUtil;
import com.synenix.sys.databinding.ActivityActionDetailBinding;
import com.synenix.sys.model.action.ActionChartFragment;
import com.synenix.sys.model.action.ActionHistoryFragment;
import com.synenix.sys.model.action.ActionKernelFragment;
import com.synenix.sys.model.home.WebViewActivity;
import com.yalantis.ucrop.UCrop;
import com.yalantis.ucrop.UCropActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * 动作详情（多页面）
 */
public class ActionDetailsActivity extends RxActivityTitleBar<ActivityActionDetailBinding> {
    /**
     * Extra holding the action id; getActionId reads it from getIntent() on every call, so after
     * onNewIntent the new id is used.
     */
    private static final String KEY_ACTION_ID = "KEY_ACTION_ID";
    /**
     * Extra holding the start tab; when it is absent getTabIndex falls back to 0, the kernel page.
     */
    private static final String KEY_TAB_INDEX = "KEY_TAB_INDEX";

    /**
     * @param context  context
     * @param actionId 动作id
     * @return Intent
     */
    public static Intent newIntent(Context context, String actionId) {
        // Without an index the screen opens on page 0, and the kernel fragment gets false because
        // getTabIndex() > 0 fails.
        Intent intent = new Intent(context, ActionDetailsActivity.class);
        intent.putExtra(KEY_ACTION_ID, actionId);
        return intent;
    }

    /**
     * @param context  context
     * @param actionId 动作id
     * @param index    tab
     * @return Intent
     */
    public static Intent newIntent(Context context, String actionId, int index) {
        // The index picks the first navigation item. Any value above 0 also passes true to the
        // kernel fragment; for example, index 2 opens the chart page and gives the kernel fragment
        // true.
        Intent intent = new Intent(context, ActionDetailsActivity.class);
        intent.putExtra(KEY_ACTION_ID, actionId);
        intent.putExtra(KEY_TAB_INDEX, index);
        return intent;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent must run before refreshView, since getActionId and getTabIndex read
        // getIntent(); without it the screen would reload the old action.
        setIntent(intent);
        refreshView();
    }

    @Override
    public void finish() {
        super.finish();
        // The transition is applied right after super.finish so every close, including btnDown,
        // plays the slide-down exit.
        overridePendingTransition(R.anim.slide_bottom_silent, R.anim.slide_down_exit);
    }

    @Override
    protected String initTitle() {
        return "";
    }

    private String getActionId() {
        return getIntent().getStringExtra(KEY_ACTION_ID);
    }

    private int getTabIndex() {
        return getIntent().getIntExtra(KEY_TAB_INDEX, 0);
    }

    /**
     * Rebuilt in refreshView. The ViewPager adapter returns this same list object, so its order
     * must match the positions stored in items.
     */
    final List<Fragment> fragments = new ArrayList<>(3);
    /**
     * Maps each menu item id to its page position, 0 to 2. The navigation listener reads it to
     * turn a tapped item into a ViewPager page.
     */
    final SparseIntArray items = new SparseIntArray(3);

    /**
     * Registered as a field initializer, so registration happens while the activity is
     * constructed, before it starts, as the result API requires. The contract carries the target
     * ImageView and the listener through the gallery round trip.
     */
    final ActivityResultLauncher<ILaunch.Contract<ImageView, ResolverUtil.Res>> chooseResult =
            registerForActivityResult(new ActivityResultContract<ILaunch.Contract<ImageView, ResolverUtil.Res>,
                    ILaunch.Contract<ImageView, ResolverUtil.Res>>() {
                // parseResult only gets a result code and an Intent, so createIntent keeps the
                // launched contract here to get the listener back. It lives only in memory; if it
                // is null when the result arrives, the pick is dropped.
                private ILaunch.Contract<ImageView, ResolverUtil.Res> contract;

                @Override
                public Intent createIntent(@NonNull Context context, ILaunch.Contract<ImageView,
                        ResolverUtil.Res> input) {
                    this.contract = input;
                    // Opens the gallery on the picture folder type; the chosen items come back
                    // under "KEY_RESULT_DATA".
                    return GalleryActivity.newIntent(getActivity(), FolderType.PICTURE, 1);
                }

                @Override
                public ILaunch.Contract<ImageView, ResolverUtil.Res> parseResult(int resultCode, @Nullable Intent
                        intent) {
                    // Cancel or an empty return maps to null, which the callback below ignores, so
                    // nothing further runs.
                    if (intent == null || resultCode != Activity.RESULT_OK) {
                        return null;
                    }
                    ArrayList<ResolverUtil.Res> data =
                            intent.getParcelableArrayListExtra("KEY_RESULT_DATA");
                    if (contract == null || data == null || data.isEmpty()) {
                        return null;
                    }
                    // Only the first picked item is used; it is stored as the contract's output
                    // and passed with the ImageView to the listener.
                    contract.o = data.get(0);
                    return contract;
                }
            }, new ActivityResultCallback<ILaunch.Contract<ImageView, ResolverUtil.Res>>() {
                @Override
                public void onActivityResult(ILaunch.Contract<ImageView, ResolverUtil.Res> result) {
                    if (result == null) {
                        return;
                    }
                    if (result.callback == null) {
                        return;
                    }
                    result.callback.onResult(result.i, result.o);
                }
            });

    /**
     * Second step of the image chain. It crops the picked file and hands the cropped Uri back
     * through the contract the same way chooseResult does.
     */
    final ActivityResultLauncher<ILaunch.Contract<File, Uri>> cropResult =
            registerForActivityResult(new ActivityResultContract<ILaunch.Contract<File, Uri>,
                    ILaunch.Contract<File, Uri>>() {
                // Kept so parseResult can attach the crop output to the caller's listener. If it
                // is null, the result is discarded.
                private ILaunch.Contract<File, Uri> contract;

                @Override
                public Intent createIntent(@NonNull Context context, ILaunch.Contract<File, Uri> input) {
                    this.contract = input;
                    // The aspect ratio is window width to 210 dp in pixels. For example, a 1080 px
                    // wide window and a 630 px height give 1080:630. Free-style crop is enabled,
                    // so the user can still change the frame.
                    int width = WindowUtil.getWidth(getActivity());
                    int height = DensityUtil.dip2px(getActivity(), 210);
                    Uri filePathByFile = UriUtil.getUriPathByFile(getActivity(), input.i);
                    Uri imgUri = UriUtil.getImgUri(getActivity());
                    UCrop.Options options = new UCrop.Options();
                    options.setToolbarTitle("图片裁剪");
                    options.setShowCropGrid(false);
                    options.setFreeStyleCropEnabled(true);
                    options.setHideBottomControls(true);
                    options.setAllowedGestures(
                            UCropActivity.SCALE,
                            UCropActivity.ROTATE,
                            UCropActivity.ALL
                    );
                    options.setCropGridColor(Color.WHITE);
                    options.setToolbarColor(Color.WHITE);
                    options.setStatusBarColor(Color.WHITE);
                    // Crops from the picked file's Uri into the destination Uri from
                    // UriUtil.getImgUri.
                    UCrop uCrop = UCrop.of(filePathByFile,
                            imgUri);
                    uCrop.withOptions(options);
                    uCrop.withAspectRatio(width, height);
                    return uCrop.getIntent(getActivity());
                }

                @Override
                public ILaunch.Contract<File, Uri> parseResult(int resultCode, @Nullable Intent intent) {
                    if (intent == null || resultCode != Activity.RESULT_OK) {
                        return null;
                    }
                    if (contract == null) {
                        return null;
                    }
                    // UCrop.getOutput reads the cropped image's Uri from the result Intent; it
                    // becomes the Uri passed to the listener.
                    contract.o = UCrop.getOutput(intent);
                    return contract;
                }
            }, new ActivityResultCallback<ILaunch.Contract<File, Uri>>() {
                @Override
                public void onActivityResult(ILaunch.Contract<File, Uri> result) {
                    // A null result means the crop was cancelled or lost its contract, so the
                    // upload never starts.
                    if (result == null) {
                        return;
                    }
                    if (result.callback == null) {
                        return;
                    }
                    result.callback.onResult(result.i, result.o);
                }
            });

    @Override
    protected void onViewBinding(ActivityActionDetailBinding viewBinding, Bundle savedInstanceState) {
        // Hides the title bar's divider line, then registers the click handlers. refreshView runs
        // last so the views are wired before data arrives.
        setLineVisible(false);
        // Placeholder tap, shown when the action has no image. Each step starts only inside the
        // previous one's callback: pick, crop, resolve the cropped Uri to a path, upload the file,
        // then send the returned URL to the action.
        RxView.addClick(viewBinding.layUploadImg, new RxIAction() {
            @Override
            public void onClick(View v) {
                chooseResult.launch(new ILaunch.Contract<ImageView, ResolverUtil.Res>(getViewBinding().ivActionUrl,
                        new ILaunch.IListener<ImageView, ResolverUtil.Res>() {
                            @Override
                            public void onResult(ImageView imageView, ResolverUtil.Res res) {
                                File file = new File(res.getFilePath());
                                cropResult.launch(new ILaunch.Contract<File, Uri>(file,
                                        new ILaunch.IListener<File, Uri>() {
                                            @Override
                                            public void onResult(File iFrom, Uri uri) {
                                                String uriPath = UriUtil.getFilePathByUri(getActivity(), uri);
                                                uploadImg(uriPath, new RcvChange<String>() {
                                                    @Override
                                                    public void onChange(String s) {
                                                        ValueUtil.toString(getViewBinding().tvActionName.toString());
                                                        uploadActionImg(s);
                                                    }
                                                });
                                            }
                                        }));
                            }
                        }));
            }
        });
        // Tapping an existing image repeats the same chain, but only when its tag is true.
        // fillViewData sets that tag from data.isCustom, and the tag is null until an image has
        // been shown.
        RxView.addClick(viewBinding.ivActionUrl, new RxIAction() {
            @Override
            public void onClick(View v) {
                if (viewBinding.ivActionUrl.getTag() == null) {
                    return;
                }
                if (!(boolean) viewBinding.ivActionUrl.getTag()) {
                    return;
                }
                chooseResult.launch(new ILaunch.Contract<ImageView, ResolverUtil.Res>(getViewBinding().ivActionUrl,
                        new ILaunch.IListener<ImageView, ResolverUtil.Res>() {
                            @Override
                            public void onResult(ImageView imageView, ResolverUtil.Res res) {
                                File file = new File(res.getFilePath());
                                cropResult.launch(new ILaunch.Contract<File, Uri>(file,
                                        new ILaunch.IListener<File, Uri>() {
                                            @Override
                                            public void onResult(File iFrom, Uri uri) {
                                                String uriPath = UriUtil.getFilePathByUri(getActivity(), uri);
                                                uploadImg(uriPath, new RcvChange<String>() {
                                                    @Override
                                                    public void onChange(String s) {
                                                        ValueUtil.toString(getViewBinding().tvActionName.toString());
                                                        uploadActionImg(s);
                                                    }
                                                });
                                            }
                                        }));
                            }
                        }));
            }
        });
        RxView.addClick(viewBinding.btnDown, new RxIAction() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The tag holds outsideVideoPath, set in fillViewData. It is null until the detail loads,
        // so an early tap does nothing.
        RxView.addClick(viewBinding.btnOutsideVideo, new RxIAction() {
            @Override
            public void onClick(View v) {
                if (v.getTag() == null) {
                    return;
                }
                String url = (String) v.getTag();
                startActivity(WebViewActivity.newIntentUrl(getActivity(), url));
            }
        });
        // Same as above, but the tag holds explainVideoPath.
        RxView.addClick(viewBinding.btnLookWork, new RxIAction() {
            @Override
            public void onClick(View v) {
                if (v.getTag() == null) {
                    return;
                }
                String url = (String) v.getTag();
                startActivity(WebViewActivity.newIntentUrl(getActivity(), url));
            }
        });
        refreshView();
    }

    /**
     * Can run more than once, from onViewBinding and from each onNewIntent. The list is cleared
     * first, and put overwrites existing keys, so fragments and items always keep three entries.
     */
    private void refreshView() {
        fragments.clear();
        // The kernel fragment gets true when the intent asked for a tab above 0.
        fragments.add(ActionKernelFragment.createFragment(getActionId(), getTabIndex() > 0));
        fragments.add(ActionHistoryFragment.createFragment(getActionId()));
        fragments.add(ActionChartFragment.createFragment(getActionId()));
        items.put(R.id.action_kernel, 0);
        items.put(R.id.action_history, 1);
        items.put(R.id.action_chart, 2);
        initNavigationViewStyle(getViewBinding().navigationView, getViewBinding().viewPager);
    }

    /**
     * Styles the navigation view and links it to the ViewPager both ways. It then selects the
     * start tab and loads the detail, so every refresh also re-fetches the action.
     */
    private void initNavigationViewStyle(RxNavigationView navigationView, RxViewPager viewPager) {
        navigationView.setIconSize(22F, 22F);
        navigationView.setTextSize(11);
        navigationView.setIconsMarginTop(5);
        // 关闭位移模式
        navigationView.enableItemShiftingMode(false);
        // 关闭切换动画
        navigationView.enableShiftingMode(false);
        // 关闭点击动画
        navigationView.enableAnimation(false);
        // 关闭系统默认着色
        navigationView.setItemIconTintList(null);
        // 去掉item的背景色
        navigationView.setItemBackground(null);
        // 关闭底部阴影
        navigationView.setOutlineProvider(null);
        // A new listener is made on every refresh, so previousPosition restarts at -1 and the
        // first selection always moves the pager.
        navigationView.setOnNavigationItemSelectedListener(new BottomNavigationView.OnNavigationItemSelectedListener() {
            int previousPosition = -1;

            @Override
            public boolean onNavigationItemSelected(@NonNull MenuItem menuItem) {
                // SparseIntArray.get returns 0 for an unmapped id, so an unknown item falls back
                // to the kernel page.
                int position = items.get(menuItem.getItemId());
                // Reselecting the current page is accepted but changes nothing.
                if (previousPosition == position) {
                    return true;
                }
                previousPosition = position;
                viewPager.setCurrentItem(position, false);
                // The video link area is shown only on the kernel page (position 0).
                getViewBinding().layUrl.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
                return true;
            }
        });
        viewPager.setScroll(true);
        // With three pages and a limit of items.size(), which is 3, no page is destroyed when the
        // user switches tabs.
        viewPager.setOffscreenPageLimit(items.size());
        viewPager.setAdapter(new VpAdapter(getSupportFragmentManager()) {
            @Override
            protected List<Fragment> getFragments() {
                return fragments;
            }
        });
        // Clears listeners added by an earlier refresh, so repeated onNewIntent calls do not stack
        // duplicate page listeners.
        viewPager.clearOnPageChangeListeners();
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the navigation selection in step when the user swipes between pages.
                navigationView.setCurrentItem(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Opens the tab requested by the intent (0 by default), then fetches the detail to fill
        // the header.
        navigationView.setCurrentItem(getTabIndex());
        getActionDetail();
    }

    /**
     * Fills the header from the fetched detail. It sets the video button tags that the click
     * handlers read and the image tag that gates replacing the image.
     */
    private void fillViewData(ActionDetail data) {
        getViewBinding().btnOutsideVideo.setTag(data.outsideVideoPath);
        getViewBinding().btnLookWork.setTag(data.explainVideoPath);
        // An empty URL hides its button, so its click handler is only reachable when a URL exists.
        getViewBinding().btnOutsideVideo.setVisibility(TextUtils.isEmpty(data.outsideVideoPath) ? View.GONE : View.VISIBLE);
        getViewBinding().btnLookWork.setVisibility(TextUtils.isEmpty(data.explainVideoPath) ? View.GONE : View.VISIBLE);

        // No image yet: show the upload placeholder instead of the image view.
        if (TextUtils.isEmpty(data.actionImage)) {
            getViewBinding().layUploadImg.setVisibility(View.VISIBLE);
            getViewBinding().ivActionUrl.setVisibility(View.GONE);
        } else {
            getViewBinding().layUploadImg.setVisibility(View.GONE);
            getViewBinding().ivActionUrl.setVisibility(View.VISIBLE);
            // This tag gates the image click handler; only a true isCustom lets the user replace
            // the image.
            getViewBinding().ivActionUrl.setTag(data.isCustom);
            RequestOptions resOptions = GlideUtils.getLoadResOptions(R.mipmap.comm_err_simple_img);
            if (data.actionImage != null) {
                String path = APIStore.buildImgPath(data.actionImage);
                // A path ending in ".gif" is loaded as an animated image; any other path loads as
                // a still image. Both fall back to the error image.
                if (path != null && path.endsWith(".gif")) {
                    GlideUtils.with(getViewBinding().ivActionUrl)
                            .displayImageToGif(getViewBinding().ivActionUrl,
                                    path,
                                    resOptions);
                } else {
                    GlideUtils.with(getViewBinding().ivActionUrl)
                            .displayImage(getViewBinding().ivActionUrl,
                                    path,
                                    resOptions);
                }
            } else if (TextUtils.isEmpty(data.actionName)) {
                GlideUtils.with(getViewBinding().ivActionUrl)
                        .displayImage(getViewBinding().ivActionUrl,
                                R.mipmap.comm_err_simple_img,
                                resOptions);
            } else {
                getViewBinding().ivActionUrl.setImageDrawable(DrawableUtil.getDrawable(data.actionName));
                getViewBinding().ivActionUrl.setImageDrawable(DrawableUtil.getDrawable(data.actionName));
            }
        }

        getViewBinding().tvActionName.setText(ValueUtil.toString(data.actionName));
        // The listener is removed before setChecked so that setting the stored pin state does not
        // send a pin or unpin request; it is attached again afterwards.
        getViewBinding().cbStickUp.setOnCheckedChangeListener(null);
        getViewBinding().cbStickUp.setChecked(data.isTopping);
        getViewBinding().cbStickUp.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // Checked sends a pin request; unchecked cancels it.
                if (b) {
                    actionTopping();
                } else {
                    cancelActionTopping();
                }
            }
        });
        getViewBinding().cbStickUp.setEnabled(true);
    }

    /**
     * Loads the action by the current id. The loading indicator opens in onStart and closes in
     * onFinish. A null result is ignored, and a failure shows its message.
     */
    private void getActionDetail() {
        APIStore.getActionDetail(getActionId(), new Listener<Result<ActionDetail>>() {
            @Override
            public void onStart() {
                showLoading();
            }

            @Override
            public void onSuccess(Result<ActionDetail> result) {
                if (result == null) {
                    return;
                }
                fillViewData(result.data);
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
     * Disables the checkbox until onFinish so the user cannot toggle it again while the request
     * runs.
     */
    private void actionTopping() {
        getViewBinding().cbStickUp.setEnabled(false);
        APIStore.actionTopping(getActionId(), new Listener<Result<Object>>() {
            @Override
            public void onStart() {
                showLoading();
            }

            @Override
            public void onSuccess(Result<Object> result) {
                if (result == null) {
                    return;
                }
                // On success it tells listeners the action is now pinned (true) and posts a
                // general action refresh.
                RxNotify.post(new EventTop(true));
                RxNotify.post(EVENT_ACTION.REFRESH);
            }

            @Override
            public void onFailure(Exception e) {
                showToast(e.getMessage());
            }

            @Override
            public void onFinish() {
                closeLoading();
                getViewBinding().cbStickUp.setEnabled(true);
            }
        }, getLifecycle());
    }

    /**
     * Mirror of actionTopping: the checkbox is disabled during the call, and on success
     * EventTop(false) and a refresh event are posted.
     */
    private void cancelActionTopping() {
        getViewBinding().cbStickUp.setEnabled(false);
        APIStore.cancelActionTopping(getActionId(), new Listener<Result<Object>>() {
            @Override
            public void onStart() {
                showLoading();
            }

            @Override
            public void onSuccess(Result<Object> result) {
                if (result == null) {
                    return;
                }
                RxNotify.post(new EventTop(false));
                RxNotify.post(EVENT_ACTION.REFRESH);
            }

            @Override
            public void onFailure(Exception e) {
                showToast(e.getMessage());
            }

            @Override
            public void onFinish() {
                closeLoading();
                getViewBinding().cbStickUp.setEnabled(true);
            }
        }, getLifecycle());
    }

    /**
     * Uploads a single file as an image. Only the first returned string goes to the callback; a
     * null or empty list ends the chain without updating the action.
     */
    private void uploadImg(String filePath, RcvChange<String> callback) {
        List<File> files = new LinkedList<>();
        files.add(new File(filePath));
        APIStore.uploadFile(getLifecycle(), UploadUtil.FileType.IMG, files, new UploadUtil.Callback() {
            @Override
            public void onStart() {
                showLoading();
            }


            @Override
            public void onSuccess(List<String> o) {
                if (o == null || o.isEmpty()) {
                    return;
                }
                callback.onChange(o.get(0));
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
     * Last step of the image chain: sends the uploaded image URL to the action by the current id.
     */
    private void uploadActionImg(String imgUrl) {
        APIStore.updateSingleActionImg(getActionId(), imgUrl, new Listener<Result<Object>>() {
            @Override
            public void onStart() {
                showLoading();
            }

            @Override
            public void onSuccess(Result<Object> result) {
                if (result == null) {
                    return;
                }
                // On success it posts a refresh event, swaps the placeholder for the image view,
                // and loads the new image from the uploaded URL instead of re-fetching the detail.
                RxNotify.post(EVENT_ACTION.REFRESH);
                getViewBinding().layUploadImg.setVisibility(View.GONE);
                getViewBinding().ivActionUrl.setVisibility(View.VISIBLE);
                RequestOptions resOptions = GlideUtils.getLoadResOptions(R.mipmap.comm_err_simple_img);
                GlideUtils.with(getViewBinding().ivActionUrl)
                        .displayImage(getViewBinding().ivActionUrl,
                                APIStore.buildImgPath(imgUrl),
                                resOptions);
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
}
