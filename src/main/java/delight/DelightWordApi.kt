/*
 * Contract for a suspending call that takes no input and returns delight words.
 */
package delight

import app.alerts.model.DelightWord
import app.network.SuspendUseCase

interface DelightWordApi : SuspendUseCase<Unit, List<DelightWord>>
