package feeditem

import app.alerts.model.FeedItem
import app.network.SuspendUseCase

/**
 * Fetches one feed item, with its author and its rejam's author, by its id.
 */
interface GetFeedItemByIdUseCase : SuspendUseCase<GetFeedItemByIdUseCase.GetFeedItemByIdInput, FeedItem> {

    data class GetFeedItemByIdInput(val feedItemId: String)
}
