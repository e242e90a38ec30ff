/*
 * Declares a suspending use case that takes no input and returns Settings2.
 */
package platformconfig

import app.alerts.model.Settings2
import app.network.SuspendUseCase

interface PlatformConfigApi : SuspendUseCase<Unit, Settings2>
