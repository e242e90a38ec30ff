/*
 * Renders one selectable canned comment as a single text view and reports its text when tapped.
 * Each render sets the text and selection state and replaces the click listener.
 */
package com.evnofen.feature.gwm.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import app.binding2.TextViewBinding
import app.mvi.ViewStateRenderer
import app.events.viewstate.CannedSingleCommentViewState

class CannedCommentView @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(ctx, attrs),
    ViewStateRenderer<CannedSingleCommentViewState> {

    private val binding = TextViewBinding.inflate(LayoutInflater.from(context), this, true)
    private val textView by lazy { binding.root }

    var interactor: CannedCommentInteractor? = null

    /**
     * The listener is rebuilt on every render so that a reused view reports the title it is
     * currently showing, not an earlier one.
     */
    override fun render(viewState: CannedSingleCommentViewState) = with(textView) {
        text = viewState.title
        isSelected = viewState.isSelected
        setOnClickListener { interactor?.onCommentSelected(viewState.title) }
    }

    interface CannedCommentInteractor {
        fun onCommentSelected(comment: String)
    }
}
