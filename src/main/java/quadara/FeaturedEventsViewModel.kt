/*
 * Featured events list: fixes the list key to the Featured category and fetches it from the
 * repository, leaving store updates and lifecycle to the base class.
 */
package quadara

import app.alerts.model.Poll
import app.alerts.query.FeedSelectors
import app.events3.EventRepository
import app.state2.EventCategory
import app.state2.MainState
import app.state2.UpcomingEventsStateId
import com.mivolor.pj.mobile.common.shared.redux.Store
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope

class FeaturedEventsViewModel(
    store: Store<MainState>,
    query: FeedSelectors,
    private val repository: EventRepository,
    scope: CoroutineScope,
    uiContext: CoroutineContext
) : AbstractFeaturedEventsViewModel(store, query, scope, uiContext) {

    override val eventType: UpcomingEventsStateId = UpcomingEventsStateId(EventCategory.Featured)

    /**
     * Exceptions propagate to the base class, which dispatches them as ItemsLoadError.
     */
    override suspend fun loadEvents(userId: String): List<Poll> {
        return repository.getFeaturedEvents(userId)
    }

}
