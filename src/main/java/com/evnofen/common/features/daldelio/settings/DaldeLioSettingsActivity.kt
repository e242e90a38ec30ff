/*
 * Shows a screen where a Roblox and a Minecraft username can be entered, hosts
 * DaldeLioSettingsView as its content and reports the outcome to the caller as a result extra.
 * onCreate sets up the view, registers the success-screen launcher, subscribes to both username
 * view models, then resets them and fetches their usernames. Each view model's state is cached and
 * redrawn together with the other's, and two completion callbacks unlock the loaded view only when
 * both have fired. On submit, blank names count as done at once and non-blank ones wait for their
 * save callback. Once both games are done, the activity either opens the success screen or
 * finishes with success, while cancel and close finish with failure.
 */
package com.evnofen.common.features.daldelio.settings

import app.alerts.model.GroupArea
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import app.contracts.DaldeLioSuccessInput as NotificationSettingsInput
import dagger.hilt.android.AndroidEntryPoint
import app.dialog2.DialogViews
import app.dialog2.showLinkTextDialog
import app.viewmodel.email.EmailViewModel
import enums.PlatformIdentity
import enums.toKwsPermission
import app.features.IxdaVel
import app.daldelio.MinecraftUsernameViewModel
import app.daldelio.RobloxUsernameViewModel
import javax.inject.Inject
import launcher.DialogLauncher
import app.navigation3.AppNavigator
import app.profile.ProfileViewModel
import resources.R
import app.state2.UsernameState
import app.state2.UsernameStep
import app.username2.UsernameViewModel
import app.viewstate.ConnectedGamesViewState

