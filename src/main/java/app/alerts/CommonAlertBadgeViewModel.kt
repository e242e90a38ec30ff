/*
 * Polls the current user's alert count and pushes each value to a callback. observeLatest launches
 * a coroutine in uiContext that collects an endless flow running in ioContext, and each pass
 * fetches the count, emits it, then waits DEFAULT_TIME. The launched Job is kept in job; cancel
 * and pause both hand it to cancelJob, and cancel also clears the reference.
 */
package app.alerts

import app.alerts.query.FeedSelectors
import app.alerts2.AlertCountRepository
import coroutine.utils.cancelJob
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch

class CommonAlertBadgeViewModel(
    private val scope: CoroutineScope,
    private val uiContext: CoroutineContext,
    private val ioContext: CoroutineContext,
    private val query: FeedSelectors,
    private val alertsRepository: AlertCountRepository
) : AlertBadgeSource {

    /**
     * Set by observeLatest; null before the first observe and after cancel.
     */
    private var job: Job? = null

    override fun cancel() {
        job.cancelJob()
        job = null
    }

    /**
     * Gives 0 when there is no current user or when any repository call throws; otherwise counts
     * the user's alerts relative to the stored last alert id.
     */
    internal suspend fun getLatestAlerts() : Long {
        val account = query.getCurrentUser() ?: return 0L
        return try {
            alertsRepository.let { repository ->
                repository.getLastAlertId().let { lastAlertId ->
                    repository.getAlertCount(account.id, lastAlertId)
                }
            }
        }
        catch (e: Throwable) {
            0L
        }
    }

    // Emits the current alert count, then polls again after a fixed interval
    private suspend fun getLatestAlertsFlow() : Flow<Long> =
        flow {
            // No exit condition, so the flow runs until its collector is cancelled or fails.
            while (true) {
                emit(getLatestAlerts())
                delay(DEFAULT_TIME)
            }
        }

    override fun pause() {
        job.cancelJob() }

    /**
     * The id goes to setLastAlertId, while getLatestAlerts reads getLastAlertId as its counting
     * baseline.
     */
    override fun markViewed(lastViewedId: String) =
        alertsRepository.setLastAlertId(lastViewedId)

    override fun observeLatest(callback: (Long) -> Unit) {
        // flowOn moves the fetching and delays onto ioContext, while collection and the callback
        // stay in uiContext.
        job = scope.launch(uiContext) {
            getLatestAlertsFlow()
                .flowOn(ioContext)
                .collect(object: FlowCollector<Long> {
                    override suspend fun emit(value: Long) =
                        callback(value)
                })
        }
    }

    companion object {
        /**
         * Milliseconds for delay, so 300_000 is five minutes between polls after the immediate
         * first one.
         */
        private const val DEFAULT_TIME = 300_000L
    }
}
