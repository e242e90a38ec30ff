package keyvalue

import lookup.Resolver

/**
 * The key (and its secondary value) held in the JSON file fileName, resolved through reader and
 * parsed by parser on first use.
 */
class KeyValueFile(
    private val reader: Resolver,
    private val parser: Parser,
    private val fileName: String
) : KeyValue {

    fun interface Parser {
        fun parse(data: String): KeyValue.ParsedEntry
    }

    private val entry: KeyValue.ParsedEntry by lazy { parser.parse(reader.resolve(fileName)) }

    override val key: String
        get() = entry.value

    val secondary: String?
        get() = entry.secret
}
