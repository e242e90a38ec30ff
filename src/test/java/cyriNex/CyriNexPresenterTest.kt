/*
 * Checks the presenter that shows banners over an activity's content. It gets a context provider
 * and a FeedItemActions whose vote counter a dynamic proxy fakes with a local count. Banners are
 * seen as ComposeViews added to the FrameLayout set as the activity's content. The last test
 * drives the banner stack by clicking on shown texts and waiting for Compose to show each next
 * state.
 */
package cyriNex

import android.widget.FrameLayout
import androidx.activity.ComponentActivity
import androidx.compose.ui.platform.ComposeView
import app.activity.ContextProvider
import app.feeditem.FeedItemActions
import app.state2.MainState
import app.state3.FeedEvent3
import app.state3.ToggleAction
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import testing.SignedInStart.idleUntil
import testing.composeTexts
import testing.click

/** Toast banners: a post-of-the-day vote shows one only the first time; a download shows one; after clearing them all, the next shows. */
@RunWith(RobolectricTestRunner::class)
class CyriNexPresenterTest {

    /**
     * A Robolectric activity taken through its whole setup so views can be attached to it.
     */
    private val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
    /**
     * This frame is the activity's content view, so any banner the presenter adds lands in it.
     */
    private val root = FrameLayout(activity).also { activity.setContentView(it) }
    private var votes = 0
    /**
     * The proxy answers only hasPotdVotes and incrementPotdVoteCount, from votes. Any other method
     * throws with its name, so a test fails if the presenter calls something else on the actions.
     */
    private val actions = Proxy.newProxyInstance(FeedItemActions::class.java.classLoader, arrayOf(FeedItemActions::class.java)) { _, method, _ ->
        when (method.name) {
            "hasPotdVotes" -> votes > 0
            "incrementPotdVoteCount" -> { votes++; Unit }
            else -> error(method.name)
        }
    } as FeedItemActions
    private val presenter = CyriNexPresenter(object : ContextProvider {
        override val context = activity
    }, actions)

    @Test
    fun theFirstVoteShowsABannerOverTheScreenAndLaterVotesDoNot() {
        // The first like sees no votes, counts one and adds a banner. The second sees hasPotdVotes
        // true, so votes stays 1 and no second child is added.
        presenter.handle(MainState(), FeedEvent3.Like.LikeToggle("f1", "u1", true))
        presenter.handle(MainState(), FeedEvent3.Like.LikeToggle("f2", "u1", true))

        assertEquals(1, votes)
        assertEquals(1, root.childCount)
        assertTrue(root.getChildAt(0) is ComposeView)
    }

    @Test
    fun aDownloadShowsABannerWithoutCountingAVote() {
        // A download shows its banner without touching the vote counter.
        presenter.handle(MainState(), ToggleAction.DownloadCompleted)

        assertEquals(0, votes)
        assertTrue(root.getChildAt(0) is ComposeView)
    }

    @Test
    fun afterClearingAllBannersTheNextOneShows() {
        // Two downloads make a stack of two banners.
        presenter.handle(MainState(), ToggleAction.DownloadCompleted)
        presenter.handle(MainState(), ToggleAction.DownloadCompleted)
        // A tap opens the stack of two; its close button asks to clear them all.
        click(root, "Image saved")
        // Each click is followed by idleUntil, which waits until the named text appears or
        // disappears before the next step.
        idleUntil { "Show less" in composeTexts(root) }
        click(root, "Close")
        idleUntil { "CLOSE" in composeTexts(root) }
        click(root, "CLOSE")
        idleUntil { "Image saved" !in composeTexts(root) }

        // Once every banner is cleared, a new download shows its banner again.
        presenter.handle(MainState(), ToggleAction.DownloadCompleted)
        idleUntil { "Image saved" in composeTexts(root) }
    }
}
