/*
 * Shows a single vertical group list whose only adapter is fed from the first item of
 * GroupListContent, with the interactor passed straight to that adapter.
 */
package com.evnofen.common.features.groups.list

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.RecyclerBinding
import app.ui.groups.GroupListAdapter
import app.groups2.GroupListContent
import app.groups2.GroupListItemViewState
import app.mvi.ViewStateRenderer
import app.mvi.inflateLayout
import res.FriendsListStyles

class OfficialGroupsListView(ctx: Context, attrs: AttributeSet?) : ConstraintLayout(ctx, attrs), ViewStateRenderer<GroupListContent>  {

    interface OfficialGroupsInteractor :  GroupListAdapter.GroupListListener

    private val binding = RecyclerBinding.inflate(LayoutInflater.from(context), this, true)
    private val groupsAdapter = GroupListAdapter()

    var interactor: OfficialGroupsInteractor? = null
        set(value) {
            field = value
            groupsAdapter.setListener(value)
        }

    init {
        if (isInEditMode) {
            // In the layout editor a preview layout is inflated in addition to the binding.
            inflateLayout(FriendsListStyles.groupsListPreview)
        }
        binding.recyclerView.apply {
            adapter = groupsAdapter
            layoutManager = LinearLayoutManager(this@OfficialGroupsListView.context)
        }
    }

    override fun render(viewState: GroupListContent) {
        // Only items[0] is used; an empty list throws IndexOutOfBoundsException, and a first item
        // that is not a GroupListItemViewState throws ClassCastException.
        groupsAdapter.render(viewState.items[0] as GroupListItemViewState)
    }
}
