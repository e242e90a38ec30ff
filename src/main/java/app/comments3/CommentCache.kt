/*
 * IdentifiedCache narrowed to the type arguments String and Post, and implemented by
 * PreferencesCommentCache.
 */
package app.comments3

import app.alerts.model.Post
import cache.IdentifiedCache

interface CommentCache : IdentifiedCache<String, Post>
