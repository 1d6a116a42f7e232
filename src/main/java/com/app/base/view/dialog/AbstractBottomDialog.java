/*
 * Bottom sheet base: the constructor inflates the subclass's ViewBinding by reflection, wraps its
 * root in an RxBottomDialog, then calls onViewBinding. showBottomDialog shows that dialog through
 * the activity's fragment manager, and dismissBottomDialog closes it.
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
import com.app.library.widget.dialog.RxBottomDialog;

import java.lang.reflect.Method;

public abstract class AbstractBottomDialog<V extends ViewBinding> {

    private Context mContext;
    private V mBinding;
    private RxBottomDialog mDialog;

    /**
     * hasStatusBarPadding is passed on to RxBottomDialog unchanged and may be empty. onViewBinding
     * runs before subclass field initializers.
     */
    public AbstractBottomDialog(Context context, Boolean... hasStatusBarPadding) {
        try {
            this.mContext = context;
            // The binding must exist before the dialog, which takes its root view as content.
            this.mBinding = createViewBinding();
            this.mDialog = createBottomDialog(hasStatusBarPadding);
            onViewBinding(mBinding);
        } catch (Exception e) {
            // After a failure here mBinding or mDialog stays null.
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

    private RxBottomDialog createBottomDialog(Boolean... hasStatusBarPadding) {
        return new RxBottomDialog(getContentView(), hasStatusBarPadding);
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

    public void showBottomDialog() {
        // Shows the dialog created in the constructor through the activity's fragment manager.
        mDialog.show(getFragmentManager());
    }

    public void dismissBottomDialog() {
        mDialog.dismiss();
    }

    protected abstract void onViewBinding(@NonNull V binding);

}
