/*
 * Runs section-list and section-data loads on the given scope and context, and reports each to the
 * shared store as a Load event followed by Success or Error. Subclasses supply the page's section
 * id and how its sections are fetched, while section contents come from the repository. Store
 * subscribers relay state to UI callbacks and are tracked so that clear() can remove them.
 */
package gallery

import app.alerts.model.GallerySection
import app.alerts.subscription.IdFilterMapHandler
import app.alerts.subscription.SectionLookupHandler
import app.gallery.GallerySectionSource
import app.state2.GallerySectionDataState
import app.state2.GallerySectionState
import app.state2.MainState
import app.state3.LoadEvent
import com.mivolor.pj.mobile.common.shared.redux.Store
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

abstract class AbstractGalleryViewModel(
    private val store: Store<MainState>,
    private val repository: GallerySectionSource,
    private val scope: CoroutineScope,
    private val context: CoroutineContext
) : GalleryViewModel {

    private var sectionsSubscriber: IdFilterMapHandler? = null
    private val sectionSubscribers = mutableMapOf<String, SectionLookupHandler>()

    abstract fun getSectionId(): String

    abstract suspend fun fetchSections(): List<GallerySection>

    override fun loadSections() {
        scope.launch(context) {
            // Load is dispatched before the fetch, so the state shows loading even when
            // fetchSections throws; any exception in the block becomes an Error event rather than
            // escaping the coroutine.
            runCatching {
                store.dispatch(LoadEvent.PageLoad.Load(getSectionId()))
                val sections = fetchSections()
                store.dispatch(LoadEvent.PageLoad.Success(getSectionId(), sections))
            }.onFailure {
                store.dispatch(LoadEvent.PageLoad.Error(getSectionId(), it))
            }
        }
    }

    override fun loadSectionData(sectionId: String, limit: Int) {
        scope.launch(context) {
            runCatching {
                store.dispatch(LoadEvent.SectionLoad.Load(sectionId))
                val sectionData = repository.loadSection(sectionId)
                // The list is trimmed after loading: 10 items with limit 3 dispatch the first 3. A
                // negative limit makes take throw, which is reported as an Error.
                store.dispatch(LoadEvent.SectionLoad.Success(sectionId, sectionData.take(limit)))
            }.onFailure {
                store.dispatch(LoadEvent.SectionLoad.Error(sectionId, it))
            }
        }
    }

    override fun observeSections(callback: (GallerySectionState) -> Unit) {
        // Removing the previous subscriber first keeps at most one page subscriber in the store.
        unsubscribeSections()

        val subscriber = IdFilterMapHandler(callback, getSectionId())
        sectionsSubscriber = subscriber
        store.addSubscriber(subscriber)
    }

    override fun observeSectionData(sectionId: String, callback: (GallerySectionDataState) -> Unit) {
        val subscriber = SectionLookupHandler(sectionId, callback)
        // Only one subscriber per section is kept
        if (!sectionSubscribers.containsKey(sectionId) && store.addSubscriber(subscriber)) {
            // A later call for an id already tracked is ignored, so its callback never receives
            // updates; an id is tracked only if the store accepts the subscriber.
            sectionSubscribers[sectionId] = subscriber
        }
    }

    override fun clear() {
        unsubscribeSections()
        unsubscribeAllSections()

        // The map is emptied only here, after its subscribers are removed, which lets
        // observeSectionData register those ids again.
        sectionSubscribers.clear()
    }

    private fun unsubscribeSections() {
        sectionsSubscriber?.let(store::removeSubscriber)
        sectionsSubscriber = null
    }

    private fun unsubscribeAllSections() {
        sectionSubscribers.values.forEach(store::removeSubscriber)
    }
}
