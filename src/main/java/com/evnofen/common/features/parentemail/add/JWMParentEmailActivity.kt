/*
 * An activity that collects a parent email by wiring a ParentEmailView to an email view model and
 * to a user model that loads the profile name and avatar. Typing and submit events go from the
 * view into the email view model, and its state updates are rendered back into the view. When the
 * view model reports success, the activity launches a follow-up screen with the cached profile
 * data. Only a true result from that screen finishes this activity with success; closing finishes
 * with false.
 */
package com.evnofen.common.features.parentemail.add

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import app.alerts.query.FeedSelectors
import app.viewstate.ParentEmailViewState
import app.mvi.getLocalizedName
import app.navigation3.AppNavigator
import app.user.Player
import app.viewmodel.email.EmailViewModel
import app.viewstate.UserAvatarViewState
import com.evnofen.common.features.parentemail.success.ParentEmailSuccessContract
import dagger.hilt.android.AndroidEntryPoint
import enums.PlatformIdentity
import enums.toKwsPermission
import javax.inject.Inject
import email.EmailSubmitRequest

@AndroidEntryPoint
class JWMParentEmailActivity : Hilt_JWMParentEmailActivity(), ParentEmailView.ParentEmailListener {

    @Inject
    lateinit var emailViewModel: EmailViewModel
    @Inject
    lateinit var userViewModel: Player

    @Inject
    lateinit var analytics: AppNavigator

    @Inject
    lateinit var feedSelectors: FeedSelectors

    /**
     * Set by the user progress callback and read when the submit request is built. This and
     * avatarUri stay null if there is no user id or loading has not finished.
     */
    private var profileName: String? = null
    private var avatarUri: Uri? = null

    private val userId: String? by lazy {
        intent.getStringExtra("userId")
    }
    /**
     * Read from the key ParentEmailContract writes the enum name to. A missing extra gives null,
     * and then no game name or permission is passed on.
     */
    private val gameType: PlatformIdentity? by lazy {
        val key = "Game_Type"
        val value = intent.getStringExtra(key)
        if (value != null) PlatformIdentity.fromString(value) else null
    }

    /**
     * Created during construction, because result launchers must be registered before the activity
     * is started.
     */
    private val emailSubmitLauncher =
        registerForActivityResult(ParentEmailSuccessContract(),::onSubmitResult)

    private val parentEmailView: ParentEmailView by lazy {
        ParentEmailView(this).also { it.interactor = this }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(parentEmailView)

        // Callbacks are bound first, so updates caused by reset, bind and loadUrl reach the view.
        bindViewModelCallbacks()
        emailViewModel.reset()
        // avatarUri is still null at this point, so the avatar starts empty until the user
        // callback loads one.
        parentEmailView.bind(avatarUri, emailViewModel.email, gameType?.getLocalizedName(resources))
        userId?.let {
            //this will trigger the profile callback, which in turn will update the UI
            userViewModel.loadUrl(it)
        } ?: run {
            //we have no user, we can render immediately
            parentEmailView.resetAvatar()
        }
    }

    override fun onDestroy() {
        parentEmailView.unbindFocus()
        unbindViewModels()
        super.onDestroy()
    }


    private fun bindViewModelCallbacks() {
        emailViewModel.subscribe {
            parentEmailView.render(
                ParentEmailViewState(
                    it,
                    this
                )
            )
        }
        emailViewModel.setSuccessCallback { parentEmail ->
            emailSubmitLauncher.launch(EmailSubmitRequest(userId, parentEmail, profileName, avatarUri))
        }
        //load the user's name and avatar
        userViewModel.setOnProgress { user ->
            UserAvatarViewState(user).also {
                // Cached for the success callback's submit request.
                profileName = it.name2
                avatarUri = it.imageUri
            }
            parentEmailView.loadAvatar(avatarUri)
        }
    }


    private fun unbindViewModels() {
        //stop the modelview
        emailViewModel.stop()
        userViewModel.stop()
    }

    private fun finishWithResult(success: Boolean) {
        // RESULT_OK is sent in both cases; the boolean extra is what tells ParentEmailContract
        // whether the submit succeeded.
        setResult(RESULT_OK, Intent().apply { putExtra("ParentEmailActivitySubmitSuccess", success) })
        finish()
    }

    // region contract
    private fun onSubmitResult(success: Boolean?) {
        // A null or false result leaves this activity open.
        if (success == true) {
            finishWithResult(true)
        }
    }
//endregion

    //region listener interface
    override fun onSubmitEmail(email: String) {
        emailViewModel.updateEmail(email, gameType?.toKwsPermission())
    }

    override fun onDone() {
        finishWithResult(false)
    }

    override fun onEmailChanged(input: String) {
        emailViewModel.updateInput(input)
    }
    //endregion

    companion object
}
