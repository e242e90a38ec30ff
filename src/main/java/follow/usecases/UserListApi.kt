/*
 * Shared contract for paged user-list calls keyed by userId and an optional lastId cursor.
 */
package follow.usecases

import app.alerts.model.UserPage
import app.network.SuspendUseCase

interface UserListApi : SuspendUseCase<UserListApi.Input, UserPage> {
    data class Input(val userId: String, val lastId: String?)
}
