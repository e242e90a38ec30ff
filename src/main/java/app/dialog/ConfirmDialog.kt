/*
 * Contract for a dialog that reports confirm, cancel or close through callbacks.
 */
package app.dialog

interface ConfirmDialog {
    fun show(onConfirm: () -> Unit, onCancel: () -> Unit, onClose: () -> Unit)
    fun dismiss()
}
