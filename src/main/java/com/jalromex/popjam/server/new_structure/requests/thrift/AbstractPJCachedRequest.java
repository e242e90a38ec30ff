/*
 * Pins CachedRequest's TTL and max age to the CacheDefaults values, so a subclass gives only an
 * operation name and a response class.
 */
package com.jalromex.popjam.server.new_structure.requests.thrift;

import com.jalromex.apputils.futures.CachedRequest;

import java.io.Serializable;

import qh.CacheDefaults;

public abstract class AbstractPJCachedRequest<ServerResultType extends Serializable>
            extends CachedRequest<ServerResultType> {
     public AbstractPJCachedRequest(String pOperationName, Class<ServerResultType> pResponseClass) {
             super(pOperationName, pResponseClass, CacheDefaults.getDefaultTtl(), CacheDefaults.getDefaultMaxAge());
         }
}
