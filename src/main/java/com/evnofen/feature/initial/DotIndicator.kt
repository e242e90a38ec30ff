/*
 * Shows a row of ten dots inflated from a layout to mark the current page. setVisibleDotCount
 * shows the first count dots and hides the rest, and setSelectedIndex marks exactly one dot as
 * selected.
 */
package com.evnofen.feature.initial

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.mvi.setGone
import app.mvi.setShown

open class DotIndicator(
    ctx: Context,
    attrs: AttributeSet?
) : ConstraintLayout(ctx, attrs) {

    private val dots by lazy {
        arrayOf<View>(
            findViewById(ViewIds.dot1),
            findViewById(ViewIds.dot2),
            findViewById(ViewIds.dot3),
            findViewById(ViewIds.dot4),
            findViewById(ViewIds.dot5),
            findViewById(ViewIds.dot6),
            findViewById(ViewIds.dot7),
            findViewById(ViewIds.dot8),
            findViewById(ViewIds.dot9),
            findViewById(ViewIds.dot10)
        )
    }

    init {
        LayoutInflater.from(context).inflate(InitialResources.dotIndicatorLayout, this, true)
        // Runs after inflation so the dot lookups find their views, and it starts with the second
        // dot selected.
        setSelectedIndex(1)
    }

    fun setVisibleDotCount(count: Int) {
        // Counts above ten throw IllegalStateException, and a zero or negative count hides every
        // dot.
        check(count <= 10)
        dots.forEach { it.setGone() }
        repeat(count) { dots[it].setShown() }
    }

    fun setSelectedIndex(index: Int) {
        // An index outside 0 to 9 leaves no dot selected.
        dots.forEachIndexed { i, v -> v.isSelected = i == index }
    }
}
