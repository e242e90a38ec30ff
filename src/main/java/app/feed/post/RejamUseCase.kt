/*
 * Defines what RejamApi implements: an Input of user, feed item and optional text yields a
 * FeedEntry.
 */
package app.feed.post

import app.alerts.model.FeedEntry
import app.network.SuspendUseCase

interface RejamUseCase : SuspendUseCase<RejamUseCase.Input, FeedEntry> {
    data class Input(
        val userId: String,
        val feedItemId: String,
        val text: String?
    )
}
