/*
 * Suspend use case that maps a list of feed item ids to a SearchMap.
 */
package app.user.api

import app.alerts.model.SearchMap
import app.network.SuspendUseCase

interface GetFeedItemsByIdsApi : SuspendUseCase<GetFeedItemsByIdsApi.Input, SearchMap> {

    data class Input(
        val feedItemIds: List<String>
    )
}
