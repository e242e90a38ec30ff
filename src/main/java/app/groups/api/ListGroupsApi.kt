/*
 * Use case contract taking no input and returning a list of NamedId.
 */
package app.groups.api

import app.alerts.model.NamedId
import app.network.SuspendUseCase

interface ListGroupsApi : SuspendUseCase<Unit, List<NamedId>>
