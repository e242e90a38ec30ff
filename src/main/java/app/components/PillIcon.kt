/*
 * Holds a drawable and an optional description, and PillIconContent draws them as one small icon.
 */
package app.components

import androidx.annotation.DrawableRes
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

/** The icon a [Pill] draws after its label. */
data class PillIcon(@DrawableRes val iconRes: Int, val contentDescription: String? = null)

@Composable
fun PillIconContent(icon: PillIcon) {
    /**
     * The icon is fixed at 14 dp whatever the drawable's own size, and a null description leaves
     * it unannounced to accessibility services.
     */
    Icon(
        painter = painterResource(icon.iconRes),
        contentDescription = icon.contentDescription,
        modifier = Modifier.size(14.dp)
    )
}
