/*
 * Posts to and reads the user's own feed through the app's thrift client. The builder methods put
 * optional media, stickers, text, caption and external content into a FeedItemToPost. Each item
 * gets a random UUID, and then one of two things happens. It is sent straight away, or it is first
 * pushed onto the front of the inherited sending list and the head of that list is sent. Results
 * arrive on the Android main thread. The base Feed reads the personal feed through makeServerCall.
 */
package com.jalromex.popjam.server.new_structure.requests.feed;

import android.content.Context;

import rx.android.schedulers.AndroidSchedulers;

import rx.exceptions.OnErrorNotImplementedException;

import com.google.common.util.concurrent.ListenableFuture;
import com.jalromex.jellychat.ExternalContent;
import com.jalromex.jellychat.FeedItemId;
import com.jalromex.jellychat.FeedItemToPost;
import com.jalromex.jellychat.FeedLookup;
import com.jalromex.jellychat.GetFeedResponse;
import com.jalromex.jellychat.PostCollabToFeedResponse;
import com.jalromex.jellychat.PostToFeedResponse;
import com.jalromex.jellychat.ServiceException;
import com.jalromex.jellychat.StickerPosition;
import com.jalromex.popjam.JCApp;
import com.jalromex.popjam.server.new_structure.models.feed.FeedPost;

import util.Optional;

import java.util.List;
import java.util.Set;
import java.util.UUID;

import executors.BackgroundExecutor;

import rx.Observable;
import rx.schedulers.Schedulers;

public class NewsFeed extends Feed {

    public NewsFeed(Context context) {
        // The key is the fixed "newsFeed", so every NewsFeed instance passes the same key to Feed,
        // unlike TagFeed, which adds its tag to the key.
        super(context, true, "newsFeed");
    }

    /**
     * Sends the item without adding it to the sending list. Responses without a feed item are
     * dropped by the filter, so the stream then completes with nothing emitted. Other responses go
     * through the inherited feedItemSent, which turns them into the post list.
     */
    private Observable<List<FeedPost>> postFeedItem(FeedItemToPost feedItem) {
        // A fresh UUID is set on every call, so posting the same object twice sends it under two
        // different ids.
        feedItem.setUuid(UUID.randomUUID().toString());

        return Observable.from(JCApp.getThriftClient().postCreation(feedItem, false, false))
                .filter(PostToFeedResponse::isSetFeedItem)
                .flatMap(response -> feedItemSent(response));
    }

    /**
     * Puts the item at index 0 of the shared sending list and then posts the list's first element
     * as a collaboration on collabId. subscribeOn moves the list read onto the background
     * executor. observeOn hands the head item to the main thread, where the flatMap makes the
     * server call.
     */
    public final Observable<PostCollabToFeedResponse> injectAndPostCollabFeedItem(final FeedItemToPost feedItem,
                                                                                  final FeedItemId collabId) {
        feedItem.setUuid(UUID.randomUUID().toString());
        // The item is added before anything subscribes, so it is listed as sending once this
        // method returns, even if the returned Observable is never subscribed.
        getSendingFeedItems().add(0, feedItem);
        return Observable.from(getSendingFeedItems())
                .first()
                .subscribeOn(Schedulers.from(BackgroundExecutor.getExecutor()))
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(sendingItem -> Observable.from(JCApp.getThriftClient().postCollab(sendingItem, collabId)));
    }

    /**
     * Does the same as injectAndPostCollabFeedItem, but for ordinary creation posts. It returns
     * the raw PostToFeedResponse rather than the parsed posts that postFeedItem gives.
     */
    public final Observable<PostToFeedResponse> injectAndPostSendingFeedItem(final FeedItemToPost feedItem) {
        feedItem.setUuid(UUID.randomUUID().toString());

        getSendingFeedItems().add(0, feedItem);

        return Observable.from(getSendingFeedItems())
                .first()
                .subscribeOn(Schedulers.from(BackgroundExecutor.getExecutor()))
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(sendingItem -> Observable.from(JCApp.getThriftClient()
                        .postCreation(sendingItem, false, false)));
    }

