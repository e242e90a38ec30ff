/*
 * Fetches a sticker's animated image as a local file through Glide and wraps it in a
 * DownloadResult. download loads the attachment's URL directly. downloadGiphy first asks the gifs
 * view model for the item's details by stickerId, picks a URL from the returned variants, then
 * loads it on the I/O dispatcher. A view-model failure yields a null result, while a failed load
 * yields a DownloadResult wrapping a null file.
 */
package com.jalromex.popjam.server.requests.stickers

import android.content.Context
import app.sticker.cache.DownloadResult
import com.bumptech.glide.Glide
import dagger.hilt.InstallIn
import dagger.hilt.android.EntryPointAccessors
import dagger.hilt.components.SingletonComponent
import coroutine.utils.mainDispatcher
import app.gifs.GifsViewModelContract
import java.io.File
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.plus
import app.media.MediaVariants
import app.alerts.model.Attachment

class GifDownloader(
    private val mContext: Context,
    private val sticker: Attachment
) {

    /**
     * The later ioDispatcher replaces mainDispatcher in the combined context, so work launched
     * here runs on I/O threads.
     */
    private val scope: CoroutineScope =
        CoroutineScope(mainDispatcher) + coroutine.utils.ioDispatcher

    /**
     * Resolved from the application's Hilt graph through EntryPoint, since this class's
     * constructor is not injected.
     */
    var gifsViewModel: GifsViewModelContract =
        EntryPointAccessors.fromApplication(
            mContext.applicationContext,
            EntryPoint::class.java,
        ).gifsViewModel()

    suspend fun download(): DownloadResult? {
        // Glide's get() blocks the calling thread until the file is ready and throws if the load
        // fails.
        val file: File = Glide.with(mContext)
            .asFile()
            .load(sticker.stickerUrl)
            .submit()
            .get()
        return DownloadResult(file)
    }

    suspend fun downloadGiphy(): DownloadResult? {
        // The callbacks are registered before getGifDetails is called so a reply can resume this
        // suspended call, and the continuation may be resumed only once.
        return suspendCoroutine { continuation ->
            gifsViewModel.setOnSuccess { gifImages ->
                val gifUrl = getCorrectUrl(gifImages.media.images)
                scope.launch {
                    val file = urlLoad(gifUrl)
                    continuation.resume(DownloadResult(file))
                }
            }
            gifsViewModel.setOnFailure { continuation.resume(null) }
            gifsViewModel.getGifDetails(sticker.stickerId)
        }
    }

    /**
     * Prefers the thumbnail URL, falls back to the original one and returns an empty string
     * when neither is available.
     */
    private fun getCorrectUrl(gifImages: MediaVariants): String {
        return gifImages.thumbnail?.url
            ?: gifImages.original?.url
            ?: ""
    }

    private suspend fun urlLoad(gifUrl: String?): File? {
        return try {
            Glide.with(mContext)
                .asFile()
                .load(gifUrl)
                .submit()
                .get()
        } catch (ignored: Exception) {
            // A failed load gives a DownloadResult wrapping null rather than a null result.
            null
        }
    }

    @dagger.hilt.EntryPoint
    @InstallIn(SingletonComponent::class)
    interface EntryPoint {
        fun gifsViewModel(): GifsViewModelContract
    }
}
