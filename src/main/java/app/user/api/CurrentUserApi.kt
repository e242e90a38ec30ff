package app.user.api

import app.alerts.model.User2
import app.network.SuspendUseCase

/** Loads the signed-in user (/users/current) with the session token. */
interface CurrentUserApi : SuspendUseCase<CurrentUserApi.CurrentUserInput, User2> {

    data class CurrentUserInput(val token: String)
}
