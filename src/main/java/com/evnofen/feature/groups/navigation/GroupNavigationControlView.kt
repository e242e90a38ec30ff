/*
 * Draws a group screen's bottom navigation: a fading scrim, a pill with feed and members tabs, and
 * a round leave button over the gap between them. GroupNavigationControlView collects the view
 * model's results as state and registers the group id on first composition. Every tap goes to the
 * listener with the group id from that state, not from the groupId parameter. Which tab is
 * highlighted depends on whether the state is a Feed or a Members key, and GroupNavigationTabView
 * draws each tab tinted by that flag.
 */
package com.evnofen.feature.groups.navigation

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.times
import app.components.TextBody5
import resources.R
import app.state2.GroupKey
import theme.AppTheme
import app.theme.darkColors
import app.theme.lightColors
import groups.GroupSearchView2

@Composable
fun GroupNavigationControlView(
    interactor: GroupNavigationListener,
    groupNavigationViewModel: GroupSearchView2,
    groupId: String
) {
    // Recomposes on every emission of results, and the click lambdas read state.groupId when
    // tapped, so they get the latest key.
    val state by groupNavigationViewModel.results.collectAsState()
    // Keyed on Unit, so addGroup runs once per entry into composition and is not rerun if groupId
    // changes while the view stays shown.
    LaunchedEffect(Unit) {
        groupNavigationViewModel.addGroup(groupId)
    }
    val tabContainerHeight = 113.dp
    val middleControlSize = 40.dp
    val tabLabelWidth = 186.dp
    val controlBorderThickness = 1.dp
    // Diameter of the ring behind the leave button: 3 * 1.dp + 40.dp = 43.dp.
    val totalTabWidth = 3 * controlBorderThickness + middleControlSize
    // 1.dp + 40.dp = 41.dp, so the leave button sits 2.dp inside the 43.dp ring.
    val leaveControlWidth = controlBorderThickness + middleControlSize

    // Fill and outline colours swap with the theme: dark fills with contrast and outlines with
    // base, light does the reverse.
    val innerGradientStart = if (AppTheme.colors.isDark) {
        darkColors().contrast
    } else {
        lightColors().base
    }
    val innerGradientEnd = if (AppTheme.colors.isDark) {
        darkColors().base
    } else {
        lightColors().contrast
    }
    // A radius of half the 40.dp row height gives the pill fully round ends.
    val borderShape = RoundedCornerShape(middleControlSize / 2)
    Box(contentAlignment = Alignment.BottomCenter) {
        // The 113.dp scrim goes from transparent at the top to 80% alpha at the bottom, with
        // lightColors in both themes.
        Box(
            Modifier
                .fillMaxWidth()
                .height(tabContainerHeight)
                .background(
                    Brush.verticalGradient(
                        0f to lightColors().scrim.copy(alpha = 0.0f),
                        1f to lightColors().scrim.copy(alpha = 0.8f)
                    )
                )
        ) {
        }
        // Children stack in order: ring, then tab row, then leave button, so the button draws over
        // the row's middle and takes taps there.
        Box(
            Modifier
                .padding(bottom = AppTheme.spacing.bottom),
            contentAlignment = Alignment.Center
        ) {
            // Circular outline drawn behind the centre button
            Box(
                Modifier
                    .size(totalTabWidth)
                    .clip(CircleShape)
                    .background(innerGradientStart, CircleShape)
                    .border(controlBorderThickness, innerGradientEnd, CircleShape)
            )
            // The row is fixed at 186.dp, and each tab gets weight 1 of the width left after the
            // spacer.
            Row(
                Modifier
                    .height(middleControlSize)
                    .width(tabLabelWidth)
                    .clip(borderShape)
                    .background(innerGradientStart)
                    .border(controlBorderThickness, innerGradientEnd, borderShape)
            ) {
                // The first argument decides whether this tab is tinted as selected.
                GroupNavigationTabView(
                    state is GroupKey.Feed,
                    R.drawable.ic_group_nav_feed,
                    R.string.group_nav_feed,
                    R.string.group_nav_feed_description,
                    modifier = Modifier
                        .clickable {
                            interactor.openFeed(state.groupId)
                        }
                        .weight(1f),
                )
                // Leaves room for the centre button between the two tabs
                Spacer(Modifier.width(middleControlSize - AppTheme.spacing.gap))
                GroupNavigationTabView(
                    state is GroupKey.Members,
                    R.drawable.ic_group_nav_members,
                    R.string.group_nav_members,
                    R.string.group_nav_members_description,
                    modifier = Modifier
                        .clickable {
                            interactor.openGroup(state.groupId)
                        }
                        .weight(1f),
                )
            }
            // Centred in the parent Box, so the 41.dp button lands over the spacer between the two
            // tabs.
            Box(
                Modifier
                    .size(leaveControlWidth)
                    .clip(CircleShape)
                    .background(innerGradientStart, CircleShape)
                    .border(controlBorderThickness, innerGradientStart, CircleShape)
                    .clickable {
                        // Passes the group id from the current state.
                        interactor.openLeaveGroup(state.groupId)
                    },
                contentAlignment = Alignment.Center
            ) {
                Image(
                    painterResource(R.drawable.ic_group_nav_leave),
                    stringResource(R.string.group_nav_leave_description)
                )
            }
        }
    }
}

/**
 * stringRes1 is the visible label and stringRes2 is the icon's content description.
 */
@Composable
fun GroupNavigationTabView(
    selected: Boolean,
    drawable: Int,
    stringRes1: Int,
    stringRes2: Int,
    modifier: Modifier = Modifier
) {
    // The same tint is used for both the icon and the label.
    val tintColor = if (selected) {
        AppTheme.colors.accent
    } else {
        AppTheme.colors.inactive
    }
    Column(
        modifier,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Matching insets above and below keep the icon and label centred within the tab.
        Spacer(Modifier.height(AppTheme.spacing.inset))
        Image(
            painterResource(drawable),
            stringResource(stringRes2),
            colorFilter = ColorFilter.tint(tintColor)
        )
        // The offset raises the label by 2.dp toward the icon. It moves only the drawing, not the
        // space the label takes in layout.
        TextBody5(
            stringResource(stringRes1),
            modifier = Modifier.offset(y = (-2).dp),
            color = tintColor
        )
        Spacer(Modifier.height(AppTheme.spacing.inset))
    }
}
