package com.jalromex.popjam.ui.sticker_store

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.ListView
import android.widget.TextView
import backend.BackendRule
import com.jalromex.popjam.JCApp
import com.jalromex.popjam.R
import com.jalromex.popjam.ui.create.CreateActivity
import java.time.ZoneOffset
import java.time.ZonedDateTime
import java.util.TimeZone
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import testing.SignedInStart
import testing.SignedInStart.idleUntil
import testing.SignedInStart.next

/**
 * The sticker store as the creation tool opens it (its sticker keyboard's banner), under the
 * program's own start: it lists the stand-in's packs, each in its state, and a pack opens its details.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = JCApp::class)
class StickerStoreFromCreateTest {
    companion object { @get:ClassRule @JvmStatic val server = BackendRule() }

    private val zone = TimeZone.getDefault()

    @After
    fun tearDown() = TimeZone.setDefault(zone)

    @Test
    fun theCreationToolOpensTheStoreWithTheStandInsPacksAndAPacksDetails() {
        // Posting is open from 6:00 to 23:00 device time: the device's zone puts now at noon.
        TimeZone.setDefault(TimeZone.getTimeZone(ZoneOffset.ofHours(12 - ZonedDateTime.now(ZoneOffset.UTC).hour)))
        SignedInStart.signIn(server, "bea_2")
        val main = SignedInStart.openMainTabs()
        // The launcher starts the main tabs more than once; those starts are not this job's.
        while (shadowOf(main).nextStartedActivity != null) continue
        main.findViewById<View>(R.id.create_button).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.ok_button).performClick()
        val create = next(main, CreateActivity::class.java)

        // The sticker tab shows the keyboard, whose banner opens the store.
        create.findViewById<View>(R.id.stickerButton).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        create.findViewById<View>(R.id.giphy_banner).performClick()
        val store = next(create, JCStoreActivity::class.java)
        val list = store.findViewById<ListView>(R.id.storeListView)
        idleUntil { list.adapter.count > 0 }
        assertEquals(
            listOf(
                "Sticker Store", "Starter", "Free", "Avatars", "Free",
                "Popular", "Get more followers to unlock this pack", "Secret", "Sample Co", "Ad", "Unlock",
            ),
            shown(store.window.decorView),
        )

        list.performItemClick(list.getChildAt(0), 0, 0)
        val details = next(store, StoreItemDetailsActivity::class.java)
        assertEquals(listOf("Sticker Store", "Starter", "Free", "Download"), shown(details.window.decorView))
    }

    private fun shown(view: View): List<String> = when (view) {
        is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() && view.isShown })
        is ViewGroup -> (0 until view.childCount).flatMap { shown(view.getChildAt(it)) }
        else -> emptyList()
    }
}
