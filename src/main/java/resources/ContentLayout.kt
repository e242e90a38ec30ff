/*
 * Names the content layout of each dialog; thirty-nine names resolve to ten R.layout entries, so
 * editing one layout changes every dialog name bound to it.
 */
package resources

import com.jalromex.popjam.R

/**
 * Content layouts of the dialogs in app.dialog2.Dialogs. Dialogs that wire the same buttons and
 * views share one layout.
 */
object ContentLayout {
    const val linkTextDialog = R.layout.dialog_kit_link_text
    /**
     * dialog_kit_ok serves infoDialog, okCloseDialog, singleActionDialog, dismissOnlyDialog and
     * eight more names; a dialog moved onto it finds only the views that layout declares.
     */
    const val infoDialog = R.layout.dialog_kit_ok
    const val dismissableInfoDialog = R.layout.dialog_kit_ok_dismiss
    /**
     * okDialog, okCancelLinkDialog, okCancelPrimaryDialog and okCancelSecondaryDialog use
     * dialog_kit_ok_dismiss while the other ok-cancel names use dialog_kit_ok_cancel, so a name
     * does not tell which layout applies.
     */
    const val okDialog = R.layout.dialog_kit_ok_dismiss
    const val okCancelDialog = R.layout.dialog_kit_ok_cancel
    const val okCloseDialog = R.layout.dialog_kit_ok
    const val okThenCancelDialog = R.layout.dialog_kit_ok_cancel
    const val okCancelLinkDialog = R.layout.dialog_kit_ok_dismiss
    const val twoButtonDialog = R.layout.dialog_kit_ok_cancel
    const val singleActionDialog = R.layout.dialog_kit_ok
    const val okCancelBareDialog = R.layout.dialog_kit_ok_cancel
    const val confirmWithBackDialog = R.layout.dialog_kit_ok_cancel
    const val dismissOnlyDialog = R.layout.dialog_kit_ok
    /**
     * linkTextDialog, this one and the group invite, opening hours, game-not-installed and profile
     * dialogs each own a layout that no other name here uses.
     */
    const val buttonTextActionDialog = R.layout.dialog_kit_text_action
    const val groupInviteDialog = R.layout.dialog_kit_group_invite
    const val openingHoursDialog = R.layout.dialog_kit_opening_hours
    const val closeDialog = R.layout.dialog_kit_ok_cancel
    const val actionOnlyDialog = R.layout.dialog_kit_ok
    const val singleButtonDialog = R.layout.dialog_kit_ok
    const val gameNotInstalledDialog = R.layout.dialog_kit_game_not_installed
    const val twoActionDialog = R.layout.dialog_kit_ok_cancel
    const val actionDialog = R.layout.dialog_kit_ok
    /**
     * uriDialog shares the image layout dialog_kit_image_ok_dismiss with uriActionDialog alone.
     */
    const val uriDialog = R.layout.dialog_kit_image_ok_dismiss
    const val cancelableOkDialog = R.layout.dialog_kit_ok_cancel
    const val plainDialog = R.layout.dialog_kit_ok
    const val okPrimaryDialog = R.layout.dialog_kit_ok
    const val okCancelPrimaryDialog = R.layout.dialog_kit_ok_dismiss
    const val okCancelAltDialog = R.layout.dialog_kit_ok_cancel
    const val cancelPrimaryDialog = R.layout.dialog_kit_ok_cancel
    const val okCancelSecondaryDialog = R.layout.dialog_kit_ok_dismiss
    const val okCancelWrappedDialog = R.layout.dialog_kit_ok_cancel
    const val okCancelThirdDialog = R.layout.dialog_kit_ok_cancel
    const val okCancelFourthDialog = R.layout.dialog_kit_ok_cancel
    const val profileDialog = R.layout.dialog_kit_profile
    const val titledOkDialog = R.layout.dialog_kit_ok_cancel
    const val uriActionDialog = R.layout.dialog_kit_image_ok_dismiss
    const val singleOkDialog = R.layout.dialog_kit_ok
    const val bareDialog = R.layout.dialog_kit_ok
    const val actionOnlyAltDialog = R.layout.dialog_kit_ok
}
