/*
 * A horizontal carousel that creates its own layout manager, spacing decoration and
 * SquareCarouselAdapter in init. It forwards each ListSection to that adapter.
 */
package com.evnofen.common.features.gallery

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.decoration.DirectionalSpacingDecoration
import app.mvi.ViewStateRenderer
import res.DimenRes
import app.feed4.ListSection

class SquareCarouselView(context: Context, attrs: AttributeSet?) : RecyclerView(context, attrs),
  ViewStateRenderer<ListSection> {
  var interactor: Interactor? = null
  set(value) {
    field = value
    (adapter as SquareCarouselAdapter).listener = field
  }

  init {
    addItemDecoration(DirectionalSpacingDecoration(
      resources.getDimensionPixelSize(DimenRes.carouselSpacing),
      DirectionalSpacingDecoration.Orientation.HORIZONTAL
    ))
    layoutManager = LinearLayoutManager(context, HORIZONTAL, false)
    adapter = SquareCarouselAdapter()
  }

  override fun render(viewState: ListSection) {
    (adapter as SquareCarouselAdapter).render(viewState)
  }

  interface Interactor: SquareCarouselAdapter.SquareCarouselListener
}
