/*
 * Keeps a paged news feed in memory and turns server responses into a newest-first list of
 * FeedPost for the UI. Subclasses supply only the server call. loadFeedItems and
 * loadPreviousFeedItems build a FeedLookup, and processServerResponse caches users, stats and feed
 * items as side effects. processItemsAddToServerListAndUpdateUi then replaces mServerFeedItemList,
 * and updateUiFromLocalFeed rebuilds the visible posts. The rejam map, the multi-item map and the
 * list of posts being sent are static, so every Feed instance of any subclass reads and overwrites
 * the same data. Deletions edit the in-memory list and maps, then rebuild the posts without
 * calling the server.
 */
package com.jalromex.popjam.server.new_structure.requests.feed;

import android.content.Context;

import com.google.common.util.concurrent.FutureCallback;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.MoreExecutors;
import com.jalromex.jellychat.FeedItem;
import com.jalromex.jellychat.FeedItemId;
import com.jalromex.jellychat.FeedItemToPost;
import com.jalromex.jellychat.FeedLookup;
import com.jalromex.jellychat.FeedLookupFromExisting;
import com.jalromex.jellychat.FeedUserDetails;
import com.jalromex.jellychat.GetFeedItemResponse;
import com.jalromex.jellychat.GetFeedResponse;
import com.jalromex.jellychat.PostToFeedResponse;
import com.jalromex.jellychat.RichContentId;
import com.jalromex.jellychat.RichIdAndContent;
import com.jalromex.popjam.server.new_structure.models.feed.FeedPost;
import com.jalromex.popjam.server.new_structure.requests.users.GetUserRequest;
import com.jalromex.popjam.server.new_structure.requests.users.stats.UserStatsRequest;
import com.jalromex.popjam.server.new_structure.server_helper.CurrentUser;

import rx.functions.Func1;

import util.Optional;

import com.google.common.collect.FluentIterable;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.Iterables;
import com.google.common.collect.Maps;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import logging.ErrorLogger;

import executors.BackgroundExecutor;
import helpers.CacheHelper;

import rx.Observable;
import rx.schedulers.Schedulers;

import rx.android.schedulers.AndroidSchedulers;

public abstract class Feed {

    /**
     * Limit that trimFeed keeps; because the stored list is ordered newest first, trimming keeps
     * the ten most recent items.
     */
    private static final int MAX_FEED_COUNT = 10;

    /**
     * Maps an original post id to the rejam items that point at it; populateRejamPostsMap rebuilds
     * it from the current list, and getValidNonRejamFeedPost reads it to hide rejammed originals.
     */
    private static final Map<FeedItemId, Collection<FeedItem>> mRejamPostsMap = new HashMap<>();
    /**
     * Maps a multi-item post id to the items it lists, filled from each response's additional
     * items; a LinkedHashMap keeps insertion order.
     */
    private static final Map<FeedItemId, Collection<FeedItem>> mMultiItemPostsMap = new LinkedHashMap<>();
    /**
     * Posts still being sent, matched to server items by front-end id and dropped once they appear
     * in a response or feedItemSent reports them.
     */
    private static final List<FeedItemToPost> mSendingFeedItems = new ArrayList<>();

    /**
     * Items from the latest processed response, deduplicated and ordered newest first; it is the
     * source for updateUiFromLocalFeed, for paging and for trimFeed.
     */
    private final List<FeedItem> mServerFeedItemList = new LinkedList<>();

    private final Context mContext;
    private final boolean mIncludeSending;
    private final String mCacheKey;
    /**
     * Set by loadFeedItems and cleared by loadPreviousFeedItems, so pending posts are merged only
     * into a refresh of the newest page and not into older pages.
     */
    private boolean mMergeSending = false;

    protected abstract ListenableFuture<GetFeedResponse> makeServerCall(FeedLookup feedLookup);

    protected Feed(Context context, boolean includeSending, String cacheKey) {
        mContext = context;
        mIncludeSending = includeSending;
        mCacheKey = cacheKey;
        // Each construction asynchronously clears the old serialized cache entry stored under this
        // feed's key.
        deleteOldFeedDataCache();
    }

