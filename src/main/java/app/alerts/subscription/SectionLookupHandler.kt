/*
 * Passes the first GallerySectionDataState in a delta whose sectionId equals the stored sectionId
 * to onResult.
 */
package app.alerts.subscription

import app.redux2.DeltaSubscriber
import app.state2.GallerySectionDataState
import redux.UiState

class SectionLookupHandler(private val sectionId: String,
                           private val onResult: (GallerySectionDataState) -> Unit) : DeltaSubscriber{

    override fun onDelta(delta: List<UiState>) {
        // At most one call per delta; no match means none.
        delta
            .filterIsInstance<GallerySectionDataState>()
            .firstOrNull { it.sectionId == sectionId }
            ?. let { onResult(it) }
    }
}
