/*
 * Shows one day's food log in four meal groups and compares the summed fat, carbohydrate and
 * protein with the day's plan targets. The shown day is kept as an int[] tag on tvDate; every
 * request and every new plan reads its date from that tag, so setDefTextDate must run before
 * anything else that needs the date. DEF_DIET_MODEL holds the plan id and targets. setDefData
 * resets it to the user's stored ratio, and refreshData overwrites it with the server's plan. The
 * three result launchers (edit ratio, copy history, add food) share one sequence: make sure a plan
 * exists, refetch the day to learn its id, post the food, then refreshData. The private request
 * methods wrap APIStore listeners into RcvChange callbacks.
 */
package com.synenix.sys.model.home.diet;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.recyclerview.widget.RecyclerView;

import com.app.base.view.activity.RxActivity;
import com.app.base.view.dialog.AbstractBottomDialog;
import com.app.base.view.dialog.AbstractPopDialog;
import com.app.library.adapter.rcv.RcvAdapter;
import com.app.library.adapter.rcv.RcvCallback;
import com.app.library.adapter.rcv.RcvChange;
import com.app.library.adapter.rcv.RcvHolder;
import com.app.library.adapter.rcv.RcvListener;
import com.app.library.adapter.rcv.RcvManager;
import com.app.library.adapter.rcv.bean.RcvData;
import com.app.library.http.Result;
import com.app.library.http.adapter.Converter;
import com.app.library.http.callback.Listener;
import com.app.library.util.AnimUtils;
import com.app.library.util.CalendarUtil;
import com.app.library.util.DensityUtil;
import com.app.library.util.GlideUtils;
import com.app.library.util.NumberUtil;
import com.app.library.util.RegularUtil;
import com.app.library.util.StatusBarUtil;
import com.app.library.widget.RxCalendarView;
import com.app.library.widget.rx.RxIAction;
import com.app.library.widget.rx.RxView;
import com.bumptech.glide.request.RequestOptions;
import com.synenix.sys.R;
import com.synenix.sys.api.APIStore;
import com.synenix.sys.api.bean.CustomDiet;
import com.synenix.sys.api.bean.DietChild;
import com.synenix.sys.api.bean.DietGroup;
import com.synenix.sys.api.bean.DietHistoryModel;
import com.synenix.sys.api.bean.DietMenu;
import com.synenix.sys.api.bean.DietModel;
import com.synenix.sys.api.bean.DietResult;
import com.synenix.sys.api.bean.PlanDate;
import com.synenix.sys.api.bean.UserPlan;
import com.synenix.sys.api.enums.DietType;
import com.synenix.sys.api.manager.AuthManager;
import com.synenix.sys.api.manager.DietRatioManager;
import com.synenix.sys.comm.utils.ValueUtil;
import com.synenix.sys.databinding.ActivityDietBinding;
import com.synenix.sys.databinding.DialogSnacksBinding;
import com.synenix.sys.databinding.DialogSnacksEditBinding;
import com.synenix.sys.databinding.LayoutPopMenuDietBinding;
import com.synenix.sys.databinding.RcvItemChildDietBinding;
import com.synenix.sys.databinding.RcvItemGroupDietBinding;

