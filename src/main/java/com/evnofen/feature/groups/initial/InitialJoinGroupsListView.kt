/*
 * Shows the onboarding group list in one recycler view: a header adapter followed by a group list
 * adapter, joined by a ConcatAdapter. Setting interactor forwards it to the group adapter, and
 * render pushes the header item and the group list from the same view state.
 */
package com.evnofen.feature.groups.initial

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.RecyclerBinding
import app.groups2.GroupListItemViewState
import app.groups2.InitialJoinGroupsViewState
import app.mvi.ViewStateRenderer
import app.mvi.inflateLayout
import app.ui.groups.GroupListAdapter
import com.evnofen.common.features.gallery.ListHeaderAdapter
import friendslist.FriendsListStyles

class InitialJoinGroupsListView(ctx: Context, attrs: AttributeSet?) : ConstraintLayout(ctx, attrs),
    ViewStateRenderer<InitialJoinGroupsViewState> {

    var interactor: GroupListInteractor? = null
        set(value) {
            field = value
            groupItemAdapter.setListener(value)
        }
    private val binding = RecyclerBinding.inflate(LayoutInflater.from(context), this, true)
    private val itemsAdapter = ListHeaderAdapter()
    private val groupItemAdapter = GroupListAdapter()
    private val concatAdapter = ConcatAdapter(itemsAdapter, groupItemAdapter)

    init {
        if (isInEditMode) {
            this.inflateLayout(FriendsListStyles.listPreview)
        }
        // The preview layout is inflated only in edit mode, but the recycler is wired to the
        // concat adapter in every case.
        binding.recyclerView.apply {
            adapter = concatAdapter
            layoutManager = LinearLayoutManager(context)
        }
    }

    override fun render(viewState: InitialJoinGroupsViewState) {
        itemsAdapter.render(viewState.trendingItem)
        // Only the first entry of items is read and cast to GroupListItemViewState; an entry of
        // any other type makes the cast throw a ClassCastException.
        groupItemAdapter.render(viewState.items[0] as GroupListItemViewState)
    }

    interface GroupListInteractor : GroupListAdapter.GroupListListener
}
