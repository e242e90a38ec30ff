/*
 * Runs the settings screen by joining the injected controllers to a SettingsView, whose panels
 * call back into this activity through SettingsView.Interactor. Those callbacks become navigation,
 * dialogs, clipboard writes or controller calls. onCreate sets the content view first, then
 * reaches the lazily found toolbar and view, registers result launchers and callbacks, and only
 * then starts and loads the controllers. Observed user state and settings come back into the view
 * through bindState and bindNotifications, and each theme update also switches the night mode
 * after a delay. onDestroy stops three of the controllers before the superclass teardown.
 */
package com.evnofen.feature.settings.settings

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import app.user.Player
import com.evnofen.common.views.views.toolbars.NavigationToolbar
import dagger.hilt.android.AndroidEntryPoint
import app.state2.ThemeMode
import app.daldelio.AreaReporter
import app.viewmodel.email.EmailViewModel
import app.features.IxdaVel
import groups.GroupSettings
import hp.LayoutIds
import app.resid.StringIds
import hp.ViewIds
import javax.inject.Inject
import app.viewstate.BackgroundPickerState
import app.viewstate.PickerItem
import app.viewstate.SwitchViewState
import app.viewstate.ThemeViewState
import app.notifications.PlayerControls
import app.alerts.model.GroupArea
import app.profile.ProfileViewModel
import clipboard.ClipboardWriterApi
import app.settings2.SettingsController
import app.navigation3.AppNavigator
import app.contracts.DaldeLioSettingsInput
import launcher.DialogLauncher
import app.mvi.inflateLayout
import app.dialog2.DialogViews
import app.dialog2.showBareDialog
import app.dialog2.showDismissOnlyDialog
import app.dialog2.showLinkTextDialog
import app.dialog2.showPlainDialog
import app.dialog2.showSingleActionDialog
import app.dialog2.showTwoButtonDialog
import theme.setNightModeDark
import theme.setNightModeFollowSystem
import theme.setNightModeLight

/**
 * This activity contains the logic used in the Settings screen.
 */
@AndroidEntryPoint
class SettingsActivity : Hilt_SettingsActivity(), SettingsView.Interactor {
    companion object

    @Inject
    lateinit var navigator: AppNavigator

    @Inject
    lateinit var settingsViewModel: SettingsController

    @Inject
    lateinit var userViewModel: Player

    @Inject
    lateinit var daldeLioEventViewModel: AreaReporter

    @Inject
    lateinit var notificationsViewModel: PlayerControls

    @Inject
    lateinit var systemClipboard: ClipboardWriterApi

    @Inject
    lateinit var profileViewModel: ProfileViewModel

    @Inject
    lateinit var groupSearchViewModel: GroupSettings

    @Inject
    lateinit var emailViewModel: EmailViewModel

    @Inject
    lateinit var themeViewModel: IxdaVel

    /**
     * Assigned in onCreate; onUsernameAction launches it, so that action must not run before
     * onCreate has registered it.
     */
    private lateinit var usernameLauncher: ActivityResultLauncher<DaldeLioSettingsInput>

    /**
     * Assigned at the end of onCreate, after observeNotifications has installed the onPrepared
     * callback that launches it, so that callback must not fire before this assignment.
     */
    private lateinit var guardianNoticeActivityLauncher: ActivityResultLauncher<Unit>

    /**
     * Found on first access, so it must not be read before setContentView; that first access also
     * inflates the toolbar layout, sets the title and makes the left button finish the activity.
     */
    private val toolbar: NavigationToolbar by lazy {
        findViewById<NavigationToolbar>(ViewIds.toolbar).apply {
            this.inflateLayout(LayoutIds.settingsToolbar)

            setTitleText(context.getString(StringIds.settingsToolbarTitle))

            setLeftButtonVisible(true)

            setLeftButtonAction {
                closeScreen()
            }
        }
    }

