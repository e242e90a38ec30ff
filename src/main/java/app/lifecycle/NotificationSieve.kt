package app.lifecycle

import android.content.Context
import androidx.core.app.NotificationManagerCompat

/**
 * The notification step of SieveReceiver: clears the notifications the app has posted, so none
 * left from before the received intent stays on show.
 */
class NotificationSieve {
    fun handle(context: Context) {
        NotificationManagerCompat.from(context).cancelAll()
    }
}
