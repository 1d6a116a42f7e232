/*
 * Shows the details of finished training sessions, one history entry per page, from a list passed
 * in the launching intent. Each page takes one of two loading paths. Entries with a curriculum id
 * fetch the course's segments and mark as done those whose action id is in the entry's checked-in
 * list. Other entries query the stored plan and render nested lists of actions, set pages, record
 * cells and notes. The current page number is kept as the tag of the page label. The shown entry's
 * record id is written back into the intent, so the menu's share and delete items act on it. After
 * a delete, refresh events are posted and the entry is removed; the screen then returns to page
 * one, or closes if nothing is left.
 */
package com.synenix.sys.model.history;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.app.base.view.activity.RxActivity;
import com.app.base.view.dialog.AbstractPopDialog;
import com.app.library.adapter.rcv.RcvAdapter;
import com.app.library.adapter.rcv.RcvChange;
import com.app.library.adapter.rcv.RcvHolder;
import com.app.library.adapter.rcv.RcvListener;
import com.app.library.adapter.rcv.RcvManager;
import com.app.library.adapter.rcv.bean.RcvData;
import com.app.library.adapter.rcv.bean.RcvMap;
import com.app.library.bus.RxNotify;
import com.app.library.http.Result;
import com.app.library.http.callback.Listener;
import com.app.library.util.CalendarUtil;
import com.app.library.util.DateUtils;
import com.app.library.util.GlideUtils;
import com.app.library.util.NumberUtil;
import com.app.library.widget.rx.RxIAction;
import com.app.library.widget.rx.RxView;
import com.bumptech.glide.request.RequestOptions;
import com.synenix.sys.R;
import com.synenix.sys.api.APIStore;
import com.synenix.sys.api.bean.ActionItem;
import com.synenix.sys.api.bean.ActionSegment;
import com.synenix.sys.api.bean.CurriculumAction;
import com.synenix.sys.api.bean.HistoryPlan;
import com.synenix.sys.api.bean.HistoryRecord;
import com.synenix.sys.api.bean.Record;
import com.synenix.sys.api.enums.SetType;
import com.synenix.sys.api.event.EVENT_COMPLETE_PLAN;
import com.synenix.sys.api.event.EVENT_HISTORY_RECORD;
import com.synenix.sys.api.manager.ActionPlanStore;
import com.synenix.sys.comm.utils.DrawableUtil;
import com.synenix.sys.comm.utils.ValueUtil;
import com.synenix.sys.databinding.ActivityHistoryPlanBinding;
import com.synenix.sys.databinding.LayoutPopMenuActionHistoryMoreBinding;
import com.synenix.sys.databinding.RcvItemHistoryActionPlanDataBinding;
import com.synenix.sys.databinding.RcvItemHistoryPageRecordBinding;
import com.synenix.sys.databinding.RcvItemHistoryRecordBinding;
import com.synenix.sys.databinding.RcvItemHistoryRecordNoteBinding;
import com.synenix.sys.databinding.RcvItemHistoryRecordSegmentBinding;
import com.synenix.sys.databinding.RcvItemHistorySegmentBinding;
import com.synenix.sys.model.action.activity.ActionShareActivity;

import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;

/**
 * 已完成课程历史记录 详情
 */
public class HistoryPlanActivity extends RxActivity<ActivityHistoryPlanBinding> {
    /**
     * Keys for intent extras. The daily record id key is written while the screen runs, by
     * setDailyRecordId, and not by newIntent.
     */
    private static final String KEY_PLAN_LIST = "KEY_PLAN_LIST";
    private static final String KEY_YEAR = "KEY_YEAR";
    private static final String KEY_MONTH = "KEY_MONTH";
    private static final String KEY_DAILY_RECORD_ID = "KEY_DAILY_RECORD_ID";
    /**
     * Adapter for the plan path. queryHistoryData's onStart creates and binds a new one on every
     * page load, and onSuccess fills whichever instance is current.
     */
    private RcvAdapter<ActionItem, RcvHolder<RcvItemHistoryActionPlanDataBinding>> mAdapter;
    /**
     * Adapter for the curriculum path. getCurriculumAction's onStart replaces and binds it each
     * time, so its onSuccess writes into the adapter of the latest request.
     */
    private RcvAdapter<RcvData<HistoryRecord.History, ActionSegment>, RcvHolder<RcvItemHistorySegmentBinding>> mSegmentAdapter;
    /**
     * A single layout helper shared by both paths. Each load binds its own adapter onto the same
     * recycler, and that binding decides which list the screen shows.
     */
    private RcvManager mRcvManager;
    /**
     * Entries read from the intent once, in onViewBinding. Paging bounds come from its size, and a
     * successful delete removes items from this same list.
     */
    private ArrayList<HistoryRecord.History> histories;

    /**
     * The id is stored in the activity's own intent rather than in a field. getDailyRecordId reads
     * it back later for the share screen and the delete request.
     */
    private void setDailyRecordId(String recordId) {
        getIntent().putExtra(KEY_DAILY_RECORD_ID, recordId);
    }

    private String getDailyRecordId() {
        return getIntent().getStringExtra(KEY_DAILY_RECORD_ID);
    }

    /**
     * Builds the launching intent. The entries travel as a parcelable list; year and month go in
     * as plain int extras.
     */
    public static Intent newIntent(Context context,
                                   ArrayList<HistoryRecord.History> histories,
                                   int year, int month) {
        Intent intent = new Intent(context, HistoryPlanActivity.class);
        intent.putParcelableArrayListExtra(KEY_PLAN_LIST, histories);
        intent.putExtra(KEY_YEAR, year);
        intent.putExtra(KEY_MONTH, month);
        return intent;
    }

