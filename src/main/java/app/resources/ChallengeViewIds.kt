package app.resources

import com.jalromex.popjam.R

/** Views of the daily-challenge row (ChallengeViewHolder). */
object ChallengeViewIds {
    const val IMAGE = R.id.daily_challenge_image
    const val TEXT = R.id.daily_challenge_text
    const val BUTTON = R.id.daily_challenge_button
}
