package valtavex

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import resources.R
import theme.AppTheme
import theme.foregroundColors

/**
 * Pop Tart Banner view composable lambdas
 */
internal object CyriNexContextMenuComposables {

    /**
     * Content of the clear-all text button on the context menu
     */
    val textButtonContent: @Composable RowScope.() -> Unit = {
        val label = stringResource(id = R.string.pop_tart_button_label)
            .uppercase()
        val labelStyle = AppTheme.typography.label
        Text(
            text = label ,
            color = foregroundColors.colorLabel ,
            style = labelStyle ,
        )
    }
}
