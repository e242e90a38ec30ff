/*
 * Defines a view-state contract whose implementers supply flags, string and colour resource ids
 * and two counts. Its default members turn these into an icon id, a styled title and a visibility
 * value. buildCounterText resolves strings from the Resources and Theme the caller passes, so its
 * result follows the current configuration. The other defaults are recomputed on every read.
 */
package app.viewstate

import android.content.res.Resources
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.core.content.res.ResourcesCompat
import app.cards.CardResourceIds

interface CardsViewState {

    val isEmpty3: Boolean
    val isCollapsed: Boolean
    val isHighlighted: Boolean
    val cardsTitleRes: Int
    val countColorRes: Int
    val cardCount: Int
    val cardCountMax: Int

    /**
     * Recomputed on each read: a collapsed state maps to the collapsed-status icon id, and any
     * other state maps to the expanded one.
     */
    val iconRes: Int get() = when (isCollapsed) {
        true -> CardResourceIds.collapsedStatus
        else -> CardResourceIds.expandedStatus
    }

    fun buildCounterText(resources: Resources, theme: Resources.Theme): SpannableString =
            when (isEmpty3) {
                // With isEmpty3 set, the result is only the title, with no counter and no span, so
                // cardCount, cardCountMax and countColorRes are never read.
                true -> resources.getString(cardsTitleRes)
                        .let { gameCharacterStatsTitleString ->
                            SpannableString(gameCharacterStatsTitleString)
                        }
                else -> {
                    val gameCharacterStatsTitleString = resources.getString(
                            cardsTitleRes
                    )
                    // The counter is formatted from cardCount and cardCountMax and then placed
                    // into the title by a second format string. The span below finds it again with
                    // indexOf, so it marks the first place the counter text appears; e.g. a
                    // combined "Cards 3/10" with counter "3/10" gets a span from 6 to 10.
                    val cardCountString = resources.getString(
                            CardResourceIds.cardCounter,
                            cardCount,
                            cardCountMax
                    )
                    val gameCharacterStatsString = resources.getString(
                            CardResourceIds.titleWithCounter,
                            gameCharacterStatsTitleString,
                            cardCountString
                    )
                    val spannableString = SpannableString(gameCharacterStatsString)
                    // Colours only the counter part of the title.
                    spannableString.setSpan(
                            ForegroundColorSpan(
                                    ResourcesCompat.getColor(
                                            resources,
                                            countColorRes,
                                            theme
                                    )
                            ),
                            gameCharacterStatsString.indexOf(cardCountString),
                            gameCharacterStatsString.indexOf(cardCountString) +
                                    cardCountString.length,
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    spannableString
                }
            }

    /**
     * Despite the name, this yields a View visibility constant: VISIBLE when not highlighted and
     * INVISIBLE when highlighted, so the view keeps its layout space either way.
     */
    val backgroundRes: Int get() = when (isHighlighted) {
        false -> View.VISIBLE
        true -> View.INVISIBLE
    }
}
