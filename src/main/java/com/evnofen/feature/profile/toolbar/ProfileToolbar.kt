/*
 * Fills a profile header toolbar, built on NavigationToolbar, with a title, an accessory icon and
 * two action buttons from a UserHeaderState. Each bind copies the state into the views and
 * installs new click listeners. Those listeners go through companion helpers to the optional
 * ToolbarInteractor. The interactor is read only at click time, so it may be set before or after
 * bind, and with none set the clicks do nothing.
 */
package com.evnofen.feature.profile.toolbar

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatDrawableManager
import app.alerts.model.User2 as User
import com.evnofen.common.views.views.toolbars.NavigationToolbar
import com.evnofen.feature.profile.R
import feed.ui.UserHeaderState

class ProfileToolbar(ctx: Context, attrs: AttributeSet?): NavigationToolbar(ctx, attrs) {
    private val settingsButton: AppCompatImageButton by lazy { findViewById(R.id.U) }
    private val reportButton: AppCompatImageButton by lazy { findViewById(R.id.T) }

    var interactor: ToolbarInteractor? = null

    /**
     * The suppression covers AppCompatDrawableManager, whose API is restricted to the AppCompat
     * library group.
     */
    @SuppressLint("RestrictedApi")
    fun bind(viewState: UserHeaderState) {
        titleText = viewState.title
        val drawable = AppCompatDrawableManager.get().getDrawable(context, viewState.accessoryIconRes)
        accessoryImageView?.setImageDrawable(drawable)
        settingsButton.visibility = viewState.settingsVisibility
        settingsButton.setOnClickListener { view ->
            handleSettingsClick(this, view)
        }

        reportButton.visibility = viewState.reportVisibility
        // The lambda captures this bind's viewState, so a report click uses the user from the
        // latest bind; each bind replaces the earlier listener.
        reportButton.setOnClickListener { view ->
            handleReportClick(viewState, this, view)
        }
    }

    companion object {
        private fun handleSettingsClick(toolbar: ProfileToolbar, view: View) {
            toolbar.interactor?.onSettingsClicked()
        }

        private fun handleReportClick(
            viewState: UserHeaderState,
            toolbar: ProfileToolbar,
            view: View
        ) {
            // A state without a user turns the report click into a no-op.
            val user = viewState.user ?: return

            toolbar.interactor?.onReportClicked(user)
        }
    }

    interface ToolbarInteractor {
        fun onSettingsClicked()
        fun onReportClicked(user: User)
    }
}
