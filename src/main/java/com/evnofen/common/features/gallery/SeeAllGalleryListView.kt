/*
 * Renders a gallery section's data into whichever adapter the host activity installed, choosing by
 * layout. Small and medium expect GridSection content and the list adapter, while large expects
 * ListSection content and SquareCarouselAdapter.
 */
package com.evnofen.common.features.gallery

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView
import com.mivolor.pj.mobile.common.shared.models.pojos.GallerySectionLayout
import app.mvi.ViewStateRenderer
import gallery.sections.CarouselInteractor
import app.feed4.GallerySectionDataViewState
import app.feed4.GridSection
import app.feed4.ListSection
import com.evnofen.common.features.gallery.BannerCarouselAdapter2 as GallerySectionAdapter

class SeeAllGalleryListView(context: Context, attrs: AttributeSet?) : RecyclerView(context, attrs),
  ViewStateRenderer<GallerySectionDataViewState> {
  var interactor: Interactor? = null


  override fun render(viewState: GallerySectionDataViewState) {
    // If the layout, content type or adapter type do not match, the as? casts yield null and
    // nothing is rendered. The interactor is reattached on every render, before the data is
    // submitted.
    when (viewState.layout) {
      GallerySectionLayout.small,
      GallerySectionLayout.medium -> (viewState.content as? GridSection)?.let {
        (adapter as? GallerySectionAdapter)?.setListener(interactor)
        (adapter as? GallerySectionAdapter)?.render(it)
      }
      GallerySectionLayout.large -> (viewState.content as? ListSection)?.let {
        (adapter as? SquareCarouselAdapter)?.listener = interactor
        (adapter as? SquareCarouselAdapter)?.render(it)
      }
      else -> {}
    }
  }

  interface Interactor : CarouselInteractor
}
