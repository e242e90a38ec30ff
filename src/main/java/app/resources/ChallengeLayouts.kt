package app.resources

import com.jalromex.popjam.R

/** Layout of the home feed's daily-challenge row (ChallengeViewHolder). */
object ChallengeLayouts {
    const val CHALLENGE_ITEM = R.layout.daily_challenge_item
}
