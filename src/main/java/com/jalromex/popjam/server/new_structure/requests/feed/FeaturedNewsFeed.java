/*
 * Feed of featured posts that never merges pending posts, uses featuredFeed as its cache key and
 * fetches every page through the server's featured feed call.
 */
package com.jalromex.popjam.server.new_structure.requests.feed;

import android.content.Context;

import com.google.common.util.concurrent.ListenableFuture;
import com.jalromex.jellychat.FeedLookup;
import com.jalromex.jellychat.GetFeedResponse;
import com.jalromex.popjam.JCApp;

public class FeaturedNewsFeed extends Feed {

    public FeaturedNewsFeed(Context context) {
        super(context, false, "featuredFeed");
    }

    @Override
    protected ListenableFuture<GetFeedResponse> makeServerCall(FeedLookup feedLookup) {
        return JCApp.getServer().getFeaturedFeed(feedLookup);
    }
}
