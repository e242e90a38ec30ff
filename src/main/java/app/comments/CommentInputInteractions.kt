/*
 * Connects a comment input screen's views to their controllers. Typed text goes to the typing
 * controller and comes back as rendered input state. Mention queries go to the user search, whose
 * results fill the friends list. Group queries go to the group settings, whose results fill the
 * group search view. initialize wires these subscriptions and resetAll undoes them. Choosing a
 * mention or group appends its name to the input.
 */
package app.comments

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import app.alerts.model.Group
import app.alerts.model.User2
import app.focus.FocusablePopup
import app.groups2.GroupSearchViewState
import app.navigation.LaunchRequest
import app.navigation.PostPermissionHandler
import app.post2.PostActions
import app.ixrovik.PelneTroApi
import app.viewstate.CommentInputViewState
import app.viewstate.SuggestionsViewState
import com.evnofen.common.features.search.GroupSearchView
import com.evnofen.common.features.search.friendslist.FriendsListView
import com.evnofen.feature.feeditem.input.CommentInputView
import com.evnofen.feature.sticker.keyboard.StickerKeyboardView
import welrara.WelraRaFragment as PelneTroAnimationDialogFragment
import dictionary.DictionaryLookup
import enums.InputMethod
import app.feed.model.Fonts
import groups.GroupSettings
import search2.UserSearchViewModel
import textinput.TextDrawerPresenter

