/*
 * Checks the item manager's lists built from the app's assets. It covers paint, pattern and font
 * ids in asset order, the profile colour list, items added from a JSON array, and a context whose
 * assets lack the item files. Each test builds its own manager from the application context.
 */
package com.jalromex.popjam.managers.singletons

import android.app.Application
import android.content.ContextWrapper
import android.content.res.Resources
import androidx.test.core.app.ApplicationProvider
import org.json.JSONArray
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class JCItemManagerTest {

    private val context = ApplicationProvider.getApplicationContext<Application>()

    @Test
    fun paintsPatternsAndFontsComeFromTheAssets() {
        val manager = JCItemManager(context)

        assertEquals(
            listOf("whitepaint", "blackpaint", "redpaint", "bluepaint", "greenpaint", "yellowpaint", "rainbowbrush"),
            manager.paintItemList.map { it.id })
        assertEquals(listOf("plain", "stripes"), manager.backgroundPatternList.map { it.id })
        assertEquals(listOf("Sans", "Serif", "Mono"), manager.fontModels.map { it.name })
        // paintItemModelById gives bluepaint with no selection made beforehand, and the test pins
        // that value.
        assertEquals("bluepaint", manager.paintItemModelById.id)
    }

    @Test
    fun profileColoursLeaveOutTheFirstThreePaints() {
        val manager = JCItemManager(context)

        // Of the seven paints listed in the first test, the profile list drops whitepaint,
        // blackpaint and redpaint and keeps the other four in their order.
        assertEquals(listOf("bluepaint", "greenpaint", "yellowpaint", "rainbowbrush"), manager.profileColourList.map { it.id })
    }

    @Test
    fun hiddenItemsAreSkipped() {
        val manager = JCItemManager(context)

        // Both entries are PaintColor items with orders 7 and 8, past the asset paints; only the
        // second carries icon "hidden".
        manager.addItemArray(JSONArray("""[
            {"id":"pinkpaint","type":"PaintColor","order":"7","iconName":"paint_red","r":"255","g":"100","b":"200"},
            {"id":"greypaint","type":"PaintColor","order":"8","icon":"hidden","iconName":"paint_black","r":"9","g":"9","b":"9"}
        ]"""))

        val ids = manager.paintItemList.map { it.id }
        // pinkpaint lands after rainbowbrush, and greypaint never appears, so the hidden marker
        // leaves the item out of the list entirely.
        assertEquals("pinkpaint", ids.last())
        assertEquals(false, "greypaint" in ids)
    }

    @Test
    fun assetsWithoutTheItemFilesGiveNoItems() {
        // Swaps in the system resources' assets, which lack the app's item files; the manager then
        // yields an empty pattern list rather than throwing.
        val noItems = object : ContextWrapper(context) { override fun getAssets() = Resources.getSystem().assets }

        assertEquals(emptyList<Any>(), JCItemManager(noItems).backgroundPatternList)
    }
}
