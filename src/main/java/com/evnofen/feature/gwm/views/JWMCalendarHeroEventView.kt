/*
 * Renders the large hero card for a calendar event. It shows an image, the date and time, the
 * calendar name, an optional "playing" caption, link labels, a label icon, a coloured countdown
 * and a live animation. Tapping the image triggers the group action inherited from
 * GroupsCallbacks. Tapping the calendar name opens the game.
 */
package com.evnofen.feature.gwm.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import app.binding2.CountdownOverlayBinding
import app.groups.callbacks.GroupsCallbacks
import app.image.loadImage
import app.mvi.ViewStateRenderer
import app.mvi.setInvisible
import app.mvi.setVisible
import app.events.viewstate.JWMEventViewState

class JWMCalendarHeroEventView(context: Context, attrs: AttributeSet? = null) :
    RelativeLayout(context, attrs),
    ViewStateRenderer<JWMEventViewState> {

    private val binding = CountdownOverlayBinding.inflate(LayoutInflater.from(context), this, true)
    var interactor: CalendarHeroEventInteractor? = null

    override fun render(viewState: JWMEventViewState) = with(binding) {
        imageView.loadImage(viewState.imageUri)
        subtitleText.text = viewState.dateText
        titleText.text = viewState.timeText
        badgeText.text = viewState.calendarName
        captionText.text = viewState.playingText
        // The caption appears only while the event is open.
        captionText.setVisible(viewState.isOpen)

        with(contentBinding) {
            leftLabel.text = viewState.primaryLink
            rightLabel.text = viewState.secondaryLink
        }
        // activeLabelColor is passed as a drawable resource id.
        iconImage.setImageResource(viewState.activeLabelColor)
        countdownText.setTextColor(viewState.timeColor)

        // Counts down to the event's start, as the countdown view takes it (start, then end).
        countdownText.startCountdown(viewState.startTimeMillis, viewState.endTimeMillis)

        imageView.setOnClickListener { onHeroClicked(viewState, it) }
        badgeText.setOnClickListener { onStartClicked(viewState, it) }

        animationView.setInvisible(viewState.isLive)
        // The isAnimating check keeps repeated renders from restarting a live animation that is
        // already running.
        if (viewState.isLive && !animationView.isAnimating) {
            animationView.playAnimation()
        }
    }

    private fun onHeroClicked(viewState: JWMEventViewState, view: View) {
        // A null calendarName is sent as an empty string, so the callback always gets a non-null
        // name.
        interactor?.onGroupAction(
            viewState.id,
            viewState.calendarId,
            viewState.state.feedItemId,
            viewState.calendarName.orEmpty()
        )
    }

    private fun onStartClicked(viewState: JWMEventViewState, view: View) {
        interactor?.onOpenGame(viewState.calendarId)
    }

    /**
     * Adds no members; the hero card needs only the callbacks GroupsCallbacks declares.
     */
    interface CalendarHeroEventInteractor : GroupsCallbacks
}