    private ArrayList<HistoryRecord.History> getHistories() {
        // Returns null when the intent carries no list under this key.
        return getIntent().getParcelableArrayListExtra(KEY_PLAN_LIST);
    }

    private int getYear() {
        // Falls back to 0 when the extra is missing; getMonth below does the same.
        return getIntent().getIntExtra(KEY_YEAR, 0);
    }

    private int getMonth() {
        return getIntent().getIntExtra(KEY_MONTH, 0);
    }

    @Override
    public void finish() {
        // The custom transition is set right after super.finish, so it replaces the default exit
        // animation for this screen.
        super.finish();
        overridePendingTransition(R.anim.slide_bottom_silent, R.anim.slide_down_exit);
    }

    @Override
    protected void onViewBinding(ActivityHistoryPlanBinding viewBinding, Bundle savedInstanceState) {
        // The list must be read before setPageNo(1) at the end of this method, which indexes into
        // it.
        histories = getHistories();
        // All four registered views are routed by id through onClick below.
        addClick(viewBinding.tvPreviousPage);
        addClick(viewBinding.tvNextPage);
        addClick(viewBinding.tvBack);
        addClick(viewBinding.layMore);
        // The layout helper must exist before the first page loads, because both load paths bind
        // their adapters through it in onStart.
        mRcvManager = RcvManager.createLinearLayoutManager(getActivity(), RcvManager.Orientation.VERTICAL)
                .setNestedScrollingEnabled(viewBinding.rcv);
        // Page numbers are 1-based, so the first entry is shown on page 1.
        setPageNo(1);
    }

    @Override
    public void onClick(View v) {
        // Handles only the views registered in onViewBinding; any other id falls through to the
        // empty default.
        switch (v.getId()) {
            case R.id.tvPreviousPage:
                beforePageNo();
                break;
            case R.id.tvNextPage:
                nextPageNo();
                break;
            case R.id.tvBack:
                finish();
                break;
            case R.id.layMore:
                showBottomPopWindow(getViewBinding().layMore);
                break;
            default:
        }
    }

    /**
     * The menu is shown to the upper left of the More view. Each item dismisses the menu first,
     * then acts on the record id of the entry currently shown.
     */
    private void showBottomPopWindow(View anchorView) {
        new AbstractPopDialog<LayoutPopMenuActionHistoryMoreBinding>(getActivity()) {

            @Override
            protected void onViewBinding(LayoutPopMenuActionHistoryMoreBinding viewBinding) {
                RxView.addClick(viewBinding.tvShare, new RxIAction() {
                    @Override
                    public void onClick(View v) {
                        dismissPopWindow();
                        //跳转到分享详情页
                        HistoryPlanActivity.this.startActivity(ActionShareActivity.newIntent(
                                HistoryPlanActivity.this.getActivity(), getDailyRecordId()));
                    }
                });

                RxView.addClick(viewBinding.tvDelete, new RxIAction() {
                    @Override
                    public void onClick(View v) {
                        dismissPopWindow();
                        // Sends the delete request; the page list and screen state are updated
                        // only when it succeeds.
                        deleteCompleteHistoryRecord();
                    }
                });
            }
        }.showLeftUp(anchorView);
    }

    private void setPageNo(int position) {
        // The tag keeps the integer page number that beforePageNo and nextPageNo read back. The
        // label shows the page and the total, so page 2 of 5 reads "2/5".
        getViewBinding().tvPageNo.setTag(position);
        getViewBinding().tvPageNo.setText(String.format("%s/%s", position, histories.size()));

        // With no entries, nothing is loaded after the label is set.
        if (histories == null || histories.isEmpty()) return;

        // Converts the 1-based page number to a list index, so page 1 reads index 0.
        HistoryRecord.History action = histories.get(position - 1);
        // A non-empty curriculum id selects the course-segment path. Otherwise the plan is loaded
        // by the entry's actionRecordId.
        if (!TextUtils.isEmpty(action.curriculumId)) {
            getCurriculumAction(action);
        } else {
            queryHistoryData(action.actionRecordId);
        }
    }

    private void beforePageNo() {
        // The tag is always an Integer because setPageNo sets it before the user can tap.
        int pageNo = (int) getViewBinding().tvPageNo.getTag();
        pageNo -= 1;
        // On page 1 the value drops to 0 and the method returns, so the screen stays on the first
        // page.
        if (pageNo == 0) return;
        setPageNo(pageNo);
    }

    private void nextPageNo() {
        int pageNo = (int) getViewBinding().tvPageNo.getTag();
        // On the last page nothing happens; from page 3 of 5 it moves to page 4.
        if (pageNo == histories.size()) return;
        setPageNo(pageNo + 1);
    }

    private List<ActionItem> getChildActionList(ActionItem data) {
        // Never returns null. A null item, a null child list or an empty child list all give a new
        // empty list; otherwise the item's own list is returned.
        if (data == null) return new ArrayList<>();
        List<ActionItem> actionList = data.childList;
        if (actionList == null || actionList.isEmpty()) {
            return new ArrayList<>();
        }
        return actionList;
    }

