package com.evnofen.feature.notifications.primer

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.jalromex.popjam.R

/**
 * Asks before the system notification permission is requested; onResult gets true when the user
 * allows, false when they decline or dismiss.
 */
class PushNotificationPrimerDialog : DialogFragment() {

    private var onResult: ((Boolean) -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Restored by the system (a rotation, a new process), it has lost its caller's callback:
        // it closes rather than show buttons whose choice would reach no one.
        if (onResult == null) { showsDialog = false; dismiss() }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext())
            .setTitle(R.string.push_primer_title)
            .setMessage(R.string.push_primer_body)
            .setPositiveButton(R.string.push_primer_allow) { _, _ -> report(true) }
            .setNegativeButton(R.string.push_primer_not_now) { _, _ -> report(false) }
            .create()

    override fun onCancel(dialog: android.content.DialogInterface) {
        super.onCancel(dialog)
        report(false)
    }

    private fun report(allowed: Boolean) {
        onResult?.invoke(allowed)
        onResult = null
    }

    companion object {
        fun create(onResult: (Boolean) -> Unit): PushNotificationPrimerDialog =
            PushNotificationPrimerDialog().also { it.onResult = onResult }
    }
}
