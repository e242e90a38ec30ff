/*
 * Shows a friends list backed by a FriendsAdapter. render pushes the whole state into the adapter,
 * and the interactor setter installs the listener as the adapter's callbacks.
 */
package com.evnofen.common.features.search.friendslist

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import common.FriendsListStyles
import common.ResourceIds
import app.friends.FriendsAdapter
import app.mvi.ViewStateRenderer
import mvi.inflateLayout
import app.viewstate.FriendsViewState

class FriendsListView(ctx: Context, attrs: AttributeSet?)
    : ConstraintLayout(ctx, attrs), ViewStateRenderer<FriendsViewState> {

    interface Interactor : FriendsAdapter.FriendsListener

    var interactor: Interactor? = null
        set(value) {
            field = value
            adapter.callbacks = value
        }

    init {
        // Outside edit mode nothing is inflated here, so a RecyclerView with friends_recycler_view
        // must already be a descendant of this view by the time render first runs.
        if (isInEditMode) {
            inflateLayout(this, FriendsListStyles.friends_list_view)
        }
    }

    /**
     * This is lazy so the lookup and wiring wait until adapter, which is declared below and
     * initialised after the init block, exists.
     */
    private val recyclerView by lazy {
        findViewById<RecyclerView>(ResourceIds.friends_recycler_view).apply {
            this.adapter = this@FriendsListView.adapter
            layoutManager = LinearLayoutManager(this@FriendsListView.context)
        }
    }
    private val adapter = FriendsAdapter()

    override fun render(viewState: FriendsViewState) {
        // Reading the lazy property forces the RecyclerView to be found and wired before the
        // adapter receives state.
        recyclerView.hashCode()
        setVisibility(viewState.itemCount)
        adapter.submitState(viewState)
    }
}
