/*
 * Shows a countdown with an OK button. The hosting activity inflates the layout after
 * construction, and the child views are looked up lazily on the first render. Taps on OK go to the
 * interactor. While the interactor is null, a tap does nothing.
 */
package com.evnofen.feature.groups.create

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout
import com.evnofen.common.views.views.text.view.DHMCountdownTimerView
import com.evnofen.feature.groups.R
import app.mvi.ViewStateRenderer

class CreateGroupCooldownDialogView(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs), ViewStateRenderer<Long> {

    /**
     * Lazy because the children exist only after the host inflates the layout. A lookup during
     * construction would find nothing.
     */
    private val countdownTimer: DHMCountdownTimerView by lazy { findViewById(R.id.countdownTimer) }
    private val okButton: AppCompatButton by lazy { findViewById(R.id.okButton) }
    var interactor: CooldownInteractor? = null

    init {
        // At runtime the hosting activity inflates the layout; only the editor preview needs it here.
        if (isInEditMode) LayoutInflater.from(context).inflate(R.layout.group_cooldown_dialog, this, true)
    }

    /**
     * Called with a duration in milliseconds. Calling it again restarts the timer with the new
     * value and replaces the OK listener.
     */
    override fun render(cooldownMs: Long) {
        countdownTimer.startCountdown(cooldownMs)
        okButton.setOnClickListener { interactor?.onConfirmed() }
    }

    interface CooldownInteractor {
        fun onConfirmed()
    }
}
