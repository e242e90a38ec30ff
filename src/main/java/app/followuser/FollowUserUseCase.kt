/*
 * Defines following a user as a suspending use case that returns nothing.
 */
package app.followuser

import app.network.SuspendUseCase

interface FollowUserUseCase : SuspendUseCase<FollowUserUseCase.Input, Unit> {
    data class Input(val userId: String, val friendId: String, val isFollow: Boolean)
}
