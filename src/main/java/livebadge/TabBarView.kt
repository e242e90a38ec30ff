/*
 * Draws a small white "LIVE" label on a fixed-colour rounded background; the caller's modifier
 * comes first in the chain, so it acts outside the background.
 */
package livebadge

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * The live badge shown over the events tab.
 */
@Composable
fun TabBarView(modifier: Modifier = Modifier) {
    // Padding is applied after the background, so it sits inside the coloured shape.
    Text(
        text = "LIVE",
        color = Color.White,
        fontSize = 10.sp,
        modifier = modifier
            .background(Color(0xFFE53935), RoundedCornerShape(4.dp))
            .padding(horizontal = 4.dp, vertical = 1.dp)
    )
}