    /**
     * The first lookup also sets this activity as the interactor, and the view's setter passes it
     * on to every panel.
     */
    private val settingsView: SettingsView by lazy {
        findViewById<SettingsView>(ViewIds.settingsView).apply {
            interactor = this@SettingsActivity
        }
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(LayoutIds.activitySettings)

        // Reading toolbar here runs its lazy setup, which needs the layout set just above.
        setupToolbar(toolbar)

        // The result callback is empty, so the outcome of the username flow is ignored here.
        usernameLauncher = navigator.registerDaldeLioSettings(this) {
        }

        observeNotifications()

        // Each user state update calls bindState, which renders all of its panels again and
        // attaches fresh click listeners.
        settingsViewModel.observeUserState { userState ->
            settingsView.bindState(BackgroundPickerState(userState))
        }

        settingsViewModel.observeSettings { darkModeState ->
            settingsView.bindNotifications(ThemeViewState(darkModeState))
            // Apply the night mode after a short delay
            Handler(Looper.getMainLooper()).postDelayed({
                when (darkModeState.mode) {
                    ThemeMode.DARK -> setNightModeDark(this)
                    ThemeMode.LIGHT -> setNightModeLight(this)
                    else -> setNightModeFollowSystem(this)
                }
            }, 500L)
        }

        notificationsViewModel.pause()

        settingsViewModel.start()

        settingsView.showLegalText()

        // The observers registered above receive the results of these loads, so those observers
        // have to be in place first.
        settingsViewModel.refreshUser()
        settingsViewModel.loadTheme()

        // Registered after observeNotifications, whose onPrepared callback reads this launcher
        // when it fires.
        guardianNoticeActivityLauncher =
            navigator.registerGuardianNotice(this) { enabled ->
                if (enabled) {
                    // A true result sets playback to no autoplay with looping; a false result
                    // changes nothing.
                    notificationsViewModel.setPlaybackFlags(autoPlay = false, looping = true)
                }
            }

    }

    /**
     * Routes each controller callback: prepared launches the guardian notice, end shows a dialog
     * whose action opens device settings, error and ready show plain dialogs, and each event value
     * is wrapped in a SwitchViewState for bindParentalControls.
     */
    private fun observeNotifications() {
        notificationsViewModel.setOnPrepared {
            guardianNoticeActivityLauncher.launch(Unit)
        }

        notificationsViewModel.setOnEnd {
            DialogLauncher.launch(
                DialogViews.showSingleActionDialog(this) {
                    navigator.openDeviceSettings(this)
                },
            )
        }

        notificationsViewModel.setOnError {
            DialogLauncher.launch(DialogViews.showPlainDialog(this))
        }

        notificationsViewModel.setOnReady {
            DialogLauncher.launch(DialogViews.showBareDialog(this))
        }

        notificationsViewModel.setOnEvent {
            settingsView.bindParentalControls(SwitchViewState(it))
        }
    }

    override fun onDestroy() {
        settingsViewModel.stop()
        notificationsViewModel.stop()
        userViewModel.stop()

        super.onDestroy()
    }

    override fun onUsernameAction() {
        // The same area value is reported first and then passed as the last argument of the
        // username launch input.
        with(GroupArea.SettingsArea) {
            daldeLioEventViewModel.reportArea(this)

            usernameLauncher.launch(DaldeLioSettingsInput(null, true, false, false, this))
        }
    }

    /**
     * Enabling clears the stored email with two nulls, then shows a link dialog whose action opens
     * the parents page; disabling opens the parent email page.
     */
    override fun onParentalControlsChanged(enabled: Boolean) {
        if (enabled) {
            emailViewModel.updateEmail(null, null)

            DialogLauncher.launch(
                DialogViews.showLinkTextDialog(
                    this,
                    bodyText = getText(StringIds.parentEmailCapturedBody),
                ) {
                    navigator.openParentsPage(this@SettingsActivity)
                },
            )
        } else {
            navigator.openParentEmail(this)
        }
    }

    override fun onItemSelected(item: PickerItem) {
        // The hex text is parsed as a base-16 Long and cut down to an Int. For example, "FF0000"
        // gives 16711680, and "FFFF0000" gives 4294901760, which becomes -65536 as an Int. Text
        // that is not hex throws NumberFormatException. Picker items of any other type are
        // ignored.
        if (item is PickerItem.Color2) {
            userViewModel.setVolume(item.colorHex.toLong(16).toInt())
        } else if (item is PickerItem.Pattern2) {
            userViewModel.seekTo(item.imageData.imageName)
        }
    }

