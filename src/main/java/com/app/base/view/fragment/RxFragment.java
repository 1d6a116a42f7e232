/*
 * Gives fragments a page built from a ViewBinding that is created by reflection. onCreateView
 * calls createViewBinding, stores the binding and returns whatever createContentView builds from
 * it. onViewCreated then hands the same binding to onViewBinding. Subclasses can override
 * createContentView to wrap the binding root or replace it.
 */
package com.app.base.view.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.app.base.LazyFragment;
import com.app.library.http.utils.TypeUtil;

import java.lang.reflect.Method;

/**
 * <pre>
 *     desc  : 自定义基类fragment（基于ViewBinding）
 * </pre>
 */
public abstract class RxFragment<V extends ViewBinding> extends LazyFragment {
    /**
     * Set in onCreateView before createContentView runs, so it is null only before view creation.
     */
    private V viewBinding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        try {
            viewBinding = createViewBinding(inflater, container);
        } catch (Exception e) {
            // Any reflection failure, such as a binding class without a matching inflate method,
            // is rethrown unchecked, so view creation fails instead of returning no view.
            throw new RuntimeException(e);
        }
        return createContentView();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onViewBinding(viewBinding, savedInstanceState);
        // A clickable root takes the touches that land on its empty areas instead of letting them
        // reach views behind this fragment.
        view.setClickable(true);
    }

    /**
     * 创建viewBinding
     */
    @SuppressWarnings("unchecked")
    protected V createViewBinding(LayoutInflater inflater, ViewGroup container) throws Exception {
        //通过反射调用方法
        Method method = TypeUtil.getClass(getClass(), 0).getDeclaredMethod("inflate", LayoutInflater.class, ViewGroup.class, boolean.class);
        // The class returned by TypeUtil.getClass for this fragment's class and index 0 must
        // declare a static inflate method, so the call has a null receiver; passing false keeps
        // the parent only for layout params and leaves attaching to the caller.
        return (V) method.invoke(null, inflater, container, false);
    }

    /**
     * ViewBinding
     */
    protected V getViewBinding() {
        return viewBinding;
    }

    /**
     * 创建显示的ContentView，子类可以重写
     */
    protected View createContentView() {
        // Only valid after createViewBinding has run, which onCreateView guarantees.
        return getViewBinding().getRoot();
    }

    /**
     * viewBinding初始化
     */
    protected abstract void onViewBinding(V viewBinding, Bundle savedInstanceState);
}
