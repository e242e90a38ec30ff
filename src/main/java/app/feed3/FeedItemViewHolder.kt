package app.feed3

import android.graphics.Bitmap
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import app.mvi.setVisible
import com.evnofen.common.features.feed.FeedView
import com.evnofen.common.features.feed.item.FeedItemFooter
import com.evnofen.common.features.feed.item.FeedItemHeader
import community.feed.FeedState
import resources.FriendsListStyles
import resources.ResourceIds

/**
 * Base view holder for a feed item: a header, a content view supplied by the subclass and a footer.
 */
abstract class FeedItemViewHolder(inflater: LayoutInflater, protected val container: ViewGroup) : RecyclerView.ViewHolder(
	inflater.inflate(FriendsListStyles.feedItem, container, false)
) {
	// The subclasses name the container viewGroup.
	protected val viewGroup: ViewGroup get() = container

	/**
	 * These are lazy so each view is looked up on first use instead of during construction.
	 */
	private val header: FeedItemHeader by lazy { itemView.findViewById(ResourceIds.feedItemHeader) }
	private val footer: FeedItemFooter by lazy { itemView.findViewById(ResourceIds.feedItemFooter) }
	private val feedItemContentView: ConstraintLayout by lazy { itemView.findViewById(ResourceIds.feedItemContent) }

	private var likeInteractor: FeedView.LikeInteractor? = null

	private var externalContentInteractor: FeedView.ExternalContentInteractor? = null

	/**
	 * The setter passes the value on to the header, footer and ad view before storing it.
	 */
	var detailInteractor: FeedView.DetailInteractor? = null
		set(value) {
			header.detailInteractor = value
			footer.detailInteractor = value

			// adView is a val, so the smart cast to the receiver interface is allowed.
			if (adView is DetailInteractorReceiver) {
				adView.detailInteractor = value
			}
			field = value
		}

	private var eventingInteractor: FeedView.EventingInteractor? = null

	private var adActionsInteractor: FeedView.AdActionsInteractor? = null

	/**
	 * createAdView runs during base-class construction, so subclass properties are still
	 * uninitialized when it is called.
	 */
	private val adView: View = createAdView()

	/**
	 * These are optional interfaces the ad view can implement to receive interactors from this
	 * holder.
	 */
	interface DetailInteractorReceiver {
		var detailInteractor: FeedView.DetailInteractor?
	}

	interface EventingInteractorReceiver {
		var eventingInteractor: FeedView.EventingInteractor?
	}

	interface ExternalContentInteractorReceiver {
		fun setExternalContentInteractor(externalContentInteractor: FeedView.ExternalContentInteractor?)
	}

	fun setLikeInteractor(value: FeedView.LikeInteractor?) {
		this.footer.likeInteractor = value
		likeInteractor = value
	}

	fun setEventingInteractor(value: FeedView.EventingInteractor?) {
		this.header.eventingInteractor = value
		this.footer.eventingInteractor = value

		if (adView is EventingInteractorReceiver) {
			adView.eventingInteractor = value
		}

		eventingInteractor = value
	}

	fun setAdActionsInteractor(value: FeedView.AdActionsInteractor?) {
		this.footer.adActionsInteractor = value
		adActionsInteractor = value
	}

	fun setExternalContentInteractor(value: FeedView.ExternalContentInteractor?) {
		if (adView is ExternalContentInteractorReceiver) {
			adView.setExternalContentInteractor(value)
		}
		// The video content takes it as a property (FeedItemContent.ExternalContentAware).
		if (adView is feeditem.FeedItemContent.ExternalContentAware) {
			adView.externalContentInteractor = value
		}

		externalContentInteractor = value
	}

	/**
	 * This must follow the adView declaration so the view already exists when it is added.
	 */
	init {
		feedItemContentView.addView(adView)
	}

	open fun bind(viewState: FeedState.ItemViewState) {
		header.render(viewState.image)
		header.bitmapProvider = { createBitmap() }

		// && binds tighter than ||, so the header hides for shared items, or for pinned items in
		// detail view; any other item shows it again (a recycled holder may have hidden it).
		if (viewState.sharedItem != null || viewState.isPinned && viewState.isInDetailView) {
			header.setVisibility(View.GONE)
		} else {
			header.setVisibility(View.VISIBLE)
		}

		// Content is hidden whenever the item is a share.
		feedItemContentView.setVisible(viewState.sharedItem == null)
		footer.render(viewState.text3)

		// A null theme resolves the color without theme attributes.
		itemView.setBackgroundColor(
			ResourcesCompat.getColor(adView.context.getResources(), viewState.backgroundStyle, null)
		)
	}

	fun release() {
		footer.startVoteAnimation()
	}

	fun recycle() {
		footer.stopVoteAnimation()
	}

	abstract fun createAdView(): View

	abstract fun createBitmap(): Bitmap?
}

// The item's ad (mediaInfo) is what the holder shows in place of header and content.
private val FeedState.ItemViewState.sharedItem get() = mediaInfo
private val FeedState.ItemViewState.isPinned get() = isPinnedPost
