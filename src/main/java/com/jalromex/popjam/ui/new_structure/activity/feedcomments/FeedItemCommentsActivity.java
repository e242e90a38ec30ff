/*
 * Opens the comments view for a feed post: the static open stops on a null post, which is logged
 * as an error, and otherwise passes the post's feed item id value to FeedNavigation. The activity
 * itself adds nothing to the superclass's onCreate.
 */
package com.jalromex.popjam.ui.new_structure.activity.feedcomments;

import android.content.Context;
import android.os.Bundle;

import com.jalromex.jellychat.FeedItemId;
import com.jalromex.popjam.server.new_structure.models.feed.FeedPost;
import com.jalromex.popjam.ui.new_structure.activity.JCActivity;

import util.Optional;

import navigation.FeedNavigation;

import logging.ErrorLogger;

public class FeedItemCommentsActivity extends JCActivity {

    /**
     * Returns true after logging when the post is null, so open can stop before dereferencing it;
     * returns false for any non-null post.
     */
    private static boolean reportMissingPost(FeedPost feedPost) {
        if (feedPost == null) {
            ErrorLogger.log("No feed item passed in to view");
            return true;
        }
        return false;
    }

    public static void open(Context context, FeedPost feedPost) {

        if (reportMissingPost(feedPost)) {
            return;
        }

        // Only posts that carry a feed item id can be opened
        Optional<FeedItemId> feedItemId = feedPost.getFeedItemId();
        if (feedItemId.isPresent()) {
            FeedNavigation.INSTANCE.open(context, feedItemId.get().getValue());
        }
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
