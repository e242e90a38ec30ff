/*
 * Shows a one-button alert with the joining guide's title and body, built from string resources
 * each time the dialog is created.
 */
package com.evnofen.feature.gwm.joiningguide

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.jalromex.popjam.R

/** Panel explaining how to join an event. */
class JWMJoiningGuidePanelFragment : DialogFragment() {

    /**
     * The positive button gets no listener; AlertDialog closes itself on the tap.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext())
            .setTitle(R.string.jwm_joining_guide_title)
            .setMessage(R.string.jwm_joining_guide_body)
            .setPositiveButton(R.string.panel_ok, null)
            .create()

    companion object {
        // The bundle becomes the fragment's arguments, which are kept when the fragment is
        // recreated.
        fun newInstance(bundle: Bundle): JWMJoiningGuidePanelFragment =
            JWMJoiningGuidePanelFragment().apply { arguments = bundle }
    }
}
