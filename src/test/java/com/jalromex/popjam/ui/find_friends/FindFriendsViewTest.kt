/*
 * Checks that the find friends view forwards its search and shake button clicks to its interactor.
 * It does so only after bindClicks, and only while an interactor is set. The buttons are added by
 * hand with the ids the view looks up, so no layout is inflated.
 */
package com.jalromex.popjam.ui.find_friends

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.evnofen.common.views.views.buttons.IconButton
import com.jalromex.popjam.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class FindFriendsViewTest {

    private val context = ApplicationProvider.getApplicationContext<Application>().apply {
        setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar)
    }

    @Test
    fun buttonsReachTheInteractorOnlyOnceBound() {
        val view = FindFriendsView(context)
        // Ids are set before bindClicks runs, since binding finds the buttons by these ids.
        val search = IconButton(context, null).apply { id = R.id.search_button }
        val shake = IconButton(context, null).apply { id = R.id.shake_button }
        view.addView(search)
        view.addView(shake)
        val calls = mutableListOf<String>()
        view.interactor = object : FindFriendsView.Interactor {
            override fun onSearchClicked() { calls += "search" }
            override fun onShakeClicked() { calls += "shake" }
        }

        // Before bindClicks the click reaches nothing, even though an interactor is already set.
        search.performClick()
        assertEquals(emptyList<String>(), calls)

        view.bindClicks()
        search.performClick()
        shake.performClick()
        assertEquals(listOf("search", "shake"), calls)

        // With the interactor cleared, a click on a bound button is dropped without error and the
        // log is unchanged.
        view.interactor = null
        shake.performClick()
        assertEquals(listOf("search", "shake"), calls)
    }
}
