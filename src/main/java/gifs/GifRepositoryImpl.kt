package gifs

import giphy.GifsApi
import app.media.MediaSource

/**
 * Wraps the id in a GetGifRequest. Exceptions from getGif are not caught here.
 */
internal class GifRepositoryImpl internal constructor(private val getGifsApi : GifsApi) : GifRepository {
    override suspend fun fetchGif(gifId : String) : MediaSource {
        val request =
            GifsApi.GetGifRequest(gifId)

        return getGifsApi.getGif(request)

    }
}
