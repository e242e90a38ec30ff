/*
 * A search bar with an alert count badge and an action icon that reports clicks to a listener.
 * Disabling input turns off the text box and icon and shows a mask view. Render shows the badge
 * only while that mask is not visible. It also records the alert flag, so enableInput can bring
 * the badge back without a new view state.
 */
package com.evnofen.common.features.navigation

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.widget.TextViewCompat
import app.binding.SearchBarBinding
import app.mvi.ViewStateRenderer
import app.mvi.setGone
import app.mvi.setShown
import app.mvi.setVisible
import app.viewstate.TopNavigationViewState
import com.evnofen.common.views.views.text.edit.ClearHighlightableEditText
import shake.Colors

class SearchNavigationBarView(context: Context, attributeSet: AttributeSet?) : ConstraintLayout(context, attributeSet),
    ViewStateRenderer<TopNavigationViewState> {

    fun interface SearchNavigationListener {
        fun onNavigationClicked()
    }

    /**
     * Receives action icon clicks; clicks are ignored while this is null.
     */
    var interactor: SearchNavigationListener? = null

    private val binding = SearchBarBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * Alert flag from the last render, read by enableInput to decide whether the badge reappears.
     */
    private var hasAlerts: Boolean = false

    init {
        // set the drawable color
        val iconColor = ContextCompat.getColorStateList(context, Colors.searchIconTint)
        TextViewCompat.setCompoundDrawableTintList(binding.searchInputBox, iconColor)
        binding.iconView.setOnClickListener(::onActionButtonClick)
    }

    fun disableInput() {
        binding.searchInputBox.isEnabled = false
        binding.searchInputBox.isClickable = false
        binding.iconView.isEnabled = false
        binding.iconView.isClickable = false
        // Render reads the mask's visibility to decide whether the badge may show.
        binding.searchMaskView.setShown()
    }

    fun enableInput() {
        binding.searchInputBox.isEnabled = true
        binding.searchInputBox.isClickable = true
        binding.iconView.isEnabled = true
        binding.iconView.isClickable = true
        binding.searchMaskView.setGone()

        //if we previously had some alerts, then show the badge
        if (hasAlerts) {
            binding.searchNavAlertCountBadge.setShown()
        }
    }

    override fun render(viewState: TopNavigationViewState) {
        // the badge only shows if we're not disabled
        hasAlerts = viewState.hasAlerts
        // Example: a state with hasAlerts true while the mask is visible leaves the badge hidden
        // but stores true; a later enableInput then shows it.
        binding.searchNavAlertCountBadge.setVisible(viewState.hasAlerts && binding.searchMaskView.visibility != View.VISIBLE)

        // The label is set even when the badge stays hidden, so it is current when enableInput
        // shows the badge.
        binding.searchNavAlertCountBadge.text = viewState.alertCountLabel
    }

    private fun onActionButtonClick(view: View) {
        interactor?.onNavigationClicked()
    }

    val searchInputBox get(): ClearHighlightableEditText = binding.searchInputBox

    /**
     * Applies the badge's empty state but leaves hasAlerts unchanged, so a later enableInput can
     * still show the badge.
     */
    fun resetBadge() {
        binding.searchNavAlertCountBadge.reset()
    }
}
