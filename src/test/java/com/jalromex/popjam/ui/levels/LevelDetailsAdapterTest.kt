/*
 * Checks the level list. Each row pairs the same user with a LevelProgress for one level, built
 * over the follower floors of all four levels. Rows mark levels already reached with a tick. The
 * next level's row shows a progress bar and the followers still needed, and later rows show their
 * follower floor and first reward. LevelProgress is also tested directly for clamped percentages
 * and short number forms.
 */
package com.jalromex.popjam.ui.levels

import android.app.Application
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import app.alerts.model.Event
import app.alerts.model.GroupSection
import app.alerts.model.User2
import app.core.LevelProgress
import com.evnofen.common.views.navigation.transfer.UserParcelable
import com.jalromex.popjam.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LevelDetailsAdapterTest {

    /**
     * Minimal GroupSection: a level number, its follower floor, and features and sticker packs
     * that default to empty.
     */
    private data class Level(
        override val level: Int,
        override val followers: Int,
        override val features: List<String> = emptyList(),
        override val stickerPacks: List<Event> = emptyList(),
    ) : GroupSection

    private val app = ApplicationProvider.getApplicationContext<Application>()

    /**
     * Follower floors are 0, 100, 500 and 1000; only level 4 has a feature, which is photo_upload.
     */
    private val levels = listOf(Level(1, 0), Level(2, 100), Level(3, 500), Level(4, 1000, listOf("photo_upload")))
    private val limits = levels.map { it.followers }

    /**
     * Only followers and level come from the arguments; every other UserParcelable field is fixed.
     */
    private fun user(level: Int, followers: Int): User2 = UserParcelable(
        "u1", "Ann", null, null, true, false, false, false, false, false, null, null, null,
        0, followers, 0, level, false, false, null, null, null, false, 0, 0, null, 0, 0, null, null,
    )

    private fun rows(user: User2): List<View> {
        // One LevelProgress per level, all over the same limits list, so each row can compare its
        // floor with the next level's floor.
        val adapter = LevelDetailsAdapter(app, levels.map { Pair(user, LevelProgress(it, limits)) })
        val parent = FrameLayout(app)
        return (0 until adapter.count).map { adapter.getView(it, null, parent) }
    }

    private fun View.shown(id: Int) = findViewById<View>(id).visibility == View.VISIBLE

    /**
     * LevelProgress.setup is given the application before each test, ahead of any row or progress
     * being built.
     */
    @Before
    fun setUp() = LevelProgress.setup(app)

    @Test
    fun levelListMarksReachedLevelsAndShowsTheWayToTheNext() {
        val rows = rows(user(level = 2, followers = 480))

        // Levels 1 and 2 are reached: a tick and nothing else.
        assertEquals(true, rows[1].shown(R.id.mLevelDetailsTick))
        assertEquals(false, rows[1].shown(R.id.mLevelDetailsProgressBar))
        assertEquals("LEVEL 2", rows[1].findViewById<TextView>(R.id.mLevelNumber).text.toString())

        // Level 3 is next: progress from 100 to 500 followers and what is left.
        val next = rows[2]
        assertEquals(false, next.shown(R.id.mLevelDetailsTick))
        // 480 followers between floors 100 and 500: (480 − 100) / (500 − 100) = 380 / 400 = 95.
        assertEquals(95, next.findViewById<ProgressBar>(R.id.mLevelDetailsProgressBar).progress)
        // 500 − 480 = 20 followers left.
        assertEquals("20 FOLLOWERS TO GO", next.findViewById<TextView>(R.id.mLevelDetailsThreshold).text.toString())
        assertEquals(app.getColor(R.color.canvas), (next.background as ColorDrawable).color)

        // Level 4 lies ahead: its follower bound and first reward.
        val ahead = rows[3]
        // The floor of 1000 is shown as 1k.
        assertEquals("1k", ahead.findViewById<TextView>(R.id.mLevelDetailsFollowerCount).text.toString())
        assertEquals(true, ahead.shown(R.id.level_details_reward_layout))
        assertEquals("Photo upload", ahead.findViewById<TextView>(R.id.level_details_reward_text).text.toString())
        assertEquals(false, ahead.shown(R.id.mLevelDetailsProgressBar))
    }

    @Test
    fun oneFollowerToGoTakesNoPluralAndProgressStaysWithinBounds() {
        val next = rows(user(level = 2, followers = 499))[2]
        // 500 − 499 = 1, so the singular FOLLOWER is used.
        assertEquals("1 FOLLOWER TO GO", next.findViewById<TextView>(R.id.mLevelDetailsThreshold).text.toString())

        val progress = LevelProgress(levels[2], limits)
        // Level 3 spans 100 to 500. A count of 40 is below the span and clamps to 0, 900 clamps to
        // 100, and 300 gives 200 / 400 = 50.
        assertEquals(0, progress.getProgressPercent(40))
        assertEquals(100, progress.getProgressPercent(900))
        assertEquals(50, progress.getProgressPercent(300))
    }

    @Test
    fun followerBoundsUseTheShortForm() {
        // 2500 is shortened to 2.5k. Level 4's photo_upload feature has no icon in this setup.
        assertEquals("2.5k", LevelProgress(Level(9, 2500), limits).getFormattedLowerBound(app))
        assertNull(LevelProgress(levels[3], limits).getFeatureIcon("photo_upload"))
    }
}
