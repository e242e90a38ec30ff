package app.user.api

import app.alerts.model.User2
import app.network.SuspendUseCase

/** Loads one user by id (/users/{id}). */
interface UserByIdApi : SuspendUseCase<UserByIdApi.UserByIdInput, User2> {

    data class UserByIdInput(val userId: String)
}
