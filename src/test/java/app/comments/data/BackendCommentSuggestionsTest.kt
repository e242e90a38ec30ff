package app.comments.data

import app.alerts.model.StringList
import app.di.ServiceEndpoint
import app.json2.Parser
import app.network2.KtorConnection
import backend.BackendRule
import com.mivolor.pj.mobile.common.shared.models.adaptors.parsers.CommentSuggestionListParser
import io.ktor.client.engine.okhttp.OkHttp
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Comment suggestions from the backend stand-in's config, through the app's request and parser. */
@RunWith(RobolectricTestRunner::class)
class BackendCommentSuggestionsTest {

    @get:Rule val server = BackendRule()
    private val backend = server.backend

    @Test
    fun suggestionsAreReadInOrder() = runBlocking {
        val connection = KtorConnection(Dispatchers.IO, ServiceEndpoint.Api(), emptyList(), OkHttp.create(), null, null)
        // Wraps CommentSuggestionListParser in the Parser interface that CommentSuggestionsApiImpl
        // takes.
        val parser = object : Parser<StringList> {
            override fun parse(data: String) = CommentSuggestionListParser().parse(data)
        }
        assertEquals("Cool!", CommentSuggestionsApiImpl(connection, parser).execute(Unit).first())
    }
}
