/*
 * A button that shows an alert badge, taking its visibility and text from a badge view state;
 * reset applies the empty state.
 */
package com.evnofen.common.features.navigation

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.button.MaterialButton
import badge.AlertBadgeViewState

class AlertBadgeView(ctx: Context, attrs: AttributeSet?) : MaterialButton(ctx, attrs) {
    fun bindViewState(viewState: AlertBadgeViewState) {
        visibility = viewState.visibility
        text = viewState.formatText(context)
    }

    fun reset() {
        bindViewState(AlertBadgeViewState.empty())
    }
}
