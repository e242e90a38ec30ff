/*
 * A rejam screen where the text input feeds a text presenter, and the two changed fields drive a
 * user search and a group search. The user results render into a friends list and the group
 * results into a group list. onCreate registers every render callback before it starts the
 * presenter and clears both searches, so those first results reach the views, and onDestroy
 * releases everything. Picking a user or a group writes its name back into the input and clears
 * that search. Submitting posts a comment through the feed actions, and the screen closes once the
 * comment comes back without an error.
 */
package com.evnofen.features.feed.rejam

import android.os.Bundle
import android.view.View
import app.alerts.model.Group
import app.alerts.model.User2
import app.feed.item.FeedItemActions
import app.focus.FocusablePopup
import app.groups2.GroupSearchViewState
import app.mvi.KeyboardController
import mvi.inflateLayout
import app.viewstate.InputViewState
import app.viewstate.SuggestionsViewState
import com.evnofen.common.features.search.GroupSearchView
import com.evnofen.common.features.search.friendslist.FriendsListView
import com.evnofen.common.features.textinput.TextInputView
import dagger.hilt.android.AndroidEntryPoint
import groups.GroupSettings
import javax.inject.Inject
import res.FriendsListStyles
import res.ResourceIds
import search2.UserSearchViewModel
import textinput.TextDrawerPresenter

@AndroidEntryPoint
class RejamInputActivity : Hilt_RejamInputActivity(), TextInputView.Interactor,
    FriendsListView.Interactor, GroupSearchView.Interactor {

    @Inject
    lateinit var textInputViewModel: TextDrawerPresenter

    @Inject
    lateinit var feedItemsActionsViewModel: FeedItemActions

    @Inject
    lateinit var userSearchViewModel: UserSearchViewModel

    @Inject
    lateinit var groupSearchViewModel: GroupSettings

    /**
     * These values are read only on first use, in onSubmit, so missing extras or a value of the
     * wrong type throw at submit time, not when the screen opens. community uses as?, so a missing
     * value gives null.
     */
    private val feedItemId by lazy { intent.extras!!.get("Feed_Item_ID") as String }
    private val rejamCount by lazy { intent.extras!!.get("RejamCount") as Int }
    private val community by lazy { intent.extras!!.get("Community") as? String }

    private val popup: FocusablePopup<View> by lazy { KeyboardController(this) }
    private val textInputView by lazy {
        (findViewById<View>(ResourceIds.textInput) as TextInputView).apply { interactor = this@RejamInputActivity }
    }
    private val friendsListView by lazy {
        (findViewById<View>(ResourceIds.friendsList) as FriendsListView).apply {
            // The rejam-specific layout is inflated into the list the first time it is accessed.
            inflateLayout(this, FriendsListStyles.rejamFriendsList)
            interactor = this@RejamInputActivity
        }
    }
    private val groupSearchView by lazy {
        (findViewById<View>(ResourceIds.groupSearch) as GroupSearchView).apply { interactor = this@RejamInputActivity }
    }


    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        setContentView(FriendsListStyles.rejamInput)
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)

        // The keyboard popup is shown after a 150 ms delay, posted through the input view's
        // message queue.
        textInputView.postDelayed({ popup.show() }, 150)
        textInputViewModel.subscribe { textInputView.render(InputViewState.Rejam(it)) }
        // The screen closes once the rejam is reported without an error.
        feedItemsActionsViewModel.observeComments { if (it.error == null) finish() }
        userSearchViewModel.subscribeUsers {
            friendsListView.render(SuggestionsViewState(it, true))
        }
        // Each result is rendered with the presenter's current title and the query carried by that
        // result.
        groupSearchViewModel.loadSettings {
            groupSearchView.render(
                GroupSearchViewState(
                    it,
                    groupSearchViewModel.title,
                    it.query,
                    false
                )
            )
        }

        // Starting and clearing come after every subscription above is in place.
        textInputViewModel.start()
        userSearchViewModel.clearResults()
        groupSearchViewModel.clearResults()
    }

    override fun onDestroy() {
        userSearchViewModel.dispose()
        groupSearchViewModel.dispose()
        feedItemsActionsViewModel.dispose()
        textInputViewModel.unsubscribe()
        super.onDestroy()
    }

    /**
     * Every close path, including the one after a successful post, gets the fade transition.
     */
    override fun finish() {
        super.finish()
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
    }

    // Searches groups with the text after the leading "/"
    override fun onDescriptionChanged(text: String?) {
        // For example, "/music" searches "music", text with no leading slash is searched
        // unchanged, and null clears the results.
        if (text != null) {
            groupSearchViewModel.search(text.removePrefix("/"))
        } else {
            groupSearchViewModel.clearResults()
        }
    }

    // Searches users with the text after the leading "@"
    override fun onTitleChanged(text: String?) {
        // For example, "@ann" searches "ann".
        if (text != null) {
            userSearchViewModel.search(text.removePrefix("@"))
        } else {
            userSearchViewModel.clearResults()
        }
    }

    override fun onGroupOpened(group: Group) {
        groupSearchViewModel.clearResults()
        // The group name is written with a trailing "/", so "Jazz" becomes "Jazz/".
        textInputView.setText2(group.name + "/")
    }

    override fun onJoinToggled(group: Group, join: Boolean) {

    }

    override fun onFollowChanged(friendId: String, join: Boolean) {
    }

    override fun onRowSelected(user: User2) {
        userSearchViewModel.clearResults()
        // A user with a null name clears the input to an empty string.
        textInputView.setText2(user.name ?: "")
    }

    override fun onTextChanged(text: String) {
        textInputViewModel.submitText(text)
    }

    override fun onSubmit(text: String) {
        // feedItemId and rejamCount are read from the intent here for the first time.
        feedItemsActionsViewModel.addComment(feedItemId, community, text, rejamCount)
    }

    override fun onClickClose() {
        finish()
    }

    override fun onLoadMore() {

    }

    override fun onLoadMore2() {
    }

    companion object
}
