/*
 * Holds a challenge id, its Reply once present, and loading and error flags.
 */
package app.state2

import app.alerts.model.Reply
import redux.UiState

data class StickerChallengeState(
    val challengeId: String,
    val stickerChallenge: Reply? = null,
    val isLoading: Boolean = false,
    val error: Throwable? = null
) : UiState
