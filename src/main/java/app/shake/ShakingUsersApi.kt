/*
 * A suspending use case that takes no input and yields a list of User2.
 */
package app.shake

import app.alerts.model.User2
import app.network.SuspendUseCase

interface ShakingUsersApi : SuspendUseCase<Unit, List<User2>>
