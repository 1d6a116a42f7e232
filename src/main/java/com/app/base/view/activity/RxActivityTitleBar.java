/*
 * Places the subclass binding inside a shared layout under a title bar set from initTitle, and
 * exposes small helpers that act on that bar.
 */
package com.app.base.view.activity;

import androidx.viewbinding.ViewBinding;

import com.app.base.databinding.ActivityTitleBarBinding;
import com.app.library.widget.RxTitleBar;

public abstract class RxActivityTitleBar<V extends ViewBinding> extends RxActivity<V> {

    private RxTitleBar mRxTitleBar;

    @Override
    protected void setContentView() {
        ActivityTitleBarBinding baseViewBinding = ActivityTitleBarBinding.inflate(getLayoutInflater());
        mRxTitleBar = baseViewBinding.rxTitleBar;
        // initTitle runs inside onCreate before onViewBinding, so it must not rely on state set
        // there.
        baseViewBinding.rxTitleBar.getTitleBarTitle().setText(initTitle());
        baseViewBinding.container.addView(getViewBinding().getRoot());
        setContentView(baseViewBinding.getRoot());
    }

    protected RxTitleBar getTitleBar() {
        // Null until setContentView has run from onCreate.
        return mRxTitleBar;
    }

    protected void hideBarCloseIcon() {
        mRxTitleBar.hideVectorBarCloseIcon();
    }

    protected void setLineVisible(boolean visible) {
        mRxTitleBar.setLineVisible(visible);
    }

    protected void useVectorBarCloseIcon() {
        mRxTitleBar.useVectorBarCloseIcon();
    }

    protected abstract String initTitle();

}
