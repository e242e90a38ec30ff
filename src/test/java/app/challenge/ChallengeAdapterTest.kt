/*
 * Feeds ChallengeAdapter daily-challenge view states built around a proxied FeedItem. It then
 * creates, binds and attaches a row as a RecyclerView would, reads the row's text and clicks its
 * image. The proxy answers the getters the row needs with fixed values and gives default values
 * for everything else.
 */
package app.challenge

import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import app.alerts.model.FeedItem
import app.resources.ChallengeViewIds
import app.state2.FeedChallengeState
import app.state2.FeedPath
import app.state2.FeedsStateId
import app.viewstate.DailyChallengeViewState
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The home feed's daily-challenge strip: one row once loaded, whose taps name the challenge. */
@RunWith(RobolectricTestRunner::class)
class ChallengeAdapterTest {

    /**
     * A Proxy also routes equals and hashCode through the handler, so they get identity behaviour;
     * a null returned for a primitive return type would throw, which is why false and zero
     * defaults are given.
     */
    private val item = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(FeedItem::class.java)) { proxy, method, args ->
        when (method.name) {
            "equals" -> proxy === args!![0]
            "hashCode" -> System.identityHashCode(proxy)
            "getId" -> "p1"
            "getText" -> "Draw a cat"
            "getCommunityId" -> "cats"
            else -> when (method.returnType) {
                java.lang.Boolean.TYPE -> false
                Integer.TYPE -> 0
                java.lang.Long.TYPE -> 0L
                List::class.java -> emptyList<Any>()
                else -> null
            }
        }
    } as FeedItem

    private fun state(loading: Boolean) =
        DailyChallengeViewState(FeedChallengeState(FeedsStateId("home", FeedPath.Community), isLoading = loading, item = item))

    @Test
    fun showsTheChallengeOnceLoadedAndReportsTaps() {
        val clicks = mutableListOf<String>()
        val adapter = ChallengeAdapter()
        // While the state is loading, the adapter has no row.
        adapter.render(state(loading = true))
        assertEquals(0, adapter.itemCount)

        adapter.render(state(loading = false))
        // The listener is set after the render, and the tap still reaches it.
        adapter.setListener(object : ChallengeAdapter.OnChallengeClickListener {
            override fun onChallengeClick(challengeId: String, dailyChallengeId: String) { clicks += "$challengeId $dailyChallengeId" }
        })
        assertEquals(1, adapter.itemCount)

        val holder = adapter.onCreateViewHolder(FrameLayout(ApplicationProvider.getApplicationContext()), 0)
        adapter.onBindViewHolder(holder, 0)
        adapter.onViewAttachedToWindow(holder)
        assertEquals("Draw a cat", holder.itemView.findViewById<TextView>(ChallengeViewIds.TEXT).text.toString())

        holder.itemView.findViewById<ImageView>(ChallengeViewIds.IMAGE).performClick()
        // The listener receives the item's id first and then its community id.
        assertEquals(listOf("p1 cats"), clicks)
    }
}
