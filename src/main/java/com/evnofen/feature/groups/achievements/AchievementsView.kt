/*
 * Renders a group's achievements screen in Jetpack Compose. AchievementsScreen collects the view
 * model's state flow, wraps each emission in an AchievementsViewState, starts loading for the
 * group, and passes that state through AchievementsView into AchievementList. While loading, the
 * list shows five shimmer placeholder rows. Once loading ends, it shows one AchievementCard per
 * achievement, keyed by id. Each card loads its image through Coil with an SVG decoder and shows
 * the achievement's name, description and a progress bar with a percentage label. When loaded data
 * is non-empty, the screen reports the unlocked count and group to GroupActions during
 * composition.
 */
package com.evnofen.feature.groups.achievements

import android.annotation.SuppressLint
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import app.image.svg.SvgDecoder
import coil.request.ImageRequest
import com.evnofen.feature.groups.Drawables
import com.valentinilk.shimmer.ShimmerBounds
import com.valentinilk.shimmer.rememberShimmer
import com.valentinilk.shimmer.shimmer
import app.components.TextBody3
import app.components.TextTitle
import app.paint.createPainter
import app.alerts.model.Group
import theme.AppFontFamily
import theme.AppTheme
import achievements2.AchievementsViewModel
import achievements2.GroupActions

/**
 * Lays out one achievement as an image on the left and a text-and-progress column that fills the
 * rest of the row; callers supply the outer modifier, including padding and list animation.
 */
@Composable
fun AchievementCard(
    viewState: AchievementViewState,
    modifier: Modifier,
) {
    val achievement = viewState.achievement

    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // One painter serves as both placeholder and error image
        val placeholder = createPainter(painterResource(Drawables.achievementPlaceholder), colorFilter = ColorFilter.tint(AppTheme.colors.secondary))
        // The request always decodes through the SVG decoder factory and crossfades from the
        // placeholder once the image arrives; a failed load keeps showing the tinted placeholder.
        AsyncImage(
            model = ImageRequest.Builder(LocalContext.current)
                .decoderFactory(SvgDecoder.SvgDecoderFactory())
                .data(viewState.label)
                .crossfade(true)
                .build(),
            contentDescription = null,
            modifier = Modifier
                .padding(horizontal = AppTheme.dimens.medium)
                .size(64.dp),
            placeholder = placeholder,
            error = placeholder
        )
        Column {
            TextTitle(
                text = achievement.name,
            )
            TextBody3(
                text = achievement.description,
            )
            Spacer(
                modifier = Modifier
                    .padding(AppTheme.dimens.small)
            )

            // Progress is a fraction, where 1.0 means complete, and the indicator converts it into
            // both the bar fill and the percentage text.
            AchievementProgressIndicator(
                progress = achievement.progress,
                modifier = Modifier
                    .fillMaxWidth(),
            )
        }
    }
}

/**
 * Mirrors AchievementCard's layout with fixed-size grey boxes so the list keeps roughly the same
 * shape while data loads.
 */
@Composable
fun AchievementCardShimmer(
    modifier: Modifier = Modifier,
) {
    // Window bounds make every shimmer box here share one sweep measured against the whole window,
    // so all placeholder rows animate in step.
    val shimmer = rememberShimmer(shimmerBounds = ShimmerBounds.Window)

    Row(
        modifier = modifier.padding(AppTheme.dimens.medium),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Box(
            modifier = Modifier
                .padding(horizontal = AppTheme.dimens.medium)
                .size(64.dp)
                .background(AppTheme.colors.surface)
                .shimmer(shimmer),
        )
        Column(
            modifier = Modifier,
        ) {
            Box(
                modifier = modifier
                    .size(width = 120.dp, height = 15.dp)
                    .background(AppTheme.colors.surface)
                    .shimmer(shimmer),
            )
            Spacer(
                modifier = Modifier
                    .padding(1.dp)
            )
            Box(
                modifier = modifier
                    .size(width = 150.dp, height = 20.dp)
                    .background(AppTheme.colors.surface)
                    .shimmer(shimmer),
            )
            Spacer(
                modifier = Modifier
                    .padding(AppTheme.dimens.small)
            )
            // Stands in for the progress row and stretches to the column's full width, like the
            // real indicator.
            Box(
                modifier = Modifier
                    .height(15.dp)
                    .fillMaxWidth()
                    .background(AppTheme.colors.surface)
                    .shimmer(shimmer),
            )
        }
    }
}

