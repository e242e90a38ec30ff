/*
 * Turns a FeedsState into per-row view states for a community feed. FeedState reads the feed's
 * loading and error flags for its own visibility and placeholder rows. buildItemStates wraps the
 * optional pinned item and the regular items in ItemViewState objects, with the pinned item first.
 * Each ItemViewState resolves a wrapped original item and derives flags and labels from it, then
 * builds a HeaderViewState, FooterViewState and ContentViewState that read those values back
 * through their reference to it. FeedHeaderTitle describes the wrapping item, and the private
 * extensions at the end map the names used here onto FeedItem and User2 members.
 */
package community.feed

import android.content.Context
import android.graphics.Typeface
import android.net.Uri
import android.view.View
import app.alerts.model.FeedItem
import app.alerts.model.User2
import app.discovery.viewstate.FeedItemRichContentViewState
import app.discovery.viewstate.ContentViewState as RichContentViewState
import app.discovery.viewstate.StoryItemRichContentViewState
import app.discovery.viewstate.VideoRichContentViewState
import app.feed.model.FeedItem.FeedItemDefaults
import app.feed.model.FeedItem as FeedItemViewState
import app.feed.model.ItemMediaSource
import app.feed.model.ItemMediaSource.ItemMediaSourceDefaults
import app.feed.model.StyledItem
import app.feed.model.StyledItem.StyledItemDefaults
import app.feed.model.TimestampedItem
import app.feed.model.TimestampedItem.TimestampedItemDefaults
import app.mvi.TimeFormatter
import app.resources.ColorIds
import app.resources.StringRes
import app.state.ItemViewState.ImageInfo
import app.state.ItemViewState as StateItemViewState
import app.state.ItemViewState.MediaUris
import app.state.ItemViewState.TextPair
import app.state2.FeedsState
import app.state2.FeedsStateId
import app.viewstate.AdButtonStyle
import app.viewstate.AnimatedStickerViewState
import app.viewstate.VideoContentViewState
import numbers.NumberFormatter

/**
 * visibility and pinnedPositions are fixed once at construction, while buildItemStates reads state
 * again on each call.
 */
