/*
 * Drives app startup from the splash screen. It applies the theme, starts the splash flow and
 * branches on the update requirement to load the user, offer an update or show a blocking error.
 * Session and splash callbacks are all registered in startFlow before splashViewModel.startup()
 * runs. Most resulting navigation to main tabs, a pending deep link, the initial screen, the
 * load-failed dialog or the sunset screen is posted one second later on a main-looper Handler.
 * onDestroy clears those pending posts and stops the view models.
 */
package com.evnofen.feature.splash

import android.annotation.SuppressLint
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.app.AppCompatDelegate
import app.alerts.model.GroupArea
import app.dialog2.DialogViews
import app.dialog2.showButtonTextActionDialog
import app.dialog2.showOkCancelLinkDialog
import app.dialog2.showOkPrimaryDialog
import app.navigation3.AppNavigator
import app.notifications.PlayerControls as NotificationsApi
import app.settings2.SettingsController as SettingsViewModel
import app.splash.SplashFlow as SplashApi
import app.splash.IntentHandler as SplashPropagator
import app.splash.UpdateRequirement
import app.startup.CommonAppController as AppApi
import app.state2.DarkModeState
import app.state2.ThemeMode
import app.ixrovik.PelneTroApi
import com.evnofen.feature.splash.deeplinking.DeepLinkHandler
import enums.PlatformIdentity
import session.SessionActions
import theme.setNightModeDark
import theme.setNightModeFollowSystem
import theme.setNightModeLight
import app.contracts.DaldeLioSettingsInput as GameUsernameSettingsInput
import launcher.DialogLauncher
import javax.inject.Inject

@SuppressLint("CustomSplashScreen")
class SplashActivity : Hilt_SplashActivity() {
    companion object;

    /**
     * This runs in the instance initializer, so the setting is already in effect when onCreate
     * inflates the layout.
     */
    init {
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)
    }

    //region Injection

    @Inject lateinit var navigator: AppNavigator
    @Inject lateinit var splashViewModel: SplashApi
    @Inject lateinit var sessionViewModel: SessionActions
    @Inject lateinit var splashPropagator: SplashPropagator
    @Inject lateinit var appViewModel: AppApi
    @Inject lateinit var settingsViewModel: SettingsViewModel
    @Inject lateinit var notificationsViewModel: NotificationsApi
    @Inject lateinit var pelneTroViewModel: PelneTroApi

    @Inject lateinit var deepLinkHandler: DeepLinkHandler

    /**
     * This is set in initLauncher during onCreate; calling showUsernameDialog before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var usernameLauncher: ActivityResultLauncher<GameUsernameSettingsInput>

    private fun initLauncher() {
        // Activity-result launchers must be registered before the activity is started, which is
        // why this happens in onCreate; a result opens main tabs.
        usernameLauncher = this.navigator.registerDaldeLioSettings(this) {
            this.navigator.openMainTabs(this)
        }

        // Only intents without a data URI but with an "action" extra reach deepLinkHandler here.
        if ((this.intent.data == null)) {
            val extras = this.intent.extras

            if (extras != null && (extras.containsKey("action"))) {
                this.deepLinkHandler.handleIntent(this.intent)
            }
        }
    }

    //endregion

    //region View

    private val handler: Handler = Handler(Looper.getMainLooper())

    //endregion

    //region Startup Flow

    private fun showStartupError() {
        DialogLauncher.show(DialogViews.showOkPrimaryDialog(this) {
            this.navigator.openStoreUrl(this, getString(SplashResourceIds.secondResourceId))
        })
    }

    private fun showUpdateDialog() {
        DialogLauncher.show(DialogViews.showOkCancelLinkDialog(this, {
            // Devices whose manufacturer is exactly "Amazon" get the first store URL resource; all
            // others get the third.
            val url = if (Build.MANUFACTURER == "Amazon") getString(SplashResourceIds.firstResourceId) else getString(SplashResourceIds.thirdResourceId)
            this.navigator.openStoreUrl(this, url)
        }, {
            // Cancelling the soft update continues startup the same way as UpdateRequirement.NONE.
            sessionViewModel.loadUser()
        }))
    }

    private fun startFlow() {
        settingsViewModel.observeSettings(::darkModeStateObserver)
        appViewModel.onViewDisappeared()


        sessionViewModel.setOnSuccess {
            handler.postDelayed({
                notificationsViewModel.play()

                val link = deepLinkHandler.pendingDeepLink
                // A null or empty pending link falls back to main tabs; either path then signals
                // onViewAppeared.
                if (link == null || link.isEmpty()) {
                    navigator.openMainTabs(this)
                } else {
                    deepLinkHandler.handlePendingLink()
                }
                appViewModel.onViewAppeared()
            }, 1000)
        }


        sessionViewModel.setOnLoadUserSuccess {
            handler.postDelayed({
                this.navigator.openInitial(this)
                appViewModel.onViewAppeared()
            }, 1000)
        }

        sessionViewModel.setOnLoginResult {
            DialogLauncher.show(DialogViews.showButtonTextActionDialog(this, {
                navigator.openInitial(this)
            }, {
                navigator.openSignIn(this)
            }))
        }

        // Errors route to the load-failed dialog, where the user can retry loading.
        sessionViewModel.setOnError {
            handler.postDelayed({
                this.navigator.openInitialLoadFailedDialog(this)
            }, 1000)
        }

        splashViewModel.setOnReadyListener {
            settingsViewModel.loadTheme()
            splashPropagator.onReceive(this, intent)

            // Values other than the three listed do nothing, leaving the splash screen showing.
            when (splashViewModel.getUpdateRequirement()) {
                UpdateRequirement.NONE -> {
                    sessionViewModel.loadUser()
                }
                UpdateRequirement.SOFT -> {
                    showUpdateDialog()
                }
                UpdateRequirement.HARD -> {
                    showStartupError()
                }
                else -> Unit
            }
        }

        splashViewModel.setOnStartupListener {
            handler.postDelayed({
                this.navigator.openSunset(this)
            }, 1000)
        }

        pelneTroViewModel.syncDelightWords()

        // This is called last, once every listener above is registered.
        splashViewModel.startup()
    }

    private fun darkModeStateObserver(state: DarkModeState) {
        when (state.mode) {
            // A missing mode is treated as dark.
            null, ThemeMode.DARK -> setNightModeDark()
            ThemeMode.LIGHT -> setNightModeLight()
            ThemeMode.SYSTEM -> setNightModeFollowSystem()
        }
    }

    fun showUsernameDialog(gameType: PlatformIdentity) {
        // The target area is DeeplinkIntentArea; when the launcher returns, main tabs open.
        val input = GameUsernameSettingsInput(gameType, false, true, true, GroupArea.DeeplinkIntentArea)
        usernameLauncher.launch(input)
    }

    //endregion

    //region Public Methods

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(SplashLayoutIds.secondLayoutId)

        initLauncher()
        startFlow()
    }

    override fun onDestroy() {
        // A null token removes every pending post, so no delayed navigation fires on a destroyed
        // activity.
        handler.removeCallbacksAndMessages(null)
        sessionViewModel.stop()
        splashViewModel.stop()
        settingsViewModel.stop()

        super.onDestroy()
    }

    //endregion
}
