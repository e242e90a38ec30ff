/*
 * Shows gallery sections as one ConcatAdapter that holds a single-row child adapter per section.
 * render throws away every child adapter and rebuilds them, keyed by section id, so updateSection
 * can re-render one section's content in place. The interactor is copied into a child adapter only
 * when the adapter is built or updated.
 */
package gallery.sections

import androidx.recyclerview.widget.ConcatAdapter
import app.feed4.GallerySectionDataViewState
import app.feed4.GallerySectionHeaderViewState
import app.feed4.GallerySectionsViewState

class GalleryController {
    var interactor: CarouselInteractor? = null

    val adapter = ConcatAdapter()

    private val sections = mutableMapOf<String, SectionItemAdapter>()

    fun render(viewState: GallerySectionsViewState) {
        adapter.adapters.forEach { adapter.removeAdapter(it) }
        sections.clear()
        viewState.sections.filterNotNull().forEach {
            // A header without a name gets no adapter, so a later updateSection for its id returns
            // early.
            if (it is GallerySectionHeaderViewState && !it.hasName) return@forEach
            val sa = SectionItemAdapter(it)
            sections[it.id] = sa
            sa.interactor = interactor
            adapter.addAdapter(sa)
        }
    }

    fun updateSection(sectionId: String, viewState: GallerySectionDataViewState) {
        val sa = sections[sectionId] ?: return
        val content = viewState.content ?: return
        sa.interactor = interactor
        sa.render(content)
    }

    /**
     * Counts the child adapters, so dropped headers are not included.
     */
    val sectionCount: Int get() = adapter.adapters.size
}
