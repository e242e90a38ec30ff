/*
 * Holds, in final fields, the rejammed post and its caption; it is the result type of
 * FeedItemRejammedEvent.
 */
package com.jalromex.popjam.server.new_structure.events.models;

import com.jalromex.popjam.server.new_structure.models.feed.FeedPost;

public class ReJamEventModel {

    private final FeedPost mFeedPost;
    private final String mCaption;

    public ReJamEventModel(FeedPost mFeedPost, String mCaption) {
        this.mFeedPost = mFeedPost;
        this.mCaption = mCaption;
    }

    public String getCaption() {
        return mCaption;
    }

    public FeedPost getFeedPost() {
        return mFeedPost;
    }

}
