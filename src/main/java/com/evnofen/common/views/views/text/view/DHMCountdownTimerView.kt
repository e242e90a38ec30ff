/*
 * Shows a days, hours and minutes countdown in an inflated layout, with text colours taken from
 * XML attributes at construction. startCountdown fixes the end on the elapsed-realtime clock and
 * starts a one-second Ticker that writes the formatted time into timerText, while the running flag
 * blocks another start. Detaching cancels the Ticker but keeps endAtMillis, so reattaching resumes
 * from the same end.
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

class DHMCountdownTimerView(ctx: Context, attrs: AttributeSet?) : ConstraintLayout(ctx, attrs) {

    private var timer: CountDownTimer? = null
    private val timerText: AppCompatTextView by lazy { findViewById(IdRes.timerText) }
    private val running = AtomicBoolean(false)
    /**
     * Stays 0 until the first start, so an attach before any start computes a negative remainder
     * and starts nothing.
     */
    private var endAtMillis = 0L

    init {
        inflateLayout(ArrayAndLayoutRes.dhmCountdownTimer)

        // Without attributes the layout's own colours remain; the numbers take timerTextColor and
        // the three unit labels take labelTextColor, both defaulting to countdownTextDefault.
        attrs?.let {
            context.obtainStyledAttributes(it, StyleableIds.CountdownTimerView).run {
                try {
                    val labelColor: Int = getColor(
                        StyleableIds.CountdownTimerView_timerTextColor,
                        this@DHMCountdownTimerView.resources.getColor(ColorIds.countdownTextDefault)
                    )
                    val descriptionColor: Int = getColor(
                        StyleableIds.CountdownTimerView_labelTextColor,
                        this@DHMCountdownTimerView.resources.getColor(ColorIds.countdownTextDefault)
                    )
                    findViewById<AppCompatTextView>(IdRes.timerText).setTextColor(labelColor)
                    findViewById<AppCompatTextView>(IdRes.daysLabel).setTextColor(descriptionColor)
                    findViewById<AppCompatTextView>(IdRes.hoursLabel).setTextColor(descriptionColor)
                    findViewById<AppCompatTextView>(IdRes.minutesLabel).setTextColor(descriptionColor)
                } finally {
                    recycle()
                }
            }
        }
    }

    fun startCountdown(millisInFuture: Long) {
        // A call during a run is ignored, so a new duration applies only after onFinish or a
        // detach.
        if (running.get()) return
        endAtMillis = SystemClock.elapsedRealtime() + millisInFuture
        val tickMillis = TimeUnit.SECONDS.toMillis(1)
        timer = Ticker(millisInFuture, this, tickMillis)
        timer!!.start()
        running.set(true)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        val remaining = endAtMillis - SystemClock.elapsedRealtime()
        // Example: started with 600,000 ms, detached, and reattached 200,000 ms later, this runs a
        // fresh Ticker for 400,000 ms.
        if (remaining > 0 && !running.get()) startCountdown(remaining)
    }

    override fun onDetachedFromWindow() {
        timer?.cancel()
        running.set(false)
        super.onDetachedFromWindow()
    }

    private class Ticker(
        millisInFuture: Long,
        private val view: DHMCountdownTimerView,
        tickMillis: Long
    ) :
        CountDownTimer(millisInFuture, tickMillis) {

        override fun onTick(millisUntilFinished: Long) {
            // Days are whole; hours and minutes are remainders within the day and hour, and
            // seconds are dropped. Example: 90,061,000 ms gives 1, 25 - 24 = 1 and 1501 - 1500 =
            // 1, so the text set every second changes only once a minute.
            val days = TimeUnit.MILLISECONDS.toDays(millisUntilFinished)
            val hours =
                TimeUnit.MILLISECONDS.toHours(millisUntilFinished) -
                        TimeUnit.DAYS.toHours(
                            TimeUnit.MILLISECONDS.toDays(millisUntilFinished)
                        )
            val minutes =
                TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) -
                        TimeUnit.HOURS.toMinutes(
                            TimeUnit.MILLISECONDS.toHours(millisUntilFinished)
                        )


            view.timerText.text = view.context.getString(StringRes.countdownFormat, days, hours, minutes)
        }

        override fun onFinish() {
            // Clearing running lets startCountdown run again; the text keeps the last tick's
            // value.
            cancel()
            view.running.set(false)
        }
    }
}
