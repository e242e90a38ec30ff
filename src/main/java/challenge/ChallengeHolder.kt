/*
 * Binds a WinnerState into one of three child views of a challenge card: a container shown only
 * for Unavailable, a countdown view for either countdown state, and a winner view for
 * CurrentWinner. The countdown and winner views are looked up lazily and inflate their own layouts
 * on first access. bind must run on every state change to keep the three visibilities in step.
 */
package challenge

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.viewstate.WinnerState
import com.evnofen.common.features.feed.FeedView
import com.evnofen.feature.groups.GroupLayouts
import com.evnofen.feature.groups.GroupResourceIds
import com.evnofen.feature.groups.challenge.PostOfTheDayCountdownView
import com.evnofen.feature.groups.challenge.PostOfTheDayWinnerView
import mvi.inflateLayout

class ChallengeHolder(
    private val layout: Int,
    inflater: LayoutInflater,
    viewGroup: ViewGroup
) : RecyclerView.ViewHolder(inflater.inflate(layout, viewGroup, false)) {

    var listener: FeedView.DetailInteractor? = null

    private val container: ConstraintLayout by lazy {
        itemView.findViewById<ConstraintLayout>(GroupResourceIds.container)
    }
    private val countdownView: PostOfTheDayCountdownView by lazy {
        itemView.findViewById<PostOfTheDayCountdownView>(com.evnofen.feature.groups.GroupResourceIds.countdownView).apply {
            inflateLayout(this, GroupLayouts.countdown)
        }
    }
    /**
     * The interactor is read once, on first access, so the listener must be set before the first
     * non-Announcing bind; later changes to listener do not reach this view.
     */
    private val winnerView: PostOfTheDayWinnerView by lazy {
        itemView.findViewById<PostOfTheDayWinnerView>(com.evnofen.feature.groups.GroupResourceIds.winnerView).apply {
            inflateLayout(this, GroupLayouts.winner)
            setInteractor(listener)
        }
    }

    fun bind(value: WinnerState) {
        // Announcing leaves every visibility exactly as the previous bind set it.
        if (value is WinnerState.Announcing) return
        container.visibility = if (value == WinnerState.Unavailable) View.VISIBLE else View.GONE

        // All three visibilities are assigned on each bind so a reused holder never keeps a stale
        // view showing; this also forces both lazy views to be built on the first bind.
        val isCountDown = value is WinnerState.LongCountdown || value is WinnerState.ShortCountdown
        val isWinner = value is WinnerState.CurrentWinner
        countdownView.visibility = if (isCountDown) View.VISIBLE else View.GONE
        winnerView.visibility = if (isWinner) View.VISIBLE else View.GONE

        if (isCountDown) countdownView.bind(value)
        else if (isWinner) winnerView.bind(value as WinnerState.CurrentWinner)
    }
}
