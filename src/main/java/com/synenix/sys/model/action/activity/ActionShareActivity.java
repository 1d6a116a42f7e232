/*
 * Shows a shareable summary of one daily training record and lets the user send a capture of it to
 * WeChat or save it to the photo album. onViewBinding fills the static parts (nickname, avatar,
 * body background images, a QR code) and then starts three requests: the user's training-day
 * count, the record's action list with its header data, and body-part statistics for a date range.
 * The action list feeds three nested RecyclerViews: one row per action, one page per group of
 * records inside it, and a two-column grid of set records inside each page. Sharing and saving
 * both render the NestedScrollView into a file through ShearUtil.
 */
package com.synenix.sys.model.action.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.app.base.view.activity.RxActivity;
import com.app.library.adapter.rcv.RcvAdapter;
import com.app.library.adapter.rcv.RcvChange;
import com.app.library.adapter.rcv.RcvHolder;
import com.app.library.adapter.rcv.RcvListener;
import com.app.library.adapter.rcv.RcvManager;
import com.app.library.adapter.rcv.bean.RcvData;
import com.app.library.adapter.rcv.bean.RcvMap;
import com.app.library.http.Result;
import com.app.library.http.callback.Listener;
import com.app.library.util.CalendarUtil;
import com.app.library.util.DateUtils;
import com.app.library.util.GlideUtils;
import com.app.library.util.NumberUtil;
import com.app.library.util.ShearUtil;
import com.app.wechat.share.SceneType;
import com.app.wechat.share.ShareHelper;
import com.bumptech.glide.request.RequestOptions;
import com.synenix.sys.R;
import com.synenix.sys.api.APIStore;
import com.synenix.sys.api.bean.ActionItem;
import com.synenix.sys.api.bean.BodyHistory;
import com.synenix.sys.api.bean.HistoryPlan;
import com.synenix.sys.api.bean.Record;
import com.synenix.sys.api.enums.SetType;
import com.synenix.sys.api.enums.StatisticalType;
import com.synenix.sys.api.manager.ActionPlanStore;
import com.synenix.sys.api.manager.AuthManager;
import com.synenix.sys.api.manager.BodyPartsManager;
import com.synenix.sys.comm.utils.DrawableUtil;
import com.synenix.sys.comm.utils.ValueUtil;
import com.synenix.sys.databinding.ActivityActionShareBinding;
import com.synenix.sys.databinding.RcvItemHistoryActionPlanDataBinding;
import com.synenix.sys.databinding.RcvItemHistoryPageRecordBinding;
import com.synenix.sys.databinding.RcvItemHistoryRecordBinding;
import com.synenix.sys.databinding.RcvItemHistoryRecordNoteBinding;
import com.synenix.sys.model.mine.AuthViewModel;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.LinkedList;
import java.util.List;

import library.zxing.QRCodeEncoder;

/**
 * Screen built on RxActivity with view binding; the dailyRecordId, and optionally a start and end
 * time, arrive as intent extras and are read back on demand rather than cached in fields.
 */
public class ActionShareActivity extends RxActivity<ActivityActionShareBinding> {
    /**
     * Intent extra keys shared by the newIntent builders and the private getters, so the names on
     * both sides must stay identical.
     */
    private static final String KEY_DAILY_RECORD_ID = "KEY_DAILY_RECORD_ID";
    private static final String KEY_START_TIME = "KEY_START_TIME";
    private static final String KEY_END_TIME = "KEY_END_TIME";

    /**
     * Outer list adapter, one row per ActionItem; it is assigned in onViewBinding and filled later
     * by the success callback of queryStartScienceActionData.
     */
    private RcvAdapter<ActionItem, RcvHolder<RcvItemHistoryActionPlanDataBinding>> mAdapter;

    /**
     * Builds a launch intent with only the record id; the start and end extras stay absent, so
     * getStartTime and getEndTime return null and requestBodyPart falls back to its computed
     * seven-day range.
     */
    public static Intent newIntent(Context context, String dailyRecordId) {
        Intent intent = new Intent(context, ActionShareActivity.class);
        intent.putExtra(KEY_DAILY_RECORD_ID, dailyRecordId);
        return intent;
    }

