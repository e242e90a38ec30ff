package app.filter

import android.content.Context
import com.jalromex.popjam.managers.singletons.JCItemManager

/**
 * Held by BaseApplication for the filter packs' images, made on first use with the application
 * context. It also holds the item manager (profile colours, background patterns and fonts), built
 * on first use, that the creation tool and the profile views read.
 */
class ImageDecoder(private val context: Context) {
    val itemManager: JCItemManager by lazy { JCItemManager(context) }

    /** The same item manager, under the name the profile colour and pattern views use. */
    val customisationConfig: JCItemManager
        get() = itemManager
}
