/*
 * Contract for loading level group sections in a suspending call.
 */
package levels

import app.alerts.model.GroupSection

interface LevelsRepository {
    suspend fun getLevels(): List<GroupSection>
}
