/*
 * Keeps a map of sticker challenge entries keyed by challenge id, driven by challenge start,
 * success and sticker-collected events. A start creates or refreshes an entry and marks it
 * loading, a success clears that flag, and a collected sticker rewrites the entry's challenge;
 * every write goes through plusEntry, and other actions leave the map untouched.
 */
package app.reducer

import app.copy.addCollectedFeedItem
import app.copy.markStickerCollected
import app.state2.MainState
import app.state2.StickerChallengeState
import app.state3.ChallengeEvent
import app.util.plusEntry
import redux.Action
import redux.Reducer

class StickerEntryMapReducerProvider : Reducer<MainState, Map<String, StickerChallengeState>> {

    override fun reduce(context: MainState): (Map<String, StickerChallengeState>, Action) -> Map<String, StickerChallengeState> {
        return { old, event ->
            when (event) {
                is ChallengeEvent.ChallengeResultEvent.StartEvent -> putStickerEntry(old, event)
                is ChallengeEvent.ChallengeResultEvent.SuccessEvent -> removeStickerEntry(old, event)
                is ChallengeEvent.StickerCollectedEvent -> updateStickerEntry(old, event)
                else -> old
            }
        }
    }

    private fun putStickerEntry(old: Map<String, StickerChallengeState>, event: ChallengeEvent.ChallengeResultEvent.StartEvent) 
            = event.let { e ->
        val stickerChallenge = e.challenge.addCollectedFeedItem(e.feedItemId)
        // An existing entry is copied so its other fields survive, and a missing one is created,
        // which makes start the only event here that adds keys.
        old.plusEntry(
            e.challengeId,
            old.get(e.challengeId)?.copy(
                stickerChallenge = stickerChallenge,
                isLoading = true
            ) ?: StickerChallengeState(
                challengeId = e.challengeId,
                stickerChallenge = stickerChallenge,
                isLoading = true
            )
        )
    }

    // Leaves the map unchanged when there is no entry for the challenge
    private fun updateStickerEntry(old: Map<String, StickerChallengeState>, event: ChallengeEvent.StickerCollectedEvent): Map<String, StickerChallengeState>
            = event.let { e ->
        val oldEntry = old.get(e.challengeId)
        val newEntry = oldEntry?.run {
            // If the entry's challenge is null the copy keeps it null, because
            // markStickerCollected is only reached through the safe call.
            oldEntry.copy(
                    stickerChallenge = oldEntry.stickerChallenge?.markStickerCollected(e.stickerId)
            )
        }
        if (newEntry != null) old.plusEntry(e.challengeId, newEntry) else old
    }

    /**
     * Keeps the entry in the map and only clears its isLoading; a success for a challenge id with
     * no entry returns old as is.
     */
    private fun removeStickerEntry(old: Map<String, StickerChallengeState>, event: ChallengeEvent.ChallengeResultEvent.SuccessEvent): Map<String, StickerChallengeState> {
        val newEntry = old.get(event.challengeId)?.copy(isLoading = false)
        return if (newEntry != null) old.plusEntry(event.challengeId, newEntry) else old
    }
}
