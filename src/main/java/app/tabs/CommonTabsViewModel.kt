/*
 * Bridges the store's tab state to a StateFlow and schedules timed badge visibility changes. A
 * middleware registered on the store at construction intercepts badge scheduling actions and
 * launches delayed jobs that dispatch show and hide toggles. The same middleware cancels those
 * jobs when a feed load goes pending. A collector job mirrors the store's tabsState into a local
 * flow, and stop cancels both it and the badge jobs.
 */
package app.tabs

import app.alerts.query.FeedSelectors
import app.redux.Middleware
import app.session.SessionRepository
import app.state2.MainState
import app.state2.TabState
import app.state3.BadgeAction
import app.state3.FeedState
import com.mivolor.pj.mobile.common.shared.redux.Store
import enums.NavigationTab
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import redux.Action

class CommonTabsViewModel(
        val store: Store<MainState>,
        private val scope: CoroutineScope,
        private val context: CoroutineContext,
        query: FeedSelectors,
        sessionRepository: SessionRepository
) : TabsViewModel {

    private val middleware = ScheduleMiddleware(::scheduleBadgeToShow, ::cancelScheduledJobs)

    /**
     * Holds HOME until the collector below emits the store's first tabs state.
     */
    private val tabState = MutableStateFlow(TabState(NavigationTab.HOME))
    override fun getState(): StateFlow<TabState> = tabState
    override val query: FeedSelectors = query

    private var callback: (() -> Unit)? = null
    override fun getCallback(): (() -> Unit)? = callback
    override fun setCallback(callback: (() -> Unit)?) {
        this.callback = callback
    }

    override val controller: SessionRepository = sessionRepository

    init {
        // Runs after the middleware property is set, since initializers execute in declaration
        // order.
        store.addMiddleware(middleware)
    }

    private val job = scope.launch(context) {
        store.stateFlow.map { it.tabsState }.collect { tabState.emit(it) }
    }

    override fun selectTab(tab: NavigationTab) {
        store.dispatch(BadgeAction.SelectTab(tab))
    }

    private val jobs = mutableListOf<Job>()

    override fun stop() {
        cancelScheduledJobs()
        job.cancel()
    }

    /**
     * With showTimeStamp 5 and hideTimeStamp 20, the badge shows 5 after scheduling and hides 20
     * later, at 25; a null hideTimeStamp leaves it shown.
     */
    private fun scheduleBadgeToShow(action: BadgeAction.ScheduleShowBadge) {
        jobs.add(scope.launch(context) {
            delay(action.showTimeStamp)
            store.dispatch(BadgeAction.ToggleBadgeVisibility(action.tab, true))
            val hide = action.hideTimeStamp ?: return@launch
            delay(hide)
            store.dispatch(BadgeAction.ToggleBadgeVisibility(action.tab, false))
        })
    }

    private fun cancelScheduledJobs() = jobs.forEach { it.cancel() }

    private class ScheduleMiddleware(private val onSchedule: (BadgeAction.ScheduleShowBadge) -> Unit,
                                     private val onReset: () -> Unit) : Middleware<MainState> {
        /**
         * Reacts to two action types only; every other action passes through untouched.
         */
        override fun handle(state: MainState, action: Action) {
            when (action) {
                is BadgeAction.ScheduleShowBadge -> onSchedule(action)
                is FeedState.LoadResult.Pending -> onReset()
                else -> {}
            }
        }
    }

}
