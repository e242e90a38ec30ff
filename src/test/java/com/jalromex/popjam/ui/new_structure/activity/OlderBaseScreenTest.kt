/*
 * Drives the older base screen through UnavailableActivity. Network state is set on Robolectric's
 * shadow ConnectivityManager and announced with a CONNECTIVITY_ACTION broadcast. The main looper
 * is then idled so the screen reacts before each assertion. Once paused, the screen logs an
 * activityPaused event and no longer changes its offline banner.
 */
package com.jalromex.popjam.ui.new_structure.activity

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.TextView
import backend.BackendRule
import com.jalromex.popjam.JCApp
import com.jalromex.popjam.R
import com.jalromex.popjam.server.requests.eventing.Eventing
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowNetworkInfo

/**
 * The older base screen (new_structure JCActivity), through its region-blocked screen: the offline
 * banner follows connectivity while the screen is in front, and the screen's one action opens the
 * region website.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = JCApp::class)
class OlderBaseScreenTest {

    /**
     * One backend rule is shared by the class for the app's startup.
     */
    companion object {
        @get:ClassRule @JvmStatic val server = BackendRule()
    }

    /**
     * Sets the active network to a Wi-Fi NetworkInfo that is either connected or disconnected. The
     * banner reads this state when the broadcast arrives.
     */
    private fun setConnected(context: Context, connected: Boolean) {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val state = if (connected) NetworkInfo.State.CONNECTED else NetworkInfo.State.DISCONNECTED
        val detailed = if (connected) NetworkInfo.DetailedState.CONNECTED else NetworkInfo.DetailedState.DISCONNECTED
        shadowOf(manager).setActiveNetworkInfo(
            ShadowNetworkInfo.newInstance(detailed, ConnectivityManager.TYPE_WIFI, 0, true, state)
        )
    }

    /**
     * The state must be set before the broadcast, and the looper must be idled after it, so the
     * receiver runs and sees the new state.
     */
    private fun broadcast(activity: UnavailableActivity, connected: Boolean) {
        setConnected(activity, connected)
        activity.sendBroadcast(Intent(ConnectivityManager.CONNECTIVITY_ACTION))
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun offlineBannerShowsAndHidesWithConnectivityUntilPaused() {
        // The network is marked connected before setup, so the banner starts GONE.
        val controller = Robolectric.buildActivity(UnavailableActivity::class.java)
        val activity = controller.get()
        setConnected(activity, true)
        controller.setup()
        shadowOf(Looper.getMainLooper()).idle()
        val banner = activity.findViewById<View>(R.id.noInternetTV)
        assertEquals(View.GONE, banner.visibility)

        broadcast(activity, false)
        assertEquals(View.VISIBLE, banner.visibility)
        broadcast(activity, true)
        assertEquals(View.GONE, banner.visibility)

        // After pause the last logged event names the paused screen. A disconnect broadcast then
        // leaves the banner hidden.
        controller.pause()
        assertEquals(Eventing.Event("activityPaused", listOf("UnavailableActivity")), Eventing.events.last())
        broadcast(activity, false)
        assertEquals(View.GONE, banner.visibility)
    }

    @Test
    fun regionBlockedScreenOpensTheWebsiteAndIgnoresBack() {
        val activity = Robolectric.buildActivity(UnavailableActivity::class.java).setup().get()
        assertEquals(activity.getString(R.string.unavailable_title),
            activity.findViewById<TextView>(R.id.toolbar_title).text.toString())

        activity.findViewById<View>(R.id.checkWebsiteButton).performClick()
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, started.action)
        // The website intent is ACTION_VIEW on the URI parsed from the region URL string.
        assertEquals(Uri.parse(activity.getString(R.string.unavailable_region_url)), started.data)

        // Back is ignored, so the screen does not finish.
        activity.onBackPressed()
        assertFalse(activity.isFinishing)
    }
}
