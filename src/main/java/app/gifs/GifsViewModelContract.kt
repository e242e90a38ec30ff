/*
 * Callback-style contract for requesting GIF details by id and receiving the outcome.
 */
package app.gifs

import app.media.MediaSource as GifDetails

interface GifsViewModelContract {

    fun setOnSuccess(callback: (GifDetails) -> Unit)

    fun getGifDetails(gifId: String)

    fun setOnFailure(callback: () -> Unit)
}