    /**
     * Returns a mapper that wraps a FeedItem in a GetFeedItemResponse. When the item's content
     * names a rich content id, the mapper attaches the matching rich content from the same
     * response, so the cached item carries what the server sent with it.
     */
    private Func1<FeedItem, GetFeedItemResponse> createFeedItemResponseAndAddRichContent(
            GetFeedResponse getFeedResponse) {
        return feedItem -> {
            GetFeedItemResponse feedItemResponse = new GetFeedItemResponse().setFeedItem(feedItem);
            if (feedItem.getContent().hasRichContent()
                    && feedItem.getContent().getRichContent().hasRichContentId()) {
                RichIdAndContent richContent = getRichContentMap(getFeedResponse)
                        .get(feedItem.getContent().getRichContent().getRichContentId());
                feedItemResponse.setRichContent(richContent.getRichContent());
            }
            return feedItemResponse;
        };
    }

    /**
     * Removes the given rejam first, while the rejam map still holds the item, and then always
     * removes the item itself together with its remaining rejams.
     */
    private void deleteFeedItemsAndRejams(FeedItemId feedItemId,
                                          Optional<FeedItemId> rejamId) {
        deleteRejamItemIfItExists(feedItemId, rejamId);
        deleteRegularFeedItem(feedItemId);
    }

    private void deleteItemFromServerList(FeedItemId feedItemId) {
        Iterables.removeIf(mServerFeedItemList, feedItem -> feedItem.getFeedItemId().deepEquals
                (feedItemId));
    }

    /**
     * The result is only logged and a failure is ignored, so feed loading neither waits on nor
     * depends on this step.
     */
    private void deleteOldFeedDataCache() {
        Futures.addCallback(CacheHelper.instance().deleteCached(mCacheKey, FeedData.class),
                new FutureCallback<Boolean>() {
                    @Override
                    public void onSuccess(Boolean deleted) {
                        ErrorLogger.log("Old feed data cache cleared:" + deleted);
                    }

                    @Override
                    public void onFailure(Throwable error) {

                    }
                }, MoreExecutors.directExecutor());
    }

    /**
     * Removes every recorded rejam of the item from the list using FeedItem equality, drops its
     * map entry, and then removes the item itself by deep id comparison.
     */
    private void deleteRegularFeedItem(FeedItemId feedItemId) {
        if (mRejamPostsMap.get(feedItemId) != null) {
            Observable.from(mRejamPostsMap.get(feedItemId))
                    .doOnNext(mServerFeedItemList::remove)
                    .subscribe();
        }
        mRejamPostsMap.remove(feedItemId);

        deleteItemFromServerList(feedItemId);
    }

    private void deleteRejamItemFromServerList(FeedItemId feedItemId) {
        Iterables.removeIf(mServerFeedItemList,
                feedItem -> feedItem.getFeedItemId().deepEquals(feedItemId));
    }

    /**
     * Acts only when a rejam id is given and the item has rejams on record. Example: item A has
     * rejams R1 and R2; deleting with R1 leaves A mapped to R2, and deleting R2 next leaves an
     * empty list, so the A entry is removed. Rejams are matched by id value, and both A and the
     * rejam are taken out of the list.
     */
    private void deleteRejamItemIfItExists(FeedItemId feedItemId,
                                           Optional<FeedItemId> rejamId) {

        if (rejamId.isPresent() && mRejamPostsMap.containsKey(feedItemId)) {
            mRejamPostsMap.put(feedItemId, FluentIterable.from(mRejamPostsMap.get(feedItemId))
                    .filter(feedItem -> !feedItem.getFeedItemId().getValue().equals(
                            rejamId.get().getValue()))
                    .toList());

            if (mRejamPostsMap.get(feedItemId) != null && mRejamPostsMap.get(feedItemId).isEmpty()) {
                mRejamPostsMap.remove(feedItemId);
            }
            deleteItemFromServerList(feedItemId);
            deleteRejamItemFromServerList(rejamId.get());
        }
    }