    /**
     * 动作日志
     */
    private List<RcvData<String, Record>> getActionRecord(ActionItem data) {
        // Splits an item's set records into pages. A single action gives one page with an empty
        // group name and all of its records. A group has its child names joined with a tab, a bar
        // and a tab, and page i holds the i-th record of each child that has one. For example,
        // children A with 3 records and B with 2 give 3 pages: A1 B1, A2 B2, then A3 alone. A
        // group with no children gives no pages.
        List<RcvData<String, Record>> stringListRcvData = new LinkedList<>();
        if (ActionItem.ContentType.SINGLE_ACTION == data.contentType) {
            List<Record> child = new LinkedList<>();
            // The page is added to the result before being filled; it holds a reference to child,
            // so the records added next still appear in it.
            RcvData<String, Record> rcvData = new RcvData<>("", child);
            child.addAll(data.records);
            stringListRcvData.add(rcvData);
        } else {
            StringBuilder actionGroupName = new StringBuilder();
            int repeat = 0;
            List<List<Record>> recordList = new ArrayList<>();
            for (ActionItem action : getChildActionList(data)) {
                // The separator is added only between names, so the result never starts with the
                // separator.
                if (!TextUtils.isEmpty(actionGroupName)) {
                    actionGroupName.append("\t|\t");
                }
                actionGroupName.append(String.format("%s", action.actionName));
                // The page count follows the longest child record list, so no child's later
                // records are dropped.
                repeat = Math.max(repeat, action.records.size());
                recordList.add(action.records);
            }
            for (int i = 0; i < repeat; i++) {
                String groupName = actionGroupName.toString();
                List<Record> childRecordList = new ArrayList<>();
                RcvData<String, Record> data1 = new RcvData<>(groupName, childRecordList);
                for (List<Record> childList : recordList) {
                    // Children with fewer than i+1 records add nothing to page i, so the last
                    // pages of a group can be shorter.
                    if (childList.size() - 1 >= i) {
                        childRecordList.add(childList.get(i));
                    }
                }
                stringListRcvData.add(data1);
            }
        }
        return stringListRcvData;
    }

    /**
     * 动作日志列表
     */
    private RcvAdapter<ActionItem, RcvHolder<RcvItemHistoryActionPlanDataBinding>> getAdapter(Context context) {
        // Top-level list for the plan path: one row per action item. Each row holds its own nested
        // page list, built by getPageAdapter from getActionRecord's pages.
        return new RcvAdapter<ActionItem, RcvHolder<RcvItemHistoryActionPlanDataBinding>>(context) {

            @Override
            public RcvHolder<RcvItemHistoryActionPlanDataBinding> onCreateViewHolder(ViewGroup parent, int viewType) {
                return createHolder(parent);
            }

            @Override
            public void onBindViewHolder(RcvHolder<RcvItemHistoryActionPlanDataBinding> holder, int position) {
                onBindViewData(
                        context,
                        mListData,
                        position,
                        holder.getViewBind(),
                        mListData.get(position)
                );
            }

            private RcvItemHistoryActionPlanDataBinding createViewBinding(ViewGroup parent) {
                return RcvItemHistoryActionPlanDataBinding.inflate(
                        getLayoutInflater(),
                        parent,
                        false
                );
            }

            private RcvHolder<RcvItemHistoryActionPlanDataBinding> createHolder(ViewGroup parent) {
                // Both click callbacks are empty, so taps and long presses on rows do nothing. The
                // nested adapters below use the same pattern.
                return new RcvHolder<>(createViewBinding(parent), new RcvListener() {
                    @Override
                    public void onItemClick(View view, int position, int extraPosition) {
                    }

                    @Override
                    public void onItemLongClick(View view, int position, int extraPosition) {
                    }
                });
            }

            private void onBindViewData(
                    Context context,
                    List<ActionItem> listData,
                    int position,
                    RcvItemHistoryActionPlanDataBinding viewBind,
                    ActionItem data
            ) {
                // The note block is hidden when the item has no training note, and shown
                // otherwise.
                viewBind.layActionNote.setVisibility(TextUtils.isEmpty(data.trainingNote) ? View.GONE : View.VISIBLE);
                viewBind.tvActionNote.setText(ValueUtil.toString(data.trainingNote));
                // Single actions show their own image. Groups always show the fixed group icon
                // with the same circular crop.
                if (ActionItem.ContentType.SINGLE_ACTION == data.contentType) {
                    viewBind.tvActionName.setText(ValueUtil.toString(data.actionName));
                    RequestOptions options = GlideUtils.getLoadResOptions(R.mipmap.comm_err_simple_img)
                            .circleCrop();
                    if (data.actionImage != null) {
                        // A string image is turned into a full path by APIStore.buildImgPath. A
                        // path ending in ".gif" is loaded as an animation; any non-string value is
                        // passed to Glide as it is.
                        if (data.actionImage instanceof String) {
                            String url = (String) APIStore.buildImgPath(data.actionImage);
                            if (url != null && url.endsWith(".gif")) {
                                GlideUtils.with(viewBind.ivActionUrl)
                                        .displayImageToGif(viewBind.ivActionUrl, url, options);
                            } else {
                                GlideUtils.with(viewBind.ivActionUrl)
                                        .displayImage(viewBind.ivActionUrl, url, options);
                            }
                        } else {
                            GlideUtils.with(viewBind.ivActionUrl)
                                    .displayImage(viewBind.ivActionUrl, data.actionImage, options);
                        }
                    } else {
                        // With no image, an item without a name gets the fallback picture.
                        // Otherwise DrawableUtil builds a drawable from the action name.
                        if (TextUtils.isEmpty(data.actionName)) {
                            GlideUtils.with(viewBind.ivActionUrl)
                                    .displayImage(viewBind.ivActionUrl, R.mipmap.comm_err_simple_img, options);
                        } else {
                            viewBind.ivActionUrl.setImageDrawable(DrawableUtil.getDrawable(data.actionName));
                        }
                    }
                } else {
                    viewBind.tvActionName.setText(ValueUtil.toString(data.actionName));
                    RequestOptions options = GlideUtils.getLoadResOptions(R.mipmap.comm_err_simple_img)
                            .circleCrop();
                    GlideUtils.with(viewBind.ivActionUrl)
                            .displayImage(viewBind.ivActionUrl, R.mipmap.action_group, options);
                }
                // 设置adapter
                RcvAdapter<RcvData<String, Record>, RcvHolder<RcvItemHistoryPageRecordBinding>> pageAdapter =
                        getPageAdapter(getActivity());
                // A new page adapter is created and bound to this row's inner list on every bind.
                // This replaces whatever that row view showed before it was reused.
                RcvManager.createLinearLayoutManager(getActivity(), RcvManager.Orientation.VERTICAL)
                        .setNestedScrollingEnabled(viewBind.rcv)
                        .bindAdapter(viewBind.rcv, pageAdapter, false);
                List<RcvData<String, Record>> stringListRcvData = getActionRecord(data);
                // The group label comes from the first page only, because every page of one item
                // carries the same joined name. Single actions and items with no pages give an
                // empty name, which hides the label.
                String group = stringListRcvData.isEmpty() ? "" : stringListRcvData.get(0).group;
                viewBind.tvActionGroupName.setVisibility(TextUtils.isEmpty(group) ? View.GONE : View.VISIBLE);
                viewBind.tvActionGroupName.setText(ValueUtil.toString(group));
                pageAdapter.updateItems(stringListRcvData);
            }
        };
    }

