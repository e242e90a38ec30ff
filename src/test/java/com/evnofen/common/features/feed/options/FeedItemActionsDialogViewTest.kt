package com.evnofen.common.features.feed.options

import android.app.Application
import android.view.LayoutInflater
import android.view.View
import androidx.test.core.app.ApplicationProvider
import com.jalromex.popjam.R
import community.feed.FeedItemActionsViewState
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class FeedItemActionsDialogViewTest {

    private val context = ApplicationProvider.getApplicationContext<Application>().apply {
        setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar)
    }

    private fun dialog(): FeedItemActionsDialogView =
        FeedItemActionsDialogView(context).also {
            LayoutInflater.from(context).inflate(R.layout.feed_item_actions_dialog_view, it, true)
        }

    private fun state(poster: String, owner: String?, pinned: Boolean, bitmap: String?, urls: Array<String>?) =
        FeedItemActionsViewState(poster, "me", bitmap, owner, pinned, false, true, urls)

    private fun FeedItemActionsDialogView.shown(id: Int) = findViewById<View>(id).visibility == View.VISIBLE

    @Test
    fun ownPostInOwnGroupOffersPinDeleteAndImageOptions() {
        val view = dialog()
        view.redraw(state(poster = "me", owner = "me", pinned = false, bitmap = "AAA", urls = arrayOf("u")))
        assertEquals(true, view.shown(R.id.pinButton))
        assertEquals(false, view.shown(R.id.unpinButton))
        assertEquals(true, view.shown(R.id.profileImageButton))
        assertEquals(true, view.shown(R.id.coverImageButton))
        assertEquals(false, view.shown(R.id.reportButton))
        assertEquals(true, view.shown(R.id.deleteButton))
    }

    @Test
    fun someoneElsesPostCanOnlyBeReported() {
        val view = dialog()
        view.redraw(state(poster = "other", owner = null, pinned = false, bitmap = null, urls = null))
        assertEquals(false, view.shown(R.id.pinButton))
        assertEquals(false, view.shown(R.id.unpinButton))
        assertEquals(false, view.shown(R.id.profileImageButton))
        assertEquals(true, view.shown(R.id.reportButton))
        assertEquals(false, view.shown(R.id.deleteButton))
    }

    @Test
    fun buttonsReportTheChosenActionToTheInteractor() {
        val view = dialog()
        val calls = mutableListOf<String>()
        view.interactor = object : FeedItemActionsDialogView.Interactor {
            override fun onProfileImageRequested() { calls += "profile" }
            override fun onCoverImageRequested() { calls += "cover" }
            override fun onPinToggled(isPinned: Boolean) { calls += "pin:$isPinned" }
            override fun onUnpinRequested() { calls += "unpin" }
            override fun onReportRequested() { calls += "report" }
            override fun onDownloadRequested() { calls += "download" }
            override fun onDeleteRequested() { calls += "delete" }
        }
        view.redraw(state(poster = "me", owner = "me", pinned = true, bitmap = "AAA", urls = arrayOf("u")))
        listOf(R.id.unpinButton, R.id.profileImageButton, R.id.coverImageButton, R.id.deleteButton, R.id.downloadButton)
            .forEach { view.findViewById<View>(it).performClick() }
        assertEquals(listOf("unpin", "profile", "cover", "delete", "download"), calls)
    }
}
