/*
 * A horizontal grid carousel whose row count comes from the spanCount XML attribute, defaulting to
 * 3, with items rendered by ListCarouselAdapter.
 */
package com.evnofen.common.features.gallery

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.feed4.GridSection
import app.mvi.ViewStateRenderer
import resources.R
import com.evnofen.common.features.gallery.BannerCarouselAdapter2 as ListCarouselAdapter

class ListCarouselView(
    context: Context, attrs: AttributeSet?
) : RecyclerView(context, attrs), ViewStateRenderer<GridSection> {

    interface Interactor : ListCarouselAdapter.BannerCarouselListener

    internal companion object {
        internal const val DEFAULT_SPACING = 8
    }

    var interactor: Interactor? = null
        set(value) {
            field = value
            (adapter as ListCarouselAdapter).setListener(field)
        }

    private var spanCount: Int = 3

    /**
     * Must run before the next init block so the GridLayoutManager receives the attribute value.
     * With null attrs, spanCount stays 3.
     */
    init {
        val attributes = if (attrs != null) context.obtainStyledAttributes(
            attrs, R.styleable.ListCarouselView
        ) else null
        try {
            if (attributes != null) {
                spanCount = attributes.getInt(R.styleable.ListCarouselView_spanCount, 3)
            }
        } finally {
            // The TypedArray is recycled even if reading the attribute throws.
            attributes?.recycle()
        }
    }

    init {
        // With HORIZONTAL orientation, spanCount is the number of rows and each column fills top
        // to bottom. For example, 7 items with 3 spans take three columns.
        layoutManager = GridLayoutManager(context, spanCount, HORIZONTAL, false)
        adapter = ListCarouselAdapter()
        androidx.recyclerview.widget.LinearSnapHelper().attachToRecyclerView(this)
    }

    init {
        itemAnimator = null
    }

    override fun render(viewState: GridSection) {
        (adapter as ListCarouselAdapter).render(viewState)
    }
}
