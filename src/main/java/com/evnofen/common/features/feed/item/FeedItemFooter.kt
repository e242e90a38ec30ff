/*
 * A custom ConstraintLayout inflates the feed item footer into itself at construction, then on
 * each render call binds one FooterViewState to its buttons and the nested AdActionView. Each bind
 * step sets text, selection, visibility or enabled state and installs a click listener that
 * captures the state of that render, so a tap reports the values last rendered rather than what
 * the views show after the tap. Clicks are forwarded to nullable interactors assigned from
 * outside, and do nothing while the relevant interactor is unset. The eventing and ad action
 * interactors are also handed to the AdActionView as they are assigned.
 */
package com.evnofen.common.features.feed.item

import android.content.Context
import android.util.AttributeSet
import android.view.HapticFeedbackConstants
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import app.alerts.model.FeedItemBase
import app.mvi.ViewStateRenderer
import mvi.setInvisible
import app.viewstate.FooterAdActionViewState
import com.evnofen.common.features.feed.AdActionView
import com.evnofen.common.features.feed.FeedView
import com.evnofen.common.views.views.buttons.AttributedImageButton
import com.evnofen.common.views.views.buttons.IconButton
import com.evnofen.common.views.views.buttons.LottieIconButton
import community.feed.FeedState
import resources.FriendsListStyles
import resources.ResourceIds

