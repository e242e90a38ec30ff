/*
 * Keeps the upcoming-events header content as one stored lambda that shows the upcoming_events
 * string as an H2 heading, using the modifier Header supplies.
 */
package eventcalendar

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.evnofen.feature.gwm.R
import app.components.TextH2

/**
 * Singleton composables for EventCalendarHeaders.
 */
internal object EventCalendarHeadersSingletons {
    val headerContent: @Composable (Modifier) -> Unit =
        { modifier: Modifier ->
            TextH2(
                text = stringResource(R.string.upcoming_events),
                modifier = modifier
            )
        }
}
