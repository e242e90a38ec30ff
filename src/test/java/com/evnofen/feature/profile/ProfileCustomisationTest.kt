/*
 * Customises the signed-in user's own profile from settings and checks each choice both on the
 * backend and back in the app. openSettings signs in, opens the profile tab, waits for the user's
 * name and taps edit to reach SettingsActivity. swatches and ticked lay out a swatch list and read
 * which row is ticked, and drawAndSend draws a stroke in the creation tool and sends it. Accepted
 * picks are read back through standInUser and by reopening settings. Picks made after deleting the
 * account must leave swatch 0 ticked. Cover and avatar changes are awaited as a bitmap on the
 * profile's image views.
 */
package com.evnofen.feature.profile

import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.avatar.list.IntListAdapter
import app.drawing.tool.PathTool
import backend.BackendRule
import com.evnofen.feature.settings.settings.SettingsActivity
import com.evnofen.feature.signon.avatar.UpdateAvatarActivity
import com.jalromex.popjam.JCApp
import com.jalromex.popjam.R
import com.jalromex.popjam.ui.create.CreateActivity
import com.jalromex.popjam.ui.create.frame
import com.jalromex.popjam.ui.create.pixels
import com.jalromex.popjam.ui.custom_views.CreateTabView
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import redux.AppStoreHolder
import testing.SignedInStart
import testing.SignedInStart.idleUntil
import testing.SignedInStart.next

