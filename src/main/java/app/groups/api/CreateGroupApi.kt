/*
 * Use case contract: a name, image data and category in, a Group out.
 */
package app.groups.api

import app.alerts.model.Group
import app.network.SuspendUseCase

interface CreateGroupApi :
    SuspendUseCase<CreateGroupApi.Input, Group> {
    data class Input(val name: String, val imageData: String, val category: String)
}
