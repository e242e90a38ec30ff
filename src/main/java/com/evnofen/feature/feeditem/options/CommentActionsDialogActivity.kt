/*
 * Shows a comment's actions as a dialog screen and puts a confirm dialog in front of each action.
 * The feed item and comment ids come from the launching intent. onCreate sets the view, registers
 * report and delete callbacks on the injected comment actions object, then renders button
 * visibility from the comment text, the feed item value and the user id. The view calls back
 * through its interactor. Each handler shows a confirm dialog via DialogLauncher, and only its OK
 * action calls the actions object.
 */
package com.evnofen.feature.feeditem.options

import android.content.DialogInterface
import android.os.Bundle
import app.comment.CommentActions
import app.dialog2.DialogViews
import app.dialog2.showOkCancelFourthDialog
import app.dialog2.showOkCancelThirdDialog
import app.dialog2.showOkCancelWrappedDialog
import app.mvi.inflateLayout
import app.viewstate.CommentActionsViewState
import com.evnofen.feature.feeditem.FeedItemLayouts
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import launcher.DialogLauncher

@AndroidEntryPoint
class CommentActionsDialogActivity : Hilt_CommentActionsDialogActivity(),
    CommentActionsDialogView.CommentActionsDialogInteractor {

    @Inject
    lateinit var commentActionsViewModel: CommentActions
    /**
     * Both ids are read lazily and force-unwrapped, so a launch intent without "Feed_Item_ID" or
     * "Comment_ID" throws a NullPointerException on first use, which happens in onCreate.
     */
    private val feedItemId: String by lazy { intent.getStringExtra("Feed_Item_ID")!! }
    private val commentId: String by lazy { intent.getStringExtra("Comment_ID")!! }

    /**
     * The layout is inflated into the view before the interactor is set. setContentView is the
     * first access, which triggers this.
     */
    private val dialogView: CommentActionsDialogView by lazy {
        CommentActionsDialogView(this).apply {
            inflateLayout(FeedItemLayouts.commentActionsLayout)
            interactor = this@CommentActionsDialogActivity
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(dialogView)
        // Both callbacks only call finish(), so whichever of them the actions object fires closes
        // this screen.
        commentActionsViewModel.setReportCallback {
            finish()
        }
        commentActionsViewModel.setDeleteCallback {
            finish()
        }
        // orEmpty turns a missing comment text or feed item value into an empty string, so the
        // view state always gets non-null text.
        dialogView.renderState(
            CommentActionsViewState(
                commentActionsViewModel.getCommentText(commentId).orEmpty(),
                commentActionsViewModel.getFeedItemValue(feedItemId).orEmpty(),
                commentActionsViewModel.getUserId()
            )
        )
    }

    /**
     * Cancel dismisses only the confirm dialog. The activity stays open so another action can be
     * picked.
     */
    override fun onDeleteRequested() {
        DialogLauncher.show(
            DialogViews.showOkCancelWrappedDialog(
                this,
                okButtonAction = { commentActionsViewModel.deleteComment(commentId, feedItemId) },
                cancelButtonAction = { DialogInterface.OnClickListener { dialog, _ -> dialog?.dismiss() } }
            )
        )
    }

    override fun onReportRequested() {
        DialogLauncher.show(
            DialogViews.showOkCancelFourthDialog(
                this,
                okButtonAction = { commentActionsViewModel.reportComment(commentId) },
                cancelButtonAction = { DialogInterface.OnClickListener { dialog, _ -> dialog?.dismiss() } }
            )
        )
    }

    /**
     * OK reports first and then deletes, using the same comment id. Either registered callback can
     * therefore finish the activity.
     */
    override fun onReportAndDeleteRequested() {
        DialogLauncher.show(
            DialogViews.showOkCancelThirdDialog(
                this,
                okButtonAction = {
                    commentActionsViewModel.reportComment(commentId)
                    commentActionsViewModel.deleteComment(commentId, feedItemId)
                },
                cancelButtonAction = { DialogInterface.OnClickListener { dialog, _ -> dialog?.dismiss() } }
            )
        )
    }
}
