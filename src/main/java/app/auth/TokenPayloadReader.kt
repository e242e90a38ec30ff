/*
 * Contract for pulling a decoded payload string out of a token, or null.
 */
package app.auth

interface TokenPayloadReader {
    fun readPayload(token: String): String?
}
