/*
 * Tests CommonGifsViewModel with a lambda-backed GifRepository and Unconfined scope and
 * dispatcher. getGifDetails therefore runs the fetch and calls back before it returns, and the
 * assertions follow directly without waiting.
 */
package app.gifs

import app.media.Media
import app.media.MediaSource
import app.media.MediaVariants
import gifs.GifRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * A GIF's details come back to the success callback; any failure goes to the failure callback.
 */
@RunWith(RobolectricTestRunner::class)
class GifsViewModelTest {

    private val gif = object : MediaSource {
        override val media = object : Media {
            // images throws if read, so a passing test shows the view model hands the object on
            // without reading its images.
            override val images: MediaVariants get() = error("not read here")
        }
    }

    private fun viewModel(fetch: (String) -> MediaSource) = CommonGifsViewModel(
        CoroutineScope(Dispatchers.Unconfined), Dispatchers.Unconfined,
        object : GifRepository { override suspend fun fetchGif(gifId: String) = fetch(gifId) }
    )

    @Test
    fun detailsOfTheAskedGifReachOnSuccess() {
        val asked = mutableListOf<String>()
        var received: MediaSource? = null
        // The lambda records each requested id and returns the shared gif.
        val viewModel = viewModel { asked += it; gif }
        viewModel.setOnSuccess { received = it }
        viewModel.setOnFailure { error("no failure expected") }

        viewModel.getGifDetails("g42")

        assertEquals(listOf("g42"), asked)
        // assertSame requires the very object the repository returned, not an equal one.
        assertSame(gif, received)
    }

    @Test
    fun failedFetchCallsOnFailure() {
        var failed = false
        // The thrown exception must be routed to onFailure instead of escaping from getGifDetails.
        val viewModel = viewModel { throw IllegalStateException("offline") }
        viewModel.setOnFailure { failed = true }

        viewModel.getGifDetails("g42")

        assertTrue(failed)
    }
}
