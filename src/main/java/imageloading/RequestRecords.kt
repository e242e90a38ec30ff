package imageloading

import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

/**
 * Reports the outcome of this load once: [onSuccess] with the loaded resource, or [onFailed].
 * Glide still puts the resource into its target.
 */
fun <T : Any> RequestBuilder<T>.asSingleRecord(
    onSuccess: (T) -> Unit,
    onFailed: () -> Unit
): RequestBuilder<T> = addListener(object : RequestListener<T> {
    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<T>, isFirstResource: Boolean): Boolean {
        onFailed()
        return false
    }

    override fun onResourceReady(resource: T, model: Any, target: Target<T>?, dataSource: DataSource, isFirstResource: Boolean): Boolean {
        onSuccess(resource)
        return false
    }
})
