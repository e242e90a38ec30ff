package com.evnofen.feature.groups.challenge

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.viewstate.WinnerState
import com.evnofen.common.features.feed.FeedView
import com.jalromex.popjam.R

/**
 * The post of the day's winner in the group feed (ChallengeHolder): names the winner; a tap opens
 * the winner through the interactor's showDetail, which the group feed takes as a user id.
 * Written for the build: the first commit has no copy of this view.
 */
class PostOfTheDayWinnerView(ctx: Context, attrs: AttributeSet?) : ConstraintLayout(ctx, attrs) {
    private var interactor: FeedView.DetailInteractor? = null

    fun setInteractor(interactor: FeedView.DetailInteractor?) {
        this.interactor = interactor
    }

    fun bind(viewState: WinnerState.CurrentWinner) {
        val name = findViewById<TextView>(R.id.winner_name)
        name?.text = viewState.authorName
        name?.setOnClickListener { interactor?.showDetail(viewState.entityIdValue) }
    }
}
