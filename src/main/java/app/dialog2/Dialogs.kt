/*
 * Builds Android dialogs for the DialogViews receiver. Each function creates a new Dialog from the
 * given context and passes it through a fluent chain of helper calls: choose a content layout,
 * attach buttons, text or images to view ids, and optionally call setTransparentBackground and
 * disableCancelOnTouchOutside. The function returns whatever the last call in the chain yields.
 * Every chain except showOkCloseDialog calls requestNoTitle before setContentLayout. The caller's
 * lambdas go straight into the helpers, and nothing here keeps state between calls.
 */
package app.dialog2

import android.app.Dialog
import android.content.Context
import android.net.Uri
import resources.AppState
import resources.ContentLayout
import resource.ids.DrawableResIds
import resources.ViewIds

/**
 * highlightText runs on the bodyText id after setText has put bodyText there, so it gets the view
 * with that text already set. didClickTextLink receives the clicked link as a String. The ok and
 * dismiss buttons are added without actions.
 */
public fun DialogViews.showLinkTextDialog(
    context: Context,
    bodyText: CharSequence,
    didClickTextLink: (urlString: String) -> Unit
): Dialog {
    return Dialog(context).requestNoTitle()
        .setContentLayout(ContentLayout.linkTextDialog)
        .addButton(ViewIds.okButton)
        .setText(ViewIds.bodyText, bodyText)
        .addButton(ViewIds.dismissButton)
        .highlightText(ViewIds.bodyText, didClickTextLink)
        .setTransparentBackground()
}

/**
 * Builds the infoDialog layout with only an ok button, passed no action, over a transparent
 * background.
 */
public fun DialogViews.showInfoDialog(
    context: Context
): Dialog {
    return Dialog(context).requestNoTitle()
        .setContentLayout(ContentLayout.infoDialog)
        .addButton(ViewIds.okButton)
        .setTransparentBackground()
}

/**
 * Differs from showInfoDialog by adding a dismiss button after the background call and ending with
 * disableCancelOnTouchOutside. Neither button is given an action.
 */
public fun DialogViews.showDismissableInfoDialog(
    context: Context
): Dialog {
    return Dialog(context).requestNoTitle()
        .setContentLayout(ContentLayout.dismissableInfoDialog)
        .addButton(ViewIds.okButton)
        .setTransparentBackground()
        .addButton(ViewIds.dismissButton)
        .disableCancelOnTouchOutside()
}

/**
 * okButtonAction is attached only to okButton. The dismiss button gets no action.
 */
public fun DialogViews.showOkDialog(
    context: Context,
    okButtonAction: () -> Unit
): Dialog {
    return Dialog(context).requestNoTitle()
        .setContentLayout(ContentLayout.okDialog)
        .addButton(ViewIds.okButton, okButtonAction)
        .setTransparentBackground()
        .addButton(ViewIds.dismissButton)
        .disableCancelOnTouchOutside()
}

/**
 * Attaches each action to its own id, okButtonAction to okButton and cancelButtonAction to
 * cancelButton. disableCancelOnTouchOutside is not called here.
 */
public fun DialogViews.showOkCancelDialog(
    context: Context,
    okButtonAction: () -> Unit,
    cancelButtonAction: () -> Unit,
): Dialog {
    return Dialog(context).requestNoTitle()
        .setContentLayout(ContentLayout.okCancelDialog)
        .addButton(ViewIds.okButton, okButtonAction)
        .addButton(ViewIds.cancelButton, cancelButtonAction)
        .setTransparentBackground()
}

/**
 * This is the one chain in the file that does not start with requestNoTitle, so setContentLayout
 * is applied directly to the new Dialog.
 */
public fun DialogViews.showOkCloseDialog(
    context: Context,
    okButtonAction: () -> Unit,
): Dialog {
    return Dialog(context)
        .setContentLayout(ContentLayout.okCloseDialog)
        .addButton(ViewIds.okButton, okButtonAction)
        .setTransparentBackground()
        .disableCancelOnTouchOutside()
}

/**
 * cancelButton is added without an action, and the chain has no setTransparentBackground call.
 */
public fun DialogViews.showOkThenCancelDialog(
    context: Context,
    okButtonAction: () -> Unit,
): Dialog {
    return Dialog(context).requestNoTitle()
        .setContentLayout(ContentLayout.okThenCancelDialog)
        .addButton(ViewIds.okButton, okButtonAction)
        .addButton(ViewIds.cancelButton)
}

