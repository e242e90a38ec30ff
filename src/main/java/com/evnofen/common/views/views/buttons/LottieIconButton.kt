/*
 * Wraps a Lottie animation as a selectable button. A selection change plays the segment between
 * unselectedProgress and selectedProgress forward or in reverse, and flips isSelected halfway
 * through. When the segment ends, an optional "attention" segment plays on a timer, alternating
 * forward and reverse. The animating and forward flags are shared between these paths, and two
 * main-thread handlers hold their pending posts, so any new transition first clears those posts
 * and the current listeners.
 */
package com.evnofen.common.views.views.buttons

import android.animation.Animator
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import androidx.annotation.FloatRange
import androidx.annotation.RawRes
import androidx.constraintlayout.widget.ConstraintLayout
import com.airbnb.lottie.LottieAnimationView
import app.resources.ArrayAndLayoutRes
import app.resources.IdRes
import app.resources.StyleableIds
import app.mvi.inflateLayout

open class LottieIconButton : ConstraintLayout {


    companion object {
        const val DEFAULT_FORWARD_SPEED = 1.0f
        const val DEFAULT_REVERSE_SPEED = -1.0f
        const val DEFAULT_SCALE = 1f
        const val FULLY_BACKWARD = 0f
        const val FULLY_FORWARD = 1f
        const val NEGATIVE_PROGRESS = -1f
    }

    /**
     * Looked up lazily, so it resolves only after inflateLayout in the constructor has added the
     * child; it is first touched when the animation and scale are applied.
     */
    private val animationView by lazy { findViewById<LottieAnimationView>(IdRes.animationView) }
    private val animationEndHandler by lazy { Handler(Looper.getMainLooper()) }
    private val attentionHandler by lazy { Handler(Looper.getMainLooper()) }

    @FloatRange
    private var scale = DEFAULT_SCALE

    @RawRes
    private var animationResId = 0
    private var animating = false

    @FloatRange
    private var unselectedProgress = FULLY_BACKWARD

    @FloatRange
    private var selectedProgress = FULLY_FORWARD

    @FloatRange
    private var attentionStartProgress = NEGATIVE_PROGRESS

    @FloatRange
    private var attentionEndProgress = NEGATIVE_PROGRESS

    private var forward = true

    private var attentionEnabled = true

    private var attentionDelayMillis: Long = 0
    private var animateOnSelect = false

    /**
     * The attributes default to -1, so the attention animation stays off unless both bounds are
     * given, are non-negative and are in order; for example 0.2 and 0.6 pass, while an absent
     * start fails.
     */
    private val hasAttentionAnimationParams: Boolean
        get() =
            attentionStartProgress >= 0 && attentionEndProgress >= 0 && attentionStartProgress <= attentionEndProgress

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        inflateLayout(ArrayAndLayoutRes.lottieIconButton)

        context.obtainStyledAttributes(attrs, StyleableIds.LottieIconButton).apply {
            (0 until indexCount).map { getIndex(it) }.forEach {
                when (it) {
                    StyleableIds.LottieIconButton_scale -> scale = getFloat(it, DEFAULT_SCALE)
                    StyleableIds.LottieIconButton_animation -> animationResId = getResourceId(it, 0)
                    StyleableIds.LottieIconButton_attentionStartProgress -> attentionStartProgress = getFloat(it, NEGATIVE_PROGRESS)
                    StyleableIds.LottieIconButton_attentionEndProgress -> attentionEndProgress = getFloat(it, NEGATIVE_PROGRESS)
                    StyleableIds.LottieIconButton_unselectedProgress -> unselectedProgress = getFloat(it, FULLY_BACKWARD)
                    StyleableIds.LottieIconButton_selectedProgress -> selectedProgress = getFloat(it, FULLY_FORWARD)
                    // The delay is read as a float and truncated to whole milliseconds, so 1500.7
                    // becomes 1500.
                    StyleableIds.LottieIconButton_attentionDelay -> attentionDelayMillis = getFloat(it, FULLY_BACKWARD).toLong()
                    StyleableIds.LottieIconButton_animateOnSelect -> animateOnSelect = getBoolean(it, false)
                    // Only attributes actually present are visited, so the field keeps its initial
                    // true unless the attribute is set.
                    StyleableIds.LottieIconButton_attentionEnabled -> attentionEnabled = getBoolean(it, false)
                }
            }
        }.recycle()

