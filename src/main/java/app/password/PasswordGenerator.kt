package app.password

/**
 * Makes a new random password, as for an account created without one.
 */
interface PasswordGenerator {
    fun generate(): String
}
