/*
 * Defines suspend operations for creating and updating groups, checking whether a user can create
 * one, listing groups as NamedId values, and checking a group name.
 */
package app.group.repository

import app.alerts.model.CanCreate
import app.alerts.model.Group
import app.alerts.model.NameCheck
import app.alerts.model.NamedId

interface GroupsDataSource {
    suspend fun createGroup(name: String, imageData: String, category: String): Group
    suspend fun updateGroup(
        id: String,
        name: String,
        category: String,
        imageData: String,
        pinnedFeedItemId: String,
    ): Group
    suspend fun getUserGroupsSummary(userId: String): CanCreate
    suspend fun getMyGroups(): List<NamedId>
    suspend fun findByName(name: String): NameCheck
}
