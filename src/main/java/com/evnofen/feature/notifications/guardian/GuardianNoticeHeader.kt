/*
 * A custom header view that inflates its notification layout into itself through view binding when
 * it is constructed. In the layout editor it also inflates the guardian notice header layout.
 */
package com.evnofen.feature.notifications.guardian

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.binding.FakeNotificationBinding
import res.Layout

class GuardianNoticeHeader(
    ctx: Context,
    attrs: AttributeSet?,
) : ConstraintLayout(ctx, attrs) {

    private val binding = FakeNotificationBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        if (isInEditMode) {
            LayoutInflater.from(getContext()).inflate(Layout.guardianNoticeHeader, this, true)
        }
    }

}
