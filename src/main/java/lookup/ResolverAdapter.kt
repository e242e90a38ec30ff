package lookup

/**
 * Forwards every resolve call unchanged to the wrapped NameReader.
 */
class ResolverAdapter(private val reader: NameReader) : Resolver {
    override fun resolve(name: String): String {
        return reader.read(name)
    }

    interface NameReader {
        fun read(name: String): String
    }
}
