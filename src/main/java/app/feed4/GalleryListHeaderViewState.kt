package app.feed4

import android.content.res.Resources
import android.text.SpannableString
import app.alerts.model.GallerySection
import app.viewstate.TextItemViewState
import com.mivolor.pj.mobile.common.shared.models.pojos.GallerySectionLayout

/**
 * View state for the header in a gallery list, which is a header for a section of items within the gallery
 */
data class GalleryListHeaderViewState(
    override val id: String,
    private val section: GallerySection
) : TextItemViewState {
    /**
     * Only sections with the banner layout are inactive.
     */
    override val isActive: Boolean = section.layout != GallerySectionLayout.banner
    override val data: Any = section
    /**
     * Hidden when the section has no name, and buildSpannable then yields an empty string.
     */
    override val isVisible: Boolean = section.name != null

    override fun buildSpannable(resources: Resources, theme: Resources.Theme): SpannableString {
        return SpannableString.valueOf(section.name ?: "")
    }
}
