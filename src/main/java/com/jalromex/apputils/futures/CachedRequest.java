/*
 * Subclasses pass the operation name, response class, TTL and max age and implement only
 * getServerResult. transform hands each server result on as an already-completed future, so no
 * conversion step is needed.
 */
package com.jalromex.apputils.futures;

import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

import java.io.Serializable;

/**
 * A cached server request whose UI value is the server's answer itself.
 */
public abstract class CachedRequest<ServerResultType extends Serializable> extends CachedRequestType<ServerResultType, ServerResultType> {

    protected CachedRequest(String pOperationName, Class<ServerResultType> pResponseClass, long pTtl, long pMaxAge) {
        super(pOperationName, pResponseClass, pTtl, pMaxAge);
    }

    @Override
    protected ListenableFuture<ServerResultType> transform(ServerResultType pServerResult) {
        return Futures.immediateFuture(pServerResult);
    }
}
