/*
 * Checks that a SectionItemAdapter built over an empty list carousel state for a medium grid
 * reports exactly one item and creates a ListCarouselViewHolder for view type 0 under a plain
 * FrameLayout parent.
 */
package gallery.sections

import android.widget.FrameLayout
import androidx.test.core.app.ApplicationProvider
import app.feed4.EmptyListCarouselViewState
import app.feed4.GridSection
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SectionItemAdapterTest {

    @Test
    fun gridSectionGetsTheListCarouselHolderInOneItem() {
        val parent = FrameLayout(ApplicationProvider.getApplicationContext())
        val adapter = SectionItemAdapter(EmptyListCarouselViewState(size = GridSection.GridSize.MEDIUM))

        val holder = adapter.onCreateViewHolder(parent, 0)

        assertEquals(1, adapter.itemCount)
        assertTrue(holder is GalleryViewHolder.ListCarouselViewHolder<*>)
    }
}
