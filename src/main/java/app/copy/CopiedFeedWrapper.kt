/*
 * Data-class SearchMap pairing feed items with string-keyed user details, whose values may be
 * null.
 */
package app.copy

import app.alerts.model.FeedItem
import app.alerts.model.SearchMap
import app.alerts.model.User2

internal data class CopiedFeedWrapper(
    override val feedItems: List<FeedItem>,
    override val userDetails: Map<String, User2?>
): SearchMap
