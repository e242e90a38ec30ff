package app.achievements

import app.auth2.SignUpApi
import app.di.ServiceEndpoint
import app.group.validation.TextModeration
import app.group.validation.TextModerationApi
import app.http.interceptors.BearerAuthInterceptor
import app.json2.Parser
import app.network2.Connection
import app.network2.KtorConnection
import app.parsers.LoggedUserParser
import backend.Backend
import com.mivolor.pj.mobile.common.shared.models.adaptors.parsers.AchievementWrapperParser
import com.mivolor.pj.mobile.common.shared.models.adaptors.parsers.TextModerationResultParser
import io.ktor.client.engine.okhttp.OkHttp
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import timezone.TimeZoneProvider

/** Achievements computed from what the user did, and text moderation, from the backend stand-in through the app's requests and parsers. */
@RunWith(RobolectricTestRunner::class)
class BackendAchievementsTest {

    /** The app's LoggedUserParser, as RepositoryFactory hands it out (as Parser<LoggedUser>). */
    private val loggedUser = object : Parser<app.alerts.model.LoggedUser> {
        override fun parse(data: String) = LoggedUserParser().parse(data)
    }

    private val backend = Backend()

    private fun connection(token: String? = null, environment: Connection.Environment = ServiceEndpoint.Api()): Connection = KtorConnection(
        Dispatchers.IO, environment,
        listOfNotNull(token?.let { t -> BearerAuthInterceptor { t } }), OkHttp.create(), null, null,
    )

    @Before
    fun start() {
        backend.start()
        System.setProperty("app.backend", backend.url)
    }

    @After
    fun stop() {
        System.clearProperty("app.backend")
        backend.close()
    }

    @Test
    fun progressFollowsTheUsersPostsAndModerationStarsOutWords() = runBlocking {
        val zone = object : TimeZoneProvider { override fun getTimeZoneId() = "UTC" }
        val errors = object : Parser<app.alerts.model.Flags> { override fun parse(data: String) = error(data) }
        val user = SignUpApi(connection(), zone, loggedUser, errors).execute(SignUpApi.Input("ann_1", "secret", null))
        val api = CommonGetAchievementsForGroupApi(connection(user.token, ServiceEndpoint.Achievements()), AchievementWrapperParser())
        assertEquals(listOf(0f, 0f), api.execute(AchievementsUseCase.Input("creator")).map { it.progress })

        // a post made on the same store (the app's PostToFeedApi is not built yet)
        backend.call("POST", "/users/${user.id}/postToFeed", user.token, JsonObject(mapOf("text" to JsonPrimitive("hi"))))
        assertEquals(listOf(1f, 0.1f), api.execute(AchievementsUseCase.Input("creator")).map { it.progress })

        val moderated = TextModerationApi(connection(user.token), object : Parser<app.alerts.model.TitleHolder> {
            override fun parse(data: String) = TextModerationResultParser().parse(data)
        })
            .execute(TextModeration.Input("you are stupid", user.id))
        assertEquals("you are ******", moderated.filteredText)
    }
}
