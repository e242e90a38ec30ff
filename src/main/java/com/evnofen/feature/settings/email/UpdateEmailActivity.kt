package com.evnofen.feature.settings.email

import android.os.Bundle
import app.resid.StringIds

class UpdateEmailActivity : ParentEmailActivity() {
    override fun submit(input: String) {
        dialog.dismiss()
        // permissions are omitted, so updateEmail's default applies.
        viewModel.updateEmail(input)
    }

    /**
     * This must run after super.onCreate, which assigns binding and sets the parent texts that
     * these lines overwrite.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.toolbar.setTitleText(getString(StringIds.update_email_toolbar_title))

        binding.updateEmailView.apply {
            legalText.text = context.getText(StringIds.update_email_legal_text)
            // The first state was bound to the parent's text: the new text's link is wired here.
            legalText.addActionForLinks { interactor?.navigate() }
            emailInput.hint = context.getText(StringIds.update_email_hint)
        }
    }
}
