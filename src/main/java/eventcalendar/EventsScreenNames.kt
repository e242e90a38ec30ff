package eventcalendar

import app.events.viewstate.CalendarViewState
import app.events.viewstate.EventCardViewState
import numbers.NumberFormatter
import quadara.EventListViewModel
import quadara.LiveEventsController

// The names EventsScreen and EventCard read, on the events view models and view states of this
// version. The controller's calls follow the legacy calendar (JWMCalendarFragment): reload() is its
// first load, start() its next page, clearFilter() its pull to refresh.
internal val LiveEventsController.eventsState get() = getLiveState()
internal val LiveEventsController.liveEventsState get() = getFilterState()
internal fun LiveEventsController.loadEvents() = reload()
internal fun LiveEventsController.loadMoreData() = start()
internal fun LiveEventsController.refresh() = clearFilter()
// The one call of the controller that neither the legacy calendar nor the rest of this screen makes:
// an analytics action alone, as a tab click is.
internal fun LiveEventsController.onPastTabSelected() = resume()

internal fun EventListViewModel<*>.load() = onStart()
internal fun EventListViewModel<*>.refresh() = onResume()

// The sections as the screen names them.
internal val CalendarViewState.Entry.key get() = id
internal val CalendarViewState.Entry.title get() = header
internal val CalendarViewState.Entry.events get() = content
// CalendarViewState keeps "end reached" under isLoading (the events state's hasReachedEnd, always
// true for the live and featured lists, which have no pages) and "loading" under isEmpty.
internal val CalendarViewState.isEndReached get() = isLoading

internal val EventTimeframe.Info.count get() = size

// The card's names.
internal val EventCardViewState.id get() = key
internal val EventCardViewState.ongoing get() = isOngoing
internal val EventCardViewState.upcoming get() = isUpcoming
internal val EventCardViewState.featured get() = isFeatured
internal val EventCardViewState.time get() = timeText
internal val EventCardViewState.price get() = priceLabel
internal val EventCardViewState.rating get() = ratingLabel
// The count beside the heart icon: the event post's likes.
internal val EventCardViewState.pinned get() = NumberFormatter().format(event.feedItem?.likeCount ?: 0)
// A watch-only event gets the watch button, any other the play button.
internal val EventCardViewState.watchable get() = event.watchOnly
