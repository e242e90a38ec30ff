package app.alerts.subscription

import app.redux2.DeltaSubscriber
import app.state2.GallerySectionState
import redux.UiState

class IdFilterMapHandler(private val onResult: (GallerySectionState) -> Unit,
                         private val id: String?) : DeltaSubscriber {

    /**
     * Every matching state is passed, not just the first; a null id matches only a null state id.
     */
    override fun onDelta(delta: List<UiState>){
        delta
            .filterIsInstance<GallerySectionState>()
            .filter { it.id == id }
            .map { onResult(it) }
    }
}
