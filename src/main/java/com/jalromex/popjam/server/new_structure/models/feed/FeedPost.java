package com.jalromex.popjam.server.new_structure.models.feed;

import stickers.AnimatedSticker;

import com.google.common.util.concurrent.ListenableFuture;
import com.google.gson.JsonObject;
import com.jalromex.jellychat.ExternalContent;
import com.jalromex.jellychat.FeedItem;
import com.jalromex.jellychat.FeedItemContents;
import com.jalromex.jellychat.FeedItemId;
import com.jalromex.jellychat.FeedItemToPost;
import com.jalromex.jellychat.GetFeedItemResponse;
import com.jalromex.jellychat.RichContent;
import com.jalromex.jellychat.StickerPosition;
import com.jalromex.jellychat.UserId;
import com.jalromex.jellychat.UserStatsResponse;
import com.jalromex.popjam.model.AdPayload;
import com.jalromex.popjam.server.new_structure.requests.feed.Feed;
import com.jalromex.popjam.server.new_structure.requests.users.stats.UserStatsRequest;
import com.jalromex.popjam.server.new_structure.server_helper.CurrentUser;

import util.Optional;
import com.google.common.base.Strings;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.Iterables;

import java.io.Serializable;
import java.security.InvalidParameterException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Models a post in popjam, its is created from the @GetFeedItemResponse @FeedItemToPost
 * and provides helper methods.
 */
public final class FeedPost implements Serializable {

    /**
     * A fixed serialVersionUID keeps posts serialized earlier readable. Changing it makes those
     * posts fail to deserialize.
     */
    private static final long serialVersionUID = -5827100940685296205L;
    private static final String TEMP_IMAGE_DIR = "TEMP_IMAGE_DIR";
    /**
     * Filled only by the response constructor, and sorted newest first.
     */
    private final List<FeedItem> mReJamsInFeed = new ArrayList<>();
    private final ArrayList<FeedItem> mMultiPostItems = new ArrayList<>();
    private int mCurrentItem;
    private boolean mNeedToUpdate;
    private Optional<FeedItem> mFeedItem;
    private Optional<FeedItemId> mFeedItemId = Optional.absent();
    private Optional<FeedItem> mLatestRejamOptional = Optional.absent();
    private Optional<GetFeedItemResponse> mGetFeedItemResponse = Optional.absent();
    private Optional<FeedItemToPost> mFeedItemToPostOptional = Optional.absent();
    private Optional<String> mUrlOptional = Optional.absent();

    //Ad feed post holding the ad payload
    private boolean mIsAd = false;
    /**
     * Stays null until setUpAdPayload runs.
     */
    private AdPayload mAdPayload = null;

    /**
     * Create a FeedPost with a given server response {@link GetFeedItemResponse}.
     *
     * @param getFeedItemResponse the server response model
     */
    public FeedPost(final GetFeedItemResponse getFeedItemResponse) {
        // Both a null response and a response without a feed item are rejected, so a
        // response-backed post always has mFeedItem.
        if (getFeedItemResponse == null) {
            throw new InvalidParameterException();
        }

        Optional<FeedItem> optionalFeedItem
                = Optional.fromNullable(getFeedItemResponse.getFeedItem());
        if (!optionalFeedItem.isPresent()) {
            throw new InvalidParameterException();
        }
        mFeedItem = optionalFeedItem;

        // This runs before getMultiItemsForFeedPost below, so that lookup can see this response's
        // items.
        if (getFeedItemResponse.getMultiItemsSize() > 0) {
            Feed.populateMutliItemPostsMap(mFeedItem.get(), getFeedItemResponse.getMultiItems());
        }

        mFeedItemId = Optional.of(getFeedItemResponse.getFeedItem().getFeedItemId());
        mGetFeedItemResponse = Optional.of(getFeedItemResponse);
        mReJamsInFeed.addAll(
                Feed.getRejamsForFeedPost(mFeedItemId.get()));
        mMultiPostItems.addAll(
                Feed.getMultiItemsForFeedPost(mFeedItemId.get()));
        // Comparing item2 to item1 orders the list newest first. Dates 100 and 200 sort as 200,
        // 100. The first element is then the latest re-jam, and an empty list leaves it absent.
        Collections.sort(mReJamsInFeed, (feedItem1, feedItem2)
                -> new Date(feedItem2.getDate()).compareTo(new Date(feedItem1.getDate())));
        mLatestRejamOptional = Optional.fromNullable(Iterables.getFirst(mReJamsInFeed, null));
        mUrlOptional = Optional.absent();
        // This runs last because the compatibility check reads the image url, stickers and multi
        // items set above.
        mNeedToUpdate = !isFeedPostCompatible();
    }

