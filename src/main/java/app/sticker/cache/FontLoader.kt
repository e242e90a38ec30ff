package app.sticker.cache

import android.content.Context
import android.graphics.Typeface
import com.jalromex.popjam.server.new_structure.interfaces.IResponse

/**
 * Loads typefaces from the app's assets by file name and keeps each one once loaded. A font that
 * cannot be read is reported as a failure.
 */
object FontLoader {
    private val cache = HashMap<String, Typeface>()

    fun load(context: Context, name: String, response: IResponse<Typeface>?) {
        val typeface = synchronized(cache) {
            cache[name] ?: runCatching { Typeface.createFromAsset(context.assets, name) }
                .onSuccess { cache[name] = it }
                .getOrElse { error ->
                    response?.callFailed(if (error is Exception) error else RuntimeException(error))
                    return
                }
        }
        response?.callSucceeded(typeface)
    }

    /** The same loading under the name that the application and most views call. */
    fun loadFont(context: Context, name: String, response: IResponse<Typeface>?) = load(context, name, response)

    /** The same loading under the text drawer's name. */
    fun loadTypeface(context: Context?, name: String, response: IResponse<Typeface>?) = load(checkNotNull(context), name, response)
}
