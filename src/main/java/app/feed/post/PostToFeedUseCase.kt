/*
 * Defines the contract PostToFeedApi implements: execute takes an Input and suspends until it
 * yields a FeedEntry.
 */
package app.feed.post

import app.alerts.model.FeedEntry
import app.alerts.model.Media
import app.network.SuspendUseCase

interface PostToFeedUseCase : SuspendUseCase<PostToFeedUseCase.Input, FeedEntry> {
    /**
     * PostToFeedApi leaves the nullable fields out of the body when they are null, but always
     * sends imageString.
     */
    data class Input(
        val userId: String,
        val imageString: String,
        val containsPhoto: Boolean,
        val communityId: String?,
        val text: String?,
        val stickers: List<Media>,
        val richContentId: String?
    )
}
