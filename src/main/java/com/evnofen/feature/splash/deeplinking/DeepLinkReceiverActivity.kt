package com.evnofen.feature.splash.deeplinking

import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import app.navigation3.AppNavigator

/** An activity to handle OS deep link events. */
@AndroidEntryPoint
class DeepLinkReceiverActivity : Hilt_DeepLinkReceiverActivity() {

    @Inject internal lateinit var deepLinkHandler: DeepLinkHandler
    @Inject internal lateinit var navigationCoordinator: AppNavigator

    override fun onResume() {
        super.onResume()
        deepLinkHandler.onActivityResumed(this)
        deepLinkHandler.handleIntent(intent)
        deepLinkHandler.handlePendingLink()
        // A handled link closes the receiver, so coming back to it doesn't open the link again.
        if (deepLinkHandler.pendingDeepLink == null) finish()
    }

    override fun onPause() {
        super.onPause()
        deepLinkHandler.onActivityStopped(this)
    }

}
