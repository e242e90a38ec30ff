package app.friends.api

import app.network.SuspendUseCase

/**
 * Replaces a user's top friends with the given user ids, in order.
 */
interface UpdateTopFriendsApi : SuspendUseCase<UpdateTopFriendsApi.Input, Unit> {
    data class Input(val userId: String, val friends: List<String>)
}
