package valtavex

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.resources.StringRes
import theme.AppColors
import theme.AppTheme

/**
 * Right-aligned row holding the collapse and clear-all buttons. elevation sets the collapse
 * button's height and is also passed to CloseButtonView, so both buttons follow the same value
 * (30.dp by default).
 */
@Composable
fun Header(
    onCollapseAction: () -> Unit,
    onClearAllAction: () -> Unit,
    elevation: Dp = 30.dp,
    modifier: Modifier = Modifier,
) {
    Row(
        modifier = modifier.padding(vertical = AppTheme.spacing.standard),
    ) {
        // Pushes both buttons to the end of the row
        Spacer(Modifier.weight(1f))
        Button(
            onClick = onCollapseAction,
            modifier = Modifier.height(elevation),
            shape = RoundedCornerShape(AppTheme.spacing.standard),
            border = BorderStroke(1.dp, AppColors.lightColors().highlight),
            contentPadding = PaddingValues(
                horizontal = AppTheme.spacing.buttonHorizontalPadding,
                vertical = AppTheme.spacing.buttonVerticalPadding,
            ),
        ) {
            Text(text = stringResource(StringRes.collapse))
        }
        // Without this gap the two buttons would touch.
        Spacer(Modifier.width(AppTheme.spacing.itemSpacing))
        CloseButtonView(
            onCloseTapped = onClearAllAction,
            size = elevation,
        )
    }
}
