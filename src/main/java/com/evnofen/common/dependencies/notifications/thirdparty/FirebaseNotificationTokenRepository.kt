/*
 * Supplies the messaging registration token as a string source. A request stores the caller's
 * callback and starts a fetch, and that same callback later receives any token the service is
 * handed on refresh. The callback lives in the companion, so the instance passed to the
 * constructor and the service the system creates share it. Failed fetches are only logged and
 * empty tokens are dropped, so the callback may never be called.
 */
package com.evnofen.common.dependencies.notifications.thirdparty

import android.util.Log
import app.callbacks.StringSource
import com.google.android.gms.tasks.Task
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.messaging.FirebaseMessagingService

class FirebaseNotificationTokenRepository(firebaseMessaging: FirebaseMessage) : StringSource {

    private val messaging = firebaseMessaging

    override fun requestString(callback: (String) -> Unit) {
        // The callback is set before fetching so it is in place when the fetch completes; a later
        // request replaces it for every earlier caller.
        messaging.setCallback(callback)
        messaging.fetchToken()
    }

    class FirebaseMessage : FirebaseMessagingService() {
        companion object {
            private val TAG = FirebaseMessage::class.simpleName

            /**
             * The one callback for both fetched and refreshed tokens; nothing is delivered while it is
             * null. Shared by every instance, as the system builds its own service for onNewToken.
             */
            private var callback: ((String) -> Unit)? = null

            private fun handleTokenTask(task: Task<String>) {
                if (task.isSuccessful) {
                    val token: String? = task.result
                    val newToken: String? = if (token.isNullOrEmpty()) null else token

                    if (newToken != null) {
                        callback?.invoke(newToken)
                    }
                } else {
                    Log.w(TAG, "Fetching FCM registration token failed", task.exception)
                }
            }
        }
        override fun onNewToken(token: String) {
            callback?.invoke(token)
        }

        fun fetchToken() {
            FirebaseMessaging.getInstance().token.addOnCompleteListener { task -> handleTokenTask(task) }
        }

        fun setCallback(callback: ((String) -> Unit)?) {
            Companion.callback = callback
        }
    }
}
