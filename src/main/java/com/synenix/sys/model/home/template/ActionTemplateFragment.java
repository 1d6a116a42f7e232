/*
 * Shows the user's action-template folders as a vertical list, where each row can expand into a
 * two-column grid of that folder's plans. queryFolder loads the folders from the server into
 * mFolderAdapter as RcvData pairs: the folder is the group and its plan list is the child.
 * onGroupBindViewData builds a fresh child adapter whenever a row is expanded. Click handlers,
 * menus and dialogs find their folder and plan again through mFolderAdapter by folder position and
 * child index when they fire, so the child lists must stay in the same order as the grids. Bus
 * events can trigger a reload, open the folder editor, or import a pasted shared-plan code. Delete
 * and drag callbacks change the shared child lists in place.
 */
package com.synenix.sys.model.home.template;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.RecyclerView;

import com.app.base.databinding.FragmentListBinding;
import com.app.base.view.dialog.AbstractAlertDialog;
import com.app.base.view.dialog.AbstractBottomDialog;
import com.app.base.view.dialog.AbstractPopDialog;
import com.app.base.view.fragment.RxFragment;
import com.app.library.Logger;
import com.app.library.adapter.rcv.RcvAdapter;
import com.app.library.adapter.rcv.RcvChange;
import com.app.library.adapter.rcv.RcvHolder;
import com.app.library.adapter.rcv.RcvListener;
import com.app.library.adapter.rcv.RcvManager;
import com.app.library.adapter.rcv.bean.RcvData;
import com.app.library.adapter.rcv.drag.RcvDragSwipe;
import com.app.library.adapter.rcv.drag.RcvDragSwipeCallBack;
import com.app.library.bus.RxNotify;
import com.app.library.http.Result;
import com.app.library.http.RxArray;
import com.app.library.http.callback.Listener;
import com.app.library.util.ClipboardUtil;
import com.app.library.util.GlideUtils;
import com.app.library.util.ToastUtil;
import com.app.library.widget.rx.RxIAction;
import com.app.library.widget.rx.RxView;
import com.app.wechat.login.WXLoginActivity;
import com.app.wechat.share.SceneType;
import com.bumptech.glide.request.RequestOptions;
import com.nineoldandroids.animation.ObjectAnimator;
import com.synenix.sys.R;
import com.synenix.sys.api.APIStore;
import com.synenix.sys.api.bean.ActionFolder;
import com.synenix.sys.api.bean.ActionItem;
import com.synenix.sys.api.bean.ActionMutable;
import com.synenix.sys.api.bean.Clipboard;
import com.synenix.sys.api.enums.FolderType;
import com.synenix.sys.api.enums.WeekType;
import com.synenix.sys.api.event.EVENT_HOME;
import com.synenix.sys.api.event.NotifyType;
import com.synenix.sys.api.manager.ActionPlanStore;
import com.synenix.sys.api.manager.TrainingStatusManager;
import com.synenix.sys.comm.utils.DrawableUtil;
import com.synenix.sys.comm.utils.ValueUtil;
import com.synenix.sys.databinding.DialogActionFileBinding;
import com.synenix.sys.databinding.DialogAlertWarnBinding;
import com.synenix.sys.databinding.DialogAlertWarnTitleBinding;
import com.synenix.sys.databinding.DialogChooseFunBinding;
import com.synenix.sys.databinding.DialogChooseFunctionBinding;
import com.synenix.sys.databinding.DialogShareBinding;
import com.synenix.sys.databinding.LayoutPopMenuTemplateAddBinding;
import com.synenix.sys.databinding.RcvItemDialogShareActionListDetailBinding;
import com.synenix.sys.databinding.RcvItemTemplateBinding;
import com.synenix.sys.databinding.RcvItemTemplateContentBinding;
import com.synenix.sys.databinding.RcvMutableItemBinding;
import com.synenix.sys.model.action.activity.ActionFolderActivity;
import com.synenix.sys.model.action.activity.ActionTrainActivity;
import com.synenix.sys.model.home.cycle.ChooseCycleActivity;
import com.synenix.sys.model.home.cycle.ChooseFolderActivity;
import com.synenix.sys.model.home.template.video.VideoTrainingActivity;

import io.reactivex.rxjava3.functions.Consumer;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * Relies on RxFragment for getViewBinding, getLifecycle, showToast and the loading dialog helpers
 * used by every server call below.
 */
public class ActionTemplateFragment extends RxFragment<FragmentListBinding>{

    /**
     * Outer list adapter. Each item's group is an ActionFolder and its child is that folder's plan
     * list. Closures keep the folder position and call getItem(position) when they fire, rather
     * than holding the item.
     */
    private RcvAdapter<RcvData<ActionFolder, ActionFolder.CycleContent>, RcvHolder<RcvItemTemplateBinding>> mFolderAdapter;

    /**
     * Takes no arguments, so nothing is put in a Bundle.
     */
    public static ActionTemplateFragment createFragment() {
        return new ActionTemplateFragment();
    }

    @Override
    protected void onViewBinding(FragmentListBinding viewBinding, @Nullable Bundle savedInstanceState) {
        initListView(getActivity());

        // Only EVENT_HOME.REFRESH reloads the folders; other EVENT_HOME values are ignored.
        RxNotify.subscribe(EVENT_HOME.class, getActivity(), Lifecycle.Event.ON_DESTROY)
                .subscribe(new Consumer<EVENT_HOME>() {
                    @Override
                    public void accept(EVENT_HOME event) {
                        if (event == EVENT_HOME.REFRESH) {
                            queryFolder();
                        }
                    }
                });

        // Subscribes by the runtime class of the ADD_FOLDER constant, so the stream carries
        // NotifyType values in general. The equality check below lets only ADD_FOLDER through. It
        // opens ActionFolderActivity with no folder id or name, whereas the folder menu's edit
        // entry passes both.
        RxNotify.subscribe(NotifyType.ADD_FOLDER.getClass(), getActivity(), Lifecycle.Event.ON_DESTROY)
                .subscribe(new Consumer<NotifyType>() {
                    @Override
                    public void accept(NotifyType notifyType) {
                        if (notifyType == NotifyType.ADD_FOLDER) {
                            startActivity(ActionFolderActivity.newIntent(getActivity(), null, null));
                        }
                    }
                });

        // Also subscribes on the class of a NotifyType constant, so any NotifyType posted reaches
        // both this consumer and the one above, and each one filters for its own constant. Only
        // REFRESH_FOLDER reloads the list here.
        RxNotify.subscribe(NotifyType.REFRESH_FOLDER.getClass(), getActivity(), Lifecycle.Event.ON_DESTROY)
                .subscribe(new Consumer<NotifyType>() {
                    @Override
                    public void accept(NotifyType notifyType) {
                        if (notifyType == NotifyType.REFRESH_FOLDER) {
                            queryFolder();
                        }
                    }
                });

        // Every Clipboard event sends its content to the server as a shared-plan code. On success
        // sharePlanPaste shows a toast and reloads the folders.
        RxNotify.subscribe(Clipboard.class, getActivity(), Lifecycle.Event.ON_DESTROY)
                .subscribe(new Consumer<Clipboard>() {
                    @Override
                    public void accept(Clipboard clipboard) {
                        sharePlanPaste(clipboard.content);
                    }
                });
    }

