/*
 * Lottie view that shows and plays its celebration only while the state is a current winner being
 * announced, and hides itself for every other state.
 */
package com.evnofen.feature.groups.challenge

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.airbnb.lottie.LottieAnimationView
import app.viewstate.WinnerState

class PostOfTheDayCelebrationView(ctx: Context, attrs: AttributeSet?) : LottieAnimationView(ctx, attrs) {

    fun render(viewState: WinnerState) {
        if (viewState is WinnerState.CurrentWinner
                && viewState.isAnnounceWinner) {
            visibility = View.VISIBLE
            playAnimation()

        } else {
            visibility = View.GONE
        }
    }

}
