/*
 * Fetches the stats response for one user through the cached-request base class, which decides
 * whether the server call in getServerResult is needed.
 */
package com.jalromex.popjam.server.new_structure.requests.users.stats;

import com.google.common.util.concurrent.ListenableFuture;
import com.jalromex.jellychat.UserId;
import com.jalromex.jellychat.UserStatsResponse;
import com.jalromex.popjam.JCApp;
import com.jalromex.popjam.server.new_structure.requests.thrift.AbstractPJCachedRequest;
import com.jalromex.popjam.server.new_structure.requests.thrift.PJThriftClient;

public final class UserStatsRequest extends AbstractPJCachedRequest<UserStatsResponse> {
    private final PJThriftClient mJcThriftClient;
    private final UserId mUserId;

    public UserStatsRequest(UserId pUserId) {
        // The user id value is part of the cache key, so stats are cached per user; a null pUserId
        // throws here.
        super("UserStatsRequest" + pUserId.getValue(), UserStatsResponse.class);
        mJcThriftClient = JCApp.getThriftClient();
        mUserId = pUserId;
    }

    @Override
    protected ListenableFuture<UserStatsResponse> getServerResult() {
        return mJcThriftClient.getUserStats(mUserId);
    }
}
