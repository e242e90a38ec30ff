/*
 * Declares a suspend use case with no input that returns groups.
 */
package app.groups.api

import app.alerts.model.Group
import app.network.SuspendUseCase

interface ItemListSource : SuspendUseCase<Unit, List<Group>>
