package com.jalromex.popjam.ui.sticker_store

import android.os.Looper
import android.view.View
import android.widget.ListView
import backend.BackendRule
import com.jalromex.popjam.JCApp
import com.jalromex.popjam.R
import com.jalromex.popjam.ui.create.CreateActivity
import org.junit.Assert.assertEquals
import org.junit.ClassRule
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import testing.DeviceNoon
import testing.SignedInStart
import testing.shownTexts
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

    @get:Rule val noon = DeviceNoon()

    @Test
    fun theCreationToolOpensTheStoreWithTheStandInsPacksAndAPacksDetails() {
        noon.set()
        SignedInStart.signIn(server, "bea_2")
        val main = SignedInStart.openMainTabs()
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
            shownTexts(store.window.decorView),
        )

        list.performItemClick(list.getChildAt(0), 0, 0)
        val details = next(store, StoreItemDetailsActivity::class.java)
        assertEquals(listOf("Sticker Store", "Starter", "Free", "Download"), shownTexts(details.window.decorView))
    }
}
