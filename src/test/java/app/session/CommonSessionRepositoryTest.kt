/*
 * Builds CommonSessionRepository with real SignUpApi and LoginApi against a BackendRule, in-memory
 * caches and preferences, and a JWT validator. Both the backend and the validator read the same
 * now field. Tests cover how sign-up and login fill both caches, how refused credentials leave
 * them empty, and how getCurrentSession stops returning a stored session once the token's expiry
 * time is reached. The session count and onboarding step start from defaults.
 */
package app.session

import android.util.Base64
import app.alerts.model.Flags
import app.alerts.model.LoggedUser
import app.auth.Base64Decoder
import app.auth.JwtPayloadReader
import app.auth2.LoginApi
import app.auth2.SessionException
import app.auth2.SignUpApi
import app.json2.Parser
import app.parsers.LoggedUserParser
import backend.Backend
import backend.BackendRule
import cache.LoggedUserCache
import calendar.CalendarUtils
import com.mivolor.pj.mobile.common.shared.models.adaptors.parsers.JwtTokenParser
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import session.JwtSessionValidator
import timezone.TimeZoneProvider

/** Sign-up, login and the stored session through CommonSessionRepository, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class CommonSessionRepositoryTest {

    /**
     * Shared by the backend's clock and the CalendarUtils below, so one addition moves the time
     * for both.
     */
    private var now = 1_700_000_000_000L
    /**
     * Tokens issued by this backend last 60,000 ms, one minute.
     */
    @get:Rule val server = BackendRule(Backend(clock = { now }, sessionLifetimeMillis = 60_000L))
    private val backend = server.backend

    /**
     * Implements both LongPreference interfaces so one class can fill both constructor parameters;
     * null means nothing has been stored.
     */
    private class StoredLong : app.prefs.LongPreference, app.prefs2.LongPreference {
        var value: Long? = null
        override fun load() = value
        override fun write(data: Long) { value = data }
        override fun clear() { value = null }
    }

    private class StoredInt : preferences.IntPreference {
        var value: Int? = null
        override fun load() = value
        override fun write(data: Int) { value = data }
        override fun clear() { value = null }
    }

    private class UserCache : LoggedUserCache {
        var user: LoggedUser? = null
        override fun load() = user
        override fun write(data: LoggedUser) { user = data }
    }

    private val loggedUser = object : Parser<LoggedUser> { override fun parse(data: String) = LoggedUserParser().parse(data) }
    /**
     * Builds a SessionException from the error body's boolean keys; a missing or non-boolean key
     * reads as false.
     */
    private val flags = object : Parser<Flags> {
        override fun parse(data: String): Flags {
            val body = Json.parseToJsonElement(data).jsonObject
            fun flag(key: String) = body[key]?.jsonPrimitive?.booleanOrNull == true
            return SessionException(flag("banned"), flag("usernameAlreadyTaken"), flag("usernameForbidden"),
                flag("badCredentials"), flag("validationError"), false, false, false, null)
        }
    }
    /**
     * Every time the repository and validator read comes from now.
     */
    private val clock = object : CalendarUtils {
        override fun getDayOfMonth() = 1
        override fun getCurrentTimeMillis() = now
        override val month = 1
        override fun getDurationMillis(startMilliseconds: Long, endMilliseconds: Long) = endMilliseconds - startMilliseconds
    }

    private val current = UserCache()
    private val legacy = UserCache()
    private val sessionCount = StoredLong()
    private val lastCreation = StoredLong()
    private val onboardingStep = StoredInt()

    /**
     * The repository gets two caches, current first and legacy second.
     */
    private fun repository() = CommonSessionRepository(
        SignUpApi(server.connection(), object : TimeZoneProvider { override fun getTimeZoneId() = "UTC" }, loggedUser, flags),
        LoginApi(server.connection(), loggedUser, flags),
        listOf(current, legacy),
        sessionCount,
        JwtSessionValidator(JwtPayloadReader(Base64Decoder()), clock, JwtTokenParser()),
        lastCreation,
        clock,
        onboardingStep,
    )

    @Test
    fun signUpThenLoginStoreTheAccountInEveryCache() = runBlocking {
        val repository = repository()
        val created = repository.create("ann_1", "secret", null)
        // Creating an account records the current time as the last creation.
        assertEquals(now, lastCreation.value)
        assertSame(created, current.user)
        assertSame(created, legacy.user)

        now += 1_000L
        val loggedIn = repository.login("ann_1", "secret")
        assertEquals(created.id, loggedIn.id)
        // Login returns the same user id with a new token, and this replaces the account in both
        // caches.
        assertNotEquals(created.token, loggedIn.token)
        assertSame(loggedIn, current.user)
        assertSame(loggedIn, legacy.user)
        // Login leaves lastCreation alone, so it still holds the sign-up time, now minus 1,000 ms.
        assertEquals(now - 1_000L, lastCreation.value)
    }

    @Test
    fun refusedCredentialsLeaveTheCachesEmpty() = runBlocking {
        val repository = repository()
        repository.create("ann_1", "secret", null)
        // The caches are emptied after sign-up, so the checks below see only what the failures
        // write, which must be nothing.
        current.user = null
        legacy.user = null
        val refused = runCatching { repository.login("ann_1", "wrong") }.exceptionOrNull()
        assertTrue((refused as SessionException).badCredentials)
        // "ANN_1" differs from "ann_1" only in case, yet it is refused as a duplicate.
        val taken = runCatching { repository.create("ANN_1", "other", null) }.exceptionOrNull()
        assertTrue((taken as SessionException).duplicated)
        assertNull(current.user)
        assertNull(legacy.user)
    }

    @Test
    fun theStoredSessionCountsUntilItsTokenExpires() = runBlocking {
        // exp is in seconds: 1,700,000,000,000 / 1000 + 60 = 1,700,000,060.
        val payload = """{"clientId":"app","iss":"test","iat":1,"exp":${now / 1000 + 60}}"""
        // The payload is the middle of three dot-separated parts, Base64 without line breaks; the
        // validator accepts the session with "h" and "s" as the outer parts.
        val token = "h." + Base64.encodeToString(payload.toByteArray(), Base64.NO_WRAP) + ".s"
        val user = LoggedUserParser().parse("""{"userId":"u1","sessionToken":"$token"}""")
        // Only the legacy cache holds the user, yet getCurrentSession returns it, so caches after
        // the first are read too.
        legacy.user = user
        val repository = repository()
        assertSame(user, repository.getCurrentSession())
        // After 60,000 ms, now / 1000 equals exp, and a token at exactly its expiry time is no
        // longer returned.
        now += 60_000L
        assertNull(repository.getCurrentSession())
    }

    @Test
    fun aLoggedInSessionStaysValidUntilTheBackendsTokenExpires() = runBlocking {
        val repository = repository()
        repository.create("ann_1", "secret", null)
        val user = repository.login("ann_1", "secret")
        assertSame(user, repository.getCurrentSession())
        // The backend's token also lasts 60,000 ms, so the same step of one minute expires it.
        now += 60_000L
        assertNull(repository.getCurrentSession())
    }

    @Test
    fun sessionCountAndOnboardingStepStartFromTheirDefaults() {
        val repository = repository()
        // With nothing stored, the count reads 0 and the onboarding step reads -1; two increments
        // then give 2.
        assertEquals(0L, repository.getSessionCount())
        assertEquals(-1, repository.getGroupOnboardingStep())
        repository.incrementSessionCount()
        repository.incrementSessionCount()
        assertEquals(2L, repository.getSessionCount())
    }
}
