/*
 * Pins CachedRequestType's TTL and max age to the CacheDefaults values; a subclass gives only an
 * operation name, a response class and its UI-side type.
 */
package com.jalromex.popjam.server.new_structure.requests.thrift;

import com.jalromex.apputils.futures.CachedRequestType;

import java.io.Serializable;

import qh.CacheDefaults;

public abstract class AbstractPJCachedRequestType<UiType, ServerResultType extends Serializable>
        extends CachedRequestType<UiType, ServerResultType> {
    public AbstractPJCachedRequestType(String pOperationName, Class<ServerResultType> pResponseClass) {
        super(pOperationName, pResponseClass, CacheDefaults.getDefaultTtl(), CacheDefaults.getDefaultMaxAge());
    }
}
