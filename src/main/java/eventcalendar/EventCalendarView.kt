/*
 * Renders the events screen: EventsScreen collects three state flows from two view models, wraps
 * each in a CalendarViewState and shows them in a pager with NOW and PAST tabs inside a
 * pull-to-refresh box. On the NOW page, EventsCalendar lists live sections first, then featured
 * and future sections merged into one list, each drawn as a header above a horizontal row of
 * cards. It asks for the next page when the last merged section is laid out. While any of the
 * three states is empty with no sections, a shimmer placeholder replaces the list, and the PAST
 * page shows a fixed coming-soon panel.
 */
package eventcalendar

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ScrollableTabRow
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.rememberPagerState
import com.evnofen.feature.gwm.R
import app.components.TextBody2 as BodyText
import app.components.Pill as IconTab
import app.alerts.model.Poll as EventItem
import kotlinx.coroutines.launch
import app.state2.UpcomingEventsState as FeaturedEventsData
import com.valentinilk.shimmer.Shimmer
import com.valentinilk.shimmer.ShimmerBounds
import com.valentinilk.shimmer.rememberShimmer
import app.events.viewstate.CalendarViewState
import app.events.viewstate.JWMEventViewStateResources as EventSectionMapper
import theme.AppTheme
import quadara.EventListViewModel as ContentViewModel
import quadara.LiveEventsController as EventsViewModel
import app.events.viewstate.EventCardViewState
import eventcalendar.EventSectionHeader as SectionHeader
import eventcalendar.EventTimeframe as EventsTab
import eventcalendar.TextShimmer as SectionHeaderShimmer

/**
 * Composable to render the live, featured and upcoming event sections
 */
@Composable
internal fun EventsCalendar(
    onCardClick: (EventItem) -> Unit,
    onLoadMore: () -> Unit,
    eventCalendarViewState: CalendarViewState,
    liveEventsCalendarViewState: CalendarViewState,
    featuredCalendarViewState: CalendarViewState,
    modifier: Modifier = Modifier,
) {
    // The list state is remembered, so the scroll position holds across the recompositions caused
    // by new state emissions.
    val listState = rememberLazyListState()

    val featuredEvents = featuredCalendarViewState.sections
    val futureEvents = eventCalendarViewState.sections
    // Featured sections come before future ones, so with 2 featured and 3 future sections, indexes
    // 0-1 are featured and 2-4 are future; the load-more check below uses this merged size.
    val sections = featuredEvents + futureEvents
    val liveEvents = liveEventsCalendarViewState.sections
    val states = listOf(liveEventsCalendarViewState, featuredCalendarViewState, eventCalendarViewState)
    // The shimmer is chosen as soon as one of the three states is empty with no sections, even if
    // the other two already hold data.
    val isInitialLoadingState = hasEmptyLoadedState(states)

    if (isInitialLoadingState) {
        EventsCalendarShimmer(modifier)
    } else if (liveEvents.isEmpty() && sections.isEmpty()) {
        // nothing to show
    } else {
        LazyColumn(
            modifier = modifier,
            state = listState,
        ) {
            // Keys come from each section's key, and all items share one LazyColumn, so live keys
            // must differ from each other and from the featured and future keys below.
            items(
                count = liveEvents.size,
                key = { liveEvents[it].key }) { index ->
                val currentCalendar = liveEvents[index]
                // A section with no events draws nothing but still takes a slot and a key in the
                // list.
                if (currentCalendar.events.isNotEmpty()) {
                    SectionHeader(currentCalendar.title)
                    EventSection(onCardClick = onCardClick, content = currentCalendar.events)
                }
            }

            // A single spacer item separates the live sections from the merged ones; it is added
            // even when there are no live sections.
            item { Spacer(modifier = Modifier.padding(bottom = AppTheme.spacing.small)) }

            val hasReachedEndOfPagination = eventCalendarViewState.isEndReached
            val hasLoadedFeatured = featuredCalendarViewState.isEmpty
            // isStillLoading is true only when both the featured and future states report isEmpty,
            // and then no further page is requested.
            val isStillLoading = hasLoadedFeatured && eventCalendarViewState.isEmpty
            // The paging check runs inside the contentType lambda, which the lazy list calls per
            // index as it lays out items. With 5 sections it fires at index 4, unless the end is
            // reached or loading is pending. The lambda always returns null, so all sections share
            // one content type.
            items(
                count = sections.size,
                key = { sections[it].key },
                contentType = {
                    // Reaching the last section requests the next page
                    if (it >= sections.size - 1 && !hasReachedEndOfPagination && !isStillLoading) {
                        onLoadMore.invoke()
                    }
                    sections[it]
                    null
                }) { index ->
                val currentCalendar = sections[index]
                if (currentCalendar.events.isNotEmpty()) {
                    SectionHeader(currentCalendar.title)
                    EventSection(onCardClick = onCardClick, content = currentCalendar.events)
                }
            }
        }
    }
}

