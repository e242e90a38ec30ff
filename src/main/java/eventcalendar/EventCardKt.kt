/*
 * Renders one event as a Compose card: an image header with status overlays, a text block with
 * name, price, time and two icon counts, and an action button pinned to the card's bottom.
 * EventCard builds the card from EventCardTopRow, EventDescription and then either WatchButton or
 * PlayButton, and every part reads the same EventCardViewState. The card and its button share one
 * click lambda that hands viewState.event to the caller. EventCardShimmer and EventCard pick their
 * background from the same dark-theme test, so the placeholder matches the loaded card.
 */
package eventcalendar

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.foundation.text.appendInlineContent
import androidx.compose.material.Card
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.contentColorFor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.Placeholder
import androidx.compose.ui.text.PlaceholderVerticalAlign
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.intl.LocaleList
import androidx.compose.ui.text.toUpperCase
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import coil.compose.rememberAsyncImagePainter
import coil.request.ImageRequest
import com.evnofen.feature.gwm.R
import com.valentinilk.shimmer.Shimmer
import com.valentinilk.shimmer.shimmer
import app.alerts.model.Poll
import app.components.ActionButton
import app.components.TextBadge
import app.components.TextBody2
import app.components.TextBody3
import app.components.TextBody4
import app.components.TextBody4Styled
import app.components.TextBody5
import app.events.viewstate.EventCardViewState
import app.theme.BadgeShape
import app.theme.ButtonStyles
import app.theme.CardShape
import app.theme.PopjamTheme as VersionInfo
import app.theme.button
import app.theme.cardBackgroundDark
import app.theme.cardBackgroundLight
import app.theme.dimensions
import app.theme.extraSmall
import app.theme.medium
import app.theme.small
import app.theme.followButtonColors
import app.theme.playWithStreamerButtonColors

/**
 * The opt-in is needed because the clickable Material Card overload is experimental.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun EventCard(
    onClick: (Poll) -> Unit,
    viewState: EventCardViewState,
    modifier: Modifier = Modifier
) {
    // Building the lambda once lets the card surface and the bottom button report the same Poll,
    // so a tap on either behaves the same.
    val onCardClick = { onClick(viewState.event) }
    // contentColor is derived from the same background expression, so text and icon colours switch
    // together with the background when the system theme changes.
    Card(
        onClick = onCardClick,
        modifier = modifier,
        shape = CardShape,
        backgroundColor = if (isSystemInDarkTheme()) VersionInfo.colors.cardBackgroundDark else VersionInfo.colors.cardBackgroundLight,
        contentColor = contentColorFor(if (isSystemInDarkTheme()) VersionInfo.colors.cardBackgroundDark else VersionInfo.colors.cardBackgroundLight),
        elevation = VersionInfo.dimensions.small,
    ) {
        Column(modifier = Modifier.fillMaxSize()) {
            EventCardTopRow(viewState)
            EventDescription(viewState)
            // The action button is pinned to the bottom of the remaining card space.
            ConstraintLayout(modifier = Modifier.fillMaxSize()) {
                // Only the bottom edge is constrained. The horizontal position comes from
                // fillMaxWidth plus the horizontal padding.
                val button = createRef()
                val buttonModifier = Modifier
                    .padding(horizontal = VersionInfo.dimensions.medium)
                    .height(dimensionResource(R.dimen.event_button_height))
                    .fillMaxWidth()
                    .constrainAs(button) {
                        // The 8.dp margin keeps the button clear of the card's bottom edge.
                        bottom.linkTo(parent.bottom, margin = 8.dp)
                    }
                // Both buttons get the same click lambda and modifier, so watchable only changes
                // the label, icon and colours.
                if (viewState.watchable) {
                    WatchButton(onCardClick, buttonModifier)
                } else {
                    PlayButton(onCardClick, buttonModifier)
                }
            }
        }
    }
}

/**
 * Loading placeholder with no children, so its size comes entirely from the caller's modifier.
 * Passing one Shimmer instance to several placeholders keeps their shimmer animation in step.
 */
