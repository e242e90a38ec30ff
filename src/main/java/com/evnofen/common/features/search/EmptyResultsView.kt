/*
 * Renders an icon-and-text placeholder from an ItemStyle. The binding inflates the layout into
 * this view during construction, and each render call then updates the view's visibility, its text
 * and its icon from the state.
 */
package com.evnofen.common.features.search

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import app.binding.IconTextBinding
import common.FriendsListStyles
import app.feed.model.ItemStyle
import app.mvi.ViewStateRenderer
import app.mvi.setVisible

class EmptyResultsView(ctx: Context, attrs: AttributeSet?) : ConstraintLayout(ctx, attrs),
    ViewStateRenderer<ItemStyle> {

    private val binding = IconTextBinding.inflate(
        LayoutInflater.from(context), this, true
    )

    init {
        if (isInEditMode) {
            LayoutInflater.from(context)
                .inflate(FriendsListStyles.icon_text, this, true)
        }
    }

    /**
     * titleColor is passed to getString as a string resource id and subtitleColor to getDrawable
     * as a drawable id, so both must hold valid resource ids. setVisible is given isDarkTheme.
     */
    override fun render(viewState: ItemStyle) {
        setVisible(viewState.isDarkTheme)
        binding.textView.text = context.getString(viewState.titleColor)
        binding.iconView.setImageDrawable(
            ContextCompat.getDrawable(context, viewState.subtitleColor)
        )
    }
}
