/*
 * Process-wide event bus: send pushes any object into one shared subject, and toObserverable gives
 * each subscriber only the events of one type. The sticky map is created with the bus and is only
 * cleared here.
 */
package com.soltevio.framework.event;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import rx.Observable;
import rx.subjects.PublishSubject;
import rx.subjects.SerializedSubject;
import rx.subjects.Subject;

/**
 * 基于 RxJava 的事件总线
 */
public class RxBus {

    /**
     * volatile so the double-checked lock in getInstance never hands out a half-built bus.
     */
    private static volatile RxBus instance;

    private final Subject<Object, Object> bus;
    private final Map<Class<?>, Object> mStickyEventMap;

    private RxBus() {
        // Wrapping the PublishSubject serializes onNext calls that come from different threads.
        bus = new SerializedSubject<>(PublishSubject.create());
        mStickyEventMap = new ConcurrentHashMap<>();
    }

    public static RxBus getInstance() {
        if (instance == null) {
            synchronized (RxBus.class) {
                if (instance == null) {
                    instance = new RxBus();
                }
            }
        }
        return instance;
    }

    /**
     * 发送事件
     */
    public void send(Object event) {
        bus.onNext(event);
    }

    /**
     * 根据事件类型返回对应的 Observable
     */
    public <T> Observable<T> toObserverable(Class<T> eventType) {
        // ofType filters by instance check and casts, so subclasses of eventType pass too; a
        // subscriber sees only events sent after it subscribes.
        return bus.ofType(eventType);
    }

    /**
     * 移除所有的 Sticky 事件
     */
    public void removeAllStickyEvents() {
        synchronized (mStickyEventMap) {
            mStickyEventMap.clear();
        }
    }
}
