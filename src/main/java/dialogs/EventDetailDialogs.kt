package dialogs

import android.app.Dialog
import android.content.Context
import app.dialog2.DialogViews
import com.jalromex.popjam.R
import resources.ViewIds

// The event detail screen's dialogs, built like those in app.dialog2.Dialogs: a body text and an ok
// button that runs the caller's action and then dismisses.

public fun DialogViews.accessDenied(
    context: Context,
    okButtonAction: () -> Unit,
): Dialog {
    return Dialog(context).requestNoTitle()
        .setContentLayout(R.layout.dialog_event_detail_body_ok)
        .setText(ViewIds.bodyText, context.getText(R.string.dialog_event_access_denied_body))
        .addButton(ViewIds.okButton, okButtonAction)
        .setTransparentBackground()
}

public fun DialogViews.emailCaptured(
    context: Context,
    bodyText: CharSequence,
    okButtonAction: () -> Unit,
): Dialog {
    return Dialog(context).requestNoTitle()
        .setContentLayout(R.layout.dialog_event_detail_body_ok)
        .setText(ViewIds.bodyText, bodyText)
        .addButton(ViewIds.okButton, okButtonAction)
        .setTransparentBackground()
}
