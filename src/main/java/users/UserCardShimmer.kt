package users

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import theme.AppTheme
import com.valentinilk.shimmer.ShimmerBounds
import com.valentinilk.shimmer.rememberShimmer
import com.valentinilk.shimmer.shimmer

// Placeholder matching the layout of UserCard: avatar, name and follow button
@Composable
fun UserCardShimmer(modifier: Modifier = Modifier) {
    // One shimmer shared by all boxes, with window bounds, so a single highlight sweeps across the
    // whole row instead of each box animating alone.
    val shimmerInstance = rememberShimmer(ShimmerBounds.Window)
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        val backgroundColor = AppTheme.colors.surface
        // Same padding, 38dp size and 4dp corners as the UserCard avatar, so swapping in the real
        // card does not shift the layout. Clip comes before background so the fill gets rounded
        // corners, and shimmer before background so the fill is what shimmers.
        Box(
            modifier = Modifier
                .padding(
                    horizontal = AppTheme.dimensions.spacing,
                    vertical = AppTheme.dimensions.verticalSpacing
                )
                .size(38.dp)
                .clip(RoundedCornerShape(4.dp))
                .shimmer(shimmerInstance)
                .background(backgroundColor)
        )

        Box(
            modifier = Modifier
                .size(
                    width = 150.dp,
                    height = 16.dp
                )
                .shimmer(shimmerInstance)
                .background(backgroundColor)
        )

        // Takes the space the name's weight takes in UserCard, pushing the button box to the
        // trailing edge.
        Spacer(
            modifier = Modifier.weight(1f)
        )

        Box(
            modifier = Modifier
                .padding(
                    start = AppTheme.dimensions.spacing,
                    end = AppTheme.dimensions.trailingSpacing
                )
                .size(
                    width = 113.dp,
                    height = 32.dp
                )
                .clip(RoundedCornerShape(4.dp))
                .shimmer(shimmerInstance)
                .background(backgroundColor)
        )
    }
}
