/*
 * Keeps one user's followers and following lists as separate FollowDetail pages, plus an error and
 * the currently selected mode.
 */
package app.state2

import app.alerts.model.User2
import redux.UiState

data class FollowersState(
    val id: String,
    val user: User2? = null,
    val followers: FollowDetail = FollowDetail(),
    val following: FollowDetail = FollowDetail(),
    val error: Throwable? = null,
    val mode: FollowMode = FollowMode.Followers
) : UiState {
    /**
     * Picks which of the two FollowDetail lists the mode points at.
     */
    enum class FollowMode {
        Followers,
        Following
    }
}
