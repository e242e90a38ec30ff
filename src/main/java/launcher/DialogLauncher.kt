package launcher

import android.app.Dialog

/**
 * Shows the dialogs that the screens build (DialogViews, Dialogs). The screens reach it under
 * several names: show, showDialog, launch, and launch through instance.
 */
object DialogLauncher {

    val instance: DialogLauncher
        get() = this

    fun launch(dialog: Dialog) {
        dialog.show()
    }

    fun show(dialog: Dialog) = launch(dialog)

    fun showDialog(dialog: Dialog) = launch(dialog)
}
