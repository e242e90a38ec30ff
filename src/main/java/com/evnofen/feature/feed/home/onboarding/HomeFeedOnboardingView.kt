/*
 * Shows a tutorial overlay on the home feed only while the add-group or tap-group onboarding step
 * is active, and hides it for every other step. The overlay's excluded rectangle is placed
 * relative to the group wheel header found in the parent view, offset down by a margin. Its size
 * and corner radius come from dimension resources. A step change sets visibility first and then
 * hands the step to the base overlay.
 */
package com.evnofen.feature.feed.home.onboarding

import android.content.Context
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import com.evnofen.common.views.views.onboarding.TutorialOverlay
import groups.OnboardingStep
import tutorial.ChallengeViewIds
import tutorial.OnboardingDimens

class HomeFeedOnboardingView(
    ctx: Context,
    attrs: AttributeSet?
) : TutorialOverlay(ctx, attrs) {

    var statusBarHeight: Float = 0f

    /**
     * Recomputed on each read, so it follows the header's current y position. If the parent is not
     * a ViewGroup or the header is not found, the top falls back to 0 plus the offset and margin.
     */
    override val excludedRect: RectF get() {
        val parentGroup = parent as? ViewGroup
        val groupWheelHeader = parentGroup?.findViewById<View>(ChallengeViewIds.groupWheelHeader)
        val margin = resources.getDimension(OnboardingDimens.excludedRectMargin)
        val top = (groupWheelHeader?.y ?: 0f) + topPaddingOffset + margin
        return RectF(
            margin,
            top,
            margin + resources.getDimension(OnboardingDimens.excludedRectWidth),
            top + resources.getDimension(OnboardingDimens.excludedRectHeight)
        )
    }

    override val targetSteps: List<OnboardingStep> get() = listOf(
        OnboardingStep.ShouldTapAddGroup,
        OnboardingStep.ShouldTapGroup
    )

    override fun onStepChanged(
        step: Int?,
        parent: View
    ) {
        // Only visible while one of this overlay's own steps is active
        val targetSteps = targetSteps.map { it.ordinal }
        // The step is compared against ordinals. A null step matches nothing, so the overlay
        // becomes INVISIBLE, which keeps its layout space.
        visibility = if (targetSteps.contains(step)) VISIBLE else INVISIBLE
        super.onStepChanged(step, parent)
    }

    override val cornerRadius: Float get() = resources.getDimension(OnboardingDimens.cornerRadius)

    /**
     * GONE frees the layout space. A later step change to one of the target steps sets the overlay
     * VISIBLE again.
     */
    fun hide() {
        visibility = GONE
    }
}
