/*
 * Subscriber that unsubscribes on completion, reports errors through ErrorLogger, and passes each
 * item to onSuccess, which subclasses override.
 */
package com.jalromex.popjam.server.new_structure.rx;

import logging.ErrorLogger;

import rx.Subscriber;

public class SimpleSubscriber<T> extends Subscriber<T> {
    @Override
    public void onCompleted() {
        unsubscribe();
    }

    @Override
    public void onError(Throwable pThrowable) {
        ErrorLogger.report(pThrowable, pThrowable.getMessage());
    }

    @Override
    public final void onNext(T pT) {
        onSuccess(pT);
    }

    public void onSuccess(T pT) {
        // OVERRIDE
    }
}
