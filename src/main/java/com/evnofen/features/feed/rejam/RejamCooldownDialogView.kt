/*
 * A dialog view that starts its countdown timer from a given Long and passes its OK button click
 * on to a listener. Both children are looked up lazily by id. At runtime the owner must therefore
 * inflate the layout into this view before calling render.
 */
package com.evnofen.features.feed.rejam

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout
import app.mvi.ViewStateRenderer
import com.evnofen.common.views.views.text.view.HMSCountdownTimerView
import res.FriendsListStyles
import res.ResourceIds

class RejamCooldownDialogView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ConstraintLayout(context, attrs),
    ViewStateRenderer<Long> {

    private val countdownTimer: HMSCountdownTimerView by lazy { findViewById(ResourceIds.countdownTimer) }

    private val okButton: AppCompatButton by lazy { findViewById(ResourceIds.okButton) }

    var interactor: CooldownDialogListener? = null

    init {
        // Only the layout editor makes the view inflate its own layout; at runtime the lookups
        // below find nothing unless the owner inflated it first.
        if (isInEditMode) {
            LayoutInflater.from(context).inflate(FriendsListStyles.rejamCooldownDialog, this, true)
        }
    }

    override fun render(lastDate: Long) {
        countdownTimer.startCountdown(lastDate)
        // The listener is set again on each render, and with a null interactor a click does
        // nothing.
        okButton.setOnClickListener { interactor?.onClose() }
    }

    interface CooldownDialogListener {
        fun onClose()
    }
}
