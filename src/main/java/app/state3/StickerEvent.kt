/*
 * Redux action recording a sticker, and its pack, used on a feed item.
 */
package app.state3

import redux.Action

sealed class StickerEvent : Action {
    data class StickersUsed(val feedItemId: String, val stickerId: String, val stickerPackName: String) : StickerEvent()
}
