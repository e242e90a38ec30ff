package com.jalromex.popjam.server.new_structure.requests.discovery;

import com.google.common.util.concurrent.ListenableFuture;
import com.jalromex.jellychat.GetPopjamTagListResponse;
import com.jalromex.jellychat.PopjamTagInfo;
import com.jalromex.popjam.JCApp;
import com.jalromex.popjam.server.new_structure.requests.thrift.AbstractPJCachedRequestType;
import com.jalromex.popjam.server.new_structure.requests.thrift.PJThriftClient;

import e6.q_2;
import e6.z_2;

import tags.TagFollowStatus;

/**
 * Loads the tag list and pairs each tag with its follow state and follower count.
 */
public class TagListContent extends AbstractPJCachedRequestType<q_2<TagFollowStatus>, GetPopjamTagListResponse> {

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
    protected ListenableFuture<q_2<TagFollowStatus>> transform(final GetPopjamTagListResponse serverResult) {

        // A response without a tag list becomes a failed future.
        if (!serverResult.isTagListSet()) {
            return com.google.common.util.concurrent.Futures.immediateFailedFuture(new Exception("no results"));
        }

        final q_2<TagFollowStatus> toReturn = q_2.o(z_2.m(serverResult.getTagList(), tag -> new TagFollowStatus(tag.getValue())));

        // Tags are paired with getTagsInfo() by index. That list must therefore follow the same
        // order as the tag list and be at least as long.
        for (int i = 0; i < toReturn.size(); i++) {
            final TagFollowStatus tag = toReturn.get(i);
            final PopjamTagInfo tagInfo = serverResult.getTagsInfo().get(i);
            tag.setFollowed(tagInfo.getIsFollowed());
            tag.setFollowersCount(tagInfo.getFollowersCount());
        }

        return com.google.common.util.concurrent.Futures.immediateFuture(toReturn);
    }
}
