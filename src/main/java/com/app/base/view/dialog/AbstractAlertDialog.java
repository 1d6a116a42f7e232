/*
 * Dialog base built around a ViewBinding inflated by reflection from the subclass's type argument.
 * The constructor inflates the binding, wraps its root in an RxCustomDialog, then calls
 * onViewBinding so the subclass can wire its views. showAlertDialog adds that dialog as a fragment
 * to the activity's manager and commits at once; dismissAlertDialog closes it.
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
import com.app.library.widget.dialog.RxCustomDialog;

import java.lang.reflect.Method;

public abstract class AbstractAlertDialog<V extends ViewBinding> {

    private Context mContext;
    private V mBinding;
    private RxCustomDialog mDialog;

    public AbstractAlertDialog(Context context) {
        // An exception here is printed and leaves the later fields null. onViewBinding is called
        // from this constructor, before subclass field initializers run.
        try {
            this.mContext = context;
            // mContext must be set first, because inflation reads it through getLayoutInflater.
            this.mBinding = createViewBinding();
            this.mDialog = createAbstractDialog();
            onViewBinding(mBinding);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public AbstractAlertDialog(Context context, boolean isCancelableBackKey, boolean isCancelableTouchOutside) {
        try {
            this.mContext = context;
            this.mBinding = createViewBinding();
            this.mDialog = createAbstractDialog();
            // Both flags are applied to the dialog before the subclass sees the binding.
            mDialog.setCancelBackKey(isCancelableBackKey);
            mDialog.setTouchOutside(isCancelableTouchOutside);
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

    private RxCustomDialog createAbstractDialog() {
        return new RxCustomDialog(getContentView());
    }

    private View getContentView() {
        return mBinding.getRoot();
    }

    protected Context getContext() {
        return mContext;
    }

    protected LayoutInflater getLayoutInflater() {
        return LayoutInflater.from(getContext());
    }

    protected FragmentManager getFragmentManager() {
        // Throws ClassCastException unless the context passed to the constructor is a
        // FragmentActivity.
        return ((FragmentActivity) getContext()).getSupportFragmentManager();
    }

    public void showAlertDialog() {
        // The tag is the binding class name, so two dialogs of the same binding type share a tag.
        // commitNowAllowingStateLoss adds the dialog synchronously and does not throw after the
        // activity has saved its state.
        getFragmentManager().beginTransaction()
                .add(mDialog, mBinding.getClass().getName())
                .commitNowAllowingStateLoss();
    }

    public void dismissAlertDialog() {
        mDialog.dismiss();
    }

    protected abstract void onViewBinding(@NonNull V binding);

}
