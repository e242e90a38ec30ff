/*
 * Renders a card for an upcoming calendar event. It shows the date, the time, an upcoming caption
 * shown only while open, a label icon, a live animation and a countdown coloured with dateColor.
 * Clicks mirror the hero card. The image sends the group action with id, calendarId, the state's
 * feedItemId and the calendar name, while the name opens the game by calendarId.
 */
package com.evnofen.feature.gwm.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import app.binding2.CountdownCardBinding
import app.groups.callbacks.GroupsCallbacks
import app.image.loadImage
import app.mvi.ViewStateRenderer
import app.mvi.setVisible
import app.events.viewstate.JWMEventViewState

class JWMCalendarUpcomingEventView(
    context: Context,
    attrs: AttributeSet? = null
) : RelativeLayout(context, attrs), ViewStateRenderer<JWMEventViewState> {

    private val binding = CountdownCardBinding.inflate(LayoutInflater.from(context), this, true)

    var interactor: CalendarUpcomingEventInteractor? = null

    override fun render(viewState: JWMEventViewState) = with(binding) {
        subtitleText.text = viewState.dateText
        titleText.text = viewState.timeText
        captionText.text = viewState.upcomingText
        captionText.setVisible(viewState.isOpen)
        iconImage.setImageResource(viewState.activeLabelColor)
        // Shown only while the event is live.
        animationView.setVisible(viewState.isLive)

        with(countdownText) {
            setTextColor(viewState.dateColor)
            startCountdown(viewState.startTimeMillis, viewState.endTimeMillis)
        }
        imageView.loadImage(viewState.imageUri)
        imageView.setOnClickListener { onHeroClicked(viewState, it) }

        badgeText.text = viewState.calendarName
        badgeText.setOnClickListener { onStartClicked(viewState, it) }
    }

    private fun onHeroClicked(viewState: JWMEventViewState, view: android.view.View?) {
        // The calendar name falls back to an empty string when null.
        interactor?.onGroupAction(
            viewState.id,
            viewState.calendarId,
            viewState.state.feedItemId,
            viewState.calendarName.orEmpty()
        )
    }

    private fun onStartClicked(viewState: JWMEventViewState, view: android.view.View?) {
        interactor?.onOpenGame(viewState.calendarId)
    }

    interface CalendarUpcomingEventInteractor : GroupsCallbacks
}
