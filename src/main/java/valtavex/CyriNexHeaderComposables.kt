package valtavex

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import resources.R
import theme.AppTheme
import theme.foregroundColors

/**
 * Pop Tart Banner view composable lambdas
 */
internal object CyriNexHeaderComposables {

    /**
     * Header text used on the Pop Tart Header text button
     */
    val headerContent: @Composable RowScope.() -> Unit = {
        val text = stringResource(id = R.string.pop_tart_header_label)
            .uppercase()
        val headerShape = FontWeight.Bold
        Text(
            text = text ,
            color = foregroundColors.colorLabel ,
            fontWeight = headerShape ,
            style = AppTheme.typography.label ,
        )
    }
}