        if (animationResId != 0) animationView.setAnimation(animationResId)
        // The one scale attribute drives both axes. When the attribute is absent, DEFAULT_SCALE
        // is applied.
        animationView.scaleX = scale
        animationView.scaleY = scale
    }

    private fun playAttentionAnimation() {
        // Does nothing while a selection transition is running, or while selected when
        // animateOnSelect is false.
        if (!hasAttentionAnimationParams || animating || (!animateOnSelect && this.isSelected)) return

        val playFrom = when {
            forward -> attentionStartProgress
            else -> attentionEndProgress
        }

        // Listeners are dropped before cancelling so that an earlier listener cannot react to this
        // cancel and reschedule or flip direction.
        animationView.removeAllAnimatorListeners()
        animationView.cancelAnimation()

        val listener = object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {}

            override fun onAnimationEnd(animation: Animator) {
                // A forward pass always schedules the reverse pass; after a reverse pass, another
                // cycle follows only when attentionEnabled is true. With it false, the segment
                // plays once there and back.
                if (attentionEnabled || forward) {
                    scheduleAttentionAnimation()
                }
                // The flip happens after the post is queued, and the queued call reads forward
                // only when it runs, so the next pass goes the other way.
                forward = !forward
                animationView.removeAllAnimatorListeners()
            }

            override fun onAnimationCancel(animation: Animator) {}

            override fun onAnimationRepeat(animation: Animator) {}
        }

        animationView.addAnimatorListener(listener)
        // Limits playback to the attention segment; at negative speed the pass runs from the end
        // bound back to the start bound.
        animationView.setMinAndMaxProgress(attentionStartProgress, attentionEndProgress)
        animationView.setProgress(playFrom)
        animationView.setSpeed(
            when {
                forward -> DEFAULT_FORWARD_SPEED
                else -> DEFAULT_REVERSE_SPEED
            }
        )
        animationView.playAnimation()
    }

    open fun cancelCallbacks() {
        // Passing null removes every pending post on each handler, including a halfway state
        // change that has not yet fired.
        animationEndHandler.removeCallbacksAndMessages(null)
        attentionHandler.removeCallbacksAndMessages(null)
    }

    open fun setSelectedWithAnimation(selected: Boolean, animate: Boolean, onEnd: (() -> Unit)?) {

        if (!animate) {
            // This goes through the overridden setSelected, which also resets the progress range
            // when no transition is running.
            this.isSelected = selected
            animationView.setProgress(
                when {
                    selected -> selectedProgress
                    else -> unselectedProgress
                }
            )
            onEnd?.invoke()
            return
        }

        // Set before the halfway post so that, when isSelected changes mid-transition, the
        // setSelected override leaves the running animation alone.
        animating = true

        // cancel all previous callbacks
        cancelCallbacks()

        // reset animations to start point
        animationView.removeAllAnimatorListeners()
        animationView.cancelAnimation()

        // Set constrains
        // Start:
        // - Selected:  0f
        // - Unselected: 1f
        // End:
        // - Selected:  1f
        // - Unselected: 0f
        animationView.setMinAndMaxProgress(
            unselectedProgress,
            selectedProgress
        )

        // Set speed
        // Forward - Selected
        // Reverse - Unselected
        val speed = when {
            selected -> DEFAULT_FORWARD_SPEED
            else -> DEFAULT_REVERSE_SPEED
        }
        animationView.setSpeed(speed)

        // Find out when the change in state is half way through
        val changeOfStateDuration = animationView.duration * (
            (selectedProgress) - (unselectedProgress)
            ) / 2

        // Find out where to start playing from
        val playProgress = when {
            selected -> unselectedProgress
            else -> (selectedProgress)
        }

        // Add a callback to change the selected state half way through the change
        animationEndHandler.postDelayed(
            {
                this.isSelected = selected
                onEnd?.invoke()
            },
            changeOfStateDuration.toLong()
        )

        // Add a callback to schedule attention animation (if any)
        val listener = object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {}

            override fun onAnimationEnd(animation: Animator) {
                // By now the halfway callback has set isSelected. Attention is rescheduled when
                // unselected, or when selected with animateOnSelect.
                if ((animateOnSelect && this@LottieIconButton.isSelected))
                    scheduleAttentionAnimation()
                else if (!this@LottieIconButton.isSelected)
                    scheduleAttentionAnimation()
                animating = false
                animationView.removeAllAnimatorListeners()
            }

            override fun onAnimationCancel(animation: Animator) {}

            override fun onAnimationRepeat(animation: Animator) {}
        }

        // Play
        animationView.addAnimatorListener(listener)
        // Starts at the opposite bound; with speed -1, deselecting plays from selectedProgress
        // down to unselectedProgress.
        animationView.setProgress(playProgress)
        animationView.playAnimation()
    }

    open fun scheduleAttentionAnimation() {
        if (!hasAttentionAnimationParams) {
            return
        }
        // This clears both handlers, so a call made while a selection is pending also drops that
        // selection's halfway state change.
        cancelCallbacks()
        // The wait covers the attention segment's own length plus the configured delay; for
        // example 0.2 to 0.6 of 1000 ms with a 1000 ms delay waits 1400 ms.
        val duration = (attentionEndProgress - attentionStartProgress) * animationView.duration
        attentionHandler.postDelayed(
            { playAttentionAnimation() },
            (duration + attentionDelayMillis).toLong()
        )
    }

    /**
     * Applies the progress of the new state unless a transition is running.
     */
    override fun setSelected(selected: Boolean) {
        // Skipped during a transition so the halfway state change does not jump the animation that
        // is playing.
        if (!animating) {
            // Restores the full range so that a selected or unselected progress outside an earlier
            // attention clamp is applied as given.
            animationView.setMinAndMaxProgress(FULLY_BACKWARD, FULLY_FORWARD)
            animationView.setProgress(
                when {
                    selected -> selectedProgress
                    else -> unselectedProgress
                }
            )
        }
        super.setSelected(selected)
    }
}
