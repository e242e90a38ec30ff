/*
 * Declares a suspend use case that takes paging parameters for one feed item and returns a list of
 * Post. Two Inputs with the same feedItemId, lastId, limit and forward compare equal and hash
 * alike, even though Input is not a data class.
 */
package app.comments.data

import app.alerts.model.Post
import app.network.SuspendUseCase

interface CommentListApi : SuspendUseCase<CommentListApi.Input, List<Post>> {

    class Input(val feedItemId: String,
                val lastId: String? = null,
                val limit: Int = 10,
                val forward: Boolean = false) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Input) return false

            if (feedItemId != other.feedItemId) return false
            if (lastId != other.lastId) return false
            if (limit != other.limit) return false
            if (forward != other.forward) return false

            return true
        }

        /**
         * Folds the four fields into one value with the factor 31; a null lastId adds 0 and
         * forward adds 1 or 0, matching the fields that equals compares.
         */
        override fun hashCode(): Int {
            var result = feedItemId.hashCode()
            result = 31 * result + (lastId?.hashCode() ?: 0)
            result = 31 * result + limit
            result = 31 * result + (if (forward) 1 else 0)
            return result
        }

        override fun toString(): String {
            return "Input(feedItemId=$feedItemId, lastId=$lastId, limit=$limit, forward=$forward)"
        }
    }
}
