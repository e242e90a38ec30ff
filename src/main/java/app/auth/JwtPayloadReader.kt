package app.auth

class JwtPayloadReader(private val decoder: Base64Decoder) : TokenPayloadReader {
    override fun readPayload(token: String): String? {
        val mParts = token.split(".")
        // Exactly three dot-separated parts are required, and only the middle one is decoded.
        if (mParts.size == 3) {
            val mPayload = mParts[1]
            return try {
                decoder.decodeBase64(mPayload)
            } catch (e: Throwable) {
                null
            }
        }
        return null
    }
}