    /**
     * Builds a launch intent that also fixes the body-part statistics range; requestBodyPart
     * passes these strings to the API unchanged unless both are empty.
     */
    public static Intent newIntent(Context context, String dailyRecordId, String startTime, String endTime) {
        Intent intent = new Intent(context, ActionShareActivity.class);
        intent.putExtra(KEY_DAILY_RECORD_ID, dailyRecordId);
        intent.putExtra(KEY_START_TIME, startTime);
        intent.putExtra(KEY_END_TIME, endTime);
        return intent;
    }

    /**
     * Read straight from the intent each time; the same id is used both for the action query and
     * for the body-part request.
     */
    private String getDailyRecordId() {
        return getIntent().getStringExtra(KEY_DAILY_RECORD_ID);
    }

    /**
     * 获取开始时间
     */
    private String getStartTime() {
        return getIntent().getStringExtra(KEY_START_TIME);
    }

    /**
     * 获取结束时间
     */
    private String getEndTime() {
        return getIntent().getStringExtra(KEY_END_TIME);
    }

    @Override
    public void finish() {
        // The custom transition is applied after super.finish so it replaces the default exit
        // animation for this screen.
        super.finish();
        overridePendingTransition(R.anim.slide_bottom_silent, R.anim.slide_down_exit);
    }

    @Override
    protected void onViewBinding(ActivityActionShareBinding viewBinding, Bundle savedInstanceState) {
        // Registering these four views routes their taps to onClick below; a view not added here
        // never reaches that switch.
        addClick(viewBinding.tvBack);
        addClick(viewBinding.layFriend);
        addClick(viewBinding.layFriendCircle);
        addClick(viewBinding.layPhotoAlbum);

        // The nickname and avatar come from the locally stored user info, while the training-day
        // count is fetched separately by requestUserInfo.
        AuthManager.UserInfo info = AuthManager.query();

        viewBinding.tvUserNickname.setText(ValueUtil.toString(info.nickName));
        // An empty image URL falls back to the bundled default header resource; the request is
        // sized to the view's max width and circle-cropped, and the same resource is used as the
        // placeholder/error image.
        GlideUtils.with(getViewBinding().ivHeadUrl)
                .displayImage(getViewBinding().ivHeadUrl,
                               TextUtils.isEmpty(info.memberImageUrl) ? +R.mipmap.mine_user_header : APIStore.buildImgPath(info.memberImageUrl),
                               GlideUtils.getLoadResOptions(R.mipmap.mine_user_header).override(getViewBinding().ivHeadUrl.getMaxWidth()).circleCrop());

        // mAdapter must be assigned here, before queryStartScienceActionData runs below, because
        // that query's success callback calls mAdapter.updateItems.
        RcvManager.createLinearLayoutManager(getActivity(), RcvManager.Orientation.VERTICAL)
                .setNestedScrollingEnabled(viewBinding.rcv)
                .bindAdapter(viewBinding.rcv, mAdapter = getAdapter(getActivity()), false);


        // The front and back body outlines are set as static backgrounds first; requestBodyPart
        // later puts the highlighted bitmaps into the separate ivPositiveBody and ivReverseBody
        // views.
        Bitmap bitmap = BodyPartsManager.getPositiveBitmapBg(getActivity());
        viewBinding.ivPositiveBodyBg.setImageBitmap(bitmap);
        viewBinding.ivPositiveBodyBg.setVisibility(View.VISIBLE);

        bitmap = BodyPartsManager.getReverseBitmapBg(getActivity());
        viewBinding.ivReverseBodyBg.setImageBitmap(bitmap);
        viewBinding.ivReverseBodyBg.setVisibility(View.VISIBLE);

        // The QR bitmap is encoded synchronously on this thread from a fixed string, with its size
        // taken from the image view's max width.
        bitmap = QRCodeEncoder.syncEncodeQRCode("https://www.pgyer.com/CndE", viewBinding.ivQrCode.getMaxWidth());
        viewBinding.ivQrCode.setImageBitmap(bitmap);

        // The three requests run independently; each writes to its own views, so their completion
        // order does not matter.
        requestUserInfo();
        queryStartScienceActionData();
        requestBodyPart();
    }

