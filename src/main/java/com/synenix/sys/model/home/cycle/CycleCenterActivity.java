/*
 * Shows a weekly plan screen: a left list of the seven weekdays and a right list of the plans for
 * the selected day. onViewBinding builds both lists, selects Monday and loads its plans. Tapping a
 * day changes mSelectWeekType and reloads the right list, and responses for a day no longer
 * selected are dropped. The add button opens ChooseTemplateActivity through chooseModelResult,
 * assigns the returned plan to the selected day, reloads, and posts REFRESH_FOLDER, which the
 * subscription also answers with a reload.
 */
package com.synenix.sys.model.home.cycle;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.RecyclerView;

import com.app.base.view.activity.RxActivity;
import com.app.library.adapter.rcv.RcvAdapter;
import com.app.library.adapter.rcv.RcvHolder;
import com.app.library.adapter.rcv.RcvListener;
import com.app.library.adapter.rcv.RcvManager;
import com.app.library.bus.RxNotify;
import com.app.library.http.Result;
import com.app.library.http.RxArray;
import com.app.library.http.callback.Listener;
import com.app.library.listener.ILaunch;
import com.app.library.util.GlideUtils;
import com.synenix.sys.R;
import com.synenix.sys.api.APIStore;
import com.synenix.sys.api.bean.ActionFolder;
import com.synenix.sys.api.bean.Menu;
import com.synenix.sys.api.enums.WeekType;
import com.synenix.sys.api.event.NotifyType;
import com.synenix.sys.comm.utils.ValueUtil;
import com.synenix.sys.databinding.ActivityCycleCenterBinding;
import com.synenix.sys.databinding.RcvItemLeftCycleMenuBinding;
import com.synenix.sys.databinding.RcvItemRightCycleContentBinding;

import io.reactivex.rxjava3.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("NonConstantResourceId")
public class CycleCenterActivity extends RxActivity<ActivityCycleCenterBinding> {

    private RcvAdapter<Menu, RcvHolder<RcvItemLeftCycleMenuBinding>> mLeftAdapter;
    private RcvAdapter<ActionFolder.CycleContent, RcvHolder<RcvItemRightCycleContentBinding>> mRightAdapter;

    /**
     * Gives the order of the left list. The left adapter's mSelectIndex starts at 0, so the day
     * first selected in onViewBinding must sit at index 0 (MONDAY here).
     */
    final WeekType[] CYCLE = new WeekType[]{
            WeekType.MONDAY, WeekType.TUESDAY, WeekType.WEDNESDAY, WeekType.THURSDAY, WeekType.FRIDAY, WeekType.SATURDAY, WeekType.SUNDAY
    };

    public static Intent newIntent(Context context) {
        return new Intent(context, CycleCenterActivity.class);
    }

    @Override
    protected void onViewBinding(ActivityCycleCenterBinding mViewBinding, Bundle savedInstanceState) {
        // Both views route taps to onClick, which tells them apart by view id.
        addClick(mViewBinding.ivBack);
        addClick(mViewBinding.tvAddCycle);

        // Both adapters must exist before the initial addItems and query below, which use them.
        initLeftListView(getActivity(), mViewBinding.leftRcv);
        initRightListView(getActivity(), mViewBinding.rightRcv);

        /*空数据*/ {
            // Loads the placeholder image, sized to the view's max width and height. It shows only
            // when onFinish finds the right list empty.
            Integer defRes = R.mipmap.comm_no_data;
            GlideUtils.with(mViewBinding.ivEmptyData)
                    .displayImage(mViewBinding.ivEmptyData, defRes, GlideUtils.defaultOptions()
                            .override(mViewBinding.ivEmptyData.getMaxWidth(), mViewBinding.ivEmptyData.getMaxHeight())
                    );
            mViewBinding.tvEmptyData.setText("暂无数据");
        }

        // The handler ignores every notification except REFRESH_FOLDER and reloads whichever day
        // is selected at that moment.
        RxNotify.subscribe(NotifyType.REFRESH_FOLDER.getClass(), getActivity(), Lifecycle.Event.ON_DESTROY)
                .subscribe(new Consumer<NotifyType>() {
                    @Override
                    public void accept(NotifyType event) {
                        if (event == NotifyType.REFRESH_FOLDER) {
                            queryCycleCenterTemplatePlan(mSelectWeekType);
                        }
                    }
                });

        // Set before the first query, because the query callbacks compare against this field to
        // discard stale responses.
        mSelectWeekType = WeekType.MONDAY;
        mLeftAdapter.addItems(getCycleList(mSelectWeekType));
        queryCycleCenterTemplatePlan(mSelectWeekType);
    }

