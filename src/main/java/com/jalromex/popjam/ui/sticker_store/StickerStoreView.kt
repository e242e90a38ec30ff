/*
 * Contract to load a sticker pack with an Event callback and return a User2.
 */
package com.jalromex.popjam.ui.sticker_store

import app.alerts.model.Event
import app.alerts.model.User2

interface StickerStoreView {
    fun loadStickerPack(event: Event, isSaved: (Event) -> Unit)

    fun getCollection(): User2
}