    @Override
    public void onClick(View view) {
        // SESSION is used for the friend button and FRIENDS for the friend-circle button; both go
        // through share, while the album button captures without sharing.
        switch (view.getId()) {
            case R.id.tvBack:
                finish();
                break;

            case R.id.layFriend:
                share(SceneType.SESSION);
                break;

            case R.id.layFriendCircle:
                share(SceneType.FRIENDS);
                break;

            case R.id.layPhotoAlbum:
                saveToPhotoAlbum();
                break;
        }
    }

    /**
     * 获取子动作列表
     */
    private List<ActionItem> getChildActionList(ActionItem actionItem) {
        // Returns an empty list for a null item or a missing or empty child list, so callers can
        // loop without null checks and get zero iterations.
        if (actionItem == null) {
            return new ArrayList<>();
        }

        if (actionItem.childList == null || actionItem.childList.isEmpty()) {
            return new ArrayList<>();
        }

        return actionItem.childList;
    }

    /**
     * 获取需要统计的记录
     */
    private List<RcvData<String, Record>> getActionRecord(ActionItem actionItem) {
        // Splits an action's records into pages, each an RcvData whose group is the title and
        // whose child list holds the records shown on that page.
        List<RcvData<String, Record>> records = new LinkedList<>();

        // A single action yields exactly one page with an empty group name, which makes
        // onBindViewData hide the group title.
        if (ActionItem.ContentType.SINGLE_ACTION == (actionItem.contentType)) {
            List<Record> list = new LinkedList<>();
            RcvData<String, Record> rcvData = new RcvData<>("", list);
            list.addAll(actionItem.records);
            records.add(rcvData);

        } else {
            // count ends as the largest record count among the children, and actionName joins the
            // child names with a tab, bar, tab separator.
            int count = 0;
            StringBuilder actionName = new StringBuilder();

            List<List<Record>> lists = new ArrayList<>();
            List<ActionItem> childList = getChildActionList(actionItem);
            for (ActionItem data : childList) {
                if (!TextUtils.isEmpty(actionName)) {
                    actionName.append("\t|\t");
                }

                actionName.append(String.format("%s", data.actionName));
                count = Math.max(count, data.records.size());
                lists.add(data.records);
            }

            // 按组序号把各子动作的记录合并到同一页
            for (int index = 0; index < count; index++) {
                String name = ValueUtil.toString(actionName.toString());

                List<Record> list = new ArrayList<>();
                RcvData<String, Record> rcvData = new RcvData<>(name, list);
                for (List<Record> data : lists) {
                    // Children with fewer records than the current index are skipped, so later
                    // pages can hold fewer entries than earlier ones.
                    if (data.size() - 1 >= index) {
                        list.add(data.get(index));
                    }
                }
                records.add(rcvData);
            }
        }

        return records;
    }

