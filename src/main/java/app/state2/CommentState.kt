package app.state2

import app.alerts.model.Post
import redux.UiState

/**
 * [UiState] holding the comments of a feed item.
 *
 * @property feedItemId: String
 * @property lastId: String?
 * @property comments: List<Post>
 * @property isLoading: Boolean
 * @property hasReachedEnd: Boolean
 * @property error: Throwable?
 */
data class CommentState(

    val feedItemId: String,
    val lastId: String? = null,
    val comments: List<Post> = emptyList(),
    val isLoading: Boolean = false,
    val hasReachedEnd: Boolean = false,
    val error: Throwable? = null

): UiState
