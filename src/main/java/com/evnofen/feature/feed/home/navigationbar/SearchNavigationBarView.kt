/*
 * A search navigation bar that inflates its own layout and tints the search box's drawables. It
 * renders a NavigationBarState into the alert badge and, on each render, reattaches the search
 * button listener.
 */
package com.evnofen.feature.feed.home.navigationbar

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.widget.TextViewCompat

import app.mvi.ViewStateRenderer
import bk.bind

import com.evnofen.common.views.views.text.edit.ClearHighlightableEditText

import nj.NavigationBarState

import vk.ColorTokens

import wk.SearchNavigationBarBinding

class SearchNavigationBarView(
    context: Context,
    attributeSet: AttributeSet?,
) : ConstraintLayout(
    context,
    attributeSet,
), ViewStateRenderer<NavigationBarState> {

    /**
     * Inflated with attachToRoot true, so the layout becomes this view's children; the tint is
     * applied once here rather than on each render.
     */
    private val binding: SearchNavigationBarBinding = SearchNavigationBarBinding.inflate(
        LayoutInflater.from(context),
        this,
        true,
    ).apply {
        TextViewCompat.setCompoundDrawableTintList(
            searchInputBox,
            ContextCompat.getColorStateList(context, ColorTokens.TERTIARY)
        )
    }

    interface SearchInteractor {
        fun onSearchClick()
    }

    var interactor: SearchInteractor? = null

    val searchInputBox: ClearHighlightableEditText = binding.searchInputBox

    fun hideBadge() {
        binding.searchNavAlertCountBadge.hide()
    }

    override fun render(viewState: NavigationBarState) {
        binding.searchNavAlertCountBadge.bind(viewState.badgeCount)
        binding.searchNavAlertCountBadge.setText(viewState.text)
        // The listener reads interactor at click time, so one set after render still gets clicks,
        // and a null interactor makes the tap do nothing.
        binding.searchButton.setOnClickListener {
            interactor?.onSearchClick()
        }
    }

}
