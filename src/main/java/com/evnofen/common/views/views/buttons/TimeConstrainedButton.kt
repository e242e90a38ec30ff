package com.evnofen.common.views.views.buttons

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Canvas
import android.os.CountDownTimer
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatButton
import app.shimmer.ProgressFillDrawable
import app.resources.StyleableIds
import app.mvi.TimeFormatter
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean

/**
 * A button that keeps itself unavailable for a fixed amount of time
 */
open class TimeConstrainedButton : AppCompatButton {

    /**
     * Wall-clock deadline before which outside setEnabled calls are ignored. It stays null until
     * the first draw.
     */
    private var enableAtMillis: Long? = null
    private val counting = AtomicBoolean(false)
    private lateinit var refreshTimer: CountDownTimer

    private val waitAmountMillis: Int by lazy {
        attributes.value.getInt(StyleableIds.TimeConstrainedButton_waitAmount, 0)
    }

    private val startColour: Int by lazy {
        attributes.value.getColor(StyleableIds.TimeConstrainedButton_startColour, 0)
    }

    private val endColour: Int by lazy {
        attributes.value.getColor(StyleableIds.TimeConstrainedButton_endColour, 0)
    }

    private val shouldAnimate: Boolean by lazy {
        attributes.value.getBoolean(StyleableIds.TimeConstrainedButton_shouldAnimate, false)
    }

    private val backgroundAnimation by lazy {
        ProgressFillDrawable(
            startColour,
            endColour,
            waitAmountMillis.toLong(),
            background
        )
    }

    constructor(context: Context, attrs: AttributeSet?) :
        super(context, attrs) {
        // Kept lazy so the attribute properties above read it on first use. It must be assigned
        // before shouldAnimate is read below.
        attributes = lazy { context.obtainStyledAttributes(attrs, StyleableIds.TimeConstrainedButton) }

        // enableAtMillis is still null here, so the deadline check treats it as 0 and this call
        // takes effect.
        this.isEnabled = false

        if (shouldAnimate) {
            background = backgroundAnimation
        }

        // Read the remaining attributes now so the array can be released.
        waitAmountMillis
        startColour
        endColour
        attributes.value.recycle()
    }

    private fun startCountdown(millis: Long) {
        // draw runs repeatedly, so only the first draw starts the countdown. enableAtMillis is
        // never cleared, so the countdown never restarts, even after stopCountdown.
        if (!counting.get() && enableAtMillis == null) {
            val duration: Long
            val now = TimeFormatter.now()
            enableAtMillis = now.time + millis
            // One-second tick interval. onTick does nothing.
            duration = TimeUnit.SECONDS.toMillis(1)

            refreshTimer = CooldownTimer(millis, this, duration)
            refreshTimer.start()

            backgroundAnimation.play()

            counting.set(true)
        }
    }

    private fun stopCountdown() {
        if (::refreshTimer.isInitialized) refreshTimer.cancel()

        counting.set(false)

        backgroundAnimation.completeAnimation()
    }

    /**
     * This is used to only start the countdown after the button is actually shown.
     */
    override fun draw(canvas: Canvas) {
        super.draw(canvas)
        // waitAmount is used as milliseconds.
        startCountdown(waitAmountMillis.toLong())
    }

    /**
     * Use this to cancel the artificial cooldown period.
     *
     * @param enabled This will be passed to View#setEnabled if you choose to cancel the cooldown timer
     */
    fun endCooldown(enabled: Boolean) {
        // if we wish to enable this out of turn, stop the timer
        if (enabled) {
            // Only enabling ends the cooldown early; passing false does nothing.
            stopCountdown()
            super.setEnabled(enabled)
        }
    }

    override fun setEnabled(enabled: Boolean) {
        // the purpose of this check is to ensure that the view is not enabled from
        // the outside before the timer ends
        val now = TimeFormatter.now()
        val enableAt = enableAtMillis ?: 0L

        // Calls before the deadline are dropped, not deferred. With waitAmount 3000,
        // setEnabled(true) at 1 s is ignored.
        if (now.time >= enableAt) super.setEnabled(enabled)
    }

    /**
     * Default Constructor
     *
     * @param millisInFuture    The number of millis in the future from the call
     * to [.start] until the countdown is done and [.onFinish]
     * is called.
     * @param countDownInterval The interval along the way to receive
     * [.onTick] callbacks.
     */
    class CooldownTimer(millisInFuture: Long, private val button: TimeConstrainedButton, countDownInterval: Long) : CountDownTimer(millisInFuture, countDownInterval) {

        /**
         * Callback fired on regular interval.
         *
         * @param millisUntilFinished The amount of time until finished.
         */
        override fun onTick(millisUntilFinished: Long) {

        }

        /**
         * Callback fired when the time is up.
         */
        override fun onFinish() {
            // This goes through the overridden setEnabled, so it takes effect only once the
            // deadline has passed.
            button.isEnabled = true
            cancel()
        }
    }

    private lateinit var attributes: Lazy<TypedArray>
}
