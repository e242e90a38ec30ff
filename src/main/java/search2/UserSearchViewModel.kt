package search2

import app.state2.SearchState
import app.state2.UserSearchState

interface UserSearchViewModel : SearchViewModel {

    override fun search(term: String)

    /**
     * User search results arrive here as UserSearchState, not through subscribe.
     */
    fun subscribeUsers(callback: (UserSearchState) -> Unit)

    // User search publishes only UserSearchState, through subscribeUsers.
    override fun subscribe(callback: (SearchState) -> Unit) {
    }
}
