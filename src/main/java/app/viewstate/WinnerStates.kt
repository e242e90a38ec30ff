/*
 * Chooses the winner panel state from the challenge state, the group, and the milliseconds left
 * until the cutoff. Branch order matters, e.g. when not loading, 8000 gives ShortCountdown, 120000
 * gives LongCountdown, and -2000 with an item gives a CurrentWinner with isAnnounceWinner true.
 */
package app.viewstate

import app.alerts.model.Group
import app.state2.FeedChallengeState
import java.util.concurrent.TimeUnit

fun FeedChallengeState.createState(group: Group, remainingTime: Long): WinnerState = when {
    !group.isPotdEnabled -> WinnerState.Inactive
    isLoading && (remainingTime > 0 || (remainingTime > -TimeUnit.SECONDS.toMillis(5) && remainingTime <= 0)) -> WinnerState.Announcing
    remainingTime > 0 && remainingTime <= TimeUnit.SECONDS.toMillis(11) -> WinnerState.ShortCountdown(remainingTime)
    remainingTime > 0 && remainingTime <= TimeUnit.MINUTES.toMillis(5) -> WinnerState.LongCountdown(remainingTime)
    isLoading || (item?.rejam ?: item) != null -> WinnerState.CurrentWinner(
        this, group.name, remainingTime > -TimeUnit.SECONDS.toMillis(5) && remainingTime <= 0
    )
    else -> WinnerState.Unavailable
}
