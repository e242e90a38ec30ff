/*
 * Signs up a user on the rule's backend, sets the user's age through the app's age request, then
 * asks the graduation request for the flag. This happens once at age "12" and once at "13". The
 * flag is expected false at 12 and true at 13.
 */
package user

import backend.BackendRule
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.jsonObject
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import app.user.api.UpdateUserAgeApi

/** The age set through the app's request decides the graduation flag the backend stand-in answers. */
@RunWith(RobolectricTestRunner::class)
class BackendGraduatedTest {

    @get:Rule val server = BackendRule()
    private val backend = server.backend

    @Test
    fun setGraduatedAnswersFromTheAgeSet() = runBlocking {
        val ann = server.signUp("ann_1")
        // One parser instance serves both graduation requests.
        val graduated = com.mivolor.pj.mobile.common.shared.models.adaptors.parsers.GraduatedParser()
        // The age is sent as a string, and every request uses a connection built from the
        // signed-up user's token.
        CommonUpdateUserAgeApi(server.connection(ann.token)).execute(UpdateUserAgeApi.UpdateUserAgeInput(ann.id, "12"))
        assertEquals(false, CommonSetGraduatedApi(server.connection(ann.token), graduated).execute(SetGraduatedApi.Input(ann.id)).graduated)
        CommonUpdateUserAgeApi(server.connection(ann.token)).execute(UpdateUserAgeApi.UpdateUserAgeInput(ann.id, "13"))
        assertEquals(true, CommonSetGraduatedApi(server.connection(ann.token), graduated).execute(SetGraduatedApi.Input(ann.id)).graduated)
    }
}
