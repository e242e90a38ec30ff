/*
 * Checks the video player fragment's playback-ended flag: it stays false after a pause and turns
 * true after onCompleted, with fakes for its events and view interactor.
 */
package com.evnofen.util.video.player

import app.events4.FeedItemEvents
import com.evnofen.util.video.player.views.electro.VideoView
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.fake

/** The player's controls report pause and completion to it; only completion ends the playback. */
@RunWith(RobolectricTestRunner::class)
class VideoPlayerFragmentTest {

    @Test
    fun pausingLeavesThePlaybackUnfinishedAndCompletingEndsIt() {
        // The fragment is never added to an activity; the test touches only the fields set here
        // and the two callbacks.
        val fragment = VideoPlayerFragment().apply {
            feedItemId = "f1"
            channelId = "c1"
            playViewModel = fake<FeedItemEvents>()
            videoViewInteractor = fake<VideoView.Interactor>()
        }

        fragment.onPauseSelected()
        assertFalse(fragment.isPlaybackEnded())

        fragment.onCompleted(1000)
        assertTrue(fragment.isPlaybackEnded())
    }
}
