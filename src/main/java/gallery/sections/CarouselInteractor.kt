package gallery.sections

import com.evnofen.common.features.gallery.BannerCarouselView
import com.evnofen.common.features.gallery.ListCarouselView
import com.evnofen.common.features.gallery.ListHeaderViewHolder
import com.evnofen.common.features.gallery.SquareCarouselView

// Interface for actions dispatched from gallery section carousels.
// Its only job is to bundle the individual child-view interactors
// (Banner / List / Square carousels and the list-header) into a single
// type that GalleryController.interactor can be assigned as a unit.
interface CarouselInteractor:
    BannerCarouselView.Interactor,
    ListCarouselView.Interactor,
    SquareCarouselView.Interactor,
    ListHeaderViewHolder.HeaderListener
