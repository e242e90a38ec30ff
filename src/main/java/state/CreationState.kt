package state

import app.core.BitmapCache

/**
 * What one creation leaves behind for the create screen: the draft bitmap handed over through
 * CachedBitmaps. The create screen resets it when it is left, so the next creation starts empty.
 */
object CreationState {
    fun reset() {
        BitmapCache.getInstance().clear()
    }
}
