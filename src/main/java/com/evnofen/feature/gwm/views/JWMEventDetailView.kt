/*
 * Renders one event's detail screen: loading placeholders and real rows for sub-details, an about
 * header and text items, along with action buttons, a start countdown, titles and a comment feed.
 * One interactor object receives every click and feed callback. The extra row adapters are spliced
 * into the main comment feed when it is first accessed, and it picks up the interactor at that
 * moment. Comments go either to that feed or to a secondary list, chosen by a boolean resource
 * read once. While picture-in-picture is on, most chrome is hidden and every render call is
 * ignored.
 */
package com.evnofen.feature.gwm.views

import android.animation.LayoutTransition
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding2.GroupScreenBinding
import app.decoration.BottomSpacingDecoration
import app.events.viewstate.JWMEventDetailViewState as EventDetailViewState
import app.events.viewstate.JWMEventSubDetailItemViewState as EventSubDetailItemViewState
import app.events.viewstate.TextItemViewState
import app.image.ImageUtils
import app.mvi.DrawableResolver
import app.mvi.ViewStateRenderer
import app.mvi.inflateLayout
import app.mvi.setVisible
import app.viewstate.CommentsViewState
import app.viewstate.HeaderViewState
import comments.CommentsAdapter
import comments.PlaceholderAdapter
import community.feed.FeedItemGroupViewState
import community.feed.FeedState
import com.evnofen.common.features.feed.FeedView
import com.evnofen.common.features.search.GroupSearchView
import com.evnofen.common.features.search.friendslist.FriendsListView
import com.evnofen.common.features.viewholders.HeaderView
import com.evnofen.feature.feeditem.FeedItemLayouts
import com.evnofen.feature.feeditem.comments.CommentFeedView
import com.evnofen.feature.feeditem.input.CommentInputView
import com.evnofen.feature.gwm.GwmColors
import com.evnofen.feature.gwm.GwmDimensions
import com.evnofen.feature.gwm.GwmLayouts
import com.evnofen.feature.gwm.JWMIntResources
import com.evnofen.feature.sticker.keyboard.StickerKeyboardView
import diffadapter.buildAdapter as genericAdapter
import feed.callback.FeedItemListener
import feed.callback.FeedPinListener
import recyclerscroll.ScrollTopListener

/**
 * Set interactor before touching any lazy member. Each one reads interactor when it is first built
 * and keeps that value, so a later assignment does not reach views or adapters that already exist.
 */
