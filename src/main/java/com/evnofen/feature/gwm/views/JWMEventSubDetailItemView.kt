/*
 * Renders one detail row for an event: an icon, a title that may be shown as a link, and an
 * optional subtitle. Tapping the title acts as a tap on the whole row. The row then calls the
 * interactor according to the item type. The title's colour is saved at construction, so rows
 * without a link can restore it after a reused view has shown a link.
 */
package com.evnofen.feature.gwm.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.text.HtmlCompat
import app.binding2.HighlightItemBinding
import app.mvi.ViewStateRenderer
import app.mvi.setVisible
import app.resources.ColorIds
import app.events.viewstate.JWMEventSubDetailItemViewState as EventSubDetailItemViewState

class JWMEventSubDetailItemView(
    context: Context,
    attrs: AttributeSet? = null
) : RelativeLayout(context, attrs), ViewStateRenderer<EventSubDetailItemViewState> {

    private val binding = HighlightItemBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * Read before any render changes the colour, so it keeps the layout's original colour list.
     */
    private val defaultTitleColors = binding.bodyText.textColors
    var interactor: SubDetailInteractor? = null

    override fun render(viewState: EventSubDetailItemViewState) = with(binding) {
        // Hides the whole row when the state is not visible; the rest of the row is still
        // rendered.
        root.setVisible(viewState.isVisible)
        // image is a drawable resource id.
        iconImage.setImageDrawable(ContextCompat.getDrawable(context, viewState.image))
        bodyText.apply {
            text = viewState.displayTitle
            val link = viewState.titleLink
            if (link != null) {
                val color = ResourcesCompat.getColor(resources, ColorIds.linkText, null)
                setTextColor(color)
                // Replaces the plain text set above, parsing the title as HTML. When displayTitle
                // is null the link itself is parsed, so a state with only a link still shows text.
                text = HtmlCompat.fromHtml(viewState.displayTitle ?: link, HtmlCompat.FROM_HTML_MODE_COMPACT)
            } else {
                setTextColor(defaultTitleColors)
            }
            setOnClickListener {
                onTitleClicked(it)
            }
        }
        labelText.apply {
            text = viewState.subTitle
            setVisible(viewState.hasSubTitle)
        }
        setOnClickListener {
            onRowClicked(viewState, it)
        }
    }

    private fun onRowClicked(viewState: EventSubDetailItemViewState, view: View) {
        // Only PlayGame and JoiningGuide rows notify the interactor; every other type does nothing
        // on click.
        when (viewState.subItemType) {
            EventSubDetailItemViewState.SubItemType.PlayGame -> interactor?.onPlayGameClicked()
            EventSubDetailItemViewState.SubItemType.JoiningGuide -> interactor?.onJoinGuideClicked()
            else -> Unit
        }
    }

    private fun onTitleClicked(view: View) {
        // Fires the row listener set in render, so a title tap ends up in onRowClicked.
        performClick()
    }

    interface SubDetailInteractor {
        fun onPlayGameClicked()
        fun onJoinGuideClicked()
    }
}
