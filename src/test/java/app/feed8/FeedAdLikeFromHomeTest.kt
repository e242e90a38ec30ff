package app.feed8

import androidx.appcompat.app.AppCompatDelegate
import backend.BackendRule
import com.jalromex.popjam.JCApp
import com.jalromex.popjam.R
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.After
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testing.SignedInStart
import testing.SignedInStart.idleUntil
import testing.byId
import testing.viewTexts

/**
 * The heart on the home feed's ad (FeedItemFooter, HomeFeedFragment.trackCompletion, the events view
 * model, AdEventReducer): liking the advertiser's post is reported to the ad server as a like of the ad.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = JCApp::class)
class FeedAdLikeFromHomeTest {

    companion object { @get:ClassRule @JvmStatic val server = BackendRule() }

    /** The start makes the mode dark (SignedInStart.openMainTabs); it is put back. */
    @After
    fun tearDown() = AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_UNSPECIFIED)

    @Test
    fun aHeartOnTheAdIsReportedToTheAdServerAsALike() {
        val sponsor = server.signUp("sponsor")
        server.post(sponsor.id, sponsor.token, "like our game")
        SignedInStart.signIn(server, "bea_ad")
        val main = SignedInStart.openMainTabs()
        idleUntil { "like our game" in viewTexts(main.window.decorView) }

        // The ad is the feed's only post (Bea follows no one).
        byId(main.window.decorView, R.id.feed_item_heart_button).single().performClick()
        idleUntil {
            server.backend.adEvents().map { it.jsonObject["data"]?.jsonPrimitive?.content.orEmpty() }
                .any { "\"placement\":1," in it && "\"type\":\"custom.PopJamHeart\"" in it }
        }
    }
}