interface CommentInputInteractions :
    CommentInputView.CommentInputInteractor,
    FriendsListView.Interactor,
    GroupSearchView.Interactor {

    val pelneTroState: PelneTroApi

    val dialogManager: PostPermissionHandler

    val hostActivity: AppCompatActivity?

    val eventId: String

    /**
     * Read as the feed item id by onCreateRequested and postTypedComment; while it is null,
     * neither does anything.
     */
    val text2: String?

    val inputView: CommentInputView

    val typingController: TextDrawerPresenter

    val mentionController: UserSearchViewModel

    val bottomSheetDialog: FocusablePopup<View>

    val stickerSaver: PostActions

    val stickerKeyboard2: StickerKeyboardView

    val feedController: GroupSettings

    val friendsList: FriendsListView

    val searchView: GroupSearchView

    val feedItem: Group?

    fun onCreated() {}

    /**
     * The delight words' pattern is set first (the input's highlight takes it as the input is first
     * reached), then input and keyboard are reset, then typing, mentions and group search are bound
     * to their views.
     */
    fun initialize() {
        trackScreen()
        resetInput()
        bindTextInput()
        bindMentions()
        resetKeyboard()
        bindFriendsSearch()
    }

    fun resetInput()

    fun resetKeyboard()

    fun isInputEnabled(): Boolean

    fun isInFullscreen(): Boolean

    private fun bindFriendsSearch() {
        // Each settings load re-renders the group search view with the loaded value, its query and
        // the title read at that moment.
        feedController.loadSettings {
            searchView.render(GroupSearchViewState(it, feedController.getTitle(), it.query, false))
        }
    }

    private fun bindTextInput() {
        // isInputEnabled is re-read on every typing update, so the rendered enabled state follows
        // it without rebinding.
        typingController.subscribe {
            inputView.render(CommentInputViewState(it, isInputEnabled(), true))
        }
    }

    private fun bindMentions() {
        mentionController.subscribeUsers { friendsList.render(SuggestionsViewState(it, true)) }
    }

    /**
     * Undoes the typing, mention and group search subscriptions set up by initialize.
     */
    fun resetAll() {
        typingController.unsubscribe()
        mentionController.cancelSearch()
        feedController.cancel()
    }

    override fun onFollowChanged(friendId: String, isSelected: Boolean) {}

    override fun onRowSelected(user: User2) {
        // The suggestions are cleared before appending, and a user with no name only clears them.
        mentionController.clearResults()
        user.name?.let { inputView.appendText(it) }
    }

    override fun onGroupOpened(group: Group) {
        feedController.clearResults()
        // The group name is followed by a slash, so a group named cats appends cats/.
        inputView.appendText("${group.name}/")
    }

    override fun onJoinToggled(group: Group, toggled: Boolean) {}

    fun onDismissed() {}

    /**
     * A null query clears the group results; otherwise one leading slash is stripped, so /cats
     * searches cats.
     */
    fun onGroupQueryChanged(query: String?) {
        query?.removePrefix("/")
            ?.let {
                feedController.search(it)
            }
            ?: feedController.clearResults()
    }

    override fun onTextEdited(query: String) {
        // One leading @ is stripped before the mention search, so @abc searches abc.
        query?.let { mentionController.search(it.removePrefix("@")) } ?: mentionController.clearResults()
    }

    override fun onInputFocused() {
        // On focus, typing tracking starts and both suggestion lists are emptied.
        typingController.start()
        mentionController.clearResults()
        feedController.clearResults()
    }

    override fun onTextInputChanged(text: String) {
        typingController.submitText(text)
    }

    override fun onCreateRequested() {
        // The inner return leaves onCreateRequested itself, so with no host activity no launch
        // request is built or handled.
        text2?.let { feedItemId ->
            dialogManager.handle(
                LaunchRequest.FeedItemLaunch(feedItemId, isInFullscreen(), hostActivity ?: return)
            )
        }
    }

    // Plays the text delight animation for the first matching word and reports the trigger
    fun logCommentEvent(
        text: String,
        activity: AppCompatActivity,
        feedItemId: String,
        commentId: String?,
        eventId: String?,
        trigger: InputMethod
    ) {
        // The first matching word is looked up among the delight words; if either step yields
        // null, no animation is shown and nothing is logged.
        DictionaryLookup.firstMatch(text)
            ?.let { DictionaryLookup.lookup(it, pelneTroState.getDelightWords()) }
            ?.let { word ->
                PelneTroAnimationDialogFragment.newInstance(
                    word.type, word.animationUrl, word.loadingAnimationUrl
                ).show(
                    activity.supportFragmentManager, "PelneTroAnimationDialogFragment"
                )
                pelneTroState.logWordTrigger(word, commentId, feedItemId, eventId, trigger)
            }
    }

    fun postTypedComment(text: String) {
        text2?.let { feedItemId ->
            hostActivity?.let {
                // The block is passed inside the launch rather than run here; posting, clearing
                // the input and dismissing the sheet happen only if dialogManager runs it.
                val launch = LaunchRequest.ActionLaunch(it) {
                    stickerSaver.postTextComment(feedItemId, feedItem?.id, text)
                    inputView.clearText()
                    bottomSheetDialog.dismiss()
                }
                // The delight animation and trigger log come before the launch is handed on, so
                // they happen whatever the handler then does with it.
                logCommentEvent(text, it, feedItemId, null, eventId, InputMethod.Typed)
                dialogManager.handle(launch)
            }
        }
    }

    fun toggleStickers() {
        // After the toggle, a hidden sticker keyboard brings back the sheet with the text field
        // focused, and a shown one dismisses the sheet.
        stickerKeyboard2.toggleVisibility().also {
            if (!stickerKeyboard2.isVisible()) {
                bottomSheetDialog.show()
                inputView.focusEditText()
            } else {
                bottomSheetDialog.dismiss()
            }
        }
    }

    fun trackScreen() {
        Fonts.applyFont(Regex.fromLiteral(pelneTroState.buildHighlightRegex()))
    }

    // The input's submit and sticker toggle, joined to the actions above that they start.
    override fun onSubmit(submission: String) = postTypedComment(submission)

    override fun onKeyboardToggled() = toggleStickers()
}

// The group settings' members under the names this file calls them.
private fun GroupSettings.getTitle() = title
private fun GroupSettings.cancel() = cancelSearch()
