/*
 * Hosts the bio editor. The input reports each edit to the interactor through
 * BioTextChangeHandler, and render pushes state back into the input, the character counter and the
 * error banner. The handler reads interactor again on every change, so the interactor can be set
 * or replaced after the input has been configured. The banner can also be hidden by tapping it,
 * but the next render sets its visibility from the state again.
 */
package com.evnofen.feature.settings.bio

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import app.feed.model.Fonts
import app.resources.BioTextStyle
import app.resources.LayoutIds
import app.resources.ViewIds
import app.viewstate.BioViewState
import com.evnofen.common.views.views.buttons.IconButton
import com.evnofen.common.views.views.text.edit.HighlightTrigger
import com.evnofen.common.views.views.text.edit.HighlightableEditText
import com.evnofen.common.views.views.text.view.RichTextView
import app.mvi.ViewStateRenderer

class UpdateBioView @JvmOverloads constructor(ctx: Context, attrs: AttributeSet?) :
    ConstraintLayout(ctx, attrs), ViewStateRenderer<BioViewState> {

  interface Interactor {
    fun onBioChanged(text: String)
  }

  init {
    if (isInEditMode) {
      LayoutInflater.from(ctx).inflate(LayoutIds.updateBioView, this, true)
    }
  }

  /**
   * Being lazy, this configuration, including registering the change observer, runs on first
   * access, which is the first render call. Before that, no edits are forwarded.
   */
  private val bioInput: HighlightableEditText by lazy {
    findViewById<HighlightableEditText>(ViewIds.bioInput).apply {
      delay = 0
      filters = BioViewState.filters
      addHighlight(Fonts.regularFont, BioTextStyle.regular)
      addHighlight(Fonts.mediumFont, BioTextStyle.medium)
      addHighlight(Fonts.boldFont, BioTextStyle.bold)
      observe(HighlightTrigger.NoTrigger, BioTextChangeHandler(this@UpdateBioView))
    }
  }

  var interactor: Interactor? = null

  private val charCounter: RichTextView by lazy {
    findViewById<RichTextView>(ViewIds.charCounter)
  }

  private val errorBanner: IconButton by lazy {
    findViewById<IconButton>(ViewIds.errorBanner).apply {
      setOnClickListener {
        hideErrorBanner()
      }
    }
  }

  override fun render(viewState: BioViewState) {
    // Only seed the input from the state while it is still empty
    if (bioInput.text?.isEmpty() == true && viewState.bio.isNotEmpty()) bioInput.setTextSilently(viewState.bio)

    charCounter.text = viewState.remainingCharacters

    // Each render reapplies counterVisibility. A banner hidden by a tap reappears if the next
    // state makes it visible.
    errorBanner.visibility = viewState.counterVisibility
  }

  private fun hideErrorBanner() {
    errorBanner.visibility = GONE
  }

  companion object
}
