/*
 * Checks that CommonDelightWordApi returns the words its parser yields unchanged and requests the
 * delight words config path exactly once. It uses a recording connection and a parser that ignores
 * the response text.
 */
package delight

import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import app.alerts.model.DelightList
import app.alerts.model.DelightWord
import app.json2.Parser
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import testing.RecordingConnection

@RunWith(RobolectricTestRunner::class)
class CommonDelightWordApiTest {

    @Test
    fun delightWordsComeFromTheConfig() = runBlocking {
        // A DelightWord built by a dynamic proxy whose handler returns null for every call. The
        // test needs it only as a list element.
        val word = java.lang.reflect.Proxy.newProxyInstance(
            DelightWord::class.java.classLoader, arrayOf(DelightWord::class.java)
        ) { _, _, _ -> null } as DelightWord
        val words = listOf(word)
        val parser = object : Parser<DelightList> {
            override fun parse(data: String) = object : DelightList {
                override val words = words
            }
        }
        val connection = RecordingConnection()

        // The result must equal the very list the parser returned.
        assertEquals(words, CommonDelightWordApi(connection, parser).execute(Unit))
        // single() also fails if the API made more than one request.
        assertEquals("/config/delightWords", connection.requests.single().path)
    }
}
