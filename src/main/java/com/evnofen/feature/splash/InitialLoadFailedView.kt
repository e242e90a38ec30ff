/*
 * Renders a ProgressViewState onto three child views: a retry button, a body text and a secondary
 * button. Each visibility is taken from the matching field of the state. Button taps are forwarded
 * to an optional Interactor. The owner inflates the content at runtime; in the layout editor the
 * view inflates it itself.
 */
package com.evnofen.feature.splash

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout
import app.mvi.ViewStateRenderer
import app.viewstate.ProgressViewState
import com.evnofen.common.views.views.text.view.RichTextView

class InitialLoadFailedView(
    ctx: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(ctx, attrs), ViewStateRenderer<ProgressViewState> {

    //region Interface

    interface Interactor {
        fun onRetry()
        fun onSecondaryAction()
    }

    //endregion

    //region Properties

    var interactor: Interactor? = null

    //endregion

    //region Bindings

    private val primaryButton by lazy { findViewById<AppCompatButton>(SplashViewIds.firstViewId) }
    /**
     * Lookups are lazy, so they wait until first render, after the owner has inflated the layout
     * into this view.
     */
    private val secondaryBodyText by lazy { findViewById<RichTextView>(SplashViewIds.secondViewId) }
    private val secondaryButton by lazy { findViewById<AppCompatButton>(SplashViewIds.thirdViewId) }

    //endregion

    //region Render

    override fun render(viewState: ProgressViewState) {
        primaryButton.visibility = viewState.progressVisibility
        // Listeners are reattached on every render; while interactor is null, taps do nothing.
        primaryButton.setOnClickListener {
            interactor?.onRetry()
        }
        primaryButton.requestLayout()

        secondaryBodyText.visibility = viewState.incompleteVisibility

        secondaryButton.visibility = viewState.completeVisibility
        secondaryButton.setOnClickListener {
            interactor?.onSecondaryAction()
        }
        secondaryButton.requestLayout()
    }

    //endregion

    //region View Lifecycle

    init {
        // Only the editor preview inflates here, because at runtime the owning activity calls
        // inflateLayout with the same layout.
        if (isInEditMode) {
            LayoutInflater.from(context).inflate(SplashLayoutIds.firstLayoutId, this, true)
        }
    }

    //endregion
}
