/*
 * Tests FooterAdActionViewState, which reads the ad attached to a CopiedFeedItem and picks the
 * call-to-action type, button style, visibility and texts. The Ad base class fills the
 * FeedItemBase members. Each test mixes in one ad interface (FindOutMoreAd or FollowAd) or passes
 * no ad to check the hidden case.
 */
package app.viewstate

import android.view.View
import app.alerts.model.FeedItemBase
import app.alerts.model.User2
import app.copy.CopiedFeedItem
import app.copy.CopiedUser
import com.mivolor.pj.mobile.common.shared.models.enums.FeedItemOrderType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class FooterAdActionViewStateTest {

    /**
     * CopiedUser is built by position. Only the followed flag changes between tests, and it
     * decides between the follow and unfollow buttons.
     */
    private fun user(followed: Boolean) = CopiedUser(
        "u1", "Ann", null, null, false, false, false, false, false, false, null, null, null,
        0, 0, 0, 0, false, followed, null, null, null, false, 0, 0, null, 0, 0, null, null
    )

    /**
     * The ad goes into the feed item's ad slot. The posting user comes from user(followed), cast
     * to User2.
     */
    private fun item(ad: FeedItemBase?, followed: Boolean = false) = CopiedFeedItem(
        "item1", 1_000L, "u1", user(followed) as User2, "text", null, null, null, null, null, null,
        emptyList(), false, null, "rc1", emptyList(), null, 0, 0, false, 0, 0, false,
        0, 0, null, emptyList(), ad, 0, false, FeedItemOrderType.Chronological, null, null
    )

    /**
     * Open so each test can add an ad-kind interface in an object expression while sharing these
     * fixed values.
     */
    private open class Ad : FeedItemBase {
        override val kind = 1
        override val feedItemId = "ad1"
        override val position = 0
        override val userId = "poster"
        override val creationTime = 0L
        override val likeCount = 0
    }

    @Test
    fun findOutMoreAdShowsTheActionAndCarriesTheFeedItemToOpen() {
        // Adding FindOutMoreAd is expected to pick the find-out-more action. moreDetailsFeedItemId
        // ("detail42") becomes the text that names the feed item to open.
        val ad = object : Ad(), FeedItemBase.FindOutMoreAd {
            override val moreDetailsFeedItemId = "detail42"
        }
        val state = FooterAdActionViewState(item(ad))

        assertEquals(AdCallToAction.FIND_OUT_MORE, state.actionType)
        assertEquals(View.VISIBLE, state.actionVisibility)
        assertEquals(AdButtonStyle.FIND_OUT_MORE, state.actionButton)
        assertEquals("detail42", state.findOutMoreText)
        // The title is expected to be the ad's feedItemId ("ad1"). Texts for the other ad kinds
        // stay empty.
        assertEquals("ad1", state.adTitle)
        assertEquals("", state.followText)
        assertEquals("", state.appInstallText)
    }

    @Test
    fun followAdOffersUnfollowWhenTheAuthorIsAlreadyFollowed() {
        val ad = object : Ad(), FeedItemBase.FollowAd {
            override val userId2 = "toFollow"
        }
        assertEquals(AdButtonStyle.FOLLOW, FooterAdActionViewState(item(ad)).actionButton)
        // The same follow ad on a post whose user is followed switches the button to UNFOLLOW.
        // followText carries userId2.
        val followed = FooterAdActionViewState(item(ad, followed = true))
        assertEquals(AdButtonStyle.UNFOLLOW, followed.actionButton)
        assertEquals("toFollow", followed.followText)
    }

    @Test
    fun itemWithoutAdHidesTheActionWithEmptyTexts() {
        // With no ad, type and button are null, the action is GONE and every text is an empty
        // string rather than null.
        val state = FooterAdActionViewState(item(null))

        assertNull(state.actionType)
        assertEquals(View.GONE, state.actionVisibility)
        assertNull(state.actionButton)
        assertEquals("", state.adTitle)
        assertEquals("", state.findOutMoreText)
        assertEquals("", state.richContentText)
    }
}