    @Override
    protected void loadData() {
        // The empty-state image is sized to the image view's maximum width. Whether the empty
        // layout is visible is decided later, in queryFolder's onFinish.
        RequestOptions requestOptions = GlideUtils.defaultOptions().override(getIvEmptyData().getMaxWidth());
        GlideUtils.with(getIvEmptyData()).displayImage(getIvEmptyData(), R.mipmap.comm_no_data, requestOptions);
        getTvEmptyData().setText("暂无模板数据");

        // The first load. Later loads come only from the bus events above and from sharePlanPaste.
        queryFolder();
    }

    /**
     * Creates the outer adapter and binds it to the fragment's RecyclerView with a vertical linear
     * layout manager.
     */
    private void initListView(Context context) {
        mFolderAdapter = new RcvAdapter<RcvData<ActionFolder, ActionFolder.CycleContent>, RcvHolder<RcvItemTemplateBinding>>(context) {

            @Override
            public RcvHolder<RcvItemTemplateBinding> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                RcvItemTemplateBinding rcvViewBinding = RcvItemTemplateBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                // Row-level item clicks do nothing. All row interaction is wired in
                // onGroupBindViewData through RxView clicks on the header, the add area and the
                // function button.
                return new RcvHolder<RcvItemTemplateBinding>(rcvViewBinding, new RcvListener() {

                    @Override
                    public void onItemClick(View itemView, int viewPosition, int dataPosition) {

                    }

                    @Override
                    public void onItemLongClick(View itemView, int viewPosition, int dataPosition) {

                    }
                });
            }

            @Override
            public void onBindViewHolder(@NonNull RcvHolder<RcvItemTemplateBinding> viewHolder, int position) {
                // Passes the adapter's own backing list and the item at this position, so data and
                // mFolderAdapter.getItem(position) are the same object while binding.
                onGroupBindViewData(context, mListData, position, viewHolder.getViewBind(), mListData.get(position));
            }
        };

