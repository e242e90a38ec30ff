/*
 * Holds at most one deep link taken from an incoming intent and routes it to a screen once the app
 * is ready and some activity is resumed. handleIntent stores the link, the lifecycle callbacks
 * track the resumed activity, and the init subscribers mark readiness and retry dispatch.
 * handlePendingLink branches on the link's action, passes the link to the app controller and then
 * clears it, so a stored link is routed once. While any guard fails the link stays pending, so a
 * later state change or resume can still handle it.
 */
package com.evnofen.feature.splash.deeplinking

import app.state3.AppEvent.GameAction
import app.alerts.model.GroupArea
import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import com.evnofen.feature.splash.SplashActivity
import deeplink.DeepLink
import deeplink.DeepLinkAction
import deeplink.TrustedDomains
import enums.NavigationTab
import groups.OnboardingViewModel
import java.net.URL
import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import app.navigation3.AppNavigator
import app.startup.CommonAppController
import app.tabs.TabsViewModel
import app.user.UserActions
import views.decodeBitmapFromUrl

/**
 * Handles deep link navigation and route processing via app lifecycle callbacks. Used by
 * [DeepLinkReceiverActivity].
 */
class DeepLinkHandler(
    private val navigationCoordinator: AppNavigator,
    private val userActionsViewModel: UserActions,
    private val appViewModel: CommonAppController,
    private val onboardingViewModel: OnboardingViewModel,
    private val tabsViewModel: TabsViewModel,
    private val scope: CoroutineScope,
    private val context: CoroutineContext,
) : Application.ActivityLifecycleCallbacks {

    init {
        // Readiness needs both a launched app and isFollowAllowed; once met, ready stays true
        // because no method here resets it.
        appViewModel.addStateSubscriber { state ->
            val isReady = state.hasLaunched && userActionsViewModel.isFollowAllowed()
            if (isReady) {
                ready = true
                handlePendingLink()
            }
        }

        // Onboarding completion retries dispatch, but handlePendingLink still returns early until
        // the launch subscriber above has set ready.
        onboardingViewModel.observeState { state ->
            if (state.hasCompleted && userActionsViewModel.isFollowAllowed()) {
                this.handlePendingLink()
            }
        }
    }

    // State
    // ----------------------------------------------------------------------

    private var ready: Boolean = false
    /**
     * Null before any intent is stored and again after dispatch; DeepLinkReceiverActivity checks
     * this to decide whether to finish.
     */
    val pendingDeepLink: DeepLink?
        get() = _pendingDeepLink

    private var _pendingDeepLink: DeepLink? = null

    /**
     * Most recently resumed activity, cleared on pause; dispatch uses it as the navigation
     * context.
     */
    private var currentActivity: Activity? = null

    /** Checks whether a url string is trusted, i.e. its host is a trusted domain or a subdomain of one. */
    private fun isTrustedHost(urlString: String): Boolean {
        val uri = Uri.parse(urlString)
        // A url with no host gives an empty string, which matches no non-empty trusted domain, so
        // such urls are untrusted.
        val alphabet = uri.host.orEmpty()
        for (host in TrustedDomains.getTrustedDomains()) {
            // Skipped because every host ends with the empty string and would pass the suffix
            // check.
            if (host.isEmpty()) continue
            if (alphabet == host) {
                return true
            }
            // A suffix match counts only at a dot boundary: for domain example.org,
            // img.example.org has a dot at index 3 and passes, while badexample.org has d at index
            // 2 and fails. The index is never negative because an equal host already returned.
            if (alphabet.endsWith(host) &&
                (host.startsWith(".") || alphabet[alphabet.length - host.length - 1] == '.')
            ) {
                return true
            }
        }
        return false
    }

    // Public Methods
    // ----------------------------------------------------------------------

    /** Handle pending deep links. */
    fun handlePendingLink() {
        // Each guard returns without clearing the link, so it stays pending for a later call.
        if (!ready) return

        val ctx = currentActivity ?: return

        val deepLink = pendingDeepLink?.takeIf { !it.isEmpty() } ?: return

        when (deepLink.action) {
            DeepLinkAction.FOLLOW -> follow(ctx = ctx, targetId = deepLink.targetId)
            DeepLinkAction.VIEW_PROFILE -> viewProfile(ctx = ctx, targetId = deepLink.targetId)
            DeepLinkAction.LAUNCH_CREATION -> {
                performShowCreationToolAction(
                    ctx = ctx,
                    targetId = deepLink.targetId,
                    imageUrl = deepLink.imageUrl
                )
            }
            DeepLinkAction.VIEW_FEED_ITEM -> viewFeedItem(ctx = ctx, targetId = deepLink.targetId)
            DeepLinkAction.VIEW_GROUP -> viewGroup(ctx = ctx, targetId = deepLink.targetId)
            DeepLinkAction.SETTINGS -> openSettings(ctx = ctx)
            DeepLinkAction.EVENTS_TAB -> openEventsTab(ctx = ctx, targetId = deepLink.targetId)
            // These actions require destination to be a GameAction.OpenEvent; the cast throws
            // otherwise.
            DeepLinkAction.JWM_CONGRATULATIONS,
            DeepLinkAction.JWM_INVITATION,
            DeepLinkAction.JWM_REMINDER -> {
                openEvent(
                    ctx = ctx,
                    targetId = deepLink.targetId,
                    event = deepLink.destination as GameAction.OpenEvent
                )
            }
            // Uses destination as OpenDaldeLio, and the cast throws for any other type.
            DeepLinkAction.JWM_GAMER_ID -> {
                openDaldeLio(event = deepLink.destination as GameAction.OpenDaldeLio)
            }
            else -> openHome(ctx = ctx)
        }

        // Runs after every branch, even one that did nothing for a null or blank targetId, and the
        // link is cleared right after so it is never routed twice.
        appViewModel.handleDeepLink(deepLink)
        _pendingDeepLink = null
    }

    /** Stores the deep link carried by the intent as the pending one. */
    fun handleIntent(intent: Intent?) {
        if (intent == null) return

        val data = intent.data
        // A missing data uri becomes an empty url string rather than null.
        val dataString = data?.toString() ?: ""

        val bundle = intent.extras

        val dataMap = if (bundle != null) extractExtras(bundle) else emptyMap()
        // Replaces any link still pending, so only the newest intent is kept.
        _pendingDeepLink = DeepLink(urlString = dataString, pushNotificationBody = dataMap)
    }

    // Private Methods
    // ----------------------------------------------------------------------

    private fun openEventsTab(ctx: Context, targetId: String?) {
        navigationCoordinator.openMainTabs(ctx)
        tabsViewModel.selectTab(NavigationTab.EVENTS)
        // Event detail opens over the tabs only when a target id exists.
        targetId?.let { navigationCoordinator.showJWMEventDetailScreen(ctx, it) }
    }

    private fun follow(ctx: Context, targetId: String?) {
        // A null or blank id skips both the follow request and the profile screen.
        if (targetId.isNullOrBlank()) return
        userActionsViewModel.followUser(friendId = targetId, newValue = false, area = GroupArea.DeeplinkIntentArea)
        navigationCoordinator.openProfile(ctx, targetId)
    }

    private fun viewFeedItem(ctx: Context, targetId: String?) {
        targetId?.let { navigationCoordinator.openFeedItem(ctx, it, null, null) }
    }

    private fun viewGroup(ctx: Context, targetId: String?) {
        targetId?.let { navigationCoordinator.openGroupNavigationById(ctx, it, false) }
    }

    private fun openHome(ctx: Context) {
        navigationCoordinator.openMainTabs(ctx)
    }

    private fun openEvent(ctx: Context, targetId: String?, event: GameAction.OpenEvent) {
        if (targetId == null) return
        navigationCoordinator.showJWMEventDetailScreen(
            ctx,
            targetId,
            null,
            null,
            null,
            null,
            true,
            event.dialogAction?.title,
            event.dialogAction?.body,
            event.dialogAction?.actionButtonTitle,
            null
        )
    }

    /**
     * Ignores ctx; the dialog shows only when the resumed activity is a SplashActivity, otherwise
     * nothing happens.
     */
    private fun openDaldeLio(event: GameAction.OpenDaldeLio) {
        (currentActivity as? SplashActivity)?.showUsernameDialog(event.usernameType)
    }

    private fun openSettings(ctx: Context) {
        navigationCoordinator.openSettings(ctx)
    }

    private fun performShowCreationToolAction(ctx: Context, targetId: String?, imageUrl: String?) {
        // Only a trusted image url is fetched; a null or untrusted url opens the creation screen
        // without an image.
        if (imageUrl != null && isTrustedHost(imageUrl)) {
            // The bitmap is decoded on the injected context while a main-thread coroutine awaits
            // it and then opens the screen; handlePendingLink does not wait for either.
            val result = scope.async(context = context) {
                URL(imageUrl).decodeBitmapFromUrl()
            }

            scope.launch(Dispatchers.Main) {
                navigationCoordinator.openCreateFeedPost(ctx, targetId, result.await())
            }
        } else {
            navigationCoordinator.openCreateFeedPost(ctx, targetId, null)
        }
    }

    private fun viewProfile(ctx: Context, targetId: String?) {
        if (targetId.isNullOrBlank()) return
        navigationCoordinator.openProfile(ctx, targetId)
    }

    private fun extractExtras(bundle: Bundle): Map<String, String> = buildMap {
        for (key in bundle.keySet()) {
            // getString gives null for a non-String value, stored as an empty string, so every
            // extra key appears in the map.
            val value = bundle.getString(key) ?: ""
            put(key, value)
        }
    }

    // App Lifecycle Callbacks
    // ----------------------------------------------------------------------

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}

    override fun onActivityStarted(activity: Activity) {}

    override fun onActivityResumed(activity: Activity) {
        // A pause clears this, leaving links pending until the next resume.
        currentActivity = activity
    }

    override fun onActivityPaused(activity: Activity) {
        currentActivity = null
    }

    override fun onActivityStopped(activity: Activity) {}

    override fun onActivityDestroyed(activity: Activity) {}

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

}