    /**
     * Gives the base Feed its fetch step: each lookup it makes goes to the personal-feed call with
     * that lookup unchanged.
     */
    @Override
    protected ListenableFuture<GetFeedResponse> makeServerCall(FeedLookup feedLookup) {
        return JCApp.getThriftClient().getMyFeed(feedLookup);
    }

    public final void postGameShareToFeed(byte[] imageBitmap, Optional<ExternalContent> externalContent) throws ServiceException {
        FeedItemToPost feedItemToPost = new FeedItemToPost();
        feedItemToPost.setMediaBytes(imageBitmap);
        // A null Optional and an absent one are treated alike: the item is posted without external
        // content.
        if (externalContent != null && externalContent.isPresent()) {
            feedItemToPost.setExternalContent(externalContent.get());
        }
        try {
            // There is no onError handler, so an error signalled during subscribe comes out as
            // OnErrorNotImplementedException, which the catch below unwraps.
            postFeedItem(feedItemToPost)
                    .subscribe();        // Use blocking operation in order to catch error
        } catch (OnErrorNotImplementedException e) {
            // A ServiceException nested exactly two causes deep is rethrown as checked. Any other
            // wrapped error is rethrown as it was caught.
            if (e.getCause().getCause() instanceof ServiceException) {
                throw (ServiceException) e.getCause().getCause();
            }
            throw e;
        }
    }

    /**
     * An empty sticker set, an empty text list and an empty caption are left unset, the same as
     * absent ones. containsPhoto is set whenever it is present, even when false. The item then
     * takes the sending-list path.
     */
    public Observable<PostToFeedResponse> postPictureToFeed(final byte[] imageBitmap,
                                                     final Optional<Set<StickerPosition>> stickerPositions,
                                                     final Optional<List<String>> textPositions,
                                                     final Optional<String> caption,
                                                     final Optional<Boolean> containsPhoto) {
        FeedItemToPost feedItemToPost = new FeedItemToPost();
        feedItemToPost.setMediaBytes(imageBitmap);
        if (stickerPositions.isPresent() && stickerPositions.get().size() > 0) {
            feedItemToPost.setStickerPositions(stickerPositions.get());
        }
        if (caption.isPresent() && !caption.get().isEmpty()) {
            feedItemToPost.setCaption(caption.get());
        }
        if (textPositions.isPresent() && textPositions.get().size() > 0) {
            feedItemToPost.setTextPositions(textPositions.get());
        }
        if (containsPhoto.isPresent()) {
            feedItemToPost.setContainsPhoto(containsPhoto.get());
        }

        return injectAndPostSendingFeedItem(feedItemToPost);
    }

    /**
     * Builds a re-jam that points at the original post's id. The caption is set with no empty
     * check, unlike the picture and video builders. The item goes through postFeedItem, so it
     * never enters the sending list and the result is the parsed post list.
     */
    public Observable<List<FeedPost>> postReJamToFeed(final FeedPost feedPost,
                                               final String caption) {

        FeedItemToPost feedItemToPost = new FeedItemToPost();
        feedItemToPost.setOriginalFeedItemId(feedPost.getFeedItemId().get());
        feedItemToPost.setCaption(caption);

        return postFeedItem(feedItemToPost);
    }

    /**
     * Filters stickers, caption and text the same way postPictureToFeed does. externalContent is
     * always set, and containsPhoto is never set.
     */
    public Observable<PostToFeedResponse> postVideoToFeed(byte[] videoBytes,
                                                      final Optional<Set<StickerPosition>> stickerPositions,
                                                      final Optional<List<String>> textPositions,
                                                      final Optional<String> caption,
                                                      final ExternalContent externalContent) {
        FeedItemToPost feedItemToPost = new FeedItemToPost();
        feedItemToPost.setMediaBytes(videoBytes);
        if (stickerPositions.isPresent() && stickerPositions.get().size() > 0) {
            feedItemToPost.setStickerPositions(stickerPositions.get());
        }
        if (caption.isPresent() && !caption.get().isEmpty()) {
            feedItemToPost.setCaption(caption.get());
        }
        if (textPositions.isPresent() && textPositions.get().size() > 0) {
            feedItemToPost.setTextPositions(textPositions.get());
        }
        feedItemToPost.setExternalContent(externalContent);
        return injectAndPostSendingFeedItem(feedItemToPost);
    }
}
