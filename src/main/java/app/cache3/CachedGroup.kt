/*
 * The reduced community record kept in the preference-backed group cache, with a modified flag.
 */
package app.cache3

interface CachedGroup {
    val id: String
    val name: String
    val imageUrl: String
    val isModified: Boolean
    val description: String
}
