package app.common

import com.jalromex.popjam.R

/**
 * Border colour of the daily challenge picture.
 */
object RewardIds {
    const val CHALLENGE_COLOR = R.color.daily_challenge_border
}
