/*
 * Declares the group operations callers use: reads of groups and member pages, membership changes,
 * search, and a synchronous online-member estimate whose time zone defaults to the system default.
 */
package app.group.repository

import app.alerts.model.Group
import app.alerts.model.User2
import kotlinx.datetime.TimeZone

interface GroupsRepository {
    suspend fun getUserGroups(userId: String): List<Group>
    suspend fun removeFromGroup(userId: String, groupId: String)
    suspend fun getGroupByName(name: String): Group
    suspend fun getTrendingGroups(): List<Group>
    /**
     * lastId selects the page of members, and the implementation forwards it unchanged.
     */
    suspend fun getGroupMembers(groupId: String, lastId: String): List<User2>

    /**
     * Calculates online members count for group
     * @param timestamp Current timestamp
     * @param timeZone Timezone for locale calculations
     */
    fun getOnlineMembersCountWithGroup(group: Group, timestamp: Long, timeZone: TimeZone = TimeZone.currentSystemDefault()): Int
    /**
     * Returns the Long produced by the join call.
     */
    suspend fun joinGroups(userId: String, groupIds: List<String>): Long
    suspend fun getGroups(): List<Group>
    suspend fun getGroup(groupId: String): Group
    suspend fun search(query: String): List<Group>
}
