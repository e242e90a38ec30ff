/*
 * Shows a modal dialog on a rounded, elevated card that stacks the caller's title, description and
 * actions slots from top to bottom, aligned to the start, with theme-set gaps after the title and
 * after the description. The caller's modifier goes only on the inner column, so any padding or
 * size passed in applies inside the card rather than to the surface.
 */
package app.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import theme.AppTheme

@Composable
fun PopjamDialog(
    modifier: Modifier = Modifier,
    onDismiss: () -> Unit,
    title: @Composable () -> Unit,
    description: @Composable () -> Unit,
    actions: (@Composable () -> Unit)
) {
    // Dismiss requests from the dialog window, such as a back press or a tap outside, are passed
    // to onDismiss, and the caller decides whether to hide the dialog.
    Dialog(onDismissRequest = { onDismiss() }) {
        val shape = RoundedCornerShape(8.dp)

        Surface(
            modifier = Modifier.clip(RoundedCornerShape(8.dp)),
            shape = shape,
            elevation = 8.dp
        ) {
            Column(
                modifier,
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                title()
                Spacer(
                    Modifier.height(AppTheme.dimensions.titleSpacing)
                )
                description()
                Spacer(
                    Modifier.height(AppTheme.dimensions.descriptionSpacing)
                )
                actions()
            }
        }
    }
}
