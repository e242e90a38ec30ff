/*
 * A RelativeLayout with OK and cancel buttons that forwards clicks to replaceable callbacks held
 * in fields. Click listeners are attached once the view is on a window. Each listener reads its
 * field at click time, so callbacks can be set before or after attach, or cleared later. render
 * applies a view state to OK visibility and cancel enablement.
 */
package com.evnofen.feature.groups.leave

import android.content.Context
import android.util.AttributeSet
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatButton
import com.evnofen.feature.groups.GroupLayouts
import com.evnofen.feature.groups.GroupResourceIds
import app.viewstate.LeaveGroupViewState
import app.mvi.inflateLayout

class LeaveGroupView(
    ctx: Context,
    attrs: AttributeSet? = null,
) : RelativeLayout(ctx, attrs) {

    /**
     * findViewById runs on first access, so the layout must already be inflated.
     */
    private val okButton: AppCompatButton by lazy { findViewById(GroupResourceIds.okButton) }

    private val cancelButton: AppCompatButton by lazy { findViewById(GroupResourceIds.cancelButton) }

    private var okCallback: (() -> Unit)? = null

    private var cancelCallback: (() -> Unit)? = null

    init {
        // Layout editor preview only
        if (isInEditMode) inflateLayout(GroupLayouts.leaveGroup)
    }

    /**
     * After this, clicks still reach the listeners but do nothing.
     */
    fun clearCallbacks() {
        okCallback = null
        cancelCallback = null
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        // The lambdas read the fields on each click, so later set or clear calls take effect
        // without rebinding.
        cancelButton.setOnClickListener { cancelCallback?.invoke() }
        okButton.setOnClickListener { okCallback?.invoke() }
    }

    fun setOnCancelListener(callback: () -> Unit) {
        cancelCallback = callback
    }

    fun setOnOkListener(callback: () -> Unit) {
        okCallback = callback
    }

    fun render(viewState: LeaveGroupViewState) {
        okButton.visibility = viewState.visibility
        cancelButton.isEnabled = viewState.isEnabled
    }
}
