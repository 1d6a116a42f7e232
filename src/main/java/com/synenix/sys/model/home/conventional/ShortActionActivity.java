/*
 * Shows a plan's schedule as two aligned lists: day labels and dates on the left, each day's
 * content on the right. The user can reorder the right list by long-press drag.
 * queryCycleActionList fills three lists from the server in one pass: the full left list of weeks,
 * a full right list padded with blank entries so its rows line up with the left week headers, and
 * the right entries of the first week that has days. At first only that week is shown, and the
 * load-all button swaps in the full lists and pins the blank entries. Each drag step sends two day
 * ids to modifyActionDate, and a successful change makes onPause post a modify event.
 */
package com.synenix.sys.model.home.conventional;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.app.base.view.activity.RxActivity;
import com.app.library.Logger;
import com.app.library.adapter.rcv.RcvAdapter;
import com.app.library.adapter.rcv.RcvHolder;
import com.app.library.adapter.rcv.RcvListener;
import com.app.library.adapter.rcv.RcvManager;
import com.app.library.adapter.rcv.bean.RcvData;
import com.app.library.adapter.rcv.bean.RcvMap;
import com.app.library.adapter.rcv.drag.RcvDragSwipe;
import com.app.library.adapter.rcv.drag.RcvDragSwipeCallBack;
import com.app.library.bus.RxNotify;
import com.app.library.http.Result;
import com.app.library.http.RxArray;
import com.app.library.http.callback.Listener;
import com.synenix.sys.R;
import com.synenix.sys.api.APIStore;
import com.synenix.sys.api.bean.CycleAction;
import com.synenix.sys.api.bean.DailyTask;
import com.synenix.sys.api.event.EVENT_ACTION_DATE;
import com.synenix.sys.comm.utils.ValueUtil;
import com.synenix.sys.databinding.ActivityShortActionBinding;
import com.synenix.sys.databinding.RcvItemShortActionLeftBinding;
import com.synenix.sys.databinding.RcvItemShortActionLeftChildBinding;
import com.synenix.sys.databinding.RcvItemShortActionRightChildBinding;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * 短期安排安排
 */

public class ShortActionActivity extends RxActivity<ActivityShortActionBinding> {

    /**
     * Intent extra key under which newIntent stores the plan id and getPlanId reads it back.
     */
    public static final String KEY_PLAN_ID = "KEY_PLAN_ID";

    /**
     * Builds the launch intent; the id passed here is what queryCycleActionList later sends as the
     * plan id.
     */
    public static Intent newIntent(Context mContext, String sportServiceId) {
        Intent intent = new Intent(mContext, ShortActionActivity.class);
        intent.putExtra(KEY_PLAN_ID, sportServiceId);
        return intent;
    }

    /**
     * Returns null if the activity was started without this extra.
     */
    private String getPlanId() {
        return getIntent().getStringExtra(KEY_PLAN_ID);
    }

    //修改标记
    private boolean isModify;
    /**
     * One entry per week from the server, in server order. The group is the week title and the
     * child holds one key/value per day (week-day label, date string). Weeks without days keep an
     * empty child.
     */
    private List<RcvData<String, RcvMap<String, String>>> mLiftDataList;
    /**
     * Right-side rows for all weeks. Each week contributes one blank entry (empty key and value)
     * to sit beside its left header, followed by one entry per day keyed by the daily id. Index i
     * here therefore lines up with row i of the expanded left list.
     */
    private List<RcvMap<String, String>> mRightDataList;
    /**
     * Right-side rows of the first week that has at least one day, without a blank entry; this is
     * what the right list shows until load-all is pressed.
     */
    private List<RcvMap<String, String>> mSingleRightDataList;

    private RcvAdapter<RcvData<String, RcvMap<String, String>>, RcvHolder<RcvItemShortActionLeftBinding>> mLeftAdapter;
    private RcvAdapter<RcvMap<String, String>, RcvHolder<RcvItemShortActionRightChildBinding>> mRightAdapter;
    /**
     * Drag helper bound to the right list. Its callback turns each move into a server request, and
     * its fixed positions keep blank rows from being dragged.
     */
    private RcvDragSwipe<String, RcvHolder<RcvItemShortActionRightChildBinding>> mRcvDragSwipe;

