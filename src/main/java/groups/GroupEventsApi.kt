package groups

import app.alerts.model.PollList
import app.network.SuspendUseCase

/**
 * The calendar events of one group, as seen by the given user.
 */
interface GroupEventsApi : SuspendUseCase<GroupEventsApi.Input, PollList> {
    data class Input(val userId: String, val groupId: String)
}
