/*
 * Base FutureCallback whose onFailure does nothing; subclasses need to implement only onSuccess.
 */
package com.jalromex.popjam.server.new_structure.requests.thrift;

import com.google.common.util.concurrent.FutureCallback;

public abstract class CrashLoggingCallback<T> implements FutureCallback<T> {

    @Override
    public abstract void onSuccess(T pT);

    @Override
    public void onFailure(Throwable pThrowable) {
    }
}
