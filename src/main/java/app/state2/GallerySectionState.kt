package app.state2

import app.alerts.model.GallerySection
import redux.UiState

/**
 * [UiState] holding loaded gallery sections.
 *
 * @property id: String?
 * @property isLoading: Boolean
 * @property sections: List<GallerySection>
 * @property error: Throwable?
 */
data class GallerySectionState(
    val id: String? = null,
    val isLoading: Boolean = false,
    val sections: List<GallerySection> = emptyList(),
    val error: Throwable? = null
) : UiState
