/*
 * Tests CardCountHeaderView. Each render takes a CardsViewState, and clicking the button calls the
 * interactor's onExpand or onCollapse depending on the last rendered isCollapsed. A highlighted
 * header makes the button INVISIBLE.
 */
package com.evnofen.common.features.cards

import android.view.ContextThemeWrapper
import android.view.View
import androidx.test.core.app.ApplicationProvider
import app.viewstate.CardsViewState
import com.jalromex.popjam.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CardCountHeaderViewTest {

    /**
     * A minimal CardsViewState. Only isCollapsed and isHighlighted vary, and the other members
     * hold fixed values.
     */
    private class Cards(override val isCollapsed: Boolean, override val isHighlighted: Boolean = false) : CardsViewState {
        override val isEmpty3 = true
        override val cardsTitleRes = R.string.app_name
        override val countColorRes = android.R.color.black
        override val cardCount = 0
        override val cardCountMax = 0
    }

    /**
     * Records interactor calls in the order they happen.
     */
    private val calls = mutableListOf<String>()

    /**
     * An AppCompat theme wrapper is needed so the view can inflate its layout under Robolectric.
     */
    private val view = CardCountHeaderView(
        ContextThemeWrapper(ApplicationProvider.getApplicationContext(), androidx.appcompat.R.style.Theme_AppCompat_Light),
        null
    ).apply {
        interactor = object : CardCountHeaderView.Interactor {
            override fun onExpand() { calls += "expand" }
            override fun onCollapse() { calls += "collapse" }
        }
    }

    /**
     * A getter, so the button is looked up again on every use.
     */
    private val button get() = view.findViewById<View>(R.id.button)

    @Test
    fun theButtonExpandsCollapsedCardsAndCollapsesOpenOnes() {
        // The click follows a collapsed render, so it should expand; the next click follows an
        // open render, so it should collapse.
        view.render(Cards(isCollapsed = true))
        button.performClick()
        view.render(Cards(isCollapsed = false))
        button.performClick()

        assertEquals(listOf("expand", "collapse"), calls)
    }

    @Test
    fun aHighlightedHeaderHidesItsButtonButKeepsItsPlace() {
        // INVISIBLE rather than GONE keeps the button's space in the layout. The next render
        // without the highlight shows it again.
        view.render(Cards(isCollapsed = true, isHighlighted = true))
        assertEquals(View.INVISIBLE, button.visibility)
        view.render(Cards(isCollapsed = true))
        assertEquals(View.VISIBLE, button.visibility)
    }
}
