package valtavex

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import resources.R
import theme.AppTheme
import theme.backgroundColors
import theme.foregroundColors

/**
 * The Pop Tart banner close button view.
 *
 * @param onCloseTapped a lambda to be invoked when the close button is tapped.
 * @param onClick a lambda to be invoked when the close button is long-pressed.
 * @param size custom size.
 * @param backgroundColor custom background color to be set to the button.
 * @param modifier the [Modifier] to be applied to this composable.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun CloseButtonView(
    onCloseTapped: (() -> Unit)? = null,
    onClick: (() -> Unit)? = null,
    size: Dp = 30.dp,
    backgroundColor: Color = backgroundColors.colorBgBtnNonSpecific,
    modifier: Modifier = Modifier,
) {

    val icon = painterResource(id = R.drawable.pop_tart_close_icon)
    // The tint replaces the drawable's own colors with colorLabel.
    val iconComposeTint = ColorFilter.tint(foregroundColors.colorLabel)
    val contentDescription = stringResource(id = R.string.pop_tart_button_label)

    // Size comes before background, so the circle fills the full size. The padding after it insets
    // only the icon, by smallPadding on each side.
    Image(
        painter = icon ,
        contentDescription = contentDescription ,
        modifier = modifier
            .size(size)
            .background(
                color = backgroundColor ,
                shape = CircleShape
            )
            .padding(AppTheme.dimensions.smallPadding)
            .combinedClickable(
                onLongClick = onClick ,
                onClick = { onCloseTapped?.invoke() } ,
            ) ,
        colorFilter = iconComposeTint ,
    )
}
