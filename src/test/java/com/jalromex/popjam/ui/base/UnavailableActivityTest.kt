/*
 * Drives UnavailableActivity with Robolectric: its toolbar title and website button, its refusal
 * to finish on back, and an offline banner that follows connectivity broadcasts while the activity
 * is resumed. Connectivity is faked by replacing the active network info on the shadow
 * ConnectivityManager. Each change is then announced with a CONNECTIVITY_CHANGE broadcast, and the
 * main looper is idled so the receiver runs before the checks.
 */
package com.jalromex.popjam.ui.base

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.TextView
import com.jalromex.popjam.R
import com.jalromex.popjam.server.requests.eventing.Eventing
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkInfo

@RunWith(RobolectricTestRunner::class)
class UnavailableActivityTest {

    /**
     * Only the active network info changes here; the screen learns of it from the broadcast the
     * test sends next.
     */
    private fun setConnected(context: Context, connected: Boolean) {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val state = if (connected) NetworkInfo.State.CONNECTED else NetworkInfo.State.DISCONNECTED
        val detailed = if (connected) NetworkInfo.DetailedState.CONNECTED else NetworkInfo.DetailedState.DISCONNECTED
        // A Wi-Fi network with subtype 0, marked available, whose state and detailed state both
        // match the flag.
        shadowOf(manager).setActiveNetworkInfo(
            ShadowNetworkInfo.newInstance(detailed, ConnectivityManager.TYPE_WIFI, 0, true, state)
        )
    }

    @Test
    fun regionBlockedScreenShowsItsTitleAndOpensTheWebsite() {
        // setup() takes the activity through create, start, resume and visible.
        val activity = Robolectric.buildActivity(UnavailableActivity::class.java).setup().get()
        assertEquals("Not available", activity.findViewById<TextView>(R.id.toolbar_title).text.toString())

        activity.findViewById<View>(R.id.checkWebsiteButton).performClick()
        // The click's intent is the next one the shadow recorded as started.
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, started.action)
        // The expected address is the app's own string resource, compared as a parsed Uri.
        assertEquals(Uri.parse(activity.getString(R.string.unavailable_region_url)), started.data)
    }

    @Test
    fun backDoesNotLeaveTheRegionBlockedScreen() {
        val activity = Robolectric.buildActivity(UnavailableActivity::class.java).setup().get()
        // After back, the activity is not finishing.
        activity.onBackPressed()
        assertFalse(activity.isFinishing)
    }

    @Test
    fun offlineBannerFollowsConnectivityBroadcastsWhileResumed() {
        // Built but not set up, so connectivity can be set before the activity first checks it.
        val controller = Robolectric.buildActivity(UnavailableActivity::class.java)
        // get() gives the activity object before its lifecycle has run, to use as a context.
        val activity = controller.get()
        setConnected(activity, true)
        controller.setup()
        // Delivers anything the activity queued on the main looper during setup.
        shadowOf(Looper.getMainLooper()).idle()
        val banner = activity.findViewById<View>(R.id.noInternetTV)
        assertEquals(View.GONE, banner.visibility)

        setConnected(activity, false)
        activity.sendBroadcast(Intent("android.net.conn.CONNECTIVITY_CHANGE"))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(View.VISIBLE, banner.visibility)

        setConnected(activity, true)
        activity.sendBroadcast(Intent("android.net.conn.CONNECTIVITY_CHANGE"))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(View.GONE, banner.visibility)
        // Eventing.events is shared, so the check is only that these three names are present, in
        // any order, among whatever else it holds.
        val names = Eventing.events.map { it.name }
        assertTrue(names.containsAll(listOf("connectionLost", "connectionRegained", "activityResumed")))

        // Once paused, the screen stops listening: a lost connection leaves the banner as it was.
        controller.pause()
        setConnected(activity, false)
        activity.sendBroadcast(Intent("android.net.conn.CONNECTIVITY_CHANGE"))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(View.GONE, banner.visibility)
    }
}
