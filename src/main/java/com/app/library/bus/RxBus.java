package com.app.library.bus;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.subjects.PublishSubject;
import io.reactivex.rxjava3.subjects.Subject;

/**
 * 描述: Rx事件总线, RxNotify的事件源
 */
public class RxBus {

    /**
     * Serialized so posts from several threads reach subscribers one at a time. A PublishSubject
     * keeps nothing: an event posted before a subscription is not delivered to it.
     */
    private final Subject<Object> mBus;

    private static class Holder {
        private static final RxBus INSTANCE = new RxBus();
    }

    private RxBus() {
        mBus = PublishSubject.create().toSerialized();
    }

    /**
     * 获取单例
     */
    public static RxBus get() {
        return Holder.INSTANCE;
    }

    /**
     * 发送事件
     */
    public void post(Object object) {
        mBus.onNext(object);
    }

    /**
     * 订阅指定类型的事件, 子类的事件也会收到
     */
    public <T> Observable<T> toObservable(Class<T> eventType) {
        return mBus.ofType(eventType);
    }
}
