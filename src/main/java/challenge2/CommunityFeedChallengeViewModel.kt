/*
 * Supplies the two hooks AbstractFeedChallengeViewModel needs: requests are tagged
 * FeedPath.Community, and the item is fetched by the given identifier. The class is open, so
 * subclasses may override these further.
 */
package challenge2

import app.alerts.model.FeedItem
import app.state2.FeedPath
import app.state2.FeedsStateId
import app.state2.MainState
import app.galvoro.GalvoRoRepository
import calendar.CalendarUtils
import com.mivolor.pj.mobile.common.shared.redux.Store
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope

open class CommunityFeedChallengeViewModel(
    store: Store<MainState>,
    scope: CoroutineScope,
    context: CoroutineContext,
    calendarUtils: CalendarUtils,
    private val repository: GalvoRoRepository
): AbstractFeedChallengeViewModel(
    store, scope, context, calendarUtils
) {

    override fun buildRequest(forIdentifier: String): FeedsStateId =
        FeedsStateId(
            identifier = forIdentifier,
            type = FeedPath.Community
        )

    /**
     * Unlike the home variant, this passes the identifier on to the repository.
     */
    override suspend fun fetchData(forIdentifier: String): FeedItem =
        repository.getGalvoRo(forIdentifier)
}
