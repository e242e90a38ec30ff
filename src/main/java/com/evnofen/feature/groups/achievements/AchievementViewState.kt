package com.evnofen.feature.groups.achievements

import app.alerts.model.Badge

data class AchievementViewState(val achievement: Badge) {

    /**
     * Any progress of 1f or more counts as unlocked.
     */
    val unlocked = achievement.progress >= 1f

    /**
     * The badge's image (the card loads it): locked badges show their locked image, unlocked ones
     * their unlocked image.
     */
    val label = if (unlocked) {
        achievement.unlockImageUrl
    } else {
        achievement.lockImageUrl
    }
}
