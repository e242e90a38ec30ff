/*
 * Declares one read-only string id for any type that implements it.
 */
package app.feed4

interface Identifiable {
    val id: String
}
