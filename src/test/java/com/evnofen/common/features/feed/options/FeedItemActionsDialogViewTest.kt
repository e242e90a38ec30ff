/*
 * Renders FeedItemActionsDialogView from a FeedItemActionsViewState and checks which action
 * buttons are visible and which interactor calls a click makes. dialogView builds the view,
 * inflates its layout, attaches the recording interactor and redraws with the given state. shown
 * reads one button's visibility.
 */
package com.evnofen.common.features.feed.options

import android.view.View
import androidx.test.core.app.ApplicationProvider
import app.style.FriendsListStyles
import community.feed.FeedItemActionsViewState
import mvi.inflateLayout
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import resources.R

@RunWith(RobolectricTestRunner::class)
class FeedItemActionsDialogViewTest {

    /**
     * Each interactor method appends one tag, and onPinToggled adds its boolean, so the click
     * order can be compared as a list.
     */
    private val calls = mutableListOf<String>()

    private val interactor = object : FeedItemActionsDialogView.Interactor {
        override fun onProfileImageRequested() { calls += "profile" }
        override fun onCoverImageRequested() { calls += "cover" }
        override fun onPinToggled(isPinned: Boolean) { calls += "pin:$isPinned" }
        override fun onUnpinRequested() { calls += "unpin" }
        override fun onReportRequested() { calls += "report" }
        override fun onDownloadRequested() { calls += "download" }
        override fun onDeleteRequested() { calls += "delete" }
    }

    // Built as the actions screen builds it: the view, then its layout inflated into it.
    private fun dialogView(state: FeedItemActionsViewState) =
        FeedItemActionsDialogView(ApplicationProvider.getApplicationContext()).apply {
            // The layout is inflated into the view before the interactor is set and redraw runs,
            // so the buttons exist when the state is applied.
            inflateLayout(this, FriendsListStyles.feedItemActionsLayout)
            interactor = this@FeedItemActionsDialogViewTest.interactor
            redraw(state)
        }

    /**
     * Only VISIBLE counts as shown; GONE and INVISIBLE both read as false.
     */
    private fun FeedItemActionsDialogView.shown(id: Int) = findViewById<View>(id).visibility == View.VISIBLE

    @Test
    fun groupOwnerSeesPinDeleteAndDownloadOnOwnPost() {
        // The first, second and fourth strings are all "me" and the third is null. The flags are
        // false, true, true, and there is one image address.
        val view = dialogView(
            FeedItemActionsViewState("me", "me", null, "me", false, true, true, arrayOf("https://x/a.png"))
        )
        assertEquals(true, view.shown(R.id.pinButton))
        assertEquals(false, view.shown(R.id.unpinButton))
        assertEquals(true, view.shown(R.id.deleteButton))
        assertEquals(true, view.shown(R.id.downloadButton))
        assertEquals(false, view.shown(R.id.reportButton))
        assertEquals(false, view.shown(R.id.profileImageButton))

        // Clicks run in order, so the recorded list is pin, then delete.
        view.findViewById<View>(R.id.pinButton).performClick()
        view.findViewById<View>(R.id.deleteButton).performClick()
        // The pin click hands over whether the group already has a pinned post.
        assertEquals(listOf("pin:true", "delete"), calls)
    }

    @Test
    fun otherUsersPostOffersReportOnlyAndNoDownload() {
        // Here the strings differ ("them", "me", "owner"), an image string "img" is given and the
        // first flag is now true.
        val view = dialogView(
            FeedItemActionsViewState("them", "me", "img", "owner", true, true, true, arrayOf("https://x/a.png"))
        )
        // Of the post actions, only report is visible; delete, download, pin and unpin are all
        // hidden.
        assertEquals(true, view.shown(R.id.reportButton))
        assertEquals(false, view.shown(R.id.deleteButton))
        assertEquals(false, view.shown(R.id.downloadButton))
        assertEquals(false, view.shown(R.id.pinButton))
        assertEquals(false, view.shown(R.id.unpinButton))
        // An image handed to the screen offers it as profile and cover image.
        assertEquals(true, view.shown(R.id.profileImageButton))
        assertEquals(true, view.shown(R.id.coverImageButton))

        view.findViewById<View>(R.id.reportButton).performClick()
        // Only the report click was made, so it is the only call recorded.
        assertEquals(listOf("report"), calls)
    }
}