@AndroidEntryPoint
class DaldeLioSettingsActivity :
    Hilt_DaldeLioSettingsActivity(),
    DaldeLioSettingsView.Interactor {

    // region Properties

    @Inject
    lateinit var injectedRobloxUsernameViewModel: UsernameViewModel
    /**
     * Declared with the shared UsernameViewModel type and used only through the lazy casts below.
     */
    @Inject
    lateinit var injectedMinecraftUsernameViewModel: UsernameViewModel
    @Inject
    lateinit var navigator: AppNavigator

    @Inject
    lateinit var ixdaVel: IxdaVel

    @Inject
    lateinit var profileViewModel: ProfileViewModel

    @Inject
    lateinit var emailViewModel: EmailViewModel

    /**
     * Latest state from each view model, null until its first emission; both are passed on every
     * render, so either update redraws both games.
     */
    private var robloxResult: UsernameState? = null
    private var minecraftResult: UsernameState? = null

    /**
     * Set when a game's username has been saved, or was left blank on submit; the flow ends only
     * once both are true.
     */
    private var robloxSubmitted = false
    private var minecraftSubmitted = false

    /**
     * Set by each view model's completion callback; the loaded state is shown only once both are
     * true.
     */
    private var robloxCompleted = false
    private var minecraftCompleted = false

    /**
     * Assigned in onCreate; while null, showSuccessOrFinish launches nothing on the success path.
     */
    private var resultLauncher: ActivityResultLauncher<NotificationSettingsInput>? = null

    // region Private properties

    private val showBackButton: Boolean by lazy {
        // Defaults when the extras are missing: back button hidden, dismiss button shown.
        intent.getBooleanExtra("Show_Back_Button", false)
    }
    private val showDismissButton: Boolean by lazy {
        intent.getBooleanExtra("Show_Dismiss_Button", true)
    }
    private val gameType: PlatformIdentity? by lazy {
        // Null when the extra is missing, otherwise whatever PlatformIdentity.fromString returns
        // for it.
        intent.getStringExtra("Game_Type")?.let { PlatformIdentity.fromString(it) }
    }
    private val areaLaunched: GroupArea by lazy {
        // Matches the string against each known area's area value; a missing or unrecognised
        // string falls back to NoneArea.
        intent.getStringExtra("Area_Launched")?.let {
            when (it) {
                GroupArea.SettingsArea.area -> GroupArea.SettingsArea
                GroupArea.AlertsArea.area -> GroupArea.AlertsArea
                GroupArea.EventDetailArea.area -> GroupArea.EventDetailArea
                GroupArea.DeeplinkIntentArea.area -> GroupArea.DeeplinkIntentArea
                else -> GroupArea.NoneArea
            }
        } ?: GroupArea.NoneArea
    }
    private val showSuccess: Boolean by lazy {
        // When true, a finished submit opens the success screen instead of finishing directly.
        intent.getBooleanExtra("Show_Game_Username_Success", false)
    }
    private val robloxViewModel: RobloxUsernameViewModel by lazy {
        injectedRobloxUsernameViewModel as RobloxUsernameViewModel
    }
    private val minecraftViewModel: MinecraftUsernameViewModel by lazy {
        injectedMinecraftUsernameViewModel as MinecraftUsernameViewModel
    }
    private val view: DaldeLioSettingsView by lazy {
        // The first access builds the view and wires this activity as its interactor in one step.
        DaldeLioSettingsView(this).apply { interactor = this@DaldeLioSettingsActivity }
    }

    // endregion

    // endregion

    // region Override Activity

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(view)

        view.setupButtons(
            showBackButton = showBackButton,
            showDismissButton = showDismissButton
        )

        // The lambda given here finishes with a success result; showSuccessOrFinish launches
        // through this launcher.
        resultLauncher = navigator.registerDaldeLioSuccess(this) { finishWithResult(true) }

        // Subscribing first means the activity is already listening when reset and getUsername
        // produce new states.
        observeViewModels()
        resetViewModels()
        refreshViewModels()

        robloxViewModel.clearErrors(UsernameStep.GameUsernames)
    }

    override fun onDestroy() {
        stopViewModels()
        super.onDestroy()
    }

    // endregion

    // region Private functions

    private fun finishWithResult(success: Boolean) {
        // RESULT_OK is sent for success and for cancel alike, so this boolean extra is the
        // caller's only signal of the outcome.
        val data = Intent().apply {
            putExtra("GameUsernamesEntryActivitySubmitSuccess", success)
        }
        setResult(RESULT_OK, data)
        finish()
    }

    private fun refreshViewModels() {
        robloxViewModel.getUsername()
        minecraftViewModel.getUsername()
    }

    private fun renderState() {
        // Each render rebuilds the whole view state from both cached results, the requested game
        // type and the current Minecraft flag.
        view.render(ConnectedGamesViewState(robloxResult, minecraftResult, gameType, ixdaVel.isMinecraftJamsEnabled))
    }

    private fun observeViewModels() {
        robloxViewModel.subscribe {
            robloxResult = it
            renderState()
        }

        minecraftViewModel.subscribe {
            minecraftResult = it
            renderState()
        }

        // When a username is saved, mark it submitted and let its view model navigate for the
        // launch area; only the second callback to fire ends the flow.
        robloxViewModel.setUsernameCallback {
            robloxSubmitted = true
            robloxViewModel.navigateToArea(areaLaunched)
            if (minecraftSubmitted) {
                showSuccessOrFinish()
            }
        }

        minecraftViewModel.setUsernameCallback {
            minecraftSubmitted = true
            minecraftViewModel.navigateToArea(areaLaunched)
            if (robloxSubmitted) {
                showSuccessOrFinish()
            }
        }

        // The arguments are ignored; only the fact that each view model completed matters.
        robloxViewModel.setCallback { _, _ ->
            robloxCompleted = true
            updateReadyState()
        }
        minecraftViewModel.setCallback { _, _ ->
            minecraftCompleted = true
            updateReadyState()
        }
    }

    private fun showSuccessOrFinish() {
        if (showSuccess) {
            resultLauncher?.launch(NotificationSettingsInput(null, null))
        } else {
            finishWithResult(true)
        }
    }

    private fun resetViewModels() {
        robloxViewModel.reset()
        minecraftViewModel.reset()
    }

    private fun stopViewModels() {
        robloxViewModel.stop()
        minecraftViewModel.stop()
    }

    private fun updateReadyState() {
        // For example, if Roblox completes first nothing happens; Minecraft's completion then
        // triggers onUsernamesLoaded.
        if (robloxCompleted && minecraftCompleted) {
            view.onUsernamesLoaded()
        }
    }

    // endregion

    // region Override DaldeLioSettingsView.Interactor

    override fun onCancelled() {
        // Cancel and close both report failure to the caller.
        finishWithResult(false)
    }

    override fun onClosed() {
        finishWithResult(false)
    }

    override fun onRobloxInputChanged(robloxInput: String) {
        robloxViewModel.updateInput(robloxInput)
    }

    override fun onMinecraftInputChanged(minecraftInput: String) {
        minecraftViewModel.updateInput(minecraftInput)
    }

    override fun onHelpClicked() {
        navigator.showJoiningGuidePanel(this)
    }

    override fun onGameTypeSelected(gameType: PlatformIdentity) {
        // Logged-in users get the email permission updated for the game and a dialog whose link
        // opens the parents page; everyone else goes to the parent email screen with the game's
        // name.
        if (profileViewModel.isLoggedIn()) {
            emailViewModel.updateEmail(null, gameType.toKwsPermission())
            DialogLauncher.show(DialogViews.showLinkTextDialog(
                context = this,
                bodyText = getText(R.string.dialog_email_captured_jwm_body),
                didClickTextLink = { navigator.openParentsPage(this) }))
        } else {
            navigator.openJWMParentEmail(this, null, gameType.name)
        }
    }

    override fun onSubmit(robloxUsername: String, minecraftUsername: String) {
        robloxViewModel.dispatchStatus(UsernameStep.GameUsernames)
        // A blank name counts as submitted at once; for example, submitting only a Minecraft name
        // marks Roblox done, so Minecraft's save callback alone ends the flow.
        if (robloxUsername.isBlank()) {
            robloxSubmitted = true
        } else {
            robloxViewModel.updateUsername(robloxUsername)
        }
        if (minecraftUsername.isBlank()) {
            minecraftSubmitted = true
        } else {
            minecraftViewModel.updateUsername(minecraftUsername)
        }
        // With both names blank nothing is sent to either view model, so the flow ends here
        // instead of waiting on a save callback.
        if (robloxUsername.isBlank() && minecraftUsername.isBlank()) {
            showSuccessOrFinish()
        }
    }

    // endregion

    // region Companion Object

    companion object

    // endregion
}
