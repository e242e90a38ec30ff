/*
 * Interface for paging a feed item's comments and loading comment suggestions. It also inherits
 * secret-code parsing.
 */
package app.comments4

import app.alerts.model.Post
import app.secretcode.SecretCodeParser

interface CommentsRepository : SecretCodeParser {
    suspend fun getComments(feedItemId: String, lastId: String?): List<Post>
    suspend fun getCommentSuggestions(): List<String>
}