    /********************************************** 适配器 **********************************************/
    private RcvAdapter<ActionItem, RcvHolder<RcvItemHistoryActionPlanDataBinding>> getAdapter(Context context) {
        // Outer adapter; each row shows an action's name and image and hosts its own vertical list
        // of record pages.
        return new RcvAdapter<ActionItem, RcvHolder<RcvItemHistoryActionPlanDataBinding>>(context) {

            @Override
            public RcvHolder<RcvItemHistoryActionPlanDataBinding> onCreateViewHolder(ViewGroup viewGroup, int viewType) {
                return createHolder(viewGroup);
            }

            @Override
            public void onBindViewHolder(RcvHolder<RcvItemHistoryActionPlanDataBinding> holder, int position) {
                // Binding is delegated to onBindViewData with the adapter's current list and the
                // item at this position.
                onBindViewData(context, mListData, position, holder.getViewBind(), mListData.get(position));
            }

            private RcvItemHistoryActionPlanDataBinding createViewBinding(ViewGroup parent) {
                return RcvItemHistoryActionPlanDataBinding.inflate(getLayoutInflater(), parent, false);
            }

            private RcvHolder<RcvItemHistoryActionPlanDataBinding> createHolder(ViewGroup parent) {
                RcvItemHistoryActionPlanDataBinding viewBind = createViewBinding(parent);
                // The click and long-click callbacks are empty, so rows react to no taps.
                return new RcvHolder<>(viewBind, new RcvListener() {
                    @Override
                    public void onItemClick(View itemView, int viewType, int position) {

                    }

                    @Override
                    public void onItemLongClick(View itemView, int viewType, int position) {

                    }
                });
            }

            private void onBindViewData(Context context, List<ActionItem> listData, int position, RcvItemHistoryActionPlanDataBinding viewBind, ActionItem data) {
                // Single actions show their own image; any other content type gets the fixed
                // action_group icon instead.
                if (ActionItem.ContentType.SINGLE_ACTION == (data.contentType)) {
                    viewBind.tvActionName.setText(ValueUtil.toString(data.actionName));

                    RequestOptions loadResOptions = GlideUtils.getLoadResOptions(R.mipmap.comm_err_simple_img).circleCrop();
                    // A String image is turned into a full path by APIStore.buildImgPath, and
                    // paths ending in ".gif" go through the animated loader; non-String image
                    // objects are passed to Glide as they are.
                    if (data.actionImage != null) {
                        if (data.actionImage instanceof String) {
                            String path = (String) APIStore.buildImgPath(data.actionImage);
                            if (path != null && path.endsWith(".gif")) {
                                GlideUtils.with(viewBind.ivActionUrl).displayImageToGif(viewBind.ivActionUrl, path, loadResOptions);
                            } else {
                                GlideUtils.with(viewBind.ivActionUrl).displayImage(viewBind.ivActionUrl, path, loadResOptions);
                            }
                        } else {
                            GlideUtils.with(viewBind.ivActionUrl).displayImage(viewBind.ivActionUrl, data.actionImage, loadResOptions);
                        }
                    } else if (TextUtils.isEmpty(data.actionName)) {
                        GlideUtils.with(viewBind.ivActionUrl).displayImage(viewBind.ivActionUrl, R.mipmap.comm_err_simple_img, loadResOptions);
                    } else {
                        Drawable drawable = DrawableUtil.getDrawable(data.actionName);
                        viewBind.ivActionUrl.setImageDrawable(drawable);
                    }

                } else {
                    viewBind.tvActionName.setText(ValueUtil.toString(data.actionName));

                    RequestOptions loadResOptions = GlideUtils.getLoadResOptions(R.mipmap.comm_err_simple_img).circleCrop();
                    GlideUtils.with(viewBind.ivActionUrl).displayImage(viewBind.ivActionUrl, com.synenix.sys.R.mipmap.action_group, loadResOptions);
                }

                // Each bind creates a fresh page adapter and layout manager for the row's inner
                // RecyclerView, then fills it with the pages from getActionRecord.
                RcvAdapter<RcvData<String, Record>, RcvHolder<RcvItemHistoryPageRecordBinding>> pageAdapter = getPageAdapter(getActivity());
                RcvManager.createLinearLayoutManager(getActivity(), RcvManager.Orientation.VERTICAL)
                        .setNestedScrollingEnabled(viewBind.rcv)
                        .bindAdapter(viewBind.rcv, pageAdapter, false);

                List<RcvData<String, Record>> list = getActionRecord(data);
                // The group title is taken from the first page, since every page of a group action
                // carries the same joined name; an empty list or a single action gives an empty
                // name and the title view is hidden.
                String name = list.isEmpty() ? "" : list.get(0).group;
                viewBind.tvActionGroupName.setVisibility(TextUtils.isEmpty(name) ? View.GONE : View.VISIBLE);
                viewBind.tvActionGroupName.setText(ValueUtil.toString(name));
                pageAdapter.updateItems(list);
            }
        };
    }

