/*
 * Declares a suspend use case that takes a user id and a comment id and returns nothing. Its Input
 * equals another only when both ids match, and hashCode mixes the same two ids, so equal inputs
 * hash alike.
 */
package app.comments.data

import app.network.SuspendUseCase

interface DeleteCommentApi : SuspendUseCase<DeleteCommentApi.Input, Unit> {

    class Input(val userId: String, val commentId: String) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Input) return false

            if (userId != other.userId) return false
            if (commentId != other.commentId) return false

            return true
        }

        override fun hashCode(): Int {
            var result = userId.hashCode()
            result = 31 * result + commentId.hashCode()
            return result
        }

        override fun toString(): String {
            return "Input(userId=$userId, commentId=$commentId)"
        }
    }
}
