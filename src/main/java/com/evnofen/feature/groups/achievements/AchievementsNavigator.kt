/*
 * Lets the achievements screen ask its host to close; the activity finishes itself.
 */
package com.evnofen.feature.groups.achievements

interface AchievementsNavigator {

    fun close()
}
