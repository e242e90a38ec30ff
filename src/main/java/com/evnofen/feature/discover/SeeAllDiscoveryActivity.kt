/*
 * Shows the full list of one discovery section taken from the launching intent, and routes taps on
 * its items to navigation or to membership changes. onCreate reads the section and picks an
 * adapter and layout manager from its layout. It then observes the discovery view model for that
 * section id and asks it to load, rendering each state together with the section. The list calls
 * back through the Interactor methods: clicks go by item type to a navigation call, and toggles go
 * to group membership for content or to a user action for collections.
 */
package com.evnofen.feature.discover

import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager

import bk.apply

import com.mivolor.pj.mobile.common.shared.models.pojos.DiscoverySectionLayout
import com.evnofen.common.views.dependencies.ServiceLocator

import dm.DialogDispatcher

import em.DialogFactory
import em.createAction
import em.createDialog

import ik.SpacingItemDecoration

import javax.inject.Inject

import ni.DiscoverAdapter
import ni.LargeDiscoverAdapter

import pj.ItemType
import pj.SeeAllViewState

import q9.AreaProvider
import q9.CategoryItem
import q9.CollectionItem
import q9.ContentItem
import q9.DetailsItem
import q9.DiscoverySection

import app.discovery2.DiscoveryViewModel

import tk.GridResources
import tk.SpacingResources
import tk.ToolbarStyle

import uk.SeeAllDiscoveryBinding

import groups.GroupViewModel
import xd.UcGroupsViewModel

import yj.EventTracker

import ne.UserActionViewModel

class SeeAllDiscoveryActivity : AppCompatActivity(), SeeAllDiscoverListView.Interactor {

    @Inject
    lateinit var navigationCoordinator: EventTracker

    @Inject
    lateinit var discoveryViewModel: DiscoveryViewModel

    @Inject
    lateinit var ucGroupsViewModel: UcGroupsViewModel

    @Inject
    lateinit var groupViewModel: GroupViewModel

    @Inject
    lateinit var userActionViewModel: UserActionViewModel

    private lateinit var binding: SeeAllDiscoveryBinding

    /**
     * Read from the intent on first use, which is the toolbar title in onCreate; the !! makes a
     * launch without a Discovery_Section extra fail there with a NullPointerException.
     */
    private val section by lazy { intent.getParcelableExtra<DiscoverySection>("Discovery_Section")!! }

    init {
        // Runs during construction, before onCreate, so the @Inject fields are filled by the time
        // onCreate and the callbacks read them; reading an unset one would throw
        // UninitializedPropertyAccessException.
        ServiceLocator.inject(this)
    }

    private fun dispatchItem(item: Any) {
        // Items of any type other than these four are ignored, so clicking them does nothing.
        when (item) {
            is ContentItem -> openContent(item)
            is CollectionItem -> openCollection(item)
            is DetailsItem -> openDetails(item)
            is CategoryItem -> openCategory(item)
        }
    }

    override fun onItemAction(data: Any, selected: Boolean) {
        // Only content and collection items react to the toggle; any other data is dropped.
        when (data) {
            is ContentItem -> onItemSelected(data, selected)
            is CollectionItem -> updateUserAction(data, selected)
        }
    }

    private fun onItemSelected(content: ContentItem, selected: Boolean) {
        // Selecting joins only once the user confirms in the action dialog; deselecting leaves at
        // once if the user can manage groups, and otherwise shows a dialog instead of leaving.
        if (selected) {
            DialogDispatcher.show(
                DialogFactory.createAction(this@SeeAllDiscoveryActivity) {
                    ucGroupsViewModel.updateGroupMembership(content, true)
                }
            )
        } else {
            if (groupViewModel.canManageGroups()) {
                ucGroupsViewModel.updateGroupMembership(content, false)
            } else {
                DialogDispatcher.show(
                    DialogFactory.createDialog(this@SeeAllDiscoveryActivity)
                )
            }
        }
    }

