/*
 * Hosts a text-entry screen that suggests users and groups while typing and returns the typed text
 * and the selected group to the caller. onCreate inflates the binding and connects each injected
 * model's callback to a view's render. It then sets up the group selection, starts the text model
 * and clears both searches. Title changes feed the user search and description changes feed the
 * group search; picking a row clears that search and writes the name into the input. onSubmit puts
 * the text and the current group into a CreationToolInputResult with RESULT_OK, and finish and
 * onDestroy hand teardown and save() calls to the models.
 */
package com.evnofen.common.features.creationtool.textinput

import android.content.Intent
import android.os.Bundle
import com.evnofen.common.features.search.GroupSearchView
import com.evnofen.common.features.search.friendslist.FriendsListView
import com.evnofen.common.features.textinput.TextInputView
import com.evnofen.common.views.navigation.transfer.GroupParcelable
import dagger.hilt.android.AndroidEntryPoint
import app.binding.GroupFriendsBinding
import groups.GroupEditor
import groups.GroupSettings
import groups.UpdateGroupActions
import app.groups2.GroupSearchViewState
import javax.inject.Inject
import app.alerts.model.Group
import app.alerts.model.User2
import app.mvi.inflateLayout
import app.posts.PostViewHolder
import search2.UserSearchViewModel
import app.state2.UserGroupsState
import styles.FriendsListStyles
import textinput.TextDrawerPresenter
import app.viewstate.GroupList
import app.viewstate.InputViewState
import app.viewstate.SuggestionsViewState

@AndroidEntryPoint
class CreationToolInputActivity : Hilt_CreationToolInputActivity(), TextInputView.Interactor,
    FriendsListView.Interactor, PostViewHolder.ClickListener, GroupSearchView.Interactor {

    @Inject
    lateinit var textInputViewModel: TextDrawerPresenter

    @Inject
    lateinit var userSearchViewModel: UserSearchViewModel

    @Inject
    lateinit var userGroupViewModel: UpdateGroupActions

    @Inject
    lateinit var groupPostSelectionViewModel: GroupEditor

    @Inject
    lateinit var groupSearchViewModel: GroupSettings

    /**
     * Filled from the "groupId" extra that CreationToolInputContract.createIntent puts in; null
     * when the caller passed null or there are no extras.
     */
    private val groupId: String? by lazy { intent.extras?.getString("groupId") }

    private lateinit var binding: GroupFriendsBinding

    /**
     * These lazy views read binding, so nothing may touch them before binding is assigned in
     * onCreate; the first access also makes this activity the view's interactor.
     */
    private val textInput by lazy {
        binding.textInput.apply {
            interactor = this@CreationToolInputActivity
        }
    }

    /**
     * Because of lazy, the creation-tool style is inflated only once, on the first render.
     */
    private val friendsList by lazy {
        binding.friendsList.apply {
            inflateLayout(FriendsListStyles.creationTool)
            interactor = this@CreationToolInputActivity
        }
    }

    private val groupPostSelection by lazy {
        binding.groupPostSelection
    }

    /**
     * save() runs before setName applies the launch groupId. The activity becomes the row's
     * interactor only if group is still null after that. The row is rendered from result now and
     * again on each setOnGroupLoaded callback.
     */
    private fun initGroupSelection() {
        groupPostSelectionViewModel.save()
        groupId?.let { id ->
            groupPostSelectionViewModel.setName(id)
        }
        if (groupPostSelectionViewModel.group == null) {
            groupPostSelection.interactor = this
        }
        userGroupViewModel.setOnGroupLoaded { renderGroupSelection(it) }
        renderGroupSelection(groupPostSelectionViewModel.result)
    }

    private fun renderGroupSelection(state: UserGroupsState) {
        // currentGroupId is always null, so no group is marked as current in this list.
        val groupList = GroupList(
            state = state,
            currentGroupId = null
        )
        groupPostSelection.render(groupList)
    }

    override fun onGroupOpened(group: Group) {
        groupSearchViewModel.clearResults()
        // For example, a group named "news" puts "news/" in the input.
        textInput.setText2("${group.name}/")
    }

    override fun onJoinToggled(group: Group, isChecked: Boolean) {

    }

    override fun onRowSelected(user: User2) {
        userSearchViewModel.clearResults()
        // A user with a null name clears the input to "".
        textInput.setText2(user.name ?: "")
    }

    override fun onFollowChanged(friendId: String, isChecked: Boolean) {

    }

    override fun onSubmit(text: String) {
        val output = Intent()
        // With no selected group, the result carries a null group.
        val group = groupPostSelectionViewModel.group?.let { GroupParcelable(it) }
        val result = CreationToolInputResult(text, group)
        // This key must match the one read in CreationToolInputContract.parseResult.
        output.putExtra("Creation_Tool_Input_Result", result)
        setResult(RESULT_OK, output)
        finish()
    }

    override fun onClickClose() {
        finish()
    }

    override fun finish() {
        super.finish()
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
        // Every close path goes through here, both onSubmit and onClickClose, so save() runs after
        // each of them.
        groupPostSelectionViewModel.save()
    }

    override fun onLoadMore() {

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Uses the same fade pair as finish, so the screen fades both in and out.
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)

        // prepare the activity layout
        binding = GroupFriendsBinding.inflate(layoutInflater)
        binding.groupSearch.interactor = this
        setContentView(binding.root)

        // setup views and the view models
        textInputViewModel.subscribe { vs ->
            textInput.render(InputViewState.Creation(vs))
        }
        userSearchViewModel.subscribeUsers { vs ->
            friendsList.render(SuggestionsViewState(vs, true))
        }

        groupSearchViewModel.loadSettings { vs ->
            binding.groupSearch.render(GroupSearchViewState(vs, groupSearchViewModel.title, vs.query, false))
        }

        initGroupSelection()

        textInputViewModel.start()

        userSearchViewModel.clearResults()
        groupSearchViewModel.clearResults()
    }

    override fun onLoadMore2() {

    }

    override fun onDestroy() {
        // The models are torn down before super.onDestroy, while the views still exist.
        userSearchViewModel.cancelSearch()
        textInputViewModel.unsubscribe()
        userGroupViewModel.save()
        groupSearchViewModel.clear()
        super.onDestroy()
    }

    override fun onTextClicked(groupId: String) {
        groupPostSelectionViewModel.setName(groupId)
    }

    override fun onDescriptionChanged(text: String?) {
        text?.let {
            // For example, "/news" searches "news". Only one leading slash is stripped, and a null
            // text clears the results instead.
            groupSearchViewModel.search(text.removePrefix("/"))
        } ?: run {
            groupSearchViewModel.clearResults()
        }
    }

    override fun onTitleChanged(text: String?) {
        text?.let {
            // For example, "@ann" searches "ann"; a null text clears the user results.
            userSearchViewModel.search(text.removePrefix("@"))
        } ?: run {
            userSearchViewModel.clearResults()
        }
    }

    override fun onTextChanged(text: String) {
        textInputViewModel.submitText(text)
    }
}
