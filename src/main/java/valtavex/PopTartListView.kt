/*
 * Shows the scheduler's pending entries as a collapsed stack of up to ten overlapping cards over a
 * fading backdrop, and tapping a card expands them into a scrollable list under a header. One
 * saveable isExpanded flag drives a single updateTransition, which animates the list height and
 * each card's scale, vertical offset and brightness. Pixel sizes of a card, of the header and of
 * the outer column are written back into state by onGloballyPositioned, so the animated targets
 * only settle after a layout pass. A second flag, isVisible, overlays a menu whose second callback
 * cancels every entry and collapses the list.
 */
package valtavex

import android.annotation.SuppressLint
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.animateDp
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.tween
import androidx.compose.animation.core.updateTransition
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInRoot
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.times
import androidx.compose.ui.zIndex
import androidx.lifecycle.viewmodel.compose.viewModel
import kotlinx.coroutines.launch
import app.tasks.PendingTaskScheduler as PopTartTaskScheduler
import theme.AppTheme
import theme.lightColors
import valtavex.Header as PopTartListHeader
import valtavex.Banner as CyriNexItem
import valtavex.CyriNexContextMenu as ClearAllDialog

@SuppressLint("UnusedTransitionTargetStateParameter")
@Composable
fun PopTartListView(
    context: PopTartTaskScheduler = viewModel(),
    bannerPositionFromTop: Dp = 0.dp,
    modifier: Modifier = Modifier
) {

    val coroutineScope = rememberCoroutineScope()
    // rememberSaveable keeps the expanded state across configuration changes.
    val isExpanded = rememberSaveable {
        mutableStateOf(false)
    }
    val isVisible = rememberSaveable {
        mutableStateOf(false)
    }
    val transition = updateTransition(isExpanded.value, label = "IsExpanded")
    // Pixel height of a card, overwritten by every card as it is laid out; it stays 0 until the
    // first layout, so the first collapsed height comes from the padding terms alone.
    val listItemHeight = rememberSaveable {
        mutableStateOf(0)
    }
    val headerHeight = rememberSaveable {
        mutableStateOf(0)
    }
    val itemHeightDp = with(LocalDensity.current) { listItemHeight.value.toDp() }
    val listSpacing = AppTheme.dimens.spacing
    val bottomPadding = AppTheme.dimens.padding
    val stackStep = AppTheme.dimens.padding
    val itemPadding = AppTheme.dimens.itemPadding
    val popTartsMaxVisibleListCount = 10
    // With 14 entries this is 10; with 3 entries it is 3.
    val visibleCount = minOf(popTartsMaxVisibleListCount, context.getPendingDetails().size)
    // Pixel height of the outer column, re-measured on each layout, which caps the expanded list
    // height.
    val listHeight = remember {
        mutableStateOf(0)
    }
    val listOffset = remember {
        mutableStateOf(0f)
    }
    val scrollState = remember { ScrollState(0) }
    // Full height of the expanded list: every item with its padding plus the header
    val maxListHeight = context.getPendingDetails().size * listItemHeight.value +
        itemPadding.value.toInt() * context.getPendingDetails().size + headerHeight.value

    // Collapsed height is one card plus a stackStep per extra visible card, plus the banner offset
    // and bottom padding: a 60dp card, 3 entries, 16dp padding and no banner offset give 60 + 2×16
    // + 0 + 16 = 108dp. Expanded height is the measured outer column height, capped at
    // maxListHeight.
    val popTartsListHeightAnim: Dp by transition.animateDp(
        transitionSpec = { tween(500) }, label = "ListHeight.Transition"
    ) { expanded ->
        if (expanded) {
            with(LocalDensity.current) {
                listHeight.value.coerceAtMost(maxListHeight).toDp()
            }
        } else {
            if (context.getPendingDetails().isNotEmpty()) {
                itemHeightDp + maxOf(0, visibleCount - 1) * stackStep + bannerPositionFromTop + bottomPadding
            } else 0.dp
        }
    }

    // Where the gradient backdrop reaches full opacity, as a fraction of its height
    val gradientHeight = maxOf(0f, (popTartsListHeightAnim - bannerPositionFromTop).value)
    // When collapsed the stop is 1, so the backdrop fades in over its whole height; when expanded
    // it is the card height divided by the backdrop height, so full opacity is reached near the
    // top.
    val gradientStop = maxOf(0f, if (isExpanded.value) listItemHeight.value / gradientHeight else 1f)

    // Resetting both flags when the list empties means a later entry appears collapsed and with
    // the menu hidden.
    if (context.getPendingDetails().isEmpty()) {
        isExpanded.value = false
        isVisible.value = false
    }

    Box(
        modifier = modifier
    ) {
        // The weighted spacer pushes the backdrop to the bottom of the box.
        Column() {
            Spacer(modifier = Modifier.weight(1f))
            // The backdrop is one card taller than the animated list and goes from transparent at
            // the top to 80% opaque at gradientStop and below it.
            Spacer(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(popTartsListHeightAnim + itemHeightDp)
                    .background(
                        brush = Brush.verticalGradient(
                            0f to lightColors.background.copy(alpha = 0f),
                            gradientStop to lightColors.background.copy(alpha = 0.8f)
                        )
                    )
                    .padding(bottom = bannerPositionFromTop)
            )
        }
        Column(
            modifier = Modifier
                .onGloballyPositioned {
                    listHeight.value = it.size.height
                }
                .padding(horizontal = AppTheme.dimens.padding)
        ) {
            // The weighted spacer bottom-aligns the list inside the outer column.
            Spacer(modifier = Modifier.fillMaxWidth().weight(1f))
            // Scrolling is enabled only while expanded, so the collapsed stack cannot be scrolled.
            Column(
                modifier = Modifier
                    .height(popTartsListHeightAnim)
                    .verticalScroll(scrollState, enabled = isExpanded.value),
                verticalArrangement = Arrangement.spacedBy(listSpacing)
            ) {
                AnimatedVisibility(
                    isExpanded.value,
                    enter = fadeIn(tween(250, easing = LinearEasing)),
                    exit = fadeOut(tween(250, easing = FastOutSlowInEasing))
                ) {
                    PopTartListHeader(
                        {
                            // scrollTo suspends, so it is launched in the composition's scope;
                            // resetting to 0 makes the next expansion start at the top.
                            coroutineScope.launch { scrollState.scrollTo(0) }
                            isExpanded.value = false
                        },
                        { isVisible.value = true },
                        modifier = Modifier.onGloballyPositioned {
                            // The header height feeds maxListHeight, and its root y position
                            // places the menu below it.
                            headerHeight.value = it.size.height
                            listOffset.value = it.positionInRoot().y
                        }
                    )
                }

                // When collapsed, only the first visibleCount entries are composed; when expanded,
                // all entries are.
                val count = if (isExpanded.value) context.getPendingDetails().size else visibleCount
                for (index in 0 until count) {
                    val details = context.getPendingDetails()[index]
                    val position = index.toFloat()
                    val itemStep = itemHeightDp + listSpacing
                    // Collapsed items are stacked upwards, the visible ones each peeking out by stackStep
                    val collapsedOffset = if (index >= popTartsMaxVisibleListCount) {
                        -(itemStep * position)
                    } else {
                        -(itemStep * position) + stackStep * position
                    }

                    // Each deeper card shrinks by 4% when collapsed; index 5 scales to 0.8.
                    val scale: Float by transition.animateFloat(
                        transitionSpec = { tween(500) }, label = "Scale.Transition"
                    ) { expanded ->
                        if (expanded) 1.0f else maxOf(0f, 1f - position / 25f)
                    }
                    val yOffset: Dp by transition.animateDp(
                        transitionSpec = { tween(500) }, label = "YOffset.Transition"
                    ) { expanded ->
                        if (expanded) 0.dp else collapsedOffset
                    }
                    // Collapsed cards dim by 5% per index: index 4 is 0.8 and index 9 is 0.55.
                    val brightness: Float by transition.animateFloat(
                        transitionSpec = { tween(500) }, label = "Brightness.Transition"
                    ) { expanded ->
                        if (!expanded) 1f - position / 20f else 1f
                    }

                    // A tap expands the stack when it is collapsed and holds more than one entry;
                    // otherwise it runs the entry's actionBlock if there is one. The third
                    // callback removes the entry, and the zIndex puts index 0 on top of the stack.
                    CyriNexItem(
                        details,
                        {
                            if (context.getPendingDetails().size != 1 && !isExpanded.value) {
                                isExpanded.value = !isExpanded.value
                            } else {
                                details.actionBlock?.invoke()
                            }
                        },
                        { context.removeAndNotify(details) },
                        brightness,
                        Modifier
                            .onGloballyPositioned {
                                listItemHeight.value = it.size.height
                            }
                            .zIndex(context.getPendingDetails().size - position)
                            .offset(y = yOffset)
                            .scale(scale)
                    )
                }
            }
        }

        // The menu overlays the whole box while isVisible is true.
        AnimatedVisibility(
            isVisible.value,
            enter = fadeIn(tween(250, easing = LinearEasing)),
            exit = fadeOut(tween(250, easing = FastOutSlowInEasing))
        ) {
            // The menu's vertical padding is the header's root y position plus the theme spacing.
            ClearAllDialog(
                { isVisible.value = false },
                {
                    // After cancelling all entries, the menu is hidden and the list is scrolled to
                    // the top and collapsed, matching the header's collapse action.
                    context.cancelAll()
                    isVisible.value = false
                    coroutineScope.launch { scrollState.scrollTo(0) }
                    isExpanded.value = false
                },
                verticalPadding = with(LocalDensity.current) { listOffset.value.toDp() } + AppTheme.dimens.spacing
            )
        }
    }
}
