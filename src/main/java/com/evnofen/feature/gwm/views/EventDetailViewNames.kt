package com.evnofen.feature.gwm.views

import app.events.viewstate.JWMEventDetailViewState
import app.mvi.TimeFormatter
import app.mvi.ViewStateRenderer
import com.evnofen.common.views.views.text.view.JWMEventCountDownTextView
import com.evnofen.feature.feeditem.comments.CommentFeedView

// The names JWMEventDetailView calls, on the view state, adapters and views of this version.

internal fun <T> ViewStateRenderer<T>.redraw(viewState: T) = render(viewState)

internal val JWMEventDetailViewState.isUpcoming get() = upcoming
internal val JWMEventDetailViewState.isAvailable get() = available
internal val JWMEventDetailViewState.isPlayable get() = playable
internal val JWMEventDetailViewState.isUnplayable get() = unplayable
internal val JWMEventDetailViewState.isActionShown get() = showAction
internal val JWMEventDetailViewState.isNotStarted get() = notStarted

internal val CommentFeedView.layoutManager get() = getLayoutManager()

// The countdown runs to the event's start (endTime), in the given unit (label), with no prefix
// (suffix "").
internal fun JWMEventCountDownTextView.startCountdown(
    endTime: Long?,
    label: TimeFormatter.CountdownUnit?,
    showSeparator: Boolean,
    suffix: String,
) = startCountdown(startTimestamp = endTime, countDownUnit = label, showColon = showSeparator, prefixString = suffix)
