/*
 * Declares a suspending lookup of badges for a group id.
 */
package achievements

import app.alerts.model.Badge

interface AchievementsRepository {

    suspend fun fetchAchievements(groupId: String): List<Badge>
}
