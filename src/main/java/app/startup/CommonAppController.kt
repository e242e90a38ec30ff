/*
 * Contract linking platform lifecycle events, deep links, and state or background-timeout
 * listeners to shared app logic.
 */
package app.startup

import app.state2.AppState
import deeplink.DeepLink

interface CommonAppController {
    fun startup()
    fun onViewAppeared()
    fun onViewDisappeared()
    fun onBackgrounded()
    fun addBackgroundTimeoutListener(minSeconds: Long, callback: () -> Unit)
    fun handleDeepLink(deepLink: DeepLink)
    fun onForegrounded()
    fun addStateSubscriber(callback: (AppState) -> Unit)
}
