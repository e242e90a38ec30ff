/*
 * Group navigation actions; each subclass passes its own groupId and timestamp up to the sealed
 * parent, which keeps private copies.
 */
package app.state3

import redux.Action

sealed class GroupDestination(private val groupId: String, private val timestamp: Long) : Action {
    data class Feed(val groupId: String, val timestamp: Long) : GroupDestination(groupId, timestamp)
    data class Members(val groupId: String, val timestamp: Long) : GroupDestination(groupId, timestamp)
}
