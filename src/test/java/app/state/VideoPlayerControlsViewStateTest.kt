/*
 * Checks the derived properties of VideoPlayerControlsViewState, a value type that tests vary
 * through copy (status, time, error, item, date, maximised). Each result is read through nested
 * groups such as uiInfo, groupVisibility, timeInfo and errorInfo. Resources are the ints 1 to 4,
 * so the chosen message is identified by number. Items come from a Proxy FeedItem that answers
 * only getId, wrapped in an ItemViewState whose link and timestamp the live-stream test sets.
 */
package app.state

import android.view.View
import app.alerts.model.FeedItem
import app.alerts.model.User2
import app.state.VideoPlayerControlsViewState.PlayerStatus
import app.video.VideoPlayerControlsResources
import java.lang.reflect.Proxy
import java.util.Date
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The controls' state: what the player's controls show for each status, an error and a live stream. */
@RunWith(RobolectricTestRunner::class)
class VideoPlayerControlsViewStateTest {

    /**
     * With ids 1 to 4, an ordinary error shows 4 and an ended live stream shows 3.
     */
    private val resources = VideoPlayerControlsResources(1, 2, 3, 4)

    /**
     * The FeedItem proxy returns "item-1" for getId and null for every other call.
     */
    private fun item(link: String? = null, endsAt: Long? = null): ItemViewState {
        val feedItem = Proxy.newProxyInstance(FeedItem::class.java.classLoader, arrayOf(FeedItem::class.java)) { _, m, _ ->
            if (m.name == "getId") "item-1" else null
        } as FeedItem
        return object : ItemViewState {
            override val item = feedItem
            override val content: ItemViewState.MediaUris? = null
            override val image: ItemViewState.ImageInfo? = null
            override val text3: ItemViewState.TextPair? = null
            override val campaign: User2? = null
            override val link = link
            override val timestamp = endsAt
            override val headline = "headline"
            override val title = "clip.mp4"
            override val brand = "Brand"
            override val label = "2h"
        }
    }

    @Test
    fun playbackControlsFollowTheStatus() {
        // Constructor defaults give a buffering state: the spinner is visible, and the controls
        // are gone and not clickable.
        val buffering = VideoPlayerControlsViewState(resources = resources)
        assertEquals(View.VISIBLE, buffering.uiInfo.loadingIndicatorVisibility)
        assertFalse(buffering.groupVisibility.arePlaybackControlsClickable)
        assertFalse(buffering.groupVisibility.isSeekBarEnabled)
        assertEquals(View.GONE, buffering.groupVisibility.playbackControlsVisibility)

        // 61_000 ms is 61 seconds, shown as two-digit minutes and seconds: "01:01".
        val playing = buffering.copy(status = PlayerStatus.PLAYING, time = 61_000, duration = 120_000, item = item())
        assertTrue(playing.isPlaying)
        assertTrue(playing.groupVisibility.canAutoHide)
        assertTrue(playing.groupVisibility.isPlaySelected)
        assertTrue(playing.groupVisibility.isSeekBarUpdatable)
        assertEquals(View.VISIBLE, playing.groupVisibility.playbackControlsVisibility)
        assertEquals("01:01", playing.timeInfo.current)
        assertEquals("item-1", playing.itemInfo.itemId)
        assertEquals("Brand", playing.branding.name)

        // Completed and maximised: the end screen and the maximised call to action show, and
        // auto-hide is off.
        val completed = playing.copy(status = PlayerStatus.COMPLETED, isMaximised = true)
        assertEquals(View.VISIBLE, completed.groupVisibility.endScreenVisibility)
        assertEquals(View.VISIBLE, completed.uiInfo.callToActionMaximisedVisibility)
        assertFalse(completed.groupVisibility.canAutoHide)
    }

    @Test
    fun anErrorShowsTapToRetryAndHidesTheTimes() {
        // Without the error, time 5_000 would read "00:05"; the error forces "00:00" and hides the
        // time.
        val state = VideoPlayerControlsViewState(status = PlayerStatus.PAUSED, time = 5_000, error = Throwable("x"), resources = resources)
        assertEquals(4, state.errorInfo.message)
        assertEquals(View.VISIBLE, state.errorVisibility.message)
        assertEquals(View.VISIBLE, state.errorVisibility.overlay)
        assertEquals("00:00", state.timeInfo.current)
        assertEquals(View.INVISIBLE, state.timeInfo.visibility)
        assertEquals(View.GONE, state.groupVisibility.playbackControlsVisibility)
        assertEquals(View.GONE, state.uiInfo.loadingIndicatorVisibility)
    }

    @Test
    fun aLiveStreamHasNoSeekingAndSaysWhenItHasEnded() {
        val now = Date(10_000)
        // now (10_000) is before endsAt (20_000), so the stream has not ended and errorInfo has no
        // message.
        val live = VideoPlayerControlsViewState(status = PlayerStatus.PLAYING, item = item(link = "rtmp://live", endsAt = 20_000), resources = resources, currentDate = now)
        assertFalse(live.groupVisibility.isSeekBarEnabled)
        assertFalse(live.groupVisibility.arePlaybackControlsClickable)
        assertEquals(View.INVISIBLE, live.timeInfo.visibility)
        assertNull(live.errorInfo.message)

        // With an error and the clock at the end time 20_000, the message is 3 instead of the
        // ordinary error's 4, and retry is hidden.
        val ended = live.copy(error = Throwable("gone"), currentDate = Date(20_000))
        assertEquals(3, ended.errorInfo.message)
        assertEquals(View.GONE, ended.errorInfo.retryButtonVisibility)
    }
}
