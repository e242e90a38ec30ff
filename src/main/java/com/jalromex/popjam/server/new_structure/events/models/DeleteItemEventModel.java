/*
 * Carries the id of a deleted feed item plus an Optional id of a related rejam. create checks both
 * arguments, then fills the fields through private setters that return the model for chaining. The
 * class declares no constructor, so the implicit public one can also build an instance with both
 * fields null.
 */
package com.jalromex.popjam.server.new_structure.events.models;

import com.jalromex.jellychat.FeedItemId;

import com.google.common.base.Optional;
import com.google.common.base.Preconditions;

public class DeleteItemEventModel {
    public static DeleteItemEventModel create(final FeedItemId feedItemId, Optional<FeedItemId> rejamFeedItemIdOptional) {
        // checkNotNull throws NullPointerException with this message; an absent Optional passes
        // the second check, since only a null reference fails.
        Preconditions.checkNotNull(feedItemId, "Needs a feed item!");
        Preconditions.checkNotNull(rejamFeedItemIdOptional, "Needs rejam feed item optional!");
        return new DeleteItemEventModel().setmFeedItemId(feedItemId).setmRejamFeedItemId(rejamFeedItemIdOptional);
    }

    private FeedItemId mFeedItemId;
    private Optional<FeedItemId> mRejamFeedItemId;

    private DeleteItemEventModel setmFeedItemId(final FeedItemId feedItemId) {
        mFeedItemId = feedItemId;
        return this;
    }

    private DeleteItemEventModel setmRejamFeedItemId(Optional<FeedItemId> rejamFeedItemIdOptional) {
        mRejamFeedItemId = rejamFeedItemIdOptional;
        return this;
    }

    public FeedItemId getFeedItemId() {
        return mFeedItemId;
    }

    public Optional<FeedItemId> getRejamFeedItemIdOptional() {
        return mRejamFeedItemId;
    }
}
