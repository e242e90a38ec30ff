/*
 * Checks how SectionActions turns taps on a gallery section into calls on its collaborators. Each
 * collaborator is a proxy made by recorder, so every call lands as text in the one shared calls
 * list, and each test compares that list with the calls it expects. Posts are built by parsing
 * JSON through FeedItemResponseParser. The activity is created without running any lifecycle step.
 * Tests that check two cases clear the list between them, so the second check sees only its own
 * calls.
 */
package gallery.sections

import android.app.Activity
import app.alerts.model.FeedItem
import app.alerts.model.GroupArea
import app.events4.ValreLio
import app.feed4.FeedItemType
import app.navigation3.AppNavigator
import app.user.UserActions
import com.evnofen.common.views.navigation.transfer.GallerySectionParcelable
import com.mivolor.pj.mobile.common.shared.models.adaptors.parsers.FeedItemResponseParser
import com.mivolor.pj.mobile.common.shared.models.adaptors.parsers.UserParser
import com.mivolor.pj.mobile.common.shared.models.pojos.GallerySectionContentType
import com.mivolor.pj.mobile.common.shared.models.pojos.GallerySectionLayout
import groups.GroupPostComposer
import groups.GroupScreenView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import java.lang.reflect.Proxy

@RunWith(RobolectricTestRunner::class)
class SectionActionsTest {

    /** Every call made on the screen's collaborators, as "name(args)". */
    private val calls = mutableListOf<String>()

    /**
     * Builds a proxy for interface T that logs each call as the method name plus every argument
     * except the first, joined by comma and space. Methods returning a primitive boolean answer
     * false, because a null return cannot be unboxed into one; every other method answers null.
     */
    private inline fun <reified T> recorder(): T = Proxy.newProxyInstance(
        T::class.java.classLoader, arrayOf(T::class.java)
    ) { _, method, args ->
        calls += "${method.name}(${args.orEmpty().drop(1).joinToString()})"
        if (method.returnType == Boolean::class.javaPrimitiveType) false else null
    } as T

    /**
     * get() returns the activity without running create or resume; SectionActions only receives it
     * as its activity.
     */
    private val screen: Activity = Robolectric.buildActivity(Activity::class.java).get()

    /**
     * SectionActions is an interface whose own methods are under test; this object only supplies
     * its collaborators, each a recorder feeding the same calls list.
     */
    private val actions = object : SectionActions {
        override val activity: Activity = screen
        override val router: AppNavigator = recorder()
        override val eventTracker: ValreLio = recorder()
        override val authState: GroupPostComposer = recorder()
        override val accessController: GroupScreenView = recorder()
        override val followManager: UserActions = recorder()
    }

    /**
     * Parses a minimal post with id f1, poster u1 and rejamId r1. extra is spliced in just before
     * the closing braces, so it must start with a comma, as in ,"eventId":"ev1".
     */
    private fun post(extra: String): FeedItem = FeedItemResponseParser().parse(
        """{"premod":false,"feedItem":{"id":"f1","date":1,"postingUserId":"u1","rejamId":"r1"$extra}}"""
    ).feedItem

    @Test
    fun aVideoBannerTapOpensThePostWithoutDrawing() {
        actions.onItemSelected(post(""), null, FeedItemType.VIDEO, false)

        assertEquals(listOf("openFeedItem(f1, r1, null, false, false, false)"), calls)
    }

    @Test
    fun aPostWithAnEventIsTrackedAndOpensTheEventWhileAChallengeOpensWithTheKeyboard() {
        actions.onItemInfo(post(""","eventId":"ev1""""))
        // Tracking comes before navigation: index 0 is the ad-seen event for the discover area and
        // index 1 the event screen. Only a prefix of the second call is checked.
        assertEquals("trackAdSeen(${GroupArea.DiscoverArea})", calls[0])
        assertTrue(calls[1].startsWith("showJWMEventDetailScreen(ev1, null, f1, r1"))

        calls.clear()
        // Same post with no event, but as a daily challenge: the first two of its three trailing
        // flags come out true, where the video tap gave all false.
        actions.onItemSelected(post(""), null, FeedItemType.DAILY_CHALLENGE, false)
        assertEquals(listOf("openFeedItem(f1, r1, null, true, true, false)"), calls)
    }

    @Test
    fun aGameOpensItsRichContentAndAGameWithoutOneOpensNothing() {
        val game = post(""","richContent":{"id":"g1","contentType":"game","contentUrl":"https://games/g1",
            "leaderboardUrl":null,"requiresLandscape":false,"hideBanner":false}""")
        actions.onItemSelected(game, null, FeedItemType.GAME, false)
        // Exactly one call, which opens the rich content by its contentUrl; its other arguments
        // are left unchecked.
        assertEquals(1, calls.size)
        assertTrue(calls[0].startsWith("openRichContent(https://games/g1, "))

        calls.clear()
        actions.onItemSelected(post(""), null, FeedItemType.GAME, false)
        // Without richContent, a game tap records nothing at all.
        assertEquals(emptyList<String>(), calls)
    }

    @Test
    fun theAccessoryButtonFollowsAUserAndTheWinnerBannerFollowsItsUser() {
        val ann = UserParser().parse("""{"id":"u1","name":"ann"}""")

        actions.onItemAccessoryClicked(ann, true)
        actions.onItemSelected(post(""), ann, FeedItemType.DAILY_CHALLENGE_WINNER, false)
        // A winner banner with no user does nothing.
        actions.onItemSelected(post(""), null, FeedItemType.DAILY_CHALLENGE_WINNER, true)

        // The user is the dropped first argument, so only the boolean and the area show. The
        // accessory button passes its true, and the winner banner passes its last argument, false.
        // The banner with a null user adds no entry.
        assertEquals(listOf(
            "followUser(true, ${GroupArea.DiscoverArea})",
            "followUser(false, ${GroupArea.DiscoverArea})",
        ), calls)
    }

    @Test
    fun cardTapsOpenTheUsersProfileAndSeeAllOpensTheSectionsGallery() {
        val ann = UserParser().parse("""{"id":"u1","name":"ann"}""")
        val section = GallerySectionParcelable("s1", "People", GallerySectionLayout.small, GallerySectionContentType.user)

        actions.onItemClicked(ann)
        actions.onItemAction("u7")
        actions.onResult(section)
        actions.onItemClicked(null)
        actions.handleEvent("not an item")

        // Only three entries: the null card tap and the event that is not an item add nothing.
        // Each kept call shows one argument after the dropped first one.
        assertEquals(listOf("openUserProfile($ann)", "openProfile(u7)", "openSeeAllGallery($section)"), calls)
    }
}
