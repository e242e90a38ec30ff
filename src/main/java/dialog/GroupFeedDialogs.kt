package dialog

import android.app.Dialog
import android.content.Context
import app.dialog2.DialogViews
import com.jalromex.popjam.R
import resources.ContentLayout
import resources.ViewIds

// The group feed screen's dialogs, built from the dialog kit in app.dialog2: a message, an ok
// button that runs the caller's action and a dismiss button.

private fun DialogViews.messageDialog(
    context: Context,
    message: CharSequence,
    okButtonAction: (() -> Unit)?,
    cancelButtonAction: (() -> Unit)? = null,
): Dialog = Dialog(context).requestNoTitle()
    .setContentLayout(ContentLayout.linkTextDialog)
    .setText(ViewIds.bodyText, message)
    .addButton(ViewIds.okButton, okButtonAction)
    .addButton(ViewIds.dismissButton, cancelButtonAction)
    .setTransparentBackground()

/**
 * The group can't be shown; either button runs the action (the screen closes).
 */
fun DialogViews.showGroupFeedErrorDialog(context: Context, okButtonAction: () -> Unit): Dialog =
    messageDialog(context, context.getString(R.string.group_feed_error_message), okButtonAction, okButtonAction)
        .disableCancelOnTouchOutside()

/**
 * Asks before leaving; ok leaves.
 */
fun DialogViews.showLeaveGroupDialog(context: Context, okButtonAction: () -> Unit): Dialog =
    messageDialog(context, context.getString(R.string.group_feed_leave_message), okButtonAction)

/**
 * Joining isn't allowed for this user.
 */
fun DialogViews.showJoinPermissionDialog(context: Context, okButtonAction: () -> Unit): Dialog =
    messageDialog(context, context.getString(R.string.group_feed_join_permission_message), okButtonAction)

/**
 * Names the group whose game opens outside the app; ok opens it.
 */
fun DialogViews.showGroupExternalUrlDialog(
    context: Context,
    groupTitle: String,
    okButtonAction: () -> Unit,
    cancelButtonAction: (() -> Unit)?,
): Dialog = messageDialog(context, context.getString(R.string.group_feed_external_url_message, groupTitle), okButtonAction, cancelButtonAction)

fun DialogViews.showOpenUrlDialog(context: Context, okButtonAction: () -> Unit, cancelButtonAction: () -> Unit): Dialog =
    messageDialog(context, context.getString(R.string.group_feed_open_url_message), okButtonAction, cancelButtonAction)

fun DialogViews.showUserNotFoundDialog(context: Context): Dialog =
    messageDialog(context, context.getString(R.string.group_feed_user_not_found_message), null)
