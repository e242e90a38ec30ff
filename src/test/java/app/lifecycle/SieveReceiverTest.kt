/*
 * Posts a notification and marks the selfie alert as shown, then delivers an empty Intent to
 * SieveReceiver. The receiver is built from the eventing, notification and selfie sieves. The test
 * checks global Eventing state, the shadowed NotificationManager and the shared-preferences flag
 * afterwards.
 */
package app.lifecycle

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import androidx.core.app.NotificationCompat
import androidx.test.core.app.ApplicationProvider
import app.core.Preferences
import app.session2.IdentityProvider
import com.jalromex.popjam.server.requests.eventing.Eventing
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** What a received intent sets off: eventing restarts, shown notifications go, the first-selfie alert shows again. */
@RunWith(RobolectricTestRunner::class)
class SieveReceiverTest {

    /**
     * This is the Robolectric application context, which all the system services and preferences
     * here come from.
     */
    private val context: Context = ApplicationProvider.getApplicationContext()

    @Test
    fun aReceivedIntentRestartsEventingClearsNotificationsAndTheSelfieFlag() {
        val notifications = context.getSystemService(NotificationManager::class.java)
        // On Android 8 and later, a notification needs an existing channel before it can be
        // posted.
        notifications.createNotificationChannel(NotificationChannel("c", "c", NotificationManager.IMPORTANCE_DEFAULT))
        notifications.notify(1, NotificationCompat.Builder(context, "c").setContentTitle("hi").setSmallIcon(android.R.drawable.star_on).build())
        // This sets the flag that the receiver must reset.
        Preferences.markSelfieAlertShown(context)
        val identity = object : IdentityProvider { override fun getSessionId() = "s1" }

        // An empty Intent is enough to make all three sieves run.
        SieveReceiver(EventingStarter(identity), NotificationSieve(), SelfieSieve()).onReceive(context, Intent())

        // Eventing keeps a global event list, and the receiver must have logged "sessionStarted"
        // last.
        assertEquals("sessionStarted", Eventing.events.last().name)
        assertSame(identity, Eventing.sessionAndFunnelSieve)
        // The Robolectric shadow shows that no posted notification remains.
        assertEquals(0, shadowOf(notifications).allNotifications.size)
        val prefs = context.getSharedPreferences("JS_SHARED_PREFERENCES", Context.MODE_PRIVATE)
        // The default is true, so reading false proves the key was written as false.
        assertFalse(prefs.getBoolean("JC_SP_SHOW_SELFIE_ALERT", true))
    }
}
