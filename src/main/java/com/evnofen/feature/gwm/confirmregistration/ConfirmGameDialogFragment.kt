/*
 * Shows a sheet that asks the user to confirm a game registration. It reads a game name and a
 * username from its arguments and keeps one local checked flag. Each time the flag changes, it
 * builds a fresh view state from these values. Confirm and cancel each notify the optional
 * listener before dismissing, so the listener must be set before either button is pressed.
 */
package com.evnofen.feature.gwm.confirmregistration

import android.os.Bundle
import android.text.Spanned
import android.text.method.ScrollingMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.text.HtmlCompat
import app.binding2.DialogButtonsBinding
import app.events.viewstate.JWMConfirmRegistrationViewState as ConfirmRegistrationViewState
import app.events.viewstate.JWMConfirmRegistrationViewStateResources as ConfirmRegistrationViewStateResources
import app.mvi.ViewStateRenderer
import app.navigation3.AppNavigator
import com.evnofen.feature.gwm.JWMStyleResources
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class ConfirmGameDialogFragment : EvdaZoRegisterBaseSheet(),
        ViewStateRenderer<ConfirmRegistrationViewState> {

    companion object {
        /**
         * Callers pass a bundle holding the "Game_Type" and "Game_Username" keys that are read
         * below.
         */
        fun newInstance(args: Bundle): ConfirmGameDialogFragment = ConfirmGameDialogFragment().apply { arguments = args }
    }

    @Inject lateinit var navigationCoordinator: AppNavigator
    private lateinit var binding: DialogButtonsBinding
    /**
     * Read once on first access. A missing argument bundle or key gives an empty string rather
     * than null.
     */
    private val gameName: String by lazy {
        arguments?.getString("Game_Type").orEmpty()
    }
    private val daldeLio: String by lazy {
        arguments?.getString("Game_Username").orEmpty()
    }
    /**
     * Starts false on every new instance and is the only input that differs between renders.
     */
    private var isChecked: Boolean = false
    var listener: Listener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, JWMStyleResources.styleResourceId)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Render writes through binding, so the inflate must happen before the first updateView
        // call.
        binding = DialogButtonsBinding.inflate(inflater)
        binding.subMessageText.movementMethod = ScrollingMovementMethod()
        binding.secondaryButton.setOnClickListener(::onCheckboxClicked)
        binding.confirmButton.setOnClickListener(::onConfirmClicked)
        binding.primaryButton.setOnClickListener(::onCancelClicked)
        updateView()
        return binding.root
    }

    private fun onCheckboxClicked(view: View) {
        // The new value comes from the button's selected state, which render last set from the
        // flag. Each click therefore toggles it: selected false gives true.
        isChecked = !view.isSelected
        updateView()
    }

    private fun onConfirmClicked(view: View) {
        listener?.onConfirm()
        dismiss()
    }

    private fun onCancelClicked(view: View) {
        listener?.onCancel()
        dismiss()
    }

    /**
     * Builds a new view state on every call instead of keeping one. requireContext means this may
     * only run while the sheet is attached.
     */
    private fun updateView() =
            render(
                viewState = ConfirmRegistrationViewState(
                    gameName = gameName,
                    daldeLio = daldeLio,
                    isConfirmUsernameChecked = isChecked,
                    resources = ConfirmRegistrationViewStateResources(requireContext()),
                ),
            )

    override fun render(viewState: ConfirmRegistrationViewState) {
        binding.secondaryButton.isSelected = viewState.isConfirmUsernameChecked
        binding.confirmUsernameCheckBoxTextView.text = viewState.formatConfirmMessage().formatHtml()
        binding.subMessageText.text = viewState.formatUsernameMessage().formatHtml()
        // Whether confirm is enabled is decided by the view state, from the checked flag passed
        // in.
        binding.confirmButton.isEnabled = viewState.isUsernameConfirmed
        // Links in the confirm text open the terms of service.
        binding.confirmUsernameCheckBoxTextView.addActionForLinks {
            navigationCoordinator.openTermsOfService(requireContext())
        }
    }

    /**
     * Compact mode separates block-level HTML elements with single line breaks.
     */
    private fun String.formatHtml(): Spanned? {
        return HtmlCompat.fromHtml(this, HtmlCompat.FROM_HTML_MODE_COMPACT)
    }

    interface Listener {
        fun onConfirm()
        fun onCancel()
    }
}