    /**
     * 动作日志
     */
    private RcvAdapter<RcvData<String, Record>, RcvHolder<RcvItemHistoryPageRecordBinding>> getPageAdapter(Context context) {
        // Page rows: each page shows its records in a two-column grid above a list of notes taken
        // from those same records.
        return new RcvAdapter<RcvData<String, Record>, RcvHolder<RcvItemHistoryPageRecordBinding>>(context) {

            @Override
            public RcvHolder<RcvItemHistoryPageRecordBinding> onCreateViewHolder(ViewGroup parent, int viewType) {
                return createHolder(parent);
            }

            @Override
            public void onBindViewHolder(RcvHolder<RcvItemHistoryPageRecordBinding> holder, int position) {
                onBindViewData(
                        context,
                        mListData,
                        position,
                        holder.getViewBind(),
                        mListData.get(position)
                );
            }

            private RcvItemHistoryPageRecordBinding createViewBinding(ViewGroup parent) {
                return RcvItemHistoryPageRecordBinding.inflate(
                        getLayoutInflater(),
                        parent,
                        false
                );
            }

            private RcvHolder<RcvItemHistoryPageRecordBinding> createHolder(ViewGroup parent) {
                return new RcvHolder<>(createViewBinding(parent), new RcvListener() {
                    @Override
                    public void onItemClick(View view, int position, int extraPosition) {
                    }

                    @Override
                    public void onItemLongClick(View view, int position, int extraPosition) {
                    }
                });
            }

            private void onBindViewData(Context context,
                                        List<RcvData<String, Record>> listData,
                                        int position,
                                        RcvItemHistoryPageRecordBinding viewBind,
                                        RcvData<String, Record> data) {
                // 设置adapter
                RcvAdapter<Record, RcvHolder<RcvItemHistoryRecordBinding>> recordAdapter =
                        getActionRecord(getActivity());
                // Fresh record and note adapters are bound on each bind, just as in the outer
                // list.
                RcvManager.createGridLayoutManager(getActivity(), RcvManager.Orientation.VERTICAL, 2)
                        .setNestedScrollingEnabled(viewBind.rcv)
                        .bindAdapter(viewBind.rcv, recordAdapter, false);
                recordAdapter.updateItems(data.child);

                RcvAdapter<RcvMap<String, String>, RcvHolder<RcvItemHistoryRecordNoteBinding>> recordNoteAdapter =
                        getActionRecordNote(getActivity());
                RcvManager.createLinearLayoutManager(getActivity(), RcvManager.Orientation.VERTICAL)
                        .setNestedScrollingEnabled(viewBind.rcvRecordNote)
                        .bindAdapter(viewBind.rcvRecordNote, recordNoteAdapter, false);
                // Builds the note rows. For a single action (empty group), each record with a note
                // adds a row labelled with its 1-based set number and type; for example, a third
                // record of warm-up type reads "3组(热)". For a group, only the first record is
                // looked at: its note becomes the one row, labelled "超级组". If that first record
                // has no note, there are no rows at all.
                List<RcvMap<String, String>> recordNoteListData = new LinkedList<>();
                for (int i = 0, size = data.child.size(); i < size; i++) {
                    Record record = data.child.get(i);
                    if (TextUtils.isEmpty(data.group)) {
                        if (!TextUtils.isEmpty(record.note)) {
                            RcvMap<String, String> rcvMap = new RcvMap<>(
                                    SetType.parser(record.setType) == SetType.HOT
                                            ? String.format("%s组(热)", (i + 1))
                                            : SetType.parser(record.setType) == SetType.REDUCE
                                            ? String.format("%s组(递)", (i + 1))
                                            : String.format("%s组", (i + 1)),
                                    ValueUtil.toString(record.note)
                            );
                            recordNoteListData.add(rcvMap);
                        }
                    } else {
                        // 超级组只取第一条备注
                        if (TextUtils.isEmpty(record.note) || !recordNoteListData.isEmpty()) {
                            break;
                        }
                        RcvMap<String, String> rcvMap = new RcvMap<>(
                                "超级组",
                                ValueUtil.toString(record.note)
                        );
                        recordNoteListData.add(rcvMap);
                    }
                }
                recordNoteAdapter.updateItems(recordNoteListData);
            }
        };
    }

