/*
 * Renders JoinGroupsViewState in a three-column grid. While loading or joining it uses a shimmer
 * placeholder adapter and blocks touches; otherwise it uses the real groups adapter. Each render
 * also sets the visibility of the error banner and submit button, and rebinds the swipe-refresh
 * and submit click handlers to the interactor. attachAdapterInteractor must run after interactor
 * is set, because the adapter is handed the value held at that moment.
 */
package com.evnofen.feature.groups.join

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import groups.R
import app.mvi.ViewStateRenderer
import viewstate.JoinGroupsViewState

class JoinGroupsView(ctx: Context, attrs: AttributeSet?)
    : ConstraintLayout(ctx, attrs)
    , ViewStateRenderer<JoinGroupsViewState> {

    interface Listener {
        fun onGroupToggled(groupId: String, isSelected: Boolean)
        fun onRetry()
        fun onGroupsSelected(groupIds: List<String>)
    }

    var interactor: Listener? = null

    /**
     * Both adapters are built by the factory objects on first use and kept across renders.
     */
    private val groupsAdapter by lazy(GroupsAdapterFactory)
    private val shimmerAdapter by lazy(ShimmerAdapterFactory)

    private val recyclerView by lazy {
        // The recycler view is looked up inside the groups_container view.
        findViewById<View>(R.id.groups_container)
            .findViewById<RecyclerView>(R.id.groups_recycler_view)
            .also {
                it.itemAnimator = DefaultItemAnimator()
                it.layoutManager = GridLayoutManager(it.context, 3)
                it.clipChildren = false
                it.clipToPadding = false
            }
    }

    private val submitButton by lazy { findViewById<Button>(R.id.submit_button) }
    private val submitButtonContainer by lazy { findViewById<ConstraintLayout>(R.id.submit_button_container) }
    private val errorBanner by lazy { findViewById<AppCompatButton>(R.id.error_banner) }
    private val swipeRefresh by lazy { findViewById<SwipeRefreshLayout>(R.id.swipe_refresh) }

    private val recyclerViewOnItemTouchListener by lazy(RecyclerTouchListenerFactory)

    init {
        // The layout is inflated here only for the editor preview; at runtime the children must
        // already exist for the lazy lookups.
        if (isInEditMode) {
            LayoutInflater.from(context).inflate(R.layout.view_join_groups, this, true)
        }
    }

    fun attachAdapterInteractor() {
        groupsAdapter.bindInteractor(interactor)
    }

    private fun bindState(viewState: JoinGroupsViewState, isLoading: Boolean) {
        recyclerView.setBackgroundResource(viewState.backgroundRes)
        if (isLoading) {
            // Removing first keeps the blocking listener from being added twice across consecutive
            // loading renders.
            recyclerView.removeOnItemTouchListener(recyclerViewOnItemTouchListener)
            recyclerView.addOnItemTouchListener(recyclerViewOnItemTouchListener)
            recyclerView.adapter = shimmerAdapter
            shimmerAdapter.showPlaceholders(viewState.placeholders)
        } else {
            if (recyclerView.adapter != groupsAdapter) {
                recyclerView.adapter = groupsAdapter
            }
            recyclerView.removeOnItemTouchListener(recyclerViewOnItemTouchListener)
            groupsAdapter.showGroups(viewState.groups)
        }
    }

    override fun render(viewState: JoinGroupsViewState) {
        // Joining counts as loading, so the grid shows placeholders and ignores touches until the
        // join ends.
        val isLoading = viewState.isLoading || viewState.isJoining
        bindState(viewState, isLoading)

        errorBanner.visibility = viewState.errorBannerVisibility

        swipeRefresh.setOnRefreshListener { interactor?.onRetry() }
        // The refresh spinner is always hidden here, and progress shows through the placeholders
        // instead.
        swipeRefresh.isRefreshing = false

        submitButtonContainer.visibility = viewState.submitButtonContainerVisibility
        submitButton.visibility = viewState.submitButtonVisibility
        submitButton.setOnClickListener {
            // The click captures this render's viewState, so it submits the selection from the
            // most recent render.
            interactor?.onGroupsSelected(viewState.selectedGroupIds)
        }
    }

    companion object
}
