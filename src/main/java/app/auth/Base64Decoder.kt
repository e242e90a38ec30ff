/*
 * Decodes URL-safe Base64 by mapping '-' and '_' back to '+' and '/', then reads the bytes as
 * UTF-8.
 */
package app.auth

import android.util.Base64

class Base64Decoder {
    fun decodeBase64(base64: String): String {
        val decodedBytes: ByteArray = Base64.decode(base64.replace('-', '+').replace('_', '/'), Base64.DEFAULT)
        return String(decodedBytes, Charsets.UTF_8)
    }
}