    /**
     * 记录item
     */
    private RcvAdapter<Record, RcvHolder<RcvItemHistoryRecordBinding>> getActionRecord(Context context) {
        // Record cells for the grid. Each cell shows the set label and a measure chosen by the
        // record type.
        return new RcvAdapter<Record, RcvHolder<RcvItemHistoryRecordBinding>>(context) {

            @Override
            public RcvHolder<RcvItemHistoryRecordBinding> onCreateViewHolder(ViewGroup parent, int viewType) {
                return createHolder(parent);
            }

            @Override
            public void onBindViewHolder(RcvHolder<RcvItemHistoryRecordBinding> holder, int position) {
                onBindViewData(
                        context,
                        mListData,
                        position,
                        holder.getViewBind(),
                        mListData.get(position)
                );
            }

            private RcvItemHistoryRecordBinding createViewBinding(ViewGroup parent) {
                return RcvItemHistoryRecordBinding.inflate(
                        getLayoutInflater(),
                        parent,
                        false
                );
            }

            private RcvHolder<RcvItemHistoryRecordBinding> createHolder(ViewGroup parent) {
                return new RcvHolder<>(createViewBinding(parent), new RcvListener() {
                    @Override
                    public void onItemClick(View view, int position, int extraPosition) {
                    }

                    @Override
                    public void onItemLongClick(View view, int position, int extraPosition) {
                    }
                });
            }

            private void onBindViewData(Context context,
                                        List<Record> listData,
                                        int position,
                                        RcvItemHistoryRecordBinding viewBind,
                                        Record data) {
                // Completed sets use dark text; sets not completed use light grey.
                if (data.isComplete) {
                    viewBind.tvDescribe.setTextColor(Color.parseColor("#333333"));
                } else {
                    viewBind.tvDescribe.setTextColor(Color.parseColor("#CCCCCC"));
                }
                // The label uses the adapter position plus one. Warm-up sets get "(热)" and reduce
                // sets get "(递)"; other types show only the number, as in "2组".
                String type = SetType.parser(data.setType) == SetType.HOT
                        ? String.format("%s组(热)", (position + 1))
                        : SetType.parser(data.setType) == SetType.REDUCE
                        ? String.format("%s组(递)", (position + 1))
                        : String.format("%s组", (position + 1));
                StringBuilder describe = new StringBuilder(type);
                describe.append(" ");
                // Times are stored in seconds and multiplied by 1000 before DateUtils.parserTime.
                // The three weight types give count, then "x", then volume with the pattern "0.##"
                // plus "kg", so 10 reps at 20 read "10次 x 20kg". TABATA shows completed over
                // repeat counts, then the time. AEROBIC shows the mileage as a whole number of km,
                // then the time. A type not listed leaves only the label.
                switch (data.recordType) {
                    case TIME:
                        describe.append(String.format("%s", DateUtils.parserTime(ValueUtil.toLong(data.trainingTime) * 1000)));
                        break;
                    case TIMES:
                        describe.append(String.format("%s次", ValueUtil.toInteger(data.times)));
                        break;
                    case POWER:
                    case AGGRAVATE:
                    case ASSIST:
                        describe.append(String.format("%s次", ValueUtil.toInteger(data.times)))
                                .append(" ")
                                .append("x")
                                .append(" ")
                                .append(String.format("%skg",
                                        NumberUtil.format(ValueUtil.toDouble(data.volume), "0.##")));
                        break;
                    case TABATA:
                        describe.append(String.format("%s/%s",
                                        ValueUtil.toInteger(data.completeTimes),
                                        ValueUtil.toInteger(data.repeatTimes)))
                                .append(" ")
                                .append("x")
                                .append(" ")
                                .append(String.format("%s", DateUtils.parserTime(ValueUtil.toLong(data.trainingTime) * 1000)));
                        break;
                    case AEROBIC:
                        describe.append(String.format("%skm", ValueUtil.toInteger(data.mileage)))
                                .append(" ")
                                .append("x")
                                .append(" ")
                                .append(String.format("%s", DateUtils.parserTime(ValueUtil.toLong(data.trainingTime) * 1000)));
                        break;
                    case STRETCH:
                        describe.append(String.format("%s", DateUtils.parserTime(ValueUtil.toLong(data.trainingTime) * 1000)));
                        break;
                }
                viewBind.tvDescribe.setText(describe);
            }
        };
    }

