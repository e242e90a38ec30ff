/*
 * Keeps a StickersState in step with sticker pack load events, returning the old state for any
 * other action. Reset and BeginLoad build a new StickersState from the action's timestamp alone,
 * so the previous pack, stickers and error are not carried over. Success and error results copy
 * the current state and overwrite only their own fields. MakeUnavailable empties the sticker list
 * only when the named pack is the one loaded.
 */
package app.reducer

import app.state2.MainState
import app.state2.StickersState
import app.state3.StickerPackEvent
import redux.Action
import redux.Reducer

class MessageListReducer : Reducer<MainState, StickersState> {
    override fun reduce(context: MainState): (StickersState, Action) -> StickersState {
        return { old, action ->
            var state = old

            // The handlers for Reset and BeginLoad ignore state and build on the action alone.
            when (action) {
                is StickerPackEvent.LoadEvent.ResetEvent -> state = resetState(action)
                is StickerPackEvent.LoadEvent.BeginLoadEvent -> state = startLoading(action)
                is StickerPackEvent.LoadEvent.LoadedSuccessEvent -> state = setStickers(
                    state,
                    action
                )
                is StickerPackEvent.LoadEvent.LoadedErrorEvent -> state = setError(
                    state,
                    action
                )
                is StickerPackEvent.PackActionEvent.MakeUnavailableAction -> state =
                    clearMessages(
                        state,
                        action
                    )
            }

            state
        }
    }

    private fun startLoading(
        action: StickerPackEvent.LoadEvent.BeginLoadEvent
    ): StickersState {
        // The constructor is used instead of copy, so every field other than isLoading and
        // timestamp takes its default.
        return StickersState(
            isLoading = true,
            timestamp = action.timestamp
        )
    }

    private fun setStickers(
        old: StickersState,
        action: StickerPackEvent.LoadEvent.LoadedSuccessEvent
    ): StickersState {
        // The new packId replaces the old one, and error is cleared, so a failure before a retry
        // does not linger.
        return old.copy(
            isLoading = false,
            packId = action.packId,
            stickers = action.stickers,
            timestamp = action.timestamp,
            error = null
        )
    }

    private fun setError(
        old: StickersState,
        action: StickerPackEvent.LoadEvent.LoadedErrorEvent
    ): StickersState {
        // packId and stickers from the last success are kept; only isLoading, timestamp and error
        // change.
        return old.copy(
            isLoading = false,
            timestamp = action.timestamp,
            error = action.error
        )
    }

    private fun resetState(
        action: StickerPackEvent.LoadEvent.ResetEvent
    ): StickersState {
        return StickersState(
            timestamp = action.timestamp
        )
    }

    private fun clearMessages(
        old: StickersState,
        action: StickerPackEvent.PackActionEvent.MakeUnavailableAction,
    ): StickersState {
        // For a different pack, the same instance comes back. On a match, packId stays set and
        // only stickers become empty.
        return if (old.packId == action.stickerPack.id) {
            old.copy(stickers = emptyList())
        } else {
            old
        }
    }
}
