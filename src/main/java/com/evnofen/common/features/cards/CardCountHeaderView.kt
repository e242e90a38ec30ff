/*
 * Renders a header with a label and one action button from a cards view state and forwards button
 * clicks to an interactor. Each render rebinds the click listener with that state, so a click
 * calls onExpand when the last rendered state was collapsed and onCollapse otherwise.
 */
package com.evnofen.common.features.cards

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.binding.ButtonTextBinding
import app.mvi.ViewStateRenderer
import app.viewstate.CardsViewState

class CardCountHeaderView constructor(ctx: Context, attrs: AttributeSet?)  : ConstraintLayout(ctx, attrs), ViewStateRenderer<CardsViewState> {
    interface Interactor {
        fun onExpand()
        fun onCollapse()
    }

    private val binding = ButtonTextBinding.inflate(LayoutInflater.from(ctx), this, true)

    /**
     * Read at click time, so it may be set or swapped after render; while it is null, clicks do
     * nothing.
     */
    var interactor: Interactor? = null

    private fun onButtonClick(viewState: CardsViewState, header: CardCountHeaderView, it: View?) {
        if (viewState.isCollapsed) {
            header.interactor?.onExpand()
        } else {
            header.interactor?.onCollapse()
        }
    }

    override fun render(viewState: CardsViewState) {
        binding.actionButton.visibility = viewState.backgroundRes
        binding.actionButton.text = context.getText(viewState.iconRes)

        binding.actionButton.setOnClickListener {
            onButtonClick(viewState, this, it)
        }

        binding.label.text = viewState.buildCounterText(context.resources, context.theme)
    }
}