    /**
     * Check if the feed post is compatible with the structure defined in this client.
     *
     * @return true if it's compatible, false if update is needed.
     */
    private boolean isFeedPostCompatible() {
        // Rich content, video and multi-item posts always count as compatible. A plain post needs
        // a non-empty image url, and every animated sticker on it needs both an animation and a
        // preview url. A plain post without an image url is incompatible.
        if (!isRichContent() && !isVideo()) {
            if (!isMultiItemPost()) {
                if (!getImageUrl().isEmpty() && getAnimatedStickerPositions().isEmpty()) {
                    return true;
                } else if (!getImageUrl().isEmpty() && !getAnimatedStickerPositions().isEmpty()) {
                    for (AnimatedSticker animatedStickerPosition : getAnimatedStickerPositions()) {
                        if (animatedStickerPosition.animationUrl.isEmpty()
                                || animatedStickerPosition.previewUrl.isEmpty()) {
                            return false;
                        }
                    }
                    return true;
                }
                return false;
            }
        }
        return true;
    }

    /**
     * Create a FeedPost with a given local {@link FeedItemToPost}.
     *
     * @param feedItemToPost the local model
     */
    public FeedPost(final FeedItemToPost feedItemToPost) {
        // Only the local post is set. The feed item id stays absent, so isPendingModeration
        // returns true, and mFeedItem stays null.
        if (feedItemToPost == null) {
            throw new InvalidParameterException();
        }
        mFeedItemToPostOptional = Optional.of(feedItemToPost);
    }

    /**
     * Set Ad Post Payload data.
     *
     * @param componentOfferType ad type of format in int
     * @param adData             ad payload extra data
     * @param placementId        the ad server placement id
     * @param lineItemId         the ad line item id
     * @param creativeId         the ad creative id
     * @return true if the payload was set up successfully
     */
    public boolean setUpAdPayload(int componentOfferType, JsonObject adData, int placementId, int lineItemId, int creativeId) {
        // The payload gets this post, and the ids are set after it is built. The result is
        // AdPayload's own success check.
        mIsAd = true;
        mAdPayload = new AdPayload(componentOfferType, adData, this);
        mAdPayload.setPlacementId(placementId);
        mAdPayload.setLineItemId(lineItemId);
        mAdPayload.setCreativeId(creativeId);

        return mAdPayload.wasSetupSuccessfully();
    }

    /**
     * Get the Ad data payload if available.
     *
     * @return the ad data payload
     */
    public AdPayload getAdPayload() {
        return mAdPayload;
    }

    /**
     * Get the underlying gif sticker positions for the feed post.
     *
     * @return the sticker positions
     */
    public List<AnimatedSticker> getAnimatedStickerPositions() {
        // Posts without a server response always get an empty list.
        if (mGetFeedItemResponse.isPresent()) {
            Set<StickerPosition> allStickerPositions = mGetFeedItemResponse
                    .map(getFeedItemResponse -> getFeedItemResponse.getFeedItem()
                            .getContents().getStickerPositions())
                    .orElseGet(() -> {
                        if (mFeedItemToPostOptional.isPresent()) {
                            return (Set<StickerPosition>) Optional.fromNullable(
                                    mFeedItemToPostOptional.get().getStickerPositions())
                                    .orElse(new HashSet<>());
                        }
                        return new HashSet<>();
                    });
            List<AnimatedSticker> internalStickerPositions = new ArrayList<>();
            for (StickerPosition stickerPosition : allStickerPositions) {
                internalStickerPositions.add(new AnimatedSticker(stickerPosition));
            }
            // Sorted by AnimatedSticker's natural order before copying.
            Collections.sort(internalStickerPositions);
            return ImmutableList.copyOf(internalStickerPositions);
        }
        return ImmutableList.of();
    }