class JWMEventDetailView constructor(context: Context, attrs: AttributeSet? = null) : ConstraintLayout(context, attrs),
    ViewStateRenderer<EventDetailViewState> {

    /**
     * Inflation attaches the layout to this view right away, so every binding reference is a live
     * child as soon as construction finishes.
     */
    private val binding: GroupScreenBinding = GroupScreenBinding.inflate(LayoutInflater.from(context), this, true)
    var interactor: JWMEventDetailInteractor? = null

    /**
     * The back action looks up interactor at click time, not at construction, so it still works if
     * interactor is assigned after the toolbar exists.
     */
    val toolbar = binding.toolbar.apply {
        inflateLayout(GwmLayouts.toolbar)
        setLeftButtonAction { this@JWMEventDetailView.interactor?.onBackClicked() }
        setLeftButtonVisible(true)
    }

    /**
     * The slot for the next adapter added to the main feed. The six additions below take slots 1
     * to 6 and leave this at 7.
     */
    private var nextPosition = 1

    private var isPictureInPicture = false

    /**
     * Placeholder adapters are keyed by plain Int lists, so the number of indices in the view
     * state sets how many placeholder rows appear.
     */
    private val subDetailItemsShimmerAdapter by lazy {
        genericAdapter<Int, RelativeLayout> {
            setViewFactory {
                RelativeLayout(context).apply {
                    inflateLayout(GwmLayouts.subDetailShimmer)
                }
            }
        }
    }

    /**
     * Each new row view reads interactor when the recycler creates it. Rows made before interactor
     * is set keep a null interactor.
     */
    private val subDetailItemsAdapter by lazy {
        genericAdapter<EventSubDetailItemViewState, JWMEventSubDetailItemView> {
            setViewFactory {
                JWMEventSubDetailItemView(context).apply {
                    this.interactor = this@JWMEventDetailView.interactor
                }
            }
        }
    }

    private val aboutHeaderShimmerAdapter by lazy {
        genericAdapter<Int, RelativeLayout> {
            setViewFactory {
                RelativeLayout(context).apply {
                    inflateLayout(GwmLayouts.aboutHeaderShimmer)
                }
            }
        }
    }

    private val aboutHeaderAdapter by lazy {
        genericAdapter<HeaderViewState, HeaderView> {
            setViewFactory {
                HeaderView(context).apply {
                    setBackgroundColor(ContextCompat.getColor(this.context, GwmColors.headerBackground))
                }
            }
        }
    }

    private val textItemsShimmerAdapter by lazy {
        genericAdapter<Int, RelativeLayout> {
            setViewFactory {
                RelativeLayout(context).apply {
                    inflateLayout(GwmLayouts.textItemsShimmer)
                }
            }
        }
    }

    private val textItemsAdapter by lazy {
        genericAdapter<TextItemViewState, TextItemView> {
            setViewFactory {
                TextItemView(context).apply {
                    interactor = this@JWMEventDetailView.interactor
                }
            }
        }
    }

    private val shimmerCommentAdapter by lazy {
        PlaceholderAdapter()
    }

    /**
     * When the adapter asks for more items, it calls onUnpinPost instead of a load-more method.
     */
    private val commentFeedAdapter by lazy {
        CommentsAdapter().apply {
            setInteractor(this@JWMEventDetailView.interactor)
            setListener(this@JWMEventDetailView.interactor)
            setLoadMoreCallback { this@JWMEventDetailView.interactor?.onUnpinPost() }
        }
    }

    /**
     * The loaded comments come first in the concatenated list, with the placeholder rows after
     * them.
     */
    private val secondaryAdapterGroup by lazy {
        ConcatAdapter(commentFeedAdapter, shimmerCommentAdapter)
    }

    val mainFeedView: CommentFeedView by lazy {
        binding.mainCommentFeedView.apply {
            inflateLayout(FeedItemLayouts.commentFeed)
            dataInteractor = this@JWMEventDetailView.interactor
            commentInteractor = this@JWMEventDetailView.interactor
            commentAutoRefreshInteractor = this@JWMEventDetailView.interactor
            likeInteractor = this@JWMEventDetailView.interactor
            detailInteractor = this@JWMEventDetailView.interactor
            eventingInteractor = this@JWMEventDetailView.interactor
            adActionsInteractor = this@JWMEventDetailView.interactor
            externalContentInteractor = this@JWMEventDetailView.interactor

            // Each real adapter sits just before its placeholder adapter. Because nextPosition++
            // increments after use, subDetail gets slot 1 and its placeholder slot 2, and so on up
            // to slot 6.
            addFeedAdapter(subDetailItemsAdapter, nextPosition++)
            addFeedAdapter(subDetailItemsShimmerAdapter, nextPosition++)
            addFeedAdapter(aboutHeaderAdapter, nextPosition++)
            addFeedAdapter(aboutHeaderShimmerAdapter, nextPosition++)
            addFeedAdapter(textItemsAdapter, nextPosition++)
            addFeedAdapter(textItemsShimmerAdapter, nextPosition++)
            addItemDecoration(
                BottomSpacingDecoration(
                    resources.getDimensionPixelSize(
                        GwmDimensions.commentSpacing
                    )
                )
            )
            // Near the top of the list, the send and action buttons take their natural width. Once
            // scrolled away, they collapse to zero width.
            addScrollListener(object : ScrollTopListener(layoutManager) {

                // Turns on the CHANGING transition so the width changes below animate instead of
                // jumping.
                init {
                    binding.contentLayout.layoutTransition.enableTransitionType(LayoutTransition.CHANGING)
                }

                override fun onReachTop() {
                    // Posting defers the layout change until after the current scroll callback, so
                    // layout params are not changed in the middle of a pass.
                    post {
                        binding.sendButton.layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
                        binding.actionButton.layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
                        requestLayout()
                    }
                }

                override fun onLeaveTop() {
                    post {
                        binding.sendButton.layoutParams.width = 0
                        binding.actionButton.layoutParams.width = 0
                        requestLayout()
                    }
                }
            })
        }
    }

    /**
     * Stays null when the inflated layout has no itemList. The first access also attaches the
     * adapters and layout manager.
     */
    private val secondaryRecyclerView by lazy {
        binding.itemList?.apply {
            adapter = secondaryAdapterGroup
            itemAnimator = DefaultItemAnimator()
            layoutManager = LinearLayoutManager(context)
        }
    }

    val commentInputView by lazy {
        binding.commentInputView.apply {
            inflateLayout(FeedItemLayouts.commentInput)
            interactor = this@JWMEventDetailView.interactor
        }
    }

    val stickerKeyboard by lazy {
        binding.stickerKeyboard.apply {
            interactor = this@JWMEventDetailView.interactor
        }
    }

    val commentSuggestionsView by lazy {
        binding.commentSuggestionsView.apply {
            inflateLayout(GwmLayouts.friendsList)
            interactor = this@JWMEventDetailView.interactor
        }
    }

    val commentGroupSuggestionView by lazy {
        binding.commentGroupSuggestionView.apply {
            interactor = this@JWMEventDetailView.interactor
        }
    }

    /**
     * Leaving picture-in-picture restores only the toolbar, feed and input. The buttons and
     * countdown come back on the next render, and the header on the next showRejamHeader.
     */
    private fun updatePictureInPictureVisibility() {
        binding.toolbar.setVisible(!isPictureInPicture)
        binding.mainCommentFeedView.setVisible(!isPictureInPicture)
        binding.commentInputView.setVisible(!isPictureInPicture)

        if (isPictureInPicture) {
            binding.sendButton.visibility = View.GONE
            binding.actionButton.visibility = View.GONE

            binding.countdownLayout.visibility = View.GONE
            binding.header.visibility = View.GONE
        }
    }

    /**
     * Can be called again with the same value. Each call simply reapplies the visibility rules.
     */
    fun setInPictureInPictureMode(enabled: Boolean) {
        isPictureInPicture = enabled
        updatePictureInPictureVisibility()
    }

    /**
     * A state that arrives during picture-in-picture is dropped, not queued, so the caller has to
     * render again after leaving that mode.
     */
    override fun render(viewState: EventDetailViewState) {
        if (isPictureInPicture)
            return

        subDetailItemsShimmerAdapter.redraw(viewState.tabIndices)
        // Null sub-items are filtered out, so a list with gaps still renders only the entries that
        // are present.
        subDetailItemsAdapter.redraw(viewState.subItems.filterNotNull())

        aboutHeaderShimmerAdapter.redraw(viewState.headerIndices)
        aboutHeaderAdapter.redraw(viewState.headerItems)

        textItemsShimmerAdapter.redraw((viewState.footerIndices))
        textItemsAdapter.redraw(viewState.actions)

        binding.sendButton.apply {
            // For example, upcoming true and available false shows the button, while available
            // true hides it whatever the upcoming flag says.
            setVisible(viewState.isUpcoming && !viewState.isAvailable)
            // The handler is set again on every render. Because it is the same method reference
            // each time, clicks still fire only once.
            setOnClickListener(::onPrimaryButtonClick)
            isSelected = viewState.isPlayable
            isEnabled = viewState.isUnplayable
        }
        binding.actionButton.apply {
            setVisible(viewState.isActionShown && !viewState.isAvailable)
            setOnClickListener(::onSecondaryButtonClick)
        }
        // Only the container's visibility depends on isNotStarted. The three countdowns below are
        // started on every render either way.
        binding.countdownLayout.setVisible(viewState.isNotStarted)

        // All three units count toward the same startTime. Days and hours show a separator after
        // them, and minutes, the last unit, does not.
        binding.countdownDaysTextView.startCountdown(
            endTime = viewState.startTime, label = viewState.upcoming2, showSeparator = true, suffix = ""
        )
        binding.countdownHoursTextView.startCountdown(
            endTime = viewState.startTime, label = viewState.secondaryUnit, showSeparator = true, suffix = ""
        )
        binding.countdownMinutesTextView.startCountdown(
            endTime = viewState.startTime, label = viewState.tertiaryUnit, showSeparator = false, suffix = ""
        )
        binding.titleText.text = viewState.primaryLabel
        binding.descriptionText.text = viewState.secondaryLabel
        binding.captionText.text = viewState.tertiaryLabel
    }

    private fun onPrimaryButtonClick(v: View) {
        interactor?.onPrimaryButtonClicked()
    }

    private fun onSecondaryButtonClick(v: View) {
        interactor?.onSecondaryButtonClicked()
    }

    /**
     * Shows the header and binds the given title into it. Nothing here hides it again except
     * entering picture-in-picture.
     */
    fun showRejamHeader(viewState: FeedState.FeedHeaderTitle) {
        if (isPictureInPicture)
            return

        binding.header.apply {
            visibility = View.VISIBLE
            bind(viewState)
        }
    }

    /**
     * Reads the resource on every access. resourceFlag below keeps the first value for the life of
     * this view.
     */
    private val usesBooleanResource: Boolean
        get() = resources.getBoolean(JWMIntResources.secondResourceId)

    // When set, comments go to the secondary list instead of the main feed.
    private val resourceFlag by lazy { usesBooleanResource }

    fun renderFeed(viewState: CommentsViewState) {
        if (isPictureInPicture)
            return

        // When the flag is false, comments are drawn by the main feed view, which also triggers
        // its lazy setup on first use.
        when {
            resourceFlag -> {
                commentFeedAdapter.redraw(viewState.buildItems())
            }
            else -> {
                mainFeedView.renderComments(viewState)
            }
        }
    }

    /**
     * The main feed always receives the group. The second argument is the inverse of the flag,
     * matching which list renders comments in renderFeed.
     */
    fun renderSecondaryItems(viewState: FeedItemGroupViewState) {
        if (isPictureInPicture)
            return

        mainFeedView.renderFeed(viewState, !resourceFlag)
        // Without a secondary list, the footer color and background pattern are skipped.
        if (secondaryRecyclerView == null)
            return

        val color = viewState.parseAccentColor()
        binding.footerLayout?.setBackgroundColor(color)

        val patternId = viewState.patternId
        val patternRes = DrawableResolver(this).getDrawableId(patternId)
        // A resolved id of 0 means no drawable was found, so the background keeps whatever it had
        // before.
        if (patternRes != 0) {
            binding.emptyImage?.background = ImageUtils.loadScaledDrawable(
                context,
                patternRes,
                PATTERN_SCALE
            )
        }
    }

    companion object {
        /**
         * Scale factor handed to ImageUtils.loadScaledDrawable for the footer pattern background.
         */
        private const val PATTERN_SCALE = 4
    }

    /**
     * Gathers every child view's callback interface, so one implementation can be handed to the
     * toolbar, adapters, feed, input, sticker keyboard and suggestion views.
     */
    interface JWMEventDetailInteractor :
        CommentFeedView.CommentInteractor,
        FeedItemListener,
        CommentInputView.CommentInputInteractor,
        FeedPinListener,
        FeedView.AdActionsInteractor,
        FeedView.DetailInteractor,
        FeedView.EventingInteractor,
        FeedView.ExternalContentInteractor,
        FeedView.LikeInteractor,
        FriendsListView.Interactor,
        GroupSearchView.Interactor,
        StickerKeyboardView.Interactor,
        JWMEventSubDetailItemView.SubDetailInteractor,
        TextItemView.TextItemInteractor {

        /**
         * Called from the toolbar's left button.
         */
        fun onBackClicked()

        /**
         * Called when the send button is clicked.
         */
        fun onPrimaryButtonClicked()

        fun onSecondaryButtonClicked()
    }
}
