/*
 * Hosts a recycler view and a pull-to-refresh layout, inflated lazily into this ConstraintLayout,
 * and forwards each rendered state to an AlertListAdapter. Setting interactor also makes it the
 * adapter's listener, so refresh, load-more and row actions all reach one object.
 */
package com.evnofen.feature.alerts

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.alerts.binding.AlertRecyclerBinding
import app.alerts3.Notification as AlertListViewState
import app.mvi.ViewStateRenderer

class AlertListView(ctx: Context, attrs: AttributeSet?): ConstraintLayout(ctx, attrs), ViewStateRenderer<AlertListViewState> {

    interface Interactor: AlertListAdapter.AlertListCallback {
        fun onRefresh()
    }


    /**
     * False when the layout manager is not linear or no row is fully visible, since the position
     * is then null or -1.
     */
    val isAtTop: Boolean
        get() = (recyclerView.layoutManager as? LinearLayoutManager)?.findFirstCompletelyVisibleItemPosition() == 0

    private val binding: AlertRecyclerBinding by lazy {
        AlertRecyclerBinding.inflate(
            LayoutInflater.from(context),
            this,
            true
        )
    }

    private val adapter = AlertListAdapter()

    private val recyclerView: RecyclerView by lazy {
        binding.recyclerView.apply {
            // Qualified because inside apply a bare adapter would be the RecyclerView's own
            // property.
            adapter = this@AlertListView.adapter
            layoutManager = LinearLayoutManager(this@AlertListView.context)
        }
    }


    var interactor: Interactor? = null
        set(value) {
            field = value
            adapter.listener = value
        }


    override fun render(viewState: AlertListViewState) {
        // Touches the lazy recycler view so its adapter and layout manager are set up
        recyclerView.hashCode()
        binding.refreshLayout.setOnRefreshListener { interactor?.onRefresh() }
        // Each new state ends any running refresh spinner.
        binding.refreshLayout.isRefreshing = false
        adapter.render(viewState)
    }


    fun scrollToTop() {
        recyclerView.smoothScrollToPosition(0)
    }

}
