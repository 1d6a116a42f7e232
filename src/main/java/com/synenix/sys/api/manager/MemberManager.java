/*
 * Asks the server whether the signed-in user is a certified coach before a coach-only feature
 * runs. verify requests the coach auth info and shows a loading dialog for the length of the call.
 * It then either reports to the callback or opens a certification dialog whose text depends on the
 * review state. That dialog's certify button leads to the coach certification screen. The request
 * is tied to the given Lifecycle.
 */
package com.synenix.sys.api.manager;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;

import com.app.library.http.Result;
import com.app.library.http.callback.Listener;
import com.app.library.util.ToastUtil;
import com.app.library.widget.dialog.RxCustomDialog;
import com.app.library.widget.dialog.RxLoadingDialog;
import com.app.library.widget.rx.RxIAction;
import com.app.library.widget.rx.RxView;
import com.synenix.sys.api.APIStore;
import com.synenix.sys.api.bean.CoachAuth;
import com.synenix.sys.api.enums.AuthStatus;
import com.synenix.sys.comm.utils.ValueUtil;
import com.synenix.sys.databinding.DialogCertificationBinding;
import com.synenix.sys.model.mine.certification.CoachCertificationActivity;

public class MemberManager {

    /**
     * Receives the outcome of verify; true means the server returned isCoach as "1".
     */
    public interface ICallback {

        void onResult(boolean isCoach);

    }

    public static void verify(Context context, FragmentManager fm, Lifecycle lifecycle, ICallback callback) {
        APIStore.coachAuthInfo(new Listener<Result<CoachAuth>>() {
            @Override
            public void onStart() {
                RxLoadingDialog.show(fm);
            }

            @Override
            public void onSuccess(Result<CoachAuth> result) {
                // A null result is reported as false, and no dialog is shown.
                if (result == null) {
                    callback.onResult(false);
                    return;
                }
                CoachAuth coachAuth = result.data;
                // Only the exact string "1" in isCoach counts as certified. Any other value, or no
                // data at all, goes to the dialog branch, where the callback is not invoked.
                if (coachAuth != null && "1".equals(coachAuth.isCoach)) {
                    if (callback == null)
                        return;
                    callback.onResult(true);
                } else {
                    DialogCertificationBinding binding = DialogCertificationBinding.inflate(LayoutInflater.from(context));
                    RxCustomDialog customDialog = new RxCustomDialog(binding.getRoot());
                    // With no auth data the dialog shows the general coach-only notice and a
                    // button to start certification.
                    if (coachAuth == null) {
                        binding.tvTip.setText("很抱歉，当前功能只针对认证教练开放，成为认证教练，发布专属课程");
                        binding.tvCertification.setText("立即认证");
                    } else {
                        // A pending review, and any state not matched below, hides the certify
                        // button and its divider and relabels cancel as close, which leaves a
                        // single way out.
                        if (AuthStatus.UN_AUDITED.code == coachAuth.reviewState) { // 待审核
                            binding.tvTip.setText("尊敬的修炼用户，您已经提交认证信息，请等待平台审核");
                            binding.tvCancel.setText("关闭");
                            binding.vLine.setVisibility(View.GONE);
                            binding.tvCertification.setVisibility(View.GONE);
                        } else if (AuthStatus.NOT_PASS.code == coachAuth.reviewState) { // 没通过
                            // A rejection shows the server's reason when it is non-empty;
                            // otherwise it shows a generic request to submit again.
                            String tip = ValueUtil.toString(result.data.reason);
                            binding.tvTip.setText(TextUtils.isEmpty(tip) ? "尊敬的修炼用户，您提交的认证信息不符合要求，请重新认证。" : tip);
                            binding.tvCertification.setText("重新认证");
                        }  else if (AuthStatus.UN_BIND.code == coachAuth.reviewState) { // 解绑
                            binding.tvTip.setText("很抱歉，当前功能只针对认证教练开放，成为认证教练，发布专属课程");
                            binding.tvCertification.setText("立即认证");
                        } else {
                            binding.tvTip.setText("尊敬的修炼用户，您已经提交认证信息，请等待平台审核");
                            binding.tvCancel.setText("关闭");
                            binding.vLine.setVisibility(View.GONE);
                            binding.tvCertification.setVisibility(View.GONE);
                        }
                    }
                    // The binding class name is used as the fragment tag.
                    customDialog.show(fm, binding.getClass().getName());

                    RxView.addClick(binding.tvCancel, new RxIAction() {
                        @Override
                        public void onClick(View view) {
                            customDialog.dismiss();
                        }
                    });

                    // The certify button closes the dialog before it starts the certification
                    // activity from the passed context.
                    RxView.addClick(binding.tvCertification, new RxIAction() {
                        @Override
                        public void onClick(View view) {
                            customDialog.dismiss();
                            context.startActivity(CoachCertificationActivity.newIntent(context));
                        }
                    });
                }
            }

            // On failure only a toast with the exception message appears, and the callback is not
            // called.
            @Override
            public void onFailure(Exception e) {
                ToastUtil.showShortToast(context, e.getMessage());
            }

            // Closes the loading dialog that onStart opened, whatever the outcome of the request.
            @Override
            public void onFinish() {
                RxLoadingDialog.close();
            }
        }, lifecycle);
    }
}
