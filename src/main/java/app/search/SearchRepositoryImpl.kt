package app.search

import app.alerts.model.SearchResults
import app.alerts.model.User2
import app.discovery.SearchApi
import app.discovery.SearchUseCase
import app.user.api.UserLookupApi
import search.SearchRepository

/**
 * search goes to the discovery search; searchUsers lists the users whose name is the term first,
 * then those whose name contains it, each user once.
 */
class SearchRepositoryImpl(
    private val searchApi: SearchApi,
    private val searchByPartialUsernameApi: UserLookupApi,
    private val searchByFullUsernameApi: UserLookupApi,
) : SearchRepository {

    override suspend fun search(term: String): SearchResults =
        searchApi.execute(SearchUseCase.Input(term))

    override suspend fun searchUsers(term: String): List<User2> =
        (searchByFullUsernameApi.execute(term) + searchByPartialUsernameApi.execute(term)).distinctBy { it.id }
}
