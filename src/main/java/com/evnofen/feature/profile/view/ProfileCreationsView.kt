/*
 * Shows a creations count. bind sets the view's visibility and the count text from a
 * UserHeaderState, and in the layout editor preview the view inflates its own layout.
 */
package com.evnofen.feature.profile.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.mvi.inflateLayout
import com.evnofen.feature.profile.R
import feed.ui.UserHeaderState

class ProfileCreationsView @JvmOverloads constructor(ctx: Context, attrs: AttributeSet? = null) :
    ConstraintLayout(ctx, attrs) {

    private val creationsNumber: AppCompatTextView by lazy {
        findViewById(R.id.d)
    }

    init {
        if (isInEditMode) {
            this.inflateLayout(R.layout.i)
        }
    }

    fun bind(viewState: UserHeaderState) {
        visibility = viewState.visibility
        creationsNumber.text = viewState.creationsText
    }
}
