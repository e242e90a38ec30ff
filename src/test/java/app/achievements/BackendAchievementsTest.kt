/*
 * Signs up a user on the BackendRule server and reads the art group's achievements through
 * CommonGetAchievementsForGroupApi with the real AchievementWrapperParser. It reads them before
 * and after one post made straight on the backend, and the second read shows progress rising with
 * the user's posts. The same user then sends text through TextModerationApi, whose parser adapts
 * TextModerationResultParser to Parser<TitleHolder>, and gets the filtered text back.
 */
package app.achievements

import app.di.ServiceEndpoint
import app.group.validation.TextModeration
import app.group.validation.TextModerationApi
import app.json2.Parser
import backend.BackendRule
import com.mivolor.pj.mobile.common.shared.models.adaptors.parsers.AchievementWrapperParser
import com.mivolor.pj.mobile.common.shared.models.adaptors.parsers.TextModerationResultParser
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Achievements computed from what the user did, and text moderation, from the backend stand-in through the app's requests and parsers. */
@RunWith(RobolectricTestRunner::class)
class BackendAchievementsTest {

    @get:Rule val server = BackendRule()
    private val backend = server.backend

    @Test
    fun progressFollowsTheUsersPostsAndModerationStarsOutWords() = runBlocking {
        val user = server.signUp("ann_1")
        // The connection carries the user's token and targets the Achievements endpoint.
        val api = CommonGetAchievementsForGroupApi(server.connection(user.token, ServiceEndpoint.Achievements()), AchievementWrapperParser())
        assertEquals(listOf(0f, 0f), api.execute(AchievementsUseCase.Input("art")).map { it.progress })

        // a post made on the same store (the app's PostToFeedApi is not built yet)
        backend.call("POST", "/users/${user.id}/postToFeed", user.token, JsonObject(mapOf("text" to JsonPrimitive("hi"))))
        // After one post, the first achievement's progress is 1 and the second's is 0.1; these
        // values come from the server, not from the app.
        assertEquals(listOf(1f, 0.1f), api.execute(AchievementsUseCase.Input("art")).map { it.progress })

        // The anonymous parser only delegates; it gives TextModerationApi a parser of the type it
        // takes.
        val moderated = TextModerationApi(server.connection(user.token), object : Parser<app.alerts.model.TitleHolder> {
            override fun parse(data: String) = TextModerationResultParser().parse(data)
        })
            .execute(TextModeration.Input("you are stupid", user.id))
        // Only the flagged word is masked, one asterisk per letter, and the rest of the text is
        // kept.
        assertEquals("you are ******", moderated.filteredText)
    }
}
