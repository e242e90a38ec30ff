/*
 * Shows an onboarding screen with a carousel of three fixed page layouts, a sign-in button that
 * reports to an outside interactor, and an error banner. Child views are looked up by id the first
 * time they are used, so setupViews and render need the children to exist already. render sets the
 * banner's visibility from the session state, and tapping the banner hides it until the next
 * render.
 */
package com.evnofen.feature.initial

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout
import com.evnofen.common.views.views.buttons.IconButton
import app.viewstate.SessionViewState

class InitialView @JvmOverloads constructor(ctx: Context, attrs: AttributeSet? = null) :
    ConstraintLayout(ctx, attrs) {

    /**
     * Read each time the button is tapped, so it may be set after setupViews; while it is null,
     * taps do nothing.
     */
    var interactor: InitialInteractor? = null

    private val carousel: InitialCarouselView by lazy {
        findViewById(ViewIds.initialCarousel)
    }

    private val closingText: TextView by lazy {
        findViewById(ViewIds.closingText)
    }

    private val signInButton: AppCompatButton by lazy {
        findViewById(ViewIds.signInButton)
    }

    private val errorBanner: IconButton by lazy {
        // The click listener is attached on the banner's first lookup, usually the first render
        // call.
        findViewById<IconButton>(ViewIds.errorBanner).apply {
            setOnClickListener(::onErrorBannerClick)
        }
    }

    init {
        // Only the layout editor preview inflates the content here; at runtime this view inflates
        // nothing itself.
        if (isInEditMode) {
            LayoutInflater.from(context).inflate(InitialResources.layoutInitialView, this, true)
        }
    }

    fun setupViews() {
        carousel.setLayouts(
            listOf(
                pageLayoutOne,
                pageLayoutTwo,
                pageLayoutThree
            )
        )

        signInButton.setOnClickListener { interactor?.onSignIn() }
    }

    private fun onErrorBannerClick(view: View) {
        errorBanner.visibility = View.GONE
    }

    fun render(viewState: SessionViewState) {
        errorBanner.visibility = viewState.emptyVisibility
    }

    interface InitialInteractor {
        fun onSignIn()
    }

    companion object {
        private val pageLayoutOne = InitialResources.layoutInitialPageOne
        private val pageLayoutTwo = InitialResources.layoutInitialPageTwo
        private val pageLayoutThree = InitialResources.layoutInitialPageThree
    }
}