        RcvManager
                .createLinearLayoutManager(getActivity(), RcvManager.Orientation.VERTICAL)
                .bindAdapter(getViewBinding().includeId.rcv, mFolderAdapter, false);
    }

    /**
     * Holders are recycled, so every bind first puts the row into a neutral state: arrow at 0
     * degrees, no child adapter, grid and add area hidden. It then rebuilds from data.folded. The
     * folded flag lives on the RcvData item, so the expanded state survives scrolling and
     * rebinding.
     */
    private void onGroupBindViewData(Context context, List<RcvData<ActionFolder, ActionFolder.CycleContent>> listData, int position, RcvItemTemplateBinding viewBind, RcvData<ActionFolder, ActionFolder.CycleContent> data) {
        // A zero-to-zero rotation snaps a recycled arrow back to 0 degrees before the expanded
        // check may turn it to 90.
        ObjectAnimator rotationY = ObjectAnimator.ofFloat(viewBind.ivSpread, "rotation", 0F, 0F);
        rotationY.start();

        // Detaching the adapter stops a recycled holder from showing the grid of the folder it was
        // last bound to.
        viewBind.rcv.setAdapter(null);
        viewBind.rcv.setVisibility(View.GONE);
        viewBind.layAddTemplate.setVisibility(View.GONE);

        // An expanded row shows the arrow at 90 degrees, then either the add-template area (no
        // plans) or the plan grid.
        if (!data.folded) {
            ObjectAnimator rotation = ObjectAnimator.ofFloat(viewBind.ivSpread, "rotation", 0F, 90F);
            rotation.start();

            if (mFolderAdapter.getItem(position).child == null || mFolderAdapter.getItem(position).child.isEmpty()) {
                viewBind.layAddTemplate.setVisibility(View.VISIBLE);

                // Opens the template editor for this folder with no plan id or daily id, which is
                // how this file starts a template in a folder. Editing passes both ids.
                RxView.addClick(viewBind.layAddTemplate, new RxIAction() {
                    @Override public void onClick(View view) {
                        gotoActionTemplateEditActivity(data.group.userFolderId, null, null);
                    }
                });
            } else {
                viewBind.rcv.setVisibility(View.VISIBLE);
                // Each expanded bind creates a new two-column grid adapter and fills it with the
                // folder's own child list, so the grid and mFolderAdapter hold the same
                // CycleContent objects.
                RcvManager.createGridLayoutManager(getActivity(), RcvManager.Orientation.VERTICAL, 2)
                        .bindAdapter(viewBind.rcv, getChildAdapter(context, listData, position), true);
                ((RcvAdapter) viewBind.rcv.getAdapter()).addItems(mFolderAdapter.getItem(position).child);

                // After each drag move, the grid adapter's current order is copied back into the
                // folder's child list, clearing it first and then adding everything. This keeps
                // child in the order shown, so handlers that call child.get(dataPosition) reach
                // the plan that was tapped. Without it, a reordered grid would open the wrong
                // plan.
                setRcvDragSwipe(viewBind.rcv, (RcvAdapter<ActionFolder.CycleContent, RcvHolder<RcvItemTemplateContentBinding>>) viewBind.rcv.getAdapter(), new RcvChange<List<ActionFolder.CycleContent>>() {

                    @Override
                    public void onChange(List<ActionFolder.CycleContent> contents) {
                        mFolderAdapter.getItem(position).child.clear();
                        mFolderAdapter.getItem(position).child.addAll(contents);
                    }
                });
            }
        }

        // Coaching-course and friend-share folders get their own badge image; every other type
        // hides the badge. type is filled in by queryFolder from folderType.
        if (data.group.type == FolderType.COACHING_COURSE) {
            viewBind.ivTemplateUrl.setVisibility(View.VISIBLE);
            GlideUtils.with(viewBind.ivTemplateUrl).displayImage(viewBind.ivTemplateUrl, R.mipmap.action_coaching_course);
        } else if (data.group.type == FolderType.FRIEND_SHARE) {
            viewBind.ivTemplateUrl.setVisibility(View.VISIBLE);
            GlideUtils.with(viewBind.ivTemplateUrl).displayImage(viewBind.ivTemplateUrl, R.mipmap.action_friend_share);
        } else {
            viewBind.ivTemplateUrl.setVisibility(View.GONE);
        }

        // An empty folder shows only its name, with null turned into text by ValueUtil. Otherwise
        // the plan count is appended in parentheses: a folder named "Legs" with 3 plans shows
        // "Legs(3)".
        String folderName;
        if (data.child == null || data.child.isEmpty()) {
            folderName = ValueUtil.toString(data.group.folderName);
        } else {
            folderName = String.format("%s(%s)", data.group.folderName, data.child.size());
        }
        viewBind.tvTemplate.setText(folderName);
        // Toggles expansion. Every test of data.folded below reads the value from before the flip
        // at the end, so folded == true means the row is about to expand. For example, a folded
        // folder with 2 plans: the grid becomes visible, a new adapter receives both plans, then
        // folded becomes false and the arrow turns from 0 to 90.
        RxView.addClick(viewBind.layHead, new RxIAction() {
            @Override public void onClick(View view) {
                // A folder with no plans never shows the grid. The add area appears only when
                // expanding and is hidden when collapsing.
                if (mFolderAdapter.getItem(position).child == null || mFolderAdapter.getItem(position).child.isEmpty()) {
                    viewBind.rcv.setVisibility(View.GONE);
                    if (data.folded) {
                        viewBind.layAddTemplate.setVisibility(View.VISIBLE);

                        // The add area's click is registered again here because the bind path sets
                        // it only when the row was already expanded.
                        RxView.addClick(viewBind.layAddTemplate, new RxIAction() {
                            @Override public void onClick(View view) {
                                gotoActionTemplateEditActivity(data.group.userFolderId, null, null);
                            }
                        });
                    } else {
                        viewBind.layAddTemplate.setVisibility(View.GONE);
                    }
                } else {
                    // A folder with plans: expanding builds a new grid adapter with drag support,
                    // the same as in the bind path. Collapsing empties the current adapter through
                    // removeItems, while the grid view itself is left VISIBLE.
                    viewBind.layAddTemplate.setVisibility(View.GONE);
                    viewBind.rcv.setVisibility(View.VISIBLE);
                    if (data.folded) {
                        RcvManager.createGridLayoutManager(getActivity(), RcvManager.Orientation.VERTICAL, 2)
                                .bindAdapter(viewBind.rcv, getChildAdapter(context, listData, position), true);
                        ((RcvAdapter) viewBind.rcv.getAdapter()).addItems(mFolderAdapter.getItem(position).child);
                        setRcvDragSwipe(viewBind.rcv, (RcvAdapter<ActionFolder.CycleContent, RcvHolder<RcvItemTemplateContentBinding>>) viewBind.rcv.getAdapter(), new RcvChange<List<ActionFolder.CycleContent>>() {

                            @Override
                            public void onChange(List<ActionFolder.CycleContent> contents) {
                                mFolderAdapter.getItem(position).child.clear();
                                mFolderAdapter.getItem(position).child.addAll(contents);
                            }
                        });
                    } else {
                        ((RcvAdapter) viewBind.rcv.getAdapter()).removeItems();
                    }
                }

                // Flips the state and turns the arrow to match. The arrow's tag records the new
                // folded value.
                if (data.folded) {
                    data.folded = false;
                    viewBind.ivSpread.setTag(false);
                    ObjectAnimator rotation = ObjectAnimator.ofFloat(viewBind.ivSpread, "rotation", 0F, 90F);
                    rotation.start();

                } else {
                    data.folded = true;
                    viewBind.ivSpread.setTag(true);
                    ObjectAnimator rotation = ObjectAnimator.ofFloat(viewBind.ivSpread, "rotation", 90F, 0F);
                    rotation.start();
                }
            }
        });

        // The tag is cleared on each bind because holders are recycled. The function button opens
        // the folder popup anchored on itself.
        viewBind.tvFunction.setTag(null);
        RxView.addClick(viewBind.tvFunction, new RxIAction() {

            @Override
            public void onClick(View view) {
                showChooseFunctionDialog(view, position, viewBind, data);
            }
        });
    }

    /**
     * Builds the adapter for one folder's plan grid. position is the folder's index when the
     * adapter was created. Every handler resolves the folder and plan again through mFolderAdapter
     * when it fires, so they see in-place changes to the child list.
     */
    private RcvAdapter<ActionFolder.CycleContent, RcvHolder<RcvItemTemplateContentBinding>> getChildAdapter(Context context, List<RcvData<ActionFolder, ActionFolder.CycleContent>> listData, int position) {
        return new RcvAdapter<ActionFolder.CycleContent, RcvHolder<RcvItemTemplateContentBinding>>(context) {

            @Override
            public RcvHolder<RcvItemTemplateContentBinding> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                RcvItemTemplateContentBinding rcvViewBinding = RcvItemTemplateContentBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                return new RcvHolder<RcvItemTemplateContentBinding>(rcvViewBinding, new RcvListener() {

                    @Override
                    public void onItemClick(View itemView, int viewPosition, int dataPosition) {
                        // dataPosition indexes this folder's child list, which the drag callback
                        // keeps in grid order.
                        RcvData<ActionFolder, ActionFolder.CycleContent> data = mFolderAdapter.getItem(position);
                        ActionFolder actionFolder = data.group;
                        ActionFolder.CycleContent fileSet = data.child.get(dataPosition);

                        boolean isCoachingCourse = actionFolder.type == FolderType.COACHING_COURSE;
                        // TrainingStatusManager answers asynchronously, given whether this is a
                        // coaching course. Nothing happens unless the answer is true.
                        TrainingStatusManager.isOpenTraining(getActivity(), isCoachingCourse, new RcvChange<Boolean>() {

                            @Override
                            public void onChange(Boolean isOpenTraining) {
                                if (!isOpenTraining) return;

                                // Coaching-course plans open video training with the plan, daily
                                // and record ids, a literal 0, two nulls, then the curriculum,
                                // chapter and plan name. Plans in other folders open the
                                // plan-detail dialog instead.
                                if (FolderType.COACHING_COURSE == actionFolder.type) {
                                    startActivity(VideoTrainingActivity.newIntent(getActivity()
                                            , fileSet.planId
                                            , fileSet.sportUserPlanDailyId
                                            , fileSet.sportUserPlanDailyRecordId
                                            , 0
                                            , null
                                            , null
                                            , fileSet.curriculumId
                                            , fileSet.chapterId
                                            , fileSet.planName));
                                } else {
                                    showEditActionFileSetDialog(position, dataPosition);
                                }
                            }
                        });
                    }

                    @Override
                    public void onItemLongClick(View itemView, int viewPosition, int dataPosition) {

                    }
                });
            }

            @Override
            public void onBindViewHolder(@NonNull RcvHolder<RcvItemTemplateContentBinding> viewHolder, int index) {
                // Passes the owning folder's position and this adapter along with the plan being
                // bound.
                onChildBindViewData(position, mListData, index, viewHolder.getViewBind(), mListData.get(index), this);
            }
        };
    }

    /**
     * Fills one plan cell: name, a truncated list of action names, and the weekday schedule
     * decoded from alarmClock.
     */
    private void onChildBindViewData(int position, List<ActionFolder.CycleContent> listData, int dataPosition, RcvItemTemplateContentBinding viewBind, ActionFolder.CycleContent data, RcvAdapter<ActionFolder.CycleContent, RcvHolder<RcvItemTemplateContentBinding>> childAdapter) {
        viewBind.tvName.setText(ValueUtil.toString(data.planName));

        String actionNameArray = ValueUtil.toString(data.actionNameArray);
        // Any text of 23 characters or more is cut to its first 23 and gets "..." appended. A
        // 30-character list shows 23 characters plus "...". Exactly 23 characters also gets "..."
        // appended.
        if (actionNameArray.length() >= 23) {
            actionNameArray = actionNameArray.substring(0, 23) + "...";
        }
        viewBind.tvDescribe.setText(actionNameArray);

        // alarmClock is a comma-separated list of weekday codes. Each code is compared with every
        // WeekType code and replaced by that day's name. A comma follows every entry, matched or
        // not, so an unmatched code leaves an empty slot between commas.
        String planPeriod = data.alarmClock;
        StringBuilder builder = new StringBuilder();
        if (!TextUtils.isEmpty(planPeriod)) {
            String[] periods = planPeriod.split(",");
            for (String period : periods) {
                // Each entry is turned into a number by ValueUtil.toInteger before the weekday
                // comparison.
                int code = ValueUtil.toInteger(period);
                if (code == WeekType.MONDAY.code) {
                    builder.append(WeekType.MONDAY.name);
                } else if (code == WeekType.TUESDAY.code) {
                    builder.append(WeekType.TUESDAY.name);
                } else if (code == WeekType.WEDNESDAY.code) {
                    builder.append(WeekType.WEDNESDAY.name);
                } else if (code == WeekType.THURSDAY.code) {
                    builder.append(WeekType.THURSDAY.name);
                } else if (code == WeekType.FRIDAY.code) {
                    builder.append(WeekType.FRIDAY.name);
                } else if (code == WeekType.SATURDAY.code) {
                    builder.append(WeekType.SATURDAY.name);
                } else if (code == WeekType.SUNDAY.code) {
                    builder.append(WeekType.SUNDAY.name);
                }
                builder.append(",");
            }
        }
        // Drops the single trailing comma. For two codes that both match, "NameA,NameB," becomes
        // "NameA,NameB". A null or empty alarmClock gives empty text.
        planPeriod = builder.toString();
        if (planPeriod.endsWith(",")) {
            planPeriod = planPeriod.substring(0, planPeriod.length() - 1);
        }
        viewBind.tvCycle.setText(planPeriod);

        RxView.addClick(viewBind.ivFunction, new RxIAction() {

            @Override
            public void onClick(View view) {
                // The child index is found with indexOf(data) when the click fires, rather than
                // using the bind index, so the menu acts on this plan even after a drag has moved
                // it.
                showChooseFunctionDialog(position, mFolderAdapter.getItem(position).child.indexOf(data));
            }
        });
    }

    /**
     * Turns on long-press drag for a plan grid. After every move, the adapter's full current list
     * is passed to change; a null change skips that step. The configured RcvDragSwipe is returned.
     */
    private RcvDragSwipe<ActionFolder.CycleContent, RcvHolder<RcvItemTemplateContentBinding>> setRcvDragSwipe(RecyclerView rcv, RcvAdapter<ActionFolder.CycleContent, RcvHolder<RcvItemTemplateContentBinding>> adapter, RcvChange<List<ActionFolder.CycleContent>> change) {
        return new RcvDragSwipe<ActionFolder.CycleContent, RcvHolder<RcvItemTemplateContentBinding>>() {

            @Override
            public RecyclerView getRecyclerView() {
                return rcv;
            }
        }.setCallBack(new RcvDragSwipeCallBack<ActionFolder.CycleContent, RcvHolder<RcvItemTemplateContentBinding>>() {

            @Override
            public void onAfterItemMove(RcvAdapter<ActionFolder.CycleContent, RcvHolder<RcvItemTemplateContentBinding>> adapter, int fromPosition, int toPosition) {
                if (change == null) return;
                change.onChange(adapter.getItems());
            }
        })
                .setLongPressDragEnabled(true);
    }

    /**
     * Popup menu for a folder. Its three entries add a template, edit the folder, or delete it
     * after confirmation. Each entry closes the popup before acting.
     */
    private void showChooseFunctionDialog(View anchor, int position, RcvItemTemplateBinding viewBind, RcvData<ActionFolder, ActionFolder.CycleContent> data) {
        AbstractPopDialog<LayoutPopMenuTemplateAddBinding> toolTipDialog = new AbstractPopDialog<LayoutPopMenuTemplateAddBinding>(getActivity()) {

            @Override
            protected void onViewBinding(LayoutPopMenuTemplateAddBinding viewBind) {
                // Works out the type again from folderType rather than reading data.group.type.
                // queryFolder sets type with the same FolderType.getType call, so both give the
                // same result.
                FolderType folderType = FolderType.getType(data.group.folderType);
                // Coaching-course folders hide the add entry and the divider line next to it, so
                // they offer only edit and delete.
                viewBind.tvAdd.setVisibility(FolderType.COACHING_COURSE == folderType ? View.GONE : View.VISIBLE);
                viewBind.vLine.setVisibility(FolderType.COACHING_COURSE == folderType ? View.GONE : View.VISIBLE);

                RxView.addClick(viewBind.tvAdd, new RxIAction() {
                    @Override
                    public void onClick(View view) {
                        dismissPopWindow();
                        gotoActionTemplateEditActivity(data.group.userFolderId, null, null);
                    }
                });

                RxView.addClick(viewBind.tvEdit, new RxIAction() {
                    @Override
                    public void onClick(View view) {
                        dismissPopWindow();
                        // Editing passes the folder id and current name to ActionFolderActivity.
                        // The ADD_FOLDER handler opens the same screen with both set to null.
                        startActivity(ActionFolderActivity.newIntent(getActivity(), data.group.userFolderId, data.group.folderName));
                    }
                });

                RxView.addClick(viewBind.tvDelete, new RxIAction() {
                    @Override
                    public void onClick(View view) {
                        dismissPopWindow();
                        showDeleteFolderAlertDialog(data.group.userFolderId, position);
                    }
                });
            }
        };
        // Shows the popup to the left of and above the function button it was opened from.
        toolTipDialog.showLeftUp(anchor);
    }

    /**
     * Plan menu. Coaching-course plans offer only scheduling. Plans in other folders offer share,
     * schedule, edit, move and delete. The folder and plan are read from mFolderAdapter when the
     * menu opens.
     */
    private void showChooseFunctionDialog(int position, int dataPosition) {
        RcvData<ActionFolder, ActionFolder.CycleContent> data = mFolderAdapter.getItem(position);
        ActionFolder actionFolder = data.group;
        ActionFolder.CycleContent fileSet = data.child.get(dataPosition);

        if (FolderType.COACHING_COURSE == actionFolder.type) {
            new AbstractAlertDialog<DialogChooseFunBinding>(getActivity()) {

                @Override
                protected void onViewBinding(DialogChooseFunBinding viewBind) {
                    RxView.addClick(viewBind.tvArrangeAction, new RxIAction() {
                        @Override
                        public void onClick(View view) {
                            dismissAlertDialog();
                            // Copies planId into fileSet.id before handing fileSet to
                            // ChooseCycleActivity. This changes the CycleContent object stored in
                            // mFolderAdapter, not a copy.
                            fileSet.id = fileSet.planId;
                            startActivity(ChooseCycleActivity.newIntent(getActivity(), fileSet));
                        }
                    });
                }
            }.showAlertDialog();
        } else {
            new AbstractAlertDialog<DialogChooseFunctionBinding>(getActivity()) {

                @Override
                protected void onViewBinding(DialogChooseFunctionBinding viewBind) {
                    RxView.addClick(viewBind.tvShareAction, new RxIAction() {
                        @Override
                        public void onClick(View view) {
                            dismissAlertDialog();
                            // Sharing first asks the server for a share code; see
                            // showShareActionDialog.
                            showShareActionDialog(position, dataPosition);
                        }
                    });

                    RxView.addClick(viewBind.tvArrangeAction, new RxIAction() {
                        @Override
                        public void onClick(View view) {
                            dismissAlertDialog();
                            fileSet.id = fileSet.planId;
                            startActivity(ChooseCycleActivity.newIntent(getActivity(), fileSet));
                        }
                    });

                    RxView.addClick(viewBind.tvEditAction, new RxIAction() {
                        @Override
                        public void onClick(View view) {
                            dismissAlertDialog();
                            // Passes the folder, plan and daily ids, so the editor opens an
                            // existing template rather than a new one.
                            gotoActionTemplateEditActivity(actionFolder.userFolderId, fileSet.planId, fileSet.sportUserPlanDailyId);
                        }
                    });

                    RxView.addClick(viewBind.tvMoveAction, new RxIAction() {
                        @Override
                        public void onClick(View view) {
                            dismissAlertDialog();
                            // Hands the current folder id and the plan id to ChooseFolderActivity,
                            // where the target folder is chosen.
                            startActivity(ChooseFolderActivity.newIntent(getActivity(), actionFolder.userFolderId, fileSet.planId));
                        }
                    });

                    RxView.addClick(viewBind.tvDeleteAction, new RxIAction() {
                        @Override
                        public void onClick(View view) {
                            dismissAlertDialog();
                            // Deletion is confirmed first. The plan id goes to the server, and
                            // position and dataPosition are used afterwards to remove the local
                            // entry.
                            showDeleteModelAlertDialog(fileSet.planId, position, dataPosition);
                        }
                    });
                }
            }.showAlertDialog();
        }
    }

    /**
     * Confirmation before deleting a folder. The warning says the folder and all its templates
     * will be removed. Only the confirm button calls deleteFolder, using the position captured
     * when the menu opened.
     */
    private void showDeleteFolderAlertDialog(String userFolderId, int position) {
        new AbstractAlertDialog<DialogAlertWarnBinding>(getActivity()) {

            @Override
            protected void onViewBinding(DialogAlertWarnBinding viewBind) {
                viewBind.tvTip.setText("文件夹及包含的所有模板将被删除，操作不可逆，是否继续？");
                viewBind.tvCancel.setVisibility(View.VISIBLE);

                RxView.addClick(viewBind.tvCancel, new RxIAction() {
                    @Override
                    public void onClick(View view) {
                        dismissAlertDialog();
                    }
                });

                RxView.addClick(viewBind.tvSure, new RxIAction() {
                    @Override
                    public void onClick(View view) {
                        dismissAlertDialog();
                        deleteFolder(userFolderId, position);
                    }
                });
            }
        }.showAlertDialog();
    }

    /**
     * Confirmation before deleting one template. Confirming passes the plan id and both indices on
     * to deleteTemplatePlan.
     */
    private void showDeleteModelAlertDialog(String planId, int position, int dataPosition) {
        new AbstractAlertDialog<DialogAlertWarnBinding>(getActivity()) {

            @Override
            protected void onViewBinding(DialogAlertWarnBinding viewBind) {
                viewBind.tvTip.setText("是否确认删除模板？");
                viewBind.tvCancel.setVisibility(View.VISIBLE);

                RxView.addClick(viewBind.tvCancel, new RxIAction() {
                    @Override
                    public void onClick(View view) {
                        dismissAlertDialog();
                    }
                });

                RxView.addClick(viewBind.tvSure, new RxIAction() {
                    @Override
                    public void onClick(View view) {
                        dismissAlertDialog();
                        deleteTemplatePlan(planId, position, dataPosition);
                    }
                });
            }
        }.showAlertDialog();
    }

    /**
     * Gets a share code for the plan from the server. If the code is non-empty, a dialog reports
     * that the link was copied and offers to go and paste it. Confirming stores the code with the
     * plan name in ClipboardUtil's cache, then shares the cached text read back from ClipboardUtil
     * into a WeChat chat session.
     */
    private void showShareActionDialog(int position, int dataPosition) {
        RcvData<ActionFolder, ActionFolder.CycleContent> data = mFolderAdapter.getItem(position);
        ActionFolder.CycleContent fileSet = data.child.get(dataPosition);
        String planId = fileSet.planId;
        String planName = fileSet.planName;

        sharePlanEncryption(planId, new RcvChange<String>() {

            @Override
            public void onChange(String content) {
                // A null or empty code means there is nothing to share, so no dialog appears. The
                // loading dialog is still closed by sharePlanEncryption's onFinish.
                if (TextUtils.isEmpty(content)) {
                    return;
                }
                new AbstractAlertDialog<DialogAlertWarnTitleBinding>(getActivity()) {

                    @Override
                    protected void onViewBinding(DialogAlertWarnTitleBinding viewBind) {
                        String intro = String.format("【%s】的链接已复制", planName);
                        viewBind.tvTitle.setText("链接已复制");
                        viewBind.tvContent.setText(intro);
                        viewBind.tvTip.setText("是否去微信粘贴？");
                        viewBind.tvSure.setText("去粘贴");
                        viewBind.tvCancel.setVisibility(View.VISIBLE);
                        viewBind.tvCancel.setText("稍后再说");

                        RxView.addClick(viewBind.tvCancel, new RxIAction() {
                            @Override
                            public void onClick(View view) {
                                dismissAlertDialog();
                            }
                        });

                        RxView.addClick(viewBind.tvSure, new RxIAction() {
                            @Override
                            public void onClick(View view) {
                                dismissAlertDialog();
                                // The code is saved before queryCacheContent is called on the next
                                // line, so the text shared is built from this plan's code and
                                // name.
                                ClipboardUtil.saveCacheContent(content, planName);
                                WXLoginActivity.shareWechatMoment(getActivity(), ClipboardUtil.queryCacheContent(), SceneType.SESSION);
                            }
                        });
                    }
                }.showAlertDialog();
            }
        });
    }

    /**
     * Bottom-sheet version of sharing. After the server returns a code, it shares the raw code to
     * a WeChat chat or to Moments. The photo-album option and its divider are hidden, and tapping
     * the sheet's background closes it.
     */
    private void showShareBottomActionDialog(int position, int dataPosition) {
        RcvData<ActionFolder, ActionFolder.CycleContent> data = mFolderAdapter.getItem(position);
        ActionFolder actionFolder = data.group;
        ActionFolder.CycleContent fileSet = data.child.get(dataPosition);


        sharePlanEncryption(fileSet.planId, new RcvChange<String>() {

            @Override
            public void onChange(String content) {
                if (TextUtils.isEmpty(content)) {
                    return;
                }
                // The second constructor argument is false.
                new AbstractBottomDialog<DialogShareBinding>(getActivity(), false) {

                    @Override
                    protected void onViewBinding(DialogShareBinding viewBind) {
                        viewBind.layPhotoAlbum.setVisibility(View.GONE);
                        viewBind.vPhotoAlbum.setVisibility(View.GONE);

                        RxView.addClick(viewBind.layFriend, new RxIAction() {
                            @Override
                            public void onClick(View view) {
                                dismissBottomDialog();
                                WXLoginActivity.shareWechatMoment(getActivity(), content, SceneType.SESSION);
                            }
                        });

                        RxView.addClick(viewBind.layFriendCircle, new RxIAction() {
                            @Override
                            public void onClick(View view) {
                                dismissBottomDialog();
                                WXLoginActivity.shareWechatMoment(getActivity(), content, SceneType.FRIENDS);
                            }
                        });

                        RxView.addClick(viewBind.tvClose, new RxIAction() {
                            @Override
                            public void onClick(View view) {
                                dismissBottomDialog();
                            }
                        });

                        RxView.addClick(viewBind.getRoot(), new RxIAction() {
                            @Override
                            public void onClick(View view) {
                                dismissBottomDialog();
                            }
                        });
                    }
                }.showBottomDialog();
            }
        });
    }

    /**
     * Plan-detail dialog. It loads the plan's actions from the server into a two-column grid that
     * can be reordered by drag, with each move sent to the server. It also offers editing the plan
     * or starting training.
     */
    private void showEditActionFileSetDialog(int position, int dataPosition) {
        new AbstractAlertDialog<DialogActionFileBinding>(getActivity()) {
            // Belongs to this dialog instance. It is set by initListView, which must run before
            // the query's onSuccess and the drag callbacks use it.
            private RcvAdapter<ActionMutable, RcvHolder<RcvItemDialogShareActionListDetailBinding>> mAdapter;

            private void initListView(Context context, RecyclerView rcv) {
                mAdapter = new RcvAdapter<ActionMutable, RcvHolder<RcvItemDialogShareActionListDetailBinding>>(context) {

                    @Override
                    public RcvHolder<RcvItemDialogShareActionListDetailBinding> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                        return createHolder(parent);
                    }

                    @Override
                    public void onBindViewHolder(@NonNull RcvHolder<RcvItemDialogShareActionListDetailBinding> viewHolder, int position) {
                        // Each row is numbered and labelled from the ActionMutable at its
                        // position.
                        onBindViewData(context, mListData, position, viewHolder.getViewBind(), mListData.get(position));
                    }

                    private RcvItemDialogShareActionListDetailBinding createViewBinding(ViewGroup viewGroup) {
                        return RcvItemDialogShareActionListDetailBinding.inflate(getLayoutInflater(), viewGroup, false);
                    }

                    private RcvHolder<RcvItemDialogShareActionListDetailBinding> createHolder(ViewGroup viewGroup) {
                        return new RcvHolder<RcvItemDialogShareActionListDetailBinding>(createViewBinding(viewGroup), new RcvListener() {

                            @Override
                            public void onItemClick(View itemView, int viewPosition, int dataPosition) {
                            }

                            @Override
                            public void onItemLongClick(View itemView, int viewPosition, int dataPosition) {
                            }
                        });
                    }

                    private void onBindViewData(Context context, List<ActionMutable> data, int adapterPosition, RcvItemDialogShareActionListDetailBinding binding, ActionMutable actionMutable) {
                        // Numbers are 1-based adapter positions, so they change when items move.
                        // That is why the drag callback's onFinish redraws the whole grid.
                        binding.tvActionNumber.setText(String.format("%s", (adapterPosition + 1)));

                        binding.tvActionName.setGravity(Gravity.CENTER);
                        String name = ValueUtil.toString(actionMutable.actionItem.actionName);
                        // Names of 21 characters or more keep their first 21 characters plus
                        // "...".
                        if (name.length() >= 21) {
                            name = name.substring(0, 21) + "...";
                        }
                        // groupNumber is filled in by onSuccess below. With 0 only the name is
                        // shown; otherwise the count follows an "x", so "Squat" with 4 shows
                        // "Squatx4".
                        if (ValueUtil.toInteger(actionMutable.actionItem.groupNumber) == 0) {
                            binding.tvActionName.setText(String.format("%s", name));
                        } else {
                            String groupAction = String.format("%sx%s", name, actionMutable.actionItem.groupNumber);
                            binding.tvActionName.setText(groupAction);
                        }

                        // Every image uses an error placeholder and a circle crop. With an image
                        // set: multi-action items show the group icon; string images become a path
                        // through APIStore.buildImgPath, and paths ending in ".gif" use the gif
                        // loader; any other image object goes to Glide directly. With no image:
                        // the group icon for multi-action items, the error image for an empty
                        // name, or else a drawable that DrawableUtil builds from the name.
                        RequestOptions requestOptions = GlideUtils.getLoadResOptions(R.mipmap.comm_err_simple_img).circleCrop();
                        if (actionMutable.actionItem.actionImage != null) {
                            if (actionMutable.actionItem.contentType == ActionItem.ContentType.MULTIPLE_ACTION) {
                                GlideUtils.with(binding.ivActionUrl).displayImage(binding.ivActionUrl, R.mipmap.action_group, requestOptions);
                            } else {
                                if (actionMutable.actionItem.actionImage instanceof String) {
                                    String imgPath = (String) APIStore.buildImgPath(actionMutable.actionItem.actionImage);
                                    if (imgPath != null && imgPath.endsWith(".gif")) {
                                        GlideUtils.with(binding.ivActionUrl).displayImageToGif(binding.ivActionUrl, imgPath, requestOptions);
                                    } else {
                                        GlideUtils.with(binding.ivActionUrl).displayImage(binding.ivActionUrl, imgPath, requestOptions);
                                    }
                                } else {
                                    GlideUtils.with(binding.ivActionUrl).displayImage(binding.ivActionUrl, actionMutable.actionItem.actionImage, requestOptions);
                                }
                            }
                        } else {
                            if (actionMutable.actionItem.contentType == ActionItem.ContentType.MULTIPLE_ACTION) {
                                GlideUtils.with(binding.ivActionUrl).displayImage(binding.ivActionUrl, R.mipmap.action_group, requestOptions);
                            } else if (TextUtils.isEmpty(name)) {
                                GlideUtils.with(binding.ivActionUrl).displayImage(binding.ivActionUrl, R.mipmap.comm_err_simple_img, requestOptions);
                            } else {
                                binding.ivActionUrl.setImageDrawable(DrawableUtil.getDrawable(name));
                            }
                        }
                        binding.ivActionUrl.setVisibility(View.VISIBLE);
                    }
                };

                // Two-column grid with a divider, bound to the dialog's RecyclerView.
                RcvManager.createGridLayoutManager(context, RcvManager.Orientation.VERTICAL, 2)
                        .addRcvDividerGrid(rcv, 16, 16, 0, false)
                        .bindAdapter(rcv, mAdapter, true);

                // The callback reads both items from mAdapter by index, not from its adapter
                // parameter. Before each move it logs the two positions and sends the source and
                // target dailyActionId to modifyActionSorting.
                new RcvDragSwipe<ActionMutable, RcvHolder<RcvMutableItemBinding>>() {

                    @Override
                    public RecyclerView getRecyclerView() {
                        return rcv;
                    }
                }.setCallBack(new RcvDragSwipeCallBack<ActionMutable, RcvHolder<RcvMutableItemBinding>>() {

                            @Override
                            public void onBeforeItemMove(RcvAdapter<ActionMutable, RcvHolder<RcvMutableItemBinding>> adapter, int fromPosition, int toPosition) {
                                Logger.d(String.format("sort-> fromPosition:%s -> toPosition:%s", fromPosition, toPosition));
                                ActionMutable fromActionMutable = mAdapter.getItem(fromPosition);
                                ActionMutable toActionMutable = mAdapter.getItem(toPosition);
                                Logger.d(String.format("sort-> fromPosition:%s name:%s sortId:%s", fromPosition, fromActionMutable.actionItem.actionName, fromActionMutable.actionItem.dailyActionId));
                                Logger.d(String.format("sort-> fromPosition:%s name:%s sortId:%s", toPosition, toActionMutable.actionItem.actionName, toActionMutable.actionItem.dailyActionId));

                                String sourcesId = fromActionMutable.actionItem.dailyActionId;
                                String targetId = toActionMutable.actionItem.dailyActionId;
                                modifyActionSorting(sourcesId, targetId);
                            }

                            @Override
                            public void onFinish() {
                                // After a drag ends, the whole grid is redrawn so the 1-based
                                // numbers match the new order.
                                if (mAdapter == null) return;
                                mAdapter.notifyDataSetChanged();
                            }
                        })
                        .setLongPressDragEnabled(true);
            }

            @Override
            protected void onViewBinding(DialogActionFileBinding viewBind) {
                RxView.addClick(viewBind.tvClose, new RxIAction() {
                    @Override
                    public void onClick(View view) {
                        dismissAlertDialog();
                    }
                });

                RxView.addClick(viewBind.tvEdit, new RxIAction() {
                    @Override
                    public void onClick(View view) {
                        dismissAlertDialog();
                        // The folder and plan are read again from mFolderAdapter when edit is
                        // clicked, using the indices this dialog was opened with.
                        RcvData<ActionFolder, ActionFolder.CycleContent> data = mFolderAdapter.getItem(position);
                        ActionFolder.CycleContent fileSet = data.child.get(dataPosition);
                        gotoActionTemplateEditActivity(data.group.userFolderId, fileSet.planId, fileSet.sportUserPlanDailyId);
                    }
                });

                RxView.addClick(viewBind.btnStartTraining, new RxIAction() {
                    @Override
                    public void onClick(View view) {
                        dismissAlertDialog();
                        ActionFolder.CycleContent fileSet = mFolderAdapter.getItem(position).child.get(dataPosition);
                        // Starting training goes through startScience, which lets only one
                        // training run at a time.
                        startScience(fileSet.sportUserPlanDailyId);
                    }
                });

                initListView(getActivity(), viewBind.rcv);

                RcvData<ActionFolder, ActionFolder.CycleContent> data = mFolderAdapter.getItem(position);
                ActionFolder actionFolder = data.group;
                ActionFolder.CycleContent fileSet = data.child.get(dataPosition);
                String userFolderId = data.group.userFolderId;
                String planId = fileSet.planId;
                String planName = fileSet.planName;
                viewBind.tvTitle.setText(ValueUtil.toString(planName));

                // The share icon becomes visible only for friend-share folders; for others it
                // keeps its layout default.
                if (FolderType.FRIEND_SHARE == actionFolder.type) {
                    viewBind.ivShare.setVisibility(View.VISIBLE);
                }

                // Loads the plan's actions, showing the progress bar while the request runs. The
                // request is tied to the fragment's lifecycle rather than the dialog's. The
                // argument after the listener is null.
                ActionPlanStore.querySciencePlan(planId, new Listener<List<ActionItem>>() {

                    @Override
                    public void onStart() {
                        viewBind.ProgressBar.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onSuccess(List<ActionItem> actionItemList) {
                        // A null list leaves the grid empty. The progress bar is still hidden in
                        // onFinish.
                        if (actionItemList == null) return;

                        List<ActionMutable> list = new ArrayList<>();
                        for (ActionItem actionItem : actionItemList) {
                            // groupNumber starts at "0". A single action takes the size of its
                            // records list. A composite action takes the largest records size
                            // among its children: children with 3, 5 and null records give "5". A
                            // composite item's childList must not be null, because the loop reads
                            // its size without a check.
                            actionItem.groupNumber = String.format("%s", 0);

                            if (ActionItem.ContentType.SINGLE_ACTION == actionItem.contentType) {
                                if (actionItem.records != null) {
                                    actionItem.groupNumber = String.format("%s", actionItem.records.size());
                                }
                            } else {
                                List<ActionItem> childList = actionItem.childList;
                                int maxLength = 0;
                                for (int i = 0, size = childList.size(); i < size; i++) {
                                    ActionItem tmpChild = childList.get(i);
                                    if (tmpChild.records != null) {
                                        maxLength = Math.max(maxLength, tmpChild.records.size());
                                    }
                                }
                                actionItem.groupNumber = String.format("%s", maxLength);
                            }
                            // Each action is wrapped with a null second argument.
                            list.add(new ActionMutable(actionItem, null));
                        }
                        // Replaces the grid's contents in one call.
                        mAdapter.updateItems(list);
                    }

                    @Override
                    public void onFailure(Exception expection) {
                        // The failure message is shown through the fragment's toast, since this
                        // code runs inside the dialog's anonymous class.
                        ActionTemplateFragment.this.showToast(expection.getMessage());
                    }

                    @Override
                    public void onFinish() {
                        viewBind.ProgressBar.setVisibility(View.GONE);
                    }
                }, null, ActionTemplateFragment.this.getLifecycle());
            }
        }.showAlertDialog();
    }

    /**
     * Opens the template editor for a folder. The plan and daily ids are null when adding a
     * template and both set when editing one.
     */
    private void gotoActionTemplateEditActivity(String folderId, String planId, String planDailyId) {
        startActivity(ActionTemplateEditActivity.newIntent(getActivity(), folderId, planId, planDailyId));
    }

    /**
     * Reloads all folders. If the Result, its data or its res list is null, the current list is
     * kept. Otherwise every folder becomes a new RcvData row, the adapter's list is replaced, and
     * the list scrolls to the top.
     */
    private void queryFolder() {
        APIStore.queryFolder(new Listener<Result<RxArray<ActionFolder>>>() {

            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(Result<RxArray<ActionFolder>> folderArray) {
                if (folderArray == null) return;
                if (folderArray.data == null) return;
                if (folderArray.data.res == null) return;

                List<RcvData<ActionFolder, ActionFolder.CycleContent>> child = new LinkedList<>();
                for (int i = 0, size = folderArray.data.res.size(); i < size; i++) {
                    ActionFolder actionFolder = folderArray.data.res.get(i);
                    // Caches the enum on each folder so binders and click handlers can compare
                    // type directly.
                    actionFolder.type = FolderType.getType(actionFolder.folderType);

                    // The child list is the folder's own sportPlanUserCfficialVoList, not a copy.
                    // Drag syncing and template deletion therefore change the server-returned
                    // object in place.
                    child.add(new RcvData<ActionFolder, ActionFolder.CycleContent>(actionFolder, actionFolder.sportPlanUserCfficialVoList));
                }
                mFolderAdapter.updateItems(child);
                // Scrolls smoothly back to the first folder after every successful reload.
                RcvManager.smoothScrollToPosition(getViewBinding().includeId.rcv, 0);
            }

            @Override
            public void onFailure(Exception expection) {
                showToast(expection.getMessage());
            }

            @Override
            public void onFinish() {
                // Runs after success or failure, so the empty view always matches the current item
                // count, including a list kept from an earlier load.
                int visible = mFolderAdapter.getItemCount() == 0 ? View.VISIBLE : View.GONE;
                getLayEmptyData().setVisibility(visible);
            }
        }, getLifecycle());
    }

    /**
     * Deletes a folder on the server under a loading dialog. If the Result is non-null, the row at
     * the position captured when the menu opened is removed locally instead of reloading.
     */
    private void deleteFolder(String userFolderId, int position) {
        APIStore.deleteFolder(userFolderId, new Listener<Result<Object>>() {

            @Override
            public void onStart() {
                showLoadingDialog();
            }

            @Override
            public void onSuccess(Result<Object> result) {
                if (result == null) return;

                mFolderAdapter.removeItem(position);
            }

            @Override
            public void onFailure(Exception expection) {
                showToast(expection.getMessage());
            }

            @Override
            public void onFinish() {
                closeLoadingDialog();
            }
        }, getLifecycle());
    }

    /**
     * Deletes one template on the server. On success the plan is removed from the folder's child
     * list by index, and the row is rebound so the count in the title and the grid update. If the
     * folder becomes empty, the rebind shows the add area or an empty title as its folded state
     * decides.
     */
    private void deleteTemplatePlan(String planId, int position, int dataPosition) {
        APIStore.deletePersonalTemplatePlan(planId, new Listener<Result<Object>>() {

            @Override
            public void onStart() {
                showLoadingDialog();
            }

            @Override
            public void onSuccess(Result<Object> result) {
                if (result == null) return;

                mFolderAdapter.getItem(position).child.remove(dataPosition);
                mFolderAdapter.updateItem(position, mFolderAdapter.getItem(position));
            }

            @Override
            public void onFailure(Exception expection) {
                showToast(expection.getMessage());
            }

            @Override
            public void onFinish() {
                closeLoadingDialog();
            }
        }, getLifecycle());
    }

    /**
     * Tells the server that one action moved relative to another. Only failures are surfaced, as a
     * toast. Success changes nothing locally.
     */
    private void modifyActionSorting(String sourceSortId, String targetSortId) {
        APIStore.sortTemplateAction(sourceSortId, targetSortId, new Listener<Result<Object>>() {

            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(Result<Object> result) {
            }

            @Override
            public void onFailure(Exception expection) {
                showToast(expection.getMessage());
            }

            @Override
            public void onFinish() {
            }
        }, getLifecycle());
    }

    /**
     * Requests a share code for the given plan id under a loading dialog. result.data is passed on
     * as is and may be null or empty, so callers check it. change is not called when the Result or
     * change is null, or on failure.
     */
    private void sharePlanEncryption(String id, RcvChange<String> change) {
        APIStore.sharePlanEncryption(id, new Listener<Result<String>>() {

            @Override
            public void onStart() {
                showLoadingDialog();
            }

            @Override
            public void onSuccess(Result<String> result) {
                if (result == null) return;
                if (change == null) return;
                change.onChange(result.data);
            }

            @Override
            public void onFailure(Exception expection) {
                showToast(expection.getMessage());
            }

            @Override
            public void onFinish() {
                closeLoadingDialog();
            }
        }, getLifecycle());
    }

    /**
     * Sends a pasted shared-plan code to the server so the plan is copied into the user's folders.
     * On success it shows a confirmation toast and reloads the folder list so the copied plan
     * appears.
     */
    private void sharePlanPaste(String sportPlanUserShareEncryption) {
        APIStore.sharePlanPaste(sportPlanUserShareEncryption, new Listener<Result<String>>() {

            @Override
            public void onStart() {
                showLoadingDialog();
            }

            @Override
            public void onSuccess(Result<String> result) {
                if (result == null) return;
                showToast("复制计划成功");
                queryFolder();
            }

            @Override
            public void onFailure(Exception expection) {
                showToast(expection.getMessage());
            }

            @Override
            public void onFinish() {
                closeLoadingDialog();
            }
        }, getLifecycle());
    }

    /**
     * Only one training may run at a time. If TrainingStatusManager reports one running, a short
     * toast explains this and no activity starts.
     */
    private void startScience(@NonNull String sportUserPlanDailyId) {
        if (TrainingStatusManager.isTraining()) {
            ToastUtil.showShortToast(getActivity(), "每次只能启动一个训练");
            return;
        }

        startActivity(ActionTrainActivity.newIntent(getActivity(), sportUserPlanDailyId));
    }

    /**
     * The empty-state views live in the included list layout. loadData sets the image and text,
     * and queryFolder's onFinish toggles this layout.
     */
    protected LinearLayout getLayEmptyData() {
        return getViewBinding().includeId.layEmptyData;
    }

    protected ImageView getIvEmptyData() {
        return getViewBinding().includeId.ivEmptyData;
    }

    protected TextView getTvEmptyData() {
        return getViewBinding().includeId.tvEmptyData;
    }

}
