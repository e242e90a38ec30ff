/*
 * Shows a screen telling the user that access to a game was denied, with one action that starts a
 * parent email flow and one that closes the screen. The activity builds the view, registers itself
 * as its interactor, and reads the platform from the "Game_Type" intent extra. During onCreate it
 * obtains the launcher from the injected navigator; the launcher's result callback finishes the
 * activity. It then fills in the view's texts. The settings action launches that flow with the
 * same platform, and the dismiss action simply finishes.
 */
package com.evnofen.feature.gwm.permissiondenied

import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import app.contracts.EmailSubmitArgs
import com.evnofen.feature.gwm.permissiondenied.PermissionDeniedView.PermissionDeniedInteractor
import dagger.hilt.android.AndroidEntryPoint
import enums.PlatformIdentity
import javax.inject.Inject
import app.mvi.getLocalizedName
import app.navigation3.AppNavigator

@AndroidEntryPoint
class PermissionDeniedActivity : Hilt_PermissionDeniedActivity(), PermissionDeniedInteractor {

    @Inject
    lateinit var navigationCoordinator: AppNavigator

    /**
     * Built on first access, which is the setContentView call in onCreate; wiring the activity as
     * interactor is what routes both buttons back here.
     */
    private val contentView: PermissionDeniedView by lazy { PermissionDeniedView(this).apply { interactor = this@PermissionDeniedActivity } }

    private val gameTypeFromIntent: PlatformIdentity? by lazy {
        intent.getStringExtra("Game_Type")?.let { PlatformIdentity.fromString(it) }
    }

    private val gameTypeFromBundle: PlatformIdentity? by lazy {
        intent.extras?.getString("Game_Type")?.let { PlatformIdentity.fromString(it) }
    }

    /**
     * Stays null until onCreate has run, so onOpenSettings before that does nothing.
     */
    private var permissionLauncher: ActivityResultLauncher<EmailSubmitArgs>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(contentView)

        permissionLauncher = navigationCoordinator.registerParentEmail(this) {
            finish()
        }
        // Passes null as the game name when the extra is missing.
        contentView.setStaticViewComponents(gameTypeFromIntent?.getLocalizedName(resources))
    }

    override fun onOpenSettings() {
        permissionLauncher?.launch(EmailSubmitArgs(null, gameTypeFromBundle))
    }

    override fun onDismiss() {
        finish()
    }
}
