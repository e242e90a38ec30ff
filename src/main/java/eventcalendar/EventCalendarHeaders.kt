/*
 * Renders section headings for the event calendar through one shared Header slot, which builds a
 * full-width modifier padded by the theme spacing and passes it into the caller's content lambda.
 * TextShimmer draws a fixed-size shimmering placeholder box where text would appear.
 */
package eventcalendar

import androidx.compose.foundation.background
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.components.TextTitle
import com.valentinilk.shimmer.Shimmer
import com.valentinilk.shimmer.shimmer
import theme.AppTheme

@Composable
internal fun EventSectionHeader(
    title: String
) {
    Header(
        content = { modifier: Modifier ->
            TextTitle(
                text = title,
                modifier = modifier
            )
        }
    )
}

@Composable
internal fun UpcomingEventsHeader() {
    // Passes the lambda stored in EventCalendarHeadersSingletons, so the same instance is used on
    // every recomposition.
    Header(
        content = EventCalendarHeadersSingletons.headerContent
    )
}

@Composable
internal fun Header(
    content: @Composable (Modifier) -> Unit
) {
    val modifier = Modifier.fillMaxWidth().padding(AppTheme.dimensions.spacing)
    content(modifier)
}

@Composable
internal fun TextShimmer(
    shimmerInstance: Shimmer,
    modifier: Modifier = Modifier
) {
    // The fixed 120 by 22 dp size keeps the placeholder's shape without any text. Its colour
    // follows the system dark-mode setting through isSystemInDarkTheme, and the caller supplies
    // the Shimmer instance that drives the effect.
    Box(
        modifier
            .padding(AppTheme.dimensions.spacing)
            .size(120.dp, 22.dp)
            .background(
                when (isSystemInDarkTheme()) {
                    true -> AppTheme.colors.placeholderDark
                    false -> AppTheme.colors.placeholderLight
                }
            )
            .shimmer(shimmerInstance)
    )
}
