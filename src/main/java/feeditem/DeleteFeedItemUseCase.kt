/*
 * Contract for deleting a feed item for a user, returning nothing.
 */
package feeditem

import app.network.SuspendUseCase

interface DeleteFeedItemUseCase : SuspendUseCase<DeleteFeedItemUseCase.Input, Unit> {
    data class Input(
        val userId: String,
        val feedItemId: String
    )
}
