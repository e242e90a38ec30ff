/*
 * Judges a logged user's session valid when the token payload parses to an expiry later than the
 * current time. An unreadable payload or any thrown parse failure counts as invalid.
 */
package session

import app.alerts.model.LongValue
import app.alerts.model.LoggedUser
import app.auth.TokenPayloadReader
import app.json2.Parser
import calendar.CalendarUtils

class JwtSessionValidator(
    private val jwtUtils: TokenPayloadReader,
    private val calendarUtils: CalendarUtils,
    private val parser: Parser<out LongValue>
) : SessionActions.SessionValidator {

    companion object{}

    override fun isSessionValid(loggedUser: LoggedUser): Boolean {
        val payload = jwtUtils.readPayload(loggedUser.token) ?: return false
        return try {
            val sessionValidTo = parser.parse(payload)
            val currentUnixTime = calendarUtils.getCurrentTimeMillis()

            // The expiry is scaled by 1000 to compare against the millisecond clock, and an expiry
            // equal to now counts as expired.
            sessionValidTo.expiredAt * 1000L > currentUnixTime
        } catch (e: Throwable) {
            false
        }
    }
}
