/*
 * Checks that AlertBadgeView shows a bound count as visible text, and that reset hides the badge
 * and empties its text.
 */
package com.evnofen.common.features.navigation

import android.app.Application
import android.view.View
import androidx.test.core.app.ApplicationProvider
import badge.AlertBadgeViewState
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AlertBadgeViewTest {

    @Test
    fun badgeShowsTheCountAndResetHidesIt() {
        // Sets a Material Components theme on the application context before the badge is created
        // from that context.
        val context = ApplicationProvider.getApplicationContext<Application>().apply {
            setTheme(com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar)
        }
        val badge = AlertBadgeView(context, null)
        badge.bindViewState(AlertBadgeViewState(3))
        assertEquals(View.VISIBLE, badge.visibility)
        assertEquals("3", badge.text.toString())

        badge.reset()
        assertEquals(View.GONE, badge.visibility)
        assertEquals("", badge.text.toString())
    }
}
