package app.discovery

import app.alerts.model.SearchResults
import app.network.SuspendUseCase

/**
 * Searches discovery by the start of a name (POST /discovery/search).
 */
interface SearchUseCase : SuspendUseCase<SearchUseCase.Input, SearchResults> {
    data class Input(val partialName: String)
}
