/*
 * Builds the sticker keyboard state by passing every action to both the sticker list reducer and
 * the pack list reducer and combining their results with a visibility flag. Visibility changes
 * only on a keyboard open event, where it becomes true for the sticker keyboard type and false for
 * any other type; all other actions keep the old flag.
 */
package app.reducer

import app.state2.MainState
import app.state2.StickerKeyboardState
import app.state3.KeyboardEvent
import redux.Action
import redux.Reducer

class StickerStateReducerProvider(
        private val stickersStateReducer: MessageListReducer = MessageListReducer(),
        private val stickerPacksStateReducer: StickerPackListReducerProvider = StickerPackListReducerProvider()
) : Reducer<MainState, StickerKeyboardState> {

    override fun reduce(context: MainState): (StickerKeyboardState, Action) -> StickerKeyboardState {
        return { old, event ->
            when {
                event is KeyboardEvent.Open -> {
                    StickerKeyboardState(
                            stickersState = stickersStateReducer.reduce(context)(old.stickersState, event),
                            stickerPacksState = stickerPacksStateReducer.reduce(context)(old.stickerPacksState, event),
                            isVisible = event.keyboardType == KeyboardEvent.KeyboardType.STICKER
                    )
                }
                else -> {
                    StickerKeyboardState(
                            stickersState = stickersStateReducer.reduce(context)(old.stickersState, event),
                            stickerPacksState = stickerPacksStateReducer.reduce(context)(old.stickerPacksState, event),
                            isVisible = old.isVisible
                    )
                }
            }
        }
    }
}