    /**
     * 记录备注item
     */
    private RcvAdapter<RcvMap<String, String>, RcvHolder<RcvItemHistoryRecordNoteBinding>> getActionRecordNote(Context context) {
        // Note rows: the key is the set label built in getPageAdapter, and the value is the note
        // text.
        return new RcvAdapter<RcvMap<String, String>, RcvHolder<RcvItemHistoryRecordNoteBinding>>(context) {

            @Override
            public RcvHolder<RcvItemHistoryRecordNoteBinding> onCreateViewHolder(ViewGroup parent, int viewType) {
                return createHolder(parent);
            }

            @Override
            public void onBindViewHolder(RcvHolder<RcvItemHistoryRecordNoteBinding> holder, int position) {
                onBindViewData(
                        context,
                        mListData,
                        position,
                        holder.getViewBind(),
                        mListData.get(position)
                );
            }

            private RcvItemHistoryRecordNoteBinding createViewBinding(ViewGroup parent) {
                return RcvItemHistoryRecordNoteBinding.inflate(
                        getLayoutInflater(),
                        parent,
                        false
                );
            }

            private RcvHolder<RcvItemHistoryRecordNoteBinding> createHolder(ViewGroup parent) {
                return new RcvHolder<>(createViewBinding(parent), new RcvListener() {
                    @Override
                    public void onItemClick(View view, int position, int extraPosition) {
                    }

                    @Override
                    public void onItemLongClick(View view, int position, int extraPosition) {
                    }
                });
            }

            private void onBindViewData(Context context,
                                        List<RcvMap<String, String>> listData,
                                        int position,
                                        RcvItemHistoryRecordNoteBinding viewBind,
                                        RcvMap<String, String> data) {
                viewBind.tvSequential.setText(ValueUtil.toString(data.getKey()));
                viewBind.tvRecordNote.setText(ValueUtil.toString(data.getValue()));
            }
        };
    }

    // 段落
    private RcvAdapter<RcvData<HistoryRecord.History, ActionSegment>, RcvHolder<RcvItemHistorySegmentBinding>> getSegmentAdapter(Context context) {
        // Header rows for the curriculum path. getCurriculumAction always supplies exactly one
        // row, with the history entry as group and its segments as children.
        return new RcvAdapter<RcvData<HistoryRecord.History, ActionSegment>, RcvHolder<RcvItemHistorySegmentBinding>>(context) {

            @Override
            public RcvHolder<RcvItemHistorySegmentBinding> onCreateViewHolder(ViewGroup parent, int viewType) {
                return createHolder(parent);
            }

            @Override
            public void onBindViewHolder(RcvHolder<RcvItemHistorySegmentBinding> holder, int position) {
                onBindViewData(
                        context,
                        mListData,
                        position,
                        holder.getViewBind(),
                        mListData.get(position)
                );
            }

            private RcvItemHistorySegmentBinding createViewBinding(ViewGroup parent) {
                return RcvItemHistorySegmentBinding.inflate(
                        getLayoutInflater(),
                        parent,
                        false
                );
            }

            private RcvHolder<RcvItemHistorySegmentBinding> createHolder(ViewGroup parent) {
                return new RcvHolder<>(createViewBinding(parent), new RcvListener() {
                    @Override
                    public void onItemClick(View view, int position, int extraPosition) {
                    }

                    @Override
                    public void onItemLongClick(View view, int position, int extraPosition) {
                    }
                });
            }

            private void onBindViewData(Context context,
                                        List<RcvData<HistoryRecord.History, ActionSegment>> listData,
                                        int position,
                                        RcvItemHistorySegmentBinding viewBind,
                                        RcvData<HistoryRecord.History, ActionSegment> data) {
                viewBind.tvChapterName.setText(ValueUtil.toString(data.group.chapterName));
                CalendarUtil.getDate(new Date(data.group.trainTimes * 1000L));
                // trainTimes is in seconds. It is split into whole hours, the minutes left over
                // and the seconds left over. For example, 3725 gives 1 hour, 2 minutes and 5
                // seconds, shown as "1", "02" and "05".
                long second = data.group.trainTimes;
                //拿到时
                long hour = second / (60 * 60);
                //拿到分
                long min = second / 60 % 60;
                //拿到秒
                long s = second % 60;
                // The hour value and its label are both hidden below one hour, so 125 seconds
                // shows only "02" and "05".
                if (hour > 0) {
                    String duration = String.format("%s", hour);
                    viewBind.tvHour.setText(duration);
                    viewBind.tvHour.setVisibility(View.VISIBLE);
                    viewBind.tvHourLabel.setVisibility(View.VISIBLE);
                } else {
                    viewBind.tvHour.setVisibility(View.GONE);
                    viewBind.tvHourLabel.setVisibility(View.GONE);
                }
                // Minutes and seconds under 10 get a leading zero, so 7 becomes "07".
                String duration = min < 10 ? String.format("0%s", min) : String.format("%s", min);
                viewBind.tvMinute.setText(duration);
                String duration1 = s < 10 ? String.format("0%s", s) : String.format("%s", s);
                viewBind.tvSecond.setText(duration1);

                // 设置adapter
                RcvAdapter<ActionSegment, RcvHolder<RcvItemHistoryRecordSegmentBinding>> segmentChildAdapter =
                        getSegmentChildAdapter(getActivity());
                // A new child adapter is bound on each bind, and it is filled with the segments
                // built in getCurriculumAction.
                RcvManager.createLinearLayoutManager(getActivity(), RcvManager.Orientation.VERTICAL)
                        .setNestedScrollingEnabled(viewBind.rcv)
                        .bindAdapter(viewBind.rcv, segmentChildAdapter, false);
                segmentChildAdapter.updateItems(data.child);
            }
        };
    }

