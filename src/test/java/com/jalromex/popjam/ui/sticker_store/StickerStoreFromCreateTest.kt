package com.jalromex.popjam.ui.sticker_store

import android.os.Looper
import android.view.View
import android.view.animation.AnimationUtils
import android.view.animation.Transformation
import android.widget.Button
import android.widget.EditText
import android.widget.GridView
import android.widget.ListView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.platform.app.InstrumentationRegistry
import app.alerts.model.Event
import backend.BackendRule
import com.jalromex.popjam.JCApp
import com.jalromex.popjam.R
import com.jalromex.popjam.ui.create.CreateActivity
import com.jalromex.popjam.ui.find_friends.FindFriendsActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.ClassRule
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.util.ReflectionHelpers
import testing.DeviceNoon
import testing.SignedInStart
import testing.allViews
import testing.shownTexts
import testing.SignedInStart.idleUntil
import testing.SignedInStart.next

/**
 * The sticker store as the creation tool opens it (its sticker keyboard's banner), under the
 * program's own start: it lists the stand-in's packs, each in its state, and a pack opens its details;
 * a pack's download saves it into the keyboard, and a locked pack downloads once its code is entered
 * (on its details, or from its row's Unlock button); a locked pack's details, looked at, leave none of
 * its stickers in the keyboard.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = JCApp::class)
class StickerStoreFromCreateTest {
    companion object { @get:ClassRule @JvmStatic val server = BackendRule() }

    @get:Rule val noon = DeviceNoon()

    /** Signs [name] in and opens the store from the creation tool's sticker keyboard: the creation tool and the store. */
    private fun openStore(name: String): Pair<CreateActivity, JCStoreActivity> {
        noon.set()
        SignedInStart.signIn(server, name)
        val main = SignedInStart.openMainTabs()
        main.findViewById<View>(R.id.create_button).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.ok_button).performClick()
        val create = next(main, CreateActivity::class.java)

        // The sticker tab shows the keyboard, whose banner opens the store.
        create.findViewById<View>(R.id.stickerButton).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        create.findViewById<View>(R.id.giphy_banner).performClick()
        return create to next(create, JCStoreActivity::class.java)
    }

    /** The store's row of the pack named [pack] opens that pack's details. */
    private fun openDetails(store: JCStoreActivity, pack: String): StoreItemDetailsActivity {
        val list = store.findViewById<ListView>(R.id.storeListView)
        idleUntil { list.adapter.count > 0 }
        val at = (0 until list.adapter.count).first { (list.adapter.getItem(it) as Event).name == pack }
        list.performItemClick(list.getChildAt(at), at, 0)
        return next(store, StoreItemDetailsActivity::class.java)
    }

    @Test
    fun theCreationToolOpensTheStoreWithTheStandInsPacksAndAPacksDetails() {
        val (_, store) = openStore("bea_2")
        val list = store.findViewById<ListView>(R.id.storeListView)
        idleUntil { list.adapter.count > 0 }
        assertEquals(
            listOf(
                "Sticker Store", "Starter", "Free", "Avatars", "Free",
                "Popular", "Get more followers to unlock this pack", "Secret", "Sample Co", "Ad", "Unlock",
            ),
            shownTexts(store.window.decorView),
        )

        val details = openDetails(store, "Starter")
        assertEquals(listOf("Sticker Store", "Starter", "Free", "Download"), shownTexts(details.window.decorView))
    }

    /** The screen left fades out from as it was shown: the store as a pack's details open, the details on back. */
    @Test
    fun theScreenLeftFadesOut() {
        val (_, store) = openStore("bea_fade")
        val details = openDetails(store, "Starter")
        assertEquals(1f to 0f, fade(store, shadowOf(store).pendingTransitionExitAnimationResourceId))
        details.onBackPressed()
        assertEquals(1f to 0f, fade(details, shadowOf(details).pendingTransitionExitAnimationResourceId))
    }

    /** The alpha at the start and at the end of the window animation [id]. */
    private fun fade(screen: android.app.Activity, id: Int): Pair<Float, Float> {
        val animation = AnimationUtils.loadAnimation(screen, id)
        val at = { time: Long -> Transformation().also { animation.getTransformation(time, it) }.alpha }
        return at(0L) to at(animation.duration)
    }

    @Test
    fun aDownloadedPackShowsInTheCreationToolsStickerKeyboardWithItsStickers() {
        val (create, store) = openStore("bea_download")
        val keyboardPacks = create.findViewById<RecyclerView>(R.id.packs_list)
        val details = openDetails(store, "Starter")
        val download = details.findViewById<Button>(R.id.sticker_pack_download_button)
        assertEquals(0, keyboardPacks.adapter!!.itemCount)
        download.performClick()
        assertEquals("Downloaded", download.text.toString())
        assertFalse(download.isEnabled)

        // Back in the creation tool, the keyboard lists the pack, and its tab shows its stickers.
        details.finish()
        store.finish()
        idleUntil { keyboardPacks.childCount == 1 }
        keyboardPacks.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.stickerkeyboard_pack_image).performClick()
        val pager = create.findViewById<View>(R.id.stickers_pager)
        idleUntil { allViews(pager).count { it.id == R.id.stickerkeyboard_pack_image } == 2 }
    }

    /**
     * Starter got from its row, then the locked Secret's details looked at (its one sticker shown) with
     * the creation tool stopped, as on a device: back in the tool, the keyboard shows Starter's two
     * stickers, not the locked pack's.
     */
    @Test
    fun aLockedPacksDetailsLeaveNoStickerOfItInTheKeyboard() {
        val (create, store) = openStore("bea_look")
        val instrumentation = InstrumentationRegistry.getInstrumentation()
        instrumentation.runOnMainSync { instrumentation.callActivityOnPause(create); instrumentation.callActivityOnStop(create) }
        val list = store.findViewById<ListView>(R.id.storeListView)
        idleUntil { list.adapter.count > 0 }
        val starter = (0 until list.adapter.count).first { (list.adapter.getItem(it) as Event).name == "Starter" }
        list.getChildAt(starter).findViewById<View>(R.id.store_button).performClick()
        val details = openDetails(store, "Secret")
        idleUntil { allViews(details.window.decorView).any { it is GridView && it.adapter?.count == 1 } }
        details.finish()
        store.finish()
        instrumentation.runOnMainSync {
            instrumentation.callActivityOnRestart(create); instrumentation.callActivityOnStart(create); instrumentation.callActivityOnResume(create)
            // As Activity.performResume goes on, which resumes the fragments.
            ReflectionHelpers.callInstanceMethod<Unit>(create, "onPostResume")
        }
        val pager = create.findViewById<View>(R.id.stickers_pager)
        var rounds = 0
        idleUntil { allViews(pager).count { it.id == R.id.stickerkeyboard_pack_image } == 2 || ++rounds > 30 }
        assertEquals(2, allViews(pager).count { it.id == R.id.stickerkeyboard_pack_image })
    }

    /** A pack that needs more followers than the user has offers Invite, which opens the friend finder. */
    @Test
    fun aPackNeedingMoreFollowersInvitesFriends() {
        val (_, store) = openStore("bea_invite")
        val details = openDetails(store, "Popular")
        val invite = details.findViewById<View>(R.id.invite_button)
        assertEquals(View.VISIBLE, invite.visibility)
        invite.performClick()
        assertEquals(FindFriendsActivity::class.java.name, shadowOf(details).nextStartedActivity.component!!.className)
    }

    @Test
    fun aLockedPackDownloadsOnceItsCodeIsEntered() {
        val (_, store) = openStore("bea_unlock")
        val details = openDetails(store, "Secret")
        val download = details.findViewById<Button>(R.id.sticker_pack_download_button)
        download.performClick()
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<EditText>(R.id.edit_text_code).setText("wrong")
        dialog.findViewById<View>(R.id.button_unlock).performClick()
        assertEquals(View.VISIBLE, dialog.findViewById<View>(R.id.text_view_error).visibility)
        assertEquals("Download", download.text.toString())

        dialog.findViewById<EditText>(R.id.edit_text_code).setText("Open-Sesame")
        dialog.findViewById<View>(R.id.button_unlock).performClick()
        assertFalse(dialog.isShowing)
        assertEquals("Downloaded", download.text.toString())
    }

    @Test
    fun aLockedPacksRowUnlocksWithItsCode() {
        val (_, store) = openStore("bea_row_unlock")
        val list = store.findViewById<ListView>(R.id.storeListView)
        idleUntil { list.adapter.count > 0 }
        fun row() = (0 until list.childCount).map { list.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.pack_name_text).text.toString() == "Secret" }
        row().findViewById<View>(R.id.store_button).performClick()
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<EditText>(R.id.edit_text_code).setText("wrong")
        dialog.findViewById<View>(R.id.button_unlock).performClick()
        assertEquals(View.VISIBLE, dialog.findViewById<View>(R.id.text_view_error).visibility)

        // The code is compared without regard to case.
        dialog.findViewById<EditText>(R.id.edit_text_code).setText("open-sesame")
        dialog.findViewById<View>(R.id.button_unlock).performClick()
        assertFalse(dialog.isShowing)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(View.VISIBLE, row().findViewById<View>(R.id.downloaded_image).visibility)
        assertEquals(View.INVISIBLE, row().findViewById<View>(R.id.store_button).visibility)
    }
}
