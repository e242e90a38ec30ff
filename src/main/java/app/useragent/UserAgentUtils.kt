package app.useragent

/**
 * Gives the User-Agent text that the HTTP clients send.
 */
interface UserAgentUtils {
    fun userAgent(): String
}
