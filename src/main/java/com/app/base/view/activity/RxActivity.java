/*
 * Activity base that builds its screen from a ViewBinding inflated by reflection in onCreate,
 * installs the binding's root as content, then passes the binding to onViewBinding. Subclasses may
 * override setContentView to wrap that root in a shared layout. It also chains a date picker into
 * a time picker, so a caller gets one combined date and time.
 */
package com.app.base.view.activity;

import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.app.base.BaseActivity;
import com.app.library.http.utils.TypeUtil;
import com.app.library.widget.dialog.date.DateTimeResult;
import com.app.library.widget.dialog.date.RxDateDialog;
import com.app.library.widget.dialog.date.RxTimeDialog;

import java.lang.reflect.Method;
import java.util.Date;

public abstract class RxActivity<V extends ViewBinding> extends BaseActivity {

    private V viewBinding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Order matters: setContentView reads the binding, and onViewBinding expects the views to
        // be attached. Any exception here is printed, and the remaining steps are skipped.
        try {
            this.viewBinding = createViewBinding();
            setContentView();
            onViewBinding(viewBinding, savedInstanceState);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Calls the static inflate(LayoutInflater) of the binding class given as the first type argument
    protected V createViewBinding() throws Exception {
        // The resolved class needs a static inflate(LayoutInflater); invoke takes null as the
        // receiver because the method is static.
        Method method = TypeUtil.getClass(this.getClass(), 0).getDeclaredMethod("inflate", LayoutInflater.class);
        return (V) method.invoke(null, getLayoutInflater());
    }

    protected V getViewBinding() {
        return viewBinding;
    }

    protected void setContentView() {
        // Guards against a null binding returned by an overriding createViewBinding.
        setContentView(getViewBinding() != null ? getViewBinding().getRoot() : null);
    }

    protected abstract void onViewBinding(@NonNull V viewBinding, @Nullable Bundle savedInstanceState);

    /**
     * The date the user picks becomes the start value of the time dialog, and only the time
     * dialog's result reaches the listener.
     */
    protected void showDateDialog(Date date, DateTimeResult listener) {
        new RxDateDialog(getActivity(), date).setListener(new DateTimeResult() {
            @Override
            public void onResult(Date date) {
                showTimeDialog(date, listener);
            }
        }).show(getSupportFragmentManager());
    }

    protected void showTimeDialog(Date date, DateTimeResult listener) {
        new RxTimeDialog(getActivity(), date).setListener(new DateTimeResult() {
            @Override
            public void onResult(Date date) {
                // With no listener the chosen date is dropped.
                if (listener == null) return;
                listener.onResult(date);
            }
        }).show(getSupportFragmentManager());
    }

}
