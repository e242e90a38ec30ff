/*
 * Runs a canned-comment dialog as an activity, acting as the interactor for its own view. Launch
 * extras supply the user, feed item, event and comment list. On create it shows the view,
 * preselects a comment and dispatches an event-added action. Every exit path goes through
 * finishWithResult, which dispatches the matching event-removed action with the same three ids and
 * returns a success flag. Submitting posts the comment, while dismiss and back report false.
 */
package com.evnofen.feature.gwm.confirmregistration

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import app.events.viewstate.CannedCommentsViewState
import app.feed.item.FeedItemActions
import app.focus.FocusablePopup
import app.evdazo.FeedEventActions
import app.mvi.KeyboardController
import app.post2.PostActions
import com.evnofen.feature.gwm.JWMDrawables
import javax.inject.Inject

class EvdaZoRegisterDialogActivity :
    Hilt_EvdaZoRegisterDialogActivity(), EvdaZoRegisterDialogView.Interactor {

    @Inject lateinit var registerPopUpViewModel: FeedEventActions

    @Inject lateinit var feedItemActionViewModel: FeedItemActions

    @Inject lateinit var postViewModel: PostActions

    /**
     * Written only in finishWithResult, just before it is put into the result.
     */
    private var submitSuccess: Boolean = false
    private val profileImageUri: Uri? by lazy {
        intent.getStringExtra("Profile_Image_Uri")?.let { Uri.parse(it) }
    }
    private val userId: String by lazy {
        intent.getStringExtra("userId").orEmpty()
    }
    private val userName: String by lazy {
        intent.getStringExtra("User_Name").orEmpty()
    }
    private val eventId: String by lazy {
        intent.getStringExtra("JWM_Event_ID").orEmpty()
    }
    private val feedItemId: String by lazy {
        intent.getStringExtra("Feed_Item_ID").orEmpty()
    }
    /**
     * Defaults to 0 when the extra is absent and is passed unchanged to addComment.
     */
    private val rejamCount: Int by lazy {
        intent.getIntExtra("RejamCount", 0)
    }
    /**
     * A missing extra, or one of another type, gives an empty list. In that case onCreate keeps
     * the default comment.
     */
    private val cannedComments: List<String> by lazy {
        val list =
            intent.getSerializableExtra("Canned_Comments") as? ArrayList<String>
        list?.toList() ?: emptyList()
    }
    /**
     * Created on first use in onCreate. The interactor is set before showAvatar calls back into
     * onCommentSelected.
     */
    private val registerDialogView: EvdaZoRegisterDialogView by lazy {
        EvdaZoRegisterDialogView(this).apply {
            interactor = this@EvdaZoRegisterDialogActivity
        }
    }
    private val dialog: FocusablePopup<View> by lazy {
        KeyboardController(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(registerDialogView)
        window?.setBackgroundDrawableResource(JWMDrawables.backgroundDrawable)
        // showAvatar also selects the default canned comment. The next line replaces it with the
        // first entry, when the list has one.
        registerDialogView.showAvatar(profileImageUri)
        cannedComments.firstOrNull()?.let { onCommentSelected(it) }
        // Paired with dispatchFeedEventRemoved in finishWithResult, which runs on every exit.
        registerPopUpViewModel.dispatchFeedEventAdded(userId, feedItemId, eventId)
    }

    private fun finishWithResult(success: Boolean) {
        registerPopUpViewModel.dispatchFeedEventRemoved(userId, feedItemId, eventId)
        val intent = Intent().apply {
            submitSuccess = success
            putExtra("SUBMIT_SUCCESS", submitSuccess)
        }
        // The code is RESULT_OK even for dismiss and back, so callers must read SUBMIT_SUCCESS to
        // tell the outcomes apart.
        setResult(RESULT_OK, intent)
        dialog.dismiss()
        finish()
    }

    override fun onCommentSelected(comment: String) {
        registerDialogView.render(CannedCommentsViewState(cannedComments, comment))
        // Mentions the user after the chosen comment when a name is known
        registerDialogView.setCommentInputText(
            if (userName.isNotEmpty()) "$comment @$userName" else comment,
        )
    }

    override fun onSubmit(text: String?) {
        registerPopUpViewModel.dispatchEventDetails(eventId)
        // addComment receives the text even when it is null; only postTextComment is skipped in
        // that case.
        feedItemActionViewModel.addComment(feedItemId, null, text, rejamCount)
        text?.let {
            postViewModel.postTextComment(feedItemId, null, text)
        }
        finishWithResult(true)
    }

    override fun onDismiss() {
        finishWithResult(false)
    }

    override fun onBackPressed() {
        // super is not called; finishWithResult ends the activity instead.
        finishWithResult(false)
    }
}