/**
 * The signed-in user's own profile customised from the profile tab, under the program's own start
 * against the stand-in: its edit button opens settings, whose colour and pattern swatches, avatar
 * screen and creation tool (cover) send each choice to the stand-in, which the profile shows back.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = JCApp::class)
class ProfileCustomisationTest {
    companion object { @get:ClassRule @JvmStatic val server = BackendRule() }

    /** The user [name] as the stand-in answers it to its own session. */
    private fun standInUser(name: String): JsonObject {
        // Logs in again as name on the backend to get a fresh session token, then reads the
        // current user with that token, apart from the app's own session.
        val s = server.backend.call("POST", "users/login", body = buildJsonObject { put("username", name); put("password", "secret") }).jsonObject
        return server.backend.call("GET", "users/current", s["sessionToken"]!!.jsonPrimitive.content).jsonObject
    }

    /** Signed in as [name] (on a first call), the profile tab's edit button opens settings. */
    private fun openSettings(name: String, signIn: Boolean = true): Pair<View, SettingsActivity> {
        // With signIn false the existing sign-in is reused, so a second call in one test only
        // starts the main tabs again and reloads the profile.
        if (signIn) SignedInStart.signIn(server, name)
        val main = SignedInStart.openMainTabs()
        main.findViewById<View>(R.id.tab_profile).performClick()
        var profile: View? = null
        // The fragment's view is looked up again on each try, as it may not exist yet; the wait
        // ends once the title shows name.
        idleUntil {
            profile = main.supportFragmentManager.fragments.filterIsInstance<ProfileFragment>().firstOrNull()?.view
            profile?.findViewById<TextView>(R.id.title_text_id)?.text?.toString() == name
        }
        // profile is a var captured by the lambda, so Kotlin cannot smart-cast it, and it needs !!
        // even after the wait.
        profile!!.findViewById<View>(R.id.edit_button).performClick()
        return profile!! to next(main, SettingsActivity::class.java)
    }

    /** The swatch list of the settings theme panel [panel] (colours or patterns), laid out. */
    private fun swatches(settings: SettingsActivity, panel: Int): RecyclerView =
        settings.findViewById<View>(R.id.themeSelectorPanel).findViewById<View>(panel)
            .findViewById<RecyclerView>(R.id.recyclerView).apply { measure(0, 0); layout(0, 0, 2000, 100) }

    /**
     * Lays the list out again so its rows show the latest state, then returns the adapter position
     * of the single row whose first child is visible. single throws when no row or several rows
     * match, which fails the test.
     */
    private fun ticked(list: RecyclerView): Int {
        list.layout(0, 0, 2000, 100)
        return (0 until list.childCount).single { (list.getChildAt(it) as ViewGroup).getChildAt(0).visibility == View.VISIBLE }
            .let { list.getChildAdapterPosition(list.getChildAt(it)) }
    }

    /** Draws a line in the creation tool and sends it; the stand-in's answer closes the tool. */
    private fun drawAndSend(create: CreateActivity) {
        val canvas = create.tabController.canvasFragment.drawingController.get()
        // The paint tool is set before any touch, so the three events below draw with it.
        canvas.setPaintTool(PathTool(create, Color.RED, 6f, 1, 1f))
        // Down at (10, 50), move to (50, 50), up at (90, 50): one horizontal stroke 80 pixels
        // long, fed straight to the canvas's onTouch.
        canvas.onTouch(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10f, 50f, 0))
        canvas.onTouch(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 50f, 50f, 0))
        canvas.onTouch(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 90f, 50f, 0))
        create.findViewById<CreateTabView>(R.id.mCreateTab).sendButton.performClick()
        idleUntil { create.isFinishing }
    }

    @Test
    fun theProfileColourPickedInSettingsReachesTheStandInAndIsTickedOnTheReloadedProfile() {
        val (_, settings) = openSettings("ann_2")
        val colours = swatches(settings, R.id.darkThemePanel)
        // Before any pick, the first swatch, position 0, is ticked.
        assertEquals(0, ticked(colours))
        colours.findViewHolderForAdapterPosition(3)!!.itemView.performClick()
        // The string template turns the Int 0xFFB400 into its decimal string, "16757760", which is
        // what profileColour must hold.
        idleUntil { standInUser("ann_2")["profileColour"]?.jsonPrimitive?.content == "${0xFFB400}" }
        // A new start loads the profile from the stand-in; its settings tick the colour chosen.
        val (_, again) = openSettings("ann_2", signIn = false)
        assertEquals(3, ticked(swatches(again, R.id.darkThemePanel)))
    }

    @Test
    fun aColourTheStandInRefusesIsRolledBack() {
        val (_, settings) = openSettings("bob_2")
        val colours = swatches(settings, R.id.darkThemePanel)
        // The account is gone from the stand-in, which refuses the change.
        val s = server.backend.call("POST", "users/login", body = buildJsonObject { put("username", "bob_2"); put("password", "secret") }).jsonObject
        server.backend.call("DELETE", "users/${s["userId"]!!.jsonPrimitive.content}", s["sessionToken"]!!.jsonPrimitive.content)
        colours.findViewHolderForAdapterPosition(3)!!.itemView.performClick()
        // The refusal shows in the app's store as a profile state for bob_2 with an error set;
        // only then is the tick checked to be back on 0.
        idleUntil { AppStoreHolder.store.stateFlow.value.profileState.values.any { it.user?.name == "bob_2" && it.error != null } }
        assertEquals(0, ticked(colours))
    }

    @Test
    fun theFeedBackgroundPatternPickedInSettingsReachesTheStandInAndIsTickedOnTheReloadedProfile() {
        val (_, settings) = openSettings("cat_2")
        val patterns = swatches(settings, R.id.lightThemePanel)
        patterns.findViewHolderForAdapterPosition(14)!!.itemView.performClick()
        idleUntil {
            // Swatch 14 is accepted once the backend user's coverImage holds a sticker with id
            // "pattern_bigcircle".
            standInUser("cat_2")["coverImage"]?.jsonObject?.get("sticker")?.jsonObject?.get("id")?.jsonPrimitive?.content == "pattern_bigcircle"
        }
        val (_, again) = openSettings("cat_2", signIn = false)
        assertEquals(14, ticked(swatches(again, R.id.lightThemePanel)))
    }

    @Test
    fun eachPatternSwatchShowsItsOwnPattern() {
        val (_, settings) = openSettings("hal_2")
        val patterns = swatches(settings, R.id.lightThemePanel)
        // The star, the big circle and the tile, each over the colour chosen (the first, by default).
        val shown = listOf(34, 14, 37).map { pixels(frame(patterns.findViewHolderForAdapterPosition(it)!!.itemView)).toList() }
        assertEquals(3, shown.distinct().size)
        // No swatch may consist only of pixels of that one colour.
        assertTrue(shown.none { swatch -> swatch.all { it == Color.parseColor("#B80604") } })
    }

    @Test
    fun aPatternTheStandInRefusesIsRolledBack() {
        val (_, settings) = openSettings("gus_2")
        val patterns = swatches(settings, R.id.lightThemePanel)
        val s = server.backend.call("POST", "users/login", body = buildJsonObject { put("username", "gus_2"); put("password", "secret") }).jsonObject
        server.backend.call("DELETE", "users/${s["userId"]!!.jsonPrimitive.content}", s["sessionToken"]!!.jsonPrimitive.content)
        patterns.findViewHolderForAdapterPosition(14)!!.itemView.performClick()
        idleUntil { AppStoreHolder.store.stateFlow.value.profileState.values.any { it.user?.name == "gus_2" && it.error != null } }
        // As with colours, the refused pattern must leave swatch 0 ticked, not 14.
        assertEquals(0, ticked(patterns))
    }

    @Test
    fun aCoverDrawnInTheCreationToolShowsOnTheProfile() {
        val (profile, settings) = openSettings("dan_2")
        val cover = settings.findViewById<View>(R.id.imagePanel).findViewById<TextView>(R.id.mediaSecondaryButton)
        assertEquals("Change cover", cover.text.toString())
        cover.performClick()
        // next returns the CreateActivity that the tap started, and drawAndSend returns once that
        // activity is finishing.
        drawAndSend(next(settings, CreateActivity::class.java))
        // The stand-in keeps the drawing and the profile's cover loads it from there.
        idleUntil { profile.findViewById<ImageView>(R.id.cover_image).drawable is BitmapDrawable }
        assertNotNull(standInUser("dan_2")["background"]?.jsonObject?.get("imageSrc"))
    }

    @Test
    fun anAvatarStickerChosenInTheAvatarScreenShowsOnTheProfile() {
        val (profile, settings) = openSettings("eve_2")
        val avatar = settings.findViewById<View>(R.id.imagePanel).findViewById<TextView>(R.id.mediaPrimaryButton)
        assertEquals("Change avatar", avatar.text.toString())
        avatar.performClick()
        val avatars = next(settings, UpdateAvatarActivity::class.java)
        val list = avatars.findViewById<View>(R.id.avatar_list).findViewById<RecyclerView>(R.id.recycler_view)
        // Waits for a non-empty adapter that is not an IntListAdapter before laying the list out
        // and tapping its first row.
        idleUntil { list.adapter?.itemCount ?: 0 > 0 && list.adapter !is IntListAdapter }
        list.measure(0, 0)
        // A 1000 by 2000 layout makes row 0 a laid-out child, so
        // findViewHolderForAdapterPosition(0) is not null.
        list.layout(0, 0, 1000, 2000)
        // The tap goes to the avatar image inside the row, and the ok button then sends the
        // choice.
        list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.avatar_image).performClick()
        avatars.findViewById<View>(R.id.ok_button).performClick()
        idleUntil { avatars.isFinishing }
        // The profile's avatar becomes a bitmap once the new avatar loads; the backend user must
        // then hold avatar.sticker.
        idleUntil { profile.findViewById<ImageView>(R.id.avatar_image).drawable is BitmapDrawable }
        assertNotNull(standInUser("eve_2")["avatar"]?.jsonObject?.get("sticker"))
    }

    @Test
    fun anAvatarDrawnFromTheAvatarScreensCreateYourOwnShowsOnTheProfile() {
        val (profile, settings) = openSettings("fay_2")
        settings.findViewById<View>(R.id.imagePanel).findViewById<View>(R.id.mediaPrimaryButton).performClick()
        val avatars = next(settings, UpdateAvatarActivity::class.java)
        val own = avatars.findViewById<TextView>(R.id.create_your_own_button)
        assertEquals("Create your own", own.text.toString())
        // Create your own opens the creation tool from the avatar screen; this time the backend
        // keeps the drawing as avatar.imageSrc.
        own.performClick()
        drawAndSend(next(avatars, CreateActivity::class.java))
        idleUntil { profile.findViewById<ImageView>(R.id.avatar_image).drawable is BitmapDrawable }
        assertNotNull(standInUser("fay_2")["avatar"]?.jsonObject?.get("imageSrc"))
    }
}
