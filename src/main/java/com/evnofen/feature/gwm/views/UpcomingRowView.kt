/*
 * Shows upcoming events as a horizontal row that snaps to one item at a time, with a shimmer
 * placeholder adapter and an event adapter joined into one composite adapter. Each render passes
 * the view state's slots to the placeholder adapter and its visible items to the event adapter. It
 * then refreshes the whole composite.
 */
package com.evnofen.feature.gwm.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding2.ShimmerBinding
import app.decoration.DirectionalSpacingDecoration
import app.events.viewstate.FeaturedFeedViewState
import app.events.viewstate.JWMEventViewState
import app.mvi.ViewStateRenderer
import com.evnofen.feature.gwm.GwmDimens
import diffadapter.CompositeAdapter
import diffadapter.buildAdapter as genericAdapter
import diffadapter.viewFactory

class UpcomingRowView(
    context: Context,
    attrs: AttributeSet? = null
) : RecyclerView(context, attrs),
    ViewStateRenderer<FeaturedFeedViewState> {

    /**
     * Copied into each event view only when that view is created, so views built before this is
     * set keep the old value.
     */
    var interactor: JWMCalendarUpcomingEventView.CalendarUpcomingEventInteractor? = null

    private val upcomingEventsShimmerAdapter by lazy {
        genericAdapter<Int, RelativeLayout> {
            viewFactory = {
                RelativeLayout(context).apply {
                    // Attaching to the parent puts the shimmer content inside the RelativeLayout,
                    // which is the item view the adapter uses.
                    ShimmerBinding.inflate(LayoutInflater.from(context), this, true)
                }
            }
        }
    }

    private val upcomingEventsAdapter by lazy {
        genericAdapter<JWMEventViewState, JWMCalendarUpcomingEventView> {
            viewFactory = {
                JWMCalendarUpcomingEventView(context)
                    .also { it.interactor = interactor }
            }
        }
    }

    private val adapterGroup by lazy {
        // Both child adapters sit behind this single adapter, so one RecyclerView can show
        // placeholders and events together.
        CompositeAdapter(listOf(upcomingEventsShimmerAdapter, upcomingEventsAdapter))
    }

    init {
        itemAnimator = DefaultItemAnimator()
        layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)

        addItemDecoration(
            DirectionalSpacingDecoration(
                resources.getDimensionPixelSize(GwmDimens.upcomingItemSpacing),
                DirectionalSpacingDecoration.Orientation.HORIZONTAL
            )
        )

        // Snapping makes a fling stop with one item aligned instead of at an arbitrary offset.
        androidx.recyclerview.widget.PagerSnapHelper().attachToRecyclerView(this)
        adapter = adapterGroup
    }

    override fun render(viewState: FeaturedFeedViewState) {
        upcomingEventsShimmerAdapter.render(viewState.slots)
        upcomingEventsAdapter.render(viewState.visibleItems)
        // Both child adapters are updated first, and then one full refresh redraws the combined
        // list.
        adapterGroup.notifyDataSetChanged()
    }
}