open class FeedState(
    private val state: FeedsState,
    private val loggedUserId: String,
    private val communityName: String?,
    private val isVoteEnabled: Boolean = false,
    private val isPinnedGroupPostsEnabled: Boolean = false,
    private val isInDetailView: Boolean = false,
    private val eventEndTimestamp: Long? = null
) {

    // "Ready" is the feed's loading flag here: its placeholder rows show while it loads.
    private val isStateReady = state.isLoading
    /**
     * hasCommunity is true exactly when the state carries an error, so visibility shows its view
     * only after a failed load.
     */
    private val hasCommunity = state.error != null
    val visibility = if (hasCommunity) View.VISIBLE else View.GONE

    /**
     * The placeholder rows: none once the feed has loaded without an error; otherwise (loading or
     * failed) the six positions 0 to 5.
     */
    val pinnedPositions: List<Int> =
        if (!isStateReady && !hasCommunity) emptyList<Int>() else (0..5).toList()

    fun buildItemStates(): List<FeedState.ItemViewState> {
        val pinnedFeedState = state.pinnedFeedItem
        // The pinned item becomes a row only if it exists and pinned group posts are enabled;
        // otherwise this list is empty and the result holds only regular items.
        val ViewStates = listOfNotNull(pinnedFeedState).mapNotNull { item ->
            val isPinned = isPinnedGroupPostsEnabled
            // isPinnedPost is passed as true here and false for regular items below, and
            // liveStreamUrl is null in both places, so link is null for every row this method
            // builds.
            if (!isPinned) return@mapNotNull null else FeedState.ItemViewState(
                item,
                state.id,
                loggedUserId,
                communityName,
                true,
                isVoteEnabled,
                isInDetailView,
                null,
                eventEndTimestamp
            )
        }
        val unPinnedStates = state.items.map { item ->
            FeedState.ItemViewState(
                item,
                state.id,
                loggedUserId,
                communityName,
                false,
                isVoteEnabled,
                isInDetailView,
                null,
                eventEndTimestamp
            )
        }
        // The pinned row comes first, then the items in their FeedsState order: one pinned item
        // and three regular ones give four rows, with the pinned one at index 0. An item that is
        // both pinned and in items appears twice.
        return ViewStates + unPinnedStates
    }

    /**
     * As a data class, its equality, hashCode and toString use only the constructor parameters.
     * Derived properties and the three child view states are left out, so the children's own
     * hashCode does not loop back through this object.
     */
    data class ItemViewState(
        val feedItem: FeedItem,
        val feedStateId: FeedsStateId?,
        val loggedUserId: String,
        val communityName: String?,
        val isPinnedPost: Boolean = false,
        private val isVoteEnabled: Boolean = false,
        val isInDetailView: Boolean = false,
        private val liveStreamUrl: String?,
        private val eventEndTimestamp: Long?
    ) : FeedItemViewState, StateItemViewState {

        /**
         * When feedItem wraps an original, all displayed content comes from the original. The
         * wrapper itself supplies only parentId and the FeedHeaderTitle header.
         */
        private val resolvedItem = feedItem.originalItem ?: feedItem
        /**
         * For a wrapper, parentId, sharedVisibility and header all switch on together.
         */
        private val hasParent = feedItem.originalItem != null

        val parentId = if (hasParent) feedItem.id else null
        /**
         * Prefers the original's eventId and falls back to the wrapper's when the original has
         * none or there is no original.
         */
        val eventId = feedItem.originalItem?.eventId ?: feedItem.eventId

        private val author: User2? = resolvedItem.author

        private val shareLabel = with(FeedItemDefaults) { getItemText() }
        /**
         * The elapsed time is formatted once, so the label does not advance while this object is
         * reused.
         */
        private val timestampText = TimeFormatter.formatElapsed(resolvedItem.createdAt)
        /**
         * True when the resolved item carries mediaInfo, not when it wraps an original (hasParent
         * tracks wrapping). iconRes, dividerVisibility, backgroundStyle, the header's avatar and
         * the footer's stats all switch on it.
         */
        val hasSharedItem = resolvedItem.mediaInfo != null
        private val authorName = author?.name ?: ""
        val authorId = author?.id ?: ""
        /**
         * With no author this compares null to a string, so isOwnPost is false rather than
         * failing.
         */
        val isOwnPost = author?.id == loggedUserId
        private val communityLabel = communityName
        val mediaInfo = resolvedItem.mediaInfo
        val linkPreview = resolvedItem.linkPreview
        private val isRichContent =
            resolvedItem.linkPreview != null && getFeedItemType() == FeedItemType.RICH_CONTENT
        val textVisibility: Int =
            if (resolvedItem.text != null) View.VISIBLE else View.GONE
        /**
         * Reads the author's isFollowed flag, false without an author; the footer's followState
         * picks UNFOLLOW from it.
         */
        val isVerified = resolvedItem.author?.isFollowed ?: false
        val isSharedPost = hasSharedItem
        val iconRes = if (hasSharedItem) RewardIds.sharedPostIcon else ColorIds.defaultIcon
        val sharedVisibility = if (hasParent) View.VISIBLE else View.GONE
        /**
         * INVISIBLE hides the divider but keeps its space in the layout, unlike GONE.
         */
        val dividerVisibility: Int =
            if (hasSharedItem || getFeedItemType() == FeedItemType.CHAT) View.INVISIBLE else View.VISIBLE
        /**
         * FeedHeaderTitle gets the wrapping item, so its text and author name are the wrapper's, not the
         * original's.
         */
        val header = if (hasParent) FeedState.FeedHeaderTitle(feedItem, loggedUserId) else null
        /**
         * HeaderViewState, FooterViewState and ContentViewState read this ItemViewState in their
         * own constructors, so they must stay below every property they use. Properties are
         * initialised in declaration order, and one declared after them would still be null, false
         * or zero when they read it.
         */
        private val headerViewState = HeaderViewState(this)
        private val footerViewState = FooterViewState(this)
        private val contentViewState = ContentViewState(this)

        val defaultFindOutMore: String get() = with(FeedItemDefaults) { getItemId() }
        /**
         * A pinned item always gets the pinned background: hasSharedItem true with isPinnedPost
         * true skips the first branch and lands on pinnedPostBackground.
         */
        val backgroundStyle
            get() = when {
                hasSharedItem && !isPinnedPost -> ColorIds.sharedPostBackground
                isPinnedPost -> ColorIds.pinnedPostBackground
                else -> ColorIds.postBackground
            }
        /**
         * Keys come from the resolved item: its own key when it has no attachments, otherwise one
         * per attachment. distinct() drops repeats in first-seen order, so attachment keys a, b, a
         * give [a, b].
         */
        val itemKeys: List<String>
            get() = when {
                resolvedItem.attachments.isEmpty() -> listOf(resolvedItem.key)
                else -> resolvedItem.attachments.map { it.key }
            }.distinct()

        /**
         * A non-empty current id is returned unchanged, and only an empty one falls back to
         * defaultFindOutMore: "x" gives "x", while "" gives the default.
         */
        fun resolveFindOutMoreId(currentFindOutMoreId: String): String {
            return when {
                currentFindOutMoreId.length > 0 -> currentFindOutMoreId
                else -> defaultFindOutMore
            }
        }

        fun formattedDuration(): String = getFormattedDuration()

        /**
         * These interface members are bound to values with different names, so read the right-hand
         * side. item is the resolved original, campaign the author, brand the author's name, text3
         * the footer and image the header.
         */
        override val item get() = resolvedItem
        override val campaign get() = author
        override val brand get() = authorName
        override val text3 get() = footerViewState
        override val image get() = headerViewState
        override val duration get() = getMediaVisibility()
        override val label get() = timestampText
        override val iconUri get() = getLinkUri()
        override val headline get() = shareLabel
        override val isPlayable get() = hasMedia()
        override val position get() = getPlaceholderVisibility()
        override val fallbackUri get() = getSecondUri()
        override val title get() = getVideoUrl()
        override val mediaUri get() = getFirstUri()
        override val timestamp get() = eventEndTimestamp
        override val isMuted get() = hasLink()
        override val link: String? get() = liveStreamUrl
        /**
         * type and isStory delegate to these two, and the view states call them directly, so each
         * call evaluates them again.
         */
        fun getFeedItemType(): FeedItemType = with(FeedItemDefaults) { resolveType() }
        fun isStoryItem(): Boolean = with(FeedItemDefaults) { hasAttachments() }
        override val content: ContentViewState get() = contentViewState
        override val type get() = getFeedItemType()
        override val isStory get() = isStoryItem()

        /**
         * Reads the resolved item and author once at construction. imageUri and getBadgeRes look
         * the author up again on each call.
         */
        data class HeaderViewState(val itemViewState: ItemViewState) : TimestampedItem, ImageInfo {

            private val author: User2? = itemViewState.getCampaign()
            override val content: User2? get() = author

            val colorRes: Int = DrawableResources.headerColor
            // Carries the community name, not the author's, and is null when FeedState had no
            // community.
            override val authorName: String? = itemViewState.communityName
            private val authorId = itemViewState.getItem().author?.memberId
            // The avatar needs an author id, a community name and no mediaInfo. A feed without a
            // community never shows it.
            val hasAvatar =
                authorId != null && authorName != null && !itemViewState.hasSharedItem
            val isSharedPost = itemViewState.hasSharedItem
            // True only for an ordinary row, one that is neither pinned nor carrying mediaInfo.
            val isPinnedHeader = !itemViewState.hasSharedItem && !itemViewState.isPinnedPost
            val isNotShared = !itemViewState.hasSharedItem
            val isPinnedState = itemViewState.isPinnedPost

            // The avatar has no size of its own: the header's view lays it out.
            override val width = 0
            override val height = 0

            // The thumbnail address wins over the full image address. With neither, or with no
            // author or avatar, the result is null. The Uri is rebuilt on every read.
            override val imageUri: Uri? get() {
                val thumbnailUrl = itemViewState.getCampaign()?.avatar?.thumbnailUrl
                val imageUrl = itemViewState.getCampaign()?.avatar?.image?.url
                val url = thumbnailUrl ?: imageUrl
                return if (url != null) Uri.parse(url) else null
            }

            // Badge by role first, then by score thresholds
            fun getBadgeRes(): Int {
                val user = itemViewState.getCampaign()
                if (user != null) {
                    // The first matching branch wins, so roles outrank score, and score is the
                    // author's follower count. For example, 7500 followers and no role gives
                    // badgeLevel3, exactly 1000 gives badgeLevel1 and 999 falls to badgeDefault. A
                    // staff member with 20000 followers still gets badgeStaff. No author also
                    // gives the default.
                    val badge = when {
                        user.isStaff -> DrawableResources.badgeStaff
                        user.isModerator -> DrawableResources.badgeModerator
                        user.isPartner -> DrawableResources.badgePartner
                        user.score >= 10000 -> DrawableResources.badgeLevel4
                        user.score >= 5000 -> DrawableResources.badgeLevel3
                        user.score >= 2000 -> DrawableResources.badgeLevel2
                        user.score >= 1000 -> DrawableResources.badgeLevel1
                        else -> null
                    }
                    if (badge != null) {
                        return badge
                    }
                }
                return DrawableResources.badgeDefault
            }

            override val isTimestampVisible: Boolean get() =
                with(TimestampedItemDefaults) { hasAuthorAndTimestamp() }

            fun getSubtitle(context: Context): String? =
                with(TimestampedItemDefaults) { formatTimestampLabel(context) }
        }

        /**
         * Counts and flags are read from the resolved item once at construction, and the counts
         * are formatted through this instance's own NumberFormatter.
         */
        data class FooterViewState(val itemViewState: ItemViewState) : TextPair {
            private val formatter = NumberFormatter()
            private val communityName: String? = itemViewState.communityName
            private val isVoteEnabled: Boolean = itemViewState.isVoteEnabled
            private val item: FeedItem = itemViewState.getItem()

            val isLive: Boolean = itemViewState.getItem().isLive
            /**
             * This is the selfRejammed flag, taken from the resolved item's own original if it has
             * one. It is unrelated to ItemViewState.isInDetailView, which followVisibility reads.
             */
            val isInDetailView = (this.item.originalItem ?: itemViewState.getItem()).isInDetailView

            private val likesText: String = formatter.format(itemViewState.getItem().likeCount)
            private val commentsText: String = formatter.format(itemViewState.getItem().commentCount)
            val sharesText: String = formatter.format(itemViewState.getItem().shareCount)
            val viewsText: String = formatter.format(itemViewState.getItem().viewCount)

            val item2: FeedItem
                get() = this.item

            /**
             * primaryText gives the comment count and secondaryText the like count.
             */
            override val primaryText: String get() = commentsText

            override val secondaryText: String get() = likesText

            val statsVisibility = if (itemViewState.hasSharedItem) View.VISIBLE else View.GONE

            /**
             * A missing author makes this false, so isFollowing can still be true.
             */
            private val isSameUser = itemViewState.getCampaign()?.id == itemViewState.loggedUserId
            /**
             * Also false when the resolved item's own original was written by the logged user. An
             * item with no such original passes this check.
             */
            val isFollowing = !isSameUser &&
                    this.item.originalItem?.author?.id != itemViewState.loggedUserId
            private val viewCountVisibility =
                if (itemViewState.getItem().viewCount > 0) View.VISIBLE else View.INVISIBLE
            val isRead = itemViewState.getItem().isRead
            /**
             * The menu needs all five conditions: not pinned, voting enabled, no mediaInfo, not a
             * CHAT item and a community name. A pinned post never shows it.
             */
            val isShowMenu = !itemViewState.isPinnedPost && isVoteEnabled && !itemViewState.hasSharedItem &&
                    itemViewState.getFeedItemType() != FeedItemType.CHAT && communityName != null
            val isFollowable = itemViewState.getFeedItemType() == FeedItemType.CHAT
            /**
             * Only VIDEO and EVENT_VIDEO get a style, UNFOLLOW when the author is followed and
             * FOLLOW otherwise; every other type gives null.
             */
            val followState = when (itemViewState.getFeedItemType()) {
                FeedItemType.VIDEO, FeedItemType.EVENT_VIDEO -> {
                    if (itemViewState.isVerified) AdButtonStyle.UNFOLLOW else AdButtonStyle.FOLLOW
                }

                else -> {
                    null
                }
            }
            /**
             * Visible only in the detail view, for a video type, with no mediaInfo. A VIDEO item
             * in the detail view with mediaInfo set stays GONE.
             */
            val followVisibility = if (itemViewState.isInDetailView && followState != null
                && itemViewState.mediaInfo == null) View.VISIBLE else View.GONE
        }

        data class ContentViewState(val itemViewState: ItemViewState) : ItemMediaSource, StyledItem, MediaUris {
            /**
             * Unlike HeaderViewState and FooterViewState, ContentViewState.getItem() returns the
             * wrapping item as passed in, not the resolved original. The fields below that call
             * itemViewState.getItem() read the resolved one instead.
             */
            val feedItem: FeedItem = itemViewState.feedItem

            override val item: FeedItem get() = feedItem

            override val startUri: Uri? = with(ItemMediaSourceDefaults) { resolveUri() }

            override val endUri: Uri? = with(ItemMediaSourceDefaults) { resolveFallbackUri() }

            /**
             * STORY and VIDEO get their own renderers, and every other type, EVENT_VIDEO included,
             * gets the generic one; all are built from the resolved item.
             */
            val mediaRenderer: RichContentViewState = when (itemViewState.getFeedItemType()) {
                FeedItemType.STORY -> StoryItemRichContentViewState(itemViewState.getItem())
                FeedItemType.VIDEO -> VideoRichContentViewState(itemViewState.getItem())
                else -> FeedItemRichContentViewState(itemViewState.getItem())
            }
            private val mediaAdapter = VideoContentViewState(itemViewState.getItem())
            val attachments: List<FeedItem> = itemViewState.getItem().attachments
            /**
             * Story items get 4 of top padding and others none.
             */
            val paddingTop: Int = if (itemViewState.isStoryItem()) 4 else 0

            /**
             * Font and background colour are captured once and served unchanged by fontName and
             * backgroundColor.
             */
            private val title = itemViewState.getItem().fontName
            private val subtitle = itemViewState.getItem().backgroundColorHex

            override val fontName: String? get() = title

            override val backgroundColor: String? get() = subtitle

            override val textColorResource: Int get() =
                with(StyledItemDefaults) { getParsedColor() }

            /**
             * One sticker view state per media entry of the resolved item, in order, each given
             * the same parent size; no media gives an empty list.
             */
            fun buildAttachments(forParentWidth: Int, parentHeight: Int): List<AnimatedStickerViewState> {
                return itemViewState.getItem().media.map { media ->
                    AnimatedStickerViewState(
                        media,
                        forParentWidth,
                        parentHeight
                    )
                }
            }

            fun getTypeface(context: Context): Typeface =
                with(StyledItemDefaults) { resolveTypeface(context) }

            fun getTextSize(context: Context): Int =
                with(StyledItemDefaults) { resolveTextColor(context) }

            override fun getBackgroundColor(context: Context, colorId: Int): Int {
                return with(StyledItemDefaults) { resolveBackgroundColor(context, colorId) }
            }

        }
    }

    /**
     * Built from the wrapping item, not the original, so its title and text describe whoever
     * wrapped the post.
     */
    data class FeedHeaderTitle(private val item: FeedItem, private val loggedUserId: String) {

        private val text: String = item.text ?: ""
        private val visibility: Int = if (text.isEmpty()) View.GONE else View.VISIBLE
        private val authorName = item.author?.name ?: ""
        fun getTitle(context: Context): String {
            // Matches item.userId, not the author's id. The logged user gets the your-user string;
            // anyone else gets the other string formatted with the author's name, which is empty
            // with no author.
            return when (item.userId) {
                loggedUserId -> context.resources.getString(StringRes.headerTitleYourUser)
                else -> context.resources.getString(StringRes.headerTitleUser, authorName)
            }
        }

        /**
         * avatarUrl returns the text's visibility: GONE for missing or empty text, VISIBLE
         * otherwise.
         */
        val avatarUrl: Int get() = visibility
        val subtitle: String get() = text
    }

    companion object {
        /**
         * Same value as Android's View.GONE.
         */
        const val GONE = 8
    }
}

