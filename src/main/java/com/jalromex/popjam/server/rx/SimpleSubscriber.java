/*
 * Base RxJava subscriber that hands each emitted item to an overridable onSuccess hook,
 * unsubscribes on completion and only logs errors.
 */
package com.jalromex.popjam.server.rx;

import rx.Subscriber;

import ut.AppLogger;

public class SimpleSubscriber<T> extends Subscriber<T> {

    @Override
    public void onCompleted() {
        unsubscribe();
    }

    @Override
    public void onError(Throwable e) {
        AppLogger.d(e, e.getMessage());
    }

    @Override
    public final void onNext(T t) {
        onSuccess(t);
    }

    public void onSuccess(T t) {
    }
}
