/*
 * Shows a small sheet with three exits: a science button, a diet button and a close icon. The
 * science button asks the server to generate a cultivation record and opens action training for
 * the returned record. The diet button first runs a VerifyPlusHelper check and opens the diet
 * screen only when that check passes. The overridden finish adds the slide-down exit animation to
 * every way the sheet closes, including after it starts another screen.
 */
package com.synenix.sys;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.app.base.view.activity.RxActivity;
import com.app.library.http.Result;
import com.app.library.http.callback.Listener;
import com.synenix.sys.api.APIStore;
import com.synenix.sys.api.bean.Cultivation;
import com.synenix.sys.api.manager.VerifyPlusHelper;
import com.synenix.sys.databinding.ActivityBottomBinding;
import com.synenix.sys.model.action.activity.ActionTrainActivity;
import com.synenix.sys.model.home.diet.DietActivity;

public class BottomActivity extends RxActivity<ActivityBottomBinding> {

    public static Intent newIntent(Context context) {
        return new Intent(context, BottomActivity.class);
    }

    @Override
    public void finish() {
        super.finish();
        // Calling overridePendingTransition right after super.finish makes this exit use the
        // sheet's own slide-down animation.
        overridePendingTransition(R.anim.slide_bottom_silent, R.anim.slide_down_exit);
    }

    @Override
    protected void onViewBinding(ActivityBottomBinding viewBinding, Bundle savedInstanceState) {
        addClick(viewBinding.btnScience);
        addClick(viewBinding.btnDiet);
        addClick(viewBinding.ivClose);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (R.id.btnScience == id) {
            generativeCultivation();
        } else if (R.id.btnDiet == id) {
            VerifyPlusHelper.verify(getActivity(), new VerifyPlusHelper.ICallBack() {
                @Override
                public void onResult(boolean pass) {
                    // A failed check keeps the sheet open and starts nothing.
                    if (!pass) return;
                    startActivity(DietActivity.newIntent(getActivity()));
                    finish();
                }
            });
        } else if (R.id.ivClose == id) {
            finish();
        }
    }

    private void generativeCultivation() {
        // The request is tied to this activity's lifecycle through getLifecycle().
        APIStore.generativeCultivation(new Listener<Result<Cultivation>>() {
            @Override
            public void onStart() {
                showLoading();
            }

            @Override
            public void onSuccess(Result<Cultivation> result) {
                if (result == null) return;
                if (result.data == null) return;
                closeLoading();
                // Opens action training for the dailyRecordVoId of the generated record, then
                // closes the sheet.
                startActivity(ActionTrainActivity.newIntent(getActivity(), result.data.dailyRecordVoId, 0L, ""));
                finish();
            }

            @Override
            public void onFailure(Exception e) {
                // On failure the server's message is shown as a toast and the sheet stays open.
                showToast(e.getMessage());
                closeLoading();
            }

            @Override
            public void onFinish() {

            }
        }, getLifecycle());
    }
}
