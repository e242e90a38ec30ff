package app.user.api

import app.alerts.model.FlagHolder
import app.network.SuspendUseCase

/** Asks whether the user with the given id has graduated to a full account. */
interface GetGraduatedApi : SuspendUseCase<GetGraduatedApi.Input, FlagHolder> {

    data class Input(val userId: String)
}
