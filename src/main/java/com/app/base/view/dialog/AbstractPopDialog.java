/*
 * Popup base: the constructor inflates the subclass's ViewBinding by reflection, builds an
 * RxPopWindow around its root, then calls onViewBinding. The show methods place that window
 * relative to an anchor view, and dismissPopWindow closes it. The same window instance is reused
 * for every show.
 */
package com.app.base.view.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.viewbinding.ViewBinding;

import com.app.library.http.utils.TypeUtil;
import com.app.library.widget.RxPopWindow;

import java.lang.reflect.Method;

public abstract class AbstractPopDialog<V extends ViewBinding> {

    private Context mContext;
    private V mBinding;
    private RxPopWindow mPopWindow;

    public AbstractPopDialog(Context context) {
        try {
            // mContext is set first because both inflation and the window builder use it.
            this.mContext = context;
            this.mBinding = createViewBinding();
            this.mPopWindow = createRxPopWindow();
            // Called from this constructor, before subclass field initializers run; an exception
            // is printed and leaves later fields null.
            onViewBinding(mBinding);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Calls the static inflate(LayoutInflater) of the binding class given as the first type argument
    private V createViewBinding() throws Exception {
        Method method = TypeUtil.getClass(this.getClass(), 0).getDeclaredMethod("inflate", LayoutInflater.class);
        return (V) method.invoke(null, getLayoutInflater());
    }

    private View getContentView() {
        return mBinding.getRoot();
    }

    private RxPopWindow createRxPopWindow() {
        // Requests a focusable, outside-touchable window whose background is darkened with alpha
        // 0.5 while it is shown.
        RxPopWindow popWindow = new RxPopWindow.PopupWindowBuilder(mContext)
                .setView(mBinding.getRoot())
                .setFocusable(true)
                .setOutsideTouchable(true)
                .enableBackgroundDark(true)
                .setBgDarkAlpha(0.5f)
                .create();
        return popWindow;
    }

    protected Context getContext() {
        return mContext;
    }

    protected LayoutInflater getLayoutInflater() {
        return LayoutInflater.from(getContext());
    }

    protected FragmentManager getFragmentManager() {
        // Throws ClassCastException unless the constructor's context is a FragmentActivity.
        return ((FragmentActivity) getContext()).getSupportFragmentManager();
    }

    public void showLeftUp(View anchor) {
        // All show methods require the anchor to be attached to a window, and their position is
        // taken relative to it.
        mPopWindow.showLeftUp(anchor);
    }

    public void showCenterUp(View anchor) {
        mPopWindow.showCenterUp(anchor);
    }

    public void showAsDropDown(View anchor) {
        mPopWindow.showAsDropDown(anchor);
    }

    public void dismissPopWindow() {
        // Closes the window; a later show call reuses the same instance and binding.
        mPopWindow.dismiss();
    }

    protected abstract void onViewBinding(@NonNull V binding);

}
