/*
 * Shows list items in a horizontally scrolling grid whose row count comes from the spanCount
 * layout attribute, else 3. View states from render and the interactor set on the view both go to
 * the adapter made in init.
 */
package com.evnofen.common.features.discovery

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.o_2
import app.mvi.ViewStateRenderer
import res.R
import adapters.ListCarouselAdapter
import discoverystate.ListViewState

class ListCarouselView(context: Context, attrs: AttributeSet?) :
    RecyclerView(context, attrs),
    ViewStateRenderer<ListViewState> {
    private var spanCount = 3
    var interactor: ListCarouselInteractor? = null
        set(value) {
            field = value
            (adapter as ListCarouselAdapter).attachInteractor(value)
        }

    init {
        attrs?.let {
            val a = context.obtainStyledAttributes(attrs, R.styleable.ListCarouselView)
            try {
                spanCount = a.getInt(R.styleable.ListCarouselView_spanCount, 3)
            } finally {
                // Recycled in finally so the styled attributes are released even if the read
                // throws.
                a.recycle()
            }
        }

        // Built after the attribute is read, as the span count is fixed here; in a horizontal grid
        // it counts rows, so 3 stacks three items per column.
        layoutManager = GridLayoutManager(context, spanCount, LinearLayoutManager.HORIZONTAL, false)
        adapter = ListCarouselAdapter()
        o_2().b(this)
        itemAnimator = null
    }

    override fun render(viewState: ListViewState) {
        (adapter as ListCarouselAdapter).render(viewState)
    }

    interface ListCarouselInteractor :
        ListCarouselAdapter.Interactor

    companion object
}
