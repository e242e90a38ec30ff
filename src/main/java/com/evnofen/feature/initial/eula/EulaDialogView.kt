/*
 * Inflates the EULA layout and forwards user actions to an optional Interactor: two legal text
 * views report tapped link URLs, the close image reports closing, and the accept button reports
 * acceptance. The consent checkbox drives the accept button's enabled state, so accepting needs a
 * ticked box.
 */
package com.evnofen.feature.initial.eula

import android.content.Context
import android.util.AttributeSet
import android.widget.Button
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.evnofen.common.views.views.text.view.HighlightableTextView
import com.evnofen.feature.initial.InitialResources
import com.evnofen.feature.initial.ViewIds
import app.mvi.inflateLayout

class EulaDialogView(context: Context, attrs: AttributeSet? = null) :
  ConstraintLayout(context, attrs) {
  /**
   * Null until the owner assigns it, and every event is dropped while it is unset.
   */
  var interactor: Interactor? = null

  interface Interactor {
    fun onClickClose()
    fun onAccept()
    fun onLinkClick(url: String)
  }

  init {
    inflateLayout(InitialResources.eulaDialog)
    val legalCheck = findViewById<CheckBox>(ViewIds.legalCheckbox)
    val button = findViewById<Button>(ViewIds.acceptButton)
    findViewById<HighlightableTextView>(ViewIds.legalText1).addActionForLinks {
      interactor?.onLinkClick(it)
    }
    findViewById<HighlightableTextView>(ViewIds.legalText2).addActionForLinks {
      interactor?.onLinkClick(it)
    }
    findViewById<ImageView>(ViewIds.closeButton).setOnClickListener { onCloseClick() }
    // Checking enables accept and unchecking disables it again; nothing in this class sets the
    // button's state before the first change.
    legalCheck.setOnCheckedChangeListener { _: CompoundButton, isChecked: Boolean ->
      onConsentChanged(
        isChecked,
        button
      )
    }
    button.setOnClickListener { onAcceptClick() }
  }

  private fun onCloseClick() = interactor?.onClickClose()

  private fun onAcceptClick() = interactor?.onAccept()

  private fun onConsentChanged(isChecked: Boolean, button: Button) {
    button.isEnabled = isChecked
  }
}