    /**
     * The selected weekday. It stays null until onViewBinding runs, is changed by left-list taps,
     * and is read when a response arrives and when an added plan is assigned.
     */
    private WeekType mSelectWeekType;

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivBack:
                finish();
                break;
            case R.id.tvAddCycle:
                // The listener runs after ChooseTemplateActivity returns RESULT_OK with data. It
                // uses the day selected at that point, not the day selected at launch.
                chooseModelResult.launch(new ILaunch.Contract<Void, ActionFolder.CycleContent>(null, new ILaunch.IListener<Void, ActionFolder.CycleContent>() {
                    @Override
                    public void onResult(Void request, ActionFolder.CycleContent response) {
                        if (response == null) {
                            return;
                        }
                        setCycleCenterArrangeWeek(response.planId, mSelectWeekType);
                    }
                }));
                break;
        }
    }

    private void initLeftListView(Context context, RecyclerView recyclerView) {
        mLeftAdapter = new RcvAdapter<Menu, RcvHolder<RcvItemLeftCycleMenuBinding>>(context) {

            @NonNull
            @Override
            public RcvHolder<RcvItemLeftCycleMenuBinding> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                return createHolder(parent);
            }

            @Override
            public void onBindViewHolder(@NonNull RcvHolder<RcvItemLeftCycleMenuBinding> holder, int position) {
                // Binding reads from mListData, so the selection flags set in onChangeSelectStyle
                // show up once updateItem rebinds a row.
                onBindViewData(context, mListData, position, holder.getViewBind(), mListData.get(position));
            }

            private RcvItemLeftCycleMenuBinding createViewBinding(ViewGroup parent) {
                return RcvItemLeftCycleMenuBinding.inflate(getLayoutInflater(), parent, false);
            }

            private RcvHolder<RcvItemLeftCycleMenuBinding> createHolder(ViewGroup parent) {
                return new RcvHolder<RcvItemLeftCycleMenuBinding>(createViewBinding(parent), new RcvListener() {
                    @Override
                    public void onItemClick(View itemView, int viewPosition, int dataPosition) {
                        onChangeSelectStyle(itemView, viewPosition, dataPosition);
                    }

                    @Override
                    public void onItemLongClick(View itemView, int viewPosition, int dataPosition) {

                    }
                });
            }

            private void onBindViewData(Context context, List<Menu> listData, int position, RcvItemLeftCycleMenuBinding viewBind, Menu data) {
                viewBind.tvName.setText(data.weekType.name);
                // A selected day gets orange text and a visible underline. INVISIBLE rather than
                // GONE keeps each row the same height.
                viewBind.tvName.setTextColor(data.isSelected ? Color.parseColor("#FA6521") : Color.BLACK);
                viewBind.vLine.setVisibility(data.isSelected ? View.VISIBLE : View.INVISIBLE);
            }

            // The adapter index of the highlighted day. Its 0 start matches Monday being selected
            // first.
            private volatile int mSelectIndex = 0;

            private synchronized void onChangeSelectStyle(View itemView, int viewPosition, int dataPosition) {
                // A tap on the day already selected does nothing, so no second query is sent.
                if (mSelectIndex == dataPosition) {
                    return;
                }

                // Clears the old row before marking the new one, so only one item is flagged at a
                // time. For example, with 0 selected, a tap on 3 unflags Monday, flags Thursday,
                // sets mSelectIndex to 3 and queries THURSDAY.
                Menu lastItem = getItem(mSelectIndex);
                lastItem.isSelected = false;
                updateItem(mSelectIndex, lastItem);

                Menu currentItem = getItem(dataPosition);
                currentItem.isSelected = true;
                updateItem(dataPosition, currentItem);

                mSelectIndex = dataPosition;
                mSelectWeekType = currentItem.weekType;
                queryCycleCenterTemplatePlan(mSelectWeekType);
            }
        };

        RcvManager.createLinearLayoutManager(context, RcvManager.Orientation.VERTICAL)
                .setNestedScrollingEnabled(recyclerView)
                .bindAdapter(recyclerView, mLeftAdapter, true);
    }

    private void initRightListView(Context context, RecyclerView recyclerView) {
        mRightAdapter = new RcvAdapter<ActionFolder.CycleContent, RcvHolder<RcvItemRightCycleContentBinding>>(context) {

            @NonNull
            @Override
            public RcvHolder<RcvItemRightCycleContentBinding> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                return createHolder(parent);
            }

            @Override
            public void onBindViewHolder(@NonNull RcvHolder<RcvItemRightCycleContentBinding> holder, int position) {
                onBindViewData(context, mListData, position, holder.getViewBind(), mListData.get(position));
            }

            private RcvItemRightCycleContentBinding createViewBinding(ViewGroup parent) {
                return RcvItemRightCycleContentBinding.inflate(getLayoutInflater(), parent, false);
            }

            private RcvHolder<RcvItemRightCycleContentBinding> createHolder(ViewGroup parent) {
                return new RcvHolder<RcvItemRightCycleContentBinding>(createViewBinding(parent), new RcvListener() {
                    @Override
                    public void onItemClick(View itemView, int viewPosition, int dataPosition) {
                        ActionFolder.CycleContent data = getItem(dataPosition);
                        // Opens the detail screen for the tapped plan.
                        startActivity(ChooseCycleActivity.newIntent(getActivity(), data));
                    }

                    @Override
                    public void onItemLongClick(View itemView, int viewPosition, int dataPosition) {

                    }
                });
            }

            private void onBindViewData(Context context, List<ActionFolder.CycleContent> listData, int position, RcvItemRightCycleContentBinding viewBind, ActionFolder.CycleContent data) {
                viewBind.tvFileName.setText(ValueUtil.toString(data.planName));
            }
        };

        RcvManager.createLinearLayoutManager(context, RcvManager.Orientation.VERTICAL)
                .bindAdapter(recyclerView, mRightAdapter, true);
    }

    /**
     * Builds one Menu per entry of CYCLE, in that order, and flags only the entry equal to
     * selectType. MONDAY flags the first item; a type not in CYCLE flags none.
     */
    private List<Menu> getCycleList(WeekType selectType) {
        List<Menu> menuList = new ArrayList<>();
        for (WeekType cycle : CYCLE) {
            if (cycle == selectType) {
                menuList.add(new Menu(cycle, true));
            } else {
                menuList.add(new Menu(cycle, false));
            }
        }
        return menuList;
    }

    private void queryCycleCenterTemplatePlan(WeekType weekType) {
        APIStore.queryCycleCenterTemplatePlan(weekType, new Listener<Result<RxArray<ActionFolder.CycleContent>>>() {
            @Override
            public void onStart() {
                // Clears the list when each request starts, so an old day's plans are not shown
                // while the new day loads.
                mRightAdapter.removeItems();
                getViewBinding().ProgressBar.setVisibility(View.VISIBLE);
            }

            @Override
            public void onSuccess(Result<RxArray<ActionFolder.CycleContent>> result) {
                // A response for a day that is no longer selected is ignored.
                if (weekType != mSelectWeekType) {
                    return;
                }
                // Any null level leaves the list empty, and onFinish then shows the empty-data
                // layout.
                if (result == null) {
                    return;
                }
                if (result.data == null) {
                    return;
                }
                if (result.data.res == null) {
                    return;
                }
                mRightAdapter.updateItems(result.data.res);
            }

            @Override
            public void onFailure(Exception e) {
                // A failed request only shows the exception message; the list stays cleared.
                showToast(e.getMessage());
            }

            @Override
            public void onFinish() {
                getViewBinding().ProgressBar.setVisibility(View.GONE);
                // Runs after success, a dropped response or a failure. The empty layout shows
                // whenever the adapter ends up with no items.
                int visibility = mRightAdapter.getItemCount() == 0 ? View.VISIBLE : View.GONE;
                getViewBinding().layEmptyData.setVisibility(visibility);
            }
        }, getLifecycle());
    }

    private void setCycleCenterArrangeWeek(String planId, WeekType weekType) {
        // The server call takes a list of days, but this screen always sends just the single
        // selected day.
        List<WeekType> weekList = new ArrayList<>();
        weekList.add(weekType);
        APIStore.setCycleCenterArrangeWeek(planId, weekList, new Listener<Result<Object>>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(Result<Object> data) {
                // A null result means no reload and no notification.
                if (data == null) {
                    return;
                }
                // Reloads the day the plan was assigned to. If another day is selected by now,
                // onSuccess in the query drops that response.
                queryCycleCenterTemplatePlan(weekType);
                RxNotify.post(NotifyType.REFRESH_FOLDER);
            }

            @Override
            public void onFailure(Exception e) {
                showToast(e.getMessage());
            }

            @Override
            public void onFinish() {

            }
        }, getLifecycle());
    }

    /**
     * Registered in a field initializer because AndroidX requires registerForActivityResult to be
     * called before the activity reaches STARTED.
     */
    final ActivityResultLauncher<ILaunch.Contract<Void, ActionFolder.CycleContent>> chooseModelResult = registerForActivityResult(new ActivityResultContract<ILaunch.Contract<Void, ActionFolder.CycleContent>, ILaunch.Contract<Void, ActionFolder.CycleContent>>() {
        private ILaunch.Contract<Void, ActionFolder.CycleContent> contract;

        @Override
        public Intent createIntent(@NonNull Context context, ILaunch.Contract<Void, ActionFolder.CycleContent> contract) {
            // Keeps the caller's contract so that parseResult can attach the chosen plan to it and
            // hand its listener back to the callback.
            this.contract = contract;
            return ChooseTemplateActivity.newIntent(context);
        }

        @Override
        public ILaunch.Contract<Void, ActionFolder.CycleContent> parseResult(int resultCode, @Nullable Intent intent) {
            // A missing intent or any code other than RESULT_OK returns null, which the callback
            // ignores.
            if (intent == null) {
                return null;
            }
            if (resultCode != Activity.RESULT_OK) {
                return null;
            }
            // After the activity is recreated no launch has set the contract, so a new one adds
            // the plan to the selected day.
            if (contract == null) {
                contract = new ILaunch.Contract<Void, ActionFolder.CycleContent>(null, new ILaunch.IListener<Void, ActionFolder.CycleContent>() {
                    @Override
                    public void onResult(Void request, ActionFolder.CycleContent response) {
                        if (response == null) {
                            return;
                        }
                        setCycleCenterArrangeWeek(response.planId, mSelectWeekType);
                    }
                });
            }
            // The chosen plan travels as a Serializable extra under RESULT_DATA and becomes the
            // contract's response value.
            contract.o = (ActionFolder.CycleContent) intent.getSerializableExtra("RESULT_DATA");
            return contract;
        }
    }, new ActivityResultCallback<ILaunch.Contract<Void, ActionFolder.CycleContent>>() {
        @Override
        public void onActivityResult(ILaunch.Contract<Void, ActionFolder.CycleContent> result) {
            if (result == null) {
                return;
            }
            // Hands the stored request and the parsed response to the listener given at launch, or
            // to the fallback one built in parseResult.
            if (result.callback == null) {
                return;
            }
            result.callback.onResult(result.i, result.o);
        }
    });
}
