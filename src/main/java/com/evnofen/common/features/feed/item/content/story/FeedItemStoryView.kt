/*
 * Shows a swipeable row of story pages in a ViewPager with tab indicators, plus a description with
 * tappable pattern-matched spans, a rich media button and a shared-post caption. Each render
 * builds one fragment per item state, swaps in a fresh page-change listener, and then hands the
 * fragments to the adapter. The listener keeps the previous and current page, reports every page
 * selection to the eventing interactor, and hides the button on the first page. A detail
 * interactor set later is pushed into the fragments already in the adapter. The private extensions
 * at the end map the named-argument calls used here onto the underlying APIs.
 */
package com.evnofen.common.features.feed.item.content.story

import android.content.Context
import android.graphics.Bitmap
import android.util.AttributeSet
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.evnofen.common.features.feed.FeedView
import com.evnofen.common.features.rich.RichMediaButton
import com.evnofen.common.views.views.text.view.HighlightableTextView
import dagger.hilt.android.internal.managers.ViewComponentManager
import app.mvi.FeedIdGenerator
import app.mvi.ViewStateRenderer
import app.mvi.inflateLayout
import app.mvi.setInvisible
import app.mvi.setVisible
import community.feed.FeedItemStoryViewState
import app.feed.model.Fonts
import resources.Colors
import resources.FriendsListStyles
import resources.ResourceIds
import app.discovery.viewstate.StoryItemRichContentViewState
import app.feed6.FeedPagerAdapter
import app.feed6.FeedStoryFragment
import app.feed3.FeedItemViewHolder

class FeedItemStoryView @JvmOverloads constructor(
  ctx: Context,
  attrs: AttributeSet? = null
) : RelativeLayout(ctx, attrs), ViewStateRenderer<FeedItemStoryViewState>,
  FeedItemViewHolder.DetailInteractorReceiver, FeedItemViewHolder.EventingInteractorReceiver {

  /**
   * Neither page index is reset by render, so after a rebind the first selection is compared
   * against the page left over from the previous binding.
   */
  private var currentPage = 0
  private var previousPage = 0
  /**
   * The listener is kept so the next render can remove it; without this, listeners pile up and one
   * swipe would be reported once per past render.
   */
  private var pageChangeListener: ViewPager.OnPageChangeListener? = null

  private val pagerAdapter by lazy {
    // Hilt wraps the activity context for views inside fragments
    val parent = context
    // The first access happens in init. If the context is neither the wrapper nor an
    // AppCompatActivity, the cast throws there.
    val activity = if (parent is ViewComponentManager.FragmentContextWrapper) {
      parent.baseContext as AppCompatActivity
    } else parent as AppCompatActivity
    FeedPagerAdapter(activity.supportFragmentManager)
  }
  private val tabLayout by lazy { findViewById<TabLayout>(ResourceIds.tabLayout) }
  private val viewPager by lazy {
    // The id is generated on first access (in init), which gives every inflated instance its own
    // pager id instead of the one shared from the layout.
    findViewById<ViewPager>(ResourceIds.viewPager).apply { id = FeedIdGenerator.generateId() }
  }
  private val richMediaButton by lazy { findViewById<RichMediaButton>(ResourceIds.richMediaButton) }
  private val safeAdImageCaption by lazy { findViewById<TextView>(ResourceIds.safeAdImageCaption) }
  private val feedItemDescription by lazy {
    findViewById<HighlightableTextView>(ResourceIds.feedItemDescription).apply {
      // The interactor is read when a span is tapped rather than when the action is added, so taps
      // are ignored while it is null. The actions are attached once, on first access in render.
      addActionForRegex(regex = Fonts.instance.regularFont, color = Colors.hashtag) {
        detailInteractor?.onPrimary(parameter = it)
      }
      addActionForRegex(regex = Fonts.instance.mediumFont, color = Colors.mention) {
        detailInteractor?.onCancel(parameter = it)
      }
      addActionForRegex(regex = Fonts.instance.boldFont, color = Colors.url) {
        detailInteractor?.onSecondary(it)
      }
    }
  }

  override var detailInteractor: FeedView.DetailInteractor? = null
    set(value) { field = value; forwardDetailInteractor(value) }
  override var eventingInteractor: FeedView.EventingInteractor? = null

  /**
   * Order matters: the layout must be inflated before the lazy lookups run, and the adapter must
   * be set before the tabs are bound. Passing true makes the tabs refresh when the adapter's data
   * changes.
   */
  init {
    inflateLayout(FriendsListStyles.layout)
    viewPager.adapter = pagerAdapter
    tabLayout.setupWithViewPager(viewPager, true)
  }

  override fun render(viewState: FeedItemStoryViewState) {
    // One page per item state; each fragment receives the detail interactor as it is at this
    // moment.
    val items = viewState.itemStates.map {
      FeedStoryFragment.factory.create(
        name = it.displayName,
        defaultFindOutMore = viewState.parent.defaultFindOutMore,
        parentId = viewState.parent.parentId,
        userId = viewState.parent.loggedUserId,
        callback = viewState.feedAd,
        interactor = detailInteractor
      )
    }
    // The old listener is removed first, because its closure holds the previous view state.
    pageChangeListener?.let { viewPager.removeOnPageChangeListener(it) }
    pageChangeListener = object : ViewPager.OnPageChangeListener {
      override fun onPageScrollStateChanged(state: Int) {}
      override fun onPageScrolled(
        position: Int,
        positionOffset: Float,
        positionOffsetPixels: Int
      ) {
      }

      override fun onPageSelected(position: Int) {
        // For example, a swipe from page 0 to page 2 leaves previousPage 0 and currentPage 2, so
        // the direction is derived from (2, 0).
        previousPage = currentPage
        currentPage = position
        eventingInteractor?.trackEvent(
          parentId = viewState.parent.defaultFindOutMore,
          authorId = viewState.parent.authorId,
          displayPosition = viewState.toDisplayPosition(currentPage),
          pageCount = pagerAdapter.count,
          halfPosition = viewState.positionLabel(currentPage),
          displayType = viewState.scrollDirection(currentPosition = currentPage, prevPosition = previousPage),
          feedInteractionAction = "swipe",
          isShared = viewState.parent.hasSharedItem()
        )
        // The button is invisible on page 0 and visible on every other page. Render itself never
        // sets this, so before the first swipe the button keeps its earlier state.
        richMediaButton.setInvisible(currentPage == 0)
      }
    }.also { viewPager.addOnPageChangeListener(it) }
    // Items are supplied after the listener is attached.
    pagerAdapter.setItems(items = items)

    feedItemDescription.text = viewState.parent.description
    richMediaButton.render(StoryItemRichContentViewState(feedItem = viewState.parent.feedItem))
    safeAdImageCaption.setVisible(viewState.parent.isSharedPost())

    viewPager.setBackgroundResource(viewState.parent.iconRes)
  }

  val storyImageBitmap: Bitmap?
    get() {
      // Returns the first page's bitmap; the cast throws if that page is not a FeedStoryFragment.
      return (pagerAdapter.getItem(0) as FeedStoryFragment).storyBitmap
    }

  // region Interactors
  private fun forwardDetailInteractor(value: FeedView.DetailInteractor?) {
    (0 until pagerAdapter.count).forEach {
      val item = pagerAdapter.getItem(it)
      // Pages of any other fragment type are skipped.
      if (item is FeedStoryFragment) item.setInteractor(value)
    }
  }

  // endregion
}

