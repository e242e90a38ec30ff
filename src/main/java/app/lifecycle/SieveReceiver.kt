/*
 * Reacts to each received intent, whatever its action, in a fixed order: it starts eventing, runs
 * the notification sieve, then resets the first-selfie alert flag.
 */
package app.lifecycle

import android.content.Context
import android.content.Intent
import app.splash.IntentHandler

class SieveReceiver(
    private val eventingSieve: EventingStarter,
    private val notificationSieve: NotificationSieve,
    private val selfieSieve: SelfieSieve
) : IntentHandler() {
    override fun onReceive(context: Context, intent: Intent) {
        eventingSieve.start()
        notificationSieve.handle(context)
        selfieSieve.resetHideFirstSelfieAlert(context)
    }
}
