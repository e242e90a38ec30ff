/*
 * Fetches GIF details by id from the repository, using the injected scope and context. It reports
 * the result through the success or failure callback set beforehand.
 */
package app.gifs

import app.media.MediaSource as GifDetails
import gifs.GifRepository
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class CommonGifsViewModel(
    private val scope: CoroutineScope,
    private val context: CoroutineContext,
    private val gifsRepository: GifRepository,
) : GifsViewModelContract {
    private var onSuccess: ((GifDetails) -> Unit)? = null
    private var onFailure: (() -> Unit)? = null

    override fun setOnSuccess(callback: (GifDetails) -> Unit) {
        this.onSuccess = callback
    }

    /**
     * Both callbacks are read only when the fetch finishes, so they must be set before then; if
     * unset, the result or error is dropped.
     */
    override fun getGifDetails(gifId: String) {
        scope.launch(context) {
            try {
                val gifDetails = gifsRepository.fetchGif(gifId)
                onSuccess?.invoke(gifDetails)
            } catch (t: Throwable) {
                onFailure?.invoke()
            }
        }
    }

    override fun setOnFailure(callback: () -> Unit) {
        this.onFailure = callback
    }
}
