/*
 * Renders a text item whose embedded links report the tapped link text to the interactor. The
 * state builds the styled text and receives a callback for link taps.
 */
package com.evnofen.feature.gwm.views

import android.content.Context
import android.text.method.LinkMovementMethod
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import app.binding2.SingleTextBinding
import app.mvi.ViewStateRenderer
import app.events.viewstate.TextItemViewState

class TextItemView(context: Context, attrs: AttributeSet? = null) :
    RelativeLayout(context, attrs),
    ViewStateRenderer<TextItemViewState> {

    private val binding = SingleTextBinding.inflate(LayoutInflater.from(context), this, true)
    var interactor: TextItemInteractor? = null

    override fun render(viewState: TextItemViewState) = with(binding) {
        textView.text =
            viewState.buildSpannableText { link: String -> interactor?.onLinkClicked(link) }
        // Without LinkMovementMethod the clickable spans in the text would not respond to touches.
        textView.movementMethod = LinkMovementMethod.getInstance()
    }

    interface TextItemInteractor {
        fun onLinkClicked(url: String)
    }
}
