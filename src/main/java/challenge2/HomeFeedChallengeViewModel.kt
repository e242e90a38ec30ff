/*
 * Supplies the two hooks AbstractFeedChallengeViewModel needs for FeedPath.Home: the request keeps
 * the identifier, but the fetch calls getDailyChallenge without it.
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

/**
 * This class is final, unlike CommunityFeedChallengeViewModel, so it cannot be subclassed.
 */
class HomeFeedChallengeViewModel(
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
            type = FeedPath.Home
        )

    /**
     * The identifier is ignored, so every call makes the same repository call.
     */
    override suspend fun fetchData(forIdentifier: String): FeedItem =
        repository.getDailyChallenge()
}
