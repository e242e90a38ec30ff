/*
 * Highlights one target rectangle during onboarding: a MaskView dims everything except that
 * rectangle while three lazily created child views animate over it. onStepChanged, posted to the
 * view's queue, checks the step against targetSteps. On a match it cuts the hole, captures a
 * snapshot of the target from the parent into the pulse view and starts the glow, border and pulse
 * animators; otherwise it cancels them. Subclasses supply excludedRect, cornerRadius, borderOffset
 * and targetSteps, which every piece of child geometry reads.
 */
package com.evnofen.common.views.views.onboarding

import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.content.Context
import android.graphics.RectF
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.evnofen.common.views.views.masking.MaskView
import androidx.core.content.ContextCompat as DrawableLoader
import groups.OnboardingStep
import app.mvi.inflateLayout
import app.resources.ArrayAndLayoutRes
import app.resources.DimenIds
import app.resources.DrawableResources
import app.resources.IdRes
import views.captureRoundedCrop

/**
 * This view is responsible for masking a sub-section on the parent view and render some animation that
 * would draw the user attention toward the view that's under the excluded rect.
 */
open class TutorialOverlay(ctx: Context, attrs: AttributeSet?) : ConstraintLayout(ctx, attrs) {

    /**
     * Looked up on first use; outside edit mode this class inflates nothing itself, so a child
     * with this id must already be attached by then.
     */
    private val maskView: MaskView by lazy {
        (findViewById(IdRes.maskView))
    }

    // Add view for border pulse animation
    private val pulseAnimationView by lazy {
        // Sized and placed from excludedRect when first accessed, which happens in
        // updatePulseBitmap or onStepChanged; later changes to the rect neither move nor resize
        // it.
        ImageView(context).apply {
            val layoutParams = LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT
            ).apply {
                width = (excludedRect.right - excludedRect.left).toInt()
                height = (excludedRect.bottom - excludedRect.top).toInt()
            }
            x = excludedRect.left
            y = excludedRect.top
            this.layoutParams = layoutParams
            addView(this)
        }
    }

    // Add overlay view for glow animation
    private val glowAnimationView by lazy {
        View(context).apply {
            addOverlayView(this)
        }
    }

    // Add overlay view for border pulse animation
    private val borderView by lazy {
        View(context).apply {
            addOverlayView(this)
        }
    }

    /**
     * Places the view over rectWithOffset through its x/y translation, with the size set in layout
     * params, and gives it the highlight drawable rounded by this overlay's cornerRadius. If the
     * drawable is not a GradientDrawable, the view gets no background. With excludedRect
     * (100,200,300,260) and offset 8, the view is 216 by 76 at (92,192).
     */
    private fun addOverlayView(view: View) {
        val rect = rectWithOffset
        val layoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.MATCH_PARENT
        ).apply {
            width = (rect.right - rect.left).toInt()
            height = (rect.bottom - rect.top).toInt()
        }
        view.x = rect.left
        view.y = rect.top
        val gradientDrawable =
            DrawableLoader.getDrawable(view.context, DrawableResources.highlightBackground) as? GradientDrawable
        gradientDrawable?.apply {
            cornerRadius = this@TutorialOverlay.cornerRadius
            view.background = this
        }
        view.layoutParams = layoutParams
        addView(view)
    }

    /**
     * Animates alpha from whatever value the view has at start down to 0.5 over each second,
     * jumping back on every repeat.
     */
    private val borderAnimation: ObjectAnimator by lazy {
        ObjectAnimator.ofPropertyValuesHolder(
            borderView,
            PropertyValuesHolder.ofFloat("alpha", 0.5F)
        ).apply {
            repeatCount = ObjectAnimator.INFINITE
            repeatMode = ObjectAnimator.RESTART
            duration = 1000L
        }
    }

    /**
     * REVERSE with a 500 ms duration makes one grow-and-shrink cycle to 2.5% larger take one
     * second.
     */
    private val pulseAnimation: ObjectAnimator by lazy {
        ObjectAnimator.ofPropertyValuesHolder(
            pulseAnimationView,
            PropertyValuesHolder.ofFloat("scaleX", 1.025F),
            PropertyValuesHolder.ofFloat("scaleY", 1.025F)
        ).apply {
            repeatCount = ObjectAnimator.INFINITE
            repeatMode = ObjectAnimator.REVERSE
            duration = 500L
        }
    }

    open val cornerRadius: Float = 0f
    open val borderOffset = context.resources.getDimension(DimenIds.borderOffset)
    open val excludedRect = RectF()
    /**
     * Builds a new RectF on every read, growing excludedRect by borderOffset on each side;
     * (100,200,300,260) with offset 8 gives (92,192,308,268).
     */
    protected val rectWithOffset: RectF
        get() = RectF(
            excludedRect.left - borderOffset,
            excludedRect.top - borderOffset,
            excludedRect.right + borderOffset,
            excludedRect.bottom + borderOffset
        )

    open fun updatePulseBitmap(parent: View) {
        // Clears the old image at once; the capture itself is posted, so it runs after work
        // already queued on this view.
        pulseAnimationView.setImageBitmap(null)
        this.post {
            val visibility = this.visibility
            // The overlay is hidden during the capture and then returned to the visibility it had
            // before, not forced to VISIBLE.
            this.visibility = View.INVISIBLE
            val bitmap = parent.captureRoundedCrop(excludedRect, cornerRadius)
            pulseAnimationView.setImageBitmap(bitmap)
            pulseAnimationView.visibility = View.VISIBLE
            pulseAnimationView.invalidate()
            this.visibility = visibility
        }
    }

    /**
     * Each second the glow grows to 1.3 times its size while fading to transparent, then restarts.
     */
    protected val growGlowAnimation: ObjectAnimator by lazy {
        ObjectAnimator.ofPropertyValuesHolder(
            glowAnimationView,
            PropertyValuesHolder.ofFloat("scaleX", 1.3F),
            PropertyValuesHolder.ofFloat("scaleY", 1.3F),
            PropertyValuesHolder.ofFloat("alpha", 0.0F),
        ).apply {
            repeatCount = ObjectAnimator.INFINITE
            repeatMode = ObjectAnimator.RESTART
            duration = 1000L
        }
    }

    open val targetSteps: List<OnboardingStep> = listOf()

    init {
        // Inflation happens only for the layout editor preview.
        if (isInEditMode) {
            inflateLayout(ArrayAndLayoutRes.tutorialOverlay)
        }
    }

    open fun onStepChanged(step: Int?, parent: View) {
        this.post {
            // A null step matches no ordinal and takes the cancel branch. The mask receives
            // rectWithOffset, so the hole includes the border margin, while the pulse snapshot
            // uses the bare excludedRect.
            if (targetSteps.map { it.ordinal }.contains(step) == true) {
                maskView.setExcludedRects(
                    arrayOf(rectWithOffset),
                    cornerRadius
                )
                updatePulseBitmap(parent)
                growGlowAnimation.start()
                borderAnimation.start()
                pulseAnimation.start()
            } else {
                growGlowAnimation.cancel()
                borderAnimation.cancel()
                pulseAnimation.cancel()
            }
            // Runs on both branches. It creates the pulse view if it does not exist yet and lifts
            // it above the glow and border views, which the animators add after it.
            pulseAnimationView.bringToFront()
        }
    }
}