    /**
     * Returns an immutable copy, or an empty list when the post was never recorded as multi-item.
     */
    public static List<FeedItem> getMultiItemsForFeedPost(FeedItemId feedPostId) {
        return ImmutableList.copyOf(Optional.ofNullable(mMultiItemPostsMap.get(feedPostId))
                .orElse(Collections.emptyList()));
    }

    /**
     * Searches the rejams recorded for the post and returns the id of the first one authored by
     * the current user, or empty when there is none.
     */
    public static Optional<FeedItemId> getReJamPostByMe(FeedItemId feedPostId) {
        return Optional.fromNullable(FluentIterable.from(getRejamsForFeedPost(feedPostId))
                .firstMatch(feedItem -> feedItem.getAuthor().getUserId()
                        .deepEquals(CurrentUser.get().getUserId()))
                .transform(FeedItem::getFeedItemId).orNull());
    }

    /**
     * Picks the rejam items and keys them by the post they rejam, so each original appears once
     * even if it was rejammed several times. Each original is then resolved through
     * FeedItemRequest. Example: two rejams of post A lead to one lookup of A.
     */
    private Observable<FeedPost> getRejamFeedItems(ImmutableList<FeedItem> list) {
        return Observable.from(list)
                .filter(feedItem -> feedItem.hasContent() && feedItem.getContent().isRejam())
                .toMap(feedItem -> feedItem.getContent().getRejammedFeedItemId())
                .flatMapIterable(Map::values)
                .flatMap(
                        feedItem -> Observable.from(new FeedItemRequest(
                                feedItem.getContent().getRejammedFeedItemId())
                                .getCachedOrRefresh()));
    }

    public static List<FeedItem> getRejamsForFeedPost(FeedItemId feedPostId) {
        return ImmutableList.copyOf(Optional.ofNullable(mRejamPostsMap.get(feedPostId))
                .orElse(Collections.emptyList()));
    }

    /**
     * Indexes the response's rich content by id; Guava's uniqueIndex throws
     * IllegalArgumentException if two entries share an id.
     */
    private Map<RichContentId, RichIdAndContent> getRichContentMap(
            final GetFeedResponse result) {
        return Maps.uniqueIndex(result.getRichContentDetails(),
                RichIdAndContent::getRichContentId);
    }

    /**
     * Pending posts are added only for feeds built with includeSending and only on a refresh; the
     * flags are read when the pipeline is assembled.
     */
    private Observable<FeedPost> getSendingItems() {
        if (mIncludeSending && mMergeSending) {
            return Observable.from(mSendingFeedItems)
                    .map(FeedPost::new);
        } else {
            return Observable.empty();
        }
    }

    /**
     * Builds the visible posts. Non-rejam items that have an id and content are resolved through
     * FeedItemRequest, pending posts are merged in, rejammed originals are held back, and
     * getRejamFeedItems then adds those originals once.
     */
    private Observable<FeedPost> getValidNonRejamFeedPost(ImmutableList<FeedItem> feedItems) {
        return Observable.from(feedItems)
                .filter(feedItem -> feedItem.hasFeedItemId() && feedItem.hasContent()
                        && !feedItem.getContent().isRejam())
                .flatMap(feedItem1 -> Observable
                        .from(new FeedItemRequest(feedItem1.getFeedItemId()).getCachedOrRefresh()))
                .mergeWith(getSendingItems())
                .filter(feedPost -> {
                    // Friend profile feeds, whose keys start with this prefix, keep every post.
                    // Other feeds drop posts that are keys in the rejam map, because
                    // getRejamFeedItems adds them, while posts without an id, such as pending
                    // ones, pass.
                    if (mCacheKey.startsWith(FriendProfileNewsFeed.FRIEND_PROFILE_FEED_ID)) {
                        return true;
                    } else {
                        return feedPost.getFeedItemId()
                                .map(feedId -> !mRejamPostsMap.containsKey(feedId))
                                .orElse(true);
                    }
                })
                .mergeWith(getRejamFeedItems(feedItems));
    }