    // 段落
    private RcvAdapter<ActionSegment, RcvHolder<RcvItemHistoryRecordSegmentBinding>> getSegmentChildAdapter(Context context) {
        // Segment rows: the segment name plus a short text of count, distance or weight, greyed
        // when the segment is not complete.
        return new RcvAdapter<ActionSegment, RcvHolder<RcvItemHistoryRecordSegmentBinding>>(context) {

            @Override
            public RcvHolder<RcvItemHistoryRecordSegmentBinding> onCreateViewHolder(ViewGroup parent, int viewType) {
                return createHolder(parent);
            }

            @Override
            public void onBindViewHolder(RcvHolder<RcvItemHistoryRecordSegmentBinding> holder, int position) {
                onBindViewData(
                        context,
                        mListData,
                        position,
                        holder.getViewBind(),
                        mListData.get(position)
                );
            }

            private RcvItemHistoryRecordSegmentBinding createViewBinding(ViewGroup parent) {
                return RcvItemHistoryRecordSegmentBinding.inflate(
                        getLayoutInflater(),
                        parent,
                        false
                );
            }

            private RcvHolder<RcvItemHistoryRecordSegmentBinding> createHolder(ViewGroup parent) {
                return new RcvHolder<>(createViewBinding(parent), new RcvListener() {
                    @Override
                    public void onItemClick(View view, int position, int extraPosition) {
                    }

                    @Override
                    public void onItemLongClick(View view, int position, int extraPosition) {
                    }
                });
            }

            private void onBindViewData(Context context,
                                        List<ActionSegment> listData,
                                        int position,
                                        RcvItemHistoryRecordSegmentBinding viewBind,
                                        ActionSegment data) {
                // isComplete is set in getCurriculumAction, from the entry's checked-in action
                // ids.
                if (data.isComplete) {
                    viewBind.tvName.setTextColor(Color.parseColor("#333333"));
                    viewBind.tvDescribe.setTextColor(Color.parseColor("#333333"));
                } else {
                    viewBind.tvName.setTextColor(Color.parseColor("#CCCCCC"));
                    viewBind.tvDescribe.setTextColor(Color.parseColor("#CCCCCC"));
                }
                viewBind.tvName.setText(ValueUtil.toString(data.videoName));
                // The text always starts with a space. A count adds "次". Distance, in m, takes
                // priority over weight. A weight unit of "2" means lbs and any other value means
                // kg. For example, count 12, weight 20 and unit "2" give " 12次 x 20lbs".
                StringBuilder describe = new StringBuilder(" ");
                if (!TextUtils.isEmpty(data.actionCount)) {
                    describe.append(String.format("%s次", data.actionCount));
                }
                if (!TextUtils.isEmpty(data.actionDistance)) {
                    describe.append(" ")
                            .append("x")
                            .append(" ")
                            .append(String.format("%sm", data.actionDistance));
                } else if (!TextUtils.isEmpty(data.actionWeight)) {
                    describe.append(" ")
                            .append("x")
                            .append(" ")
                            .append(String.format("%s%s", data.actionWeight,
                                    "2".equals(data.weightUnit) ? "lbs" : "kg"));
                }
                viewBind.tvDescribe.setText(describe);
            }
        };
    }

    private String getTimeText(String trainingTime) {
        // The string holds seconds; it is turned into milliseconds before DateUtils.formatTime is
        // applied.
        return DateUtils.formatTime(ValueUtil.toLong(trainingTime) * 1000);
    }

    private ActionSegment toActionSegment(CurriculumAction data) {
        // Copies a course action into a segment row. Start and end times are formatted through
        // getTimeText. isComplete is not set here; getCurriculumAction marks it after the
        // conversion.
        ActionSegment segment = new ActionSegment();
        segment.id = data.id;
        segment.videoUrl = data.curriculumActionPath;
        segment.videoName = data.actionName;
        segment.videoStartSegment = getTimeText(data.actionStartTime);
        segment.videoEndSegment = getTimeText(data.actionEndTime);
        segment.videoCover = data.curriculumImage;
        segment.actionCount = data.actionCount;
        segment.actionId = data.actionId;
        segment.actionRecordId = data.actionRecordId;
        segment.actionCount = data.actionCount;
        segment.actionWeight = data.actionWeight;
        return segment;
    }

    /**
     * 获取主动课程的课程段落
     */
    private void getCurriculumAction(HistoryRecord.History planAction) {
        // The id is stored before the request, so the share and delete items target this entry
        // even while loading. The time labels are reset and the training-time block is hidden,
        // because this path shows durations in the segment header instead.
        setDailyRecordId(planAction.actionRecordId);
        getViewBinding().tvHour.setText("0");
        getViewBinding().tvMinute.setText("0");
        getViewBinding().tvSecond.setText("0");
        getViewBinding().layTrainingTime.setVisibility(View.GONE);
        getViewBinding().tvDailyTitle.setText(ValueUtil.toString(planAction.curriculumName));

        // 加载数据
        APIStore.getCurriculumAction(planAction.chapterId, new Listener<Result<List<CurriculumAction>>>() {
            @Override
            public void onStart() {
                // The adapter is rebound here, at request start, so the previous page's list is
                // replaced by an empty one while loading.
                getViewBinding().ProgressBar.setVisibility(View.VISIBLE);
                // 设置adapter
                mRcvManager.bindAdapter(getViewBinding().rcv, mSegmentAdapter = getSegmentAdapter(getActivity()), false);
            }

            @Override
            public void onSuccess(Result<List<CurriculumAction>> result) {
                if (result == null) return;
                // A null or empty reply leaves the freshly bound, empty adapter on screen.
                if (result.data == null || result.data.isEmpty()) return;
                List<ActionSegment> segmentList = new ArrayList<>();
                for (CurriculumAction action : result.data) {
                    segmentList.add(toActionSegment(action));
                }
                // A segment is marked complete when its actionId equals any id in the checked-in
                // list. For ids ["a2"] and segments a1, a2 and a3, only a2 is complete. A null
                // list leaves every segment incomplete.
                ArrayList<String> checkedInList = planAction.actionIdList;
                if (planAction.actionIdList != null) {
                    for (int i = 0, size = segmentList.size(); i < size; i++) {
                        ActionSegment segment = segmentList.get(i);
                        for (String checkedInSegment : checkedInList) {
                            if (segment.actionId.equals(checkedInSegment)) {
                                segment.isComplete = true;
                                break;
                            }
                        }
                    }
                }
                // All segments go into one row, keyed by the history entry; the header reads
                // chapterName and trainTimes from it.
                RcvData<HistoryRecord.History, ActionSegment> rcvData = new RcvData<>(planAction, segmentList);
                // This local list shadows the field of the same name, which is left unchanged
                // here.
                List<RcvData<HistoryRecord.History, ActionSegment>> histories = new ArrayList<>();
                histories.add(rcvData);
                mSegmentAdapter.updateItems(histories);
            }

            @Override
            public void onFailure(Exception e) {
                showToast(e.getMessage());
            }

            @Override
            public void onFinish() {
                getViewBinding().ProgressBar.setVisibility(View.GONE);
            }
        }, getLifecycle());
    }

