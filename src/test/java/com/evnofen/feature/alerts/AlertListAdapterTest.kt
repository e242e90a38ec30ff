/*
 * Builds alerts from faked model interfaces and renders them into the adapter through view states.
 * It then creates, binds and attaches a holder by hand and reads that row through its binding. A
 * listener appends one string for each callback, so the resulting list shows which callbacks ran
 * and in what order.
 */
package com.evnofen.feature.alerts

import android.net.Uri
import android.view.View
import android.widget.FrameLayout
import androidx.test.core.app.ApplicationProvider
import app.alerts.model.Alert
import app.alerts.model.AlertData
import app.alerts.model.User2
import app.alerts.model.UserItem
import app.alerts.binding.AlertItemBinding
import app.alerts3.AlertsViewState
import app.state2.AlertState
import com.mivolor.pj.mobile.common.shared.models.enums.AlertHandler
import com.mivolor.pj.mobile.common.shared.models.enums.AlertType
import com.mivolor.pj.mobile.common.shared.models.enums.KWSPermissions
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.fake

/** The alerts inbox list: placeholders while loading, then one row an alert, whose taps reach the fragment's listener. */
@RunWith(RobolectricTestRunner::class)
class AlertListAdapterTest {

    /**
     * Only the user's followed flag varies. The data fake answers as both AlertData and UserItem,
     * and its user id matches the user's "u7", which is the id the taps report.
     */
    private fun followerAlert(following: Boolean): Alert {
        val user = fake(arrayOf(User2::class.java), "getId" to "u7", "getName" to "Kim", "isFollowed" to following) as User2
        val data = fake(arrayOf(AlertData::class.java, UserItem::class.java), "getUser" to user, "getUserId" to "u7")
        return fake(arrayOf(Alert::class.java), "getId" to "a1", "getType" to AlertType.UserFollowedYou, "getData" to data) as Alert
    }

    /**
     * JUnit builds a new test instance for each test, so this list starts empty every time.
     */
    private val taps = mutableListOf<String>()
    private val listener = object : AlertListAdapter.AlertListCallback {
        override fun onLoadMore() { taps += "more" }
        override fun onToggle(id: String, isSelected: Boolean) { taps += "toggle $id $isSelected" }
        override fun openLevel(levelId: String) { taps += "level $levelId" }
        override fun openFeedItem(feedItemId: String, feedItemTitle: String?, isNestedModal: Boolean) { taps += "post $feedItemId" }
        override fun openEvent(eventId: String, handler: AlertHandler?, interrupting: Boolean, uri: Uri?, modalTitle: String?, modalBody: String?, buttonText: String?) { taps += "event $eventId" }
        override fun onPermissionGranted(permissions: KWSPermissions) { taps += "granted" }
        override fun onPermissionPending(permissions: KWSPermissions) { taps += "pending" }
        override fun onPermissionDenied(permissions: KWSPermissions) { taps += "denied" }
        override fun openUnknown(feedItemId: String) { taps += "unknown $feedItemId" }
    }

    @Test
    fun loadingShowsPlaceholdersThenOneRowAnAlert() {
        val loading = AlertListAdapter().apply { render(AlertsViewState(AlertState(isLoading = true), false)) }
        assertEquals(11, loading.itemCount)
        assertEquals(2, loading.getItemViewType(0))

        val loaded = AlertListAdapter().apply { render(AlertsViewState(AlertState(alerts = listOf(followerAlert(false))), false)) }
        assertEquals(1, loaded.itemCount)
        assertEquals(1, loaded.getItemViewType(0))
    }

    @Test
    fun followerRowOffersFollowAndTapsReachTheListener() {
        val adapter = AlertListAdapter().apply {
            render(AlertsViewState(AlertState(alerts = listOf(followerAlert(true))), false))
            // Inside apply, a bare listener would name the adapter's own property, so the test's
            // field is reached through the qualified this. It is set after render but before any
            // holder is bound.
            listener = this@AlertListAdapterTest.listener
        }
        val parent = FrameLayout(ApplicationProvider.getApplicationContext())
        // View type 1 is the type the first test saw at position 0 for an alert row, so this
        // holder matches what position 0 binds.
        val holder = adapter.onCreateViewHolder(parent, 1)
        adapter.onBindViewHolder(holder, 0)
        adapter.onViewAttachedToWindow(holder)
        val row = AlertItemBinding.bind(holder.itemView)

        assertEquals(View.VISIBLE, row.primaryButton.visibility)
        assertEquals(View.GONE, row.tertiaryButton.visibility)
        assertEquals("Kim", row.titleText.text.toString())

        // With the user already followed, the primary button calls onToggle with "u7" and true. A
        // tap on the whole row then reaches openUnknown with the same id, in that order.
        row.primaryButton.performClick()
        holder.itemView.performClick()
        assertEquals(listOf("toggle u7 true", "unknown u7"), taps)
    }
}
