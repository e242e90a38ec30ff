/*
 * Shows group search results in a vertical list. Construction installs a GroupListAdapter, render
 * forwards the state's content to it, and the interactor setter hands the listener to that same
 * adapter.
 */
package com.evnofen.common.features.search

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.groups.GroupListAdapter
import app.groups2.GroupSearchViewState
import app.mvi.ViewStateRenderer
import app.mvi.setVisible

class GroupSearchView(context: Context, attrs: AttributeSet?)
    : RecyclerView(context, attrs), ViewStateRenderer<GroupSearchViewState> {

    var interactor: Interactor? = null
        set(value) {
            field = value
            (adapter as GroupListAdapter).setListener(value)
        }

    interface Interactor : GroupListAdapter.GroupListListener

    init {
        layoutManager = LinearLayoutManager(context)
        adapter = GroupListAdapter()
    }

    override fun render(viewState: GroupSearchViewState) {
        setVisible(viewState.hasQuery)
        (this.adapter as GroupListAdapter).render(viewState.content)
    }
}
