/*
 * Content of one gallery section with load status; sectionId has no default, so each instance must
 * name its section.
 */
package app.state2

import app.alerts.model.GallerySectionContent
import redux.UiState

data class GallerySectionDataState(
    val sectionId: String,
    val isLoading: Boolean = false,
    val data: List<GallerySectionContent> = emptyList(),
    val error: Throwable? = null
) : UiState
