/*
 * Use case contract that turns a user id, paging input and filter map into a PollList.
 */
package app.requests

import app.alerts.model.PollList
import app.network.SuspendUseCase
import app.paging.ListRequestInput

interface ListQuery: SuspendUseCase<ListQuery.ListQueryInput, PollList> {
    data class ListQueryInput(
        val userId: String,
        val listRequestInput: ListRequestInput,
        val filters: Map<String, Any>
    )
}