import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class DietActivity extends RxActivity<ActivityDietBinding>
        implements RxCalendarView.IListener {

    /**
     * Four group rows, one per meal section, built by getDefaultData. Each holds running totals on
     * its group and its foods as children. onChangeRatio sums these totals. It is created in
     * initGroupListView and must exist before setDefData calls updateItems on it.
     */
    private RcvAdapter<RcvData<DietGroup, DietChild>, RcvHolder<RcvItemGroupDietBinding>> mGroupAdapter;

    /**
     * The plan for the shown day. An empty id means no plan is known for that date. setDefData and
     * the no-plan branch of refreshData replace the whole object. When the server returns a plan,
     * its fields are changed in place instead.
     */
    private volatile DietModel DEF_DIET_MODEL;

    /**
     * Maps a food-type name to its id. getDietTypeList replaces the whole map. Only the "收藏" entry
     * is read, by the favourite checkbox, and that lookup gives null until the list has loaded.
     */
    Map<String, String> dietTypeMap = new LinkedHashMap<>();

    /**
     * Sends the current plan to the ratio editor and reads an edited DietModel back from the
     * "KEY_RESULT" extra. A missing intent or any result code other than RESULT_OK gives null,
     * which the callback ignores.
     */
    final ActivityResultLauncher<DietModel> changeRatio = registerForActivityResult(new ActivityResultContract<DietModel, DietModel>() {
        @Override
        public Intent createIntent(Context context, DietModel input) {
            return DietCustomRatioActivity.newIntent(getActivity(), input);
        }

        @Override
        public DietModel parseResult(int resultCode, Intent intent) {
            if (intent == null || resultCode != Activity.RESULT_OK) {
                return null;
            } else {
                return (DietModel) intent.getSerializableExtra("KEY_RESULT");
            }
        }
    }, new ActivityResultCallback<DietModel>() {
        @Override
        public void onActivityResult(DietModel result) {
            // Saves the edited targets first, as a plan for the shown date. Nothing on screen
            // changes unless that request succeeds.
            if (result == null) return;

            addDietPlanNutrient(getUserPlan(result), new RcvChange<Boolean>() {
                @Override
                public void onChange(Boolean isSuccess) {
                    if (!isSuccess) return;

                    // With no id, the plan was just created on the server, so the day is reloaded
                    // to learn its id. With an id, the returned model is used as is and the totals
                    // are redrawn without another request.
                    if (TextUtils.isEmpty(result.id)) {
                        refreshData(getPlantDate(), true);
                    } else {
                        DEF_DIET_MODEL = result;
                        onChangeRatio(DEF_DIET_MODEL);
                    }
                }
            });
        }
    });

    /**
     * Opens the history screen for the date in the tvDate tag. The launch input is not used. The
     * chosen history comes back as JSON text under "KEY_RESULT", and each DietResult in it becomes
     * one group/children pair.
     */
    final ActivityResultLauncher<Object> copyHistory = registerForActivityResult(new ActivityResultContract<Object, List<RcvData<DietGroup, DietChild>>>() {
        @Override
        public Intent createIntent(Context context, Object input) {
            return DietHistoryActivity.newIntent(context, (int[]) getViewBinding().tvDate.getTag());
        }

        @Override
        public List<RcvData<DietGroup, DietChild>> parseResult(int resultCode, Intent intent) {
            if (intent == null || resultCode != Activity.RESULT_OK) {
                return null;
            } else {
                List<RcvData<DietGroup, DietChild>> rcvDataList = new ArrayList<>();
                List<DietResult> resultList = Converter.parseArray(intent.getStringExtra("KEY_RESULT"), DietResult.class);
                for (DietResult data : resultList) {
                    rcvDataList.add(new RcvData<>(data.group, data.child));
                }
                return rcvDataList;
            }
        }
    }, new ActivityResultCallback<List<RcvData<DietGroup, DietChild>>>() {
        @Override
        public void onActivityResult(List<RcvData<DietGroup, DietChild>> result) {
            // 复制历史
            if (result == null || result.isEmpty()) return;

            // Builds the date the same way getPlantDate does, with no zero padding: month 3 and
            // day 5 give "…-3-5".
            int[] dateIntTags = (int[]) getViewBinding().tvDate.getTag();
            String dateStr = String.format("%s-%s-%s", dateIntTags[0], dateIntTags[1], dateIntTags[2]);
            hasPlanId(dateStr, new RcvChange<Boolean>() {
                @Override
                public void onChange(Boolean isEmpty) {
                    // A new plan is created only when none is known locally and hasPlanId reported
                    // true, which it does whenever its query succeeds. Otherwise the code assumes
                    // the server already holds a plan. Either way the day is fetched again so the
                    // server's plan id and targets are in DEF_DIET_MODEL before foods are posted
                    // under that id.
                    if (TextUtils.isEmpty(DEF_DIET_MODEL.id) && isEmpty) {
                        // 添加数据
                        addDietPlanNutrient(getUserPlan(DEF_DIET_MODEL), new RcvChange<Boolean>() {
                            @Override
                            public void onChange(Boolean isSuccess) {
                                if (!isSuccess) return;

                                getDietPlanByDate(dateStr, new RcvChange<DietHistoryModel>() {
                                    @Override
                                    public void onChange(DietHistoryModel data) {
                                        if (data == null) return;

                                        // If the fetched day still has no plan, the copied foods
                                        // are dropped without a message.
                                        if (data.sportFoodUserPlan != null) {
                                            UserPlan userPlan = data.sportFoodUserPlan;
                                            DEF_DIET_MODEL.id = userPlan.id;
                                            DEF_DIET_MODEL.allFat = userPlan.fatNum;
                                            DEF_DIET_MODEL.allCarbohydrate = userPlan.carbohydrateNum;
                                            DEF_DIET_MODEL.allProtein = userPlan.proteinNum;
                                            addDietChildList(DEF_DIET_MODEL.id, result);
                                        }
                                    }
                                });
                            }
                        });
                    } else {
                        // Same refetch-then-post step as above, used when a plan already exists or
                        // when hasPlanId failed.
                        getDietPlanByDate(dateStr, new RcvChange<DietHistoryModel>() {
                            @Override
                            public void onChange(DietHistoryModel data) {
                                if (data == null) return;

                                if (data.sportFoodUserPlan != null) {
                                    UserPlan userPlan = data.sportFoodUserPlan;
                                    DEF_DIET_MODEL.id = userPlan.id;
                                    DEF_DIET_MODEL.allFat = userPlan.fatNum;
                                    DEF_DIET_MODEL.allCarbohydrate = userPlan.carbohydrateNum;
                                    DEF_DIET_MODEL.allProtein = userPlan.proteinNum;
                                    addDietChildList(DEF_DIET_MODEL.id, result);
                                }
                            }
                        });
                    }
                }
            });
        }

        // Gathers the foods of every copied group into one list, skipping groups whose children
        // are null or empty. It posts them in a single request, then reloads the day and the
        // calendar marks on success. An all-empty copy still sends an empty list.
        private void addDietChildList(String planId, List<RcvData<DietGroup, DietChild>> result) {
            List<DietChild> dataList = new LinkedList<>();
            for (RcvData<DietGroup, DietChild> data : result) {
                if (data.child == null || data.child.isEmpty()) continue;

                dataList.addAll(data.child);
            }
            addDailyDietList(planId, dataList, new RcvChange<Boolean>() {
                @Override
                public void onChange(Boolean isSuccess) {
                    if (!isSuccess) return;

                    refreshData(getPlantDate(), true);
                }
            });
        }
    });

    /**
     * Opens the food search for one meal type with a title. It reads the chosen food back as a
     * DietChild from "KEY_RESULT". A cancelled search gives null and nothing happens.
     */
    private final ActivityResultLauncher<LauncherParameter> addDiet = registerForActivityResult(new ActivityResultContract<LauncherParameter, DietChild>() {
        @Override
        public Intent createIntent(Context context, LauncherParameter input) {
            return DietListActivity.newIntent(context, input.title, input.dietType);
        }

        @Override
        public DietChild parseResult(int resultCode, Intent intent) {
            if (intent == null || resultCode != Activity.RESULT_OK) {
                return null;
            } else {
                return (DietChild) intent.getSerializableExtra("KEY_RESULT");
            }
        }
    }, new ActivityResultCallback<DietChild>() {
        @Override
        public void onActivityResult(DietChild result) {
            if (result == null) return;

            int[] dateIntTags = (int[]) getViewBinding().tvDate.getTag();
            String dateStr = String.format("%s-%s-%s", dateIntTags[0], dateIntTags[1], dateIntTags[2]);
            // Same plan-ensuring sequence as copy history, but it ends in one addDailyDiet call
            // for the single chosen food.
            hasPlanId(dateStr, new RcvChange<Boolean>() {
                @Override
                public void onChange(Boolean isEmpty) {
                    if (TextUtils.isEmpty(DEF_DIET_MODEL.id) && isEmpty) {
                        // 添加数据
                        addDietPlanNutrient(getUserPlan(DEF_DIET_MODEL), new RcvChange<Boolean>() {
                            @Override
                            public void onChange(Boolean isSuccess) {
                                if (!isSuccess) return;

                                getDietPlanByDate(dateStr, new RcvChange<DietHistoryModel>() {
                                    @Override
                                    public void onChange(DietHistoryModel data) {
                                        if (data == null) return;

                                        if (data.sportFoodUserPlan != null) {
                                            UserPlan userPlan = data.sportFoodUserPlan;
                                            DEF_DIET_MODEL.id = userPlan.id;
                                            DEF_DIET_MODEL.allFat = userPlan.fatNum;
                                            DEF_DIET_MODEL.allCarbohydrate = userPlan.carbohydrateNum;
                                            DEF_DIET_MODEL.allProtein = userPlan.proteinNum;
                                            addDietChild(DEF_DIET_MODEL.id, result);
                                        }
                                    }
                                });
                            }
                        });
                    } else {
                        getDietPlanByDate(dateStr, new RcvChange<DietHistoryModel>() {
                            @Override
                            public void onChange(DietHistoryModel data) {
                                if (data == null) return;

                                if (data.sportFoodUserPlan != null) {
                                    UserPlan userPlan = data.sportFoodUserPlan;
                                    DEF_DIET_MODEL.id = userPlan.id;
                                    DEF_DIET_MODEL.allFat = userPlan.fatNum;
                                    DEF_DIET_MODEL.allCarbohydrate = userPlan.carbohydrateNum;
                                    DEF_DIET_MODEL.allProtein = userPlan.proteinNum;
                                    addDietChild(DEF_DIET_MODEL.id, result);
                                }
                            }
                        });
                    }
                }
            });
        }

        // Posts one food under the given plan id. On success it reloads the day with calendar
        // marks, so the new row and the totals come from the server.
        private void addDietChild(String planId, DietChild data) {
            addDailyDiet(planId, data, new RcvChange<Boolean>() {
                @Override
                public void onChange(Boolean isSuccess) {
                    if (!isSuccess) return;

                    refreshData(getPlantDate(), true);
                }
            });
        }
    });

    /**
     * Plain launch intent. The screen takes no extras and always starts on today.
     */
    public static Intent newIntent(Context context) {
        return new Intent(context, DietActivity.class);
    }

    @Override
    protected void onViewBinding(ActivityDietBinding binding, Bundle savedInstanceState) {

        // Requests non-dark status-bar styling through StatusBarUtil before the rest of the setup.
        StatusBarUtil.darkMode(getActivity(), false);

        addClick(binding.ivBack);
        addClick(binding.ivSetting);
        addClick(binding.ivPreviousMonth);
        addClick(binding.ivNextMonth);
        addClick(binding.tvDate);
        addClick(binding.layCalendar);
        addClick(binding.btnNowDay);
        // Day taps in the calendar come back through onItemClick.
        binding.rxCalendarView.setListener(this);

        // The group adapter must exist before setDefData below, which writes into it.
        initGroupListView(getActivity(), binding.rcv);

        // Sets the date tag to today. getPlantDate and getUserPlan both cast this tag, so it has
        // to be set before refreshData.
        setDefTextDate(CalendarUtil.getDate());
        setDefData();
        // true also loads the calendar marks for days that already have plans.
        refreshData(getPlantDate(), true);

        // Loads the name-to-id map that the favourite checkbox in the edit dialog reads.
        getDietTypeList();
    }

    /**
     * Turns the {year, month, day} tag into "year-month-day" with no zero padding, month counted
     * from 1. This is the date format sent to the day and plan requests.
     */
    private String getPlantDate() {
        int[] dateIntTags = (int[]) getViewBinding().tvDate.getTag();
        return String.format("%s-%s-%s", dateIntTags[0], dateIntTags[1], dateIntTags[2]);
    }

    private int[] formatPlantDate(String dateStr) {
        String[] split = dateStr.split("-");
        return new int[]{Integer.parseInt(split[0]), Integer.parseInt(split[1]), Integer.parseInt(split[2])};
    }

    @Override
    public void onClick(View v) {
        // Every branch that changes the shown day calls setDefData first, which clears the rows
        // and restores the default targets. No stale meals show while the new day's request is in
        // flight.
        switch (v.getId()) {
            case R.id.ivBack:
                finish();
                break;
            case R.id.ivSetting:
                showMenuPopWindow(getViewBinding().ivSetting);
                break;
            case R.id.ivPreviousMonth:
                // Moves the shown date back one day through setDefTextDate(int), then reloads that
                // day with its calendar marks. The button is enabled again as soon as the requests
                // are issued, not when they finish.
                getViewBinding().ivPreviousMonth.setEnabled(false);
                setDefData();
                setDefTextDate(-1);
                refreshData(getPlantDate(), true);
                getViewBinding().ivPreviousMonth.setEnabled(true);
                break;
            case R.id.ivNextMonth:
                // Same as the previous case, one day forward.
                getViewBinding().ivNextMonth.setEnabled(false);
                setDefData();
                setDefTextDate(1);
                refreshData(getPlantDate(), true);
                getViewBinding().ivNextMonth.setEnabled(true);
                break;
            case R.id.btnNowDay:
                // Hides the calendar and jumps to today. Calendar marks are not reloaded (false),
                // because they do not depend on which day is shown.
                AnimUtils.bottomToUp(getViewBinding().layCalendar);
                getViewBinding().layCalendar.setVisibility(View.GONE);
                setDefData();
                setDefTextDate(CalendarUtil.getDate());
                refreshData(getPlantDate(), false);
                break;
            case R.id.layCalendar:
                // A tap on the calendar's backdrop closes it and scrolls the calendar view back to
                // today. The shown date stays as it was.
                AnimUtils.bottomToUp(getViewBinding().layCalendar);
                getViewBinding().layCalendar.setVisibility(View.GONE);
                getViewBinding().rxCalendarView.moveToNowDay();
                break;
            case R.id.tvDate:
                // Opens the calendar panel. It stays visible until a day, the backdrop or the
                // today button is tapped.
                AnimUtils.upToBottom(getViewBinding().layCalendar);
                getViewBinding().layCalendar.setVisibility(View.VISIBLE);
                break;
        }
    }

    @Override
    public void onItemClick(int year, int month, int day) {
        // A picked day goes through setDefTextDate(int[]), which normalises it and sets the label.
        // setDefData is not called here, so the previous rows stay on screen until
        // getDietPlanByDate's callback replaces them.
        AnimUtils.bottomToUp(getViewBinding().layCalendar);
        getViewBinding().layCalendar.setVisibility(View.GONE);
        setDefTextDate(new int[]{year, month, day});
        refreshData(getPlantDate(), false);
    }

    private void setDefTextDate(int day) {
        // Moves the shown date by a number of days. Calendar stores months from 0, hence month - 1
        // in and + 1 out. add rolls over month and year ends, so day 31 of month 1 plus 1 becomes
        // day 1 of month 2.
        int[] dateIntTags = (int[]) getViewBinding().tvDate.getTag();
        int year = dateIntTags[0];
        int month = dateIntTags[1];
        int dayOfMonth = dateIntTags[2];

        Calendar calendar = Calendar.getInstance();
        calendar.set(year, month - 1, dayOfMonth);

        calendar.add(Calendar.DATE, day);
        int calendarYear = calendar.get(Calendar.YEAR);
        int calendarMonth = calendar.get(Calendar.MONTH) + 1;
        int calendarDay = calendar.get(Calendar.DAY_OF_MONTH);

        setDefTextDate(new int[]{calendarYear, calendarMonth, calendarDay});
    }

    /**
     * year = [yyyy]
     * month = [MM]
     * day = [dd]
     */
    private void setDefTextDate(int[] dateIntTags) {
        // Today is labelled "今天" and stores the given array as the tag. Any other day goes through
        // a lenient Calendar, so out-of-range parts roll over: {y, 13, 1} becomes {y+1, 1, 1}.
        // That day is labelled y/m/d with slashes, while the tag keeps the numbers.
        int year = dateIntTags[0];
        int month = dateIntTags[1];
        int day = dateIntTags[2];

        int[] nowIntTags = CalendarUtil.getDate();
        if (nowIntTags[0] == dateIntTags[0] && nowIntTags[1] == dateIntTags[1]
                && nowIntTags[2] == dateIntTags[2]) {
            getViewBinding().tvDate.setText("今天");
            getViewBinding().tvDate.setTag(dateIntTags);
        } else {
            Calendar calendar = Calendar.getInstance();
            calendar.set(year, month - 1, day);
            int calendarYear = calendar.get(Calendar.YEAR);
            int calendarMonth = calendar.get(Calendar.MONTH) + 1;
            int calendarDay = calendar.get(Calendar.DAY_OF_MONTH);
            String date = String.format("%s/%s/%s", calendarYear, calendarMonth, calendarDay);
            getViewBinding().tvDate.setText(date);
            getViewBinding().tvDate.setTag(new int[]{calendarYear, calendarMonth, calendarDay});
        }
    }

    private void setDefData() {
        // Empties all four groups and rebuilds the targets from the user's stored ratio, then
        // redraws the summary. The model is rebuilt from only the three targets, so no plan id
        // from the previous day is carried over.
        mGroupAdapter.updateItems(getDefaultData());
        // 设置默认比例
        String userId = AuthManager.query().userId;
        DEF_DIET_MODEL = new DietModel(
                DietRatioManager.query(userId).allFat,
                DietRatioManager.query(userId).allCarbohydrate,
                DietRatioManager.query(userId).allProtein);
        onChangeRatio(DEF_DIET_MODEL);
    }

    private void refreshData(String currentDate, boolean isTime) {
        // Loads the shown day. A plan in the reply is copied into DEF_DIET_MODEL, and without one
        // the stored ratio is restored. When the request fails, or its data is null, the callback
        // either does not run or returns at once, and the screen keeps what it had.
        getDietPlanByDate(currentDate, new RcvChange<DietHistoryModel>() {
            @Override
            public void onChange(DietHistoryModel data) {
                if (data == null) return;

                if (data.sportFoodUserPlan != null) {
                    UserPlan userPlan = data.sportFoodUserPlan;
                    DEF_DIET_MODEL.id = userPlan.id;
                    DEF_DIET_MODEL.allFat = userPlan.fatNum;
                    DEF_DIET_MODEL.allCarbohydrate = userPlan.carbohydrateNum;
                    DEF_DIET_MODEL.allProtein = userPlan.proteinNum;
                } else {
                    // 设置默认比例
                    String userId = AuthManager.query().userId;
                    DEF_DIET_MODEL = new DietModel(
                            DietRatioManager.query(userId).allFat,
                            DietRatioManager.query(userId).allCarbohydrate,
                            DietRatioManager.query(userId).allProtein);
                }
                // Each meal goes into a fresh set of four groups. Breakfast, lunch and dinner
                // codes map to groups 0 to 2, and all three snack codes map to group 3. Items with
                // any other meal type are skipped.
                if (data.sportFoodUserMealList != null) {
                    List<RcvData<DietGroup, DietChild>> defDatas = getDefaultData();
                    for (DietHistoryModel.Item item : data.sportFoodUserMealList) {
                        DietChild dietChild = DietHistoryModel.toDietChild(item);
                        int groupIndex = -1;
                        if (DietType.MORNING.code == dietChild.mealType) {
                            groupIndex = 0;
                        } else if (DietType.NOONING.code == dietChild.mealType) {
                            groupIndex = 1;
                        } else if (DietType.EVENING.code == dietChild.mealType) {
                            groupIndex = 2;
                        } else if (DietType.SNACKS_MORNING.code == dietChild.mealType
                                || DietType.SNACKS_NOONING.code == dietChild.mealType
                                || DietType.SNACKS_EVENING.code == dietChild.mealType) {
                            groupIndex = 3;
                        }
                        if (groupIndex == -1) continue;

                        RcvData<DietGroup, DietChild> rcvData = defDatas.get(groupIndex);
                        DietGroup group = rcvData.group;
                        List<DietChild> children = rcvData.child;
                        // After each added food, the group's totals are zeroed and summed again
                        // over all its children. Two breakfast items of 200 and 150 kcal end at
                        // 350, not at a running total. Integer.parseInt requires each getter to
                        // return whole-number text; otherwise it throws NumberFormatException.
                        group.countKcal = 0F;
                        group.countFat = 0F;
                        group.countCompound = 0F;
                        group.countProtein = 0F;
                        // 添加数据
                        children.add(dietChild);
                        for (DietChild child : children) {
                            group.countKcal += Integer.parseInt(child.getKcalStr());
                            group.countFat += Integer.parseInt(child.getFatStr());
                            group.countCompound += Integer.parseInt(child.getCompoundStr());
                            group.countProtein += Integer.parseInt(child.getProteinStr());
                        }
                    }
                    mGroupAdapter.updateItems(defDatas);
                } else {
                    // A day with no meal list shows four empty groups.
                    mGroupAdapter.updateItems(getDefaultData());
                }

                // Redraws the summary from the new targets and the new group totals. This runs
                // even when the reply had no plan and no meals.
                onChangeRatio(DEF_DIET_MODEL);
            }
        });

        // Calendar marks are fetched only when isTime is true. Today jumps and calendar picks skip
        // this.
        if (!isTime) return;

        getHistoryPlanByDate(new RcvChange<LinkedHashMap<String, String>>() {
            @Override
            public void onChange(LinkedHashMap<String, String> datas) {
                // datas: yyyy-MM-dd
                getViewBinding().rxCalendarView.setTag(datas);
                if (datas != null) {
                    for (Map.Entry<String, String> entry : datas.entrySet()) {
                        if (!TextUtils.isEmpty(entry.getKey()) && entry.getKey().contains("-")) {
                            String[] dateItems = entry.getKey().split("-");
                            if (dateItems.length == 3) {
                                int year = ValueUtil.toInteger(dateItems[0]);
                                int month = ValueUtil.toInteger(dateItems[1]);
                                int day = ValueUtil.toInteger(dateItems[2]);
                                int[] dateIntTags = {year, month, day};
                                getViewBinding().rxCalendarView.addDefaultSelectCalendar(dateIntTags);
                            }
                        }
                    }
                }
            }
        });
    }

    private void initGroupListView(Context context, RecyclerView rcv) {
        // Bottom padding of 16dp keeps the last group clear of the list's edge.
        rcv.setPadding(0, 0, 0, DensityUtil.dip2px(getActivity(), 16F));
        // Group adapter. Each row shows the meal name and totals, a nested list of foods, and add
        // buttons. Every bind creates a new child adapter over the group's own children list.
        mGroupAdapter = new RcvAdapter<RcvData<DietGroup, DietChild>, RcvHolder<RcvItemGroupDietBinding>>(context) {
            @Override
            public RcvHolder<RcvItemGroupDietBinding> onCreateViewHolder(ViewGroup parent, int viewType) {
                return createHolder(parent);
            }

            @Override
            public void onBindViewHolder(RcvHolder<RcvItemGroupDietBinding> holder, int position) {
                onBindViewData(context, mListData, position, holder.getViewBind(), mListData.get(position));
            }

            private RcvItemGroupDietBinding createViewBinding(ViewGroup parent) {
                return RcvItemGroupDietBinding.inflate(getLayoutInflater(), parent, false);
            }

            private RcvHolder<RcvItemGroupDietBinding> createHolder(ViewGroup parent) {
                return new RcvHolder<RcvItemGroupDietBinding>(createViewBinding(parent), new RcvListener() {
                    @Override
                    public void onItemClick(View itemView, int viewPosition, int dataPosition) {

                    }

                    @Override
                    public void onItemLongClick(View itemView, int viewPosition, int dataPosition) {

                    }
                });
            }

            private void onBindViewData(Context context, List<RcvData<DietGroup, DietChild>> listData, int position,
                                        RcvItemGroupDietBinding binding, RcvData<DietGroup, DietChild> data) {

                binding.tvName.setText(data.group.dietType.name);
                // A group with no foods hides its totals, shows zeros and shows the add hint
                // button. A group with foods shows its totals and hides the hint.
                binding.layCount.setVisibility(data.child == null || data.child.isEmpty() ? View.GONE : View.VISIBLE);
                if (data.child == null || data.child.isEmpty() || data.group == null) {
                    binding.tvFat.setText(String.valueOf(0));
                    binding.tvCompound.setText(String.valueOf(0));
                    binding.tvProtein.setText(String.valueOf(0));
                } else {
                    binding.tvFat.setText(data.group.getCountFatStr());
                    binding.tvCompound.setText(ValueUtil.toString(data.group.getCountCompoundStr()));
                    binding.tvProtein.setText(ValueUtil.toString(data.group.getCountProteinStr()));
                }
                binding.btnAddTip.setVisibility(data.child != null && !data.child.isEmpty()
                        ? View.GONE : View.VISIBLE);

                // The delete callback removes a food on the server and then updates this group
                // locally. The update callback opens the weight editor for that food.
                initChildListView(context, binding.rcv,
                        data.child == null ? new ArrayList<>() : data.child,
                        new RcvCallback<DietChild>() {
                            @Override
                            public void onItemClick(DietChild child, int childPosition) {

                                // Deletion is sent first. The group's totals and its list change
                                // only after the server confirms.
                                deleteDietSpecs(child.id, new RcvChange<Boolean>() {
                                    @Override
                                    public void onChange(Boolean isSuccess) {
                                        if (isSuccess) {
                                            // Takes the food's values off the group totals before
                                            // removing it at the position captured when its row
                                            // was bound. notifyDataSetChanged then rebinds every
                                            // group row, which rebuilds the child lists.
                                            DietGroup group = data.group;
                                            DietChild dietChild = data.child.get(childPosition);
                                            group.countKcal -= Integer.parseInt(dietChild.getKcalStr());
                                            group.countFat -= Integer.parseInt(dietChild.getFatStr());
                                            group.countCompound -= Integer.parseInt(dietChild.getCompoundStr());
                                            group.countProtein -= Integer.parseInt(dietChild.getProteinStr());
                                            data.child.remove(childPosition);
                                            notifyDataSetChanged();

                                            onChangeRatio(DEF_DIET_MODEL);
                                            // 没有选中的子集了需要刷新date数据
                                            if (data.child == null || data.child.isEmpty()) {
                                                // Calendar marks are wiped before the full reload so
                                                // that refreshData adds back only the days that
                                                // still have plans.
                                                getViewBinding().rxCalendarView.clearDefaultSelectCalendar();

                                                refreshData(getPlantDate(), true);
                                            }
                                        }
                                    }
                                });
                            }
                        }, new RcvCallback<DietChild>() {
                            @Override
                            public void onItemClick(DietChild childData, int childPosition) {
                                // 特指具体饮食
                                String toolbarTitle = String.format("%s-%s", getViewBinding().tvDate.getText().toString(), childData.dietType.name);

                                // Loads the serving units for this food before opening the editor.
                                // If this request fails, only a toast appears and the editor does
                                // not open.
                                getDietSpecByDietId(childData.foodId, new RcvChange<List<DietChild.UnitRatio>>() {
                                    @Override
                                    public void onChange(List<DietChild.UnitRatio> unitRatios) {
                                        if (unitRatios == null) {
                                            unitRatios = new LinkedList<>();
                                        }
                                        // No units from the server gives a single "克" unit with
                                        // specsWeight 100. Units with blank names are renamed "克".
                                        // The editor therefore always has at least one unit to
                                        // select.
                                        if (unitRatios.isEmpty()) {
                                            DietChild.UnitRatio unitRatio = new DietChild.UnitRatio();
                                            unitRatio.specsName = "克";
                                            unitRatio.specsWeight = 100;
                                            unitRatios.add(unitRatio);
                                        } else {
                                            for (int i = 0, size = unitRatios.size(); i < size; i++) {
                                                DietChild.UnitRatio unitRatio = unitRatios.get(i);
                                                if (TextUtils.isEmpty(unitRatio.specsName)) {
                                                    unitRatio.specsName = "克";
                                                }
                                            }
                                        }
                                        // The unit list is replaced, not appended to, so reopening
                                        // the editor does not pile up units.
                                        childData.unitRatio = new LinkedList<>();
                                        childData.unitRatio.addAll(unitRatios);


                                        // Reads the food's favourite state so the dialog's
                                        // checkbox starts in the right position. On failure
                                        // isCollectionDiet reports false, and the dialog still
                                        // opens.
                                        isCollectionDiet(childData.foodName, new RcvChange<Boolean>() {
                                            @Override
                                            public void onChange(Boolean isCollection) {
                                                childData.isCollection = isCollection;
                                                showBottomDialog(childData, toolbarTitle, new RcvChange<Float>() {
                                                    @Override
                                                    public void onChange(Float data) {

                                                        // The confirmed weight in grams is saved for this
                                                        // food entry. On success the day is reloaded, so the
                                                        // totals come from the server rather than from local
                                                        // arithmetic.
                                                        updateDietSpecs(childData.id, data, new RcvChange<Boolean>() {
                                                            @Override
                                                            public void onChange(Boolean isSuccess) {
                                                                if (!isSuccess) return;

                                                                refreshData(getPlantDate(), true);
                                                            }
                                                        });
                                                    }
                                                });
                                            }
                                        });
                                    }
                                });
                            }
                        });

                RxView.addClick(binding.btnAdd, new RxIAction() {
                    @Override
                    public void onClick(View view) {
                        // The snack group first asks which meal the snack belongs to. Every other
                        // group goes straight to the food search with its own meal type.
                        if (DietType.SNACKS == data.group.dietType) {
                            showBottomDialog(position);
                        } else {
                            String title = String.format("%s-%s", getViewBinding().tvDate.getText().toString(), data.group.dietType.name);
                            // 前往饮食搜索
                            addDiet.launch(new LauncherParameter(title, position, data.group.dietType));
                        }
                    }
                });
                RxView.addClick(binding.btnAddTip, new RxIAction() {
                    @Override
                    public void onClick(View view) {
                        // Same routing as btnAdd; this is the hint button shown only while the
                        // group is empty.
                        if (DietType.SNACKS == data.group.dietType) {
                            showBottomDialog(position);
                        } else {
                            String title = String.format("%s-%s", getViewBinding().tvDate.getText().toString(), data.group.dietType.name);
                            // 前往饮食搜索
                            addDiet.launch(new LauncherParameter(title, position, data.group.dietType));
                        }
                    }
                });
            }
        };

        // Vertical list for the four groups.
        RcvManager.createLinearLayoutManager(context, RcvManager.Orientation.VERTICAL)
                .bindAdapter(rcv, mGroupAdapter, true);
    }

    /**
     * Builds a new adapter for one group's foods. It binds the adapter first and then adds the
     * items. The delete and update callbacks receive the food and its row position.
     */
    private void initChildListView(Context context, RecyclerView rcv, List<DietChild> dataList,
                                   RcvCallback<DietChild> delete, RcvCallback<DietChild> update) {
        RcvAdapter<DietChild, RcvHolder<RcvItemChildDietBinding>> rcvAdapter = new RcvAdapter<DietChild, RcvHolder<RcvItemChildDietBinding>>(context) {
            @Override
            public RcvHolder<RcvItemChildDietBinding> onCreateViewHolder(ViewGroup parent, int viewType) {
                return createHolder(parent);
            }

            @Override
            public void onBindViewHolder(RcvHolder<RcvItemChildDietBinding> holder, int position) {
                onBindViewData(context, mListData, position, holder.getViewBind(), mListData.get(position));
            }

            private RcvItemChildDietBinding createViewBinding(ViewGroup parent) {
                return RcvItemChildDietBinding.inflate(getLayoutInflater(), parent, false);
            }

            private RcvHolder<RcvItemChildDietBinding> createHolder(ViewGroup parent) {
                return new RcvHolder<RcvItemChildDietBinding>(createViewBinding(parent), new RcvListener() {
                    @Override
                    public void onItemClick(View itemView, int viewPosition, int dataPosition) {

                    }

                    @Override
                    public void onItemLongClick(View itemView, int viewPosition, int dataPosition) {

                    }
                });
            }

            private void onBindViewData(Context context, List<DietChild> listData, int position,
                                        RcvItemChildDietBinding binding, DietChild data) {

                // Rows whose food has no image path hide the image. The image loads at the view's
                // max width and height, centre-cropped, with 8dp rounded corners and a fallback
                // image on error.
                binding.ivUrl.setVisibility(data.foodImagePath == null ? View.GONE : View.VISIBLE);
                int imgWidth = binding.ivUrl.getMaxWidth();
                int imgHeight = binding.ivUrl.getMaxHeight();
                int radius = DensityUtil.dip2px(getActivity(), 8F);
                Object url = APIStore.buildImgPath(APIStore.buildImgPath(data.foodImagePath));
                RequestOptions options = GlideUtils.getLoadResOptions(R.mipmap.comm_err_white_img)
                        .override(imgWidth, imgHeight)
                        .centerCrop();
                options = options.apply(GlideUtils.emptyRoundedCornersOptions(radius));
                GlideUtils.with(binding.ivUrl).displayImage(binding.ivUrl, url, options);

                // 加餐时在名称后显示所属餐次
                String dietNameStr = ValueUtil.toString(data.foodName);
                // Snack rows add their meal type name in brackets after the food name, because the
                // snack group mixes three meal types.
                if (data.dietType == DietType.SNACKS_MORNING || data.dietType == DietType.SNACKS_NOONING || data.dietType == DietType.SNACKS_EVENING) {
                    dietNameStr += String.format("(%s)", data.dietType.name);
                }
                binding.tvName.setText(dietNameStr);
                binding.tvWeight.setText(String.format("%s克", data.getWeightStr()));
                binding.tvFat.setText(data.getFatStr());
                binding.tvCompound.setText(data.getCompoundStr());
                binding.tvProtein.setText(data.getProteinStr());
                // The divider is hidden on the last row only.
                binding.vLine.setVisibility(position + 1 == getItemCount() ? View.GONE : View.VISIBLE);
                RxView.addClick(binding.cardView, new RxIAction() {
                    @Override
                    public void onClick(View view) {
                        // A null callback turns a tap into a no-op instead of throwing.
                        if (update == null) return;

                        update.onItemClick(data, position);
                    }
                });
                RxView.addClick(binding.tvDelete, new RxIAction() {
                    @Override
                    public void onClick(View view) {
                        if (delete == null) return;

                        delete.onItemClick(data, position);
                    }
                });
            }
        };
        // Nested scrolling is configured because this list sits inside a group row of the outer
        // list.
        RcvManager.createLinearLayoutManager(context, RcvManager.Orientation.VERTICAL)
                .setNestedScrollingEnabled(rcv)
                .bindAdapter(rcv, rcvAdapter, true);

        rcvAdapter.addItems(dataList);
    }

    /**
     * Builds the request body for saving a plan: the model's id (empty for a new plan), the
     * current user, the date from the tvDate tag, and each target. Each target is formatted with
     * PATTERN_DECIMAL_0 and parsed back, so the server receives whole numbers.
     */
    private UserPlan getUserPlan(DietModel data) {
        float allFat = data.allFat;
        float allCarbohydrate = data.allCarbohydrate;
        float allProtein = data.allProtein;
        UserPlan dietRatio = new UserPlan();
        dietRatio.userId = AuthManager.query().userId;
        dietRatio.id = data.id;
        int[] tag = (int[]) getViewBinding().tvDate.getTag();
        dietRatio.foodDate = String.format("%s-%s-%s", tag[0], tag[1], tag[2]);
        dietRatio.fatNum = ValueUtil.toInteger(NumberUtil.format(allFat, NumberUtil.PATTERN_DECIMAL_0));
        dietRatio.carbohydrateNum = ValueUtil.toInteger(NumberUtil.format(allCarbohydrate, NumberUtil.PATTERN_DECIMAL_0));
        dietRatio.proteinNum = ValueUtil.toInteger(NumberUtil.format(allProtein, NumberUtil.PATTERN_DECIMAL_0));
        return dietRatio;
    }

    private void onChangeRatio(DietModel data) {
        float allFat = data.allFat;
        // Progress bar maxima are the targets cut to int, so 12.9 gives 12.
        int allFatInt = (int) (data.allFat);
        float allCarbohydrate = data.allCarbohydrate;
        int allCarbohydrateInt = (int) (data.allCarbohydrate);
        float allProtein = data.allProtein;
        int allProteinInt = (int) (data.allProtein);

        float countKcal = 0F;
        float countFat = 0F;
        float countCompound = 0F;
        float countProtein = 0F;
        // Consumed amounts are the sum of all four groups' totals, so they are only as current as
        // those totals.
        for (RcvData<DietGroup, DietChild> groupData : mGroupAdapter.getItems()) {
            DietGroup group = groupData.group;
            countKcal += group.countKcal;
            countFat += group.countFat;
            countCompound += group.countCompound;
            countProtein += group.countProtein;
        }

        int countCompoundInt = (int) countCompound;
        int countProteinInt = (int) countProtein;

        // Kcal is shown as a whole number with no unit switch, unlike the three nutrients below.
        getViewBinding().tvAllKcal.setText(NumberUtil.format(countKcal, NumberUtil.PATTERN_DECIMAL_0));
        getViewBinding().tvCountFat.setText(NumberUtil.format(countFat, NumberUtil.PATTERN_DECIMAL_0));
        getViewBinding().tvAllFat.setText(NumberUtil.format(allFat, NumberUtil.PATTERN_DECIMAL_0));
        getViewBinding().pbFat.setMax(allFatInt);
        int fatInt = (int) (countFat);
        getViewBinding().pbFat.setProgress(fatInt);
        // The check reads back the formatted text. Above 1000 the value is divided by 1000,
        // rounded down to one decimal and labelled "千克": 1534 shows as "1.5". Exactly 1000 stays
        // "1000" with "克".
        if (ValueUtil.toLong(getViewBinding().tvCountFat.getText().toString()) > 1000) {
            double v = ValueUtil.toLong(getViewBinding().tvCountFat.getText().toString()) / 1000D;
            getViewBinding().tvCountFat.setText(NumberUtil.format(v, NumberUtil.PATTERN_DECIMAL_1, RoundingMode.DOWN));
            getViewBinding().tvCountFatUnit.setText("千克");
        } else {
            getViewBinding().tvCountFatUnit.setText("克");
        }
        getViewBinding().tvCountCompound.setText(NumberUtil.format(countCompound, NumberUtil.PATTERN_DECIMAL_0));
        getViewBinding().tvAllCompound.setText(NumberUtil.format(allCarbohydrate, NumberUtil.PATTERN_DECIMAL_0));
        getViewBinding().pbCompound.setMax(allCarbohydrateInt);
        getViewBinding().pbCompound.setProgress(countCompoundInt);
        // Same unit switch for carbohydrate.
        if (ValueUtil.toLong(getViewBinding().tvCountCompound.getText().toString()) > 1000) {
            double v = ValueUtil.toLong(getViewBinding().tvCountCompound.getText().toString()) / 1000D;
            getViewBinding().tvCountCompound.setText(NumberUtil.format(v, NumberUtil.PATTERN_DECIMAL_1, RoundingMode.DOWN));
            getViewBinding().tvCountCompoundUnit.setText("千克");
        } else {
            getViewBinding().tvCountCompoundUnit.setText("克");
        }
        getViewBinding().tvCountProtein.setText(NumberUtil.format(countProtein, NumberUtil.PATTERN_DECIMAL_0));
        getViewBinding().tvAllProtein.setText(NumberUtil.format(allProtein, NumberUtil.PATTERN_DECIMAL_0));
        getViewBinding().pbProtein.setMax(allProteinInt);
        getViewBinding().pbProtein.setProgress(countProteinInt);
        // Same unit switch for protein.
        if (ValueUtil.toLong(getViewBinding().tvCountProtein.getText().toString()) > 1000) {
            double v = ValueUtil.toLong(getViewBinding().tvCountProtein.getText().toString()) / 1000D;
            getViewBinding().tvCountProtein.setText(NumberUtil.format(v, NumberUtil.PATTERN_DECIMAL_1, RoundingMode.DOWN));
            getViewBinding().tvCountProteinUnit.setText("千克");
        } else {
            getViewBinding().tvCountProteinUnit.setText("克");
        }
    }

    private void showMenuPopWindow(View anchor) {
        // Dropdown under the settings icon. Each entry closes the popup before launching its
        // screen.
        new AbstractPopDialog<LayoutPopMenuDietBinding>(getActivity()) {
            @Override
            protected void onViewBinding(LayoutPopMenuDietBinding binding) {
                RxView.addClick(binding.tvRecord, new RxIAction() {
                    @Override
                    public void onClick(View view) {
                        dismissPopWindow();
                        // No input is passed because the history launcher reads the date from the
                        // tvDate tag itself.
                        copyHistory.launch(null);
                    }
                });
                RxView.addClick(binding.tvProportion, new RxIAction() {
                    @Override
                    public void onClick(View view) {
                        dismissPopWindow();
                        // 修改比例
                        changeRatio.launch(DEF_DIET_MODEL);
                    }
                });
            }
        }.showAsDropDown(anchor);
    }

    /**
     * Asks which meal a snack belongs to. Each choice builds its title from the date label and the
     * chosen option's text, and launches the food search with the matching snack type.
     */
    private void showBottomDialog(int position) {
        new AbstractBottomDialog<DialogSnacksBinding>(getActivity(), false) {
            @Override
            protected void onViewBinding(DialogSnacksBinding binding) {
                RxView.addClick(binding.tvMorning, new RxIAction() {
                    @Override
                    public void onClick(View view) {
                        dismissBottomDialog();

                        String title = String.format("%s-%s", getViewBinding().tvDate.getText().toString(), binding.tvMorning.getText().toString());
                        addDiet.launch(new LauncherParameter(title, position, DietType.SNACKS_MORNING));
                    }
                });
                RxView.addClick(binding.tvNooning, new RxIAction() {
                    @Override
                    public void onClick(View view) {
                        dismissBottomDialog();

                        String title = String.format("%s-%s", getViewBinding().tvDate.getText().toString(), binding.tvNooning.getText().toString());
                        addDiet.launch(new LauncherParameter(title, position, DietType.SNACKS_NOONING));
                    }
                });
                RxView.addClick(binding.tvEvening, new RxIAction() {
                    @Override
                    public void onClick(View view) {
                        dismissBottomDialog();

                        String title = String.format("%s-%s", getViewBinding().tvDate.getText().toString(), binding.tvEvening.getText().toString());
                        addDiet.launch(new LauncherParameter(title, position, DietType.SNACKS_EVENING));
                    }
                });
                RxView.addClick(binding.tvBack, new RxIAction() {
                    @Override
                    public void onClick(View view) {
                        dismissBottomDialog();
                    }
                });
            }
        }.showBottomDialog();
    }

    /**
     * Dialog for editing one food's weight. The keypad and the unit buttons both call
     * onValueChange, which recomputes grams and nutrients. Confirming passes the gram value shown
     * in tvCountGramVal to callBack.
     */
    private void showBottomDialog(final DietChild data, String title, RcvChange<Float> callBack) {
        new AbstractBottomDialog<DialogSnacksEditBinding>(getActivity(), new Boolean[]{false}) {

            private void callBackData(String instruction) {

            }

            // ratio is grams per selected unit and input is the typed amount, so grams = ratio ×
            // input. With a unit weighing 150 and input "2", weight is 300. With "克" the ratio is
            // 1, so input 80 gives 80.
            final void onValueChange(DialogSnacksEditBinding binding, String ratio, String input) {
                binding.tvWeight.setText(String.format("%s", input));

                float weight = ValueUtil.toFloat(ratio) * ValueUtil.toFloat(input);
                binding.tvFat.setText(String.format("%s克", data.getFatStr(weight)));
                binding.tvCompound.setText(String.format("%s克", data.getCompoundStr(weight)));
                binding.tvProtein.setText(String.format("%s克", data.getProteinStr(weight)));
                binding.tvCountKcalVal.setText(data.getKcalStr(weight));
                binding.tvCountGramVal.setText(NumberUtil.format(weight, NumberUtil.PATTERN_DECIMAL_0));

                callBackData(ratio);
            }

            // With an image, names of five or more characters are cut to the first five plus
            // "...". "ABCDE" becomes "ABCDE...". Without an image the cut is at eight characters.
            private void fillViewData(DialogSnacksEditBinding binding) {
                binding.tvTitle.setText(title);
                binding.ivUrl.setVisibility(data.foodImagePath == null ? View.GONE : View.VISIBLE);
                int imgWidth = binding.ivUrl.getMaxWidth();
                int imgHeight = binding.ivUrl.getMaxHeight();
                int radius = DensityUtil.dip2px(getActivity(), 8F);
                Object url = APIStore.buildImgPath(APIStore.buildImgPath(data.foodImagePath));
                RequestOptions options = GlideUtils.getLoadResOptions(R.mipmap.comm_err_white_img)
                        .override(imgWidth, imgHeight)
                        .centerCrop();
                options = options.apply(GlideUtils.emptyRoundedCornersOptions(radius));
                GlideUtils.with(binding.ivUrl).displayImage(binding.ivUrl, url, options);

                String dietNameStr = ValueUtil.toString(data.foodName);
                if (data.foodImagePath != null) {
                    dietNameStr = dietNameStr.length() >= 5 ? dietNameStr.substring(0, 5) + "..." : dietNameStr;
                } else {
                    dietNameStr = dietNameStr.length() >= 8 ? dietNameStr.substring(0, 8) + "..." : dietNameStr;
                }
                binding.tvName.setText(dietNameStr);

                binding.tvFormula.setText(data.getFormula());
            }

            @Override
            protected void onViewBinding(DialogSnacksEditBinding binding) {
                RxView.addClick(binding.tvCancel, new RxIAction() {
                    @Override
                    public void onClick(View view) {
                        // Cancelling closes the dialog without calling callBack, so nothing is
                        // saved.
                        dismissBottomDialog();
                    }
                });
                RxView.addClick(binding.tvSure, new RxIAction() {
                    @Override
                    public void onClick(View view) {
                        // Confirm is ignored while no amount has been entered.
                        if (TextUtils.isEmpty(binding.tvWeight.getText())) return;

                        dismissBottomDialog();
                        if (callBack == null) return;

                        // The value sent is the whole-gram text that onValueChange last wrote, not
                        // the typed amount. Two portions of 150 send 300.
                        String data = binding.tvCountGramVal.getText().toString();
                        callBack.onChange(Float.parseFloat(data));
                    }
                });
                // The checkbox state is set before its listener is attached, so showing the
                // current state does not send a request.
                binding.chbCollect.setChecked(data.isCollection);
                binding.chbCollect.setOnCheckedChangeListener((buttonView, isChecked) -> {
                    // The favourite is filed under the id of the "收藏" type from dietTypeMap. That
                    // id is null if getDietTypeList has not finished.
                    String id = dietTypeMap.get("收藏");

                    CustomDiet customDiet = new CustomDiet();
                    // This copies the favourite state from when the dialog opened, not the new
                    // checked value.
                    customDiet.isCollection = data.isCollection;
                    customDiet.userId = AuthManager.query().userId;
                    customDiet.foodTypeId = id;
                    customDiet.foodTypeName = "收藏";
                    customDiet.foodName = data.foodName;
                    customDiet.foodImagePath = data.foodImagePath;
                    customDiet.specsWeight = data.specsWeight;
                    customDiet.fats = data.fats;
                    customDiet.carbohydrate = data.carbohydrate;
                    customDiet.protein = data.protein;
                    customDiet.calorie = data.calorie;
                    // Checking sends the food's name, image, weight and nutrients as a new
                    // favourite. Unchecking removes it by food name. Both results are ignored, so
                    // the checkbox keeps the user's choice even if the request fails.
                    if (isChecked) {
                        addDietCollection(customDiet, new RcvChange<Boolean>() {
                            @Override
                            public void onChange(Boolean isSuccess) {

                            }
                        });
                    } else {
                        cancelCollectionDiet(data.foodName, new RcvChange<Boolean>() {
                            @Override
                            public void onChange(Boolean data) {

                            }
                        });
                    }
                });

                fillViewData(binding);

                // 自定义数字键盘点击事件
                LinearLayout layKeyBoard = binding.layKeyBoard;
                // Each row of layKeyBoard is scanned. TextView children act as keys that append
                // their String tag to the amount. ImageView children act as backspace. Any other
                // child gets no listener.
                for (int i = 0, childCount = layKeyBoard.getChildCount(); i < childCount; i++) {
                    if (layKeyBoard.getChildAt(i) instanceof LinearLayout) {
                        LinearLayout layRow = (LinearLayout) layKeyBoard.getChildAt(i);
                        for (int j = 0, rowChildCount = layRow.getChildCount(); j < rowChildCount; j++) {
                            if (layRow.getChildAt(j) instanceof TextView) {
                                layRow.getChildAt(j).setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        String keyboardData = (String) view.getTag();
                                        // 当前输入值
                                        String s = ValueUtil.toString(binding.tvWeight.getText());
                                        // The amount is capped at six characters, and a key that
                                        // would make the text fail isNumeric is dropped. A value
                                        // above 1000 is replaced with 999: "100" then "5" gives
                                        // "1005", which becomes "999".
                                        if (s.length() == 6) return;

                                        // 当前值+输入值
                                        s = s + keyboardData;
                                        if (!RegularUtil.isNumeric(s)) return;

                                        if (ValueUtil.toDouble(s) > 1000) {
                                            // 超过1000时取999
                                            s = String.format("%s", 999L);
                                        }
                                        binding.tvWeight.setText(s);

                                        // A unit is always checked here, because the editor
                                        // receives at least one unit and rdbUnit1 is checked when
                                        // the dialog opens.
                                        int checkedRadioButtonId = binding.rgp.getCheckedRadioButtonId();
                                        RadioButton radioButton = binding.rgp.findViewById(checkedRadioButtonId);
                                        String unit = ValueUtil.toString(radioButton.getText());
                                        double ratio = (double) radioButton.getTag();
                                        binding.tvWeightUnit.setText(unit);
                                        if ("克".equals(unit)) {
                                            onValueChange(binding, String.valueOf(1),
                                                    ValueUtil.toString(s));
                                        } else {
                                            onValueChange(binding, ValueUtil.toString(ratio),
                                                    ValueUtil.toString(s));
                                        }
                                    }
                                });
                            } else {
                                if (layRow.getChildAt(j) instanceof ImageView) {
                                    layRow.getChildAt(j).setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            String s = ValueUtil.toString(binding.tvWeight.getText());
                                            // Backspace on an empty amount does nothing. Otherwise
                                            // it drops the last character and recomputes with the
                                            // shorter text.
                                            if (s.length() == 0) return;

                                            s = s.substring(0, s.length() - 1);
                                            binding.tvWeight.setText(s);

                                            int checkedRadioButtonId = binding.rgp.getCheckedRadioButtonId();
                                            RadioButton radioButton = binding.rgp.findViewById(checkedRadioButtonId);
                                            String unit = ValueUtil.toString(radioButton.getText());
                                            double ratio = (double) radioButton.getTag();
                                            binding.tvWeightUnit.setText(unit);
                                            if ("克".equals(unit)) {
                                                onValueChange(binding, String.valueOf(1), s);
                                            } else {
                                                onValueChange(binding, ValueUtil.toString(ratio), s);
                                            }
                                        }
                                    });
                                }
                            }
                        }
                    }
                }

                // setTextSize(float) takes sp, so the button's pixel size is converted to sp once
                // here. The selected unit is enlarged by 4sp, and the others are reset to this
                // size.
                float unselectedSize = DensityUtil.px2sp(getContext(), binding.rdbUnit1.getTextSize());
                binding.rgp.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(RadioGroup group, int checkedId) {
                        binding.rdbUnit1.setTextSize(unselectedSize);
                        binding.rdbUnit2.setTextSize(unselectedSize);
                        binding.rdbUnit3.setTextSize(unselectedSize);
                        binding.rdbUnit4.setTextSize(unselectedSize);

                        RadioButton radioButton = group.findViewById(checkedId);
                        radioButton.setTextSize(unselectedSize + 4F);

                        String unit = ValueUtil.toString(radioButton.getText());
                        double ratio = (double) radioButton.getTag();
                        binding.tvWeightUnit.setText(unit);
                        // Choosing "克" fills in the unit's own weight at ratio 1, so a 100 g unit
                        // shows 100. Choosing any other unit shows one portion: input 1 at the
                        // unit's weight.
                        if ("克".equals(unit)) {
                            onValueChange(binding, "1", ValueUtil.toString(ratio));
                        } else {
                            onValueChange(binding, ValueUtil.toString(ratio), "1");
                        }
                    }
                });
                // At most four units are shown, from the first four entries. Each button gets its
                // name as text and its weight as tag. rdbUnit1 is checked last, after its tag is
                // set, because the change listener reads that tag to fill in the starting amount.
                if (data.unitRatio != null) {
                    int size = data.unitRatio.size();
                    if (size > 3) {
                        binding.rdbUnit4.setVisibility(View.VISIBLE);
                        binding.rdbUnit4.setText(data.unitRatio.get(3).specsName);
                        binding.rdbUnit4.setTag(data.unitRatio.get(3).specsWeight);
                    }
                    if (size > 2) {
                        binding.rdbUnit3.setVisibility(View.VISIBLE);
                        binding.rdbUnit3.setText(data.unitRatio.get(2).specsName);
                        binding.rdbUnit3.setTag(data.unitRatio.get(2).specsWeight);
                    }
                    if (size > 1) {
                        binding.rdbUnit2.setVisibility(View.VISIBLE);
                        binding.rdbUnit2.setText(data.unitRatio.get(1).specsName);
                        binding.rdbUnit2.setTag(data.unitRatio.get(1).specsWeight);
                    }
                    if (size > 0) {
                        binding.rdbUnit1.setVisibility(View.VISIBLE);
                        binding.rdbUnit1.setText(data.unitRatio.get(0).specsName);
                        binding.rdbUnit1.setTag(data.unitRatio.get(0).specsWeight);
                        binding.rgp.check(binding.rdbUnit1.getId());
                    }
                }
            }
        }.showBottomDialog();
    }

    /**
     * Fixed group order: breakfast, lunch, dinner, snacks. refreshData's indices 0 to 3 rely on
     * this order. Each call builds new lists, so a reset never shares children with earlier rows.
     */
    private List<RcvData<DietGroup, DietChild>> getDefaultData() {
        List<RcvData<DietGroup, DietChild>> rcvData = new ArrayList<>();
        rcvData.add(new RcvData<>(new DietGroup(DietType.MORNING), new ArrayList<>()));
        rcvData.add(new RcvData<>(new DietGroup(DietType.NOONING), new ArrayList<>()));
        rcvData.add(new RcvData<>(new DietGroup(DietType.EVENING), new ArrayList<>()));
        rcvData.add(new RcvData<>(new DietGroup(DietType.SNACKS), new ArrayList<>()));
        return rcvData;
    }

    /**
     * 获取日历时间
     */
    private void getHistoryPlanByDate(RcvChange<LinkedHashMap<String, String>> change) {
        // One map per request, from each plan's foodDate to its plan id as text. A repeated date
        // keeps the last plan id. A null list counts as empty.
        APIStore.getHistoryPlanByDate(new Listener<Result<List<PlanDate>>>() {
            final LinkedHashMap<String, String> rsp = new LinkedHashMap<>();

            @Override
            public void onSuccess(Result<List<PlanDate>> data) {
                if (data == null) return;
                if (data.data == null) data.data = new ArrayList<>();

                for (PlanDate datum : data.data) {
                    rsp.put(datum.foodDate, ValueUtil.toString(datum.planId));
                }
            }

            @Override
            public void onFailure(Exception error) {
                showToast(error.getMessage());
            }

            @Override
            public void onFinish() {
                // The callback is made from onFinish rather than onSuccess. A failed request still
                // calls back, with whatever rsp holds then, which is empty if onSuccess added
                // nothing.
                if (change == null) return;

                change.onChange(rsp);
            }

            @Override
            public void onStart() {

            }
        }, getLifecycle());
    }

    /**
     * 判断数据ID是否为空
     */
    private void hasPlanId(String foodDate, RcvChange<Boolean> change) {
        // Reports true when the count query succeeds, whatever the response holds, and false when
        // it fails.
        APIStore.queryPlantCount(foodDate, new Listener<Result<Object>>() {
            @Override
            public void onSuccess(Result<Object> data) {
                if (change == null) return;

                change.onChange(true);
            }

            @Override
            public void onFailure(Exception error) {
                if (change == null) return;

                change.onChange(false);
            }

            @Override
            public void onFinish() {

            }

            @Override
            public void onStart() {

            }
        }, getLifecycle());
    }

    private void addDailyDiet(String planId, DietChild data, RcvChange<Boolean> change) {
        // The entry's own id is sent as the specs id, its specsWeight as text, and its meal type
        // so the server files it under the right meal.
        String foodSpecsId = data.id;
        String ratioStr = ValueUtil.toString(data.specsWeight);
        DietType dietType = data.dietType;
        APIStore.addDailyDiet(planId, data.foodTypeId, foodSpecsId, ratioStr, dietType, new Listener<Result<Object>>() {
            @Override
            public void onSuccess(Result<Object> data) {
                // A null response gives no callback at all, so the caller's follow-up never runs.
                if (data == null) return;
                if (change == null) return;

                change.onChange(true);
            }

            @Override
            public void onFailure(Exception error) {
                showToast(error.getMessage());
                if (change == null) return;

                change.onChange(false);
            }

            @Override
            public void onFinish() {

            }

            @Override
            public void onStart() {

            }
        }, getLifecycle());
    }

    private void addDailyDietList(String planId, List<DietChild> dataList, RcvChange<Boolean> change) {
        // Posts several foods under one plan in a single request. It succeeds or fails as a whole.
        APIStore.addDailyDietList(planId, dataList, new Listener<Result<Object>>() {
            @Override
            public void onSuccess(Result<Object> data) {
                if (data == null) return;
                if (change == null) return;

                change.onChange(true);
            }

            @Override
            public void onFailure(Exception error) {
                showToast(error.getMessage());
                if (change == null) return;

                change.onChange(false);
            }

            @Override
            public void onFinish() {

            }

            @Override
            public void onStart() {

            }
        }, getLifecycle());
    }

    /**
     * 查询日饮食详情
     */
    private void getDietPlanByDate(String currentDate, RcvChange<DietHistoryModel> change) {

        // Shows the loading indicator for the request's lifetime. Failure only toasts and never
        // calls back. A successful reply can still pass null data, which every caller checks.
        APIStore.getDietPlanByDay(currentDate, new Listener<Result<DietHistoryModel>>() {
            @Override
            public void onStart() {
                showLoading();
            }

            @Override
            public void onSuccess(Result<DietHistoryModel> data) {
                if (data == null) return;
                if (change == null) return;

                change.onChange(data.data);
            }

            @Override
            public void onFailure(Exception error) {
                showToast(error.getMessage());
            }

            @Override
            public void onFinish() {
                closeLoading();
            }
        }, getLifecycle());
    }

    private void addDietPlanNutrient(UserPlan dietRatio, RcvChange<Boolean> change) {
        // Creates or updates the plan targets. The loading indicator covers the request, and
        // failure toasts and reports false.
        APIStore.addDietPlanNutrient(dietRatio, new Listener<Result<Object>>() {
            @Override
            public void onStart() {
                showLoading();
            }

            @Override
            public void onSuccess(Result<Object> data) {
                if (data == null) return;
                if (change == null) return;

                change.onChange(true);
            }

            @Override
            public void onFailure(Exception error) {
                showToast(error.getMessage());
                if (change == null) return;

                change.onChange(false);
            }

            @Override
            public void onFinish() {
                closeLoading();
            }
        }, getLifecycle());
    }

    private void deleteDietSpecs(String specId, RcvChange<Boolean> change) {
        // Deletes one food entry by id. It reports true only for a non-null successful response.
        APIStore.deleteDietSpecs(specId, new Listener<Result<Object>>() {
            @Override
            public void onStart() {
                showLoading();
            }

            @Override
            public void onSuccess(Result<Object> data) {
                if (data == null) return;
                if (change == null) return;

                change.onChange(true);
            }

            @Override
            public void onFailure(Exception error) {
                showToast(error.getMessage());
                if (change == null) return;

                change.onChange(false);
            }

            @Override
            public void onFinish() {
                closeLoading();
            }
        });
    }

    private void updateDietSpecs(String id, float weight, RcvChange<Boolean> change) {
        // Saves the new gram weight for an existing food entry.
        APIStore.updateDietSpecs(id, weight, new Listener<Result<Object>>() {
            @Override
            public void onSuccess(Result<Object> data) {
                if (data == null) return;

                if (change == null) return;

                change.onChange(true);
            }

            @Override
            public void onFailure(Exception error) {
                showToast(error.getMessage());
                if (change == null) return;

                change.onChange(false);
            }

            @Override
            public void onFinish() {

            }

            @Override
            public void onStart() {

            }
        }, getLifecycle());
    }

    private void getDietSpecByDietId(String foodId, RcvChange<List<DietChild.UnitRatio>> change) {
        // Failure only toasts, so the update flow stops before opening the editor. Success
        // forwards the list, which may be null; the caller handles null.
        APIStore.getDietSpecByDietId(foodId, new Listener<Result<List<DietChild.UnitRatio>>>() {
            @Override
            public void onSuccess(Result<List<DietChild.UnitRatio>> data) {
                if (data == null) return;
                if (change == null) return;

                change.onChange(data.data);
            }

            @Override
            public void onFailure(Exception error) {
                showToast(error.getMessage());
            }

            @Override
            public void onFinish() {

            }

            @Override
            public void onStart() {

            }
        });
    }

    private void getDietTypeList() {
        // Builds the food-type name-to-id map. A repeated name keeps the last id. A null list
        // leaves the previous map unchanged, and failure is silent.
        APIStore.getDietTypeList(new Listener<Result<List<DietMenu>>>() {
                                     @Override
                                     public void onStart() {
                                         showLoading();
                                     }

                                     @Override
                                     public void onSuccess(Result<List<DietMenu>> data) {
                                         if (data == null) return;
                                         if (data.data == null) return;

                                         Map<String, String> params = new LinkedHashMap<>();
                                         for (DietMenu datum : data.data) {
                                             params.put(datum.foodTypeName, datum.id);
                                         }
                                         dietTypeMap = params;
                                     }

                                     @Override
                                     public void onFailure(Exception error) {

                                     }

                                     @Override
                                     public void onFinish() {
                                         closeLoading();
                                     }
                                 }
                , getLifecycle());
    }

    /**
     * Adds a food to favourites. Failure calls change without a null check, so callers must pass a
     * callback.
     */
    final void addDietCollection(CustomDiet data, RcvChange<Boolean> change) {
        APIStore.addDietCollection(data, new Listener<Result<Object>>() {
            @Override
            public void onSuccess(Result<Object> data) {
                if (data == null) return;

                if (change == null) return;

                change.onChange(true);
            }

            @Override
            public void onFailure(Exception error) {
                showToast(error.getMessage());
                change.onChange(false);
            }

            @Override
            public void onFinish() {

            }

            @Override
            public void onStart() {

            }
        });
    }

    /**
     * Forwards the server's favourite flag. On failure it reports false with no toast, so the
     * editor still opens as not favourited.
     */
    private void isCollectionDiet(String content, RcvChange<Boolean> change) {
        APIStore.isCollectionDiet(content, new Listener<Result<Boolean>>() {
            @Override
            public void onSuccess(Result<Boolean> data) {
                if (data == null) return;

                if (change == null) return;

                change.onChange(data.data);
            }

            @Override
            public void onFailure(Exception error) {
                change.onChange(false);
            }

            @Override
            public void onFinish() {

            }

            @Override
            public void onStart() {

            }
        });
    }

    /**
     * Removes a favourite by food name. As in addDietCollection, failure needs a non-null
     * callback.
     */
    final void cancelCollectionDiet(String content, RcvChange<Boolean> change) {
        APIStore.cancelCollectionDiet(content, new Listener<Result<Boolean>>() {
            @Override
            public void onSuccess(Result<Boolean> data) {
                if (data == null) return;

                if (change == null) return;

                change.onChange(data.data);
            }

            @Override
            public void onFailure(Exception error) {
                showToast(error.getMessage());
                change.onChange(false);
            }

            @Override
            public void onFinish() {

            }

            @Override
            public void onStart() {

            }
        });
    }

    /**
     * Input for the food search launcher. title and dietType reach the search screen. position
     * records which group row started the search.
     */
    public static class LauncherParameter {
        public String title;
        public int position;
        public DietType dietType;

        public LauncherParameter(String title, int position, DietType dietType) {
            this.title = title;
            this.position = position;
            this.dietType = dietType;
        }
    }
}