public fun DialogViews.showOkCancelLinkDialog(
    context: Context,
    okButtonAction: () -> Unit,
    cancelButtonAction: () -> Unit,
): Dialog {
    // The ok action goes through setButtonAction rather than addButton. cancelButtonAction is
    // attached to the dismissButton id, not to cancelButton.
    return Dialog(context).requestNoTitle()
        .setContentLayout(ContentLayout.okCancelLinkDialog)
        .setButtonAction(ViewIds.okButton, okButtonAction)
        .addButton(ViewIds.dismissButton, cancelButtonAction)
        .setTransparentBackground()
        .disableCancelOnTouchOutside()
}

/**
 * firstButtonAction maps to okButton and secondButtonAction to cancelButton. The chain has no
 * background or outside-touch calls.
 */
public fun DialogViews.showTwoButtonDialog(
    context: Context,
    firstButtonAction: () -> Unit,
    secondButtonAction: () -> Unit,
): Dialog {
    return Dialog(context).requestNoTitle()
        .setContentLayout(ContentLayout.twoButtonDialog)
        .addButton(ViewIds.okButton, firstButtonAction)
        .addButton(ViewIds.cancelButton, secondButtonAction)
}

/**
 * Attaches action to okButton and adds nothing else after the layout.
 */
public fun DialogViews.showSingleActionDialog(
    context: Context,
    action: () -> Unit
): Dialog {
    return Dialog(context).requestNoTitle()
        .setContentLayout(ContentLayout.singleActionDialog)
        .addButton(ViewIds.okButton, action)
}

/**
 * Has the same two-button wiring as showOkCancelDialog but skips setTransparentBackground.
 */
public fun DialogViews.showOkCancelBareDialog(
    context: Context,
    okButtonAction: () -> Unit,
    cancelButtonAction: () -> Unit,
): Dialog {
    return Dialog(context).requestNoTitle()
        .setContentLayout(ContentLayout.okCancelBareDialog)
        .addButton(ViewIds.okButton, okButtonAction)
        .addButton(ViewIds.cancelButton, cancelButtonAction)
}

/**
 * Only okButton carries an action; cancelButton is added bare.
 */
public fun DialogViews.showConfirmWithBackDialog(
    context: Context,
    okButtonAction: () -> Unit,
): Dialog {
    return Dialog(context).requestNoTitle()
        .setContentLayout(ContentLayout.confirmWithBackDialog)
        .addButton(ViewIds.okButton, okButtonAction)
        .addButton(ViewIds.cancelButton)
}

/**
 * Adds okButton with no action over a transparent background.
 */
public fun DialogViews.showDismissOnlyDialog(
    context: Context
): Dialog {
    return Dialog(context).requestNoTitle()
        .setContentLayout(ContentLayout.dismissOnlyDialog)
        .addButton(ViewIds.okButton)
        .setTransparentBackground()
}

/**
 * textAction is attached through addTextAction to the actionText view, separately from okButton's
 * buttonAction. Outside-touch cancelling is disabled at the end.
 */
public fun DialogViews.showButtonTextActionDialog(
    context: Context,
    buttonAction: () -> Unit,
    textAction: () -> Unit,
): Dialog {
    return Dialog(context).requestNoTitle()
        .setContentLayout(ContentLayout.buttonTextActionDialog)
        .addButton(ViewIds.okButton, buttonAction)
        .addTextAction(ViewIds.actionText, textAction)
        .disableCancelOnTouchOutside()
}

/**
 * groupName is set on groupNameText. base64Image is passed unchanged as a String to setBase64Image
 * for groupImage. cancelButton is added with no action.
 */
public fun DialogViews.showGroupInviteDialog(
    context: Context,
    groupName: String,
    base64Image: String,
    okButtonAction: () -> Unit,
): Dialog {
    return Dialog(context).requestNoTitle()
        .setContentLayout(ContentLayout.groupInviteDialog)
        .setText(ViewIds.groupNameText, groupName)
        .setBase64Image(ViewIds.groupImage, base64Image)
        .addButton(ViewIds.okButton, okButtonAction)
        .addButton(ViewIds.cancelButton)
        .setTransparentBackground()
}

public fun DialogViews.showOpeningHoursDialog(
    context: Context,
    openingTime: Int,
    closingTime: Int,
): Dialog {
    // Context.getString formats the resource with the arguments in the order given, closingTime
    // first and openingTime second. For example, with closingTime 22 and openingTime 9, the first
    // positional placeholder receives 22 and the second receives 9.
    return Dialog(context).requestNoTitle()
        .setContentLayout(ContentLayout.openingHoursDialog)
        .setText(
            ViewIds.openingHoursText,
            context.getString(AppState.openingHoursMessage, closingTime, openingTime),
        )
        .addButton(ViewIds.okButton)
        .setTransparentBackground()
}

