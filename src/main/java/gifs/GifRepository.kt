/*
 * Declares the suspending lookup that turns a gif id into a MediaSource.
 */
package gifs

import app.media.MediaSource

interface GifRepository {
    suspend fun fetchGif(gifId : String) : MediaSource
}
