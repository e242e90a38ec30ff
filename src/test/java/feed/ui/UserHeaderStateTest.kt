/*
 * Parses users from JSON with the app's UserParser and checks what UserHeaderState derives for the
 * profile header. This covers count texts, visibility values, level and progress through
 * LevelMath, picture sources, like style, and the counter label. The header helper wraps a user,
 * or null, in a ProfileState for id u1, with the logged flag off unless it is passed.
 */
package feed.ui

import android.net.Uri
import app.alerts.model.User2
import app.feed.model.LevelSource.LevelMath
import app.feed.model.NameSource.NameHelper
import app.feed.model.ReactableItem.ReactableItemDefaults.getStyleResource
import app.feed.model.ReactableItem.ReactableItemDefaults.isLikeEnabled
import app.feed.model.StateHolder.StateUriSources.createFixedUriSource
import app.feed.model.StateHolder.StateUriSources.createUriSource
import app.resources.DrawableResources
import app.state2.ProfileState
import com.mivolor.pj.mobile.common.shared.models.adaptors.parsers.UserParser
import friendslist.ResourceIds2
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class UserHeaderStateTest {

    /**
     * Every user has id u1 and name ann. The fields text is appended inside the JSON object, so it
     * must start with a comma.
     */
    private fun user(fields: String): User2 = UserParser().parse("""{"id":"u1","name":"ann"$fields}""")

    private fun header(user: User2?, logged: Boolean = false) =
        UserHeaderState(ProfileState("u1", user = user), logged)

    @Test
    fun profileHeaderShowsTheUsersCountsLevelAndPictures() {
        // The numbers are chosen to exercise formatting: 1200 follows show as "1.2k", while 15, 0
        // and 2 show as written.
        val state = header(user(""","level":3,"followers":15,"follows":1200,"leveledPostCount":12345,
            "dcWinnerCount":0,"dcRunnersupCount":2,"isBlocked":true,
            "avatar":{"containsPhoto":false,"sticker":{"id":"s1","url":"https://img/s1.png"}},
            "background":{"containsPhoto":true,"imageSrc":"https://img/cover.png"}"""))

        assertEquals("ann", state.title)
        assertEquals("ann", NameHelper.getDisplayName(state))
        assertEquals(listOf("1.2k", "15", "0", "2"), listOf(state.followingCount, state.followersCount, state.dcWinsCount, state.dcRunnersUpCount))
        // A win count of 0 gives 4, and a runners-up count of 2 gives 0.
        assertEquals(4, state.dcWinsVisibility)
        assertEquals(0, state.dcRunnersUpVisibility)
        // Level 3 runs from 10 to 20 points, and the user's 15 followers are its points.
        assertEquals(50, LevelMath.progressPercent(state))
        assertEquals(3, LevelMath.clampedLevel(state))
        // The avatar has no photo, so its sticker's picture shows.
        assertEquals(Uri.parse("https://img/s1.png"), state.createUriSource().uri)
        assertEquals(Uri.parse("https://img/cover.png"), state.createFixedUriSource().uri)
        assertEquals(DrawableResources.connect_background, state.createFixedUriSource().placeholderResource)
        assertEquals(ResourceIds2.like_button_liked_view, state.getStyleResource())
        assertTrue(state.isLikeEnabled())
    }

    @Test
    fun theCountLabelGoesByRoleFirstThenByFollowerThresholds() {
        // Builds a header from one user JSON and returns only its counter label.
        fun label(fields: String) = header(user(fields)).countLabelResource

        // Staff takes the staff label even with 20 000 followers, which would otherwise get the
        // 10k label.
        assertEquals(DrawableResources.counter_late_night, label(""","isStaff":true,"followers":20000"""))
        assertEquals(DrawableResources.counter_on_books, label(""","hasAlvoButton":true"""))
        assertEquals(DrawableResources.counter_on_it, label(""","isTrustworthy":true"""))
        // By follower count: exactly 10 000 gets the 10k label, 7500 gets 5k, 2000 gets 2k, 1999
        // gets 1k, and 999 gets the plain number.
        assertEquals(DrawableResources.counter_higher_than_10k, label(""","followers":10000"""))
        assertEquals(DrawableResources.counter_higher_than_5k, label(""","followers":7500"""))
        assertEquals(DrawableResources.counter_higher_than_2k, label(""","followers":2000"""))
        assertEquals(DrawableResources.counter_higher_than_1k, label(""","followers":1999"""))
        assertEquals(DrawableResources.counter_number, label(""","followers":999"""))
        // A null user also falls back to counter_number.
        assertEquals(DrawableResources.counter_number, header(null).countLabelResource)
    }

    @Test
    fun levelsAreClampedAndProgressTopsOutAtTheLastLevel() {
        // A null user is raised to level 1, and level 20 is cut down to 14.
        assertEquals(1, LevelMath.clampedLevel(header(null)))
        assertEquals(14, LevelMath.clampedLevel(header(user(""","level":20"""))))
        // Level 9 runs from 200 to 500 points.
        assertEquals(50, LevelMath.progressPercent(header(user(""","level":9,"followers":350"""))))
    }

    @Test
    fun aMissingUserOrOwnProfileCannotBeLikedAndShowsNothing() {
        // For the user's own profile while logged in, liking is off and the style switches to the
        // off resource.
        val own = header(user(""","isCurrentUser":true"""), logged = true)
        assertFalse(own.isLikeEnabled())
        assertEquals(ResourceIds2.like_button_liked_view_off, own.getStyleResource())
        
        val none = header(null)
        // With no user, the id is empty, all counts read "0", the avatar Uri is null and the
        // placeholder is list_item_divider.
        assertEquals("", none.userId)
        assertEquals(listOf("0", "0", "0", "0"), listOf(none.followingCount, none.followersCount, none.dcWinsCount, none.dcRunnersUpCount))
        assertNull(none.createUriSource().uri)
        assertEquals(DrawableResources.list_item_divider, none.createUriSource().placeholderResource)
    }
}
