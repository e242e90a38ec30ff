/*
 * Groups the sticker and sticker-pack sub-states with a visibility flag, so the keyboard starts
 * hidden with both sub-states at their defaults.
 */
package app.state2

import redux.UiState

data class StickerKeyboardState(
    val stickersState: StickersState = StickersState(),
    val stickerPacksState: StickerPacksState = StickerPacksState(),
    val isVisible: Boolean = false
) : UiState
