/*
 * Use case that sets whether a user follows a tag and returns nothing.
 */
package subscribe

import app.network.SuspendUseCase
import subscribe.FollowTagApi.Input

interface FollowTagApi : SuspendUseCase<Input, Unit> {
    data class Input(
        val ownUserId: String,
        val targetId: String,
        val value: Boolean,
    )
}
