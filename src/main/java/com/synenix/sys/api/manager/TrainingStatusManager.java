/*
 * Decides whether a new training session may start and answers through a RcvChange<Boolean>. A
 * session counts as running whenever TrainingTaskManger.query() returns non-null. In that case a
 * toast says that only one training can run at a time, and the answer is false.
 */
package com.synenix.sys.api.manager;

import android.content.Context;
import android.view.View;

import com.app.base.view.dialog.AbstractAlertDialog;
import com.app.library.adapter.rcv.RcvChange;
import com.app.library.util.ToastUtil;
import com.app.library.widget.rx.RxIAction;
import com.app.library.widget.rx.RxView;
import com.synenix.sys.databinding.DialogAlertWarnBinding;

public class TrainingStatusManager {

    public static boolean isTraining() {
        return TrainingTaskManger.query() != null;
    }

    public static void isOpenTraining(Context context, boolean isCurriculum, RcvChange<Boolean> change) {
        if (isTraining()) {
            ToastUtil.showShortToast(context, "每次只能启动一个训练");
            change.onChange(false);
        } else if (isCurriculum) {
            // For a curriculum start the user must confirm in a dialog. Cancel answers false and
            // confirm answers true, each after the dialog is closed, so change is called only from
            // a button press.
            new AbstractAlertDialog<DialogAlertWarnBinding>(context) {

                @Override
                protected void onViewBinding(DialogAlertWarnBinding binding) {
                    binding.tvTip.setText("您将开始修炼，是否继续？");
                    binding.tvSure.setText("确定");
                    binding.tvCancel.setVisibility(View.VISIBLE);

                    RxView.addClick(binding.tvCancel, new RxIAction() {
                        @Override
                        public void onClick(View view) {
                            dismissAlertDialog();
                            change.onChange(false);
                        }
                    });

                    RxView.addClick(binding.tvSure, new RxIAction() {
                        @Override
                        public void onClick(View view) {
                            dismissAlertDialog();
                            change.onChange(true);
                        }
                    });
                }

            }.showAlertDialog();
        } else {
            // Any other start is allowed at once, without asking.
            change.onChange(true);
        }
    }

}
