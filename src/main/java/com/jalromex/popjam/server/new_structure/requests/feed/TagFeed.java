/*
 * Reads the feed for one tag. The constructor gives the base Feed a key made of "tagFeed" and the
 * tag, and makeServerCall wraps the stored tag in a PopjamTag for each lookup.
 */
package com.jalromex.popjam.server.new_structure.requests.feed;

import android.content.Context;

import com.google.common.util.concurrent.ListenableFuture;
import com.jalromex.jellychat.FeedLookup;
import com.jalromex.jellychat.GetFeedResponse;
import com.jalromex.jellychat.PopjamTag;
import com.jalromex.popjam.JCApp;

public class TagFeed extends Feed {

    private final String mTag;

    public TagFeed(Context context, String tag) {
        // Adding the tag gives each tag its own key: tag "cats" gives "tagFeedcats".
        super(context, false, "tagFeed" + tag);
        mTag = tag;
    }

    @Override
    protected ListenableFuture<GetFeedResponse> makeServerCall(FeedLookup feedLookup) {
        return JCApp.getThriftClient().getTagFeed(new PopjamTag(mTag), feedLookup);
    }

}