    /**
     * Get the first jam image url for the feed post in case its a multi-item post.
     *
     * @return the first image url of the first jam in the multi-item post
     */
    public String getFirstMultiItemPostImageUrl() {
        String imageLocation = "";
        if (isMultiItemPost()) {
            // The assignment inside the condition keeps the first multi item's image location.
            // Only index 0 is read, and a null or empty location gives "".
            if (!Strings.isNullOrEmpty(
                    imageLocation = mMultiPostItems.get(0).getContents()
                            .getImageLocation().getValue())) {
                return imageLocation;
            }
        }
        return "";
    }

    /**
     * Get the displayed image url for the feed post.
     *
     * @return the image url
     */
    public String getImageUrl() {
        // The response wins over mUrlOptional, which is read only when there is no response. If
        // neither has an image, the result is "".
        if (mGetFeedItemResponse.isPresent()) {
            FeedItemContents feedItemContents = mGetFeedItemResponse.get()
                    .getFeedItem().getContents();
            if (feedItemContents.isImageLocationSet()) {
                return feedItemContents.getImageLocation().getValue();
            }
        } else if (mUrlOptional.isPresent()) {
            return mUrlOptional.get();
        }
        return "";
    }

    /**
     * Get the last posted date of the post, in case there is a re-jam post in the feed then it returns
     * the re-jam post date.
     *
     * @return the posting date
     */
    public long getFeedDate() {
        // The latest re-jam's date wins over the post's own date. With a re-jam at 200 on a post
        // from 100, the result is 200.
        return mLatestRejamOptional.map(FeedItem::getDate)
                .orElse(getDisplayDate());
    }

    /**
     * Get the date of the feed item.
     *
     * @return the date of the posting of the item
     */
    public long getDisplayDate() {
        // A post without a response reports the current time, so the value changes from call to
        // call.
        return mGetFeedItemResponse.map(getFeedItemResponse -> getFeedItemResponse
                .getFeedItem().getDate()).orElse(System.currentTimeMillis());
    }

    /**
     * Check if the feed post doesn't have any foto attached.
     *
     * @return true if doesn't have any foto attached
     */
    public boolean isChatPost() {
        return getImageUrl() == null || getImageUrl().isEmpty();
    }

    /**
     * Get the text written in the post.
     *
     * @return the text of the post
     */
    public String getText() {
        // Each constructor sets exactly one source. The local post is read only when there is no
        // response.
        return mGetFeedItemResponse.map(getFeedItemResponse ->
                getFeedItemResponse.getFeedItem().getContents().getText())
                .orElseGet(() -> mFeedItemToPostOptional.get().getText());
    }

    /**
     * Check that the post has text.
     *
     * @return true if it's has text
     */
    public boolean isSetText() {
        return mGetFeedItemResponse.map(getFeedItemResponse ->
                getFeedItemResponse.getFeedItem().getContents().isTextSet())
                .orElseGet(() -> mFeedItemToPostOptional.get().isSetText());
    }

    /**
     * Check that the post is a re-jam post.
     *
     * @return true if it's a re-jam post
     */
    public boolean isReJamPost() {
        return mGetFeedItemResponse.map(getFeedItemResponse ->
                getFeedItemResponse
                        .getFeedItem().getContents().isRejamIdSet())
                .orElse(false);
    }

    /**
     * Check that the post is rich content already sent to the server.
     *
     * @return true if it's rich content
     */
    public boolean isRichContent() {
        return mGetFeedItemResponse.map(getFeedItemResponse ->
                getFeedItemResponse
                        .getFeedItem().getContents().isExternalContentSet()
                        && getFeedItemResponse.getFeedItem().getContents().getExternalContent()
                        .isRichContentIdSet()).orElseGet(() ->
                mFeedItemToPostOptional.get().isSetExternalContent()
                        && mFeedItemToPostOptional.get().getExternalContent()
                        .isRichContentIdSet());
    }

    /**
     * Get the re-jam id.
     *
     * @return the re-jam post id
     */
    public Optional<FeedItemId> getReJamId() {
        // Empty when there is no response.
        return mGetFeedItemResponse.map(getFeedItemResponse ->
                getFeedItemResponse
                        .getFeedItem().getContents().getRejamId());
    }

