/*
 * Base for bus events that carry one result value; setResult returns the event itself, so an event
 * can be built and filled in one expression. Each nested subclass fixes the result type, and
 * FeedItemPostedEvent uses the raw type.
 */
package com.jalromex.popjam.server.new_structure.events;

import com.jalromex.jellychat.FeedItemId;
import com.jalromex.popjam.server.new_structure.events.models.DeleteItemEventModel;
import com.jalromex.popjam.server.new_structure.events.models.ReJamEventModel;

public abstract class JCEvent<T> {

    public T mResult;

    public T getResult() {
        return mResult;
    }

    public JCEvent<T> setResult(T result) {
        mResult = result;
        return this;
    }

    public static class RefreshFeedEvent extends JCEvent<FeedItemId> {
    }

    public static class FeedItemPostedEvent extends JCEvent {
    }

    public static class FeedItemRejammedEvent extends JCEvent<ReJamEventModel> {
    }

    public static class DeleteFeedItemEvent extends JCEvent<DeleteItemEventModel> {
    }

}
