package timezone

/**
 * Gives the id of the time zone the app shows times in, e.g. "Europe/London".
 */
interface TimeZoneProvider {
    fun getTimeZoneId(): String
}
