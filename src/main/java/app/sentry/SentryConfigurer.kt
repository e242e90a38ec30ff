/*
 * Initializes Sentry for the application, with its DSN taken from KeyValue and a before-send hook.
 * The hook clears user and device identifiers and drops debug-level events.
 */
package app.sentry

import android.app.Application
import app.util.target.TargetConsumer
import io.sentry.SentryEvent
import io.sentry.SentryLevel
import io.sentry.SentryOptions
import io.sentry.android.core.SentryAndroid
import io.sentry.android.core.SentryAndroidOptions
import io.sentry.protocol.User
import keyvalue.KeyValue

internal class SentryConfigurer(private val keyUtil: KeyValue) : TargetConsumer<Application> {

    override fun accept(target: Application) {
        SentryAndroid.init(target) {
            it.configureOptions()
        }
    }

    private fun SentryAndroidOptions.configureOptions() {
        dsn = keyUtil.key
        isSendDefaultPii = false
        // Runs on every event before sending; a null result discards the event.
        beforeSend = SentryOptions.BeforeSendCallback { event, _ -> event.filterEvent() }
    }

    private companion object {

        /**
         * Prevents Sentry from collecting personal PII data.
         */
        fun SentryEvent.filterEvent(): SentryEvent? {
            // The user is replaced by an empty User before the ip address is set, so all earlier
            // user fields are dropped.
            user = User()
            user?.ipAddress = "0.0.0.0"
            contexts.device?.id = null
            val errorMessage = "Error is ${message?.formatted}"
            // Only DEBUG events are dropped; all other levels are sent after the changes above.
            return if (level == SentryLevel.DEBUG) null else this
        }
    }
}
