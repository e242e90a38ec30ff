/*
 * Contract for a no-input call that returns a random username KeyValue.
 */
package app.username

import app.alerts.model.KeyValue
import app.network.SuspendUseCase

interface RandomUsernameUseCase : SuspendUseCase<Unit, KeyValue>
