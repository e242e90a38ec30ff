package giphy

import app.media.MediaSource

/**
 * Fetches one GIF by its id.
 */
interface GiphyApi {
    suspend fun invoke(input: Input): MediaSource

    data class Input(val gifId: String)
}
