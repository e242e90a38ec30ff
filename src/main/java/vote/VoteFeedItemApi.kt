/*
 * Defines the vote use case, which returns nothing. Its input names the feed item, the voting user
 * and the vote's boolean value.
 */
package vote

import app.network.SuspendUseCase

interface VoteFeedItemApi : SuspendUseCase<VoteFeedItemApi.VoteFeedItemInput, Unit> {
    data class VoteFeedItemInput(
        val feedItemId: String,
        val ownUserId: String,
        val value: Boolean
    ) {
        /**
         * Replaces the data-class default text, which would start with VoteFeedItemInput.
         */
        override fun toString(): String =
            "Input(feedItemId=$feedItemId, ownUserId=$ownUserId, value=$value)"
    }
}
