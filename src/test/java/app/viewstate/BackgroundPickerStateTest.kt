/*
 * Tests the settings screen's picker state, built from a ProfileState whose user is a proxy fake
 * answering only the getters each test names. The fake helper turns name-to-value pairs into an
 * interface instance, and state wraps that user in the picker. The tests check which colour and
 * pattern options are ticked, that every pattern image resolves to loadable art, the fallback to
 * index 0, the bio character countdown, and the username and paid flags.
 */
package app.viewstate

import android.view.View
import androidx.test.core.app.ApplicationProvider
import app.alerts.model.Feed
import app.alerts.model.Link
import app.alerts.model.User2
import app.image.ImageUtils
import app.mvi.DrawableResolver
import app.state2.ProfileState
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The settings screen's state: the chosen colour and pattern are ticked, the bio's room is counted. */
@RunWith(RobolectricTestRunner::class)
class BackgroundPickerStateTest {

    /**
     * Builds a java.lang.reflect.Proxy of interface T. equals and hashCode use identity. Every
     * other call is looked up by its JVM method name, so Kotlin properties must be given as getter
     * names such as "getProfileColour". A name with no entry, or an entry whose value is null,
     * falls back to false, 0 or 0L for primitive return types and to null otherwise.
     */
    private inline fun <reified T> fake(vararg values: Pair<String, Any?>): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { proxy, method, args ->
            when (method.name) {
                "equals" -> proxy === args!![0]
                "hashCode" -> System.identityHashCode(proxy)
                else -> values.toMap()[method.name] ?: when (method.returnType) {
                    // A proxy handler that returns null for a primitive return type makes the call
                    // throw, so unset Boolean, Int and Long getters need a real zero value.
                    java.lang.Boolean.TYPE -> false
                    Integer.TYPE -> 0
                    java.lang.Long.TYPE -> 0L
                    else -> null
                }
            }
        } as T

    /**
     * Every test except two goes through this helper, so an unset getter reads as false, 0 or null
     * on the user.
     */
    private fun state(vararg values: Pair<String, Any?>) =
        BackgroundPickerState(ProfileState(userId = "u1", user = fake<User2>(*values)))

    @Test
    fun ticksTheUsersColourAndPattern() {
        val pattern = fake<Feed>("getSticker" to fake<Link>("getId" to "pattern_camo"))
        // 0xFF7600 is stored as an Int, and the state is expected to show it as the six-digit hex
        // string "FF7600".
        val picker = state("getProfileColour" to 0xFF7600, "getFeedBackground" to pattern)

        assertEquals(listOf("FF7600"), picker.colorOptions.filter { it.isSelected }.map { it.colorHex })
        // Index 2 is where the test expects the FF7600 swatch to sit in the colour list.
        assertEquals(View.VISIBLE, picker.colorOptions[2].tickVisibility)
        val chosen = picker.patternOptions.single { it.isSelected } as PickerItem.Pattern2
        // The ticked pattern's icon name is expected to be the sticker Link id ("pattern_camo")
        // with a fixed prefix in front.
        assertEquals("a_popjam_ico_pattern_camo", chosen.patternIconName)
        // patterns follow the chosen colour
        assertTrue(picker.patternOptions.all { it.colorHex == "FF7600" })
    }

    @Test
    fun everyPatternOptionHasArtThePostScreenTiles() {
        // The post screen looks the poster's pattern up by name and tiles it (CommentFeedView).
        val view = View(ApplicationProvider.getApplicationContext())
        // Keeps each pattern image name that either resolves to drawable id 0 or loads as null at
        // scale 4. An empty list means every option has usable art.
        val unresolved = state().patternOptions.map { (it as PickerItem.Pattern2).imageData.imageName }.filter { name ->
            DrawableResolver(view).getDrawableId(name).let { it == 0 || ImageUtils.loadScaledDrawable(view.context, it, 4) == null }
        }
        assertEquals(emptyList<String>(), unresolved)
    }

    @Test
    fun unknownOrMissingChoicesFallBackToTheFirst() {
        // 0x123456 matches no colour option and no feed background is set, so both indices are
        // expected to fall back to 0.
        val picker = state("getProfileColour" to 0x123456)
        assertEquals(0, picker.selectedColorIndex)
        assertEquals(0, picker.selectedPatternIndex)
        // With no user at all, the colour index still falls back to 0.
        assertEquals(0, BackgroundPickerState(ProfileState(userId = "u1")).selectedColorIndex)
    }

    @Test
    fun bioCountsDownFromEightyAndGoesNegative() {
        // The count is 80 minus the bio length: 80 − 5 = 75, and 80 − 85 = −5, which is shown with
        // its sign.
        assertEquals("75", state("getBio" to "hello").remainingChars)
        assertEquals("-5", state("getBio" to "x".repeat(85)).remainingChars)
        assertEquals("80", BackgroundPickerState(ProfileState(userId = "u1")).remainingChars)
    }

    @Test
    fun usernameOptionShowsUntilTheNameWasChanged() {
        assertEquals(View.VISIBLE, state().visibility)
        // Any non-zero change count hides the option. A dummy user is not paid, while the default
        // fake (isDummy false) is.
        assertEquals(View.GONE, state("getUsernameChangesCount" to 1).visibility)
        assertFalse(state("isDummy" to true).isPaid)
        assertTrue(state().isPaid)
    }
}
