/*
 * Shows every entry of one gallery section, which the launching intent passes in. onCreate builds
 * the toolbar, picks the adapter and layout manager by the section's layout, and attaches them to
 * SeeAllGalleryListView. It then registers a data observer before asking the view model to load
 * that section. Each result is wrapped in GallerySectionDataViewState and rendered by the list.
 * The activity also acts as the section's action handler, exposing its injected view models and
 * navigator through the SectionActions properties. It clears the gallery view model when
 * destroyed.
 */
package com.evnofen.common.features.gallery

import android.app.Activity
import android.os.Bundle
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.SeeAllGalleryBinding
import com.mivolor.pj.mobile.common.shared.models.pojos.GallerySectionLayout
import dagger.hilt.android.AndroidEntryPoint
import app.decoration.InsetsDecoration
import app.events4.ValreLio
import gallery.GalleryViewModel
import groups.GroupPostComposer
import groups.GroupScreenView
import javax.inject.Inject
import app.alerts.model.GallerySection
import app.alerts.model.User2
import app.mvi.inflateLayout
import app.navigation3.AppNavigator
import res.DimenRes
import res.FriendsListStyles
import res.IntegerRes
import gallery.sections.SectionActions
import app.user.Player
import app.user.UserActions as UserActionsViewModel
import app.feed4.FeedItemType
import app.feed4.GallerySectionDataViewState
import com.evnofen.common.features.gallery.BannerCarouselAdapter2 as GallerySectionAdapter
import com.evnofen.common.views.navigation.transfer.GallerySectionParcelable

@AndroidEntryPoint
class SeeAllGalleryActivity : Hilt_SeeAllGalleryActivity(),
  SectionActions, SeeAllGalleryListView.Interactor {

  @Inject
  lateinit var navigationCoordinator: AppNavigator

  @Inject
  lateinit var discoveryViewModel: GalleryViewModel

  @Inject
  lateinit var ucGroupsViewModel: GroupScreenView

  @Inject
  lateinit var groupViewModel: GroupPostComposer

  @Inject
  lateinit var userActionViewModel: UserActionsViewModel

  @Inject
  lateinit var sessionViewModel: Player

  @Inject
  lateinit var eventsViewModel: ValreLio

  private lateinit var binding: SeeAllGalleryBinding

  /**
   * Read from the intent on first access; the non-null assertion throws if the extra is absent.
   */
  private val discoverySection: GallerySection by lazy {
    intent.getParcelableExtra<GallerySectionParcelable>("Discovery_Section")!!
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    binding = SeeAllGalleryBinding.inflate(layoutInflater)
    setContentView(binding.root)
    binding.toolbar.apply {
      inflateLayout(FriendsListStyles.toolbarStyle)
      // A null section name gives an empty title.
      setTitleText(discoverySection.name ?: "")
      setLeftButtonVisible(true)
      setLeftButtonAction { finish() }
    }
    // Small and medium use the list adapter with a vertical LinearLayoutManager. Large uses
    // SquareCarouselAdapter in a grid whose column count comes from an integer resource. Any other
    // layout leaves both null, so the list has no adapter.
    val adapter = when (discoverySection.layout) {
      GallerySectionLayout.small, GallerySectionLayout.medium -> GallerySectionAdapter()
      GallerySectionLayout.large -> SquareCarouselAdapter()
      else -> null
    }
    val layoutManager = when (discoverySection.layout) {
      GallerySectionLayout.small, GallerySectionLayout.medium -> LinearLayoutManager(this)
      GallerySectionLayout.large -> GridLayoutManager(this, resources.getInteger(IntegerRes.columns))
      else -> null
    }
    binding.galleryList.apply {
      // SeeAllGalleryListView hands this interactor to the adapter on each render.
      interactor = this@SeeAllGalleryActivity
      this.adapter = adapter
      this.layoutManager = layoutManager
      // Only the grid gets bottom padding and an InsetsDecoration built from the spacing
      // dimension, with zero as its second value.
      if (discoverySection.layout == GallerySectionLayout.large) {
        setPadding(0, 0, 0, this@SeeAllGalleryActivity.resources.getDimensionPixelSize(DimenRes.spacing))
        addItemDecoration(InsetsDecoration(this@SeeAllGalleryActivity.resources.getDimensionPixelSize(DimenRes.spacing),
          0,
          this@SeeAllGalleryActivity.resources.getDimensionPixelSize(DimenRes.spacing),
          this@SeeAllGalleryActivity.resources.getDimensionPixelSize(DimenRes.spacing)
        ))
      }
    }
    discoveryViewModel.apply {
      // Registered before loadSectionData is called, so the observer is in place when the load
      // produces data. Each delivery is combined with the section and this activity into one view
      // state.
      observeSectionData(discoverySection.id) {
        val section = GallerySectionDataViewState(discoverySection, it, this@SeeAllGalleryActivity)
        binding.galleryList.render(section)
      }
      loadSectionData(discoverySection.id)
    }
  }

  override fun onDestroy() {
    super.onDestroy()
    // Clears the gallery view model's state together with this screen, after the platform teardown
    // has run.
    discoveryViewModel.clear()
  }

  override val accessController: GroupScreenView
    get() = ucGroupsViewModel

  /**
   * Opens the profile for the given id through the injected navigator.
   */
  override fun onItemAction(profileId: String) {
    router.openProfile(this, profileId)
  }

  override val eventTracker: ValreLio
    get() = eventsViewModel

  override val authState: GroupPostComposer
    get() = groupViewModel
  override val followManager: UserActionsViewModel
    get() = userActionViewModel

  override val activity: Activity
    get() = this

  /**
   * Selection, info and result callbacks do nothing on this screen.
   */
  override fun onItemSelected(data: Any?, contentCreator: User2?, type: FeedItemType, shouldFollowAuthor: Boolean) {}

  override fun onItemInfo(data: Any?) {}
  override fun onResult(result: Any?) {}
  override val router: AppNavigator
    get() = navigationCoordinator
}
