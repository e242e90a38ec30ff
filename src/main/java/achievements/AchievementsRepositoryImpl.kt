/*
 * Fetches badges by wrapping the group id in the use case's Input and returning what its execute
 * call yields.
 */
package achievements

import app.achievements.AchievementsUseCase
import app.alerts.model.Badge

class AchievementsRepositoryImpl(private val achievementsApi: AchievementsUseCase) : AchievementsRepository {

 override suspend fun fetchAchievements(groupId: String): List<Badge> =
        achievementsApi.execute(AchievementsUseCase.Input(groupId))
}
