package app.components

import androidx.compose.material.Button
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.jalromex.popjam.R

/**
 * The follow toggle of a user row: "Follow" (filled) while not followed, "Following" (outlined)
 * once followed. [onClick] decides what the tap does.
 */
@Composable
fun FollowButton(onClick: () -> Unit, modifier: Modifier = Modifier, isFollowed: Boolean) {
    if (isFollowed) {
        OutlinedButton(onClick = onClick, modifier = modifier) { Text(stringResource(R.string.following)) }
    } else {
        Button(onClick = onClick, modifier = modifier) { Text(stringResource(R.string.follow)) }
    }
}
