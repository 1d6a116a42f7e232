/*
 * Lets the user choose on which weekdays a plan repeats and saves that choice. The screen receives
 * a serialized CycleContent; its alarmClock text, a comma-separated list of weekday codes,
 * pre-checks the matching day views. Every change to the checks calls refresh, which rebuilds
 * mCycle in fixed Monday-to-Sunday order and shows the chosen day names. Saving sends mCycle with
 * the plan id; on a non-null result it posts REFRESH_FOLDER so other screens can reload, and then
 * closes. finish is overridden so that every close plays the slide-down exit animation.
 */
package com.synenix.sys.model.home.cycle;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.app.base.view.activity.RxActivity;
import com.app.library.bus.RxNotify;
import com.app.library.http.Result;
import com.app.library.http.callback.Listener;
import com.synenix.sys.R;
import com.synenix.sys.api.APIStore;
import com.synenix.sys.api.bean.ActionFolder;
import com.synenix.sys.api.enums.WeekType;
import com.synenix.sys.api.event.NotifyType;
import com.synenix.sys.comm.utils.ValueUtil;
import com.synenix.sys.databinding.ActivityChooseCycleBinding;

import java.util.ArrayList;
import java.util.List;

public class ChooseCycleActivity extends RxActivity<ActivityChooseCycleBinding> {

    private static final String KEY_CYCLE = "KEY_CYCLE";

    /**
     * The cycle must be Serializable to travel in the Intent; getCycle casts it back, and both
     * onViewBinding and the save path read it.
     */
    public static Intent newIntent(Context context, ActionFolder.CycleContent cycle) {
        Intent intent = new Intent(context, ChooseCycleActivity.class);
        intent.putExtra(KEY_CYCLE, cycle);
        return intent;
    }

    private ActionFolder.CycleContent getCycle() {
        return (ActionFolder.CycleContent) getIntent().getSerializableExtra(KEY_CYCLE);
    }

    @Override
    public void finish() {
        super.finish();
        // Runs after super.finish so the slide-down exit replaces the default transition on every
        // close path, including the back button and a successful save.
        overridePendingTransition(R.anim.slide_bottom_silent, R.anim.slide_down_exit);
    }

    /**
     * Index i belongs to day view tvCycle(i+1); refresh depends on this order, so the saved list
     * always runs Monday to Sunday whatever order the user tapped.
     */
    final WeekType[] CYCLE = new WeekType[]{WeekType.MONDAY, WeekType.TUESDAY, WeekType.WEDNESDAY,
            WeekType.THURSDAY, WeekType.FRIDAY, WeekType.SATURDAY, WeekType.SUNDAY};
    /**
     * Holds the current selection that is sent on save; only refresh writes it.
     */
    private final List<WeekType> mCycle = new ArrayList<>();