// Joins of this file's names to FeedItem's and User2's members (the footer binds isLive to the like
// button and isInDetailView to the rejam button; the header tracks mediaInfo as the ad clicked; an
// item's key is its picture's address, which the options dialog downloads).
private val FeedItem.originalItem get() = rejam
private val FeedItem.author get() = user
private val FeedItem.mediaInfo get() = feedAd
private val FeedItem.linkPreview get() = richContent
private val FeedItem.attachments get() = subItems
/**
 * A missing image source becomes an empty key rather than null, so itemKeys never holds null.
 */
private val FeedItem.key get() = imageSrc.orEmpty()
private val FeedItem.fontName get() = font
private val FeedItem.backgroundColorHex get() = backgroundColour
private val FeedItem.media get() = stickerPositions
private val FeedItem.shareCount get() = rejamCount
private val FeedItem.isLive get() = selfLiked
private val FeedItem.isInDetailView get() = selfRejammed
private val FeedItem.isRead get() = selfVoted
private val User2.avatar get() = profileImage
private val User2.memberId get() = id
private val User2.isModerator get() = isUltra
/**
 * getBadgeRes's thresholds therefore compare follower counts.
 */
private val User2.score get() = followersCount
private val app.alerts.model.Feed.thumbnailUrl get() = imageSrc
private val app.alerts.model.Feed.image get() = sticker
/**
 * These resolve to the interface's item and campaign, so getItem() on an ItemViewState gives the
 * resolved original and getCampaign() its author.
 */