    public static boolean isMultiPostFeedItem(FeedItemId feedItemId) {
        return !getMultiItemsForFeedPost(feedItemId).isEmpty();
    }

    public static boolean isReJammedByMe(FeedItemId feedItemId) {
        return getReJamPostByMe(feedItemId).isPresent();
    }

    /**
     * Replaces the static rejam map with one built from the given items, grouping every rejam
     * under the id of the post it rejams; the pipeline runs synchronously, so the map is ready
     * when the caller continues.
     */
    private void populateRejamPostsMap(ImmutableList<FeedItem> feedItemList) {
        Observable.from(feedItemList)
                .filter(feedItem -> feedItem.hasContent() && feedItem.getContent().isRejam())
                .toMultimap(feedItem -> feedItem.getContent().getRejammedFeedItemId())
                .doOnNext(map -> {
                    mRejamPostsMap.clear();
                    mRejamPostsMap.putAll(map);
                })
                .subscribe();
    }

    /**
     * Records, under the multi-item post's id, the items from the given list whose ids appear in
     * that post's multi-item id list, replacing any earlier entry.
     */
    public static void populateMutliItemPostsMap(FeedItem feedItem,
                                                 List<FeedItem> feedItemList) {
        Observable.from(feedItemList)
                .filter(feedItem1 -> feedItem.getContent().getMultiItemIds()
                        .contains(feedItem1.getFeedItemId()))
                .toList()
                .doOnNext(feedItems -> mMultiItemPostsMap.put(feedItem.getFeedItemId(), feedItems))
                .subscribe();
    }

    /**
     * Deduplicates by front-end id, falling back to the feed item id value, and sorts newest first
     * by date. Example: dates 100 and 200 are ordered 200 then 100. It then replaces the stored
     * list and drops pending posts the server now has. This subscribe runs synchronously, so the
     * list is updated before updateUiFromLocalFeed copies it.
     */
    private Observable<List<FeedPost>> processItemsAddToServerListAndUpdateUi(
            List<FeedItem> feedItems) {
        Observable.from(feedItems)
                .distinct(feedItem -> Optional.ofNullable(feedItem.getFrontEndId())
                        .orElse(feedItem.getFeedItemId().getValue()))
                .toSortedList((feedItem1, feedItem2) -> new Date(feedItem2.getDate())
                        .compareTo(new Date(feedItem1.getDate())))

                .doOnNext(orderedFeedItems -> {
                    mServerFeedItemList.clear();
                    mServerFeedItemList.addAll(orderedFeedItems);

                    removeSendingItemIfExistsInFeed(orderedFeedItems);
                })
                .subscribe();
        return updateUiFromLocalFeed();
    }

