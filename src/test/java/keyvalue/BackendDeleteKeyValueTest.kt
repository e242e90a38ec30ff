/*
 * Signs up a user on BackendRule's server and stores keys a and b, each with value 1, through
 * direct POSTs. It then deletes a through CommonDeleteKeyValuePairApi on a connection carrying the
 * user's token. Finally it reads the stored keys back with a GET.
 */
package keyvalue

import app.json2.Parser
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

/** A key removed through the app's delete request is gone from the user's store on the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class BackendDeleteKeyValueTest {

    @get:Rule val server = BackendRule()
    private val backend = server.backend

    @Test
    fun deletedKeyLeavesTheOthers() = runBlocking {
        val ann = server.signUp("ann_1")
        for (key in listOf("a", "b")) {
            backend.call("POST", "/users/${ann.id}/kv", ann.token, JsonObject(mapOf("key" to JsonPrimitive(key), "value" to JsonPrimitive("1"))))
        }
        // This parser throws with whatever text it is given, so the test fails if the delete hands
        // it any body.
        val errors = object : Parser<app.alerts.model.Flags> { override fun parse(data: String) = error(data) }
        CommonDeleteKeyValuePairApi(server.connection(ann.token), errors).execute(DeleteKeyValuePairApi.Input(ann.id, "a"))
        // values is read as an object whose keys are the stored keys, and only b is left.
        assertEquals(setOf("b"), backend.call("GET", "/users/${ann.id}/kv", ann.token).jsonObject["values"]!!.jsonObject.keys)
    }
}
