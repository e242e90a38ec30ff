/*
 * Hosts a Compose header text inside a classic RelativeLayout. Three Compose state holders keep
 * the text, style and padding, the composable built in init reads them, and render copies a
 * HeaderViewState into them, so each render triggers recomposition rather than rebuilding views.
 * Before the first render the header shows an empty string with the default header style and no
 * padding.
 */
package com.evnofen.common.features.viewholders

import android.content.Context
import android.util.AttributeSet
import android.widget.RelativeLayout
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.header.HeaderTextView
import app.mvi.ViewStateRenderer
import app.paint.addComposableToLayout
import androidx.compose.foundation.layout.fillMaxWidth
import app.theme.getDefaultTypography as typography
import app.theme.PopjamTypography
import app.viewstate.HeaderViewState

class HeaderView(
    context: Context,
    attrs: AttributeSet? = null,
) : RelativeLayout(context, attrs),
    ViewStateRenderer<HeaderViewState> {
    /**
     * Backed by Compose state, so writes made in render are seen by the composable and cause it to
     * recompose.
     */
    private var text by mutableStateOf("")

    private var textStyle by mutableStateOf(typography().header)

    private var paddingValues by mutableStateOf(PaddingValues())

    init {
        // The lambda reads the state-backed properties each time it runs rather than capturing
        // their values, so later changes from render show up on recomposition.
        val contentComposable: @Composable () -> Unit = {
            HeaderTextView(
                text = text,
                modifier =
                    Modifier
                        .fillMaxWidth()
                        .padding(paddingValues),
                style = textStyle,
            )
        }
        addComposableToLayout(contentComposable)
    }

    override fun render(viewState: HeaderViewState) {
        text = viewState.title

        textStyle = viewState.textStyle
        // The view state carries the paddings in dp.
        paddingValues =
            PaddingValues(
                start = viewState.paddingStart,
                top = viewState.paddingTop,
                end = viewState.paddingEnd,
                bottom = viewState.paddingBottom,
            )
    }
}

// The header style of the typography.
private val PopjamTypography.header get() = headerStyle()
