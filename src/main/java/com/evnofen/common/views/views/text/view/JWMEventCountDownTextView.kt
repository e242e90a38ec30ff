/*
 * Counts down to an event start given as epoch milliseconds, labelling itself through
 * TimeFormatter. startCountdown drops any earlier timer and builds a Ticker whose interval and
 * duration createTimer derives from the gap to the start; a null start clears the view instead.
 * Each tick shows either the event's time range or a countdown label.
 */
package com.evnofen.common.views.views.text.view

import android.content.Context
import android.os.CountDownTimer
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import app.mvi.TimeFormatter
import app.resources.StringRes
import java.util.Date

class JWMEventCountDownTextView(context: Context, attrs: AttributeSet?) : AppCompatTextView(context, attrs) {
    
    private var timer: CountDownTimer? = null
    
    fun clear() {
        cancelTimer()
        text = null
    }
    
    fun startCountdown(
        startTimestamp: Long?,
        endTimestamp: Long? = null,
        countDownUnit: TimeFormatter.CountdownUnit? = null,
        showColon: Boolean = false,
        prefixString: String = context.getString(StringRes.eventCountdownPrefix)
    ) {
        // Cancel any existing timer
        cancelTimer()
        
        if (startTimestamp != null) {
            timer = createTimer(startTimestamp, endTimestamp, countDownUnit, showColon, prefixString)
            timer?.start()
        } else {
            clear()
        }
    }
    
    private fun createTimer(
        startTimestamp: Long,
        endTimestamp: Long?,
        countDownUnit: TimeFormatter.CountdownUnit?,
        showColon: Boolean,
        prefixString: String
    ): CountDownTimer {
        val now = Date().time
        val diff = startTimestamp - now
        // More than a day away ticks every 60,000 ms, otherwise every 1,000 ms, fixed for the
        // timer's life. Example: a start 3 hours ahead gives diff 10,800,000 and one-second ticks.
        // A start already passed still runs one interval, then onFinish.
        val unit = if (diff > 86_400_000) 60_000L else 1_000L
        val millisInFuture = if (diff <= 0) unit else diff
        
        return Ticker(
            millisInFuture, unit, endTimestamp, this,
            startTimestamp, countDownUnit, prefixString, showColon
        )
    }
    
    fun cancelTimer() {
        timer?.cancel()
        timer = null
    }
    
    private class Ticker(
        millisInFuture: Long,
        countDownInterval: Long,
        private val endTimestamp: Long?,
        private val view: JWMEventCountDownTextView,
        private val startTimestamp: Long,
        private val countDownUnit: TimeFormatter.CountdownUnit?,
        private val prefixString: String,
        private val showColon: Boolean
    ) : CountDownTimer(millisInFuture, countDownInterval) {
        
        override fun onTick(millisUntilFinished: Long) {
            val millisLimitOverTwoHours = 2 * 60 * 60 * 1000
            
            // More than two hours (7,200,000 ms) out, a known end shows the start-to-end range;
            // without an end, or once inside two hours, the countdown label is shown.
            if (millisUntilFinished > millisLimitOverTwoHours) {
                if (endTimestamp != null) {
                    view.text = TimeFormatter.formatTimeRange(startTimestamp, endTimestamp)
                    return
                }
            }
    
            // A given unit formats digits with an optional colon; otherwise the prefix and the
            // suffix string frame the label. Both take startTimestamp, not millisUntilFinished.
            val label = countDownUnit?.let {
                TimeFormatter.formatCountdown(startTimestamp, it, showColon)
            } ?: TimeFormatter.formatCountdownLabel(
                startTimestamp, prefixString,
                view.context.getString(StringRes.eventCountdownSuffix)
            )
    
            view.text = label
        }
        
        /**
         * The start has come: the label says the event is on (the last tick fell before it); a
         * unit's digits keep the last tick's.
         */
        override fun onFinish() {
            if (countDownUnit == null) view.text = view.context.getString(StringRes.eventCountdownSuffix)
        }
    }
}
