/*
 * Hosts a group's feed screen. A single feed view gets a details adapter at position 0, and
 * callers add the gallery or post-of-the-day adapter after it. The binding, the feed view and the
 * three adapters are all created lazily on first use, and each copies the current interactor into
 * its listener slots at that moment. So interactor must be set before any bind, show or refresh
 * call, because a later change does not reach objects already built. The bind methods only forward
 * each view state to the matching adapter or to the feed view.
 */
package com.evnofen.feature.groups.feed

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import app.feed4.GallerySectionDataViewState
import app.feed4.GallerySectionsViewState
import app.groupdetail.GroupDetailAdapter
import databinding.GroupFeedBinding
import app.mvi.inflateLayout
import app.viewstate.GroupDetailViewState
import app.viewstate.WinnerState
import challenge.ChallengeAdapter
import com.evnofen.common.features.feed.FeedView
import com.evnofen.feature.groups.GroupLayouts
import community.feed.FeedState
import feed.callback.FeedPinListener
import gallery.sections.CarouselInteractor
import gallery.sections.GalleryController

class GroupFeedView(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs) {
    var interactor: GroupFeedInteractor? = null

    private val binding by lazy { GroupFeedBinding.inflate(LayoutInflater.from(context), this, true) }
    private val postOfTheDayAdapter by lazy { ChallengeAdapter().also { it.listener = interactor } }
    private val detailsAdapter by lazy { GroupDetailAdapter().also { it.setListener(interactor) } }
    private val galleryAdapter by lazy { GalleryController().also { it.interactor = interactor } }

    private val feedView by lazy {

        // apply returns binding.feed itself. So the first access to feedView inflates the binding,
        // loads the feed content layout into it, wires the interactor into six slots and puts the
        // details adapter first.
        binding.feed.apply {
            this.inflateLayout(GroupLayouts.feedContent)
            dataInteractor = interactor
            detailInteractor = interactor
            likeInteractor = interactor
            externalContentInteractor = interactor
            eventingInteractor = interactor
            adActionsInteractor = interactor

            addAdapter(detailsAdapter, 0)
        }
    }

    init {
        if (isInEditMode) {
            this.inflateLayout(GroupLayouts.feedPreview)
        }
    }

    /**
     * Scrolls the feed to the position after one item plus one per gallery section,
     * shifted by the feed's selected position.
     */
    fun refreshFeedPosition() {
        // Example: 3 gallery sections and a selected position of 2 give 1 + 3 + 2 = 6, and a null
        // selected position counts as 0. Reading galleryAdapter here builds it if nothing has done
        // so yet.
        val totalAdapters = 1 + galleryAdapter.sectionCount
        val sectionsVisible = feedView.selectedPosition ?: 0
        val totalVisibleItems = totalAdapters + sectionsVisible

        feedView.scrollToPosition(totalVisibleItems)
    }

    fun showGalleryFeed() {
        feedView.addAdapter(galleryAdapter.adapter, 1)
    }

    fun showPostOfTheDay() {
        feedView.addAdapter(postOfTheDayAdapter, 1)
    }

    fun bindDetails(viewState: GroupDetailViewState) {
        detailsAdapter.render(viewState)
    }

    fun bindFeed(viewState: FeedState) {
        feedView.render(viewState)
    }

    fun bindGallery(viewState: GallerySectionsViewState) {
        galleryAdapter.render(viewState)
    }

    fun bindGallerySection(sectionId: String, viewState: GallerySectionDataViewState) {
        galleryAdapter.updateSection(sectionId, viewState)
    }

    fun bindPostOfTheDay(viewState: WinnerState) {
        postOfTheDayAdapter.submitState(viewState)
    }

    interface GroupFeedInteractor: FeedPinListener, FeedView.DetailInteractor, FeedView.LikeInteractor,
        FeedView.EventingInteractor, FeedView.AdActionsInteractor,
        FeedView.ExternalContentInteractor, GroupDetailAdapter.AdapterListener,
        CarouselInteractor
}
