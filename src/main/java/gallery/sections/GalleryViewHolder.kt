/*
 * Holds one view holder per section kind, each wrapping one inflated binding. On render, a holder
 * passes its interactor to the carousel or button inside and then forwards the state. Each render
 * casts the shared GallerySectionViewState to the subtype its view takes, so a holder must only be
 * given the kind of state it was created for. SectionItemAdapter picks the holder from that kind.
 */
package gallery.sections

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.binding.BannerCarouselBinding
import app.binding.ListCarouselBinding
import app.binding.ListCarouselSecondaryBinding
import app.binding.RichTextButtonBinding
import app.binding.SquareCarouselBinding
import app.feed4.FeedSection
import app.feed4.GallerySectionViewState
import app.feed4.GridSection
import app.feed4.Identifiable
import app.feed4.ListSection
import app.mvi.ViewStateRenderer
import app.mvi.setVisible
import app.viewstate.TextItemViewState
import com.evnofen.common.features.gallery.BannerCarouselView
import com.evnofen.common.features.gallery.ListCarouselView
import com.evnofen.common.features.gallery.ListHeaderViewHolder
import com.evnofen.common.features.gallery.SquareCarouselView
import androidx.viewbinding.ViewBinding

sealed class GalleryViewHolder(binding: ViewBinding): RecyclerView.ViewHolder(binding.root), ViewStateRenderer<GallerySectionViewState> {

    class BannerViewHolder(private val binding: BannerCarouselBinding): GalleryViewHolder(binding) {

        var interactor: BannerCarouselView.Interactor? = null

        override fun render(viewState: GallerySectionViewState) {
            // The interactor is handed over on every render, so a reused holder picks up whatever
            // interactor the adapter last gave it.
            binding.banner.interactor = interactor
            binding.banner.render(viewState as FeedSection)
        }
    }

    class ListCarouselViewHolder<T : ViewBinding>(binding: T): GalleryViewHolder(binding) {

        var interactor: ListCarouselView.Interactor? = null

        /**
         * Only these two layouts expose a carousel. Any other binding leaves this null, and render
         * then does nothing.
         */
        private val carousel = when (binding) {
            is ListCarouselBinding -> binding.carousel
            is ListCarouselSecondaryBinding -> binding.carousel
            else -> null
        }

        override fun render(viewState: GallerySectionViewState) {
            carousel?.interactor = interactor
            carousel?.render(viewState as GridSection)
        }
    }

    class SquareViewHolder(private val binding: SquareCarouselBinding): GalleryViewHolder(binding) {

        var interactor: SquareCarouselView.Interactor? = null

        override fun render(viewState: GallerySectionViewState) {
            binding.carousel.interactor = interactor
            binding.carousel.render(viewState as ListSection)
        }
    }

    class SeeAllViewHolder(private val binding: RichTextButtonBinding): GalleryViewHolder(binding) {

        var interactor: ListHeaderViewHolder.HeaderListener? = null

        override fun render(viewState: GallerySectionViewState) {
            // Only the first item is read. If it is not a TextItemViewState, the views are left as
            // they were. An empty list throws.
            val vs = viewState.items[0] as? TextItemViewState ?: return
            val context: Context = binding.root.context
            binding.button.setVisible(vs.isActive)
            binding.text.text = vs.buildSpannable(context.resources, context.theme)
            // The listener is replaced on each render, so a click reports the item from the latest
            // render.
            binding.button.setOnClickListener { onSeeAllClick(vs, it) }
        }

        /**
         * A click passes the item's data to onResult and does nothing while interactor is null.
         */
        private fun onSeeAllClick(vs: Identifiable, view: View) { interactor?.onResult((vs as TextItemViewState).data) }
    }
}
