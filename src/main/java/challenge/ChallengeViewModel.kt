/*
 * Extends CommunityFeedChallengeViewModel with a one-second CountDownTimer that runs until
 * WinnerState.millisUntilDayEnd() reaches zero and calls loadData for the group at fixed points.
 * startCountdown replaces any running timer, and unsubscribe cancels it after the parent's own
 * teardown.
 */
package challenge

import android.os.CountDownTimer
import app.state2.MainState
import app.viewstate.WinnerState
import app.galvoro.GalvoRoRepository
import calendar.CalendarUtils
import com.mivolor.pj.mobile.common.shared.redux.Store
import challenge2.CommunityFeedChallengeViewModel
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import java.util.concurrent.TimeUnit

class ChallengeViewModel(
    store: Store<MainState>,
    scope: CoroutineScope,
    context: CoroutineContext,
    calendarUtils: CalendarUtils,
    repository: GalvoRoRepository
) : CommunityFeedChallengeViewModel(
    store,
    scope,
    context,
    calendarUtils,
    repository
) {
    private var timer: CountDownTimer? = null

    override fun unsubscribe() {
        super.unsubscribe()
        timer?.cancel()
    }

    // Reloads once at five minutes left, once at eleven seconds left and again when the countdown ends.
    fun startCountdown(groupId: String) {
        // When the day has already ended no timer is started, and any earlier timer is left as it
        // is.
        if (fetchRemainingMillis() > 0L) {
            timer?.cancel()
            // The remaining time is read afresh here and for each flag, so the three values can
            // differ by the few milliseconds between calls.
            timer = object : CountDownTimer(fetchRemainingMillis(), TICK_INTERVAL_MILLIS) {
                // A flag starts true when its threshold is already passed, e.g. starting at
                // 200,000 ms left gives 200,000 ≤ 300,000, so the five-minute reload is skipped
                // and only the eleven-second and final reloads happen.
                private var fiveMinuteLoaded = fetchRemainingMillis() <= FIVE_MINUTES_MILLIS
                private var elevenSecondLoaded = fetchRemainingMillis() <= ELEVEN_SECONDS_MILLIS

                override fun onTick(millisUntilFinished: Long) {
                    // Ticks arrive about once a second, so each threshold fires on the first tick
                    // at or below it, and the flag keeps it to one reload.
                    if (millisUntilFinished <= FIVE_MINUTES_MILLIS && !fiveMinuteLoaded) {
                        fiveMinuteLoaded = true
                        loadData(groupId)
                    }
                    if (millisUntilFinished <= ELEVEN_SECONDS_MILLIS && !elevenSecondLoaded) {
                        elevenSecondLoaded = true
                        loadData(groupId)
                    }
                }

                // The end-of-day reload runs whatever the flags are.
                override fun onFinish() {
                    loadData(groupId)
                }
            }.apply {
                start()
            }
        }
    }

    private fun fetchRemainingMillis(): Long = WinnerState.millisUntilDayEnd()

    companion object {
        private val TICK_INTERVAL_MILLIS = TimeUnit.SECONDS.toMillis(1)
        private val FIVE_MINUTES_MILLIS = TimeUnit.MINUTES.toMillis(5)
        private val ELEVEN_SECONDS_MILLIS = TimeUnit.SECONDS.toMillis(11)
    }
}
