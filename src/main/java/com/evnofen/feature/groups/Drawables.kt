/*
 * Holds three drawable resource ids for the achievements view: a placeholder, a screen background
 * and a squircle shape.
 */
package com.evnofen.feature.groups

import com.jalromex.popjam.R

/**
 * Resource ids of AchievementsView.
 */
object Drawables {
    const val achievementPlaceholder = R.drawable.achievement_placeholder
    const val screenBackground = R.drawable.screen_background
    const val uiSquircle = R.drawable.ui_squircle
}
