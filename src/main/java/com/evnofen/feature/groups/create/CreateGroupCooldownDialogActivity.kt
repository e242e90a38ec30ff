/*
 * Shows a countdown for the cooldown time passed in the intent and closes itself when the user
 * taps OK. The view is the whole content and reports the tap back through CooldownInteractor.
 */
package com.evnofen.feature.groups.create

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.evnofen.feature.groups.R
import dagger.hilt.android.AndroidEntryPoint
import app.mvi.inflateLayout

@AndroidEntryPoint
class CreateGroupCooldownDialogActivity : AppCompatActivity(), CreateGroupCooldownDialogView.CooldownInteractor {

    /**
     * Built on first access in onCreate. The layout is inflated before the interactor is set, and
     * render can only find the timer and button after that inflation.
     */
    private val dialogView by lazy {
        CreateGroupCooldownDialogView(this).apply {
            inflateLayout(R.layout.group_cooldown_dialog)
            interactor = this@CreateGroupCooldownDialogActivity
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(dialogView)
        // A missing extra falls back to 0, so the countdown then starts from zero.
        dialogView.render(intent.getLongExtra("groupCooldownTime", 0))
    }

    override fun onConfirmed() {
        finish()
    }
}
