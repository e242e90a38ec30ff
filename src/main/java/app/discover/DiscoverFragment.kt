/*
 * Builds a screen that lists gallery sections and fills each one in as its data arrives.
 * onCreateView inflates the binding and wires pull-to-refresh and the list. It then starts the
 * gallery view model, registers observeDiscoverSections and asks for the sections. Each sections
 * update re-renders the list. For every section it also registers a data observer and requests up
 * to 14 items. The data observers turn off the refresh spinner once a section stops loading.
 * onDestroy releases several injected view models.
 */
package app.discover

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import app.events4.ValreLio
import app.feed4.GallerySectionDataViewState
import app.feed4.GallerySectionsViewState
import app.navigation3.AppNavigator
import app.state2.GallerySectionState
import app.state2.take
import app.user.Player
import app.user.UserActions
import com.evnofen.common.features.search.SearchView
import gallery.GalleryViewModel
import gallery.binding.GalleryBinding
import gallery.sections.SectionActions
import groups.GroupScreenView
import groups.GroupPostComposer
import javax.inject.Inject

class DiscoverFragment : AppState(), SearchView.Interactor {

    @Inject
    lateinit var userViewModel: Player
    @Inject
    lateinit var userActionViewModel: UserActions
    @Inject
    lateinit var discoverViewModel: GalleryViewModel
    @Inject
    lateinit var ucGroupsViewModel: GroupScreenView
    @Inject
    lateinit var eventsViewModel: ValreLio
    @Inject
    lateinit var groupViewModel: GroupPostComposer
    @Inject
    lateinit var navigationCoordinator: AppNavigator

    private lateinit var binding: GalleryBinding

    // The section actions, reading the injected fields (a Fragment can't itself carry the
    // actions' `activity`: its getActivity() is final).
    private val actions = object : SectionActions {
        override val activity get() = getActivity()
        override val router get() = navigationCoordinator
        override val eventTracker get() = eventsViewModel
        override val authState get() = groupViewModel
        override val accessController get() = ucGroupsViewModel
        override val followManager get() = userActionViewModel
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = GalleryBinding.inflate(inflater)
            .also {
                it.refreshLayout.setOnRefreshListener {
                    // A reload calls observeDiscoverSections again, which requests every section's
                    // data again.
                    discoverViewModel.loadSections()
                    // The spinner is set on explicitly, and only a section data callback whose
                    // data is no longer loading turns it off.
                    it.refreshLayout.isRefreshing = true
                }
                it.galleryList.layoutManager = LinearLayoutManager(requireContext())
                it.galleryList.visibility = View.VISIBLE
                it.galleryList.interactor = actions
            }

        discoverViewModel
            .apply {
                start()
                observeSections(this@DiscoverFragment::observeDiscoverSections)
                loadSections()
            }

        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        discoverViewModel.clear()
        ucGroupsViewModel.close()
        userActionViewModel.clear()
        userViewModel.stop()
    }

    private fun observeDiscoverSections(sectionsState: GallerySectionState) {
        // binding is already set here, because this observer is registered only after binding is
        // assigned in onCreateView.
        binding.galleryList.render(GallerySectionsViewState(sectionsState, true))

        // Each section's data observer is registered before loadSectionData, so the loaded data
        // reaches updateSection.
        sectionsState.sections.forEach { section ->

            discoverViewModel.observeSectionData(section.id) { sectionData ->

                if (!sectionData.isLoading) {
                    // The first section to finish loading stops the spinner, even if other
                    // sections are still loading.
                    binding.refreshLayout.isRefreshing = false
                }

                binding.galleryList.updateSection(
                    section.id,
                    GallerySectionDataViewState(
                        section,
                        sectionData.take(14),
                        requireContext()
                    )
                )
            }

            discoverViewModel.loadSectionData(section.id, 14)
        }
    }

    override fun onItemClick(item: Any?) {
        // A null item returns early, so handleEvent only receives non-null items.
        actions.handleEvent(item ?: return)
    }
}