// Joins of the names this view calls: the story fragment's factory is its companion's newInstance
// (the page's image, the post, its rejam, the user, the ad and the detail interactor); the page
// change is tracked through the interactor's trackEvent; the description is the item's headline.
private object StoryFragmentFactory {
  fun create(
    name: String?, defaultFindOutMore: String, parentId: String?, userId: String,
    callback: app.alerts.model.FeedItemBase?, interactor: FeedView.DetailInteractor?
  ) = FeedStoryFragment.newInstance(name, defaultFindOutMore, parentId, userId, callback, interactor)
}
private val FeedStoryFragment.Companion.factory get() = StoryFragmentFactory
private val FeedStoryFragment.storyBitmap get() = getStoryBitmap()
private fun FeedView.EventingInteractor.trackEvent(
  parentId: String, authorId: String, displayPosition: Int, pageCount: Int, halfPosition: String,
  displayType: String, feedInteractionAction: String, isShared: Boolean
) = trackEvent(parentId, authorId, displayPosition, pageCount, halfPosition, displayType, feedInteractionAction, isShared)
private fun FeedItemStoryViewState.scrollDirection(currentPosition: Int, prevPosition: Int) =
  scrollDirection(currentPosition = currentPosition, oldPosition = prevPosition)
private fun FeedPagerAdapter.setItems(items: List<androidx.fragment.app.Fragment>) = setItems(itemsList = items)
private fun app.callback.ActionCallback.onPrimary(parameter: String) = onPrimary(text = parameter)
private fun app.callback.ActionCallback.onCancel(parameter: String) = onCancel(text = parameter)
/**
 * These two expose view-state properties as functions for the calls in render.
 */
private fun community.feed.FeedState.ItemViewState.hasSharedItem() = hasSharedItem
private fun community.feed.FeedState.ItemViewState.isSharedPost() = isSharedPost
private val community.feed.FeedState.ItemViewState.description get() = headline
