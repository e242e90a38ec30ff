/*
 * Renders ProgressViewState values wrapping InitialLoadFailedState into an InitialLoadFailedView
 * inflated from SplashLayoutIds.firstLayoutId. It then checks the visibility of three views found
 * by their SplashViewIds and which interactor callbacks their clicks reach. Each callback appends
 * its name to calls, so the list follows the order of the clicks.
 */
package com.evnofen.feature.splash

import android.view.ContextThemeWrapper
import android.view.View
import androidx.test.core.app.ApplicationProvider
import app.mvi.inflateLayout
import app.state2.InitialLoadFailedState
import app.viewstate.ProgressViewState
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class InitialLoadFailedViewTest {

    /**
     * Names of the interactor callbacks reached, in call order.
     */
    private val calls = mutableListOf<String>()

    // Built the way InitialLoadFailedDialogActivity builds it: the owner inflates the layout.
    private val view = InitialLoadFailedView(
        ContextThemeWrapper(ApplicationProvider.getApplicationContext(), androidx.appcompat.R.style.Theme_AppCompat_Light)
    ).apply {
        inflateLayout(SplashLayoutIds.firstLayoutId)
        interactor = object : InitialLoadFailedView.Interactor {
            override fun onRetry() { calls += "retry" }
            override fun onSecondaryAction() { calls += "secondary" }
        }
    }

    private fun button(id: Int) = view.findViewById<View>(id)

    @Test
    fun whileRetryingTheRetryButtonIsHiddenAndSignInNotOffered() {
        // While loading with retryCounter at 1, firstViewId is expected INVISIBLE, which keeps its
        // space. The other two views are expected GONE.
        view.render(ProgressViewState(InitialLoadFailedState(retryCounter = 1, isLoading = true)))

        assertEquals(View.INVISIBLE, button(SplashViewIds.firstViewId).visibility)
        assertEquals(View.GONE, button(SplashViewIds.secondViewId).visibility)
        assertEquals(View.GONE, button(SplashViewIds.thirdViewId).visibility)
    }

    @Test
    fun afterThreeFailedRetriesSignInIsOfferedAndButtonsReachTheInteractor() {
        // With retryCounter at 3 and no loading, both firstViewId and thirdViewId are expected
        // visible.
        view.render(ProgressViewState(InitialLoadFailedState(retryCounter = 3)))

        assertEquals(View.VISIBLE, button(SplashViewIds.firstViewId).visibility)
        assertEquals(View.VISIBLE, button(SplashViewIds.thirdViewId).visibility)

        // Clicking first and then third must record "retry" and then "secondary".
        button(SplashViewIds.firstViewId).performClick()
        button(SplashViewIds.thirdViewId).performClick()
        assertEquals(listOf("retry", "secondary"), calls)
    }
}
