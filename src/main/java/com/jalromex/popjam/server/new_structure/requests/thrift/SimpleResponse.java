/*
 * IResponse whose three callbacks all do nothing, so a subclass overrides only the ones it needs.
 */
package com.jalromex.popjam.server.new_structure.requests.thrift;

import com.jalromex.popjam.server.new_structure.interfaces.IResponse;

public class SimpleResponse<T> implements IResponse<T> {

    @Override
    public void callSucceeded(T pResponse) {

    }

    @Override
    public void requestFinished() {

    }

    @Override
    public void callFailed(Exception pException) {

    }
}
