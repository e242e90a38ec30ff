/*
 * Builds one vertical list from six adapters chained by a ConcatAdapter, so rows appear as header,
 * trending groups, second header, group items, third header, then second group items. render feeds
 * five of them from GroupListContent.items, while the trending section is filled separately
 * through updateTrending. The interactor setter hands the same listener to all six adapters.
 */
package com.evnofen.common.features.groups.list

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.RecyclerBinding
import app.ui.groups.GroupListAdapter
import app.ui.groups.HeaderListAdapter
import app.groups2.GroupListContent
import app.groups2.GroupListHeaderViewState
import app.groups2.GroupListItemViewState
import app.mvi.ViewStateRenderer
import app.mvi.inflateLayout
import res.DimenRes
import res.FriendsListStyles
import trending.TrendingGroupsAdapter
import trending.TrendingListAdapter
import app.viewstate.TrendingGroupsViewState

class GroupsListView(ctx: Context, attrs: AttributeSet?) : ConstraintLayout(ctx, attrs), ViewStateRenderer<GroupListContent>  {

    interface GroupsListInteractor : GroupListAdapter.GroupListListener, HeaderListAdapter.HeaderAdapterListener, TrendingListAdapter.ItemClickListener

    /**
     * Inflated in a property initializer, which runs before init, so the recycler exists when init
     * wires it.
     */
    private val binding = RecyclerBinding.inflate(LayoutInflater.from(context), this, true)
    private val headerAdapter = HeaderListAdapter()
    /**
     * The trending adapter gets a pixel size read from a dimension resource.
     */
    private val trendingAdapter = TrendingGroupsAdapter(context.resources.getDimensionPixelSize(DimenRes.trendingItemSize))
    private val secondHeaderAdapter = HeaderListAdapter()
    private val thirdHeaderAdapter = HeaderListAdapter()
    private val itemAdapter = GroupListAdapter()
    private val secondItemAdapter = GroupListAdapter()

    private val concatAdapter = ConcatAdapter(headerAdapter, trendingAdapter, secondHeaderAdapter, itemAdapter, thirdHeaderAdapter, secondItemAdapter)

    var interactor: GroupsListInteractor? = null
        set(value) {
            field = value
            headerAdapter.setListener(value)
            trendingAdapter.setItemClickListener(value)
            secondHeaderAdapter.setListener(value)
            itemAdapter.setListener(value)
            thirdHeaderAdapter.setListener(value)
            secondItemAdapter.setListener(value)
        }

    init {
        // In the layout editor a preview layout is inflated in addition to the binding.
        if (isInEditMode) {
            inflateLayout(FriendsListStyles.groupsListPreview)
        }
        binding.recyclerView.apply {
            adapter = concatAdapter
            layoutManager = LinearLayoutManager(this@GroupsListView.context)
        }
    }

    override fun render(viewState: GroupListContent) {
        // Requires at least five items, or destructuring throws IndexOutOfBoundsException; index 0
        // feeds the top header, 1 the header after trending, 2 the first group list, 3 the third
        // header and 4 the second group list.
        val (headerVS, secondHeaderVS, groupsVS, thirdHeaderVS, discoverVS) = viewState.items
        // Each cast throws ClassCastException if the item at that index has a different type.
        headerAdapter.render(headerVS as GroupListHeaderViewState)
        secondHeaderAdapter.render(secondHeaderVS as GroupListHeaderViewState)
        itemAdapter.render(groupsVS as GroupListItemViewState)
        thirdHeaderAdapter.render(thirdHeaderVS as GroupListHeaderViewState)
        secondItemAdapter.render(discoverVS as GroupListItemViewState)
    }

    /**
     * Trending data arrives outside GroupListContent, so this section can change without
     * re-rendering the others.
     */
    fun updateTrending(trendingViewState: TrendingGroupsViewState) {
        trendingAdapter.render(trendingViewState)
    }
}
