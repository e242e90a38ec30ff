/*
 * Lays out three icon buttons (report, delete, report-and-delete), sets each one's visibility from
 * a CommentActionsViewState and forwards its taps to an interactor. The owner inflates the layout
 * through inflateLayout. Only in edit mode does init inflate it here, for layout previews.
 */
package com.evnofen.feature.feeditem.options

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import app.viewstate.CommentActionsViewState
import com.evnofen.common.views.views.buttons.IconButton
import com.evnofen.feature.feeditem.FeedItemLayouts
import com.evnofen.feature.feeditem.FeedItemViewIds

class CommentActionsDialogView @JvmOverloads constructor(ctx: Context, attrs: AttributeSet? = null) : ConstraintLayout(
    ctx,
    attrs
) {
    /**
     * These lookups are lazy, so renderState must run after the layout is inflated, or
     * findViewById finds no view.
     */
    private val reportButton: IconButton by lazy { findViewById(FeedItemViewIds.reportButton) }
    private val deleteButton: IconButton by lazy { findViewById(FeedItemViewIds.deleteButton) }
    private val reportAndDeleteButton: IconButton by lazy { findViewById(FeedItemViewIds.reportAndDeleteButton) }

    var interactor: CommentActionsDialogInteractor? = null

    init {
        if (isInEditMode)
            LayoutInflater.from(context).inflate(FeedItemLayouts.commentActionsLayout, this, true)
    }

    /**
     * The report button takes actionsVisibility, delete takes editVisibility and report-and-delete
     * takes replyVisibility. Listeners are set again on every render, and a tap with a null
     * interactor does nothing. The result is reportAndDeleteButton, because the inner with returns
     * this as the last expression.
     */
    fun renderState(viewState: CommentActionsViewState): IconButton = with(reportButton) {
        setOnClickListener { interactor?.onReportRequested() }
        visibility = viewState.actionsVisibility

        with(deleteButton) {
            setOnClickListener { interactor?.onDeleteRequested() }
            visibility = viewState.editVisibility
        }
        with(reportAndDeleteButton) {
            setOnClickListener { interactor?.onReportAndDeleteRequested() }
            visibility = viewState.replyVisibility
            this
        }
    }


    interface CommentActionsDialogInteractor {
        fun onDeleteRequested()
        fun onReportRequested()
        fun onReportAndDeleteRequested()
    }
}
