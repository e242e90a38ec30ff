/*
 * Shows a calendar of events in one RecyclerView by chaining list adapters into a
 * CompositeAdapter. Six fixed adapters for the featured and upcoming parts come first. After them,
 * each render rebuilds three adapters per section key: header, hero event and remaining events.
 * Pull-to-refresh and reaching the list bottom are passed on to the interactor. As event rows are
 * bound, the view records per section how many events were shown, which totalNumberEventsViewed
 * sums and clearEventCounts resets.
 */
package com.evnofen.feature.gwm.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.evnofen.common.features.viewholders.HeaderView
import com.evnofen.feature.gwm.GwmLayouts
import app.binding2.FeedListBinding
import diffadapter.BoundListAdapter
import diffadapter.CompositeAdapter
import diffadapter.buildAdapter
import app.events.viewstate.JWMCalendarViewState as CalendarViewState2
import diffadapter.viewFactory
import diffadapter.onBind
import app.events.viewstate.FeaturedFeedViewState
import app.events.viewstate.JWMEventViewState
import app.mvi.ViewStateRenderer
import app.mvi.inflateLayout
import app.viewstate.HeaderViewState

class JWMCalendarView(context: Context, attrs: AttributeSet?) : RelativeLayout(context, attrs),
    ViewStateRenderer<CalendarViewState2> {
    /**
     * Joins the row interactors so one object can be handed to every row view, plus the list-level
     * refresh and load-more callbacks.
     */
    interface CalendarInteractor : JWMCalendarHeroEventView.CalendarHeroEventInteractor,
        JWMCalendarUpcomingEventView.CalendarUpcomingEventInteractor,
        JWMCalendarEventView.CalendarEventInteractor {
        fun onRefresh()
        fun onLoadMore()
    }

    private var refreshing = false
    private val binding = FeedListBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * Lazy, so the refresh listener is attached the first time render touches the refresher.
     */
    private val refresher by lazy { binding.refreshLayout.apply {
        setOnRefreshListener {
            refreshing = false
            interactor?.onRefresh()
        }
    }}

    /**
     * Row views copy this value when their viewFactory creates them, so rows created before it is
     * set keep null.
     */
    var interactor: CalendarInteractor? = null

    private val recyclerView by lazy {  binding.itemList.apply {
        itemAnimator = DefaultItemAnimator()
        layoutManager = LinearLayoutManager(context)
        addOnScrollListener(object : RecyclerView.OnScrollListener() {
            // This fires on every scroll-state change while the list cannot scroll further down,
            // so onLoadMore can be called more than once at the same bottom.
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Reached the bottom of the list
                if (!recyclerView.canScrollVertically(1)) {
                    interactor?.onLoadMore()
                }
            }
        })
    }}

    private val upcomingHeaderShimmerAdapter: BoundListAdapter<Int, RelativeLayout> by lazy { buildAdapter {
        viewFactory = { RelativeLayout(context).apply { this.inflateLayout(GwmLayouts.headerShimmer) } }
    }}

    private val upcomingHeaderAdapter by lazy { buildAdapter<HeaderViewState, HeaderView> {
        viewFactory = { HeaderView(context) }
    }}

    private val shimmerAdapter: BoundListAdapter<Int, RelativeLayout> by lazy { buildAdapter {
        viewFactory = { RelativeLayout(context).apply { this.inflateLayout(GwmLayouts.eventShimmer) } }
    }}

    private val featuredHeaderShimmerAdapter by lazy { buildAdapter<Int, RelativeLayout> {
        viewFactory = { RelativeLayout(context).apply { this.inflateLayout(GwmLayouts.headerShimmer) } }
    }}

    private val featuredHeaderAdapter by lazy { buildAdapter<HeaderViewState, HeaderView> {
        viewFactory = { HeaderView(context) }
    }}

    private val featuredRecyclerViewAdapter by lazy { buildAdapter<FeaturedFeedViewState, UpcomingRowView> {
        viewFactory = { UpcomingRowView(context).apply { interactor = this@JWMCalendarView.interactor } }
    }}

    /**
     * List order is display order, and render relies on exactly six fixed adapters preceding the
     * section adapters.
     */
    private var adapters: MutableList<BoundListAdapter<*, *>> = mutableListOf(
        featuredHeaderShimmerAdapter,
        featuredHeaderAdapter,
        featuredRecyclerViewAdapter,
        upcomingHeaderShimmerAdapter,
        upcomingHeaderAdapter,
        shimmerAdapter
    )

    private var concatAdapter = CompositeAdapter(adapters)

    private fun createHeaderAdapter() = buildAdapter<HeaderViewState, HeaderView> {
        viewFactory = {
            HeaderView(context)
        }
    }

    // Number of events viewed per section key
    private var eventCounts = mutableMapOf<String, Int>()
    /**
     * Adds up the per-section counts that the hero and event adapters record while binding.
     */
    val totalNumberEventsViewed get() = eventCounts.values.sum()

    private fun createHeroEventAdapter(key: String) = buildAdapter<JWMEventViewState, JWMCalendarHeroEventView> {
        viewFactory = {
            JWMCalendarHeroEventView(context).apply { interactor = this@JWMCalendarView.interactor }
        }
        // The hero is the first event of its section, so it counts as 1 only when the key has no
        // count yet and never lowers a larger count.
        onBind = { _, _ ->
            if (eventCounts[key] == null) {
                eventCounts[key] = 1
            }
        }
    }

    private fun createEventAdapter(key: String) = buildAdapter<JWMEventViewState, JWMCalendarEventView> {
        viewFactory = {
            JWMCalendarEventView(context).apply { interactor = this@JWMCalendarView.interactor }
        }
        // Index 0 of this list is the section's second event after the hero, so the shown count is
        // index + 2; binding index 3 gives 5. The count only grows, keeping the furthest row seen.
        onBind = { _, index ->
            val currentEventCount = eventCounts[key] ?: 0
            val remoteIndex = index + 2
            if (currentEventCount < remoteIndex) {
                eventCounts[key] = remoteIndex
            }
        }
    }

    /**
     * Runs after every property above is initialised, so concatAdapter already exists when the
     * lazy recyclerView is forced here.
     */
    init {
        recyclerView.adapter = concatAdapter
    }

    override fun render(viewState: CalendarViewState2) {
        // The refresh spinner stays on while the state has no data.
        refresher.isRefreshing = viewState.noData
        upcomingHeaderShimmerAdapter.render(viewState.dayIndices)
        upcomingHeaderAdapter.render(viewState.headers)
        shimmerAdapter.render(viewState.placeholders)
        // The sections' adapters are made anew; only the six fixed adapters (featured and upcoming) are kept.
        while (adapters.size > 6)
                adapters.removeLast()
        viewState.sectionKeys.forEach {
            adapters += createHeaderAdapter()
            adapters += createHeroEventAdapter(it)
            adapters += createEventAdapter(it)
        }
        // Each section uses three consecutive adapters after the six fixed ones: header, hero event and events
        var adaptersIterator = 6
        // With keys A and B, A uses adapters 6, 7 and 8 and B uses 9, 10 and 11. The loop relies
        // on the same key order as the loop that built them.
        viewState.sectionKeys.forEach {
            (adapters[adaptersIterator] as? BoundListAdapter<HeaderViewState, HeaderView>)?.apply { render(viewState.sectionLabel(it)) }
            (++adaptersIterator).apply { (adapters[this] as? BoundListAdapter<JWMEventViewState, JWMCalendarHeroEventView>)?.render(viewState.firstSectionItem(it)) }
            (++adaptersIterator).apply { (adapters[this] as? BoundListAdapter<JWMEventViewState, JWMCalendarEventView>)?.render(viewState.sectionItems(it)) }
            // Steps past the events adapter to the next section's header.
            ++adaptersIterator
        }
        // Calls one full refresh after all adapters have new data rather than one per adapter.
        concatAdapter.notifyDataSetChanged()
    }
    fun renderFeatured(viewState: FeaturedFeedViewState) {
        // The featured shimmer gets the indexes and the header gets the placeholders. The featured
        // row is a single item holding the whole state, or nothing when no items are visible.
        featuredHeaderShimmerAdapter.render(viewState.indexes)
        featuredHeaderAdapter.render(viewState.placeholders)
        featuredRecyclerViewAdapter.render(if (viewState.hasVisibleItems) listOf(viewState) else emptyList())
        // This is the same concatAdapter set in init.
        recyclerView.adapter?.notifyDataSetChanged()
    }

    fun clearEventCounts() {
        // The bind callbacks read eventCounts through the property on each bind, so existing
        // adapters start counting into the new empty map.
        eventCounts = mutableMapOf()
    }

    companion object {
        const val VISIBLE_ITEM_LIMIT = 8
    }
}
