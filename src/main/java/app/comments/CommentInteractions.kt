/*
 * Turns actions on a shown comment into work: liking it, opening its actions, mentioning a user in
 * the input, previewing an image and playing a delight-word animation. The overrides at the end
 * route the comment view's callbacks to these methods. Opening actions and playing animations need
 * the host activity and do nothing without it.
 */
package app.comments

import android.graphics.Bitmap
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import app.alerts.model.FeedItemBase
import app.comment.CommentActions
import app.events4.ValreLio
import app.focus.FocusablePopup
import app.navigation3.AppNavigator
import app.ixrovik.PelneTroApi
import app.viewstate.CommentsViewState.BaseCommentContent
import com.evnofen.feature.feeditem.comments.CommentFeedView
import com.evnofen.feature.feeditem.input.CommentInputView
import welrara.WelraRaFragment as PelneTroAnimationDialogFragment
import dictionary.DictionaryLookup
import enums.InputMethod

interface CommentInteractions : CommentFeedView.CommentInteractor {

    val bottomSheetDialog: FocusablePopup<View>

    val likeController: ValreLio

    val navigator: AppNavigator

    fun isInFullscreen(): Boolean

    val commentActions: CommentActions

    val pelneTroState: PelneTroApi

    fun showPreviewImage(bitmap: Bitmap?)

    val currentUser: FeedItemBase?

    val hostActivity: AppCompatActivity?

    val inputView: CommentInputView?

    fun showImagePreview(bitmap: Bitmap?) {
        // In fullscreen the image preview is suppressed.
        if (!isInFullscreen()) {
            showPreviewImage(bitmap)
        }
    }

    fun likeComment(
        commentId: String,
        feedItemId: String,
        isLiked: Boolean,
        description: String,
        postingUserId: String
    ) {
        // The new like state is the inverse of isLiked; it goes to the comment actions and, when
        // there is a current user, to the feedback tracking with the same value.
        commentActions.likeComment(commentId, feedItemId, false, !isLiked)
        currentUser?.let { likeController.trackAdFeedback(it, !isLiked) }
    }

    fun openUserProfile(state: BaseCommentContent) {
        // Nothing opens without a host activity. The comment's actions open: createdAt holds the
        // comment's feed item id.
        hostActivity?.let { navigator.showCommentActions(it, state.createdAt, state.id) }
    }

    /**
     * Both input calls are skipped when there is no input view, but the sheet is still shown.
     */
    fun showMention(username: String) {
        inputView?.mentionUser(username)
        bottomSheetDialog.show()
        inputView?.focusEditText()
    }

    fun showPelneTro(word: String, commentId: String, feedItemId: String) {
        hostActivity?.let {
            // A word with no matching delight entry shows nothing; a match is logged as a tap with
            // no event id.
            DictionaryLookup.lookup(word, pelneTroState.getDelightWords())
                ?.let { delightWord ->
                    PelneTroAnimationDialogFragment.newInstance(
                        delightWord.type, delightWord.animationUrl, delightWord.loadingAnimationUrl
                    ).show(
                        it.supportFragmentManager, "PelneTroAnimationDialogFragment"
                    )
                    pelneTroState.logWordTrigger(delightWord, commentId, feedItemId, null, InputMethod.Tap)
                }
        }
    }

    // The comment view's callbacks, joined to the actions above that they start.
    override fun onImageLoaded(bitmap: Bitmap?) = showImagePreview(bitmap)

    override fun onLinkOpened(url: String, title: String, isFormattedLink: Boolean, clickId: String, type: String) =
        likeComment(url, title, isFormattedLink, clickId, type)

    override fun onTextCopied(commentText: String) = showMention(commentText)

    override fun onWordClicked(word: String, commentId: String, feedItemId: String) =
        showPelneTro(word, commentId, feedItemId)
}