/**
 * Switches between placeholders and real cards using the isLoading flag passed in, not the one
 * inside viewState.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun AchievementList(viewState: AchievementsViewState, isLoading: Boolean) {
    LazyColumn(
        modifier = Modifier
            .fillMaxWidth()
    ) {

        if (isLoading) {
            // A fixed count of five placeholder rows is shown, whatever the eventual number of
            // achievements.
            items(5) {
                AchievementCardShimmer()
            }
        } else {
            // Keying by id keeps each row's identity stable, so animateItemPlacement can animate
            // moves when the list changes; LazyColumn rejects duplicate keys, so ids must be
            // unique.
            items(
                viewState.achievements,
                key = { it.id },
            ) { item ->
                AchievementCard(
                    viewState = AchievementViewState(
                        item,
                    ),
                    modifier = Modifier.animateItemPlacement().fillParentMaxWidth().padding(AppTheme.dimens.medium)
                )
            }
        }
    }
}

@Composable
fun AchievementProgressBar(
    modifier: Modifier = Modifier,
    progress: Float = 0f
) {
    // An 8dp height clipped with a 4dp corner radius gives the bar fully rounded ends.
    LinearProgressIndicator(
        progress = progress,
        modifier = modifier
            .height(8.dp)
            .clip(RoundedCornerShape(4.dp)),
        color = AppTheme.colors.primary,
        backgroundColor = AppTheme.colors.surface,
    )
}

@Composable
fun AchievementProgressIndicator(
    progress: Float,
    modifier: Modifier = Modifier
) {
    Row(
        modifier = modifier.padding(end = AppTheme.dimens.small),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Weight 1 lets the bar take all width left after the spacer and the percentage text.
        AchievementProgressBar(
            progress = progress,
            modifier = Modifier.weight(1f)
        )
        Spacer(modifier = Modifier.padding(AppTheme.dimens.medium))
        // The percentage is truncated, not rounded: a progress of 0.756 becomes 75.6, then toInt
        // gives 75, shown as "75%".
        Text(
            text = "${(progress * 100).toInt()}%",
            color = AppTheme.colors.onSurface,
            fontFamily = AppFontFamily,
            fontWeight = FontWeight(400),
            fontSize = 8.sp,
            lineHeight = 12.sp,
        )
    }
}

/**
 * Entry point for the screen; the Scaffold's content padding is ignored, which the lint
 * suppression allows.
 */
@OptIn(ExperimentalMaterial3Api::class)
@SuppressLint("UnusedMaterialScaffoldPaddingParameter")
@Composable
fun AchievementsScreen(
    interactor: AchievementsNavigator,
    viewModel: AchievementsViewModel,
    eventsViewModel: GroupActions,
    group: Group,
) {
    // Each new emission from stateFlow3 recomposes this function and rebuilds viewState from it.
    val state by viewModel.stateFlow3.collectAsState()
    val viewState = AchievementsViewState(state)

    // This runs during composition, not in an effect, so selectGroupAt is called on every
    // recomposition while loaded data is non-empty, not just once.
    if (viewState.isLoading.not() && viewState.achievements.isNotEmpty()) {
        eventsViewModel.selectGroupAt(viewState.unlockedCount, group)
    }

    // Keyed on Unit, loading starts when the screen first enters composition and does not rerun on
    // recomposition.
    LaunchedEffect(Unit) {
        viewModel.loadAchievements(group.id)
    }

    // This tinted drawable is the dismiss button in the navigation slot; tapping it calls
    // interactor.close().
    val background = createPainter(painterResource(Drawables.screenBackground), colorFilter = ColorFilter.tint(AppTheme.colors.onSurface))

    Scaffold(
        backgroundColor = AppTheme.colors.background,
        topBar = {
            TopAppBar(
                title = { AppIcon(Drawables.uiSquircle, contentDescription = "Achievements") },
                navigationIcon = {
                    Image(
                        painter = background,
                        contentDescription = "Dismiss",
                        modifier = Modifier
                            .padding(AppTheme.dimens.medium)
                            .clickable { interactor.close() }
                    )
                },
                colors = TopAppBarDefaults.topAppBarColors(
                    containerColor = AppTheme.colors.background,
                    scrolledContainerColor = AppTheme.colors.background,
                    titleContentColor = AppTheme.colors.background,
                ),
            )
        },
        content = {
            AchievementsView(
                viewState = viewState,
            )
        }
    )
}

/**
 * Fills the available space and pins the list to the top-start corner.
 */
@Composable
fun AchievementsView(viewState: AchievementsViewState) {
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.TopStart
    ) {
        AchievementList(viewState, viewState.isLoading)
    }
}