/**
 * Composable to create a shimmer view of the calendar / loading state
 */
@Composable
internal fun EventsCalendarShimmer(modifier: Modifier = Modifier) {
    // ShimmerBounds.Window ties the shimmer sweep to the window, and passing this one instance to
    // every placeholder below gives them a shared moving highlight.
    val shimmer = rememberShimmer(ShimmerBounds.Window)

    Column(modifier = modifier) {
        // Three header-and-row blocks, each row holding three card placeholders from
        // EventSectionShimmer, give nine card placeholders in all.
        repeat(3) {
            SectionHeaderShimmer(shimmer)
            EventSectionShimmer(shimmer)
        }
    }
}

/**
 * Lays out one section's cards in a horizontal row, with each card sized from the event_card_width
 * and event_card_height dimensions and keyed by its id, so ids must be unique within a section.
 * The 1dp content padding insets every edge of the row.
 */
@Composable
internal fun EventSection(onCardClick: (EventItem) -> Unit, content: List<EventCardViewState>) {
    // Each EventSection call site remembers its own row scroll state, separate from the outer
    // column's state.
    val listState = rememberLazyListState()
    LazyRow(
        state = listState,
        contentPadding = PaddingValues(1.dp),
        horizontalArrangement = Arrangement.spacedBy(AppTheme.spacing.small)
    ) {
        items(items = content, key = { it.id }) { currentContent ->
            EventCard(
                onClick = onCardClick,
                viewState = currentContent,
                modifier = Modifier.size(
                    width = dimensionResource(id = R.dimen.event_card_width),
                    height = dimensionResource(id = R.dimen.event_card_height),
                ),
            )
        }
    }
}

/**
 * A placeholder row of three shimmering cards, matching the size EventSection gives to real cards.
 */
@Composable
internal fun EventSectionShimmer(shimmerInstance: Shimmer) {
    LazyRow(
        horizontalArrangement = Arrangement.spacedBy(AppTheme.spacing.small)
    ) {
        items(count = 3) {
            EventCardShimmer(
                shimmerInstance = shimmerInstance,
                modifier = Modifier
                    .width(dimensionResource(id = R.dimen.event_card_width))
                    .height(dimensionResource(id = R.dimen.event_card_height))
            )
        }
    }
}

/**
 * Collects the events, live events and featured flows and starts their first loads once. It
 * rebuilds the three calendar view states on every recomposition and feeds them to the NOW page.
 * The pager has user swiping turned off, so only tab presses change the page.
 */
