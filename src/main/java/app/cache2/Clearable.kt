package app.cache2

/**
 * Something that can be reset to its empty, logged-out state.
 */
interface Clearable {
    fun clear()
}