    /********************************************** 适配器 **********************************************/
    private RcvAdapter<RcvData<String, Record>, RcvHolder<RcvItemHistoryPageRecordBinding>> getPageAdapter(Context context) {
        // Middle adapter; each page item hosts a two-column grid of its records.
        return new RcvAdapter<RcvData<String, Record>, RcvHolder<RcvItemHistoryPageRecordBinding>>(context) {

            @Override
            public RcvHolder<RcvItemHistoryPageRecordBinding> onCreateViewHolder(ViewGroup viewGroup, int viewType) {
                return createHolder(viewGroup);
            }

            @Override
            public void onBindViewHolder(RcvHolder<RcvItemHistoryPageRecordBinding> holder, int position) {
                onBindViewData(context, mListData, position, holder.getViewBind(), mListData.get(position));
            }

            private RcvItemHistoryPageRecordBinding createViewBinding(ViewGroup parent) {
                return RcvItemHistoryPageRecordBinding.inflate(getLayoutInflater(), parent, false);
            }

            private RcvHolder<RcvItemHistoryPageRecordBinding> createHolder(ViewGroup parent) {
                RcvItemHistoryPageRecordBinding viewBind = createViewBinding(parent);
                return new RcvHolder<>(viewBind, new RcvListener() {
                    @Override
                    public void onItemClick(View itemView, int viewType, int position) {

                    }

                    @Override
                    public void onItemLongClick(View itemView, int viewType, int position) {

                    }
                });
            }

            private void onBindViewData(Context context, List<RcvData<String, Record>> listData, int position, RcvItemHistoryPageRecordBinding viewBind, RcvData<String, Record> data) {
                // This overload of getActionRecord takes a Context and returns the record grid
                // adapter, unlike the ActionItem overload that builds the page list.
                RcvAdapter<Record, RcvHolder<RcvItemHistoryRecordBinding>> recordAdapter = getActionRecord(getActivity());
                // The grid uses two columns, so records in a page are laid out in pairs.
                RcvManager.createGridLayoutManager(getActivity(), RcvManager.Orientation.VERTICAL, 2)
                        .setNestedScrollingEnabled(viewBind.rcv)
                        .bindAdapter(viewBind.rcv, recordAdapter, false);

                recordAdapter.updateItems(data.child);
            }
        };
    }

