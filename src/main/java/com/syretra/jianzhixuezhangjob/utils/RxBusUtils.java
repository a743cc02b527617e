/*
 * Application-wide event bus: post pushes any object into one serialized PublishSubject, and
 * toObservable hands out a stream filtered to one class. Subscribers receive only events posted
 * after they subscribe.
 */
package com.syretra.jianzhixuezhangjob.utils;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

/**
 * 事件总线（RxJava）：post 发送事件，toObservable 按类型订阅
 */
public class RxBusUtils {
    private static volatile RxBusUtils sInstance;

    /**
     * toSerialized lets post be called from several threads without breaking the subject's
     * one-at-a-time delivery.
     */
    private final Subject<Object> mBus = PublishSubject.create().toSerialized();

    private RxBusUtils() {
    }

    public static RxBusUtils get() {
        if (sInstance == null) {
            synchronized (RxBusUtils.class) {
                if (sInstance == null) {
                    sInstance = new RxBusUtils();
                }
            }
        }
        return sInstance;
    }

    /**
     * 发送事件，订阅者在发送的线程上收到
     */
    public void post(Object event) {
        mBus.onNext(event);
    }

    /**
     * 订阅某一类型的事件
     */
    public <T> Observable<T> toObservable(Class<T> eventType) {
        // ofType also matches subclasses, so subscribing to Object receives every event.
        return mBus.ofType(eventType);
    }
}
