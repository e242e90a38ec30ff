/*
 * Tracks usage sessions by dispatching start and end events to the store. The session start and
 * last-active times live in the timestamp repository rather than in fields, so every read and
 * write goes through it. A zero value in either means it was never recorded. startSession first
 * ends a stale session, then opens a new one while no start time is stored.
 */
package app.startup

import app.session.SessionTimestamps
import app.state2.MainState
import app.state3.SessionEvent
import calendar.CalendarUtils
import com.mivolor.pj.mobile.common.shared.redux.Store
import enums.LaunchSource

class SessionTrackerImpl(
    private val store: Store<MainState>,
    private val operatingSystemVersion: String,
    private val deviceDetails: String,
    private val locale: String,
    private val repository: SessionTimestamps,
    private val calendarUtils: CalendarUtils,
) : SessionTracker {

    private var source: LaunchSource = LaunchSource.AppIconTapped

    override fun startSession() {
        // Fires when at least SESSION_TIMEOUT has passed since the stored last-active time, and
        // passes isTimeout false; a zero last-active time skips this check.
        if (calendarUtils.getCurrentTimeMillis() - lastActiveTime >= SESSION_TIMEOUT && lastActiveTime != 0L) {
            endSession(false)
        }

        // A start event is dispatched only while the stored start time reads zero, and it is
        // followed by recording the current time as the start.
        if (sessionStartTime == 0L) {
            trackSessionStart()
            sessionStartTime = calendarUtils.getCurrentTimeMillis()
        }
    }

    override fun onVisibilityChanged(inBackground: Boolean) {
        if (inBackground) {
            // Backgrounding ends the session at once with isTimeout true and then clears the
            // stored timestamps through reset.
            endSession(true)
        } else {
            // Foregrounding only records the active time; the next startSession measures the gap
            // from it.
            lastActiveTime = calendarUtils.getCurrentTimeMillis()
        }
    }

    override fun setSource(source: LaunchSource) {
        this.source = source
    }

    override fun reset() {
        repository.clearTimestamps()
    }

    private fun trackSessionStart() {
        store.dispatch(
            SessionEvent.StartSession(
                operatingSystemVersion,
                deviceDetails,
                locale,
                source.rawValue
            )
        )
        // A source applies to one start event only; later sessions fall back to AppIconTapped
        // unless setSource is called again.
        source = LaunchSource.AppIconTapped
    }

    private fun endSession(isTimeout: Boolean) {
        // Gives whole seconds, truncated: a start at 1000 and an end at 62500 give 61.
        val sessionDuration = (calendarUtils.getCurrentTimeMillis() - sessionStartTime) / 1000L
        store.dispatch(
            SessionEvent.EndSession(
                sessionDuration,
                isTimeout
            )
        )
        reset()
    }

    private var sessionStartTime: Long
        get() = repository.startTimestamp
        set(newValue) {
            repository.setStartTimestamp(newValue)
        }

    private var lastActiveTime: Long
        get() = repository.pauseTimestamp
        set(newValue) {
            repository.setPauseTimestamp(newValue)
        }

    companion object {
        /**
         * The comparison is inclusive, so a gap of exactly 300000 ms already counts as expired.
         */
        private const val SESSION_TIMEOUT = 5 * 60 * 1000 // 5 minutes in milliseconds
    }
}
