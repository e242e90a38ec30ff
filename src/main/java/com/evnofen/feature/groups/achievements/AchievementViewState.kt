package com.evnofen.feature.groups.achievements

import app.alerts.model.Badge

data class AchievementViewState(val achievement: Badge) {

    /**
     * Any progress of 1f or more counts as unlocked.
     */
    val unlocked = achievement.progress >= 1f

    /**
     * Locked badges show their description instead of their name.
     */
    val label = if (unlocked) {
        achievement.name
    } else {
        achievement.description
    }
}
