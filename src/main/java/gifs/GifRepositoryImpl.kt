package gifs

import giphy.GiphyApi
import app.media.MediaSource

/**
 * Wraps the id in a GiphyApi.Input. Exceptions from invoke are not caught here.
 */
internal class GifRepositoryImpl internal constructor(private val getGifsApi : GiphyApi) : GifRepository {
    override suspend fun fetchGif(gifId : String) : MediaSource {
        val request =
            GiphyApi.Input(gifId)

        return getGifsApi.invoke(request)

    }
}
