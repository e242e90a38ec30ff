/*
 * Renders a confirmation message for an email address and routes three buttons to an Interactor:
 * the tertiary button resends, while the primary and secondary buttons both close. Each render
 * call rebinds the title text and all click listeners with the new address.
 */
package com.evnofen.feature.notifications.guardian

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.binding.GuardianAlertBinding
import app.mvi.ViewStateRenderer
import app.mvi.inflateLayout
import notifications.Layout2
import notifications.NotificationStrings
import app.text.toSpanned

internal class GuardianEmailConfirmationView(ctx: Context, attrs: AttributeSet?) :
  ConstraintLayout(ctx, attrs), ViewStateRenderer<String> {
  var interactor: Interactor? = null

  private val binding: GuardianAlertBinding =
    GuardianAlertBinding.inflate(LayoutInflater.from(context), this, true)

  init {
    if (isInEditMode) {
      inflateLayout(Layout2.guardianEmailConfirmation)
    }
  }

  override fun render(viewState: String) {
    val text = context.getString(NotificationStrings.confirmationBody, viewState)
    binding.title.text = text.toSpanned()
    // The listener captures this render's address, so a later render changes which email is
    // resent.
    binding.tertiaryButton.setOnClickListener { onResendClick(it, viewState) }
    binding.primaryButton.setOnClickListener { onCloseClick(it) }
    binding.secondaryButton.setOnClickListener { onDismissClick(it) }
  }

  private fun onResendClick(view: View, viewState: String) {
    interactor?.onResendEmail(viewState)
    binding.animation.animate()
    // After the first tap the button is hidden and takes no more clicks; INVISIBLE keeps its space
    // in the layout.
    binding.tertiaryButton.visibility = INVISIBLE
  }

  private fun onCloseClick(view: View) {
    interactor?.onClose()
  }

  private fun onDismissClick(view: View) {
    interactor?.onClose()
  }

  interface Interactor {
    fun onResendEmail(email: String)
    fun onClose()
  }
}
