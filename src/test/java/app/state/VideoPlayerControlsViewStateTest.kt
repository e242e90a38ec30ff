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
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The video player's controls: a live stream (an item with a link) and errors take the playback controls away. */
@RunWith(RobolectricTestRunner::class)
class VideoPlayerControlsViewStateTest {

    private val resources = VideoPlayerControlsResources()

    private fun item(link: String?, endsAt: Long?) = object : ItemViewState {
        override val item = Proxy.newProxyInstance(FeedItem::class.java.classLoader, arrayOf(FeedItem::class.java)) { _, m, _ ->
            if (m.name == "getId") "video-1" else null
        } as FeedItem
        override val content: ItemViewState.MediaUris? = null
        override val image: ItemViewState.ImageInfo? = null
        override val text3: ItemViewState.TextPair? = null
        override val campaign: User2? = null
        override val link = link
        override val timestamp = endsAt
        override val headline = "A video"
        override val title = "video.mp4"
        override val brand = "Ann"
        override val label = "2h"
    }

    @Test
    fun aPlayingVideoShowsItsControls() {
        val state = VideoPlayerControlsViewState(status = PlayerStatus.PLAYING, item = item(null, null), resources = resources)

        assertTrue(state.uiInfo.isPlayButtonClickable)
        assertEquals(View.GONE, state.uiInfo.loadingIndicatorVisibility)
        assertEquals(View.VISIBLE, state.timeInfo.visibility)
        assertEquals("Ann", state.userInfo.name)
        assertEquals("2h", state.itemInfo.postingTime)
    }

    @Test
    fun anEndedLiveStreamSaysSoAndCannotBePlayed() {
        val state = VideoPlayerControlsViewState(
            status = PlayerStatus.PAUSED, item = item("live/1", endsAt = 1_000L),
            error = IllegalStateException("stream gone"), resources = resources, currentDate = Date(2_000L),
        )

        assertFalse(state.uiInfo.isPlayButtonClickable)
        assertEquals(View.INVISIBLE, state.timeInfo.visibility)
        assertEquals(resources.liveStreamEndedText, state.errorInfo.message)
        assertEquals(View.GONE, state.errorInfo.retryButtonVisibility)
    }

    @Test
    fun anErrorOffersARetryInsteadOfPlay() {
        val state = VideoPlayerControlsViewState(
            status = PlayerStatus.PAUSED, item = item(null, null), error = RuntimeException("no network"), resources = resources,
        )

        assertEquals(resources.tapToRetryText, state.errorInfo.message)
        assertEquals(View.VISIBLE, state.errorInfo.retryButtonVisibility)
        assertEquals(View.GONE, state.uiInfo.playButtonVisibility)
    }
}
