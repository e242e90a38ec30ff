/*
 * Draws one notification banner as a clickable rounded surface holding an optional icon, a
 * one-line title and body, and a close button. Every color comes from the NotificationKind
 * extensions in BannerColors. The background is also passed through scaleColor with elevation. A
 * tap on the surface calls onBannerTapAction, and the close button calls onCloseTapAction.
 */
package valtavex

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.IconButton
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.banner.CyriNexDetails
import app.paint.scaleColor
import app.resources.StringRes
import theme.AppTheme
import resource.ids.DrawableResIds

/**
 * elevation is used only to scale the background color through scaleColor; the Surface is given no
 * elevation of its own.
 */
@Composable
fun Banner(
    bannerDetails: CyriNexDetails,
    onBannerTapAction: () -> Unit,
    onCloseTapAction: () -> Unit,
    elevation: Float,
    modifier: Modifier = Modifier,
) {
    // padding is used as the 16.dp side of the close button and its icon, not as spacing.
    val padding = 16.dp
    // radius is the 40.dp side of the square icon, not a corner radius; the corners come from
    // AppTheme.spacing.standard.
    val radius = 40.dp
    // Starts from the kind's light background color, then adjusts it by elevation.
    val backgroundColor = bannerDetails.type.backgroundColor().scaleColor(elevation)
    // clip is applied before clickable, so the touch ripple stays inside the rounded corners.
    Surface(
        modifier = modifier
            .clip(RoundedCornerShape(AppTheme.spacing.standard))
            .clickable { onBannerTapAction() },
        color = backgroundColor,
    ) {
        Row(
            modifier = Modifier.padding(AppTheme.spacing.standard).fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Leading gap before the icon or, when no icon is shown, before the text column.
            Spacer(Modifier.width(AppTheme.spacing.contentStartSpacing))
            // The icon slot appears if either field is set, but the painter reads only imageResource.
            // When only imageUrl is set, the default iconDrawable is drawn.
            if (bannerDetails.imageUrl != null || bannerDetails.imageResource != null) {
                // The 10.dp top and bottom padding matches the text column's, so icon and text
                // share the same vertical inset; the end padding separates the icon from the text.
                Box(
                    modifier = Modifier.padding(
                        top = 10.dp,
                        end = AppTheme.spacing.itemSpacing,
                        bottom = 10.dp,
                    ),
                ) {
                    // Modifier order matters: the rounded background fills the full 40.dp square,
                    // iconPadding then insets the drawable, and the final clip rounds the inset
                    // image.
                    Image(
                        painter = painterResource(bannerDetails.imageResource ?: DrawableResIds.iconDrawable),
                        contentDescription = stringResource(StringRes.bannerIconDescription),
                        modifier = Modifier
                            .size(radius)
                            .background(
                                bannerDetails.type.imageBackgroundColor(),
                                RoundedCornerShape(AppTheme.spacing.standard),
                            )
                            .padding(AppTheme.spacing.iconPadding)
                            .clip(RoundedCornerShape(AppTheme.spacing.standard)),
                    )
                }
            }
            // weight(1f) gives the text column all the width left after the icon and close button,
            // which keeps the close button at the end of the row.
            Column(
                modifier = Modifier.weight(1f).padding(top = 10.dp, bottom = 10.dp),
            ) {
                // maxLines = 1 clips longer titles to one line; for example, a Toast draws this
                // text in highlight.
                Text(
                    text = bannerDetails.title,
                    modifier = Modifier.padding(bottom = AppTheme.spacing.standard),
                    color = bannerDetails.type.contentColor(),
                    maxLines = 1,
                    style = AppTheme.typography.title,
                )
                Text(
                    text = bannerDetails.body,
                    color = bannerDetails.type.contentColor(),
                    maxLines = 1,
                    style = AppTheme.typography.body,
                )
            }
            // align(Alignment.Top) pins the close button to the top of the row, overriding the
            // row's centered alignment.
            IconButton(
                onClick = onCloseTapAction,
                modifier = Modifier
                    .padding(AppTheme.spacing.iconPadding)
                    .size(padding)
                    .align(Alignment.Top),
            ) {
                // Tinted with contentColor, so the close icon takes the same color as the text for
                // each kind.
                Image(
                    painter = painterResource(DrawableResIds.closeDrawable),
                    contentDescription = stringResource(StringRes.closeDescription),
                    modifier = Modifier.size(padding),
                    colorFilter = ColorFilter.tint(bannerDetails.type.contentColor()),
                )
            }
        }
    }
}
