/*
 * Fetches a page of comments from the remote API and merges it with cached comments for the same
 * feed item, newest first. Each merged comment that has text gets the colour and font from its
 * parsed secret code, and the code's keys are removed from its text. After the merge, cached
 * comments that the server returned are removed from the cache. For pages after the first, the
 * result is also limited to the remote page's newest date.
 */
package app.comments4

import app.alerts.model.Post
import app.comments.data.CommentListApi
import app.comments.data.StringListApi
import app.comments3.CommentCache
import app.copy.withStyle
import settings.FileSettings
import text.TextUtils.removeWords

class CommonCommentsRepository(
    getCommentsApi: CommentListApi,
    getCommentSuggestionsListApi: StringListApi,
    commentsCache: CommentCache,
    secretFontsLoader: FileSettings,
    secretColoursLoader: FileSettings
) : CommentsRepository {
    private val commentsApi = getCommentsApi
    private val suggestionsApi = getCommentSuggestionsListApi
    private val commentsCache = commentsCache
    private val fontsLoader = secretFontsLoader
    private val coloursLoader = secretColoursLoader

    override val secretFontsLoader: FileSettings = fontsLoader

    override val secretColoursLoader: FileSettings = coloursLoader

    private fun mergeWithCache(remoteItems: List<Post>, id: String): List<Post> {
        // The oldest remote date sets which cached comments are kept. With no remote items it
        // falls back to 0, so every cached comment passes. Example: with remote dates 100 and 80
        // and cached dates 90 and 50, only the cached comment dated 90 is kept.
        val lastDate = remoteItems.minByOrNull { it.date }?.date ?: 0L
        val cachedItems = commentsCache.getAll(id)
        val possiblyNewItems = cachedItems.filter { it.date >= lastDate }
        // Remote items come first, so distinctBy keeps the remote copy when the same id is also
        // cached.
        val allItemsSorted = (remoteItems + possiblyNewItems)
            .distinctBy(Post::id)
            .sortedByDescending { it.date }
        val result = allItemsSorted.map { comment ->
            val text = comment.text ?: return@map comment
            val secretCode = parseSecretCode(text)
            val commentWithStyle = comment.withStyle(secretCode.colour, secretCode.font)
            val trimmedCommentWithStyle = commentWithStyle.copy(text = removeWords(text, secretCode.keys, true))
            return@map trimmedCommentWithStyle ?: comment
        }
        // Cached comments that the server now returns are no longer needed in the cache
        cachedItems.forEach { comment ->
            if (remoteItems.map(Post::id).contains(comment.id)) {
                commentsCache.remove(comment.id)
            }
        }
        return result
    }

    override suspend fun getComments(feedItemId: String, lastId: String?): List<Post> {
        val remoteItems = commentsApi.execute(
            CommentListApi.Input(
                feedItemId = feedItemId,
                lastId = lastId
            )
        )
        val merged = mergeWithCache(
            remoteItems = remoteItems,
            id = feedItemId
        )
        if (lastId == null) return merged
        // Later pages keep only cached comments no newer than the page's newest remote comment
        val newestDate = remoteItems.maxOfOrNull { it.date }
        // When the remote page is empty, newestDate is null and the whole result is empty.
        return merged.filter { post -> newestDate != null && post.date <= newestDate }
    }

    override suspend fun getCommentSuggestions(): List<String> = suggestionsApi.execute(Unit)
}
