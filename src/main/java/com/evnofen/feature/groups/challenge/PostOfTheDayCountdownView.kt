/*
 * Shows the post-of-the-day countdown, a timer text plus a Lottie animation, driven by
 * WinnerState. A long countdown loops one animation. A short countdown plays a single pass and
 * seeks it to match the time left. Each phase starts at most once per view.
 */
package com.evnofen.feature.groups.challenge

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.LottieDrawable
import com.evnofen.common.views.views.text.view.HMSCountdownTimerView
import com.evnofen.feature.groups.R
import app.viewstate.WinnerState
import app.mvi.inflateLayout

class PostOfTheDayCountdownView(ctx: Context, attrs: AttributeSet?) : ConstraintLayout(ctx, attrs) {
    private val winnerCountdownAnimation: LottieAnimationView by lazy { findViewById<LottieAnimationView>(R.id.winnerCountdownAnimation).apply { enableMergePathsForKitKatAndAbove(true) } }
    private val countDownTimer: HMSCountdownTimerView by lazy { findViewById<HMSCountdownTimerView>(R.id.countdownTimeView) }

    /**
     * Set by the first long or short countdown and never reset here, so repeated binds with the
     * same phase do nothing.
     */
    private var countdownStarted = false
    private var endCountdownStarted = false

    init {
        // At runtime nothing is inflated here, so the lazy lookups find their children only if
        // they are already present.
        if (isInEditMode) inflateLayout(R.layout.view_post_of_the_day_counter)
    }

    fun bind(viewState: WinnerState) {
        // Other states leave the view visible without touching the running timer or animation.
        visibility = View.VISIBLE
        if (viewState is WinnerState.LongCountdown) {
            if (countdownStarted) return
            countdownStarted = true
            countDownTimer.startCountdown(viewState.remainingTime)
            winnerCountdownAnimation.repeatCount = LottieDrawable.INFINITE
            winnerCountdownAnimation.setAnimation(R.raw.post_day_challenge_lottie)
            winnerCountdownAnimation.playAnimation()
        } else if (viewState is WinnerState.ShortCountdown) {
            if (endCountdownStarted) return
            endCountdownStarted = true
            countDownTimer.startCountdown(viewState.remainingTime)
            winnerCountdownAnimation.repeatCount = 0
            winnerCountdownAnimation.setAnimation(R.raw.empty)
            // Progress is set only after the composition loads, because the duration comes from
            // it.
            winnerCountdownAnimation.addLottieOnCompositionLoadedListener { updateProgress(winnerCountdownAnimation, viewState, it) }
            winnerCountdownAnimation.playAnimation()
        }
    }

    private fun updateProgress(view: LottieAnimationView, viewState: WinnerState.ShortCountdown, composition: LottieComposition) {
        // Seeks to the point matching the time left, minus 500 more; e.g. duration 3000 and
        // remainingTime 1000 give (3000 − 1000 − 500) / 3000 = 0.5.
        view.progress = ((view.duration - viewState.remainingTime - 500).toFloat() / view.duration)
    }

    private companion object

}