    /**
     * Check if the post has a re-jam post in the feed.
     *
     * @return true if its has a re-jam post in the feed
     */
    public boolean isSetReJams() {
        return mReJamsInFeed.size() > 0;
    }

    /**
     * Check if the model needs to be updated to a compatible model.
     *
     * @return always false
     */
    public boolean isUpdateNeeded() {
        return false;
    }

    /**
     * Return the rich content inside the feed post.
     *
     * @return the rich content
     */
    public Optional<RichContent> getRichContent() {
        if (mGetFeedItemResponse.isPresent()) {
            return Optional.fromNullable(mGetFeedItemResponse.get()
                    .getRichContent());
        }
        return Optional.absent();
    }

    /**
     * Check that the feed post is a game.
     *
     * @return true if it is a game false otherwise.
     */
    public boolean isGame() {
        // Games are identified by the same check as rich content.
        return isRichContent();
    }

    /**
     * Check if the post is a video.
     *
     * @return true if it is a video
     */
    public boolean isVideo() {
        return mGetFeedItemResponse.map(getFeedItemResponse
                -> getFeedItemResponse
                .getFeedItem().getContents()
                .isVideoSet()).orElseGet(() -> false);
    }

    /**
     * Check if the post is a multi-posted jam.
     *
     * @return true if it has multiple jams
     */
    public boolean isMultiItemPost() {
        return mMultiPostItems.size() > 0;
    }

    /**
     * Check if the post has no feed item id yet.
     *
     * @return true if the post is still pending moderation
     */
    public boolean isPendingModeration() {
        // Only the response constructor sets the id, so local posts are always pending.
        return !mFeedItemId.isPresent();
    }

    /**
     * Get the posting user id.
     *
     * @return the user id
     */
    public UserId getPostingUserId() {
        UserId postingUserId = null;
        try {
            // A local post uses the current user's id. Any exception, including one from
            // CurrentUser.get(), gives a UserId built from "".
            postingUserId = mGetFeedItemResponse
                    .map(getFeedItemResponse ->
                            getFeedItemResponse.getFeedItem().getPosterDetails().getUserId())
                    .orElse(CurrentUser.get().getUserId());
        } catch (Exception e) {
            postingUserId = new UserId("");
        }
        return postingUserId;
    }

    /**
     * Get the id of the post.
     *
     * @return the feed post id
     */
    public Optional<FeedItemId> getFeedItemId() {
        return mFeedItemId;
    }

    /**
     * Get the re-jam post in the feed.
     *
     * @return the re-jam posts in the feed
     */
    public List<FeedItem> getReJamsInFeed() {
        return mReJamsInFeed;
    }

    public Optional<FeedItem> getFeedItem() {
        return mFeedItem;
    }

    /**
     * Get the id of the rich content id.
     *
     * @return the rich content id
     */
    public String getRichContentId() {
        // A null anywhere along either chain is caught, and the method returns null.
        try {
            return mGetFeedItemResponse
                    .map(getFeedItemResponse -> getFeedItemResponse
                            .getFeedItem().getContents().getExternalContent()
                            .getRichContentId().getValue())
                    .orElseGet(() -> mFeedItemToPostOptional.get()
                            .getExternalContent().getRichContentId().getValue());
        } catch (NullPointerException e) {
        }
        return null;
    }

    public ListenableFuture<UserStatsResponse> getUserStats() {
        // Keyed by getPostingUserId, so for a local post this fetches the current user's stats.
        UserStatsRequest userStatsRequest = new UserStatsRequest(getPostingUserId());
        return userStatsRequest.getCachedOrRefresh();
    }

    /**
     * Get the link of the external content.
     *
     * @return the optional external content
     */
    public Optional<ExternalContent> getExternalContent() {
        if (mGetFeedItemResponse.isPresent()) {
            return Optional.fromNullable(mGetFeedItemResponse.get().getFeedItem()
                    .getContents()
                    .getExternalContent());
        }
        // Reached only for local posts.
        return Optional.fromNullable(mFeedItemToPostOptional.get()
                .getExternalContent());
    }


    /*The possible states of a FeedPost */
    public enum State {
        SENDING, IN_MODERATION, LIVE
    }

    /**
     * Check if ad post
     *
     * @return true if post is ad cell
     */
    public boolean isAd() {
        return mIsAd;
    }

}
