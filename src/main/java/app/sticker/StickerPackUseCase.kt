/*
 * Declares a suspend use case mapping a string input to EventDetails.
 */
package app.sticker

import app.alerts.model.EventDetails
import app.network.SuspendUseCase

interface StickerPackUseCase : SuspendUseCase<String, EventDetails>
