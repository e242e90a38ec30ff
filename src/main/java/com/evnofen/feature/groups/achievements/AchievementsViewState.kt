/*
 * Wraps an AchievementState for the screen and exposes only the loading flag, the badge list and
 * how many badges are unlocked.
 */
package com.evnofen.feature.groups.achievements

import app.state2.AchievementState
import app.alerts.model.Badge

data class AchievementsViewState(private val state: AchievementState) {

    private val loading = state.isLoading
    private val achievementList = state.achievements
    private val error = state.error
    private val errorMessage = state.groupId

    private val items = state.achievements.map(::AchievementViewState)

    /**
     * A badge counts once its progress reaches 1, so an empty list gives 0.
     */
    val unlockedCount = items.count { it.unlocked }

    val isLoading: Boolean
        get() = loading
    val achievements: List<Badge>
        get() = achievementList
}
