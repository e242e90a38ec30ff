package user

import app.alerts.model.FlagHolder
import app.network.SuspendUseCase

/**
 * Marks the user as graduated and returns the graduation flag the server then holds.
 */
interface SetGraduatedApi : SuspendUseCase<SetGraduatedApi.Input, FlagHolder> {
    data class Input(val userId: String)
}
