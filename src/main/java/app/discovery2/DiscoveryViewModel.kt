/*
 * Specializes the gallery view model for the section with id "discovery", loading its sections
 * straight from the repository with no extra mapping.
 */
package app.discovery2

import app.alerts.model.GallerySection
import discovery.SectionRepository as DiscoveryRepository
import app.state2.MainState
import app.state3.LoadEvent
import com.mivolor.pj.mobile.common.shared.redux.Store
import gallery.AbstractGalleryViewModel
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope

class DiscoveryViewModel(
        private val store: Store<MainState>,
        private val repository: DiscoveryRepository,
        scope: CoroutineScope,
        context: CoroutineContext
) : AbstractGalleryViewModel(store, repository, scope, context) {

    override fun getSectionId(): String = "discovery"

    override suspend fun fetchSections(): List<GallerySection> {
        return repository.fetchItems()
    }

    override fun start() {
        // Starting only dispatches an empty load event to the store; it does not call
        // fetchSections itself.
        store.dispatch(LoadEvent.Empty)
    }

}
