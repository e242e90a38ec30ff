/*
 * Hosts SearchFriendsView and acts as its interactor. Typed queries go to
 * UserSearchViewModel.search. Each list of users it delivers is wrapped with the invite flag in a
 * SuggestionsViewState and bound to the view. The "Is_Invite_Button_Hidden" extra, set by
 * SearchFriendsContract, decides whether selecting a row opens a profile or returns the user. Text
 * input is started in onCreate, and then unsubscribed, with the search cancelled, in onDestroy.
 */
package com.evnofen.feature.profile.search

import android.content.Intent
import android.os.Bundle
import com.evnofen.common.views.navigation.transfer.UserParcelable
import com.evnofen.feature.profile.ProfileLayouts
import app.mvi.inflateLayout
import javax.inject.Inject
import app.alerts.model.GroupArea as ScreenArea
import app.alerts.model.User2
import app.navigation3.AppNavigator
import textinput.TextDrawerPresenter
import app.user.UserActions
import search2.UserSearchViewModel
import app.viewstate.SuggestionsViewState

class SearchFriendsActivity : Hilt_SearchFriendsActivity(),
    SearchFriendsView.SearchFriendsInteractor {

    @Inject lateinit var textInputViewModel: TextDrawerPresenter
    @Inject lateinit var userSearchViewModel: UserSearchViewModel
    @Inject lateinit var userActionsViewModel: UserActions
    @Inject lateinit var navigationCoordinator: AppNavigator

    /**
     * Defaults to false when the extra is absent. In that case the invite button is shown and
     * selecting a row returns a result.
     */
    private val inviteButtonHidden by lazy { intent.getBooleanExtra("Is_Invite_Button_Hidden", false) }
    /**
     * The order matters. The layout is inflated into the view first, then initViews runs the
     * lookups, and the interactor is set last. The interactor setter touches the list and empty
     * views, so their lookups need the inflated layout.
     */
    private val searchFriendsView by lazy { SearchFriendsView(this).apply { this.inflateLayout(ProfileLayouts.viewSearchFriends); initViews(); interactor = this@SearchFriendsActivity } }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(searchFriendsView)

        // Registered before clearResults() so the first results already have a receiver.
        userSearchViewModel.subscribeUsers { users ->
            searchFriendsView.bindViewState(
                SuggestionsViewState(
                    users,
                    !inviteButtonHidden
                )
            )
        }

        textInputViewModel.start()
        userSearchViewModel.clearResults()
    }

    override fun onDestroy() {
        // Both cleanups run before super.onDestroy.
        textInputViewModel.unsubscribe()
        userSearchViewModel.cancelSearch()
        super.onDestroy()
    }

    override fun onCloseRequested() { finish() }
    /**
     * Left empty, so nothing is loaded beyond what search delivers.
     */
    override fun onLoadMore2() { }
    override fun onInviteFriendsRequested() { navigationCoordinator.openFindFriends(this) }
    override fun onQueryChanged(query: String) { userSearchViewModel.search(query) }
    /**
     * With the invite button hidden, a row opens the user's profile and this screen stays open.
     * Otherwise the user is returned to the caller under "User", the key SearchFriendsContract
     * reads.
     */
    override fun onRowSelected(user: User2) {
        if (inviteButtonHidden)
            navigationCoordinator.openUserProfile(this, user)
        else {
            val intent = Intent().apply { putExtra("User", UserParcelable(user)) }
            setResult(RESULT_OK, intent)
            finish()
        }
    }

    override fun onFollowChanged(friendId: String, follow: Boolean) {
        // Follow changes from this screen are tagged with the followers area.
        userActionsViewModel.followUser(friendId, follow, ScreenArea.FollowersArea)
    }
}
