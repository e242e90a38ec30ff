package delight

import app.alerts.model.DelightWord

/**
 * Keeps the list in memory; each write replaces it as a whole.
 */
class DefaultDelightWordStore : DelightWordStore {
    @Volatile
    private var words: List<DelightWord> = emptyList()

    override fun load(): List<DelightWord> = words

    override fun writeAll(items: List<DelightWord>) {
        words = items.toList()
    }
}
