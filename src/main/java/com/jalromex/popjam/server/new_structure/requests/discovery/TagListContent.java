/*
 * Fetches the tag list as a cached request and turns it into TagFollowStatus objects. Each tag's
 * follow state and follower count are copied from the info entry at the same index.
 */
package com.jalromex.popjam.server.new_structure.requests.discovery;

import com.google.common.util.concurrent.ListenableFuture;
import com.jalromex.jellychat.GetPopjamTagListResponse;
import com.jalromex.jellychat.PopjamTagInfo;
import com.jalromex.popjam.JCApp;
import com.jalromex.popjam.server.new_structure.requests.thrift.AbstractPJCachedRequestType;
import com.jalromex.popjam.server.new_structure.requests.thrift.PJThriftClient;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.Lists;

import tags.TagFollowStatus;

public class TagListContent extends AbstractPJCachedRequestType<ImmutableList<TagFollowStatus>, GetPopjamTagListResponse> {

    private final static String TAG_LIST_CACHE_KEY = "TagListContent";

    private final PJThriftClient mJcThriftClient;

    // ********************* Constructors **************************

    public TagListContent() {
        super(TAG_LIST_CACHE_KEY, GetPopjamTagListResponse.class);
        mJcThriftClient = JCApp.getThriftClient();
    }

    // ********************** Helpers **************************

    @Override
    protected ListenableFuture<GetPopjamTagListResponse> getServerResult() {
        return mJcThriftClient.getPopjamTagFeed();
    }

    @Override
    protected ListenableFuture<ImmutableList<TagFollowStatus>> transform(final GetPopjamTagListResponse serverResult) {

        // A response without a tag list becomes a failed future rather than an empty list.
        if (!serverResult.isTagListSet()) {
            return com.google.common.util.concurrent.Futures.immediateFailedFuture(new Exception("no results"));
        }

        // Copying forces the lazy Lists.transform view once, so the loop below mutates the same
        // objects that are returned; on the bare view each get would build a new object.
        final ImmutableList<TagFollowStatus> toReturn = ImmutableList.copyOf(Lists.transform(serverResult.getTagList(), tag -> new TagFollowStatus(tag.getValue())));

        // Tags and infos are paired only by position, so tagsInfo must be at least as long as the
        // tag list, or get throws IndexOutOfBoundsException.
        for (int i = 0; i < toReturn.size(); i++) {
            final TagFollowStatus tag = toReturn.get(i);
            final PopjamTagInfo tagInfo = serverResult.getTagsInfo().get(i);
            tag.setFollowed(tagInfo.getIsFollowed());
            tag.setFollowersCount(tagInfo.getFollowersCount());
        }

        return com.google.common.util.concurrent.Futures.immediateFuture(toReturn);
    }
}
