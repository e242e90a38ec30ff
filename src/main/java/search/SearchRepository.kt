package search

import app.alerts.model.SearchResults
import app.alerts.model.User2

/**
 * Searches users, groups and tags by a term. Callers check the term's length before calling.
 */
interface SearchRepository {
    suspend fun search(term: String): SearchResults

    suspend fun searchUsers(term: String): List<User2>
}