    private void queryHistoryData(String dailyRecordId) {
        // As in the curriculum path, the id is stored first and the time labels are reset. Here
        // the training-time block is shown, because the plan callback fills it.
        setDailyRecordId(dailyRecordId);
        getViewBinding().tvHour.setText("0");
        getViewBinding().tvMinute.setText("0");
        getViewBinding().tvSecond.setText("0");
        getViewBinding().layTrainingTime.setVisibility(View.VISIBLE);

        // 加载数据
        ActionPlanStore.queryScienceHistoryData(
                dailyRecordId,
                new Listener<List<ActionItem>>() {
                    @Override
                    public void onStart() {
                        getViewBinding().ProgressBar.setVisibility(View.VISIBLE);
                        // 设置adapter
                        mRcvManager.bindAdapter(getViewBinding().rcv, mAdapter = getAdapter(getActivity()), false);
                    }

                    @Override
                    public void onSuccess(List<ActionItem> historyList) {
                        // A null list keeps the empty adapter bound in onStart.
                        if (historyList == null) return;
                        mAdapter.updateItems(historyList);
                    }

                    @Override
                    public void onFailure(Exception e) {
                        showToast(e.getMessage());
                    }

                    @Override
                    public void onFinish() {
                        getViewBinding().ProgressBar.setVisibility(View.GONE);
                    }
                },
                new RcvChange<HistoryPlan>() {
                    @Override
                    public void onChange(HistoryPlan data) {
                        getViewBinding().tvDailyTitle.setText(data.dailyTitle);
                        // trainTimes is in seconds and is converted to milliseconds for
                        // formatTime. The result is split on colons: three parts mean hours,
                        // minutes and seconds; otherwise the first two parts are minutes and
                        // seconds, with hours left at "0". For example, "02:05" gives minutes
                        // "02", seconds "05" and hours "0".
                        String duration = DateUtils.formatTime(ValueUtil.toLong(data.trainTimes) * 1000);
                        String[] split = duration.split(":");
                        int length = split.length;
                        String hour = "0", min, s;
                        if (length > 2) {
                            hour = split[0];
                            min = split[1];
                            s = split[2];
                        } else {
                            min = split[0];
                            s = split[1];
                        }
                        getViewBinding().tvHour.setText(hour);
                        getViewBinding().tvMinute.setText(min);
                        getViewBinding().tvSecond.setText(s);
                        // Both the remarks block and its text are hidden when remarks are empty,
                        // and both are shown otherwise.
                        getViewBinding().layRemarks.setVisibility(TextUtils.isEmpty(data.remarks) ? View.GONE : View.VISIBLE);
                        getViewBinding().tvRemarks.setVisibility(TextUtils.isEmpty(data.remarks) ? View.GONE : View.VISIBLE);
                        getViewBinding().tvRemarks.setText(ValueUtil.toString(data.remarks));
                    }
                },
                getLifecycle()
        );
    }

    private void deleteCompleteHistoryRecord() {
        // The id sent is the one stored for the entry on screen, by getCurriculumAction or
        // queryHistoryData.
        APIStore.deleteStartScienceTask(getDailyRecordId(), new Listener<Result<Object>>() {
            @Override
            public void onStart() {
                showLoading();
            }

            @Override
            public void onSuccess(Result<Object> result) {
                if (result == null) return;
                closeLoading();
                // 刷新
                RxNotify.post(EVENT_COMPLETE_PLAN.REFRESH);
                RxNotify.post(EVENT_HISTORY_RECORD.REFRESH);
                // 移除该条数据
                for (int i = 0, size = histories.size(); i < size; i++) {
                    String actionRecordId = ValueUtil.toString(histories.get(i).actionRecordId);
                    // The stored id must match exactly. Only the first history that matches
                    // is dropped from the in-memory list.
                    boolean contains = actionRecordId.equals(getDailyRecordId());
                    if (contains) {
                        histories.remove(i);
                        break;
                    }
                }
                // 刷新
                if (histories.size() > 0) {
                    setPageNo(1);
                } else {
                    // 返回
                    finish();
                }
            }

            @Override
            public void onFailure(Exception e) {
                // The loading indicator is closed here and on success, since onFinish does
                // nothing.
                showToast(e.getMessage());
                closeLoading();
            }

            @Override
            public void onFinish() {
            }
        });
    }

}
