/*
 * Works out level progress for anything that supplies a User2 and a level. LevelMath measures the
 * user's follower count against the threshold for the current level and the next one in
 * LevelTables. LevelTables also maps each level from 0 to 14 to a stage colour, a badge and a
 * reward id. Every table has fifteen entries and is read by level, so levels must stay within
 * 0..14.
 */
package app.feed.model

import app.alerts.model.User2
import resources.Colors
import resources.RewardIds

interface LevelSource {
    fun getContent2(): User2?

    val level: Int
    object LevelMath {

        /**
         * Gives how far followersCount has moved from the current level's threshold toward the
         * next one, with no content counting as 0 followers. For example, at level 3 the
         * thresholds are 10 and 20, so 15 followers give 50. The result is not clamped, so
         * follower counts past the next threshold give more than 100.
         */
        fun progressPercent(m: LevelSource): Int {
            val current = m.level

            // max safeguard
            val next = if (m.level < 14) m.level + 1 else 14

            // At level 14 the next level stays 14, so min equals max and the check below returns
            // 100. Level 0 takes the same path because the thresholds for levels 0 and 1 are both
            // 0.
            val min = LevelTables.getThresholds()[current]
            val max = LevelTables.getThresholds()[next]
            if (max == min) return 100

            // Dividing as floats keeps the fraction, and toInt then truncates. For example, 14
            // followers at level 3 give 4 / 10 * 100 = 40.
            return (
                    ((m.getContent2()?.followersCount ?: 0) - min).toFloat() /
                            (max - min) * 100
                    ).toInt()
        }

        /**
         * Reads userLevel from the content rather than the level property. Missing content counts
         * as 0, which is then raised to 1.
         */
        fun clampedLevel(m: LevelSource): Int {
            return (m.getContent2()?.userLevel ?: 0).coerceIn(1, 14)
        }

    }

    companion object {
        /**
         * Lets callers reach LevelTables as LevelSource.tables.
         */
        val tables = LevelTables
    }
    /**
     * Each getter builds a new fifteen-entry list for levels 0 to 14.
     */
    object LevelTables {
        // Points needed to reach each level, indexed by level
        fun getThresholds() = listOf(
            0, 0, 5, 10, 20, 35, 50, 70, 100,
            200, 500, 1000, 2000, 5000, 10000
        )

        /**
         * Levels 11 to 14 all use stageTop.
         */
        fun getStageIds(): List<Int> {
            val lastColor = Colors.stageTop
            return listOf(
                Colors.stage0, Colors.stage1, Colors.stage2, Colors.stage3, Colors.stage4, Colors.stage5, Colors.stage6,
                Colors.stage7, Colors.stage8, Colors.stage9, Colors.stage10, lastColor, lastColor, lastColor, lastColor
            )
        }
        /**
         * Only levels 11 to 14 have their own badge, and all lower levels share badgeDefault.
         */
        fun getBadgeIds(): List<Int> {
            val fill = RewardIds.badgeDefault
            return listOf(
                fill, fill, fill, fill, fill, fill, fill,
                fill, fill, fill, fill,
                RewardIds.badge11, RewardIds.badge12, RewardIds.badge13, RewardIds.badge14
            )
        }
        fun getRewardIds(): List<Int> {
            return listOf(
                RewardIds.reward0, RewardIds.reward1, RewardIds.reward2,
                RewardIds.reward3, RewardIds.reward4, RewardIds.reward5,
                RewardIds.reward6, RewardIds.reward7, RewardIds.reward8,
                RewardIds.reward9, RewardIds.reward10, RewardIds.reward11,
                RewardIds.reward12, RewardIds.reward13, RewardIds.reward14
            )
        }

    }
}
