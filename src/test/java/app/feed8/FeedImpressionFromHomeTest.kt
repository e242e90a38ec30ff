package app.feed8

import androidx.appcompat.app.AppCompatDelegate
import backend.BackendRule
import com.jalromex.popjam.JCApp
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import org.junit.After
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testing.SignedInStart
import testing.SignedInStart.idleUntil

/**
 * A row the home feed shows is reported as seen (FeedAdapter's attach, HomeFeedFragment's
 * trackVideoEvent): the impression goes through the analytics middleware (AdEventReducer) to the
 * stand-in's /events as a post's (not an ad's) impression, with the post, its author and the feed tab's area.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = JCApp::class)
class FeedImpressionFromHomeTest {

    companion object { @get:ClassRule @JvmStatic val server = BackendRule() }

    /** The start makes the mode dark (SignedInStart.openMainTabs); it is put back. */
    @After
    fun tearDown() = AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_UNSPECIFIED)

    @Test
    fun aPostShownInTheHomeFeedReachesTheEventsAsAnImpression() {
        val bob = server.signUp("bob_seen")
        val post = server.post(bob.id, bob.token, "see me")
        SignedInStart.signIn(server, "ann_seen")
        val ann = server.backend.call("POST", "users/login", body = buildJsonObject { put("username", "ann_seen"); put("password", "secret") }).jsonObject
        server.backend.call("POST", "users/${ann["userId"]!!.jsonPrimitive.content}/followUser", ann["sessionToken"]!!.jsonPrimitive.content,
            buildJsonObject { put("userId", bob.id) })
        SignedInStart.openMainTabs()

        val seen = mapOf("postID" to post, "userID" to bob.id, "area" to "feed tab")
        idleUntil {
            server.backend.events().flatMap { it.jsonObject["events"]!!.jsonArray }
                .filter { it.jsonObject["name"]!!.jsonPrimitive.content == "post_impression_home_feed" }
                .map { e -> e.jsonObject["data"]!!.jsonObject.mapValues { (it.value as? JsonPrimitive)?.content } }
                .any { it == seen }
        }
    }
}
