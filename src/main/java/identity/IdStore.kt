/*
 * Contract for checking, reading and creating a string identifier.
 */
package identity

interface IdStore {
    fun hasId(): Boolean
    fun getId(): String
    fun createId(): String
}