/**
 * okButtonAction goes to okButton and cancelButton gets no action. No background call is made.
 */
public fun DialogViews.showCloseDialog(
    context: Context,
    okButtonAction: () -> Unit,
): Dialog {
    return Dialog(context).requestNoTitle()
        .setContentLayout(ContentLayout.closeDialog)
        .addButton(ViewIds.okButton, okButtonAction)
        .addButton(ViewIds.cancelButton)
}

/**
 * Attaches action to okButton only, with no background or outside-touch calls.
 */
public fun DialogViews.showActionOnlyDialog(
    context: Context,
    action: () -> Unit
): Dialog {
    return Dialog(context).requestNoTitle()
        .setContentLayout(ContentLayout.actionOnlyDialog)
        .addButton(ViewIds.okButton, action)
}

/**
 * Like showActionOnlyDialog, but adds setTransparentBackground.
 */
public fun DialogViews.showSingleButtonDialog(
    context: Context,
    buttonAction: () -> Unit,
): Dialog {
    return Dialog(context).requestNoTitle()
        .setContentLayout(ContentLayout.singleButtonDialog)
        .addButton(ViewIds.okButton, buttonAction)
        .setTransparentBackground()
}

/**
 * buttonAction is nullable and is passed to addButton unchanged. String.format inserts gameName
 * into the text fetched by getString before setText places it in bodyText.
 */
public fun DialogViews.showGameNotInstalledDialog(
    context: Context,
    gameName: String,
    buttonAction: (() -> Unit)?,
): Dialog {
    // The body text is a format string that takes the game name
    return Dialog(context).requestNoTitle()
        .setContentLayout(ContentLayout.gameNotInstalledDialog)
        .addButton(ViewIds.okButton, buttonAction)
        .setText(
            ViewIds.bodyText,
            String.format(context.getString(AppState.gameNotInstalledBody), gameName)
        )
        .setTransparentBackground()
}

/**
 * Both actions are nullable and reach addButton unchanged, so a caller can pass null for either
 * button.
 */
public fun DialogViews.showTwoActionDialog(
    context: Context,
    okButtonAction: (() -> Unit)?,
    cancelButtonAction: (() -> Unit)?,
): Dialog {
    return Dialog(context).requestNoTitle()
        .setContentLayout(ContentLayout.twoActionDialog)
        .addButton(ViewIds.okButton, okButtonAction)
        .addButton(ViewIds.cancelButton, cancelButtonAction)
        .setTransparentBackground()
}

/**
 * Uses the actionDialog layout, which showOkDialogWrapped shares. This variant does not call
 * disableCancelOnTouchOutside.
 */
public fun DialogViews.showDialogWithAction(
    context: Context,
    buttonAction: () -> Unit,
): Dialog {
    return Dialog(context).requestNoTitle()
        .setContentLayout(ContentLayout.actionDialog)
        .addButton(ViewIds.okButton, buttonAction)
        .setTransparentBackground()
}

/**
 * imageUrl is optional. When it is null, the ?.let gives null to addImageBackgroundButton.
 * Otherwise Uri.parse turns the string into a Uri. Uri.parse does not check that the string is
 * well formed, so any non-null string yields a Uri.
 */
public fun DialogViews.showUriDialog(
    context: Context,
    okButtonAction: () -> Unit,
    imageUrl: String?,
): Dialog {
    // The header image helper receives backgroundDrawable here, whereas showProfileDialog and
    // showUriActionDialog pass shadowDrawable.
    return Dialog(context).requestNoTitle()
        .setContentLayout(ContentLayout.uriDialog)
        .addImageBackgroundButton(
            ViewIds.headerImage,
            imageUrl?.let { Uri.parse(it) },
            DrawableResIds.backgroundDrawable
        )
        .addButton(ViewIds.okButton, okButtonAction)
        .setTransparentBackground()
        .addButton(ViewIds.dismissButton)
        .disableCancelOnTouchOutside()
}

/**
 * cancelButton goes through addCancelButton rather than addButton, and has no action argument.
 */
public fun DialogViews.showCancelableOkDialog(
    context: Context,
    okButtonAction: () -> Unit,
): Dialog {
    return Dialog(context).requestNoTitle()
        .setContentLayout(ContentLayout.cancelableOkDialog)
        .addButton(ViewIds.okButton, okButtonAction)
        .addCancelButton(ViewIds.cancelButton)
        .setTransparentBackground()
}

/**
 * Builds the plainDialog layout with an okButton passed no action, and no background call.
 */
