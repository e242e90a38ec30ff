package valtavex

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import theme.AppTheme
import theme.backgroundColors

/**
 * The Pop Tart banner context menu view.
 *
 * @param onCloseTappedAction a lambda to be invoked when the user taps the Close button.
 * @param onClearAllTappedAction a lambda to be invoked when the user taps the Clear All button.
 * @param horizontalPadding the height of the context menu row and of its Clear All button.
 * @param verticalPadding the vertical offset of the context menu row.
 * @param modifier the [Modifier] to be applied to this composable.
 */
@Composable
internal fun CyriNexContextMenu(
    onCloseTappedAction : () -> Unit ,
    onClearAllTappedAction : () -> Unit ,
    horizontalPadding : Dp = 31.dp ,
    verticalPadding : Dp = 0.dp ,
    modifier : Modifier = Modifier ,
) {

    // fillMaxSize precedes background, so the sheet color covers the whole column. The clickable
    // is disabled, so its empty onClick never runs.
    Column(
        modifier = modifier
            .fillMaxSize()
            .clickable(
                enabled = false ,
                onClick = {}
            )
            .background(
                color = backgroundColors.colorBackgroundSheet
            )
    ) {

        // horizontalPadding sets the row height despite its name, 31.dp by default. The offset
        // shifts the row down by verticalPadding when drawn without changing the space it takes.
        Row(
            modifier = Modifier
                .height(horizontalPadding)
                .fillMaxWidth()
                .offset(y = verticalPadding)
        ) {

            // pushes the buttons to the end of the row
            Spacer(Modifier.weight(1f))

            // The button gets textPadding above and below and smallPadding at each side.
            val buttonPadding = PaddingValues(
                top = AppTheme.dimensions.textPadding ,
                start = AppTheme.dimensions.smallPadding ,
                end = AppTheme.dimensions.smallPadding ,
                bottom = AppTheme.dimensions.textPadding ,
            )

            // The button is given the row's height, so it fills the row vertically.
            TextButton(
                onClick = onClearAllTappedAction ,
                modifier = Modifier
                    .background(
                        color = backgroundColors.colorBgBtnWarm ,
                        shape = RoundedCornerShape(AppTheme.dimensions.cornerRadius)
                    )
                    .height(horizontalPadding) ,
                contentPadding = buttonPadding ,
                content = CyriNexContextMenuComposables.textButtonContent ,
            )

            // This keeps smallPadding between the two buttons.
            Spacer(Modifier
                .width(AppTheme.dimensions.smallPadding)
            )

            // No onClick is passed, so long-pressing the close button does nothing. It keeps its
            // 30.dp default, 1.dp shorter than the 31.dp default row.
            CloseButtonView(
                onCloseTapped = onCloseTappedAction ,
                backgroundColor = backgroundColors.colorBgBtnWarm
            )

            // This trailing gap holds the close button smallPadding away from the row's end.
            Spacer(
                Modifier
                    .width(AppTheme.dimensions.smallPadding)
            )

        }
    }

}