    override fun onCollectionAction(data: Any, collection: CollectionItem?, type: ItemType, selected: Boolean) { }

    override fun onItemDismissed(data: Any) { }

    private fun updateUserAction(collection: CollectionItem?, selected: Boolean) {
        // A null collection makes this a no-op; otherwise the change is recorded under the default
        // area.
        if (collection != null) {
            userActionViewModel.updateAction(collection.id, selected, AreaProvider.Area.DEFAULT)
        }
    }

    private fun openDetails(details: DetailsItem) {
        navigationCoordinator.openDetails(
            activity = this@SeeAllDiscoveryActivity,
            id = details.id,
            detailsType = details.detailType,
            null,
            true,
        )
    }

    private fun openContent(content: ContentItem) {
        navigationCoordinator.openContent(
            activity = this@SeeAllDiscoveryActivity,
            content = content,
            false,
        )
    }

    private fun openCategory(category: CategoryItem) {
        navigationCoordinator.openCategory(
            activity = this@SeeAllDiscoveryActivity,
            category = category.category,
        )
    }

    private fun openCollection(collection: CollectionItem) {
        navigationCoordinator.openCollection(
            activity = this@SeeAllDiscoveryActivity,
            collection = collection,
        )
    }

    override fun onItemClick(data: Any) {
        dispatchItem(data)
    }

    override fun onProfileClick(profileId: String) {
        navigationCoordinator.openProfile(
            activity = this@SeeAllDiscoveryActivity,
            profileId = profileId,
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = SeeAllDiscoveryBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.toolbar.apply {
            apply(ToolbarStyle.DEFAULT)
            setTitleText(section.name ?: "")
            setLeftButtonVisible(true)
            setLeftButtonAction {
                finish()
            }
        }

        // For example, medium gives DiscoverAdapter in a LinearLayoutManager, and large gives
        // LargeDiscoverAdapter in a grid whose column count comes from an integer resource; any
        // other layout leaves both adapter and layout manager null.
        val adapter = when (section.layout) {
            DiscoverySectionLayout.small,
            DiscoverySectionLayout.medium -> DiscoverAdapter()
            DiscoverySectionLayout.large -> LargeDiscoverAdapter()
            else -> null
        }

        val layoutManager = when (section.layout) {
            DiscoverySectionLayout.small,
            DiscoverySectionLayout.medium -> LinearLayoutManager(this)
            DiscoverySectionLayout.large -> GridLayoutManager(
                this,
                resources.getInteger(GridResources.COLUMNS)
            )
            else -> null
        }

        // Routes the list's callbacks to the Interactor methods of this activity.
        binding.discoverList.interactor = this
        binding.discoverList.setAdapter(adapter)
        binding.discoverList.setLayoutManager(layoutManager)
        // Only the large grid gets bottom padding and the spacing decoration, which takes the item
        // spacing for three of its four arguments and 0 for the second.
        if (section.layout == DiscoverySectionLayout.large) {
            binding.discoverList.setPadding(
                0,
                0,
                0,
                resources.getDimensionPixelSize(SpacingResources.ITEM_SPACING)
            )
            binding.discoverList.addItemDecoration(
                SpacingItemDecoration(resources.getDimensionPixelSize(SpacingResources.ITEM_SPACING), 0,
                    resources.getDimensionPixelSize(SpacingResources.ITEM_SPACING),
                    resources.getDimensionPixelSize(SpacingResources.ITEM_SPACING)
                )
            )
        }
        // Render every state emitted for this section, then start loading it.
        discoveryViewModel.observe(
            section.id,
        ) {
            // Each emitted state is paired with the section, so render receives the section's
            // layout and name along with the loaded data.
            binding.discoverList.render(
                SeeAllViewState(
                    section = section,
                    state = it,
                )
            )
        }
        discoveryViewModel.load(section.id)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the observe and load calls made in onCreate.
        discoveryViewModel.release()
    }

}
