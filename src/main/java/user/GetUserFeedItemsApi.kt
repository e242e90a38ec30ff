package user

import app.alerts.model.SearchMap
import app.network.SuspendUseCase

/**
 * One page of the feed items a user posted.
 */
interface GetUserFeedItemsApi : SuspendUseCase<GetUserFeedItemsApi.Input, SearchMap> {
    data class Input(val userId: String, val page: Int? = null, val perPage: Int? = null)
}
