/*
 * Supplies exactly one row that shows one section's state; GalleryController makes one of these
 * per section. The holder is chosen from the state's class when the row is created. Each bind
 * copies the adapter's interactor into the holder before rendering the state. render swaps in a
 * new state and asks for that row to be bound again.
 */
package gallery.sections

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.BannerCarouselBinding
import app.binding.ListCarouselBinding
import app.binding.ListCarouselSecondaryBinding
import app.binding.RichTextButtonBinding
import app.binding.SquareCarouselBinding
import app.feed4.FeedSection
import app.feed4.GallerySectionHeaderViewState
import app.feed4.GallerySectionViewState
import app.feed4.GridSection
import app.feed4.ListSection
import app.mvi.ViewStateRenderer
import gallery.sections.GalleryViewHolder.BannerViewHolder
import gallery.sections.GalleryViewHolder.ListCarouselViewHolder
import gallery.sections.GalleryViewHolder.SeeAllViewHolder
import gallery.sections.GalleryViewHolder.SquareViewHolder

class SectionItemAdapter(private var viewState: GallerySectionViewState): RecyclerView.Adapter<GalleryViewHolder>(),
    ViewStateRenderer<GallerySectionViewState> {

    var interactor: CarouselInteractor? = null

    /**
     * A whole section is one row, however many items its carousel shows.
     */
    override fun getItemCount(): Int = 1

    /**
     * The interactor is set on every bind, so a change made through GalleryController reaches an
     * existing holder at its next bind.
     */
    override fun onBindViewHolder(holder: GalleryViewHolder, position: Int) {
        when (holder) {
            is GalleryViewHolder.BannerViewHolder -> holder.interactor = interactor
            is GalleryViewHolder.SeeAllViewHolder -> holder.interactor = interactor
            is GalleryViewHolder.ListCarouselViewHolder<*> -> holder.interactor = interactor
            is GalleryViewHolder.SquareViewHolder -> holder.interactor = interactor
        }
        holder.render(viewState)
    }

    /**
     * No view type is used. The holder and layout follow the class of whatever viewState holds
     * when this runs.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GalleryViewHolder {
        val ctx = parent.context
        val inflater = LayoutInflater.from(ctx)

        return when (viewState) {
            is FeedSection -> BannerViewHolder(BannerCarouselBinding.inflate(inflater, parent, false))
            is GridSection -> ListCarouselViewHolder(when ((viewState as GridSection).size) {
                GridSection.GridSize.SMALL -> ListCarouselBinding.inflate(inflater, parent, false)
                GridSection.GridSize.MEDIUM -> ListCarouselSecondaryBinding.inflate(inflater, parent, false)
            })
            is ListSection -> SquareViewHolder(SquareCarouselBinding.inflate(inflater, parent, false))
            is GallerySectionHeaderViewState -> SeeAllViewHolder(RichTextButtonBinding.inflate(inflater,parent, false))
            else -> throw NoWhenBranchMatchedException()
        }
    }

    override fun render(viewState: GallerySectionViewState) {
        this.viewState = viewState
        // Row 0 is the only row, so this rebinds it and onBindViewHolder renders the new state.
        notifyItemChanged(0)
    }
}
