/*
 * Declares level fetching as a suspending use case: Unit in, group sections out.
 */
package levels2

import app.alerts.model.GroupSection
import app.network.SuspendUseCase

interface LevelsApi : SuspendUseCase<Unit, List<GroupSection>>
