/*
 * Renders one calendar event row from a JWMEventViewState: avatar image, calendar name, an
 * optional "playing" line, a countdown, two accent-coloured links with icons, and a badge. Clicks
 * go to the interactor. The avatar and the calendar name both open the game by calendarId, while
 * the whole row opens the video for the event's state. Everything, including listeners, is
 * reapplied on each render, so a recycled view shows only the latest state.
 */
package com.evnofen.feature.gwm.views

import android.content.Context
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import androidx.annotation.ColorInt
import androidx.core.graphics.drawable.DrawableCompat
import app.binding2.ProfileItemBinding
import app.image.loadImage
import app.alerts.model.Poll
import app.mvi.ViewStateRenderer
import app.mvi.setVisible
import app.events.viewstate.JWMEventViewState

class JWMCalendarEventView(context: Context, attrs: AttributeSet? = null) :
    RelativeLayout(context, attrs),
    ViewStateRenderer<JWMEventViewState> {

    private val binding = ProfileItemBinding.inflate(LayoutInflater.from(context), this, true)
    var interactor: CalendarEventInteractor? = null

    /**
     * mutate() stops the tint from changing other users of the same drawable resource; on an
     * already mutated drawable it returns the same instance, so repeated renders tint the same
     * object again.
     */
    private fun tintDrawable(drawable: Drawable, @ColorInt color: Int): Drawable =
        drawable
            .mutate()
            .also { drawableMutated ->
                DrawableCompat.setTint(
                    drawableMutated,
                    color
                )
            }
            .also { DrawableCompat.setTintMode(drawable, PorterDuff.Mode.SRC_ATOP) }

    override fun render(viewState: JWMEventViewState) = with(binding) {
        avatarImage.loadImage(viewState.calendarImageUri)
        avatarImage.setOnClickListener { onTitleClicked(viewState, it) }
        subtitleText.text = viewState.calendarName
        subtitleText.setOnClickListener { onGameTextClicked(viewState, it) }

        nameText.text = viewState.playingText
        // The "playing" line appears only while the event is open.
        nameText.setVisible(viewState.isOpen)
        // Counts down to the event's start, as the countdown view takes it (start, then end).
        timerText.startCountdown(viewState.startTimeMillis, viewState.endTimeMillis)

        // Tints whatever drawable the icon already holds from the layout; this view never loads an
        // icon of its own.
        with(actionsBinding.leftIcon) {
            setImageDrawable(tintDrawable(drawable, viewState.accentColor))
        }
        with(actionsBinding.leftLabel) {
            text = viewState.primaryLink
            setTextColor(viewState.accentColor)
        }
        with(actionsBinding.rightIcon) {
            setImageDrawable(tintDrawable(drawable, viewState.accentColor))
        }
        with(actionsBinding.rightLabel) {
            text = viewState.secondaryLink
            setTextColor(viewState.accentColor)
        }

        // inactiveLabelColor is used here as a drawable resource id, not as a colour value.
        badgeImage.setImageResource(viewState.inactiveLabelColor)
        containerLayout.setOnClickListener { onWatchClicked(viewState, it) }
    }

    /**
     * Same action as onGameTextClicked, so the image and the name act as one target.
     */
    private fun onTitleClicked(viewState: JWMEventViewState, view: View) {
        interactor?.onOpenGame(viewState.calendarId)
    }

    private fun onGameTextClicked(viewState: JWMEventViewState, view: View) {
        interactor?.onOpenGame(viewState.calendarId)
    }

    /**
     * state may be null, matching the nullable parameter of onOpenVideo.
     */
    private fun onWatchClicked(viewState: JWMEventViewState, view: View) {
        interactor?.onOpenVideo(viewState.state)
    }

    interface CalendarEventInteractor {
        fun onOpenVideo(eventState: Poll?)
        fun onOpenGame(slug: String)
    }
}
