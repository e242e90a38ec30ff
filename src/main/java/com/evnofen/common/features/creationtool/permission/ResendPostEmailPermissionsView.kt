/*
 * Shows the resend prompt and forwards its three buttons to Interactor: resend goes to onResend,
 * and cancel and dismiss both go to onClose.
 */
package com.evnofen.common.features.creationtool.permission

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import mvi.inflateLayout
import styles.FriendsListStyles
import viewbinding.ResendPostEmailPermissionsViewBinding

class ResendPostEmailPermissionsView(ctx: Context, attrs: AttributeSet?) : ConstraintLayout(ctx, attrs) {
    interface Interactor {
        fun onClose()
        fun onResend()
    }

    var interactor: Interactor? = null
    private val binding: ResendPostEmailPermissionsViewBinding

    init {
        binding = ResendPostEmailPermissionsViewBinding.inflate(LayoutInflater.from(getContext()), this, true)
        // Only in the layout editor is a second layout inflated into this view.
        if (isInEditMode) {
            inflateLayout(this, FriendsListStyles.creation_tool_activity_confirmation_resend)
        }

        // Listeners are set once here and read interactor only when clicked, so it can be assigned
        // later; clicks before then are ignored.
        binding.resendButton.setOnClickListener { interactor?.onResend() }
        binding.cancelButton.setOnClickListener { interactor?.onClose() }
        binding.dismissButton.setOnClickListener { interactor?.onClose() }
    }
}
