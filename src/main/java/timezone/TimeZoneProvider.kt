package timezone

/**
 * Gives the id of the device's time zone (for example "Europe/London"), which sign-up sends.
 */
interface TimeZoneProvider {
    fun getTimeZoneId(): String
}