@Composable
fun EventCardShimmer(shimmerInstance: Shimmer, modifier: Modifier = Modifier) {
    Box(
        modifier = modifier
            .background(
                if (isSystemInDarkTheme()) VersionInfo.colors.cardBackgroundDark else VersionInfo.colors.cardBackgroundLight,
                CardShape
            )
            .shimmer(shimmerInstance)
    )
}

@Composable
private fun EventCardTopRow(
    viewState: EventCardViewState,
    modifier: Modifier = Modifier
) {
    val context = LocalContext.current
    // The request's data is viewState.description. The placeholder drawable shows until Coil
    // finishes loading, and crossfade then blends the image in.
    val imageRequest = ImageRequest.Builder(context)
        .data(viewState.description)
        .crossfade(true)
        .placeholder(R.drawable.event_placeholder)
        .build()

    Box(modifier = modifier) {
        // Box stacks later children on top, so the badge, gradient and date declared below draw
        // over this image. Crop fills the fixed height and full width by cutting off whatever
        // overflows.
        Image(
            painter = rememberAsyncImagePainter(imageRequest),
            contentDescription = null,
            modifier = Modifier
                .height(dimensionResource(R.dimen.event_image_height))
                .fillMaxWidth(),
            contentScale = ContentScale.Crop,
        )

        // ongoing shows the live badge in the bottom-left corner.
        if (viewState.ongoing) {
            LiveBadge(
                Modifier
                    .padding(VersionInfo.dimensions.medium)
                    .align(Alignment.BottomStart)
            )
        }

        // featured draws a darkening strip across the bottom with a check icon at its right end.
        if (viewState.featured) {
            RegisteredCheckMark(
                Modifier
                    .fillMaxWidth()
                    .align(Alignment.BottomCenter)
            )
        }

        // The date box shows only when the event is neither ongoing nor upcoming. For example,
        // ongoing=false and upcoming=false shows it, while upcoming=true hides it even if ongoing
        // is false.
        if (!viewState.ongoing && !viewState.upcoming) {
            EventDate(
                viewState.dayLabel,
                viewState.dateLabel,
                Modifier
                    .align(Alignment.TopStart)
                    .padding(VersionInfo.dimensions.small)
            )
        }
    }
}

/**
 * The parameters receive dayLabel and dateLabel from EventCardTopRow. Black text on a white box
 * stays readable over any image.
 */
@Composable
private fun EventDate(
    name: String,
    time: String,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier
            .background(Color.White)
            .padding(VersionInfo.dimensions.medium)
    ) {
        // Only the first label is centred horizontally; the second keeps the column's start
        // alignment.
        TextBody5(
            text = name,
            modifier = Modifier.align(Alignment.CenterHorizontally),
            color = Color.Black
        )
        TextBody3(
            text = time,
            color = Color.Black
        )
    }
}

@Composable
private fun EventDescription(
    viewState: EventCardViewState
) {
    // remember keeps one colour instance across recompositions. The same grey is used for the
    // time, the bullet and both counts.
    val textColor = remember { Color(0xFFA1ABC6) }
    Column(modifier = Modifier.padding(VersionInfo.dimensions.medium)) {
        // A null name is shown as "Test".
        TextBody2(
            viewState.name ?: "Test"
        )

        // The price line is omitted entirely when price is null. When present, price is passed as
        // the format argument of R.string.price.
        if (viewState.price != null) {
            TextBody4(
                stringResource(id = R.string.price, viewState.price)
            )
        }

        // One row holds the time, a bullet separator, a count taken from pinned shown with the
        // heart icon, and a count taken from rating shown with the comment icon.
        Row {
            TextBody4(
                text = viewState.time,
                color = textColor
            )
            TextBody4(
                text = "•",
                modifier = Modifier.padding(start = VersionInfo.dimensions.small),
                color = textColor
            )
            IconCount(
                count = viewState.pinned,
                color = textColor,
                icon = "heart_icon",
                label = "[hearts]",
                iconRes = R.drawable.ic_heart
            )

            IconCount(
                count = viewState.rating,
                color = textColor,
                icon = "comment_icon",
                label = "[comments]",
                iconRes = R.drawable.ic_comment
            )
        }
    }
}

