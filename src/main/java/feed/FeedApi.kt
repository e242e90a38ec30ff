/*
 * Defines the feed-fetching contract: a suspend use case turning an Input page request into a
 * SearchMap.
 */
package feed

import app.alerts.model.SearchMap
import app.network.SuspendUseCase

interface FeedApi : SuspendUseCase<FeedApi.Input, SearchMap> {

    data class Input(
        val feedIdentifier: String,
        val limit: Int,
        val lastId: String? = null,
        val lastEngagementId: String? = null,
        val hybrid: Boolean = false
    )
}