class FeedItemFooter(
    ctx: Context,
    attrs: AttributeSet?
) : ConstraintLayout(ctx, attrs), ViewStateRenderer<FeedState.ItemViewState.FooterViewState> {

    /**
     * Nullable, so every use goes through a null check and the binding for this button is skipped
     * when the lookup finds nothing.
     */
    private val feedItemHeartButton: IconButton? by lazy {
        findViewById(ResourceIds.feedItemHeartButton)
    }

    /**
     * Like the other lazy views, this is looked up on first access, which comes after the
     * inflation in init, so it finds the inflated child.
     */
    private val feedItemCommentButton: IconButton by lazy {
        findViewById(ResourceIds.feedItemCommentButton)
    }

    private val feedItemReplyButton: IconButton by lazy {
        findViewById(ResourceIds.feedItemReplyButton)
    }

    private val feedItemRejamButton: IconButton by lazy {
        findViewById(ResourceIds.feedItemRejamButton)
    }

    private val feedItemVoteButton: LottieIconButton by lazy {
        findViewById(ResourceIds.feedItemVoteButton)
    }

    private val feedItemStaffLikeButton: AttributedImageButton? by lazy {
        findViewById(ResourceIds.feedItemStaffLikeButton)
    }

    private val adActionView: AdActionView by lazy {
        findViewById(ResourceIds.adActionView)
    }

    private val actionButton: IconButton by lazy {
        findViewById(ResourceIds.actionButton)
    }

    var likeInteractor: FeedView.LikeInteractor? = null
    var detailInteractor: FeedView.DetailInteractor? = null
    /**
     * The initializer writes the backing field directly without running this setter, so
     * adActionView is not looked up during construction; later assignments reach the nested view
     * before being stored here.
     */
    var eventingInteractor: FeedView.EventingInteractor? = null
        set(value) {
            adActionView.eventingInteractor = value
            field = value
        }
    var adActionsInteractor: FeedView.AdActionsInteractor? = null
        set(value) {
            adActionView.adActionsInteractor = value
            field = value
        }

    /**
     * With attachToRoot set to true, the inflated views become children of this layout, which the
     * lazy lookups depend on.
     */
    init {
        LayoutInflater.from(context).inflate(FriendsListStyles.feedItemFooter, this, true)
    }

    override fun render(viewState: FeedState.ItemViewState.FooterViewState) {
        // Built first because both the comment buttons and the AdActionView read it in the steps
        // below.
        val actionViewState = FooterAdActionViewState(viewState.item2)

        bindHeartButton(viewState)
        bindCommentButtons(viewState, actionViewState)
        bindRejamButton(viewState)
        bindVoteButton(viewState)

        // The staff like button is always kept hidden and disabled
        feedItemStaffLikeButton?.apply {
            text = viewState.viewsText
            visibility = INVISIBLE
            isEnabled = false
        }

        adActionView.visibility = viewState.statsVisibility
        adActionView.render(actionViewState)

        actionButton.visibility = viewState.followVisibility
        // The title is used as a string resource id; when followState or its title is null, the
        // button keeps whatever text it already had.
        viewState.followState?.title?.toInt()?.let {
            actionButton.text = actionButton.context.resources.getText(it)
        }
        // Background and icon are also left unchanged when followState is null.
        viewState.followState?.let { stateData ->
            actionButton.background = ContextCompat.getDrawable(actionButton.context, stateData.buttonBackground)
            setActionIcon(stateData.buttonIcon)
        }

        // The action button opens the flagged detail through handleCommentClick, not the regular
        // detail path.
        actionButton.setOnClickListener { view ->
            handleCommentClick(this, viewState, view)
        }
    }

    private fun bindHeartButton(viewState: FeedState.ItemViewState.FooterViewState) {
        feedItemHeartButton?.let { button ->
            button.text = viewState.heartText
            // Selection mirrors isLive at render time, the same value the click handler later
            // sends as the current like state.
            button.isSelected = viewState.isLive
            button.setOnClickListener { view ->
                handleHeartClick(this, viewState, viewState, view)
            }
        }
    }

    private fun bindCommentButtons(viewState: FeedState.ItemViewState.FooterViewState, actionViewState: FooterAdActionViewState) {
        val itemViewState = viewState.itemViewState
        // The Boolean argument tells whether the reply button was clicked
        val clickListener: (Boolean) -> Unit = {
            itemViewState.mediaInfo?.let {
                // The impression is tracked before the detail opens, and only for items with media
                // info.
                eventingInteractor?.trackImpression(it)
            }
            openDetail(
                itemViewState.resolveFindOutMoreId(actionViewState.findOutMoreText),
                itemViewState.parentId,
                itemViewState.eventId,
                itemViewState.sourceTitle,
                itemViewState.mediaInfo,
                it
            )
        }

        // Only one of the reply and comment buttons is shown at a time
        feedItemReplyButton.apply {
            // Both buttons share one lambda; the reply path sends true and the comment path sends
            // false.
            setOnClickListener { view -> onReplyClicked(clickListener, view) }
            setInvisible(this, viewState.isFollowable)
        }
        feedItemCommentButton.apply {
            text = viewState.commentText
            setOnClickListener { view -> onCommentClicked(clickListener, view) }
            setInvisible(this, !viewState.isFollowable)
        }
    }

    private fun bindRejamButton(viewState: FeedState.ItemViewState.FooterViewState) {
        feedItemRejamButton.let { button ->
            button.text = viewState.sharesText
            // Selected follows isInDetailView, visibility is borrowed from the item's divider
            // visibility, and enabled follows isFollowing.
            button.isSelected = viewState.isInDetailView
            button.visibility = viewState.itemViewState.dividerVisibility
            button.isEnabled = viewState.isFollowing

            button.setOnClickListener { view ->
                handleRejamClick(viewState, this, view)
            }
        }
    }

    private fun bindVoteButton(viewState: FeedState.ItemViewState.FooterViewState) {
        feedItemVoteButton.apply {
            // The vote button's selection reflects isRead, which handleVoteClick inverts on tap.
            isSelected = viewState.isRead
            setInvisible(this, viewState.isShowMenu)
            setOnClickListener { view ->
                handleVoteClick(feedItemVoteButton, this@FeedItemFooter, viewState, view)
            }
        }
    }

    private fun setActionIcon(id: Int?) {
        id?.let { iconId ->
            ContextCompat.getDrawable(context, iconId)?.let { drawable ->
                actionButton.setIcon(drawable)
            }
        }
    }

    private fun handleHeartClick(
        footer: FeedItemFooter,
        footerState: FeedState.ItemViewState.FooterViewState,
        viewState: FeedState.ItemViewState.FooterViewState,
        view: View
    ) {
        // The values sent are those captured at render time; for example, if isLive was false when
        // rendered, updateLike receives false even though the tap is meant to like the item.
        footer.likeInteractor?.updateLike(
            footerState.itemViewState.defaultFindOutMore,
            footerState.isLive,
            footerState.itemViewState.communityId,
            footerState.itemViewState.authorId
        )

        // Completion is tracked only when media info exists, and it carries the same render-time
        // isLive value.
        viewState.itemViewState.mediaInfo?.let {
            footer.eventingInteractor?.trackCompletion(it, footerState.isLive)
        }

    }

    private fun handleRejamClick(
        footerState: FeedState.ItemViewState.FooterViewState,
        footer: FeedItemFooter,
        view: View
    ) {
        // The rejam count is reported only for an item not yet rejammed and only while following.
        val shouldRejam = footerState.isInDetailView.not() && footerState.isFollowing
        // For example, with isInDetailView false and isFollowing true, updateLikeCount gets the
        // item's current rejamCount; any other combination sends nothing.
        if (shouldRejam) {
            footer.likeInteractor?.updateLikeCount(
                footerState.itemViewState.defaultFindOutMore,
                footerState.itemViewState.item.rejamCount
            )
        }
    }

    private fun handleVoteClick(
        button: LottieIconButton,
        footer: FeedItemFooter,
        footerState: FeedState.ItemViewState.FooterViewState,
        view: View
    ) {
        // The new selection is the inverse of what the button currently shows, so repeated taps
        // toggle it regardless of the rendered state.
        val shouldRead = button.isSelected.not()
        button.setSelectedWithAnimation(shouldRead, true) {
            // FLAG_IGNORE_GLOBAL_SETTING makes the haptic pulse play even when the user has turned
            // off touch feedback system-wide.
            button.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY, HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING)
            // This receives the render-time isRead, not shouldRead; for example, rendered isRead
            // false and an unselected button give shouldRead true while the interactor gets false.
            footer.likeInteractor?.updateFollowState(
                footerState.itemViewState.defaultFindOutMore,
                footerState.isRead,
                footerState.itemViewState.authorId
            )
        }
    }

    private fun handleCommentClick(
        footer: FeedItemFooter,
        footerState: FeedState.ItemViewState.FooterViewState,
        view: View
    ) {
        // No-op while detailInteractor is unset; no impression or media info is passed on this
        // path.
        footer.detailInteractor?.showDetailFlagged(
            footerState.itemViewState.authorId,
            footerState.itemViewState.isVerified
        )
    }

    private fun openDetail(
        findOutMoreId: String,
        parentId: String?,
        eventId: String?,
        sourceTitle: String,
        mediaInfo: FeedItemBase?,
        isReply: Boolean
    ) {
        // Arguments are forwarded unchanged, and nothing happens while detailInteractor is null.
        detailInteractor?.showDetailWithMedia(
            findOutMoreId,
            parentId,
            eventId,
            sourceTitle,
            mediaInfo,
            isReply
        )
    }

    /**
     * The view argument is unused; only the fixed reply flag matters.
     */
    private fun onCommentClicked(clickListener: (Boolean) -> Unit, view: View) = clickListener(false)

    private fun onReplyClicked(clickListener: (Boolean) -> Unit, view: View) = clickListener(true)

    /**
     * Public entry points let the owner cancel or schedule the vote button's attention animation
     * independently of render.
     */
    fun stopVoteAnimation() = feedItemVoteButton.cancelCallbacks()
    fun startVoteAnimation() = feedItemVoteButton.scheduleAttentionAnimation()
}

// Joins of the names this footer reads to those of the item's footer state: the heart shows the
// likes, the comment button the comments; the detail screen gets the author's name and the like
// its description, the item's text.
private val FeedState.ItemViewState.FooterViewState.heartText get() = secondaryText
private val FeedState.ItemViewState.FooterViewState.commentText get() = primaryText
/**
 * Read by bindCommentButtons as the sourceTitle argument of openDetail.
 */
private val FeedState.ItemViewState.sourceTitle get() = brand
/**
 * Read by handleHeartClick as the third argument of updateLike.
 */
private val FeedState.ItemViewState.communityId get() = headline
