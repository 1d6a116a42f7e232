/*
 * Lets a user attach a course video to a chapter, split it into action segments, save the video,
 * and finally submit the course for audit. The chosen video is kept as an ActionSegment in the
 * play button's view tag, and the server's video id is kept as an extra on the activity's own
 * intent; the list adapter holds the segments. Three result launchers run in a chain: pick a local
 * video, pick an action, then describe the segment, after which the list is reloaded from the
 * server. Save, add-action and submit each first upload the tagged video. When the upload returns
 * a path different from the tagged one, they record it with submitCurriculumVideoList and clear
 * the chapter's stored actions before going on. At start-up the chapter's stored video and actions
 * are fetched.
 */
package com.synenix.sys.model.mine.zone;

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
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.app.base.view.activity.RxActivity;
import com.app.library.adapter.rcv.RcvAdapter;
import com.app.library.adapter.rcv.RcvChange;
import com.app.library.adapter.rcv.RcvHolder;
import com.app.library.adapter.rcv.RcvListener;
import com.app.library.adapter.rcv.RcvManager;
import com.app.library.bus.RxNotify;
import com.app.library.http.Result;
import com.app.library.http.callback.Listener;
import com.app.library.listener.ILaunch;
import com.app.library.util.ActUtil;
import com.app.library.util.DateUtils;
import com.app.library.util.GlideUtils;
import com.app.library.util.NumberUtil;
import com.app.library.util.ResolverUtil;
import com.app.library.util.UploadUtil;
import com.app.library.widget.dialog.RxCustomDialog;
import com.app.library.widget.rx.RxIAction;
import com.app.library.widget.rx.RxView;
import com.bumptech.glide.request.RequestOptions;
import com.qiniu.pili.droid.shortvideo.PLShortVideoTranscoder;
import com.synenix.sys.R;
import com.synenix.sys.api.APIStore;
import com.synenix.sys.api.bean.ActionItem;
import com.synenix.sys.api.bean.ActionSegment;
import com.synenix.sys.api.bean.CurriculumAction;
import com.synenix.sys.api.bean.Video;
import com.synenix.sys.api.event.EVENT_COACH_NOTIFY;
import com.synenix.sys.comm.utils.DrawableUtil;
import com.synenix.sys.comm.utils.ValueUtil;
import com.synenix.sys.databinding.ActivityPushCourseVideoBinding;
import com.synenix.sys.databinding.DialogInputRemindBinding;
import com.synenix.sys.databinding.RcvItemActionSegmentBinding;
import com.synenix.sys.model.action.SelectSingleActionActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class PushCourseVideoActivity extends RxActivity<ActivityPushCourseVideoBinding> {
    /**
     * Intent extra keys. The first three are filled by newIntent; KEY_VIDEO_ID is written later by
     * setVideoId once the server video id is known.
     */
    private static final String KEY_CURRICULUM_ID = "KEY_CURRICULUM_ID";
    private static final String KEY_CHAPTER_ID = "KEY_CHAPTER_ID";
    private static final String KEY_PAGE_NO_ARRAY = "KEY_PAGE_NO_ARRAY";
    private static final String KEY_VIDEO_ID = "KEY_VIDEO_ID";

    /**
     * Cancelled and released in onDestroy when it is non-null.
     */
    private PLShortVideoTranscoder shortVideoTranscoder;
    /**
     * Segments shown in the list. It is created in initListView, which must run before showTipView
     * or any launcher reads it.
     */
    private RcvAdapter<ActionSegment, RcvHolder<RcvItemActionSegmentBinding>> mAdapter;

    /**
     * Opens ChooseVideoActivity and, on a picked file, shows its thumbnail and stores a fresh
     * ActionSegment (path plus duration) as the play button's tag, which is the current-video
     * state used everywhere else.
     */
    final ActivityResultLauncher<Object> videoChooseResult = registerForActivityResult(
            new ActivityResultContract<Object, ResolverUtil.Res>() {
                @Override
                public Intent createIntent(@NonNull Context context, Object o) {
                    return ChooseVideoActivity.newIntent(context);
                }

                @Override
                public ResolverUtil.Res parseResult(int i, @Nullable Intent intent) {
                    // A cancelled pick, or one with no data, maps to null, and the callback then
                    // returns without touching the screen.
                    if (intent == null || !(i == Activity.RESULT_OK)) {
                        return null;
                    }
                    return intent.getParcelableExtra("KEY_RESULT");
                }
            }, new ActivityResultCallback<ResolverUtil.Res>() {
                @Override
                public void onActivityResult(ResolverUtil.Res result) {
                    if (result == null) {
                        return;
                    }

                    //设置缩略图
                    int videoThumbMaxWidth = getViewBinding().ivVideoCover.getMaxWidth();
                    int videoThumbMaxHeight = getViewBinding().ivVideoCover.getMaxHeight();
                    // The thumbnail is resized to the cover view's max bounds and centre-cropped,
                    // so large frames never load at full size.
                    GlideUtils.with(getViewBinding().ivVideoCover).displayImage(getViewBinding().ivVideoCover,
                            result.getThumbUri(),
                            GlideUtils.defaultOptions()
                                    .override(videoThumbMaxWidth, videoThumbMaxHeight)
                                    .centerCrop());
                    //显示播放按钮
                    getViewBinding().ivVideoPlay.setVisibility(View.VISIBLE);

                    //当修改了视频后要清掉之前添加的数据
                    if (getViewBinding().ivVideoPlay.getTag() != null) {
                        ActionSegment actionSegment = (ActionSegment) getViewBinding().ivVideoPlay.getTag();
                        // Choosing a different path clears only the local list, e.g. tag "/a.mp4"
                        // then pick "/b.mp4". Picking "/a.mp4" again keeps the segments. After a
                        // history load the tag holds the stored server path, so any local pick
                        // differs and clears the list.
                        if (!result.getFilePath().equals(actionSegment.videoUrl)) {
                            //清掉动作
                            mAdapter.removeItems();
                        }
                    }

                    //保存当前视频信息
                    ActionSegment actionSegment = new ActionSegment(result.getFilePath(), result.getFileDuration());
                    // Replaces any earlier tag, so later uploads and checks use the newly picked
                    // file and its duration.
                    getViewBinding().ivVideoPlay.setTag(actionSegment);

                    //是否显示提示
                    showTipView();
                }
            });

    /**
     * Opens the single-action picker for a segment and hands the picked ActionItem back to the
     * listener carried in the launch contract.
     */
    final ActivityResultLauncher<ILaunch.Contract<ActionSegment, ActionItem>> selectAction = registerForActivityResult(
            new ActivityResultContract<ILaunch.Contract<ActionSegment, ActionItem>, ILaunch.Contract<ActionSegment, ActionItem>>() {
                // Holds the contract passed to createIntent until parseResult runs. If it is null
                // by then, the result is dropped.
                private ILaunch.Contract<ActionSegment, ActionItem> contract;

                @Override
                public Intent createIntent(@NonNull Context context, ILaunch.Contract<ActionSegment, ActionItem> contract) {
                    this.contract = contract;
                    //把所有的动作id出来
                    ArrayList<String> actionIds = new ArrayList<>();
                    // Passes the action ids already in the list to the picker.
                    if (mAdapter.getItemCount() > 0) {
                        for (ActionSegment actionSegment : mAdapter.getItems()) {
                            actionIds.add(actionSegment.actionId);
                        }
                    }
                    return SelectSingleActionActivity.newIntent(getActivity(), "组合", actionIds);
                }

                @Override
                public ILaunch.Contract<ActionSegment, ActionItem> parseResult(int i, @Nullable Intent intent) {
                    // Returns null for a cancel, missing data or a lost contract, and the callback
                    // ignores null.
                    if (intent == null || !(i == Activity.RESULT_OK) || contract == null) {
                        return null;
                    }
                    // The picked item is written into the same contract object, so the callback
                    // gets both the original segment (contract.i) and the pick (contract.o).
                    contract.o = (ActionItem) intent.getSerializableExtra("KEY_RESULT_DATA");
                    return contract;
                }
            }, new ActivityResultCallback<ILaunch.Contract<ActionSegment, ActionItem>>() {
                @Override
                public void onActivityResult(ILaunch.Contract<ActionSegment, ActionItem> contract) {
                    if (contract == null) {
                        return;
                    }
                    // A contract without a listener ends here silently; otherwise the listener
                    // receives the segment and the picked action.
                    if (contract.callback == null) {
                        return;
                    }

                    contract.callback.onResult(contract.i, contract.o);
                }
            });

    /**
     * Opens VideoSegmentDescribeActivity for a segment of this chapter. Any segment it returns
     * under "RESULT_DATA" triggers a full reload of the chapter's actions rather than a local
     * patch.
     */
    final ActivityResultLauncher<ActionSegment> videoNodeResult = registerForActivityResult(new ActivityResultContract<ActionSegment, ActionSegment>() {
        @Override
        public Intent createIntent(@NonNull Context context, ActionSegment actionSegment) {
            return VideoSegmentDescribeActivity.newIntent(context, actionSegment, getChapterId());
        }

        @Override
        public ActionSegment parseResult(int i, @Nullable Intent intent) {
            if (intent == null || !(i == Activity.RESULT_OK)) {
                return null;
            }
            return intent.getParcelableExtra("RESULT_DATA");
        }
    }, new ActivityResultCallback<ActionSegment>() {
        @Override
        public void onActivityResult(ActionSegment actionSegment) {
            // A null result means cancel or no data, and the list stays as it is.
            if (actionSegment == null) {
                return;
            }
            //刷新当前列表
            getCurriculumAction(getChapterId());
        }
    });

    /**
     * pageNoArray must have at least three entries, because onViewBinding reads index 2 for the
     * page title.
     */
    public static Intent newIntent(Context context, String curriculumId, String chapterId, ArrayList<String> pageNoArray) {
        Intent intent = new Intent(context, PushCourseVideoActivity.class);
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

    private ArrayList<String> getPageNoArray() {
        return getIntent().getStringArrayListExtra(KEY_PAGE_NO_ARRAY);
    }

    /**
     * Stores the server video id on the activity's intent, so getVideoId reads back the value last
     * set. It stays empty until a history video is loaded.
     */
    private void setVideoId(String id) {
        getIntent().putExtra(KEY_VIDEO_ID, id);
    }

    private String getVideoId() {
        return getIntent().getStringExtra(KEY_VIDEO_ID);
    }

    @Override
    protected void onViewBinding(ActivityPushCourseVideoBinding viewBinding, Bundle savedInstanceState) {
        // A null pageNoArray, or one shorter than three items, fails here.
        viewBinding.tvPage.setText(String.format("基本信息%s", getPageNoArray().get(2)));

        // Every registered view is routed to onClick. The list must be built before showTipView,
        // which reads mAdapter. The two history fetches that follow run independently and each
        // shows and closes the loading indicator.
        addClick(viewBinding.ivBack);
        addClick(viewBinding.laySave);
        addClick(viewBinding.ivVideoCover);
        addClick(viewBinding.ivVideoPlay);
        addClick(viewBinding.btnAddAction);
        addClick(viewBinding.layExclamation);
        addClick(viewBinding.btnSubmit);

        //初始化列表
        initListView(getActivity(), viewBinding.rcv);
        //验证提示页是否需要展示
        showTipView();

        //获取历史视频
        getCurriculumVideoList(getChapterId(), null);
        //获取历史动录
        getCurriculumAction(getChapterId());
    }

    @Override
    public void onClick(View v) {
        // Dispatches by view id. The save, add-action and submit branches each start with an
        // upload of the tagged video, then branch on whether the returned path differs from the
        // tagged one.
        switch (v.getId()) {
            case R.id.ivBack: { //返回
                finish();
                break;
            }
            case R.id.laySave: { //保存
                // Saving needs only a chosen video; checkVideoContent shows a toast and the prompt
                // dialog also appears.
                if (!checkVideoContent()) {
                    showPromptDialog();
                    break;
                }
                ActionSegment actionSegment = (ActionSegment) getViewBinding().ivVideoPlay.getTag();
                final String filePath = actionSegment.videoUrl;
                showLoading();
                // The upload result is compared with the tag's path captured before uploading.
                uploadVideoFile(filePath, new RcvChange<String>() {
                    @Override
                    public void onChange(String o) {
                        // An empty result comes from a failed upload, which has already shown its
                        // error, so only the loading indicator is closed.
                        if (TextUtils.isEmpty(o)) {
                            closeLoading();
                            return;
                        }

                        // A new remote path is recorded with the length in the scale getTimeText
                        // reverses (divided by 1000). The chapter's stored actions are then
                        // cleared on the server. Loading is closed in submitCurriculumVideoList's
                        // onFinish.
                        if (!filePath.equals(o)) { //用户添加了其他视频一并保存
                            submitCurriculumVideoList(getChapterId(), getVideoId(), o,
                                    ValueUtil.toString(actionSegment.videoDuration / 1000), new RcvChange<Boolean>() {
                                        @Override
                                        public void onChange(Boolean aBoolean) {
                                            if (!aBoolean) {
                                                return;
                                            }
                                            // The delete result is ignored, and the success toast
                                            // does not wait for it.
                                            deleteAllCurriculumAction(getChapterId(), new RcvChange<Boolean>() {
                                                @Override
                                                public void onChange(Boolean aBoolean) {
                                                }
                                            });
                                            showToast("保存成功");
                                        }
                                    });
                        } else { //仅弹出提示
                            closeLoading();
                            showToast("保存成功");
                        }
                    }
                });

                break;
            }
            // Both the cover and the play icon reopen the video picker, replacing the current
            // video.
            case R.id.ivVideoCover:
            case R.id.ivVideoPlay: {
                //选择本地视频
                videoChooseResult.launch(null);
                break;
            }
            case R.id.btnAddAction:
            case R.id.layExclamation: {
                //判断是否需要上传视频
                if (getViewBinding().ivVideoPlay.getTag() == null) {
                    showToast("请先添加课程视频");
                    break;
                }

                // Adding an action needs a chosen video. The video is uploaded first so the
                // segment refers to a stored video.
                ActionSegment actionSegment = (ActionSegment) getViewBinding().ivVideoPlay.getTag();
                final String filePath = actionSegment.videoUrl;
                showLoading();
                //上传视频资源
                uploadVideoFile(filePath, new RcvChange<String>() {
                    @Override
                    public void onChange(String o) {
                        if (TextUtils.isEmpty(o)) {
                            closeLoading();
                            return;
                        }

                        if (!filePath.equals(o)) {
                            submitCurriculumVideoList(getChapterId(), getVideoId(), o,
                                    ValueUtil.toString(actionSegment.videoDuration / 1000), new RcvChange<Boolean>() {
                                        @Override
                                        public void onChange(Boolean aBoolean) {
                                            if (!aBoolean) {
                                                return;
                                            }
                                            ActionSegment seg = (ActionSegment) getViewBinding().ivVideoPlay.getTag();
                                            //进入动作选择页
                                            selectAction.launch(new ILaunch.Contract<>(seg, new ILaunch.IListener<ActionSegment, ActionItem>() {
                                                @Override
                                                public void onResult(@NonNull ActionSegment actionSegment, @Nullable ActionItem actionItem) {
                                                    // The picked action's id, record-type code, name and
                                                    // image (when it is a String) are copied onto the
                                                    // segment. The segment is then passed to the
                                                    // describe screen, whose result reloads the list.
                                                    actionSegment.actionId = ValueUtil.toString(actionItem.id);
                                                    actionSegment.actionRecordId = ValueUtil.toString(actionItem.recordType.code);
                                                    actionSegment.videoName = ValueUtil.toString(actionItem.actionName);
                                                    if (actionItem.actionImage instanceof String) {
                                                        actionSegment.videoCover = (String) actionItem.actionImage;
                                                    }
                                                    videoNodeResult.launch(actionSegment);
                                                }
                                            }));

                                            //删除之前动作
                                            deleteAllCurriculumAction(getChapterId(), new RcvChange<Boolean>() {
                                                @Override
                                                public void onChange(Boolean aBoolean) {
                                                }
                                            });
                                        }
                                    });
                        } else {
                            // Unchanged path: loading is closed here, because no submit call will
                            // close it, and the picker opens for the tagged segment.
                            closeLoading();
                            //进入动作选择页
                            selectAction.launch(new ILaunch.Contract<>(actionSegment, new ILaunch.IListener<ActionSegment, ActionItem>() {
                                @Override
                                public void onResult(@NonNull ActionSegment actionSegment, @Nullable ActionItem actionItem) {
                                    actionSegment.actionId = ValueUtil.toString(actionItem.id);
                                    actionSegment.actionRecordId = ValueUtil.toString(actionItem.recordType.code);
                                    actionSegment.videoName = ValueUtil.toString(actionItem.actionName);
                                    if (actionItem.actionImage instanceof String) {
                                        actionSegment.videoCover = (String) actionItem.actionImage;
                                    }
                                    videoNodeResult.launch(actionSegment);
                                }
                            }));
                        }
                    }
                });

                break;
            }
            case R.id.btnSubmit: { //提交
                //验证输入内容
                if (!checkInputContent()) {
                    // Submitting needs a video and at least one segment. checkInputContent shows
                    // no toast, so the dialog is the only feedback.
                    showPromptDialog();
                    break;
                }

                //提交表单
                ActionSegment actionSegment = (ActionSegment) getViewBinding().ivVideoPlay.getTag();
                // After a successful upload, audit is submitted only when the returned path equals
                // the tagged one. A changed path is recorded and the server actions are cleared,
                // without an audit call in this pass.
                final String filePath = actionSegment.videoUrl;
                showLoading();
                uploadVideoFile(filePath, new RcvChange<String>() {
                    @Override
                    public void onChange(String o) {
                        if (TextUtils.isEmpty(o)) {
                            closeLoading();
                            return;
                        }

                        if (!filePath.equals(o)) {
                            submitCurriculumVideoList(getChapterId(), getVideoId(), o,
                                    ValueUtil.toString(actionSegment.videoDuration / 1000), new RcvChange<Boolean>() {
                                        @Override
                                        public void onChange(Boolean aBoolean) {
                                            if (!aBoolean) {
                                                return;
                                            }
                                            //删除之前动作
                                            deleteAllCurriculumAction(getChapterId(), new RcvChange<Boolean>() {
                                                @Override
                                                public void onChange(Boolean aBoolean) {
                                                }
                                            });
                                        }
                                    });
                        } else {
                            //课程提交审核
                            submitCurriculumAudit(getCurriculumId(), getChapterId(), new RcvChange<Boolean>() {
                                @Override
                                public void onChange(Boolean aBoolean) {
                                    // On audit success the coach list is told to refresh, and the
                                    // earlier course-editing screens and this one are finished, so
                                    // the user leaves the whole flow.
                                    if (!aBoolean) {
                                        return;
                                    }
                                    //刷新原始业务列表
                                    RxNotify.post(EVENT_COACH_NOTIFY.REFRESH_LIST);
                                    ActUtil.getInstance().finishActivity(PushCourseDetailsActivity.class);
                                    ActUtil.getInstance().finishActivity(PushCourseContentActivity.class);
                                    ActUtil.getInstance().finishActivity(PushCourseActivity.class);
                                    finish();
                                }
                            });
                        }
                    }
                });
                break;
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Returns early when no transcoder is held; otherwise any running transcode is cancelled
        // and the reference cleared.
        if (shortVideoTranscoder == null) {
            return;
        }
        shortVideoTranscoder.cancelTranscode();
        shortVideoTranscoder = null;
    }

    private void initListView(final Context context, RecyclerView rcv) {
        // The adapter binds each segment through onBindViewData and builds holders from the row
        // binding.
        mAdapter = new RcvAdapter<ActionSegment, RcvHolder<RcvItemActionSegmentBinding>>(context) {
            @Override
            public void onBindViewHolder(@NonNull RcvHolder<RcvItemActionSegmentBinding> holder, int position) {
                // mListData is the adapter's backing list; it is passed on so the delete handler
                // can find the item's current index.
                onBindViewData(context, mListData,
                        position,
                        holder.getViewBind(),
                        mListData.get(position));
            }

            @NonNull
            @Override
            public RcvHolder<RcvItemActionSegmentBinding> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                return createHolder(parent);
            }

            // Inflated without attaching to parent, as RecyclerView requires for item views.
            private RcvItemActionSegmentBinding createViewBinding(ViewGroup parent) {
                return RcvItemActionSegmentBinding.inflate(getLayoutInflater(), parent, false);
            }

            private RcvHolder<RcvItemActionSegmentBinding> createHolder(ViewGroup parent) {
                // Row clicks and long clicks do nothing; editing and deleting go through the swipe
                // menu buttons set in onBindViewData.
                return new RcvHolder<>(createViewBinding(parent), new RcvListener() {

                    @Override
                    public void onItemClick(View view, int viewIndex, int dataIndex) {
                    }

                    @Override
                    public void onItemLongClick(View view, int viewIndex, int dataIndex) {
                    }
                });
            }

            // Fills one row: cover, name, count/distance/weight summary, and edit and delete
            // handlers. It is re-run on every bind, so the handlers always capture the current
            // data object.
            private void onBindViewData(Context context, List<ActionSegment> listData, int position, RcvItemActionSegmentBinding viewBind, ActionSegment data) {
                int imgMaxWidth = viewBind.ivVideoCover.getMaxWidth();
                int imgMaxHeight = viewBind.ivVideoCover.getMaxHeight();
                // Shared options: error placeholder, resize to the view's max bounds, and circle
                // crop.
                RequestOptions options = GlideUtils.getLoadResOptions(R.mipmap.comm_err_simple_img).override(imgMaxWidth, imgMaxHeight).circleCrop();

                //显示封面
                if (data.videoCover != null) {
                    // Server image paths go through APIStore.buildImgPath; a resulting URL ending
                    // in ".gif" uses the animated loader.
                    String url = APIStore.buildImgPath(data.videoCover);
                    if (url != null && url.endsWith(".gif")) {
                        GlideUtils.with(viewBind.ivVideoCover).displayImageToGif(viewBind.ivVideoCover, url, options);
                    } else {
                        GlideUtils.with(viewBind.ivVideoCover).displayImage(viewBind.ivVideoCover, url, options);
                    }
                } else {
                    // With no cover, an unnamed segment shows the error placeholder and a named
                    // one gets a drawable generated from its name.
                    if (TextUtils.isEmpty(data.videoName)) {
                        GlideUtils.with(viewBind.ivVideoCover).displayImage(viewBind.ivVideoCover, R.mipmap.comm_err_simple_img, options);
                    } else {
                        viewBind.ivVideoCover.setImageDrawable(DrawableUtil.getDrawable(data.videoName));
                    }
                }

                //动作名称
                viewBind.tvVideoName.setText(ValueUtil.toString(data.videoName));
                //动作归纳
                String actionSummary = "";
                // Builds text such as "12次x400m" from count "12" and distance "400". Distance
                // takes priority over weight. Weight "2.50" with weightUnit "2" gives "x2.5lbs"
                // via pattern 0.##; any other unit, including null as set by toActionSegment,
                // gives "kg".
                if (!TextUtils.isEmpty(data.actionCount)) {
                    actionSummary += String.format("%s次", data.actionCount);
                }
                if (!TextUtils.isEmpty(data.actionDistance)) {
                    actionSummary += String.format("x%sm", data.actionDistance);
                } else if (!TextUtils.isEmpty(data.actionWeight)) {
                    actionSummary += String.format("x%s%s",
                            NumberUtil.format(ValueUtil.toDouble(data.actionWeight), "0.##"),
                            "2".equals(data.weightUnit) ? "lbs" : "kg");
                }
                viewBind.tvActionCount.setText(actionSummary);

                // Recycled rows may still be swiped open from a previous item, so they are closed
                // on bind.
                if (viewBind.swipeLayout.isExpand()) {
                    viewBind.swipeLayout.quickClose();
                }

                //编辑
                RxView.addClick(viewBind.layEdit, new RxIAction() {
                    @Override
                    public void onClick(View view) {
                        // The edit handler records the bind-time position on the segment before
                        // opening the describe screen.
                        data.videoIndex = position;
                        videoNodeResult.launch(data);
                    }
                });
                //删除
                RxView.addClick(viewBind.layDelete, new RxIAction() {
                    @Override
                    public void onClick(View view) {
                        //删除当前节点
                        deleteCurriculumAction(data.id, new RcvChange<Boolean>() {
                            @Override
                            public void onChange(Boolean aBoolean) {
                                if (!aBoolean) {
                                    return;
                                }
                                // The index is looked up again after the server delete, because
                                // the bind-time position can be stale once earlier rows are
                                // removed. A missing item (-1) is skipped.
                                int index = listData.indexOf(data);
                                if (index < 0) {
                                    return;
                                }
                                mAdapter.removeItem(index);
                                //判断是否需要展示提示页
                                showTipView();
                            }
                        });
                    }
                });
            }
        };
        // Vertical linear layout with the adapter bound to the RecyclerView.
        RcvManager.createLinearLayoutManager(context, RcvManager.Orientation.VERTICAL).bindAdapter(rcv, mAdapter, true);
    }

    /**
     * Converts a seconds string to milliseconds before formatting, e.g. "90" becomes 90000.
     */
    private String getTimeText(@NonNull String time) {
        return DateUtils.formatTime(ValueUtil.toLong(time) * 1000);
    }

    /**
     * Maps a stored action to a list segment, formatting start and end times via getTimeText.
     * Distance and weight unit are not copied, so these rows show count and weight in kg.
     */
    private ActionSegment toActionSegment(CurriculumAction curriculumAction) {
        ActionSegment actionSegment = new ActionSegment();
        actionSegment.id = curriculumAction.id;
        actionSegment.videoUrl = curriculumAction.curriculumActionPath;
        actionSegment.videoName = curriculumAction.actionName;
        actionSegment.videoStartSegment = getTimeText(curriculumAction.actionStartTime);
        actionSegment.videoEndSegment = getTimeText(curriculumAction.actionEndTime);
        actionSegment.videoCover = curriculumAction.curriculumImage;
        actionSegment.actionCount = curriculumAction.actionCount;
        actionSegment.actionId = curriculumAction.actionId;
        actionSegment.actionRecordId = curriculumAction.actionRecordId;
        actionSegment.actionCount = curriculumAction.actionCount;
        actionSegment.actionWeight = curriculumAction.actionWeight;
        return actionSegment;
    }

    /**
     * The exclamation hint, which is also clickable like btnAddAction, is shown only while the
     * list is empty.
     */
    private void showTipView() {
        getViewBinding().layExclamation.setVisibility(mAdapter.getItemCount() > 0 ? View.GONE : View.VISIBLE);
    }

    /**
     * A chosen video is the only requirement for saving.
     */
    private boolean checkVideoContent() {
        if (getViewBinding().ivVideoPlay.getTag() == null) {
            showToast("请添加课程视频");
            return false;
        }
        return true;
    }

    /**
     * Submitting needs a chosen video and at least one segment in the list.
     */
    private boolean checkInputContent() {
        if (getViewBinding().ivVideoPlay.getTag() == null) { //验证视频选项
            return false;
        }
        if (mAdapter.getItemCount() == 0) { //验证视频动作
            return false;
        }

        return true;
    }

    /**
     * Shows the reminder dialog; its confirm button only dismisses it.
     */
    private void showPromptDialog() {
        DialogInputRemindBinding dialogViewBind = DialogInputRemindBinding.inflate(getLayoutInflater());
        RxCustomDialog customDialog = new RxCustomDialog(dialogViewBind.getRoot());
        customDialog.show(getSupportFragmentManager(), dialogViewBind.getClass().getName());
        RxView.addClick(dialogViewBind.tvSure, new RxIAction() {
            @Override
            public void onClick(View view) {
                customDialog.dismiss();
            }
        });
    }

    /**
     * Uploads the single file at filePath as a video and reports the first returned path, or null
     * on failure. A null change is tolerated.
     */
    private void uploadVideoFile(String filePath, RcvChange<String> change) {
        List<File> files = new LinkedList<>();
        files.add(new File(filePath));
        APIStore.uploadFile(getLifecycle(), UploadUtil.FileType.VIDEO, files, new UploadUtil.Callback() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(List<String> data) {
                // A null or empty result list leaves the callback uncalled.
                if (data == null || data.isEmpty()) return;
                if (change == null) return;
                change.onChange(data.get(0));
            }

            @Override
            public void onFailure(Exception e) {
                // On failure, loading is closed here, so callers only need to close it on empty
                // results.
                showToast(e.getMessage());
                closeLoading();
                if (change == null) return;
                change.onChange(null);
            }

            @Override
            public void onFinish() {

            }
        });
    }

    /////////////////////////////////////////////////视频处理////////////////////////////////////////////////
    private void fillVideoHistoryData(List<Video> videos) {
        // Only the first stored video is used. Its id becomes the video id, and its path becomes
        // both the thumbnail source and the tag.
        if (videos == null || videos.isEmpty()) return;
        Video video = videos.get(0);
        setVideoId(video.id);
        String thumbPath = APIStore.buildImgPath(video.curriculumVideoPath);
        //设置缩略图
        int videoThumbMaxWidth = getViewBinding().ivVideoCover.getMaxWidth();
        int videoThumbMaxHeight = getViewBinding().ivVideoCover.getMaxHeight();
        GlideUtils.with(getViewBinding().ivVideoCover).displayImage(getViewBinding().ivVideoCover,
                thumbPath,
                GlideUtils.defaultOptions()
                        .override(videoThumbMaxWidth, videoThumbMaxHeight)
                        .centerCrop());
        //显示播放按钮
        getViewBinding().ivVideoPlay.setVisibility(View.VISIBLE);
        //保存当前视频信息
        ActionSegment actionSegment = new ActionSegment(video.curriculumVideoPath);
        // The tag now holds the stored server path without a duration, so an unchanged upload
        // result keeps the same path.
        getViewBinding().ivVideoPlay.setTag(actionSegment);
    }

    /**
     * Records the uploaded path and length for the chapter, with id empty for a new video or the
     * stored id to replace it, and reports success through change.
     */
    private void submitCurriculumVideoList(String chapterId, String id, String path, String length, final RcvChange<Boolean> change) {
        APIStore.submitCurriculumVideoList(chapterId, id, path, length, new Listener<Result<String>>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(Result<String> result) {
                if (result == null) return;
                // With no video id yet, the list is fetched again so fillVideoHistoryData can
                // store the new id and tag; change is called after that fetch.
                if (TextUtils.isEmpty(getVideoId())) { //更新历史视频资源
                    getCurriculumVideoList(getChapterId(), change);
                } else { //修改视频资源
                    // With a known id, only the tag's path is updated to the new server path, so
                    // later uploads compare against it.
                    ActionSegment actionSegment = (ActionSegment) getViewBinding().ivVideoPlay.getTag();
                    actionSegment.videoUrl = path;
                    getViewBinding().ivVideoPlay.setTag(actionSegment);

                    if (change == null) return;
                    change.onChange(true);
                }
            }

            @Override
            public void onFailure(Exception e) {
                showToast(e.getMessage());
                if (change == null) return;
                change.onChange(false);
            }

            @Override
            public void onFinish() {
                // Closes the loading indicator that the calling click branch opened, whatever the
                // outcome.
                closeLoading();
            }
        }, getLifecycle());
    }

    /**
     * Loads the chapter's stored videos and fills the video area from the first one. change, when
     * given, gets true on any non-null result and false on failure.
     */
    private void getCurriculumVideoList(String chapterId, final RcvChange<Boolean> change) {
        APIStore.getCurriculumVideoList(chapterId, new Listener<Result<List<Video>>>() {
            @Override
            public void onStart() {
                showLoading();
            }

            @Override
            public void onSuccess(Result<List<Video>> result) {
                if (result == null) return;
                // A null result skips change entirely, leaving the caller waiting.
                fillVideoHistoryData(result.data);
                if (change == null) return;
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

    /////////////////////////////////////////////////动作处理////////////////////////////////////////////////
    private void fillVideoActionHistoryData(List<CurriculumAction> curriculumActions) {
        // An empty or null server list returns early, so existing rows are kept rather than
        // cleared.
        if (curriculumActions == null || curriculumActions.isEmpty()) return;

        List<ActionSegment> actionSegments = new ArrayList<>();
        for (CurriculumAction curriculumAction : curriculumActions) {
            actionSegments.add(toActionSegment(curriculumAction));
        }
        // Replaces all rows with the server's order, then updates the hint.
        mAdapter.updateItems(actionSegments);

        //是否需要显示提示
        showTipView();
    }

    /**
     * Reloads the chapter's actions. It runs at start-up and after each describe-screen result;
     * failures only show a toast.
     */
    private void getCurriculumAction(String chapterId) {
        APIStore.getCurriculumAction(chapterId, new Listener<Result<List<CurriculumAction>>>() {
            @Override
            public void onStart() {
                showLoading();
            }

            @Override
            public void onSuccess(Result<List<CurriculumAction>> result) {
                if (result == null) return;
                fillVideoActionHistoryData(result.data);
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
     * Deletes one stored action. change must be non-null, since it is called without a check.
     */
    private void deleteCurriculumAction(String id, final RcvChange<Boolean> change) {
        APIStore.deleteCurriculumAction(id, new Listener<Result<Object>>() {
            @Override
            public void onStart() {
                showLoading();
            }

            @Override
            public void onSuccess(Result<Object> result) {
                if (result == null) return;
                // A null result calls neither branch, so the row stays in the list.
                change.onChange(true);
            }

            @Override
            public void onFailure(Exception e) {
                showToast(e.getMessage());
                change.onChange(false);
            }

            @Override
            public void onFinish() {
                closeLoading();
            }
        }, getLifecycle());
    }

    /**
     * Clears all stored actions of the chapter without a loading indicator or toast. change must
     * be non-null.
     */
    private void deleteAllCurriculumAction(String chapterId, final RcvChange<Boolean> change) {
        APIStore.deleteAllCurriculumAction(chapterId, new Listener<Result<Object>>() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(Result<Object> result) {
                if (result == null) return;
                change.onChange(true);
            }

            @Override
            public void onFailure(Exception e) {
                change.onChange(false);
            }

            @Override
            public void onFinish() {
            }
        }, getLifecycle());
    }

    /////////////////////////////////////////////////提交审核////////////////////////////////////////////////
    private void submitCurriculumAudit(String cid, String chapterId,final RcvChange<Boolean> change) {
        // Sends the course and chapter for audit with its own loading indicator. Unlike the other
        // calls, no lifecycle is passed.
        APIStore.submitCurriculumAudit(cid, chapterId, new Listener<Result<Object>>() {
            @Override
            public void onStart() {
                showLoading();
            }

            @Override
            public void onSuccess(Result<Object> result) {
                // A null result calls change with neither value, so the screen stays open.
                if (result == null) return;
                if (change == null) return;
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
        });
    }
}