/**
 * count is a String and is shown verbatim. icon serves as the key in both appendInlineContent and
 * the inlineContent map; the icon only appears when the two match. label is the alternate text for
 * the inline slot.
 */
@Composable
private fun IconCount(
    count: String,
    color: Color,
    icon: String,
    label: String,
    iconRes: Int
) {
    // The icon is drawn inline in front of the count text.
    val text = buildAnnotatedString {
        appendInlineContent(icon, label)
        append(count)
    }
    TextBody4Styled(
        text = text,
        modifier = Modifier.padding(start = VersionInfo.dimensions.small),
        color = color,
        inlineContent = mapOf(
            icon to InlineTextContent(
                Placeholder(1.5.em, 8.sp, PlaceholderVerticalAlign.TextCenter)
            ) {
                // The placeholder reserves 1.5em of width and 8.sp of height, centred on the text
                // line. The Icon fills that slot and takes the same tint as the text.
                Icon(
                    painter = painterResource(iconRes),
                    contentDescription = null,
                    modifier = Modifier.fillMaxSize(),
                    tint = color
                )
            }
        )
    )
}

@Composable
private fun LiveBadge(modifier: Modifier = Modifier) {
    // The border modifier draws a 1.dp white stroke at the outer edge. The 0.5.dp inset lets the
    // red background cover the inner half of that stroke, leaving a thin white rim around the
    // pill.
    Row(
        modifier = modifier
            .border(BorderStroke(1.dp, Color.White), BadgeShape)
            .padding(0.5.dp)
            .background(Color(0xFFF2275C), BadgeShape)
            .padding(
                horizontal = VersionInfo.dimensions.small,
                vertical = VersionInfo.dimensions.extraSmall
            ),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Image(
            painter = painterResource(R.drawable.ic_live),
            contentDescription = null,
        )
        Spacer(Modifier.width(VersionInfo.dimensions.small))
        // The label is upper-cased with the current locale list, so case mapping follows the
        // user's language.
        TextBadge(
            text = stringResource(id = R.string.live).toUpperCase(LocaleList.current),
        )
    }
}

@Composable
private fun PlayButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // The label, icon and playWithStreamer colours are the only differences from WatchButton. Zero
    // elevation keeps the button flat on the card.
    ActionButton(
        onClick,
        modifier = modifier,
        stringResource(id = R.string.play),
        VersionInfo.typography.button,
        R.drawable.ic_play,
        ButtonStyles.playWithStreamerButtonColors(),
        elevation = 0.dp
    )
}

@Composable
private fun RegisteredCheckMark(modifier: Modifier = Modifier) {
    // The vertical gradient runs from transparent to 75% black, darkening the lower part of the
    // image so the check icon stands out. The strip's height comes from the icon plus its bottom
    // padding.
    Box(
        modifier = modifier
            .background(
                Brush.verticalGradient(
                    listOf(Color.Transparent, Color.Black.copy(alpha = 0.75f))
                )
            ),
    ) {
        Image(
            painter = painterResource(R.drawable.ic_check),
            contentDescription = null,
            modifier = Modifier
                .padding(
                    bottom = VersionInfo.dimensions.medium,
                    end = VersionInfo.dimensions.medium
                )
                .align(Alignment.BottomEnd),
        )
    }
}

@Composable
private fun WatchButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // This uses the same ActionButton arguments as PlayButton, apart from the watch label, the
    // ic_watch icon and the follow colours.
    ActionButton(
        onClick,
        modifier = modifier,
        stringResource(id = R.string.watch),
        VersionInfo.typography.button,
        R.drawable.ic_watch,
        ButtonStyles.followButtonColors(),
        elevation = 0.dp
    )
}
