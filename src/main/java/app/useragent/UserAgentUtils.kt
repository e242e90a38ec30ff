package app.useragent

/**
 * Gives the User-Agent header value that the HTTP clients send.
 */
interface UserAgentUtils {
    fun userAgent(): String
}
