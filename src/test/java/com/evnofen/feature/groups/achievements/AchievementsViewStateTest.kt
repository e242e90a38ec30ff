/*
 * Checks two values derived from hand-built badges: how many count as unlocked in an achievements
 * view state, and which image URL becomes one badge's label. Each test builds its state straight
 * from an AchievementState, with no store or screen.
 */
package com.evnofen.feature.groups.achievements

import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import app.alerts.model.Badge
import app.state2.AchievementState
import org.junit.Assert.assertEquals
import org.junit.Test

@RunWith(RobolectricTestRunner::class)
class AchievementsViewStateTest {

    /**
     * Every text field carries the badge's id, so a label shows which badge and which of its two
     * images it came from.
     */
    private fun badge(id: String, progress: Float) = object : Badge {
        override val id = id
        override val name = "name $id"
        override val description = "how to earn $id"
        override val progress = progress
        override val lockImageUrl = "locked $id.svg"
        override val unlockImageUrl = "$id.svg"
    }

    @Test
    fun badgesAtFullProgressCountAsUnlocked() {
        val state = AchievementsViewState(
            AchievementState("g1", listOf(badge("a", 1f), badge("b", 0.4f), badge("c", 1f)))
        )
        assertEquals(2, state.unlockedCount)
    }

    @Test
    fun lockedBadgeShowsItsLockedImageAndUnlockedItsUnlockedImage() {
        // Even at 0.99 a badge is still locked, so it shows its locked image.
        assertEquals("locked b.svg", AchievementViewState(badge("b", 0.99f)).label)
        assertEquals("a.svg", AchievementViewState(badge("a", 1f)).label)
    }
}
