/*
 * Checks PJBadgeUtils three ways: one group, badge and level id become a nested map of group to
 * badge to level-id list; a badge's highest achievement is picked among its achieved levels only;
 * and a badge with no achieved level gives an empty Optional.
 */
package com.jalromex.popjam.server.new_structure.models.gamebadges

import com.jalromex.jellychat.Badge
import com.jalromex.jellychat.BadgeLevel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PJBadgeUtilsTest {

    @Test
    fun achievedBadgeIsSentAsGroupBadgeAndLevels() {
        // Group "g" holds badge "b" with the single level "1".
        val group = PJBadgeUtils.CreateBadgeGroup("g", "b", "1")

        // The expected map nests group id, then badge id, then a list of level ids, so one level
        // still comes back as a one-item list.
        assertEquals(mapOf("g" to mapOf("b" to listOf("1"))), PJBadgeUtils.getMapBadgeGroup(group))
    }

    /**
     * Marks achievement through the achieved field's generated is-set flag, which is what the code
     * under test is expected to read.
     */
    private fun level(id: String, achieved: Boolean) = BadgeLevel().setBadgeLevelId(id).apply { setAchievedIsSet(achieved) }

    @Test
    fun highestAchievementIsTheLastAchievedLevelByName() {
        val badge = Badge().apply {
            // Expecting "Silver" fits list order (the last achieved) and case-insensitive name
            // order (bronze < Gold < Silver). It rules out plain case-sensitive order, where
            // "bronze" sorts after "Silver". "Gold" sorts highest but is skipped as not achieved.
            setLevels(listOf(level("bronze", true), level("Gold", false), level("Silver", true)))
        }

        assertEquals("Silver", PJBadgeUtils.getHighestAchievement(badge).get().badgeLevelId)
    }

    @Test
    fun noAchievedLevelGivesNoAchievement() {
        val badge = Badge().apply { setLevels(listOf(level("bronze", false))) }

        assertFalse(PJBadgeUtils.getHighestAchievement(badge).isPresent)
    }
}
