/*
 * Gates member-only features. A regular member gets a bottom sheet offering membership and a false
 * result, and any other grade gets true. The dialog is opened before the callback runs, and a null
 * callback is allowed in both branches. The sheet's buy button closes it and opens the member
 * details screen, while the close icon only closes it.
 */
package com.synenix.sys.api.manager;

import android.content.Context;
import android.view.View;

import com.app.base.view.dialog.AbstractBottomDialog;
import com.app.library.widget.rx.RxIAction;
import com.app.library.widget.rx.RxView;
import com.synenix.sys.api.enums.MemberType;
import com.synenix.sys.databinding.DialogOpenMemberBinding;
import com.synenix.sys.model.mine.member.MemberDetailsActivity;

public class VerifyPlusHelper {

    public static void verify(Context context,ICallBack callBack) {
        // Only MemberType.REGULAR is refused; every other grade returned by AuthManager counts as
        // a member.
        if (AuthManager.getMemberGrade() == MemberType.REGULAR) {
            // 普通用户 直接提示 开通会员
            showOpenMemberDialog(context);
            if (callBack == null) return;
            callBack.onResult(false);
        } else {
            // 会员
            if (callBack == null) return;
            callBack.onResult(true);
        }
    }

    public interface ICallBack {
        void onResult(boolean isCanAgree);
    }

    private static void showOpenMemberDialog(Context context) {
        new AbstractBottomDialog<DialogOpenMemberBinding>(context, false) {

            @Override
            protected void onViewBinding(DialogOpenMemberBinding binding) {

                // 立即购买会员
                RxView.addClick(binding.vNowBuy, new RxIAction() {
                    @Override
                    public void onClick(View view) {
                        // The sheet is dismissed before the member details screen is started from
                        // the same context.
                        dismissBottomDialog();
                        context.startActivity(MemberDetailsActivity.newIntent(context));
                    }
                });

                // 关闭
                RxView.addClick(binding.ivClose, new RxIAction() {
                    @Override
                    public void onClick(View view) {
                        dismissBottomDialog();
                    }
                });
            }

        }.showBottomDialog();
    }
}
