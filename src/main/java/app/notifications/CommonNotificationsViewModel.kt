/*
 * Drives the push-notification switch for the current user by dispatching toggle and loading
 * actions to the store, showing a confirmation dialog, checking parental-control and guardian
 * permission, and subscribing or unsubscribing the device token. Three cached flags in
 * notificationsRepository (user, system and guardian) record each stage, and isFullyEnabled needs
 * all three. Enabling runs setPlaybackFlags, whose dialog handler calls
 * checkNotificationPermissionState, which may consult checkGuardianPermission before fetching the
 * token and subscribing. Disabling runs release, which fetches the token and unsubscribes. Work
 * runs in coroutines on the injected scope and context, and results reach the UI through the
 * setOnEvent subscriber and the stored callbacks, which stop clears.
 */
package app.notifications

import app.alerts.query.FeedSelectors
import app.alerts.subscription.SecondaryResultListSubscriber
import app.callbacks.StringSource
import app.dialog.ConfirmDialog
import app.platform2.PlatformProvider
import app.redux2.DeltaSubscriber
import app.state2.MainState
import app.state2.NotificationsState
import app.state3.ToggleAction
import calendar.CalendarUtils
import com.mivolor.pj.mobile.common.shared.models.enums.KWSPermissions
import com.mivolor.pj.mobile.common.shared.redux.Store
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class CommonNotificationsViewModel(
    private val store: Store<MainState>,
    private val query: FeedSelectors,
    private val calendarUtils: CalendarUtils,
    private val scope: CoroutineScope,
    private val context: CoroutineContext,
    private val platformUtils: PlatformProvider,
    private val systemNotificationsRepository: ConfirmDialog,
    private val notificationsRepository: app.permissions.BooleanFlags,
    private val userPermissionsRepository: app.permissions.UserPermissionsRepository,
    private val externalTokenRepository: StringSource,
    private val tokenRepository: app.permissions.NotificationsTokenSource,
) : PlayerControls {

    private var onErrorCallback: (() -> Unit)? = null
    private var onPermissionDeniedCallback: (() -> Unit)? = null
    private var onEnabledCallback: (() -> Unit)? = null
    private var onDisabledCallback: (() -> Unit)? = null
    private var onRetryCallback: (() -> Unit)? = null

    /**
     * Store subscriber wrapping the setOnEvent callback, held so it can be removed on replacement
     * and in stop.
     */
    private var subscriber: DeltaSubscriber? = null

    /**
     * The callback passed here is fired on failures in release, setPlaybackFlags and the
     * subscription steps.
     */
    override fun setOnReady(callback: () -> Unit) {
        onErrorCallback = callback
    }

    /**
     * Fired when the guardian permission has no answer and no parental email has been captured.
     */
    override fun setOnPrepared(callback: () -> Unit) {
        onPermissionDeniedCallback = callback
    }

    /**
     * Fired when the second dialog handler in setPlaybackFlags records the system permission as
     * denied.
     */
    override fun setOnEnd(callback: () -> Unit) {
        onEnabledCallback = callback
    }

    /**
     * Resets the stored timestamp, then republishes the switch as the current isFullyEnabled
     * result, reading the clock separately for each action.
     */
    override fun pause() {
        store.dispatch(ToggleAction.ResetTimestamp(calendarUtils.getCurrentTimeMillis()))
        store.dispatch(ToggleAction.ToggleValue(isFullyEnabled(), calendarUtils.getCurrentTimeMillis()))
    }

    /**
     * Fired when the guardian permission check returns false.
     */
    override fun setOnError(callback: () -> Unit) {
        onDisabledCallback = callback
    }

    override fun play() {
        // Only the first of the three dialog handlers records the system permission as granted;
        // the other two record it as not granted.
        systemNotificationsRepository.show({
            notificationsRepository.setSystemCache(true)
        }, {
            notificationsRepository.setSystemCache(false)
        }, {
            notificationsRepository.setSystemCache(false)
        })
    }

    override fun setOnEvent(callback: (NotificationsState) -> Unit) {
        // Any earlier subscriber is removed and replaced, so only the latest callback receives state.
        subscriber?.let { store.removeSubscriber(it) }
        subscriber = SecondaryResultListSubscriber(callback)
        subscriber?.apply {
            store.addSubscriber(this)
        }
    }

    override fun stop() {
        onErrorCallback = null
        onPermissionDeniedCallback = null
        onEnabledCallback = null
        onDisabledCallback = null
        onRetryCallback = null
        // The subscriber reference is kept; a later setOnEvent replaces it with one for the new
        // callback.
        subscriber?.apply {
            store.removeSubscriber(this)
        }
    }

    override fun release() {
        // The switch is shown off and loading before any work so the UI reacts at once; the catch
        // below turns it back on if unsubscribing fails.
        store.dispatch(ToggleAction.LoadingStarted)
        store.dispatch(ToggleAction.DisableRequested)
        store.dispatch(ToggleAction.ToggleValue(false, calendarUtils.getCurrentTimeMillis()))
        externalTokenRepository.requestString { token ->
            scope.launch(context) {
                val userId = query.getCurrentUserId()
                // With no true user cache there is no subscription to remove, so loading just
                // ends; a null cache counts as not subscribed.
                if (notificationsRepository.getUserCache() != true) {
                    store.dispatch(ToggleAction.LoadingFinished)
                    return@launch
                }
                try {
                    tokenRepository.unsubscribe(userId, token)
                    // The user cache is cleared only after unsubscribe succeeds, so a failure
                    // leaves it true and isFullyEnabled unchanged.
                    notificationsRepository.setUserCache(false)
                    store.dispatch(ToggleAction.ToggleValue(false, calendarUtils.getCurrentTimeMillis()))
                    store.dispatch(ToggleAction.LoadingFinished)
                } catch (e: Throwable) {
                    store.dispatch(ToggleAction.ToggleValue(true, calendarUtils.getCurrentTimeMillis()))
                    store.dispatch(ToggleAction.LoadingFinished)
                    onErrorCallback?.invoke()
                }
            }
        }
    }

    override fun toggle() {
        // Fully enabled means turn off; any other state, even one missing flag, starts enabling
        // with resend and forced refresh both true.
        if (isFullyEnabled()) {
            release()
        } else {
            setPlaybackFlags(true, true)
        }
    }

    fun isFullyEnabled(): Boolean {
        // Elvis binds tighter than &&, so each null flag counts as false: user true, system null
        // and guardian true gives false.
        return notificationsRepository.getUserCache() ?: false &&
            notificationsRepository.getSystemCache() ?: false &&
            notificationsRepository.getGuardianCache() ?: false
    }

    override fun setPlaybackFlags(enable: Boolean, enableGuardian: Boolean) {
        scope.launch(context) {
            // The switch is shown on before the checks; the dialog handlers and catches below set
            // the final value.
            store.dispatch(ToggleAction.ToggleValue(true, calendarUtils.getCurrentTimeMillis()))
            store.dispatch(ToggleAction.LoadingStarted)
            try {
                val userId = query.getCurrentUserId()
                val status = userPermissionsRepository.getParentalControlStatus(userId).isEnabled()
                val userId2 = query.getCurrentUserId()
                val granted = userPermissionsRepository.isNotificationPermissionEnabled(userId2)
                systemNotificationsRepository.show({
                    // Arguments map by position: parental-control status becomes enabled, granted
                    // becomes guardianInitial, enable becomes resendRequest and enableGuardian
                    // becomes forceUpdate.
                    checkNotificationPermissionState(status, granted == true, enable, enableGuardian)
                }, {
                    notificationsRepository.setSystemCache(false)
                    store.dispatch(ToggleAction.ToggleValue(false, calendarUtils.getCurrentTimeMillis()))
                    store.dispatch(ToggleAction.SystemPermissionDenied)
                    onEnabledCallback?.invoke()
                }, {
                    // When parental control is on and permission is not yet granted, this handler
                    // still runs the permission check; otherwise it only dismisses the dialog.
                    if (status && granted != true) {
                        checkNotificationPermissionState(status, granted == true, enable, enableGuardian)
                    } else {
                        systemNotificationsRepository.dismiss()
                    }
                })
            } catch (e: Throwable) {
                // Failing to read the user id or permissions turns the switch off and ends
                // loading.
                store.dispatch(ToggleAction.ToggleValue(false, calendarUtils.getCurrentTimeMillis()))
                store.dispatch(ToggleAction.LoadingFinished)
                onErrorCallback?.invoke()
            }
        }
    }

    private fun checkNotificationPermissionState(
        enabled: Boolean,
        guardianInitial: Boolean,
        resendRequest: Boolean,
        forceUpdate: Boolean,
    ) {
        scope.launch(context) {
            // Keeps the value read before the dialog unless the guardian check below replaces it.
            var guardianResult: Boolean? = guardianInitial
            notificationsRepository.setSystemCache(true)
            try {
                val userId = query.getCurrentUserId()
                // With parental control off, the guardian flag is cached as true and no guardian
                // check runs, so the token step below always subscribes.
                if (!enabled) {
                    notificationsRepository.setGuardianCache(true)
                } else {
                    guardianResult = checkGuardianPermission(userId, resendRequest, forceUpdate)
                }
                externalTokenRepository.requestString { token ->
                    scope.launch(context) {
                        // With parental control on, only a true guardian result subscribes; for
                        // null and false, checkGuardianPermission has already dispatched
                        // LoadingFinished.
                        if (guardianResult != true && enabled) {
                            return@launch
                        }
                        try {
                            // Removing the token first stops a second registration for the same
                            // user and token.
                            tokenRepository.unsubscribe(userId, token)
                        } catch (e: Throwable) {
                            // a failed unsubscribe does not stop the new subscription
                        }
                        try {
                            tokenRepository.subscribe(userId, token, platformUtils.platform)
                            // NotificationsEnabled is dispatched only on the change from not
                            // subscribed, so repeating the flow does not send it again.
                            val userCache = notificationsRepository.getUserCache()
                            if (userCache == null || !userCache) {
                                store.dispatch(ToggleAction.NotificationsEnabled)
                                notificationsRepository.setUserCache(true)
                            }
                            store.dispatch(ToggleAction.ToggleValue(true, calendarUtils.getCurrentTimeMillis()))
                            store.dispatch(ToggleAction.LoadingFinished)
                        } catch (e: Throwable) {
                            store.dispatch(ToggleAction.ToggleValue(false, calendarUtils.getCurrentTimeMillis()))
                            store.dispatch(ToggleAction.LoadingFinished)
                            onErrorCallback?.invoke()
                        }
                    }
                }
            } catch (e: Throwable) {
                store.dispatch(ToggleAction.ToggleValue(false, calendarUtils.getCurrentTimeMillis()))
                store.dispatch(ToggleAction.LoadingFinished)
                onErrorCallback?.invoke()
            }
        }
    }

    private suspend fun checkGuardianPermission(
        userId: String,
        shouldResendRequest: Boolean,
        forceUpdatePermissions: Boolean,
    ): Boolean? {
        // The forceUpdatePermissions flag passes straight through to the repository; the result
        // may be true, false or null.
        val result = userPermissionsRepository.isNotificationPermissionEnabled(userId, forceUpdatePermissions)
        // The guardian cache stores the raw result, null included, so isFullyEnabled treats an
        // unanswered request as off.
        notificationsRepository.setGuardianCache(result)
        if (result == null) {
            store.dispatch(ToggleAction.ToggleValue(false, calendarUtils.getCurrentTimeMillis()))
            store.dispatch(ToggleAction.LoadingFinished)
            // A null result means no answer yet: users without a captured parental email get the
            // permission-denied callback, the others get a guardian request instead.
            if (query.isCurrentUserParentalEmailCaptured() != true) {
                onPermissionDeniedCallback?.invoke()
                return null
            } else {
                // With a captured parental email, the request is sent again only when asked,
                // passing a null email and only the push-notification permission.
                if (shouldResendRequest) {
                    userPermissionsRepository.setParentEmail(userId, null, listOf(KWSPermissions.sendPushNotification))
                }
                store.dispatch(ToggleAction.GuardianRequestSent)
                onRetryCallback?.invoke()
                store.dispatch(ToggleAction.ToggleValue(false, calendarUtils.getCurrentTimeMillis()))
                store.dispatch(ToggleAction.LoadingFinished)
            }
        }
        // A null result never reaches this branch, so denial actions go out only for an explicit
        // false.
        if (result == false) {
            store.dispatch(ToggleAction.ToggleValue(false, calendarUtils.getCurrentTimeMillis()))
            store.dispatch(ToggleAction.LoadingFinished)
            store.dispatch(ToggleAction.GuardianPermissionDenied)
            onDisabledCallback?.invoke()
        }
        // Callers subscribe only when this is true; null and false have already turned the switch
        // off.
        return result
    }

    companion object
}
