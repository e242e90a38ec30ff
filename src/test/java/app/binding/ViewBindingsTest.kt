/*
 * Inflates and binds generated view binding classes under Robolectric, and checks by comparing
 * parents that each binding's fields point at views inside its own layout.
 */
package app.binding

import android.app.Application
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.test.core.app.ApplicationProvider
import app.binding2.ImageTextPairBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ViewBindingsTest {

    private val context = ApplicationProvider.getApplicationContext<Application>()
    private val inflater = LayoutInflater.from(context)

    @Test
    fun inflatedLayoutsBindEveryView() {
        val iconText = IconTextBinding.inflate(inflater, null, false)
        assertSame(iconText.root, iconText.textView.parent)
        assertSame(iconText.root, iconText.iconView.parent)

        val grid = ShimmerGridBinding.inflate(inflater, null, false)
        assertSame(grid.root, grid.imageSix.parent)

        val parent = FrameLayout(context)
        // With attachToRoot set to true, the binding's root is added to the given parent.
        val recycler = RecyclerBinding.inflate(inflater, parent, true)
        assertSame(parent, recycler.root.parent)
    }

    @Test
    fun includedLayoutsBindThroughTheirOwnBindings() {
        // header and footer are nested bindings for included layouts: each nested root is a direct
        // child of the card's root, and the footer's own fields resolve inside its root.
        val card = CardLayoutBinding.inflate(inflater, null, false)
        assertSame(card.footer.root, card.footer.pageText.parent)
        assertSame(card.root, card.footer.root.parent)
        assertSame(card.root, card.header.root.parent)
    }

    @Test
    fun aMissingViewIsNamedInTheError() {
        // An empty FrameLayout holds none of the required ids, so bind fails with a
        // NullPointerException whose message gives the missing view's full resource name.
        val error = runCatching { ImageTextPairBinding.bind(FrameLayout(context)) }.exceptionOrNull()
        assertTrue(error is NullPointerException)
        assertEquals("Missing required view with ID: com.jalromex.popjam:id/left_icon", error!!.message)
    }
}
