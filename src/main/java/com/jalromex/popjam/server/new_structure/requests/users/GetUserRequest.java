/*
 * Loads one user by id through the cached-request base class, and gives callers a FollowContext
 * built from the User rather than the raw User.
 */
package com.jalromex.popjam.server.new_structure.requests.users;

import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import com.jalromex.jellychat.User;
import com.jalromex.jellychat.UserId;
import com.jalromex.popjam.JCApp;
import com.jalromex.popjam.server.new_structure.requests.thrift.AbstractPJCachedRequestType;
import com.jalromex.popjam.server.new_structure.requests.thrift.PJThriftClient;

import profile.FollowContext;

public class GetUserRequest extends AbstractPJCachedRequestType<FollowContext, User> {
    private final PJThriftClient mPjThriftClient;
    private final UserId mUserID;

    public GetUserRequest(UserId pUserID) {
        // Appending the id's value gives each user a separate cache entry; a null pUserId throws
        // here.
        super("getUserRequest" + pUserID.getValue(), User.class);
        mPjThriftClient = JCApp.getThriftClient();
        mUserID = pUserID;
    }

    @Override
    protected ListenableFuture<FollowContext> transform(User pInput) {
        return Futures.immediateFuture(new FollowContext(pInput));
    }

    @Override
    protected ListenableFuture<User> getServerResult() {
        return mPjThriftClient.getUser(mUserID);
    }
}