public fun DialogViews.showPlainDialog(
    context: Context
): Dialog {
    return Dialog(context).requestNoTitle()
        .setContentLayout(ContentLayout.plainDialog)
        .addButton(ViewIds.okButton)
}

/**
 * Like showOkCancelLinkDialog, the ok action is set with setButtonAction. The chain adds no second
 * button.
 */
public fun DialogViews.showOkPrimaryDialog(
    context: Context,
    okButtonAction: () -> Unit,
): Dialog {
    return Dialog(context).requestNoTitle()
        .setContentLayout(ContentLayout.okPrimaryDialog)
        .setButtonAction(ViewIds.okButton, okButtonAction)
        .setTransparentBackground()
        .disableCancelOnTouchOutside()
}

/**
 * okPrimary-style wiring: cancelButtonAction is attached to the dismissButton id.
 */
public fun DialogViews.showOkCancelPrimaryDialog(
    context: Context,
    okButtonAction: () -> Unit,
    cancelButtonAction: () -> Unit,
): Dialog {
    return Dialog(context).requestNoTitle()
        .setContentLayout(ContentLayout.okCancelPrimaryDialog)
        .addButton(ViewIds.okButton, okButtonAction)
        .addButton(ViewIds.dismissButton, cancelButtonAction)
        .setTransparentBackground()
        .disableCancelOnTouchOutside()
}

/**
 * Uses okButton and cancelButton with transparent background, and outside-touch cancelling is
 * disabled.
 */
public fun DialogViews.showOkCancelAltDialog(
    context: Context,
    okButtonAction: () -> Unit,
    cancelButtonAction: () -> Unit,
): Dialog {
    return Dialog(context).requestNoTitle()
        .setContentLayout(ContentLayout.okCancelAltDialog)
        .addButton(ViewIds.okButton, okButtonAction)
        .addButton(ViewIds.cancelButton, cancelButtonAction)
        .setTransparentBackground()
        .disableCancelOnTouchOutside()
}

/**
 * Has the same wiring as showOkCancelAltDialog, and differs only in using the cancelPrimaryDialog
 * layout.
 */
public fun DialogViews.showCancelPrimaryDialog(
    context: Context,
    okButtonAction: () -> Unit,
    cancelButtonAction: () -> Unit,
): Dialog {
    return Dialog(context).requestNoTitle()
        .setContentLayout(ContentLayout.cancelPrimaryDialog)
        .addButton(ViewIds.okButton, okButtonAction)
        .addButton(ViewIds.cancelButton, cancelButtonAction)
        .setTransparentBackground()
        .disableCancelOnTouchOutside()
}

/**
 * cancelButtonAction is attached to dismissButton, as in showOkCancelPrimaryDialog, over the
 * okCancelSecondaryDialog layout.
 */
public fun DialogViews.showOkCancelSecondaryDialog(
    context: Context,
    okButtonAction: () -> Unit,
    cancelButtonAction: () -> Unit,
): Dialog {
    return Dialog(context).requestNoTitle()
        .setContentLayout(ContentLayout.okCancelSecondaryDialog)
        .addButton(ViewIds.okButton, okButtonAction)
        .addButton(ViewIds.dismissButton, cancelButtonAction)
        .setTransparentBackground()
        .disableCancelOnTouchOutside()
}

/**
 * Has the same button, background and outside-touch steps as showOkCancelAltDialog, with the
 * okCancelWrappedDialog layout.
 */
public fun DialogViews.showOkCancelWrappedDialog(
    context: Context,
    okButtonAction: () -> Unit,
    cancelButtonAction: () -> Unit,
): Dialog {
    return Dialog(context).requestNoTitle()
        .setContentLayout(ContentLayout.okCancelWrappedDialog)
        .addButton(ViewIds.okButton, okButtonAction)
        .addButton(ViewIds.cancelButton, cancelButtonAction)
        .setTransparentBackground()
        .disableCancelOnTouchOutside()
}

/**
 * Has the same chain as showOkCancelWrappedDialog, with the okCancelThirdDialog layout.
 */
public fun DialogViews.showOkCancelThirdDialog(
    context: Context,
    okButtonAction: () -> Unit,
    cancelButtonAction: () -> Unit,
): Dialog {
    return Dialog(context).requestNoTitle()
        .setContentLayout(ContentLayout.okCancelThirdDialog)
        .addButton(ViewIds.okButton, okButtonAction)
        .addButton(ViewIds.cancelButton, cancelButtonAction)
        .setTransparentBackground()
        .disableCancelOnTouchOutside()
}

/**
 * Has the same chain as showOkCancelThirdDialog, with the okCancelFourthDialog layout.
 */
