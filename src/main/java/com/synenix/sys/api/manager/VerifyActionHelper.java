/*
 * Checks whether a selection of actions may be combined into a super group and reports the outcome
 * through a callback. The callback gets null when the selection may be grouped and a message
 * string when it may not. The list is walked once and the walk stops at the first rule that fails.
 * A private helper also shows a tip dialog whose cancel button dismisses it.
 */
package com.synenix.sys.api.manager;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.app.library.widget.dialog.RxCustomDialog;
import com.app.library.widget.rx.RxIAction;
import com.app.library.widget.rx.RxView;
import com.synenix.sys.api.bean.ActionItem;
import com.synenix.sys.api.enums.RecordType;
import com.synenix.sys.databinding.DialogTipContentBinding;

import java.util.List;

public class VerifyActionHelper {

    public static void verify(List<ActionItem> dataList, ICallBack callBack) {
        // A null or empty list returns without calling callBack at all, so callers get no result
        // for that case.
        if (dataList == null || dataList.isEmpty()) return;

        String msg = null;
        int linkCount = 0;
        // Every item must share the first item's content type, and at most one may be a
        // multiple-action item. For example, [SINGLE, MULTIPLE] fails at index 1 on type, and
        // [MULTIPLE, MULTIPLE] fails at index 1 because linkCount reaches 2.
        ActionItem.ContentType contentType = dataList.get(0).contentType;
        for (int i = 0, s = dataList.size(); i < s; i++) {
            ActionItem e = dataList.get(i);
            if (e.contentType == ActionItem.ContentType.MULTIPLE_ACTION) {
                linkCount++;
            }

            if (e.contentType != contentType || linkCount > 1) {
                msg = "组合动作不能组合超级组";
                break;
            }

            // Timed record types block grouping, and this is checked for each item, including the
            // first, after the type check passes.
            if (e.recordType != null
                    && (RecordType.AEROBIC == e.recordType
                    || RecordType.TIME == e.recordType
                    || RecordType.STRETCH == e.recordType
                    || RecordType.TABATA == e.recordType)) {
                msg = "计时动作不能组合超级组";
                break;
            }
        }

        // callBack is dereferenced here, so it must be non-null. msg stays null when every item
        // passes.
        callBack.onResult(msg);
    }


    public interface ICallBack {
        void onResult(String msg);
    }


    private static void showTipContentDialog(Context mContext,FragmentManager fragmentManager) {

        DialogTipContentBinding binding = DialogTipContentBinding.inflate(LayoutInflater.from(mContext));
        RxCustomDialog dialog = new RxCustomDialog(binding.getRoot());
        dialog.show(fragmentManager, binding.getClass().getName());

        // 取消
        RxView.addClick(binding.tvCancel, new RxIAction(){
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
    }
}
