/*
 * Contract for loading one group's achievements and observing them as StateFlow.
 */
package achievements2

import app.state2.AchievementState
import kotlinx.coroutines.flow.StateFlow

interface AchievementsViewModel {
    fun loadAchievements(groupId: String)

    val stateFlow3: StateFlow<AchievementState>
}
