package com.jalromex.popjam.ui.create

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import backend.BackendRule
import com.evnofen.feature.profile.follow
import com.evnofen.feature.profile.session
import com.jalromex.popjam.JCApp
import com.jalromex.popjam.R
import org.junit.Assert.assertEquals
import org.junit.ClassRule
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testing.DeviceNoon
import testing.SignedInStart
import testing.SignedInStart.idleUntil
import testing.allViews

/**
 * A pack unlocked by its rule (Popular: two followers), got with the store's Free button from the
 * creation tool's sticker keyboard: back in the tool, the keyboard lists it and opens on its
 * stickers (not on the first of the store's packs, which the user hasn't got), and one is placed.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = JCApp::class)
class UnlockedPackFromCreateTest {
    companion object { @get:ClassRule @JvmStatic val server = BackendRule() }

    @get:Rule val noon = DeviceNoon()

    @Test
    fun aPackGotInTheStoreOpensInTheKeyboardWithItsStickers() {
        noon.set()
        SignedInStart.signIn(server, "pia_pop")
        val (id, _) = server.session("pia_pop")
        server.follow("pia_fan1", id)
        server.follow("pia_fan2", id)
        val create = openCreationTool().second
        create.findViewById<View>(R.id.stickerButton).performClick()
        packFromTheStore(create, "Popular")

        val packs = create.findViewById<RecyclerView>(R.id.packs_list)
        val pager = create.findViewById<View>(R.id.stickers_pager)
        idleUntil { packs.childCount == 1 && allViews(pager).any { it.id == R.id.stickerkeyboard_pack_image } }
        allViews(pager).first { it.id == R.id.stickerkeyboard_pack_image }.performClick()
        idleUntil { create.getCanvasState().get().getImageItems().isNotEmpty() }
        // The placed item carries the sticker's id and its pack's name.
        val placed = create.getCanvasState().get().getImageItems().single()
        assertEquals(listOf("crown", "Popular"), listOf(placed.title.orNull(), placed.subtitle.orNull()))
    }
}
