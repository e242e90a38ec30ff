/*
 * Stores reusable composable lambdas for the calendar view: a content slot that takes calendar
 * entries, a spacer sized by the theme spacing, and a lazy-list item that shows
 * UpcomingEventsHeader.
 */
package eventcalendar

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.events.viewstate.CalendarViewState.Entry
import theme.AppTheme

/**
 * Singleton composables for EventCalendarView.
 */
internal object EventCalendarViewSingletons {
    val calendarContent: @Composable (List<Entry>) -> Unit =
        { _ -> }

    val divider: @Composable () -> Unit =
        {
            Spacer(
                Modifier.height(AppTheme.dimensions.spacing)
            )
        }

    /**
     * Declared as a LazyItemScope extension, so it can be passed directly as a lazy list item's
     * content.
     */
    val itemContent: @Composable LazyItemScope.() -> Unit =
        {
            UpcomingEventsHeader()
        }
}
