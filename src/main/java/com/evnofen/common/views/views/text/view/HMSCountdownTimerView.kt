/*
 * Shows an hours, minutes and seconds countdown in an inflated layout coloured from XML
 * attributes. A started countdown records its end on SystemClock.elapsedRealtime and runs a Ticker
 * that reformats timerText every second; running stays true from start until onFinish or a detach
 * and makes further starts no-ops. Because detaching keeps endAtMillis, onAttachedToWindow can
 * resume with whatever time is left.
 */
package com.evnofen.common.views.views.text.view

import android.content.Context
import android.os.CountDownTimer
import android.os.SystemClock
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.mvi.inflateLayout
import app.resources.ArrayAndLayoutRes
import app.resources.ColorIds
import app.resources.IdRes
import app.resources.StringRes
import app.resources.StyleableIds
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean

class HMSCountdownTimerView(ctx: Context, attrs: AttributeSet?) : ConstraintLayout(ctx, attrs) {

    private var timer: CountDownTimer? = null
    private val timerText: AppCompatTextView by lazy { findViewById(IdRes.timerText) }
    private val running = AtomicBoolean(false)
    /**
     * Elapsed realtime ignores wall-clock changes; 0 before any start makes the attach check find
     * nothing left.
     */
    private var endAtMillis = 0L

    init {
        inflateLayout(ArrayAndLayoutRes.hmsCountdownTimer)

        // The digits take timerTextColor and the hours, minutes and seconds labels take
        // labelTextColor, each falling back to countdownTextDefault; with no attributes the layout
        // colours stay.
        attrs?.let {
            context.obtainStyledAttributes(it, StyleableIds.CountdownTimerView).run {
                try {
                    val labelColor: Int = getColor(
                        StyleableIds.CountdownTimerView_timerTextColor,
                        this@HMSCountdownTimerView.resources.getColor(ColorIds.countdownTextDefault)
                    )
                    val descriptionColor: Int = getColor(
                        StyleableIds.CountdownTimerView_labelTextColor,
                        this@HMSCountdownTimerView.resources.getColor(ColorIds.countdownTextDefault)
                    )
                    findViewById<AppCompatTextView>(IdRes.timerText).setTextColor(labelColor)
                    findViewById<AppCompatTextView>(IdRes.hoursLabel).setTextColor(descriptionColor)
                    findViewById<AppCompatTextView>(IdRes.minutesLabel).setTextColor(descriptionColor)
                    findViewById<AppCompatTextView>(IdRes.secondsLabel).setTextColor(descriptionColor)
                } finally {
                    recycle()
                }
            }
        }
    }

    fun startCountdown(millisInFuture: Long) {
        // Ignored while running: the old end and Ticker stay in place.
        if (running.get()) return
        endAtMillis = SystemClock.elapsedRealtime() + millisInFuture
        val tickMillis = TimeUnit.SECONDS.toMillis(1)
        timer = Ticker(millisInFuture, this, tickMillis)
        timer!!.start()
        running.set(true)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // After a detach this is the time still owed; zero or less means the countdown already ran
        // out and nothing restarts.
        val remaining = endAtMillis - SystemClock.elapsedRealtime()
        if (remaining > 0 && !running.get()) startCountdown(remaining)
    }

    override fun onDetachedFromWindow() {
        timer?.cancel()
        running.set(false)
        super.onDetachedFromWindow()
    }

    private class Ticker(
        millisInFuture: Long,
        private val view: HMSCountdownTimerView,
        tickMillis: Long
    ) :
        CountDownTimer(millisInFuture, tickMillis) {

        override fun onTick(millisUntilFinished: Long) {
            // Hours are not folded into days, so 90,000,000 ms shows 25. Minutes and seconds are
            // remainders: 3,723,000 ms gives 1, 62 - 60 = 2 and 3723 - 3720 = 3.
            val hours = TimeUnit.MILLISECONDS.toHours(millisUntilFinished)
            val minutes =
                TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) -
                        TimeUnit.HOURS.toMinutes(
                            TimeUnit.MILLISECONDS.toHours(millisUntilFinished)
                        )
            val seconds =
                TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) -
                        TimeUnit.MINUTES.toSeconds(
                            TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished)
                        )

            view.timerText.text = view.context.getString(StringRes.countdownFormat, hours, minutes, seconds)
        }

        override fun onFinish() {
            // Clears running so startCountdown works again; onFinish writes no text, so the last
            // tick's digits remain.
            cancel()
            view.running.set(false)
        }
    }
}
