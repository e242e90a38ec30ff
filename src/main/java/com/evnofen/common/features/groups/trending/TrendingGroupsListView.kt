/*
 * A RecyclerView that renders trending groups view states by handing each one on to its adapter.
 */
package com.evnofen.common.features.groups.trending

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView
import app.mvi.ViewStateRenderer
import app.viewstate.TrendingGroupsViewState
import trending.TrendingListAdapter

class TrendingGroupsListView(
    ctx: Context,
    attrs: AttributeSet?
) : RecyclerView(ctx, attrs), ViewStateRenderer<TrendingGroupsViewState> {
    override fun render(viewState: TrendingGroupsViewState) {
        (adapter as? TrendingListAdapter)?.render(viewState)
    }

}
