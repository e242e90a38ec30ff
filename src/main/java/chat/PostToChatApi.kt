/*
 * Use case that posts optional text for a user into a community, yielding a FeedEntry.
 */
package chat

import app.alerts.model.FeedEntry
import app.network.SuspendUseCase
import chat.PostToChatApi.Input

interface PostToChatApi : SuspendUseCase<Input, FeedEntry> {
    data class Input(
        val userId: String,
        val communityId: String,
        val text: String?
    )
}
