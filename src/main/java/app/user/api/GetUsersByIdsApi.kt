/*
 * Suspend use case that maps a list of user ids to a UserPage.
 */
package app.user.api

import app.alerts.model.UserPage
import app.network.SuspendUseCase

interface GetUsersByIdsApi : SuspendUseCase<GetUsersByIdsApi.Input, UserPage> {

    data class Input(
        val userIds: List<String>
    )
}