@OptIn(ExperimentalMaterialApi::class, ExperimentalPagerApi::class)
@Composable
fun EventsScreen(
    onCardClick: (EventItem) -> Unit,
    viewModel: EventsViewModel,
    featuredViewModel: ContentViewModel<FeaturedEventsData>,
) {
    val eventCalendarData by viewModel.eventsState.collectAsState()
    val featuredCalendarData by featuredViewModel.state.collectAsState()
    val liveEventsData by viewModel.liveEventsState.collectAsState()
    // The tab row's selected index and the pager both read this one state, so selection follows
    // the animated page.
    val tabsState = rememberPagerState()
    val coroutineScope = rememberCoroutineScope()

    var isRefreshingData by remember { mutableStateOf(false) }
    // The flag is set before the refresh calls so the indicator shows at once. It is cleared only
    // by the isEmpty check further down.
    val pullRefreshState = rememberPullRefreshState(
        refreshing = isRefreshingData,
        onRefresh = {
            isRefreshingData = true
            viewModel.refresh()
            viewModel.loadLiveEvents()
            // Fetch Featured
            featuredViewModel.refresh()
        },
    )

    // Keyed on Unit, this effect runs once when EventsScreen enters composition, not on each
    // recomposition; later reloads go through onRefresh instead.
    LaunchedEffect(Unit) {
        viewModel.loadEvents()
        viewModel.loadLiveEvents()
        featuredViewModel.load()
    }

    // These view states are rebuilt from the latest collected data on every recomposition, with
    // LocalContext.current supplying the context they use.
    val eventCalendarState = CalendarViewState.EventsCalendarViewState(EventSectionMapper(LocalContext.current), eventCalendarData)
    val liveEventsCalendarState = CalendarViewState.LiveEventsCalendarViewState(LocalContext.current, liveEventsData)
    val featuredCalendarViewState = CalendarViewState.UpcomingEventsCalendarViewState(LocalContext.current, featuredCalendarData)

    // Only the future events state ends the refresh; live and featured results have no effect on
    // the indicator.
    if (!eventCalendarState.isEmpty) {
        isRefreshingData = false
    }

    Box(
        modifier = Modifier
            .fillMaxSize()
            .pullRefresh(pullRefreshState)
    ) {
        Column(modifier = Modifier.fillMaxSize()) {
            // The indicator and divider are empty, so a tab shows it is chosen only through its
            // own selected flag.
            ScrollableTabRow(
                selectedTabIndex = tabsState.currentPage,
                modifier = Modifier.padding(vertical = AppTheme.spacing.small),
                backgroundColor = Color.Transparent,
                edgePadding = AppTheme.spacing.medium,
                indicator = {},
                divider = {},
            ) {
                IconTab(
                    onClick = {
                        coroutineScope.launch { tabsState.animateScrollToPage(EventsTab.NOW.ordinal) }
                    },
                    text = stringResource(id = R.string.tab_now),
                    selected = tabsState.currentPage == EventsTab.NOW.ordinal,
                    modifier = Modifier.padding(horizontal = AppTheme.spacing.medium),
                    iconRes = R.drawable.ic_tab_now,
                )
                // Besides moving the pager, this tab notifies the view model; the NOW tab makes no
                // such call.
                IconTab(
                    onClick = {
                        coroutineScope.launch { tabsState.animateScrollToPage(EventsTab.PAST.ordinal) }
                        viewModel.onPastTabSelected()
                    },
                    text = stringResource(id = R.string.tab_past),
                    selected = tabsState.currentPage == EventsTab.PAST.ordinal,
                    modifier = Modifier.padding(horizontal = AppTheme.spacing.medium),
                    iconRes = R.drawable.ic_tab_past,
                )
            }

            // Page indexes are EventsTab ordinals matched in the when below, and any page index
            // other than NOW or PAST renders nothing.
            HorizontalPager(
                count = EventsTab.count,
                state = tabsState,
                userScrollEnabled = false,
            ) { page ->
                when (page) {
                    EventsTab.NOW.ordinal -> {
                        EventsCalendar(
                            onCardClick = onCardClick,
                            onLoadMore = viewModel::loadMoreData,
                            eventCalendarViewState = eventCalendarState,
                            liveEventsCalendarViewState = liveEventsCalendarState,
                            featuredCalendarViewState = featuredCalendarViewState,
                            modifier = Modifier.fillMaxSize(),
                        )
                    }
                    EventsTab.PAST.ordinal -> {
                        ComingSoon()
                    }
                    else -> {
                    }
                }
            }
        }
        // Drawn after the Column inside the Box, it overlays the tabs and content at the top
        // centre.
        PullRefreshIndicator(
            refreshing = isRefreshingData,
            state = pullRefreshState,
            modifier = Modifier.align(Alignment.TopCenter),
        )
    }
}

/**
 * A static panel shown for the PAST tab: a 200dp-high image above a title and a description,
 * centred in the available space.
 */
@Composable
fun ComingSoon() {
    Box(modifier = Modifier.fillMaxSize()) {
        Column(
            modifier = Modifier.align(Alignment.Center),
        ) {
            Image(
                painter = painterResource(id = R.drawable.coming_soon),
                contentDescription = null,
                modifier = Modifier
                    .fillMaxWidth()
                    .height(200.dp),
            )
            BodyText(
                text = stringResource(id = R.string.coming_soon_title),
                modifier = Modifier.fillMaxWidth(),
                textAlign = TextAlign.Center,
            )
            Spacer(modifier = Modifier.size(AppTheme.spacing.small))
            BodyText(
                text = stringResource(id = R.string.coming_soon_description),
                modifier = Modifier.fillMaxWidth(),
                textAlign = TextAlign.Center,
            )
        }
    }
}

/**
 * True when any of the given states is still loading and has no sections yet
 */
private fun hasEmptyLoadedState(viewStates: List<CalendarViewState>): Boolean =
    viewStates.any { it.isEmpty && it.sections.isEmpty() }
