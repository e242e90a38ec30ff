/*
 * Splits a token on dots and decodes the middle segment only when there are exactly three
 * segments. It returns null for any other shape or when decoding throws.
 */
package app.auth

class JwtPayloadReader(private val decoder: Base64Decoder) : TokenPayloadReader {
    override fun readPayload(token: String): String? {
        val parts = token.split(".")
        if (parts.size == 3) {
            val payload = parts[1]
            return try {
                decoder.decodeBase64(payload)
            } catch (e: Throwable) {
                null
            }
        }
        return null
    }
}
