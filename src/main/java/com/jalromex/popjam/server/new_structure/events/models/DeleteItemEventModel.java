package com.jalromex.popjam.server.new_structure.events.models;

import com.jalromex.jellychat.FeedItemId;

import d6.CurrentUserHolder;
import d6.Preconditions;

public class DeleteItemEventModel {
    /**
     * Both arguments must be non-null, or the precondition fails before any instance is built. The
     * rejam holder itself is required even when it holds no id.
     */
    public static DeleteItemEventModel create(final FeedItemId feedItemId, CurrentUserHolder<FeedItemId> rejamFeedItemIdOptional) {
        Preconditions.checkNotNull(feedItemId, "Needs a feed item!");
        Preconditions.checkNotNull(rejamFeedItemIdOptional, "Needs rejam feed item optional!");
        return new DeleteItemEventModel().setmFeedItemId(feedItemId).setmRejamFeedItemId(rejamFeedItemIdOptional);
    }

    private FeedItemId mFeedItemId;
    private CurrentUserHolder<FeedItemId> mRejamFeedItemId;

    private DeleteItemEventModel setmFeedItemId(final FeedItemId feedItemId) {
        mFeedItemId = feedItemId;
        return this;
    }

    private DeleteItemEventModel setmRejamFeedItemId(CurrentUserHolder<FeedItemId> rejamFeedItemIdOptional) {
        mRejamFeedItemId = rejamFeedItemIdOptional;
        return this;
    }

    public FeedItemId getFeedItemId() {
        return mFeedItemId;
    }

    public CurrentUserHolder<FeedItemId> getRejamFeedItemIdOptional() {
        return mRejamFeedItemId;
    }
}
