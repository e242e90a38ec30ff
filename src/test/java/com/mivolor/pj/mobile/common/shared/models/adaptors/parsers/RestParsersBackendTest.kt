package com.mivolor.pj.mobile.common.shared.models.adaptors.parsers

import app.alerts.model.LoggedUser
import app.auth2.SessionException
import app.auth2.SignUpApi
import app.groups.api.CanCreateGroupApi
import app.groups.api.CommonCanCreateGroupApi
import app.json2.Parser
import app.parsers.LoggedUserParser
import backend.Backend
import backend.BackendRule
import com.mivolor.pj.mobile.common.shared.models.pojos.CanCreateReasonValue
import kotlinx.coroutines.runBlocking
import levels2.GetUserLevelsApi
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import timezone.TimeZoneProvider

/** The REST use cases over the app's own Connection against the stand-in, read by these parsers. */
@RunWith(RobolectricTestRunner::class)
class RestParsersBackendTest {

    /**
     * The backend's clock lambda reads this field on each call, so changing it moves the backend's
     * time.
     */
    private var now = 1_700_000_000_000L
    /**
     * A new Backend is built for each test instance, with sessions lasting 600,000 ms (ten
     * minutes).
     */
    @get:Rule val server = BackendRule(Backend(clock = { now }, sessionLifetimeMillis = 600_000L))
    /**
     * Built on first use inside a test body, which runs after the rule has started.
     */
    private val connection by lazy { server.connection() }

    private val users = object : Parser<LoggedUser> { override fun parse(data: String) = LoggedUserParser().parse(data) }

    /**
     * Signs up with a fixed UTC time zone and null as the third input, and returns the signed-in
     * user.
     */
    private fun signUp(name: String, password: String = "secret") = runBlocking {
        val zone = object : TimeZoneProvider { override fun getTimeZoneId() = "UTC" }
        SignUpApi(connection, zone, users, SessionErrorParser()).execute(SignUpApi.Input(name, password, null))
    }

    @Test
    fun levelsAreReadAsSectionsWithTheirFollowerThresholds() {
        val levels = runBlocking { GetUserLevelsApi(connection, LevelsWrapperParser()).execute(Unit) }
        // Level 1 needs 0 followers, level 2 needs 5 and level 3 needs 10.
        assertEquals(listOf(1, 2, 3), levels.map { it.level })
        assertEquals(listOf(0, 5, 10), levels.map { it.followers })
        assertTrue("createCommunity" in levels.last().features)
    }

    @Test
    fun aNewUserMayCreateACommunityOnlyAfterADay() {
        val ann = signUp("ann_1")
        fun canCreate() = runBlocking { CommonCanCreateGroupApi(connection, CanCreateGroupResponseParser()).call(CanCreateGroupApi.Input(ann.id)) }
        val tooNew = canCreate()
        assertFalse(tooNew.isAllowed)
        assertEquals(CanCreateReasonValue.USER_TOO_NEW, tooNew.detail.value)
        // The limit is the sign-up time plus one day: 1_700_000_000_000 + 86_400_000 =
        // 1_700_086_400_000.
        assertEquals(now + 24 * 60 * 60 * 1000L, tooNew.detail.limit)

        // Moving the clock 25 hours ahead puts it past that one-day limit.
        now += 25 * 60 * 60 * 1000L
        assertTrue(canCreate().isAllowed)
        assertEquals(CanCreateReasonValue.ALLOWED, canCreate().detail.value)
    }

    @Test
    fun aRefusedSignUpReportsItsReasonThroughTheSessionErrorParser() {
        signUp("ann_1")
        // Signing up the same name twice sets duplicated and leaves banned false.
        val taken = runCatching { signUp("ann_1") }.exceptionOrNull() as SessionException
        assertTrue(taken.duplicated)
        assertFalse(taken.banned)
        // The two-character password "no" is refused as a validation error, not as a duplicate.
        val short = runCatching { signUp("bob_2", password = "no") }.exceptionOrNull() as SessionException
        assertTrue(short.passwordValidationError)
        assertFalse(short.duplicated)
    }
}
