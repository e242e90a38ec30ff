/*
 * Contract mapping a name to its resolved string value.
 */
package lookup

interface Resolver {
    fun resolve(name: String): String
}
