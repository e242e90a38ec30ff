package user

import app.auth2.SignUpApi
import app.di.ServiceEndpoint
import app.http.interceptors.BearerAuthInterceptor
import app.json2.Parser
import app.network2.Connection
import app.network2.KtorConnection
import app.parsers.LoggedUserParser
import backend.Backend
import io.ktor.client.engine.okhttp.OkHttp
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.jsonObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import timezone.TimeZoneProvider
import app.user.api.UpdateUserAgeApi

/** The age set through the app's request decides the graduation flag the backend stand-in answers. */
@RunWith(RobolectricTestRunner::class)
class BackendGraduatedTest {

    private val backend = Backend()

    private fun connection(token: String? = null): Connection = KtorConnection(
        Dispatchers.IO, ServiceEndpoint.Api(),
        listOfNotNull(token?.let { t -> BearerAuthInterceptor { t } }), OkHttp.create(), null, null,
    )

    private fun signUp(name: String) = runBlocking {
        val zone = object : TimeZoneProvider { override fun getTimeZoneId() = "UTC" }
        val errors = object : Parser<app.alerts.model.Flags> { override fun parse(data: String) = error(data) }
        val loggedUser = object : Parser<app.alerts.model.LoggedUser> { override fun parse(data: String) = LoggedUserParser().parse(data) }
        SignUpApi(connection(), zone, loggedUser, errors).execute(SignUpApi.Input(name, "secret", null))
    }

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
    fun setGraduatedAnswersFromTheAgeSet() = runBlocking {
        val ann = signUp("ann_1")
        val graduated = com.mivolor.pj.mobile.common.shared.models.adaptors.parsers.GraduatedParser()
        CommonUpdateUserAgeApi(connection(ann.token)).execute(UpdateUserAgeApi.UpdateUserAgeInput(ann.id, "12"))
        assertEquals(false, CommonSetGraduatedApi(connection(ann.token), graduated).execute(SetGraduatedApi.Input(ann.id)).graduated)
        CommonUpdateUserAgeApi(connection(ann.token)).execute(UpdateUserAgeApi.UpdateUserAgeInput(ann.id, "13"))
        assertEquals(true, CommonSetGraduatedApi(connection(ann.token), graduated).execute(SetGraduatedApi.Input(ann.id)).graduated)
    }
}
