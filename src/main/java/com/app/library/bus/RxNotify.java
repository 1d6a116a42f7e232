package com.app.library.bus;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.trello.lifecycle4.android.lifecycle.AndroidLifecycle;
import com.trello.rxlifecycle4.LifecycleTransformer;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableTransformer;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * 描述: Rx通知工具类
 */
public class RxNotify {

    /**
     * 通知接收方参数
     *
     * @param object 参数
     */
    public static synchronized void post(Object object) {
        // synchronized on the class, so posts and subscriptions are serialized across threads.
        RxBus.get().post(object);
    }

    /**
     * 订阅返回的参数类型
     *
     * @param eventType Class参数
     * @param <T>       返回的类型
     * @return 返回的Class
     */
    public static synchronized <T> Observable<T> subscribe(Class<T> eventType) {
        // No lifecycle binding or thread switching here; the caller must dispose the subscription
        // and choose threads.
        return RxBus.get().toObservable(eventType);
    }

    /**
     * 订阅返回的参数类型, 自动管理生命周期
     * <p>
     * Event可选的参数
     * Event.ON_CREATE, Event.ON_START, Event.ON_RESUME,
     * Event.ON_PAUSE, Event.ON_STOP, Event.ON_DESTROY,
     * Event.ON_ANY
     *
     * @param eventType  Class参数
     * @param <T>        返回的类型
     * @param owner      生命周期的拥有者, 当前类
     * @param untilEvent Event 解绑事件, 只取第一个; 不传时跟随生命周期自动解绑
     * @return 返回的Class, 并携带生命周期中的拥有者, 当前类, 在指定的Event类型时解绑
     */
    public static synchronized <T> Observable<T> subscribe(
            Class<T> eventType, LifecycleOwner owner, Lifecycle.Event... untilEvent) {
        // With no event given, bindToLifecycle ends the stream at the lifecycle event opposite to
        // the current state.
        if (untilEvent == null || untilEvent.length == 0) {

            return RxBus.get()
                    .toObservable(eventType)
                    .compose(lifecycleTransformer(owner))
                    .compose(observableTransformer());
        } else {

            // Only the first event is used; any further events are ignored.
            return RxBus.get()
                    .toObservable(eventType)
                    .compose(lifecycleTransformer(owner, untilEvent[0]))
                    .compose(observableTransformer());
        }
    }

    /**
     * 配置线程的方式
     *
     * @param <T> T类型
     * @return 在io线程订阅, 在主线程观察的转换器
     */
    public static <T> ObservableTransformer<T, T> observableTransformer() {
        // Subscribes on the io scheduler and delivers on the Android main thread, so subscribers
        // may touch views.
        return tObservable -> tObservable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 生命周期的拥有者, 当前类, 绑定生命周期监听
     *
     * @param owner 生命周期的拥有者, 当前类
     * @param <T>   返回的类型
     * @return 跟随生命周期的拥有者自动解绑的转换器
     */
    public static <T> LifecycleTransformer<T> lifecycleTransformer(LifecycleOwner owner) {
        return AndroidLifecycle.createLifecycleProvider(owner).bindToLifecycle();
    }

    /**
     * 生命周期的拥有者, 当前类, 绑定生命周期监听
     * ----------------------------------------------------------
     * 可选的参数
     * Event.ON_CREATE, Event.ON_START, Event.ON_RESUME,
     * Event.ON_PAUSE, Event.ON_STOP, Event.ON_DESTROY,
     * Event.ON_ANY
     *
     * @param owner      生命周期的拥有者, 当前类
     * @param eventType  指定解绑的event
     * @param <T>        返回的类型
     * @return 生命周期的拥有者, 当前类, 在指定的Event类型时解绑
     */
    public static <T> LifecycleTransformer<T> lifecycleTransformer(
            LifecycleOwner owner, Lifecycle.Event eventType) {
        // Completes the stream when the owner emits the given event.
        return AndroidLifecycle.createLifecycleProvider(owner).bindUntilEvent(eventType);
    }
}