    @Override
    protected void onViewBinding(ActivityShortActionBinding viewBinding, Bundle savedInstanceState) {
        //----------------------------初始化，监听事件--------------------------------
        addClick(viewBinding.ivBack);
        addClick(viewBinding.btnLoadAll);
        addClick(viewBinding.btnSave);
        initLeftListView(getActivity(), viewBinding.rcvLeft);
        initRightListView(getActivity(), viewBinding.rcvRight);
        // Built after both lists have adapters, since the callback reads mRightAdapter and
        // getRecyclerView hands back the already bound right list.
        mRcvDragSwipe = new RcvDragSwipe<String, RcvHolder<RcvItemShortActionRightChildBinding>>() {
            @Override
            public RecyclerView getRecyclerView() {
                return viewBinding.rcvRight;
            }
        }.setCallBack(new RcvDragSwipeCallBack<String, RcvHolder<RcvItemShortActionRightChildBinding>>() {

            // Runs before the rows are swapped, so the items read at fromPosition and toPosition
            // are still the dragged row and the row it lands on. Their keys are daily ids, and
            // each single step of a longer drag sends its own request.
            @Override
            public void onBeforeItemMove(RcvAdapter<String, RcvHolder<RcvItemShortActionRightChildBinding>> adapter, int fromPosition, int toPosition) {
                Logger.d(String.format("fromPosition:%s -> toPosition:%s", fromPosition, toPosition));
                RcvMap<String, String> fromMap = mRightAdapter.getItem(fromPosition);
                RcvMap<String, String> toMap = mRightAdapter.getItem(toPosition);
                Logger.d(String.format("fromMap: %s -> %s", fromMap.getKey(), fromMap.getValue()));
                Logger.d(String.format("toMap: %s -> %s", toMap.getKey(), toMap.getValue()));
                String sourcesId = fromMap.getKey();
                String targetId = toMap.getKey();
                modifyActionDate(sourcesId,targetId);
            }

        }).setLongPressDragEnabled(true);

        //---------------------------加载修改的数据----------------------------------
        queryCycleActionList();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivBack://返回
                finish();
                break;
            // Assumes loading has already begun, since the three lists are only created in onStart
            // of queryCycleActionList. The button hides itself, so this branch runs once per
            // screen.
            case R.id.btnLoadAll://加载全部排列
                //隐藏该按钮
                getViewBinding().btnLoadAll.setVisibility(View.GONE);
                //先修改左边数据
                mLeftAdapter.updateItems(mLiftDataList);
                // Drags so far only moved the single-week entries, so their current order is
                // carried into the matching days of the full list.
                int start = 0;
                // Finds where the first week's days begin in the full list by skipping blank keys.
                // Example: if weeks one and two have no days, indexes 0 and 1 are their blanks and
                // index 2 is week three's blank, so start ends at 3, week three's first day.
                while (start < mRightDataList.size() && TextUtils.isEmpty(mRightDataList.get(start).getKey())) {
                    start++;
                }
                // Copies the right adapter's current order, which drags may have changed, over
                // that week's slots. The loop stops at whichever runs out first, the single-week
                // count or the end of the full list.
                for (int i = 0, j = mSingleRightDataList.size(); i < j && start + i < mRightDataList.size(); i++) {
                    mRightDataList.set(start + i, mRightAdapter.getItem(i));
                }
                //再修改右边数据
                //先找到未安排的下标 -> 清理之前的数据 ->找到的下标设置固定不可拖拽
                Set<Integer> fixedPosition = new HashSet<>();
                // Collects every row whose value is empty: the week blanks, plus any day whose
                // title came back empty.
                for (int i = 0, j = mRightDataList.size(); i < j; i++) {
                    if (TextUtils.isEmpty(mRightDataList.get(i).getValue())) {
                        //空的
                        fixedPosition.add(i);
                    }
                }
                // Old positions are cleared before the new set goes in, so no index from an
                // earlier set stays pinned.
                mRcvDragSwipe.cleanFixedPosition();
                mRcvDragSwipe.setFixedPosition(fixedPosition);
                // The full list is shown only after the fixed positions are in place.
                mRightAdapter.updateItems(mRightDataList);
                break;
            // Changes are already sent on each drag, so saving only closes the page; onPause then
            // posts the event if anything changed.
            case R.id.btnSave://保存安排
                //这个按钮其实现在就是退出当前页面,因为每次修改都是实时修改的
                finish();
                break;

        }
    }

    /**
     * Posts the modify event only if at least one drag request came back with a non-null result.
     * The flag is never cleared, so every later pause of this activity posts again.
     */
    @Override
    protected void onPause() {
        super.onPause();
        if (!isModify) {
            return;
        }
        //如果有修改,就发送修改通知让总方案刷新
        RxNotify.post(EVENT_ACTION_DATE.MODIFY);
    }

    //----------------------------------数据加载----------------------------------
    private void initLeftListView(Context context, RecyclerView rcvLeft) {
        //左边第一层布局
        mLeftAdapter = new RcvAdapter<RcvData<String, RcvMap<String, String>>, RcvHolder<RcvItemShortActionLeftBinding>>(context) {

            // Outer left list: one row per week, with a header and a nested list of that week's
            // days.
            @Override
            public RcvHolder<RcvItemShortActionLeftBinding> onCreateViewHolder(ViewGroup parent, int viewType) {
                return createHolder(parent);
            }

            @Override
            public void onBindViewHolder(RcvHolder<RcvItemShortActionLeftBinding> holder, int position) {
                onBindViewData(context, mListData, position, holder.getViewBind(), mListData.get(position));
            }

            private RcvItemShortActionLeftBinding createViewBinding(ViewGroup viewGroup) {
                return RcvItemShortActionLeftBinding.inflate(getLayoutInflater(), viewGroup, false);
            }

            private RcvHolder<RcvItemShortActionLeftBinding> createHolder(ViewGroup viewGroup) {
                return new RcvHolder<>(createViewBinding(viewGroup), new RcvListener() {

                    @Override
                    public void onItemClick(View view, int viewPosition, int dataPosition) {

                    }

                    @Override
                    public void onItemLongClick(View view, int viewPosition, int dataPosition) {

                    }
                });
            }

            // The header shows the group title and is hidden when the title is empty or null,
            // which is how the first-week view drops its header. A new child adapter is built on
            // every bind, so a recycled row always gets a fresh nested list.
            private void onBindViewData(Context context, List<RcvData<String, RcvMap<String, String>>> listData, int position, RcvItemShortActionLeftBinding holder, RcvData<String, RcvMap<String, String>> data) {
                holder.tvWeek.setText(ValueUtil.toString((data.group)));
                //如果title为空,就隐藏布局
                holder.layHead.setVisibility(TextUtils.isEmpty(data.group) ? View.GONE : View.VISIBLE);
                //list列表
                initChildListView(getActivity(), holder.rcvLeftChild, data.child);
            }
        };
        // Vertical layout with nested scrolling on the outer list; the adapter starts empty and is
        // filled by updateItems once data arrives.
        RcvManager.createLinearLayoutManager(context, RcvManager.Orientation.VERTICAL).setNestedScrollingEnabled(rcvLeft).bindAdapter(rcvLeft, mLeftAdapter, true);
    }


    //左边第二层布局
    private void initChildListView(Context context, RecyclerView rcvLeftChild, List<RcvMap<String, String>> mData) {
        // Inner left list: one row per day with the week-day label and the date.
        RcvAdapter<RcvMap<String, String>, RcvHolder<RcvItemShortActionLeftChildBinding>> holderAdapter = new RcvAdapter<RcvMap<String, String>, RcvHolder<RcvItemShortActionLeftChildBinding>>(context) {

            @Override
            public RcvHolder<RcvItemShortActionLeftChildBinding> onCreateViewHolder(ViewGroup parent, int viewType) {
                return createHolder(parent);
            }

            @Override
            public void onBindViewHolder(RcvHolder<RcvItemShortActionLeftChildBinding> holder, int position) {
                onBindViewData(context, mListData, position, holder.getViewBind(), mListData.get(position));
            }

            private RcvItemShortActionLeftChildBinding createViewBinding(ViewGroup viewGroup) {
                return RcvItemShortActionLeftChildBinding.inflate(getLayoutInflater(), viewGroup, false);
            }

            private RcvHolder<RcvItemShortActionLeftChildBinding> createHolder(ViewGroup viewGroup) {
                return new RcvHolder<>(createViewBinding(viewGroup), new RcvListener() {

                    @Override
                    public void onItemClick(View view, int viewPosition, int dataPosition) {

                    }

                    @Override
                    public void onItemLongClick(View view, int viewPosition, int dataPosition) {

                    }
                });
            }

            private void onBindViewData(Context context, List<RcvMap<String, String>> listData, int position, RcvItemShortActionLeftChildBinding holder, RcvMap<String, String> data) {
                holder.tvWeek.setText(ValueUtil.toString((data.getKey())));
                //处理日期格式yyyy-MM-dd
                String strData = ValueUtil.toString(data.getValue().replace("-", "/"));
                // Dates arrive as yyyy-MM-dd and are shown with slashes, as yyyy/MM/dd.
                holder.tvDate.setText(strData);
            }
        };
        RcvManager layoutManager = RcvManager.createLinearLayoutManager(context, RcvManager.Orientation.VERTICAL);
        layoutManager.setNestedScrollingEnabled(rcvLeftChild);
        layoutManager.bindAdapter(rcvLeftChild, holderAdapter, true);
        // Items are added only after the adapter is bound to the view.
        holderAdapter.addItems(mData);
    }

    private void initRightListView(Context context, RecyclerView rcvRight) {
        // Right list: one card per entry showing its value.
        mRightAdapter = new RcvAdapter<RcvMap<String, String>, RcvHolder<RcvItemShortActionRightChildBinding>>(context) {

            @Override
            public RcvHolder<RcvItemShortActionRightChildBinding> onCreateViewHolder(ViewGroup parent, int viewType) {
                return createHolder(parent);
            }

            @Override
            public void onBindViewHolder(RcvHolder<RcvItemShortActionRightChildBinding> holder, int position) {
                onBindViewData(context, mListData, position, holder.getViewBind(), mListData.get(position));
            }

            private RcvItemShortActionRightChildBinding createViewBinding(ViewGroup viewGroup) {
                return RcvItemShortActionRightChildBinding.inflate(getLayoutInflater(), viewGroup, false);
            }

            private RcvHolder<RcvItemShortActionRightChildBinding> createHolder(ViewGroup viewGroup) {
                return new RcvHolder<>(createViewBinding(viewGroup), new RcvListener() {

                    @Override
                    public void onItemClick(View view, int viewPosition, int dataPosition) {

                    }

                    @Override
                    public void onItemLongClick(View view, int viewPosition, int dataPosition) {

                    }
                });
            }

            private void onBindViewData(Context context, List<RcvMap<String, String>> listData, int position, RcvItemShortActionRightChildBinding holder, RcvMap<String, String> data) {
                // Empty entries are made invisible and disabled rather than removed, so they keep
                // their row height and stay level with the left headers. The card color is left as
                // it was.
                if (TextUtils.isEmpty(ValueUtil.toString(data.getValue()))) {
                    //如果这项数据是空的
                    holder.getRoot().setVisibility(View.INVISIBLE);
                    holder.getRoot().setEnabled(false);
                    return;

                } else {
                    holder.getRoot().setVisibility(View.VISIBLE);
                    holder.getRoot().setEnabled(true);
                    holder.btnName.setText(ValueUtil.toString(data.getValue()));
                }

                //将“休息”和“无安排”的背景变为灰色
                if ("休息".equals(data.getValue()) || "无安排".equals(data.getValue())) {
                    // Rest days and days with no actions get a gray card. Every other entry gets
                    // white, which also resets a recycled card that was gray.
                    holder.cardView.setCardBackgroundColor(Color.parseColor("#E4E4E4"));
                } else {
                    holder.cardView.setCardBackgroundColor(Color.parseColor("#FFFFFF"));
                }

            }
        };
        RcvManager layoutManager = RcvManager.createLinearLayoutManager(context, RcvManager.Orientation.VERTICAL);
        layoutManager.setNestedScrollingEnabled(rcvRight);
        layoutManager.bindAdapter(rcvRight, mRightAdapter, true);
    }

    //左右俩边都需要加载
    private void queryCycleActionList() {
        APIStore.queryCycleActionList(getPlanId(), new Listener<Result<RxArray<CycleAction>>>() {
            @Override
            public void onStart() {
                // The three lists are rebuilt before the request goes out, so a repeated query
                // starts from empty lists and the other methods can rely on them existing once
                // loading has begun.
                mLiftDataList = new ArrayList<>();
                mRightDataList = new ArrayList<>();
                mSingleRightDataList = new ArrayList<>();
            }

            @Override
            public void onSuccess(Result<RxArray<CycleAction>> result) {
                // A null result or null data leaves the three lists empty and the views unchanged.
                if (result == null) {
                    return;
                }
                if (result.data == null) {
                    return;
                }

                if (result.data.res != null) {
                    // The counter grows for every week, empty ones included, so titles follow
                    // server order: the third item is titled week 3 even if earlier items had no
                    // days.
                    int week = 0;
                    for (CycleAction item : result.data.res) {
                        week++;
                        String title = String.format("第%s周", week);
                        List<RcvMap<String, String>> child = new ArrayList<>();
                        RcvData<String, RcvMap<String, String>> rcvData = new RcvData<>(title, child);
                        // A week with a null or empty day list still gets one blank right entry,
                        // to match its header row on the left.
                        if (item.sportUserPlanDailyListVoList == null || item.sportUserPlanDailyListVoList.isEmpty()) {
                            RcvMap<String, String> temp = new RcvMap<>();
                            temp.setKey("");
                            temp.setValue("");
                            mRightDataList.add(temp);
                        }
                        if (item.sportUserPlanDailyListVoList != null) {
                            int index = -1;
                            for (DailyTask dailyTask : item.sportUserPlanDailyListVoList) {
                                RcvMap<String, String> leftMap = new RcvMap<>();
                                leftMap.setKey(dailyTask.weekNum);
                                leftMap.setValue(dailyTask.dateTime);
                                child.add(leftMap);

                                // Value rule: rest days show the rest label, days with zero
                                // actions show the no-plan label, and all others show their daily
                                // title.
                                RcvMap<String, String> rightMap = new RcvMap<>();
                                rightMap.setKey(dailyTask.sportUserPlanDailyId);
                                if (dailyTask.planIsRest) {
                                    rightMap.setValue("休息");
                                } else {
                                    if (dailyTask.actionNum == 0) {
                                        rightMap.setValue("无安排");
                                    } else {
                                        rightMap.setValue(dailyTask.dailyTitle);
                                    }
                                }
                                index++;
                                // The blank entry goes in only before a week's first day. A week
                                // with no days gets its blank entry above, matching its header
                                // row on the left.
                                if (index == 0) {
                                    RcvMap<String, String> temp = new RcvMap<>();
                                    temp.setKey("");
                                    temp.setValue("");
                                    mRightDataList.add(temp);
                                }
                                mRightDataList.add(rightMap);
                            }
                            // Filled only once, from the first week whose day list is non-null and
                            // non-empty. An empty list adds nothing, so a later week can still
                            // fill it. It repeats the value rule above, without a blank entry.
                            if (mSingleRightDataList.isEmpty()) {
                                for (DailyTask dailyTask : item.sportUserPlanDailyListVoList) {
                                    RcvMap<String, String> rightMap = new RcvMap<>();
                                    rightMap.setKey(dailyTask.sportUserPlanDailyId);
                                    if (dailyTask.planIsRest) {
                                        rightMap.setValue("休息");
                                    } else {
                                        if (dailyTask.actionNum == 0) {
                                            rightMap.setValue("无安排");
                                        } else {
                                            rightMap.setValue(dailyTask.dailyTitle);
                                        }
                                    }
                                    mSingleRightDataList.add(rightMap);
                                }
                            }
                        }
                        // Every week is added whether or not it has days, so positions match the
                        // server list.
                        mLiftDataList.add(rcvData);
                    }
                }
                //这里只加载一周的数据到列表
                if (!mLiftDataList.isEmpty()) {
                    // Only the days of the first week that has days are shown at first. The group
                    // is null, so the header is hidden and the rows line up with mSingleRightDataList.
                    RcvData<String, RcvMap<String, String>> dataFirst = mLiftDataList.get(0);
                    // If no week has days, dataFirst stays the first week and its empty child
                    // yields an empty left list.
                    for (RcvData<String, RcvMap<String, String>> data : mLiftDataList) {
                        if (!data.child.isEmpty()) {
                            dataFirst = data;
                            break;
                        }
                    }
                    List<RcvData<String, RcvMap<String, String>>> firstWeek = new ArrayList<>();
                    // A new group wraps the same child list with a null title, so no header
                    // appears and the left rows align with the single-week right rows.
                    firstWeek.add(new RcvData<>(null, dataFirst.child));
                    mLeftAdapter.updateItems(firstWeek);
                }
                //如果单日集合不为空,就直接加载
                if (!mSingleRightDataList.isEmpty()) {
                    // When no week has days, the right list keeps whatever it showed before.
                    mRightAdapter.updateItems(mSingleRightDataList);
                }
            }

            @Override
            public void onFailure(Exception e) {
                // Shows the exception message as a toast; the lists keep what onStart set.
                showToast(e.getMessage());
            }

            @Override
            public void onFinish() {

            }
        }, getLifecycle());

    }

    //-------------------------修改日期------------------------
    private void modifyActionDate(String sourcesId, String targetId) {
        // Sends the two daily ids to the server: sourcesId from the dragged row and targetId from
        // the row it moved onto.
        APIStore.modifyActionDate(sourcesId, targetId, new Listener<Result<Object>>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(Result<Object> result) {
                if (result == null) {
                    return;
                }
                // Any non-null result counts as a change, whatever its content; the flag is read
                // in onPause.
                isModify = true;
            }

            @Override
            public void onFailure(Exception e) {
                // A failed request only shows the message, and isModify is left as it was.
                showToast(e.getMessage());
            }

            @Override
            public void onFinish() {

            }
        });

    }

}
