package app.cards

import com.jalromex.popjam.R

/** Resource ids that CardsViewState reads: the header button's two labels and the counter texts. */
object CardResourceIds {
    const val collapsedStatus = R.string.card_status_collapsed
    const val expandedStatus = R.string.card_status_expanded
    const val cardCounter = R.string.card_counter
    const val titleWithCounter = R.string.card_title_with_counter
}
