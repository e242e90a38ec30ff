/*
 * Fetches the featured-users response from the server through the shared Thrift client. Caching
 * and the choice between cached and server data are left to AbstractPJCachedRequest.
 */
package com.jalromex.popjam.server.new_structure.requests.users;

import com.google.common.util.concurrent.ListenableFuture;
import com.jalromex.jellychat.GetFeaturedUsersResponse;
import com.jalromex.popjam.JCApp;
import com.jalromex.popjam.server.new_structure.requests.thrift.AbstractPJCachedRequest;
import com.jalromex.popjam.server.new_structure.requests.thrift.PJThriftClient;

public final class FeaturedUsersRequest extends AbstractPJCachedRequest<GetFeaturedUsersResponse> {
    final PJThriftClient mJcThriftClient;

    public FeaturedUsersRequest() {
        // The cache key is the same constant for every instance, so all featured-user requests
        // share one cache entry.
        super("FeaturedUsersRequest", GetFeaturedUsersResponse.class);
        mJcThriftClient = JCApp.getThriftClient();
    }

    @Override
    protected ListenableFuture<GetFeaturedUsersResponse> getServerResult() {
        return mJcThriftClient.getFeaturedUsers();
    }
}