private fun FeedState.ItemViewState.getItem() = item
private fun FeedState.ItemViewState.getCampaign() = campaign
private fun FeedState.ItemViewState.ContentViewState.getItem() = item

// Shared posts show the rejam icon (nothing binds iconRes yet).
private object RewardIds {
    const val sharedPostIcon = app.resources.DrawableResources.rejam
}

// The header's badge is EngagementCounted's count label.
private object DrawableResources {
    /**
     * Declared in this package, with app.resources.DrawableResources not imported, so a bare
     * DrawableResources in this file means this object; it maps badge tiers to counter drawables.
     */
    val headerColor = app.resources.ColorIds.headerText
    const val badgeStaff = app.resources.DrawableResources.counter_late_night
    const val badgeModerator = app.resources.DrawableResources.counter_on_books
    const val badgePartner = app.resources.DrawableResources.counter_on_it
    const val badgeLevel4 = app.resources.DrawableResources.counter_higher_than_10k
    const val badgeLevel3 = app.resources.DrawableResources.counter_higher_than_5k
    const val badgeLevel2 = app.resources.DrawableResources.counter_higher_than_2k
    const val badgeLevel1 = app.resources.DrawableResources.counter_higher_than_1k
    const val badgeDefault = app.resources.DrawableResources.counter_number
}
