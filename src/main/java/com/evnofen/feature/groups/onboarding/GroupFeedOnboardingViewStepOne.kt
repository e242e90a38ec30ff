/*
 * Defines the tutorial overlay for the join-group onboarding step. It supplies its corner radius,
 * the rectangle left uncovered (excludedRect) and the step it applies to. All three are read from
 * resources and the view's current width on every access, so they follow the view's current size.
 */
package com.evnofen.feature.groups.onboarding

import android.app.Activity
import android.content.Context
import android.graphics.RectF
import android.util.AttributeSet
import com.evnofen.common.views.views.onboarding.TutorialOverlay
import com.evnofen.feature.groups.GroupDimensions
import groups.OnboardingStep
import views.getActionBarHeight

internal class GroupFeedOnboardingViewStepOne(ctx: Context, attrs: AttributeSet?) : TutorialOverlay(ctx, attrs) {
    override val cornerRadius: Float
        get() = resources.getDimension(GroupDimensions.corner_radius)

    // spans the width between the screen margins, starting below the action bar and the top margins
    override val excludedRect: RectF
        get() {
            // If the context is not an Activity, the action bar height counts as 0.
            val actionBarHeight: Int = (context as? Activity)?.getActionBarHeight() ?: 0
            val margin = resources.getDimension(GroupDimensions.screen_margin)
            val top = actionBarHeight + resources.getDimension(GroupDimensions.top_margin) + resources.getDimension(GroupDimensions.toolbar_margin)
            // For example, margin 16, action bar 56, top and toolbar margins 8 each, width 360 and
            // content height 200 give RectF(16, 72, 344, 272).
            return RectF(margin, top, width - margin, top + resources.getDimension(GroupDimensions.content_height))
        }

    /**
     * The container view compares each entry's ordinal with the step it receives.
     */
    override val targetSteps: List<OnboardingStep>
        get() = listOf(OnboardingStep.ShouldTapJoinGroup)
}