public fun DialogViews.showOkCancelFourthDialog(
    context: Context,
    okButtonAction: () -> Unit,
    cancelButtonAction: () -> Unit,
): Dialog {
    return Dialog(context).requestNoTitle()
        .setContentLayout(ContentLayout.okCancelFourthDialog)
        .addButton(ViewIds.okButton, okButtonAction)
        .addButton(ViewIds.cancelButton, cancelButtonAction)
        .setTransparentBackground()
        .disableCancelOnTouchOutside()
}

/**
 * jwmHostProfileImageUri is already a Uri and is passed without parsing. okButton gets a null
 * action and buttonText as a third argument. modalTitle and modalBody may be null and go to
 * setText unchanged.
 */
public fun DialogViews.showProfileDialog(
    context: Context,
    jwmHostProfileImageUri: Uri?,
    modalTitle: String?,
    modalBody: String?,
    buttonText: String?,
): Dialog {
    return Dialog(context).requestNoTitle()
        .setContentLayout(ContentLayout.profileDialog)
        .addImageBackgroundButton(
            ViewIds.headerImage,
            jwmHostProfileImageUri,
            DrawableResIds.shadowDrawable
        )
        .addButton(ViewIds.okButton, null, buttonText)
        .addButton(ViewIds.dismissButton)
        .setText(ViewIds.titleText, modalTitle)
        .setText(ViewIds.bodyText, modalBody)
        .setTransparentBackground()
}

/**
 * okButtonAction goes to okButton and cancelButton gets no action. Outside-touch cancelling is
 * left as the chain finds it.
 */
public fun DialogViews.showTitledOkDialog(
    context: Context,
    okButtonAction: () -> Unit,
): Dialog {
    return Dialog(context).requestNoTitle()
        .setContentLayout(ContentLayout.titledOkDialog)
        .addButton(ViewIds.okButton, okButtonAction)
        .addButton(ViewIds.cancelButton)
        .setTransparentBackground()
}

/**
 * Follows showUriDialog's image handling, so a null imageUrl gives a null Uri, but passes
 * shadowDrawable instead. Both actions are nullable. cancelButtonAction is attached to
 * dismissButton.
 */
public fun DialogViews.showUriActionDialog(
    context: Context,
    imageUrl: String?,
    okButtonAction: (() -> Unit)?,
    cancelButtonAction: (() -> Unit)?,
): Dialog {
    return Dialog(context).requestNoTitle()
        .setContentLayout(ContentLayout.uriActionDialog)
        .addImageBackgroundButton(
            ViewIds.headerImage,
            imageUrl?.let { Uri.parse(it) },
            DrawableResIds.shadowDrawable
        )
        .addButton(ViewIds.okButton, okButtonAction)
        .addButton(ViewIds.dismissButton, cancelButtonAction)
        .setTransparentBackground()
}

/**
 * okButtonAction defaults to an empty lambda, so callers may omit it and addButton still receives
 * a non-null function.
 */
public fun DialogViews.showSingleOkDialog(
    context: Context,
    okButtonAction: () -> Unit = {},
): Dialog {
    return Dialog(context).requestNoTitle()
        .setContentLayout(ContentLayout.singleOkDialog)
        .addButton(ViewIds.okButton, okButtonAction)
        .setTransparentBackground()
}

/**
 * Builds the bareDialog layout with only an okButton passed no action, and no background call.
 */
public fun DialogViews.showBareDialog(
    context: Context
): Dialog {
    return Dialog(context).requestNoTitle()
        .setContentLayout(ContentLayout.bareDialog)
        .addButton(ViewIds.okButton)
}

/**
 * Shares the actionDialog layout with showDialogWithAction, and also calls
 * disableCancelOnTouchOutside at the end.
 */
public fun DialogViews.showOkDialogWrapped(
    context: Context,
    buttonAction: () -> Unit,
): Dialog {
    return Dialog(context).requestNoTitle()
        .setContentLayout(ContentLayout.actionDialog)
        .addButton(ViewIds.okButton, buttonAction)
        .setTransparentBackground()
        .disableCancelOnTouchOutside()
}

/**
 * Attaches buttonAction to okButton with no background or outside-touch calls, using the
 * actionOnlyAltDialog layout.
 */
public fun DialogViews.showActionOnlyAltDialog(
    context: Context,
    buttonAction: () -> Unit,
): Dialog {
    return Dialog(context).requestNoTitle()
        .setContentLayout(ContentLayout.actionOnlyAltDialog)
        .addButton(ViewIds.okButton, buttonAction)
}
