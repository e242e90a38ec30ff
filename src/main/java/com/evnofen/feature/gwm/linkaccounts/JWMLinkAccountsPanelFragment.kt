package com.evnofen.feature.gwm.linkaccounts

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.jalromex.popjam.R

/** Panel asking the user to link the game account named by the "Game_Type" argument. */
class JWMLinkAccountsPanelFragment : DialogFragment() {

    /** Implemented by a host that wants to hear from this panel. */
    interface Listener

    private var listener: Listener? = null

    fun setListener(listener: Listener?) {
        this.listener = listener
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val gameName = arguments?.getString("Game_Type").orEmpty()
        return AlertDialog.Builder(requireContext())
            .setTitle(getString(R.string.jwm_link_accounts_title, gameName))
            .setMessage(R.string.jwm_link_accounts_body)
            .setPositiveButton(R.string.panel_ok, null)
            .create()
    }

    companion object {
        fun newInstance(bundle: Bundle): JWMLinkAccountsPanelFragment =
            JWMLinkAccountsPanelFragment().apply { arguments = bundle }
    }
}
