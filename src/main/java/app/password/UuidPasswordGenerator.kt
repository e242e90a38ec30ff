/*
 * Turns a generated UUID-style string into a password by removing its hyphens and truncating the
 * result.
 */
package app.password

import identity.generateUuid as generateRandomUUID

class UuidPasswordGenerator(
    private val uuidGenerator: () -> String = ::generateRandomUUID,
    private val passwordLength: Int = DEFAULT_PASSWORD_LENGTH
) : PasswordGenerator {
    override fun generate(): String {
        // If the joined string is shorter than passwordLength, take keeps all of it.
        return uuidGenerator().split("-").reduce { acc, s -> acc + s }.take(passwordLength)
    }

    companion object {
        private const val DEFAULT_PASSWORD_LENGTH = 12
    }
}
