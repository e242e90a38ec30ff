/*
 * Shows square items in one horizontally scrolling row with a fixed gap between them. Render and
 * the interactor setter both forward to the adapter created in init, casting it back to its own
 * type, so the view works only while that adapter stays in place.
 */
package com.evnofen.common.features.discovery

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.mvi.ViewStateRenderer
import res.R
import decorations.SpacingItemDecoration
import adapters.SquareCarouselAdapter
import discoverystate.SquareViewState

class SquareCarouselView(context: Context, attrs: AttributeSet?) :
    RecyclerView(context, attrs),
    ViewStateRenderer<SquareViewState> {
    var interactor: SquareCarouselInteractor? = null
        set(value) {
            field = value
            (adapter as SquareCarouselAdapter).attachInteractor(value)
        }

    init {
        // The gap is read from the spacing dimension in pixels and applied along the horizontal
        // axis, matching the row's orientation.
        addItemDecoration(
            SpacingItemDecoration(
                resources.getDimensionPixelSize(R.dimen.spacing),
                SpacingItemDecoration.Orientation.HORIZONTAL
            )
        )
        layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        adapter = SquareCarouselAdapter()
    }

    override fun render(viewState: SquareViewState) {
        (adapter as SquareCarouselAdapter).render(viewState)
    }

    interface SquareCarouselInteractor :
        SquareCarouselAdapter.Interactor
}
