/*
 * Holds loading status, avatar links, the selected link, a timestamp and any error.
 */
package app.state2

import app.alerts.model.Link
import redux.UiState

data class AvatarState(

    val isLoading: Boolean = false,
    val timestamp: Long = 0L,
    val avatars: List<Link> = emptyList(),
    val selectedAvatar: Link? = null,
    val error: Throwable? = null

): UiState
