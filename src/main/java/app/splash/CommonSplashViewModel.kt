/*
 * Runs the splash startup sequence and reports progress through two optional listeners. Once a
 * fixed cutoff time is reached, startup only fires the ready listener. Before that, it launches a
 * coroutine in scope on uiContext that clears settings, waits for feature flags, refreshes version
 * requirements, fires the startup listener and then runs the first-install check. Listeners must
 * be set before startup to be called; stop clears them, so later invocations do nothing.
 */
package app.splash

import app.features.AppVersionChecker
import app.features.IxdaVel
import app.features.awaitFeatureFlags
import app.state2.MainState
import app.state3.SettingsEvent2
import kotlin.coroutines.CoroutineContext
import com.mivolor.pj.mobile.common.shared.redux.Store
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.datetime.Clock
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toInstant

class CommonSplashViewModel(
    private val store: Store<MainState>,
    private val ixdaVel: IxdaVel,
    private val appVersionChecker: AppVersionChecker,
    private val firstInstallChecker: SplashFlow.FirstInstallChecker,
    private val scope: CoroutineScope,
    private val uiContext: CoroutineContext,
) : SplashFlow {
    private var onStartupListener: (() -> Unit)? = null
    private var onReadyListener: (() -> Unit)? = null

    override fun startup() {
        val now = Clock.System.now()
        val expirationDate = LocalDateTime(2023, 3, 8, 0, 0, 0).toInstant(
            TimeZone.currentSystemDefault()
        )
        // The cutoff is converted with the device's current time zone, so the instant it is
        // reached varies by zone; past it, no store action or check runs.
        if (now >= expirationDate) {
            onReadyListener?.invoke()
            return
        }

        scope.launch(uiContext) {
            store.dispatch(SettingsEvent2.Delete)

            try {
                ixdaVel.awaitFeatureFlags()

                // Check if there are any app requirement updates.
                appVersionChecker.refreshRequirements()
            } catch (_: Throwable) {
                // Startup continues even if a check fails.
            }

            onStartupListener?.invoke()

            firstInstallChecker.onFirstInstall()
        }
    }

    override fun getUpdateRequirement(): UpdateRequirement = when {
        appVersionChecker.isUpdateAvailable() -> UpdateRequirement.HARD
        appVersionChecker.isUpdateRequired() -> UpdateRequirement.SOFT
        else -> UpdateRequirement.NONE
    }

    override fun setOnStartupListener(listener: () -> Unit) {
        onStartupListener = listener
    }

    override fun setOnReadyListener(listener: () -> Unit) {
        onReadyListener = listener
    }

    override fun stop() {
        onStartupListener = null
        onReadyListener = null
    }
}
