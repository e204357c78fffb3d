/*
 * Runs a callback on a repeating timer while the app is in the foreground. startLoop subscribes to
 * an RxJava interval only when no subscription exists. stop cancels the subscription and clears
 * the field, so a later startLoop can subscribe again.
 */
package com.rental.currentorder.comp;

import com.rental.theme.component.LifecycleData;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Observer;
import rx.Subscription;

public class LoopEventTimer {
    private Subscription orderSubscribe;
    /**
     * Read on each tick, so it can be set or replaced while the loop runs; while it is null, ticks
     * do nothing.
     */
    private loopEvent loopEvent;

    /**
     * @param intervalTime 定时器的循环间隔时间
     *                     循环定时器
     */
    public void startLoop(int intervalTime) {
        // A second startLoop while the timer runs keeps the first interval and ignores the new
        // one. The initial delay of 0 fires the first tick at once, then one every intervalTime
        // seconds. RxJava runs interval on its computation scheduler, so onLoop is called off the
        // main thread.
        if (orderSubscribe == null)
            orderSubscribe = Observable
                    .interval(0, intervalTime, TimeUnit.SECONDS)
                    .subscribe(new Observer<Long>() {
                        @Override
                        public void onCompleted() {
                        }

                        // Errors are dropped, and the field stays set afterwards, so startLoop
                        // does nothing until stop runs.
                        @Override
                        public void onError(Throwable e) {
                        }

                        @Override
                        public void onNext(Long aLong) {
                            if (LifecycleData.isApplicationInForeground() && loopEvent != null) {
                                loopEvent.onLoop();
                            }
                        }
                    });
    }

    /**
     * 循环定时器暂停
     */
    public void stop() {
        if (orderSubscribe != null) {
            orderSubscribe.unsubscribe();
            orderSubscribe = null;
        }
    }

    public void setLoopEvent(LoopEventTimer.loopEvent loopEvent) {
        this.loopEvent = loopEvent;
    }

    public interface loopEvent {
        void onLoop();
    }
}