    /**
     * Fetches on the background executor and handles results on the main thread. Each response
     * first drives four side effects: caching user details and stats, recording multi-item posts,
     * caching rejam additional items and caching payload items. Only a response that has a result
     * whose hasNext holds contributes payload items, which are gathered into one list; any other
     * response yields an empty list, and that clears the stored items.
     */
    private Observable<List<FeedPost>> processServerResponse(
            Observable<GetFeedResponse> getFeedResponseObservable) {
        return getFeedResponseObservable
                .subscribeOn(Schedulers.from(BackgroundExecutor.executor()))
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(getFeedResponse -> {
                    Observable.just(getFeedResponse)
                            .flatMap(
                                    getFeedResponse1 -> Observable
                                            .from(getFeedResponse.getUsersDetails()))
                            .doOnNext(details -> new GetUserRequest(details.getUser()
                                    .getUserId()).writeItemToCache(details.getUser()))
                            .doOnNext(details -> new UserStatsRequest(
                                    details.getUser().getUserId())
                                    .writeItemToCache(details.getUserStats()))
                            .subscribe();
                })
                .doOnNext(getFeedResponse -> Observable.just(getFeedResponse)
                        .filter(GetFeedResponse::isSuccessful)
                        .map(getFeedResponse1 -> getFeedResponse1.getResult().getPayload())
                        .mergeWith(Observable.just(getFeedResponse.getAdditionalFeedItems()))
                        .concatMap(Observable::from)
                        .filter(feedItem -> feedItem.getContent().isMultiItem())
                        .doOnNext(feedItem -> populateMutliItemPostsMap(feedItem,
                                getFeedResponse.getAdditionalFeedItems())
                        ).subscribe())
                .doOnNext(getFeedResponse -> Observable.just(getFeedResponse)
                        .filter(GetFeedResponse::isSuccessful)
                        .map(GetFeedResponse::getAdditionalFeedItems)
                        .flatMap(Observable::from)
                        .filter(feedItem -> feedItem.getContent().isRejam())
                        .map(createFeedItemResponseAndAddRichContent(getFeedResponse))
                        .doOnNext(this::saveFeedItemToCache)
                        .subscribe())
                .doOnNext(getFeedResponse -> Observable.just(getFeedResponse)
                        .filter(getFeedResponse1 -> getFeedResponse1.hasResult() &&
                                getFeedResponse1.getResult().hasNext())
                        .flatMap(getFeedResponse1 ->
                        {
                            return Observable.from(getFeedResponse1.getResult().getPayload());
                        })
                        .filter(feedItem -> !feedItem.getContent().isRejam())
                        .map(createFeedItemResponseAndAddRichContent(getFeedResponse))
                        .doOnNext(this::saveFeedItemToCache)
                        .subscribe())
                .filter(getFeedResponse -> getFeedResponse.hasResult()
                        && getFeedResponse.getResult().hasNext())
                .flatMap(getFeedResponse -> {
                    return Observable.from(getFeedResponse.getResult().getPayload());
                })
                .toList()
                .flatMap(this::processItemsAddToServerListAndUpdateUi);
    }

    /**
     * Removes each pending post whose front-end id equals that of an item in the list. It works on
     * the shared list returned by getSendingFeedItems, and an item with no front-end id matches
     * nothing.
     */
    private void removeSendingItemIfExistsInFeed(
            final List<FeedItem> orderedFeedItems) {
        for (FeedItem feedItem : orderedFeedItems) {
            final String frontEndId = feedItem.getFrontEndId();
            Iterator<FeedItemToPost> it = getSendingFeedItems().iterator();
            while (it.hasNext()) {
                FeedItemToPost next = it.next();
                if (next.getFrontEndId().equals(frontEndId)) {
                    it.remove();
                }
            }
        }
    }

    private void saveFeedItemToCache(GetFeedItemResponse getFeedItemResponse) {
        new FeedItemRequest(getFeedItemResponse.getFeedItem().getFeedItemId())
                .writeItemToCache(getFeedItemResponse);
    }

    /**
     * Deletes each id without a rejam id and does not rebuild the posts, so callers get no updated
     * list from this call.
     */
    public final void batchDelete(List<FeedItemId> feedItemIds) {
        Observable.from(feedItemIds)
                .doOnNext(feedItemId -> deleteFeedItemsAndRejams(feedItemId,
                        Optional.<FeedItemId>empty()))
                .subscribe();
    }

    public final Observable<List<FeedPost>> deleteFeedItemAndUpdateUi(FeedItemId feedItemId) {
        return deleteFeedItemAndUpdateUi(feedItemId, Optional.<FeedItemId>empty());
    }

    /**
     * rejamId is an optional rejam id. When it is present, that rejam is removed along with
     * the item.
     */
    public final Observable<List<FeedPost>> deleteFeedItemAndUpdateUi(FeedItemId feedItemId,
                                                                      Optional<FeedItemId> rejamId) {

        deleteFeedItemsAndRejams(feedItemId, rejamId);

        return updateUiFromLocalFeed();
    }

