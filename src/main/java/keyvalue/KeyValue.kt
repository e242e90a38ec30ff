package keyvalue

/**
 * A secret key read from a key file (API keys, the crash-report DSN).
 */
interface KeyValue {
    val key: String

    /**
     * One entry of a key file as its parser reads it: the key under "key", and an optional secret.
     */
    interface ParsedEntry {
        val value: String
        val secret: String?
    }
}
