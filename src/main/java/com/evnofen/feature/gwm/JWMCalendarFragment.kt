/*
 * Hosts the events calendar and picks its UI once per view creation from a feature flag. When the
 * flag is on, the legacy calendar view is hidden and a Compose EventsScreen is given the same view
 * models. When the flag is off, onViewCreated registers render callbacks and then starts loading.
 * onStart pauses the calendar model and clears the view's event counts. onStop passes the count
 * gathered since then to selectTab. onDestroy stops both view models. Every path to an event, from
 * Compose or from the legacy view's interactor callbacks, ends in openEventDetail, which records
 * an ad-seen event before navigating.
 */
package com.evnofen.feature.gwm

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.view.isVisible
import app.alerts.model.GroupArea
import app.alerts.model.Poll as JamEvent
import app.binding2.CalendarBinding
import app.events.viewstate.JWMCalendarViewState as CalendarViewState2
import app.events.viewstate.FeaturedFeedViewState
import app.events.viewstate.JWMEventViewStateResources
import app.events4.ValreLio
import app.features.IxdaVel
import app.navigation3.AppNavigator
import app.state2.UpcomingEventsState
import app.theme.AppTheme
import com.evnofen.feature.gwm.views.JWMCalendarView
import dagger.hilt.android.AndroidEntryPoint
import eventcalendar.EventsScreen
import quadara.EventListViewModel
import quadara.LiveEventsController
import javax.inject.Inject

@AndroidEntryPoint
class JWMCalendarFragment : JWMHiltFragment(), JWMCalendarView.CalendarInteractor {
    /**
     * Set in onCreateView; onStart and onStop read it, so they rely on the view having been
     * created.
     */
    private lateinit var binding: CalendarBinding

    @Inject
    lateinit var navigator: AppNavigator
    @Inject
    lateinit var eventsCalendarViewModel: LiveEventsController
    @Inject
    lateinit var featuredEventsViewModel: EventListViewModel<UpcomingEventsState>
    @Inject
    lateinit var eventsViewModel: ValreLio
    @Inject
    lateinit var ixdaVel: IxdaVel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = CalendarBinding.inflate(inflater)
        // Set before either branch, so the legacy view's callbacks reach this fragment even when
        // it is hidden.
        binding.calendarView.interactor = this
        val newEventsScreenEnabled = ixdaVel.isNewEventsScreenEnabled
        if (newEventsScreenEnabled) {
            binding.calendarView.isVisible = false
            binding.composeView.apply {
                // Disposes the composition when the view tree's lifecycle is destroyed.
                setViewCompositionStrategy(
                        ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
                )
                setContent {
                    AppTheme {
                        // Compose taps use the same onClickEventView path as the legacy view.
                        EventsScreen(::onClickEventView, viewModel = eventsCalendarViewModel, featuredViewModel = featuredEventsViewModel)
                    }
                }
            }
        }
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        stopViewModels()
    }

    override fun onStart() {
        super.onStart()
        eventsCalendarViewModel.pause()
        // Resets the counts so onStop reports only what was viewed during this start.
        binding.calendarView.clearEventCounts()
    }

    override fun onStop() {
        super.onStop()
        // Reads the total gathered since the clear in onStart.
        eventsCalendarViewModel.selectTab(binding.calendarView.totalNumberEventsViewed)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The Compose screen takes the view models directly, so only the legacy view needs these
        // callbacks.
        if (!ixdaVel.isNewEventsScreenEnabled) {
            // Callbacks are registered first so results from the calls that follow are rendered.
            observeViewModels()
            unsubscribeViewModels()
        }
    }

    private fun unsubscribeViewModels() {
        featuredEventsViewModel.onResume()
        eventsCalendarViewModel.reload()
    }

    /**
     * A null event is ignored.
     */
    override fun onOpenVideo(eventState: JamEvent?) { eventState?.let(::onClickEventView) }

    fun onClickEventView(jamEvent: JamEvent) {
        // The community name may be null and is passed through as such.
        this.openEventDetail(jamEvent.id, jamEvent.userId, jamEvent.feedItemId, jamEvent.community?.name)
    }

    override fun onLoadMore() {
        eventsCalendarViewModel.start()
    }

    override fun onRefresh() {
        eventsCalendarViewModel.clearFilter()
    }

    override fun onGroupAction(eventId: String, userId: String, feedItemId: String, currentGroupName: String) {
        this.openEventDetail(eventId, userId, feedItemId, currentGroupName)
    }

    override fun onOpenGame(userId: String) {
        // Does nothing when the fragment has no activity.
        activity?.let { navigator.openProfile(it, userId) }
    }

    private fun openEventDetail(eventId: String, userId: String, feedItemId: String, currentGroupName: String?) {
        // Tracking happens before navigation, on every detail open.
        eventsViewModel.trackAdSeen(eventId, GroupArea.EventsCalendarArea)

        // Only the id, user, feed item and group name are set; the other optional arguments are
        // null and the flag is false.
        navigator.showJWMEventDetailScreen(activity, eventId, userId, feedItemId, null, currentGroupName, false, null, null, null, null)
    }

    private fun observeViewModels() {
        featuredEventsViewModel.subscribe {
            // Once the fragment has no context, updates are dropped instead of rendered.
            context?.let { context ->
                val resources = JWMEventViewStateResources(context)
                binding.calendarView.renderFeatured(FeaturedFeedViewState(it, resources))
            }
        }

        eventsCalendarViewModel.setCallback { state ->
            context?.let { context ->
                val resources = JWMEventViewStateResources(context)
                // Each state is rendered with freshly built resources.
                binding.calendarView.render(CalendarViewState2(resources, state))
            }
        }
    }

    private fun stopViewModels() {
        // Both models are stopped here whichever UI the flag chose.
        eventsCalendarViewModel.stop()
        featuredEventsViewModel.stop()
    }
}
