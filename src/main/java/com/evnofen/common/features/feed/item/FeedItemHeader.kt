/*
 * Renders one feed item's header from its header state. The layout is inflated into this view at
 * construction, and child views are looked up lazily the first time they are used. Each render
 * call sets texts, the accessory image, visibility and click handlers. Clicks are forwarded to the
 * owner-set interactor fields and the bitmap provider. The private extensions at the end map the
 * names read here onto the state's own fields.
 */
package com.evnofen.common.features.feed.item

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatDrawableManager
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import com.evnofen.common.features.feed.FeedView
import com.evnofen.common.features.feed.RejamHeader
import community.feed.FeedState
import app.image.loadImage
import app.mvi.ViewStateRenderer
import app.mvi.inflateLayout
import app.mvi.setInvisible
import resources.LayoutIds
import resources.ResourceIds

class FeedItemHeader(ctx: Context, attrs: AttributeSet?) : ConstraintLayout(ctx, attrs), ViewStateRenderer<FeedState.ItemViewState.HeaderViewState> {
    
    /**
     * These lazy lookups first run inside render, after init has inflated the layout, so
     * findViewById finds the children.
     */
    private val feedItemUserProfileImage: ImageView by lazy { findViewById(ResourceIds.feed_item_user_profile_image) }
    private val feedItemProfileName: TextView by lazy { findViewById(ResourceIds.feed_item_profile_name) }
    private val feedItemUserCommunityJoinDate: TextView by lazy { findViewById(ResourceIds.feed_item_user_community_join_date) }
    private val userPostAccessoryImage: AppCompatImageView by lazy { findViewById(ResourceIds.user_post_accessory_image) }
    private val feedItemPostTime: TextView by lazy { findViewById(ResourceIds.feed_item_post_time) }
    private val feedItemPostTimeIcon: AppCompatImageView by lazy { findViewById(ResourceIds.feed_item_post_time_icon) }
    private val pinnedView: LinearLayoutCompat by lazy { findViewById(ResourceIds.pinned_view) }
    private val feedItemMoreOptions: AppCompatImageView by lazy { findViewById(ResourceIds.feed_item_more_options) }
    private val safeAdView: AppCompatImageView by lazy { findViewById(ResourceIds.safe_ad_view) }
    /**
     * Because this is lazy, the rejam header inflates its own layout once, the first time render
     * touches it.
     */
    private val rejamHeader: RejamHeader
            by lazy { findViewById<RejamHeader>(ResourceIds.rejam_header).apply { inflateLayout(LayoutIds.rejam_header) } }
    
    /**
     * The owner sets these after construction; while one is null, the safe calls below make the
     * matching clicks do nothing.
     */
    var eventingInteractor: FeedView.EventingInteractor? = null
    var detailInteractor: FeedView.DetailInteractor? = null
    /**
     * The provider is invoked when the options button is clicked, not during render. A null
     * provider or a null bitmap is passed on as null.
     */
    var bitmapProvider: (() -> Bitmap?)? = null
    
    /**
     * With attachToRoot set to true, the inflated views become direct children of this
     * ConstraintLayout, which the lazy lookups rely on.
     */
    init {
        LayoutInflater.from(context).inflate(LayoutIds.feed_item_header, this, true)
    }
    
    /**
     * The suppression covers AppCompatDrawableManager, which is a restricted AppCompat API.
     */
    @SuppressLint("RestrictedApi")
    override fun render(viewState: FeedState.ItemViewState.HeaderViewState) {
        // Every visibility, text and listener is reassigned on each call, so a reused header takes
        // all of these values from the new state.
        safeAdView.setInvisible(viewState.isSharedHeader)
        
        feedItemProfileName.text = viewState.itemViewState.authorName
        feedItemUserCommunityJoinDate.text = viewState.getSubtitle(context)
        feedItemUserCommunityJoinDate.setInvisible(viewState.hasAvatarFlag)
        feedItemPostTime.text = viewState.itemViewState.postTime
        feedItemPostTime.setInvisible(viewState.isHeaderVisible)
        feedItemPostTimeIcon.setInvisible(viewState.isHeaderVisible)
        pinnedView.setInvisible(viewState.isPinnedHeaderState)
        userPostAccessoryImage.setImageDrawable(
            AppCompatDrawableManager.get().getDrawable(context, viewState.colorRes)
        )
        
        feedItemMoreOptions.setInvisible(viewState.isNotSharedItem)
        // The lambda captures this call's state, and each render replaces the previous listener. A
        // click therefore always refers to the most recently rendered item.
        feedItemMoreOptions.setOnClickListener {
            detailInteractor?.showRichContentDetail(
                viewState.itemViewState,
                bitmapProvider?.invoke()
            )
        }
        
        // One handler is shared by the avatar, the name and the subtitle, so all three open the
        // author's detail. A click is tracked only when mediaInfo is not null.
        val listener = { _: View ->
            detailInteractor?.showDetail(viewState.itemViewState.authorId)
            viewState.itemViewState.mediaInfo?.let { eventingInteractor?.trackClick(it) }
        }
        
        feedItemUserProfileImage.loadImage(
            viewState.author,
            authorName = viewState.authorName
        )
        feedItemUserProfileImage.setOnClickListener { listener.invoke(it) }
        feedItemProfileName.setOnClickListener { listener.invoke(it) }
        feedItemUserCommunityJoinDate.setOnClickListener { listener.invoke(it) }
        
        // Visibility comes from the state every time. When header is null, the block below is
        // skipped, and the rejam header keeps its earlier binding and click handlers.
        rejamHeader.visibility = viewState.itemViewState.sharedVisibility
        
        // Inside run, this is the item's header, which bind receives directly.
        viewState.itemViewState.header?.run {
            rejamHeader.bind(this)
            rejamHeader.setOnTagClick { detailInteractor?.onCancel(it) }
            rejamHeader.setOnUserClick { detailInteractor?.onPrimary(it) }
            rejamHeader.setOnGroupClick { detailInteractor?.onSecondary(it) }
        }
    }
}

// Joins of the names this header reads to those of the item's header state (setInvisible(true)
// shows a view): the safe-ad mark shows on items with an ad, the options on the others, the join
// date with the community avatar, the time on posts neither pinned (the pinned mark takes its place)
// nor ads; the avatar is the header's image.
private val FeedState.ItemViewState.HeaderViewState.isSharedHeader get() = isSharedPost
private val FeedState.ItemViewState.HeaderViewState.hasAvatarFlag get() = hasAvatar
private val FeedState.ItemViewState.HeaderViewState.isHeaderVisible get() = isPinnedHeader
private val FeedState.ItemViewState.HeaderViewState.isPinnedHeaderState get() = isPinnedState
private val FeedState.ItemViewState.HeaderViewState.isNotSharedItem get() = isNotShared
private val FeedState.ItemViewState.HeaderViewState.author get() = imageUri
private val FeedState.ItemViewState.authorName get() = brand
private val FeedState.ItemViewState.postTime get() = label
/**
 * Loads the avatar URI, passing the avatar_placeholder drawable along to the app image loader.
 */
private fun android.widget.ImageView.loadImage(avatar: android.net.Uri?, authorName: String?) =
    loadImage(avatar, app.resources.DrawableResources.avatar_placeholder)
