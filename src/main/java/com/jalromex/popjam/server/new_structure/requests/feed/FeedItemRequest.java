/*
 * Cached request for one feed item, keyed by the value of the item's id. Feed writes
 * GetFeedItemResponse objects into this cache while handling a feed response and reads them back
 * as FeedPost with getCachedOrRefresh. getServerResult fetches the item from the server, and
 * transform wraps the response.
 */
package com.jalromex.popjam.server.new_structure.requests.feed;

import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import com.jalromex.jellychat.FeedItemId;
import com.jalromex.jellychat.GetFeedItemResponse;
import com.jalromex.popjam.JCApp;
import com.jalromex.popjam.server.new_structure.models.feed.FeedPost;
import com.jalromex.popjam.server.new_structure.requests.thrift.AbstractPJCachedRequestType;

public class FeedItemRequest extends AbstractPJCachedRequestType<FeedPost, GetFeedItemResponse> {

    private final FeedItemId mFeedItemId;

    public FeedItemRequest(FeedItemId feedItemId) {
        super(feedItemId.getValue(), GetFeedItemResponse.class);
        mFeedItemId = feedItemId;
    }

    @Override
    protected ListenableFuture<GetFeedItemResponse> getServerResult() {
        return JCApp.getServer().getFeedItem(mFeedItemId);
    }

    @Override
    protected ListenableFuture<FeedPost> transform(GetFeedItemResponse feedItemResponse) {
        // The conversion completes at once and needs no further call.
        return Futures.immediateFuture(new FeedPost(feedItemResponse));
    }
}
