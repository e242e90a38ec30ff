package keyvalue

/**
 * A key read from a secret file.
 */
interface KeyValue {
    val key: String

    /**
     * What a parser reads from the file: the key as value, and an optional secret beside it.
     */
    interface ParsedEntry {
        val value: String
        val secret: String?
    }
}
