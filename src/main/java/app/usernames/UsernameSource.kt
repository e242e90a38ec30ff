/*
 * Contract for producing a requested number of username suggestions from a base name.
 */
package app.usernames

interface UsernameSource {

    fun generateUsernames(username: String, numberOfUsernames: Int): List<String>

}
