/*
 * Fetches the discovery gallery and returns the feed items of one section as FeedPosts. transform
 * indexes the response's rich contents by id, then finds the section whose name matches the chosen
 * ESection. For each of that section's feed items it attaches the matching rich content and writes
 * the item into the feed item cache. GAMES and VIDEOS instances pass the same cache key.
 */
package com.jalromex.popjam.server.new_structure.requests.discovery;

import com.google.common.util.concurrent.ListenableFuture;
import com.jalromex.jellychat.DiscoveryGallerySection;
import com.jalromex.jellychat.FeedItem;
import com.jalromex.jellychat.GetDiscoveryGalleryResponse;
import com.jalromex.jellychat.GetFeedItemResponse;
import com.jalromex.jellychat.RichContentId;
import com.jalromex.jellychat.RichIdAndContent;
import com.jalromex.popjam.JCApp;
import com.jalromex.popjam.server.new_structure.models.feed.FeedPost;
import com.jalromex.popjam.server.new_structure.requests.feed.FeedItemRequest;
import com.jalromex.popjam.server.new_structure.requests.thrift.AbstractPJCachedRequestType;
import com.jalromex.popjam.server.new_structure.requests.thrift.PJThriftClient;

import com.google.common.base.Preconditions;

import com.google.common.collect.Maps;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.Lists;

import java.util.List;
import java.util.Map;

public final class DiscoveryContent extends AbstractPJCachedRequestType<ImmutableList<FeedPost>, GetDiscoveryGalleryResponse> {

    // ********************* Constants and Fields **************************

    private final static String DISCOVERY_CACHE_KEY = "discovery_cache_key";

    private final PJThriftClient mJcThriftClient;
    private final ESection mESection;

    public enum ESection {
        /**
         * These names are compared case-sensitively with the section strings in the server
         * response.
         */
        GAMES("Games"), VIDEOS("Videos");
        private final String mSectionName;

        ESection(final String sectionName) {
            mSectionName = sectionName;
        }
    }

    // ********************* Constructors **************************

    public DiscoveryContent(final ESection eSection) {
        super(DISCOVERY_CACHE_KEY, GetDiscoveryGalleryResponse.class);
        mESection = eSection;
        mJcThriftClient = JCApp.getThriftClient();
    }

    // ********************** Helpers **************************

    @Override
    protected ListenableFuture<GetDiscoveryGalleryResponse> getServerResult() {
        return mJcThriftClient.getDiscoverGallery();
    }

    @Override
    protected ListenableFuture<ImmutableList<FeedPost>> transform(final GetDiscoveryGalleryResponse serverResult) {
        Preconditions.checkNotNull(serverResult);

        // Maps.uniqueIndex throws IllegalArgumentException if two rich contents share an id.
        final Map<RichContentId, RichIdAndContent> contentIdRichIdAndContentMap =
                Maps.uniqueIndex(serverResult.getRichContents(), RichIdAndContent::getRichContentId);

        for (final DiscoveryGallerySection discoveryGallerySection : serverResult.getSections()) {
            // Only the first section with a matching name is used.
            if (mESection.mSectionName.equals(discoveryGallerySection.getSection())) {

                // A missing or empty item list throws from transform instead of returning a failed
                // future.
                Preconditions.checkArgument(discoveryGallerySection.isSetFeedItems(), "no feed items set");
                Preconditions.checkArgument(!discoveryGallerySection.getFeedItems().isEmpty(), "no feed items in array");

                // Lists.transform returns a lazy view, so this function, including its cache
                // write, runs only when ImmutableList.copyOf iterates it below, once for each
                // item.
                final List<FeedPost> discoveryItems = Lists.transform(discoveryGallerySection.getFeedItems(), feedItem -> {
                    final GetFeedItemResponse richDiscoveryItem = addRichContentToFeedItem(feedItem, contentIdRichIdAndContentMap);

                    // Also write each feed item to the feed item cache
                    new FeedItemRequest(feedItem.getFeedItemId()).writeItemToCache(richDiscoveryItem);

                    return new FeedPost(richDiscoveryItem);
                });

                return com.google.common.util.concurrent.Futures.immediateFuture(ImmutableList.copyOf(discoveryItems));
            }
        }
        // Reached only when no section name matches, e.g. a response holding only "Games" for a
        // VIDEOS instance.
        return com.google.common.util.concurrent.Futures.immediateFailedFuture(new Exception("cant find section"));
    }

    private static GetFeedItemResponse addRichContentToFeedItem(final FeedItem feedItem,
                                                                final Map<RichContentId, RichIdAndContent> contentIdRichIdAndContentMap) {
        final GetFeedItemResponse richDiscoveryItem = new GetFeedItemResponse().setFeedItem(feedItem);

        // Items without rich content, or whose rich content has no id, are returned with just the
        // feed item set.
        if (feedItem.getContents().hasRichContent() && feedItem.getContents().getRichContent().hasRichContentId()) {
            // An id missing from the map gives null here, and the next line then throws
            // NullPointerException.
            final RichIdAndContent richIdAndContent = contentIdRichIdAndContentMap.get(feedItem.getContents().getRichContent().getRichContentId());
            richDiscoveryItem.setRichContent(richIdAndContent.getRichContent());
        }
        return richDiscoveryItem;
    }
}