    @Override
    protected void onViewBinding(ActivityChooseCycleBinding viewBinding, Bundle savedInstanceState) {

        addClick(viewBinding.ivBack);
        addClick(viewBinding.tvStop);
        addClick(viewBinding.btnSave);
        addClick(viewBinding.layCycle1);
        addClick(viewBinding.layCycle2);
        addClick(viewBinding.layCycle3);
        addClick(viewBinding.layCycle4);
        addClick(viewBinding.layCycle5);
        addClick(viewBinding.layCycle6);
        addClick(viewBinding.layCycle7);
        addClick(viewBinding.tvCycle1);
        addClick(viewBinding.tvCycle2);
        addClick(viewBinding.tvCycle3);
        addClick(viewBinding.tvCycle4);
        addClick(viewBinding.tvCycle5);
        addClick(viewBinding.tvCycle6);
        addClick(viewBinding.tvCycle7);

        ActionFolder.CycleContent cycle = getCycle();
        // With no stored codes the method returns before refresh, so mCycle stays empty and the
        // summary text is left as the layout sets it.
        if (TextUtils.isEmpty(cycle.alarmClock)) {
            return;
        }
        // 逗号分隔的星期编码，逐个勾选对应的日期
        String[] split = cycle.alarmClock.split(",");
        // Example: "a,b" where a is MONDAY.code and b is FRIDAY.code checks tvCycle1 and tvCycle5.
        // A code matching no WeekType is ignored, and a repeated code only checks the same view
        // again.
        for (String item : split) {
            int i = ValueUtil.toInteger(item);
            if (i == WeekType.MONDAY.code) {
                getViewBinding().tvCycle1.setChecked(true);
            } else if (i == WeekType.TUESDAY.code) {
                getViewBinding().tvCycle2.setChecked(true);
            } else if (i == WeekType.WEDNESDAY.code) {
                getViewBinding().tvCycle3.setChecked(true);
            } else if (i == WeekType.THURSDAY.code) {
                getViewBinding().tvCycle4.setChecked(true);
            } else if (i == WeekType.FRIDAY.code) {
                getViewBinding().tvCycle5.setChecked(true);
            } else if (i == WeekType.SATURDAY.code) {
                getViewBinding().tvCycle6.setChecked(true);
            } else if (i == WeekType.SUNDAY.code) {
                getViewBinding().tvCycle7.setChecked(true);
            }
        }
        // Builds mCycle and the summary from the checks just restored, so saving without any
        // change resends the loaded days.
        refresh();
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.ivBack) {

            finish();

        } else if (id == R.id.tvStop) {

            // The stop option clears all seven days; saving afterwards sends an empty list.
            getViewBinding().tvCycle1.setChecked(false);
            getViewBinding().tvCycle2.setChecked(false);
            getViewBinding().tvCycle3.setChecked(false);
            getViewBinding().tvCycle4.setChecked(false);
            getViewBinding().tvCycle5.setChecked(false);
            getViewBinding().tvCycle6.setChecked(false);
            getViewBinding().tvCycle7.setChecked(false);
            refresh();

        } else if (id == R.id.btnSave) {

            // Sends whatever refresh last put into mCycle, which may be empty.
            cycleCenterArrangeWeek(getCycle().id);

        } else if (id == R.id.layCycle_1) {

            // Tapping the row toggles its day view by hand and then refreshes the list.
            getViewBinding().tvCycle1.setChecked(!getViewBinding().tvCycle1.isChecked());
            refresh();

        } else if (id == R.id.layCycle_2) {

            getViewBinding().tvCycle2.setChecked(!getViewBinding().tvCycle2.isChecked());
            refresh();

        } else if (id == R.id.layCycle_3) {

            getViewBinding().tvCycle3.setChecked(!getViewBinding().tvCycle3.isChecked());
            refresh();

        } else if (id == R.id.layCycle_4) {

            getViewBinding().tvCycle4.setChecked(!getViewBinding().tvCycle4.isChecked());
            refresh();

        } else if (id == R.id.layCycle_5) {

            getViewBinding().tvCycle5.setChecked(!getViewBinding().tvCycle5.isChecked());
            refresh();

        } else if (id == R.id.layCycle_6) {

            getViewBinding().tvCycle6.setChecked(!getViewBinding().tvCycle6.isChecked());
            refresh();

        } else if (id == R.id.layCycle_7) {

            getViewBinding().tvCycle7.setChecked(!getViewBinding().tvCycle7.isChecked());
            refresh();

        } else if (id == R.id.tvCycle_1 || id == R.id.tvCycle_2 || id == R.id.tvCycle_3 || id == R.id.tvCycle_4
                || id == R.id.tvCycle_5 || id == R.id.tvCycle_6 || id == R.id.tvCycle_7) {
            // A tap on a day view itself does not toggle it here; the view's own check state is
            // assumed to have changed already, and only refresh runs.
            refresh();
        }
    }

    private void refresh() {
        // The list is rebuilt from scratch from the seven check states, so it cannot hold
        // duplicates or stale days.
        mCycle.clear();

        if (getViewBinding().tvCycle1.isChecked()) {
            mCycle.add(CYCLE[0]);
        }
        if (getViewBinding().tvCycle2.isChecked()) {
            mCycle.add(CYCLE[1]);
        }
        if (getViewBinding().tvCycle3.isChecked()) {
            mCycle.add(CYCLE[2]);
        }
        if (getViewBinding().tvCycle4.isChecked()) {
            mCycle.add(CYCLE[3]);
        }
        if (getViewBinding().tvCycle5.isChecked()) {
            mCycle.add(CYCLE[4]);
        }
        if (getViewBinding().tvCycle6.isChecked()) {
            mCycle.add(CYCLE[5]);
        }
        if (getViewBinding().tvCycle7.isChecked()) {
            mCycle.add(CYCLE[6]);
        }

        // Example: with Monday and Wednesday checked, the text is MONDAY.name, a space,
        // WEDNESDAY.name and a trailing space.
        StringBuilder builder = new StringBuilder();
        for (WeekType cycle : mCycle) {
            builder.append(cycle.name).append(" ");
        }
        getViewBinding().tvCycle.setText(builder.toString());
    }

    /**
     * 保存每周执行周期
     *
     * planId 计划ID
     */
    private void cycleCenterArrangeWeek(String planId) {
        APIStore.setCycleCenterArrangeWeek(planId, mCycle, new Listener<Result<Object>>() {
            @Override
            public void onStart() {
                showLoading();
            }

            @Override
            public void onSuccess(Result<Object> result) {
                // A null result skips the notification and keeps the screen open; hiding the
                // loading view is left to onFinish.
                if (result == null) return;

                RxNotify.post(NotifyType.REFRESH_FOLDER);
                finish();
            }

            @Override
            public void onFailure(Exception e) {
                // On failure the screen stays open with the current selection, so the user can
                // retry saving.
                showToast(e.getMessage());
            }

            @Override
            public void onFinish() {
                closeLoading();
            }
        }, getLifecycle());
    }
}