    override fun onUserIdCopied(userId: String) {
        // The toast is shown before the text is copied.
        Toast.makeText(this, StringIds.userIdCopied, Toast.LENGTH_SHORT).show()

        systemClipboard.copyText(userId)
    }

    override fun onShareProfile() {
        // While no user is signed in, the profile is opened with "".
        navigator.openProfile(this, profileViewModel.currentUserId)
    }

    override fun onToggled(enabled: Boolean, userInitiated: Boolean) {
        // Enabling first shows the push notification primer: if permission is granted the
        // controller is toggled, and if it is denied the controller is released. Disabling
        // releases it directly.
        if (enabled) {
            navigator.showPushNotificationPrimer(this) { isGranted ->
                if (isGranted) {
                    notificationsViewModel.toggle()
                } else {
                    notificationsViewModel.release()
                }
            }
        } else {
            notificationsViewModel.release()
        }
    }

    /**
     * Enabling opens the update-email page. Disabling shows a two-button dialog, where the first
     * button also opens update-email and the second opens the parent email page.
     */
    override fun onParentalControlChanged(enabled: Boolean) {
        if (enabled) {
            navigator.openUpdateEmail(this)
        } else {
            DialogLauncher.launch(
                DialogViews.showTwoButtonDialog(
                    this,
                    secondButtonAction = {
                        navigator.openParentEmail(this)
                    },
                    firstButtonAction = {
                        navigator.openUpdateEmail(this)
                    },
                ),
            )
        }
    }

    private fun closeScreen() {
        finish()
    }

    override fun onDarkModeChanged(enabled: Boolean) {
        settingsViewModel.setDarkMode(enabled)
    }

    /**
     * Leads to the same FAQ page as openFaq.
     */
    fun openHelp() {
        navigator.openFaq(this)
    }

    override fun openSafety() {
        navigator.openSafety(this)
    }

    override fun openTos() {
        navigator.openTermsOfService(this)
    }

    override fun onAddEmail() {
        navigator.openUpdateEmail(this)
    }

    override fun openFaq() {
        navigator.openFaq(this)
    }

    override fun openGuide() {
        navigator.openCommunityGuide(this)
    }

    override fun onEditRequested() {
        navigator.openUpdateBio(this)
    }

    override fun onCoverPick() {
        navigator.openCreateCoverImage(this)
    }

    override fun onEditUsername() {
        navigator.openUpdateUsername(this)
    }

    override fun onPrimary(username: String) {
        // A found user opens that user's profile by id; a null result shows a dismiss-only dialog.
        profileViewModel.getUser(username) { user ->
            if (user != null) {
                navigator.openProfile(this, user.id)
            } else {
                DialogLauncher.launch(DialogViews.showDismissOnlyDialog(this))
            }
        }
    }

    override fun openPrivacy() {
        navigator.openPrivacyPolicy(this)
    }

    override fun openUrl(url: String) {
        navigator.openWebPage(this, url)
    }

    override fun onEditPassword() {
        navigator.openUpdatePassword(this)
    }

    override fun onSecondary(name: String) {
        // When no group matches the name, nothing happens.
        groupSearchViewModel.fetchGroup(name) { group ->
            if (group != null) {
                navigator.openGroupNavigationForGroup(this, group, false)
            }
        }
    }

    override fun onAvatarPick() {
        navigator.openUpdateAvatar(this)
    }

    override fun onCancel(hashTag: String) {
        navigator.openCommunity(this, hashTag)
    }
}

/** The signed-in user's id, as the share action opens that profile ("" while signed out). */
private val ProfileViewModel.currentUserId: String get() = getCurrentUserId().orEmpty()

/** Shows the screen's toolbar once setContentView has put it in place. */
private fun setupToolbar(toolbar: NavigationToolbar) {
    toolbar.visibility = android.view.View.VISIBLE
}
