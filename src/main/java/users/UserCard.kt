/*
 * Shows one user row: a 38dp rounded avatar loaded from the view state's image URI, the name
 * filling the middle, and a follow button. The card holds no state. A tap reports the user id and
 * follow flag to onFollowClick, and the new look arrives only through a new view state.
 */
package users

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.R
import app.components.FollowButton
import app.components.TextBody3
import app.paint.createPainter
import theme.AppTheme
import app.viewstate.UserAvatarViewState
import coil.compose.AsyncImage
import coil.request.ImageRequest

@Composable
fun UserCard(
    userViewState: UserAvatarViewState,
    onFollowClick: (String, Boolean) -> Unit,
    modifier: Modifier
) {
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        // Same painter serves as placeholder and error image
        val placeholderPainter = createPainter(painterResource(R.drawable.ic_gem_card_placeholder))
        // The border and the clip use the same 4dp shape, so the outline matches the clipped
        // image. The shared placeholder stays visible while loading and after a failed request.
        AsyncImage(
            model = ImageRequest.Builder(LocalContext.current)
                .data(userViewState.imageUri)
                .crossfade(true)
                .build(),
            contentDescription = null,
            modifier = Modifier
                .padding(
                    horizontal = AppTheme.dimensions.spacing,
                    vertical = AppTheme.dimensions.verticalSpacing
                )
                .size(38.dp)
                .border(1.dp, AppTheme.colors.border, RoundedCornerShape(4.dp))
                .clip(RoundedCornerShape(4.dp)),
            placeholder = placeholderPainter,
            error = placeholderPainter
        )

        // weight(1f) gives the name all width left over by the avatar and button, and one line
        // keeps the row height fixed.
        TextBody3(
            text = userViewState.name,
            modifier = Modifier
                .weight(1f)
                .padding(end = AppTheme.dimensions.spacing),
            maxLines = 1
        )
        // The flag sent is the follow state before the tap, not the requested new state.
        FollowButton(
            onClick = { onFollowClick(userViewState.user.id, userViewState.user.isFollowed) },
            modifier = Modifier.padding(end = AppTheme.dimensions.trailingSpacing),
            isFollowed = userViewState.user.isFollowed
        )
    }
}