    /********************************************** 适配器 **********************************************/
    private RcvAdapter<Record, RcvHolder<RcvItemHistoryRecordBinding>> getActionRecord(Context context) {
        // Innermost adapter; each cell renders one set record as a label such as "1组 12次" in a
        // colour that depends on completion.
        return new RcvAdapter<Record, RcvHolder<RcvItemHistoryRecordBinding>>(context) {

            @Override
            public RcvHolder<RcvItemHistoryRecordBinding> onCreateViewHolder(ViewGroup viewGroup, int viewType) {
                return createHolder(viewGroup);
            }

            @Override
            public void onBindViewHolder(RcvHolder<RcvItemHistoryRecordBinding> holder, int position) {
                onBindViewData(context, mListData, position, holder.getViewBind(), mListData.get(position));
            }

            private RcvItemHistoryRecordBinding createViewBinding(ViewGroup parent) {
                return RcvItemHistoryRecordBinding.inflate(getLayoutInflater(), parent, false);
            }

            private RcvHolder<RcvItemHistoryRecordBinding> createHolder(ViewGroup parent) {
                RcvItemHistoryRecordBinding viewBind = createViewBinding(parent);
                return new RcvHolder<>(viewBind, new RcvListener() {
                    @Override
                    public void onItemClick(View itemView, int viewType, int position) {

                    }

                    @Override
                    public void onItemLongClick(View itemView, int viewType, int position) {

                    }
                });
            }

            private void onBindViewData(Context context, List<Record> listData, int position, RcvItemHistoryRecordBinding viewBind, Record data) {
                // Completed sets use dark grey text and unfinished ones a light grey, so
                // completion shows without an extra icon.
                if (data.isComplete) {
                    viewBind.tvDescribe.setTextColor(Color.parseColor("#333333"));
                } else {
                    viewBind.tvDescribe.setTextColor(Color.parseColor("#CCCCCC"));
                }

                String name;
                // The set number is position + 1 within this page's list, so numbering restarts at
                // 1 on every page; position 0 with a HOT set gives "1组(热)", with REDUCE "1组(递)".
                switch (SetType.parser(data.setType)) {
                    case HOT:
                        name = String.format("%s组(热)", position + 1);
                        break;
                    case REDUCE:
                        name = String.format("%s组(递)", position + 1);
                        break;
                    default:
                        name = String.format("%s组", position + 1);
                        break;
                }

                StringBuilder builder = new StringBuilder(name);
                builder.append(" ");
                // Values go through ValueUtil conversions before formatting; decimals use "0.##",
                // so 42.50 kg prints as "42.5kg" and 2.0 km as "2km".
                switch (data.recordType) {
                    // A TIMES record with times 12 yields "1组 12次".
                    case TIMES:
                        builder.append(String.format("%s次", ValueUtil.toInteger(data.times)));
                        break;

                    // STRETCH and TIME both show only the training time in seconds, for example
                    // "2组 45s".
                    case STRETCH:
                    case TIME:
                        builder.append(String.format("%ss", ValueUtil.toInteger(data.trainingTime)));
                        break;

                    // AEROBIC combines mileage and time, for example 2.5 and 600 give "1组 2.5km x
                    // 600s".
                    case AEROBIC:
                        builder.append(String.format("%skm", NumberUtil.format(ValueUtil.toDouble(data.mileage), "0.##")));
                        builder.append(" ");
                        builder.append("x");
                        builder.append(" ");
                        builder.append(String.format("%ss", ValueUtil.toInteger(data.trainingTime)));
                        break;

                    // POWER, AGGRAVATE and ASSIST share one format of reps times load, for example
                    // "3组 10次 x 42.5kg".
                    case POWER:
                    case AGGRAVATE:
                    case ASSIST:
                        builder.append(String.format("%s次", ValueUtil.toInteger(data.times)));
                        builder.append(" ");
                        builder.append("x");
                        builder.append(" ");
                        builder.append(String.format("%skg", NumberUtil.format(ValueUtil.toDouble(data.volume), "0.##")));
                        break;

                    // TABATA shows completed over planned repeats and the time, for example "1组
                    // 6/8 x 240s".
                    case TABATA:
                        builder.append(String.format("%s/%s", ValueUtil.toInteger(data.completeTimes), ValueUtil.toInteger(data.repeatTimes)));
                        builder.append(" ");
                        builder.append("x");
                        builder.append(" ");
                        builder.append(String.format("%ss", ValueUtil.toInteger(data.trainingTime)));
                        break;

                    // Any other record type leaves only the set label and the trailing space.
                    default:
                        break;
                }

                viewBind.tvDescribe.setText(builder);
            }
        };
    }

    /********************************************** 适配器 **********************************************/
    private RcvAdapter<RcvMap<String, String>, RcvHolder<RcvItemHistoryRecordNoteBinding>> getActionRecordNote(Context context) {
        return new RcvAdapter<RcvMap<String, String>, RcvHolder<RcvItemHistoryRecordNoteBinding>>(context) {

            @Override
            public RcvHolder<RcvItemHistoryRecordNoteBinding> onCreateViewHolder(ViewGroup viewGroup, int viewType) {
                return createHolder(viewGroup);
            }

            @Override
            public void onBindViewHolder(RcvHolder<RcvItemHistoryRecordNoteBinding> holder, int position) {
                onBindViewData(context, mListData, position, holder.getViewBind(), mListData.get(position));
            }

            private RcvItemHistoryRecordNoteBinding createViewBinding(ViewGroup parent) {
                return RcvItemHistoryRecordNoteBinding.inflate(getLayoutInflater(), parent, false);
            }

            private RcvHolder<RcvItemHistoryRecordNoteBinding> createHolder(ViewGroup parent) {
                RcvItemHistoryRecordNoteBinding viewBind = createViewBinding(parent);
                return new RcvHolder<>(viewBind, new RcvListener() {
                    @Override
                    public void onItemClick(View itemView, int viewType, int position) {

                    }

                    @Override
                    public void onItemLongClick(View itemView, int viewType, int position) {

                    }
                });
            }

            private void onBindViewData(Context context, List<RcvMap<String, String>> listData, int position, RcvItemHistoryRecordNoteBinding viewBind, RcvMap<String, String> data) {
                viewBind.tvSequential.setText(ValueUtil.toString(data.getKey()));
                viewBind.tvRecordNote.setText(ValueUtil.toString(data.getValue()));
            }
        };
    }

