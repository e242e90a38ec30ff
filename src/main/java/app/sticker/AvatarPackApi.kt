/*
 * Suspend use case taking no input and producing an ItemList.
 */
package app.sticker

import app.alerts.model.ItemList
import app.network.SuspendUseCase

interface AvatarPackApi : SuspendUseCase<Unit, ItemList>
