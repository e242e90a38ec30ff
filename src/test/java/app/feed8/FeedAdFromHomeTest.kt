package app.feed8

import android.view.View
import androidx.appcompat.app.AppCompatDelegate
import backend.BackendRule
import com.evnofen.feature.feeditem.FeedItemActivity
import com.jalromex.popjam.JCApp
import com.jalromex.popjam.R
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testing.SignedInStart
import testing.SignedInStart.idleUntil
import testing.viewTexts

/**
 * The home feed's ad (the platform config's home placement, HomeFeedViewModel.fetchFeedAd, the
 * banner SDK's ad, FeedAdRepository): the advertiser's post, which the user doesn't follow, shows
 * as a row of the feed; its views reach the ad server's events (placement 1) and the stand-in's
 * analytics, and its call to action (find out more) opens the post and is reported too.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = JCApp::class)
class FeedAdFromHomeTest {

    companion object { @get:ClassRule @JvmStatic val server = BackendRule() }

    /** The start makes the mode dark (SignedInStart.openMainTabs); it is put back. */
    @After
    fun tearDown() = AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_UNSPECIFIED)

    /** The kinds of ad event of the home placement (1) the ad server got (each feed screen open reports its own). */
    private fun adEvents() = server.backend.adEvents().map { it.jsonObject["data"]!!.jsonPrimitive.content }
        .filter { "\"placement\":1," in it }.toSet()

    @Test
    fun theAdvertisersPostShowsInTheHomeFeedAsAnAdAndItsCallToActionOpensIt() {
        val sponsor = server.signUp("sponsor")
        val post = server.post(sponsor.id, sponsor.token, "our new game")
        SignedInStart.signIn(server, "ann_ad")
        val main = SignedInStart.openMainTabs()
        idleUntil { "our new game" in viewTexts(main.window.decorView) }

        // Shown, impression, viewable and half viewable; and the ad's post seen in the feed tab.
        idleUntil { adEvents().size == 4 }
        val seen = mapOf("postID" to post, "userID" to sponsor.id, "area" to "feed tab")
        idleUntil {
            server.backend.events().flatMap { it.jsonObject["events"]!!.jsonArray }.map { it.jsonObject }
                .any { e -> e["name"]!!.jsonPrimitive.content == "post_impression_ad_home_feed" &&
                    e["data"]!!.jsonObject.mapValues { (it.value as? JsonPrimitive)?.content } == seen }
        }

        val action = main.findViewById<View>(R.id.ad_action_view).findViewById<View>(R.id.action_button)
        assertEquals(View.VISIBLE, action.visibility)
        action.performClick()
        val detail = SignedInStart.next(main, FeedItemActivity::class.java)
        assertEquals(post, detail.intent.getStringExtra("Feed_Item_ID"))
        idleUntil { adEvents().size == 5 }
    }
}
