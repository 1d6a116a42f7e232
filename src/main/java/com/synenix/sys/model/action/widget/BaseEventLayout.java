/*
 * Lets sibling layouts fold each other through a String event bus. Each instance has a random id
 * and posts it with sendLayoutEvent; while registered, it folds itself when a different id
 * arrives. The bus stream is bound to the activity's ON_DESTROY, and registerLayoutEvent must be
 * called before any event is received. onExpandLayout and onFoldLayout are empty hooks for
 * subclasses.
 */
package com.synenix.sys.model.action.widget;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;

import com.app.library.bus.RxNotify;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;

import java.util.UUID;

/**
 * @desc : 能响应刷新事件的布局
 */
public class BaseEventLayout extends LinearLayout {

    protected final FragmentActivity mContext;

    protected final String RANDOM_UUID;
    private Disposable mDisposable;
    private final Observable<String> mObservable;
    private final Consumer<String> mConsumer;

    public BaseEventLayout(Context context) {
        super(context);
        // The context must be a FragmentActivity; any other context throws ClassCastException
        // here.
        mContext = (FragmentActivity) context;
        // A per-instance id lets the consumer recognise and skip this layout's own posts.
        RANDOM_UUID = UUID.randomUUID().toString();
        this.mObservable = RxNotify.subscribe(String.class, mContext, Lifecycle.Event.ON_DESTROY);
        this.mConsumer = new Consumer<String>() {
            @Override
            public void accept(String s) {
                if (RANDOM_UUID.equals(s)) {
                    return;
                }
                // Listening stops before folding, so one fold answers one event from another
                // layout.
                unRegisterLayoutEvent();
                onFoldLayout();
            }
        };
    }

    /**
     * 发送其他布局刷新事件
     */
    protected void sendLayoutEvent() {
        RxNotify.post(RANDOM_UUID);
    }

    /**
     * 注册事件
     */
    protected void registerLayoutEvent() {
        // The Disposable is kept so unRegisterLayoutEvent can end this subscription.
        mDisposable = mObservable.subscribe(mConsumer);
    }

    /**
     * 取消注册事件
     */
    protected void unRegisterLayoutEvent() {
        // Does nothing when not registered; the field is cleared afterwards so a later
        // registration starts fresh.
        if (mDisposable == null) {
            return;
        }

        if (!mDisposable.isDisposed()) {
            mDisposable.dispose();
        }
        mDisposable = null;
    }

    @Override
    protected void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);

        // Checks the view's own visibility rather than the window's; when it is INVISIBLE or GONE,
        // the layout folds and stops listening.
        if (getVisibility() != View.VISIBLE) {
            onFoldLayout();
            unRegisterLayoutEvent();
        }

    }

    /**
     * 布局 展开
     */
    protected void onExpandLayout() {

    }

    /**
     * 布局 折叠
     */
    protected void onFoldLayout() {

    }


}