    /**
     * Drops the pending post whose front-end id matches the sent item, then reloads the newest
     * page from the server.
     */
    public final Observable<List<FeedPost>> feedItemSent(
            final PostToFeedResponse response) {
        Iterables.removeIf(mSendingFeedItems,
                feedItemToPost -> {
                    return feedItemToPost.getFrontEndId().equals(response.getFeedItem()
                            .getFrontEndId());

                });

        return loadFeedItems();
    }

    /**
     * Returns the shared static list itself rather than a copy, so changes made through it affect
     * every feed.
     */
    public final List<FeedItemToPost> getSendingFeedItems() {
        return mSendingFeedItems;
    }

    public final boolean hasSendingFeedItems() {
        return getSendingFeedItems().size() > 0;
    }

    /**
     * Always asks for the newest page: whether the stored list has items or is empty, exactly one
     * FeedLookup with no last-seen item is made. A failed subscription is retried up to three
     * times.
     */
    public final Observable<List<FeedPost>> loadFeedItems() {
        mMergeSending = true;
        return processServerResponse(
                Observable.from(ImmutableList.copyOf(mServerFeedItemList))
                        .subscribeOn(Schedulers.from(BackgroundExecutor.executor()))
                        .observeOn(Schedulers.from(BackgroundExecutor.executor()))
                        .take(1)
                        .map(feedItem -> new FeedLookup().setLastSeenFeedItem(null))
                        .defaultIfEmpty(new FeedLookup().setLastSeenFeedItem(null))
                        .flatMap(lookUpItem -> Observable.from(makeServerCall(lookUpItem))))
                .retry(3);
    }

    /**
     * Pages from the oldest stored item, which is the last one in the newest-first list. With an
     * empty list no lookup is made and the result is an empty list. Because
     * processItemsAddToServerListAndUpdateUi replaces the stored list, the list holds only this
     * older page afterwards.
     */
    public final Observable<List<FeedPost>> loadPreviousFeedItems() {
        mMergeSending = false;
        return processServerResponse(
                Observable.from(ImmutableList.copyOf(mServerFeedItemList))
                        .subscribeOn(Schedulers.from(BackgroundExecutor.executor()))
                        .observeOn(Schedulers.from(BackgroundExecutor.executor()))
                        .takeLast(1)
                        .map(feedItem -> new FeedLookupFromExisting(feedItem.getFeedItemId(),
                                false))
                        .map(existingFeedItem -> new FeedLookup().setFromExisting(existingFeedItem))
                        .map(this::makeServerCall)
                        .flatMap(Observable::from))
                .retry(3);
    }

    /**
     * Copies the stored list when called and rebuilds the rejam map before
     * getValidNonRejamFeedPost filters on it, then sorts the resulting posts newest first by feed
     * date.
     */
    private Observable<List<FeedPost>> updateUiFromLocalFeed() {
        return Observable.just(ImmutableList.copyOf(mServerFeedItemList))
                .flatMap(feedItems -> {
                    populateRejamPostsMap(feedItems);
                    return getValidNonRejamFeedPost(feedItems);
                })
                .toSortedList((feedItem1, feedItem2) -> new Date(feedItem2.getFeedDate())
                        .compareTo(new Date(feedItem1.getFeedDate())));
    }

    /**
     * Cuts the stored list to its first MAX_FEED_COUNT items and reports whether anything was
     * removed. Example: with 13 items, positions 10 to 12 are cleared, 10 remain and true is
     * returned.
     */
    public final boolean trimFeed() {
        if (mServerFeedItemList.size() > MAX_FEED_COUNT) {
            mServerFeedItemList.subList(MAX_FEED_COUNT, mServerFeedItemList.size()).clear();
            ErrorLogger.log("Trimmed Feed");
            return true;
        }
        return false;
    }

    /**
     * Referenced only as the class of the old cache entry that deleteOldFeedDataCache removes.
     */
    @Deprecated
    private static class FeedData implements Serializable {

        private static final long serialVersionUID = 203375757123153213L;
        private final List<FeedItem> mServerFeedItemList = new LinkedList<>();
        private int mSendingItemsCount = 0;
    }
}
