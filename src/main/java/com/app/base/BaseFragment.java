/*
 * Gives fragments the same helpers as BaseActivity, but the toast uses requireContext and the
 * loading dialog goes into the child fragment manager; debounced clicks arrive at this fragment's
 * onClick.
 */
package com.app.base;

import android.util.Log;
import android.view.View;

import com.app.library.util.ToastUtil;
import com.app.library.widget.dialog.RxLoadingDialog;
import com.app.library.widget.rx.RxIAction;
import com.app.library.widget.rx.RxView;

public abstract class BaseFragment extends SuperFragment implements RxIAction {

    /**
     * 短暂显示Toast
     */
    public void showToast(String msg) {
        // requireContext throws IllegalStateException when the fragment is not attached, so call
        // this only while it is attached.
        ToastUtil.showShortToast(requireContext(), msg);
    }

    /**
     * 显示加载框，已有加载框时先关闭再显示
     */
    public void showLoadingDialog() {
        // The child fragment manager ties the dialog to this fragment and not to its host
        // activity.
        RxLoadingDialog.show(getChildFragmentManager());
    }

    /**
     * 关闭加载框
     */
    public void closeLoadingDialog() {
        RxLoadingDialog.close();
    }

    /**
     * 给View添加防重复点击，点击事件回调到onClick
     */
    public void addClick(View... views) {
        for (View view : views) {
            RxView.addClick(view, this);
        }
    }

    /**
     * 点击事件，子类按需重写
     */
    @Override
    public void onClick(View v) {

    }

    public void printLog(String tag, String msg) {
        Log.d(tag, msg);
    }
}
