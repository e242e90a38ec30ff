package delight

import app.alerts.model.DelightWord

/**
 * Holds the delight word list for as long as the store lives.
 */
interface DelightWordStore {
    fun load(): List<DelightWord>
    fun writeAll(items: List<DelightWord>)
}
