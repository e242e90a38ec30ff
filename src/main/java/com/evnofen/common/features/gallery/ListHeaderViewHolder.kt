package com.evnofen.common.features.gallery

import androidx.recyclerview.widget.RecyclerView
import app.binding.RichTextButtonBinding
import app.mvi.ViewStateRenderer
import app.mvi.setInvisible as setInvisibleIfOrGone
import app.mvi.setVisible as setVisibleIfOrGone
import app.viewstate.ResultCallback
import app.viewstate.TextItemViewState

class ListHeaderViewHolder(private val binding: RichTextButtonBinding) :
    RecyclerView.ViewHolder(binding.root), ViewStateRenderer<TextItemViewState> {

    private var listener: HeaderListener? = null

    interface HeaderListener : ResultCallback

    fun setListener(listener: HeaderListener?) {
        this.listener = listener
    }


    /**
     * isVisible controls the whole row, and isActive controls the button.
     */
    override fun render(viewState: TextItemViewState) {

        with(binding) {
            with(itemView.context) {

                root.setVisibleIfOrGone(viewState.isVisible)
                // Built with the row's own resources and theme so spans resolve themed attributes.
                text.text = viewState.buildSpannable(root.resources, root.context.theme)
                button.setInvisibleIfOrGone(viewState.isActive)

                // Replaced on each render, so a click reports the data of the most recently bound
                // state.
                button.setOnClickListener {
                    listener?.onResult(viewState.data)
                }
            }
        }

    }

}
