/*
 * Stores comment posts in a PreferenceStore as one serialized list per id, under the key Comment_
 * followed by that id; for example put("42", p) appends p to the list at Comment_42. put and
 * getAll work on one id's list, while get and remove scan every key containing Comment. A missing
 * key or a failed parse reads as an empty list, and a failed serialize or store is silently
 * ignored.
 */
package app.comments3

import app.alerts.model.Post
import app.json2.Parser
import app.json2.Serializer
import app.preferences2.PreferenceStore

class PreferencesCommentCache(
    private val preferences: PreferenceStore,
    private val parser: Parser<List<Post>>,
    private val serializer: Serializer<List<Post>>
) : CommentCache {

    private val keyPrefix = "Comment"

    private fun readComments(cachedKey: String): List<Post> {
        val commentJson = preferences.getString(cachedKey) ?: "[]"
        return runCatching { parser.parse(commentJson) }
            .getOrDefault(emptyList())
    }

    private fun writeComments(key: String, comments: List<Post>) {
        runCatching {
            val commentJson = serializer.serialize(comments)
            preferences.putString(key, commentJson)
        }
    }

    override fun remove(identifier: String) {
        // Matching is by substring, and every matching list is written back even when no post was
        // removed from it.
        preferences.getAll().entries.forEach { (key, _) ->
            if (key.contains(keyPrefix)) {
                val cachedComments = readComments(key).filter { it.id != identifier }
                writeComments(key, cachedComments)
            }
        }
    }
    override fun put(id: String, data: Post) {
        // There is no duplicate check, so putting the same post twice stores it twice.
        val cachedComments = getAll(id) + data
        writeComments(buildCacheKey(id), cachedComments)
    }

    private fun buildCacheKey(feedItemId: String) = "${keyPrefix}_$feedItemId"

    /**
     * The stored post with this id, looked up in every stored list.
     */
    override fun get(identifier: String): Post? =
        preferences.getAll().keys.filter { it.contains(keyPrefix) }
            .firstNotNullOfOrNull { key -> readComments(key).firstOrNull { it.id == identifier } }

    override fun getAll(id: String): List<Post> {
        return readComments(buildCacheKey(id))
    }
}
