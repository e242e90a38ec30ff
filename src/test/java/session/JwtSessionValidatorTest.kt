/*
 * Drives JwtSessionValidator with real Base64 payload decoding, a clock the tests move by hand and
 * a parser that reads only the exp claim. Each token is built from a JSON payload, so a session's
 * validity can be checked on both sides of its expiry instant and for malformed tokens.
 */
package session

import android.util.Base64
import app.alerts.model.LoggedUser
import app.alerts.model.LongValue
import app.auth.Base64Decoder
import app.auth.JwtPayloadReader
import app.json2.Parser
import calendar.CalendarUtils
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.long
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class JwtSessionValidatorTest {

    /**
     * now is mutable so one validator can be asked at several instants; the times are in
     * milliseconds.
     */
    private class FixedClock(var now: Long) : CalendarUtils {
        override fun getDayOfMonth() = 1
        override fun getCurrentTimeMillis() = now
        override val month = 1
        override fun getDurationMillis(startMilliseconds: Long, endMilliseconds: Long) = endMilliseconds - startMilliseconds
    }

    // Reads the token's "exp" claim (seconds since the epoch).
    private val expiryParser = object : Parser<LongValue> {
        override fun parse(data: String): LongValue {
            val exp = Json.parseToJsonElement(data).jsonObject.getValue("exp").jsonPrimitive.long
            return object : LongValue {
                override val expiredAt = exp
            }
        }
    }

    private fun user(token: String) = object : LoggedUser {
        override val id = "u1"
        override val token = token
    }

    /**
     * Only the middle segment carries data, as the payload in unpadded URL-safe Base64, while the
     * header and signature are fixed text.
     */
    private fun jwt(payload: String): String {
        val body = Base64.encodeToString(payload.toByteArray(), Base64.NO_WRAP or Base64.URL_SAFE or Base64.NO_PADDING)
        return "header.$body.signature"
    }

    private val clock = FixedClock(0)
    private val validator = JwtSessionValidator(JwtPayloadReader(Base64Decoder()), clock, expiryParser)

    @Test
    fun sessionIsValidUntilTheExpirySecond() {
        val token = jwt("""{"exp":5}""")
        // exp 5 seconds is 5,000 ms, so the session still holds at 4,999 and is over at exactly
        // 5,000, which makes the boundary exclusive.
        clock.now = 4_999
        assertTrue(validator.isSessionValid(user(token)))
        clock.now = 5_000
        assertFalse(validator.isSessionValid(user(token)))
    }

    @Test
    fun aPayloadEncodedWithUrlSafeCharactersIsRead() {
        // Its URL-safe Base64 holds an underscore ("...ZS8_aWQ9...").
        val token = jwt("""{"exp":5,"iss":"https://pj.example/?id=1"}""")
        clock.now = 4_999
        assertTrue(validator.isSessionValid(user(token)))
    }

    @Test
    fun unreadableTokensAreNeverValid() {
        clock.now = 0
        assertFalse(validator.isSessionValid(user("not-a-jwt")))
        // A token with no dots, and one whose payload lacks exp (getValue throws), must both read
        // as invalid rather than fail the test.
        assertFalse(validator.isSessionValid(user(jwt("""{"iss":"x"}"""))))
    }
}
