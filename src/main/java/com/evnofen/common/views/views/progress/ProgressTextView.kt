/*
 * Lays a placeholder text view and a tinted overlay copy on top of each other, then reveals the
 * overlay from the start edge as a timed progress effect. `animateOverlay` copies the
 * placeholder's text onto the overlay, shows it and starts a 0..100 `ValueAnimator`. Each frame,
 * `updateClip` turns that percentage into clip bounds taken from the placeholder's edges, so more
 * of the colored copy shows as time passes. Starting a new run drops the previous animator first,
 * so only the latest `onEnd` callback can fire. The overlay's color comes from the styled
 * attributes read in `init`.
 */
package com.evnofen.common.views.views.progress

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Color
import android.graphics.Rect
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.GravityCompat
import app.mvi.setGone
import app.mvi.setShown
import app.resources.StyleableIds

class ProgressTextView(
    context: Context,
    attrs: AttributeSet?
) : FrameLayout(context, attrs) {
    companion object {
        private const val DEFAULT_PROGRESS_DURATION_MILLISECONDS = 10000L
        private const val DEFAULT_TEXT_COLOR = Color.GREEN
        private const val PERCENT_100 = 100
    }

    val placeHolderText by lazy {
        AppCompatTextView(context, attrs).apply {
            // Wrap-content width with start gravity keeps both views starting at the same edge, so
            // the overlay's letters sit exactly over the placeholder's.
            layoutParams = LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            ).also { layout ->
                layout.gravity = GravityCompat.START
            }
            maxLines = 1
        }
    }
    val overlayAnimationTextView by lazy {
        AppCompatTextView(context, attrs).apply {
            layoutParams = LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            ).also { layout ->
                layout.gravity = GravityCompat.START
            }
            // `textColor` is read on first access of this lazy view, which happens in `init` after
            // the styled color is loaded; touching the view earlier would fix it at `Color.RED`.
            setTextColor(textColor)
            // Hidden until `animateOverlay` runs, so only the placeholder shows at first.
            setGone()
        }
    }

    private var textColor: Int = Color.RED
    private var durationMillis: Long = DEFAULT_PROGRESS_DURATION_MILLISECONDS
    private var animator: ValueAnimator? = null


    init {
        context.obtainStyledAttributes(
            attrs,
            StyleableIds.ProgressTextView,
            0, 0
        ).apply {
            textColor = getColor(
                StyleableIds.ProgressTextView_textColor,
                DEFAULT_TEXT_COLOR
            )
            recycle()
        }
        addView(placeHolderText)
        // Added second, so the overlay is drawn above the placeholder.
        addView(overlayAnimationTextView)
    }

    private fun startClipAnimation(onEnd: (() -> Unit)?) {
        // Listeners are removed before cancel because `cancel()` also calls `onAnimationEnd`,
        // which would run the previous `onEnd` early.
        animator?.removeAllListeners()
        animator?.cancel()
        animator = ValueAnimator.ofInt(0, PERCENT_100).apply {
            duration = durationMillis
            addUpdateListener(::updateClip)
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animator: Animator) {
                }

                override fun onAnimationEnd(animator: Animator) {
                    // Fires only when the run completes, since the animator is cancelled only
                    // after its listeners are removed.
                    onEnd?.invoke()
                }

                override fun onAnimationCancel(animator: Animator) {
                }

                override fun onAnimationRepeat(animator: Animator) {
                }
            })
            start()
        }
    }

    private fun updateClip(animation: ValueAnimator) {
        val currentValue = animation.animatedValue as Int
        // Integer math truncates, e.g. right 199 at value 33 gives 199*33/100 = 65; with left 0
        // and right 200, value 50 yields Rect(0, top, 100, bottom).
        val newRight = placeHolderText.right * currentValue / PERCENT_100
        overlayAnimationTextView.clipBounds = Rect(
            placeHolderText.left * currentValue / PERCENT_100,
            placeHolderText.top,
            newRight,
            placeHolderText.bottom
        )
    }

    fun animateOverlay(
        duration: Long = DEFAULT_PROGRESS_DURATION_MILLISECONDS,
        onEnd: (() -> Unit)? = null,
    ) {
        overlayAnimationTextView.text = placeHolderText.text
        // Stored before starting, because `startClipAnimation` reads `durationMillis` for the new
        // animator.
        durationMillis = duration
        overlayAnimationTextView.setShown()
        startClipAnimation(onEnd)
    }

    fun setOverlayAnimationTextView(color: Int) {
        overlayAnimationTextView.setTextColor(color)
    }

    fun setText(text: String) {
        placeHolderText.text = text
    }
}
