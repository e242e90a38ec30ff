package app.achievements

import app.alerts.model.Badge
import app.network.SuspendUseCase

/**
 * Fetches the achievements of one community (GET /achievements/{groupId}).
 */
interface AchievementsUseCase : SuspendUseCase<AchievementsUseCase.Input, List<Badge>> {
    data class Input(val groupId: String)
}
