/*
 * Contract for a user's like action on a feed item, carrying a boolean value.
 */
package feeditem

import app.network.SuspendUseCase

interface LikeFeedItemUseCase : SuspendUseCase<LikeFeedItemUseCase.Input, Unit> {

    data class Input(

        val feedItemId: String,

        val ownUserId: String,

        val value: Boolean

    )
}
