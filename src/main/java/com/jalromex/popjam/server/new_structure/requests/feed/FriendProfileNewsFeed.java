/*
 * Feed of one user's posts. Pending posts are merged only when that user is the current user. The
 * cache key is FRIEND_PROFILE_FEED_ID followed by the user id value, and Feed checks this prefix
 * to keep rejammed posts visible. Opening another user's feed records a feed-viewed event.
 */
package com.jalromex.popjam.server.new_structure.requests.feed;

import android.content.Context;

import com.google.common.util.concurrent.ListenableFuture;
import com.jalromex.jellychat.FeedLookup;
import com.jalromex.jellychat.GetFeedResponse;
import com.jalromex.jellychat.UserId;
import com.jalromex.popjam.JCApp;
import com.jalromex.popjam.server.requests.eventing.Eventing;
import com.jalromex.popjam.server.new_structure.server_helper.CurrentUser;

public class FriendProfileNewsFeed extends Feed {

    public static final String FRIEND_PROFILE_FEED_ID = "friendProfileNewsFeed";
    private final UserId mUserId;

    public FriendProfileNewsFeed(Context context, UserId userId) {
        super(context, userId.deepEquals(CurrentUser.get().getUserId()), FRIEND_PROFILE_FEED_ID + userId.getValue());
        mUserId = userId;
        if (!mUserId.deepEquals(CurrentUser.get().getUserId())) {
            Eventing.INSTANCE.feedViewed(mUserId.getValue());
        }
    }

    @Override
    protected ListenableFuture<GetFeedResponse> makeServerCall(FeedLookup lastSeenItem) {
        return JCApp.getServer().getUserFeed(mUserId, lastSeenItem);
    }
}
