package lookup

/**
 * Forwards every resolve call to the wrapped NameReader; a name it cannot read resolves to "".
 */
class ResolverAdapter(private val reader: NameReader) : Resolver {
    override fun resolve(name: String): String {
        return reader.read(name).orEmpty()
    }

    interface NameReader {
        fun read(name: String): String?
    }
}