    /********************************************** 分享/保存 **********************************************/

    /**
     * 保存相册
     */
    private void saveToPhotoAlbum() {
        // Renders the NestedScrollView into a file through ShearUtil; the loading dialog spans
        // onStart to onFinish, and only a toast reports the result.
        ShearUtil.shotView(getViewBinding().NestedScrollView, false, new ShearUtil.CallBack() {
            @Override
            public void onStart() {
                showLoading();
            }

            @Override
            public void onSuccess(File outFile) {
                // The toast is wrapped in try/catch so an exception there is printed instead of
                // escaping the callback.
                try {
                    showToast("保存成功");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(String err) {
                // The error text from ShearUtil is shown to the user as it is.
                showToast(err);
            }

            @Override
            public void onFinish() {
                closeLoading();
            }
        });
    }

    /**
     * 分享到微信
     */
    private void share(SceneType sceneType) {
        // Same capture as saveToPhotoAlbum but with the flag set to true; the resulting file is
        // handed to ShareHelper together with the chosen scene.
        ShearUtil.shotView(getViewBinding().NestedScrollView, true, new ShearUtil.CallBack() {
            @Override
            public void onStart() {
                showLoading();
            }

            @Override
            public void onSuccess(File outFile) {
                // sceneType is the value passed in from onClick, so one callback serves both the
                // friend and the friend-circle targets.
                ShareHelper.shareImgWechatMoment(getActivity(), outFile, sceneType);
            }

            @Override
            public void onError(String err) {
                showToast(err);
            }

            @Override
            public void onFinish() {
                closeLoading();
            }
        });
    }


    private void queryStartScienceActionData() {
        // Loads the action list for this daily record and, through the RcvChange callback, the
        // plan header; the request is tied to this screen's lifecycle.
        ActionPlanStore.queryStartScienceTask(getDailyRecordId(), new Listener<List<ActionItem>>() {

            @Override
            public void onStart() {
                showLoading();
            }

            @Override
            public void onSuccess(List<ActionItem> list) {
                // A null list leaves the adapter unchanged rather than clearing it.
                if (list == null) {
                    return;
                }

                mAdapter.updateItems(list);
            }

            @Override
            public void onFailure(Exception error) {
                // Failures are reported only by a toast of the exception message; the list keeps
                // whatever it showed before.
                showToast(error.getMessage());
            }

            @Override
            public void onFinish() {
                closeLoading();
            }
        }, new RcvChange<HistoryPlan>() {

            @Override
            public void onChange(HistoryPlan historyPlan) {
                // The date line is the plan's dateTime followed directly by weekNum, with missing
                // values turned into strings by ValueUtil.
                String dateTime = String.format("%s%s", ValueUtil.toString(historyPlan.dateTime), ValueUtil.toString(historyPlan.weekNum));
                getViewBinding().tvDailyTitle.setText(ValueUtil.toString(historyPlan.dailyTitle));
                getViewBinding().tvTrainDate.setText(dateTime);
                // trainTimes is multiplied by 1000 before DateUtils.parserTime, so a value of 90
                // is passed as 90000.
                getViewBinding().tvTrainTimes.setText(DateUtils.parserTime(ValueUtil.toLong(historyPlan.trainTimes) * 1000));
                getViewBinding().tvTrainWeight.setText(ValueUtil.toString(ValueUtil.toLong(historyPlan.sumWeight)));
                getViewBinding().tvNote.setText(ValueUtil.toString(historyPlan.remarks));
                // The remarks card is shown only when remarks are non-empty.
                getViewBinding().cardViewNote.setVisibility(TextUtils.isEmpty(historyPlan.remarks) ? View.GONE : View.VISIBLE);
            }
        }, getLifecycle());
    }

    /**
     * 请求用户信息
     */
    private void requestUserInfo() {
        // The ViewModel is scoped to this activity through ViewModelProvider, so the same instance
        // is returned while the screen lives.
        final AuthViewModel mViewModel = new ViewModelProvider(this).get(AuthViewModel.class);
        // The observer is attached before postParams is called, and it removes itself after its
        // first callback, so only one value is ever applied.
        mViewModel.observe().observe(this, new Observer<AuthManager.UserInfo>() {
            @Override
            public void onChanged(AuthManager.UserInfo user) {
                if (user != null) {
                    // sportDayNum is formatted by ValueUtil.formatNum with argument 1; a null user
                    // shows "0" instead.
                    getViewBinding().tvTrainDay.setText(String.format("%s", ValueUtil.formatNum(user.sportDayNum, 1)));
                } else {
                    getViewBinding().tvTrainDay.setText("0");
                }

                mViewModel.observe().removeObserver(this);
            }
        });
        // postParams starts the user info request, bound to this screen's lifecycle.
        mViewModel.postParams(getLifecycle());
    }

    /**
     * 请求部位数据
     */
    private void requestBodyPart() {
        // Explicit start and end strings from the intent are sent as they are; only when both are
        // empty is a default range computed, so a single empty value is passed through unchanged.
        String startTime = getStartTime();
        String endTime = getEndTime();
        if (TextUtils.isEmpty(startTime) && TextUtils.isEmpty(endTime)) {
            // The three entries returned by CalendarUtil go into Calendar.set in year, zero-based
            // month and day order, then six days are added to reach the last day of a seven-day
            // span.
            int[] date = CalendarUtil.getDate(CalendarUtil.getWeekStartDate());

            int startDay = date[0];
            int startMonth = date[1];
            int startYear = date[2];

            Calendar calendar = Calendar.getInstance();
            calendar.set(startDay, startMonth - 1, startYear);
            calendar.add(Calendar.DATE, 6);

            int endDay = calendar.get(Calendar.YEAR);
            int endMonth = calendar.get(Calendar.MONTH) + 1;
            int endYear = calendar.get(Calendar.DATE);

            // Both strings are built as first-second-third joined by "-", padding the second and
            // third parts with a leading zero below 10, so 3 becomes "03".
            startTime = String.format("%s-%s-%s", startDay, startMonth < 10 ? "0" + startMonth : startMonth, startYear < 10 ? "0" + startYear : startYear);
            endTime = String.format("%s-%s-%s", endDay, endMonth < 10 ? "0" + endMonth : endMonth, endYear < 10 ? "0" + endYear : endYear);
        }

        // The request is always made with StatisticalType.WEEK, and the same value is passed to
        // both bitmap builders so they match the query.
        final StatisticalType statisticalType = StatisticalType.WEEK;
        APIStore.requestBodyPart(statisticalType, getDailyRecordId(), null, startTime, endTime, new Listener<Result<List<BodyHistory.BodyPart>>>() {

            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(Result<List<BodyHistory.BodyPart>> result) {
                // A null result or null data is replaced with empty objects, so the bitmap
                // builders always receive a non-null list and the body views are still set.
                if (result == null) {
                    result = new Result<>();
                }

                if (result.data == null) {
                    result.data = new ArrayList<>();
                }

                // The front and back bitmaps go into views separate from the background images set
                // in onViewBinding.
                Bitmap bitmap = BodyPartsManager.createPositiveBitmap(getActivity(), statisticalType, result.data);
                getViewBinding().ivPositiveBody.setImageBitmap(bitmap);

                bitmap = BodyPartsManager.createReverseBitmap(getActivity(), statisticalType, result.data);
                getViewBinding().ivReverseBody.setImageBitmap(bitmap);
            }

            @Override
            public void onFailure(Exception error) {
                // On failure only a toast appears, and the body views keep their previous images.
                showToast(error.getMessage());
            }

            @Override
            public void onFinish() {

            }
        }, getLifecycle());
    }
}
