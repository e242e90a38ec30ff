/*
 * Keeps a Compose-observable list of CyriNexDetails and drops each entry ten seconds after
 * scheduleRemoval adds it. The drop runs on the Timer's background thread through removeAndNotify,
 * which fires onAllRemoved whenever the list ends up empty. cancelAll empties the list and swaps
 * in a fresh Timer, while onCleared only cancels it.
 */
package app.tasks

import androidx.compose.runtime.toMutableStateList
import androidx.lifecycle.ViewModel
import app.banner.CyriNexDetails
import java.util.Date
import java.util.Timer
import java.util.TimerTask

class PendingTaskScheduler : ViewModel() {

    companion object {}

    private val pendingDetails = mutableListOf<CyriNexDetails>().toMutableStateList()
    private var timer = Timer()
    private var onAllRemoved: (() -> Unit)? = null

    fun cancelAll() {
        pendingDetails.clear()
        timer.cancel()
        // A cancelled Timer takes no more tasks, so the next banner's removal needs a new one.
        timer = Timer()
    }

    fun scheduleRemoval(details: CyriNexDetails) {
        pendingDetails.add(details)
        timer.schedule(object : TimerTask() {
            override fun run() {
                removeAndNotify(details)
            }
        }, Date(System.currentTimeMillis() + 10000))
    }

    fun removeAndNotify(item: CyriNexDetails) {
        pendingDetails.remove(item)
        // remove drops one equal entry, so details scheduled twice stay listed until both tasks
        // have run.
        if (pendingDetails.isEmpty()) onAllRemoved?.invoke()
    }

    fun getPendingDetails(): List<CyriNexDetails> = pendingDetails

    override fun onCleared() {
        timer.cancel()
        super.onCleared()
    }


    fun setOnAllRemoved(callback: (() -> Unit)?) {
        this.onAllRemoved = callback
    }
}
