/*
 * Runs a chat input screen that posts typed text to one group and suggests users and groups while
 * typing. In onCreate the layout is set, and each injected presenter's callback then renders into
 * a lazily found view. Text edits go to textInputViewModel, titles to user search and descriptions
 * to group search. Submitting posts to groupId. Picking a suggestion clears that search and writes
 * into the input. onDestroy releases all four presenters before the superclass teardown.
 */
package com.evnofen.feature.chat.input

import android.os.Bundle
import android.view.View
import app.focus.FocusablePopup
import app.alerts.model.Group
import app.alerts.model.User2
import app.groups2.GroupSearchViewState
import app.mvi.KeyboardController
import app.mvi.inflateLayout
import app.post2.PostActions
import app.viewstate.InputViewState
import app.viewstate.SuggestionsViewState
import chatinput.R
import com.evnofen.common.features.search.GroupSearchView
import com.evnofen.common.features.search.friendslist.FriendsListView
import com.evnofen.common.features.textinput.TextInputView
import commonui.ResourceIds
import groups.GroupSettings
import javax.inject.Inject
import search2.UserSearchViewModel
import textinput.SecretCodeTextPresenter

internal class ChatInputActivity : Hilt_ChatInputActivity(),
    TextInputView.Interactor,
    FriendsListView.Interactor,
    GroupSearchView.Interactor {

    @Inject
    lateinit var textInputViewModel: SecretCodeTextPresenter

    @Inject
    lateinit var postViewModel: PostActions

    @Inject
    lateinit var userSearchViewModel: UserSearchViewModel

    @Inject
    lateinit var groupSearchViewModel: GroupSettings

    /**
     * Read on first use in onSubmit. A missing "groupId" extra or a non-String value throws there,
     * not at launch.
     */
    private val groupId by lazy { intent.extras!!["groupId"] as String }

    private val loadingDialog: FocusablePopup<View> by lazy {
        KeyboardController(this)
    }

    /**
     * These lazy views look themselves up in the content view, so the first access must come after
     * setContentView. Each one sets this activity as its interactor on that first access.
     */
    private val textInput: TextInputView by lazy {
        findViewById<TextInputView>(R.id.textInput).apply {
            interactor = this@ChatInputActivity
        }
    }

    private val friendsListView: FriendsListView by lazy {
        findViewById<FriendsListView>(R.id.friendsList).apply {
            inflateLayout(R.layout.friends_list_item)
            interactor = this@ChatInputActivity
        }
    }

    private val groupSearchView: GroupSearchView by lazy {
        findViewById<GroupSearchView>(ResourceIds.groupSettingsList).apply {
            interactor = this@ChatInputActivity
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_chat_input)
        // Shows the popup 150 ms later through the input view's message queue.
        textInput.postDelayed({
            loadingDialog.show()
        }, 150)

        textInputViewModel.subscribe {
            textInput.render(InputViewState.Chat(it))
        }

        // A null value from the post presenter closes the screen.
        postViewModel.addMiddleware {
            if (it == null) finish()
        }

        userSearchViewModel.subscribeUsers {
            friendsListView.render(
                SuggestionsViewState(
                    it,
                    true
                )
            )
        }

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

        // Runs only after every callback above has been registered.
        textInputViewModel.start()
        // Resets both suggestion lists to empty at start.
        userSearchViewModel.clear()
        groupSearchViewModel.clear()
    }

    override fun finish() {
        super.finish()
        // Applies the fade transition on every close path, including the null post result and
        // onClickClose.
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
    }

    override fun onClickClose() {
        finish()
    }

    override fun onDestroy() {
        userSearchViewModel.dispose()
        groupSearchViewModel.dispose()
        postViewModel.stop()
        textInputViewModel.unsubscribe()
        super.onDestroy()
    }

    override fun onTextChanged(text: String) {
        textInputViewModel.submitText(text)
    }

    override fun onTitleChanged(title: String?) {
        if (title != null) {
            userSearchViewModel.search(title.removePrefix("@"))
        } else {
            userSearchViewModel.clear()
        }
    }

    /**
     * Works like onTitleChanged for groups, with "/" as the dropped prefix, so "/chess" searches
     * "chess".
     */
    override fun onDescriptionChanged(description: String?) {
        if (description != null) {
            groupSearchViewModel.search(description.removePrefix("/"))
        } else {
            groupSearchViewModel.clear()
        }
    }

    override fun onSubmit(text: String) {
        postViewModel.postToChat(
            groupId,
            text
        )
    }

    override fun onRowSelected(user: User2) {
        userSearchViewModel.clear()
        // A user with a null name clears the suggestions but leaves the text unchanged.
        user.name?.let { textInput.setText2(it) }
    }

    override fun onGroupOpened(group: Group) {
        groupSearchViewModel.clear()
        // A group named "Chess" sets the text to "Chess/".
        textInput.setText2("${group.name}/")
    }

    override fun onFollowChanged(friendId: String, following: Boolean) {
        // no-op
    }

    override fun onJoinToggled(group: Group, joined: Boolean) {
        // no-op
    }

    override fun onLoadMore() {
        // no-op
    }

    override fun onLoadMore2() {
        // no-op
    }

    companion object
}
