package clipboard

/**
 * Puts text on the system clipboard.
 */
interface ClipboardWriterApi {
    fun copyText(value: String)
}
