/*
 * Shows or hides a step-one tutorial overlay child according to the current onboarding step. The
 * overlay is found by id and has its layout inflated only on first use. showForStep then matches
 * the step against the overlay's target steps by ordinal and sets the same visibility on the
 * overlay and this container.
 */
package com.evnofen.feature.groups.onboarding

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.mvi.inflateLayout
import com.evnofen.feature.groups.GroupLayouts
import com.evnofen.feature.groups.GroupResourceIds

internal class GroupFeedOnboardingView(ctx: Context, attrs: AttributeSet?) : ConstraintLayout(ctx, attrs) {
    /**
     * Resolved on the first showForStep call, so the child with this id must already be in the
     * hierarchy by then; its layout is inflated once, not on every step.
     */
    private val stepOneMask: GroupFeedOnboardingViewStepOne by lazy {
        this.findViewById<GroupFeedOnboardingViewStepOne>(GroupResourceIds.stepOne).also {
            it.inflateLayout(GroupLayouts.stepOneLayout)
        }
    }

    init {
        // inflate the children in the layout editor so they can be previewed there
        if (this.isInEditMode) {
            this.inflateLayout(GroupLayouts.onboardingLayout)
        }
    }

    fun showForStep(step: Int?, parent: View) {
        // A null step never equals an ordinal, so it always takes the hidden branch.
        if (stepOneMask.targetSteps.any { it.ordinal == step }) {
            stepOneMask.visibility = View.VISIBLE
            this.visibility = View.VISIBLE
            // Forwarded only when the step matches, after both views are made visible.
            stepOneMask.onStepChanged(step, parent)
        } else {
            // INVISIBLE keeps the views' layout space, unlike hide(), which uses GONE.
            stepOneMask.visibility = View.INVISIBLE
            this.visibility = View.INVISIBLE
        }
    }

    fun hide() {
        this.visibility = View.GONE
    }
}
