/*
 * Inflates the permission-denied layout, formats its title and message with the game's name, and
 * forwards the two button clicks to whatever interactor is set. The click listeners exist only
 * after setStaticViewComponents has been called, so the host must call it once after creating the
 * view.
 */
package com.evnofen.feature.gwm.permissiondenied

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.binding2.ImageButtonBinding
import com.evnofen.feature.gwm.Strings

class PermissionDeniedView(
    ctx: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(ctx, attrs) {

    private val binding = ImageButtonBinding.inflate(LayoutInflater.from(context), this, true)

    var interactor: PermissionDeniedInteractor? = null

    /**
     * The same translated name fills both format strings; the title text doubles as the settings
     * button.
     */
    fun setStaticViewComponents(gameTitleTranslated: String?) = with(binding) {
        valueText.text = context.getString(Strings.permissionDeniedTitle, gameTitleTranslated)
        labelText.text = context.getString(Strings.permissionDeniedMessage, gameTitleTranslated)

        titleText.setOnClickListener(::onSettingsClicked)
        closeButton.setOnClickListener(::onDismissClicked)
    }

    /**
     * With no interactor set, a click is silently ignored.
     */
    private fun onSettingsClicked(view: View) = interactor?.onOpenSettings()
    private fun onDismissClicked(view: View) = interactor?.onDismiss()

    interface PermissionDeniedInteractor {
        fun onOpenSettings()
        fun onDismiss()
    }
}
