/*
 * Keys a group by id and timestamp; Feed and Members are separate data classes, so they never
 * compare equal.
 */
package app.state2

import redux.UiState

sealed class GroupKey(
    open val groupId: String,
    open val timestamp: Long,
): UiState {
    data class Feed(
        override val groupId: String,
        override val timestamp: Long,
    ): GroupKey(groupId, timestamp)
    data class Members(
        override val groupId: String,
        override val timestamp: Long,
    ): GroupKey(groupId, timestamp)
}
