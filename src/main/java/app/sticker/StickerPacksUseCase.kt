/*
 * Declares a suspend use case taking Unit and returning an EventList; StickerPacksApi implements
 * it.
 */
package app.sticker

import app.alerts.model.EventList
import app.network.SuspendUseCase

interface StickerPacksUseCase : SuspendUseCase<Unit, EventList>
