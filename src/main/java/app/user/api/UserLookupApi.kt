/*
 * Suspend use case that maps one String to a list of User2.
 */
package app.user.api

import app.alerts.model.User2
import app.network.SuspendUseCase

interface UserLookupApi : SuspendUseCase<String, List<User2>>
