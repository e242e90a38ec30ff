/*
 * Hosts the main tab screen: it swaps tab content through the navigator and runs a search bar
 * whose input feeds the search view model and whose results render into two views. A tab tap only
 * reaches the tabs view model. The state it emits then opens the tab, clears the search text, sets
 * search bar visibility and records the current tab, so the UI follows state rather than the tap.
 * onClose and onRefresh switch a masked mode on and off. Observers are registered in onCreate and
 * onResume, paused in onPause and released in onDestroy.
 */
package com.evnofen.feature.tabs

import android.graphics.Point
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.alerts.AlertBadgeSource
import app.alerts.model.FeedItem
import app.alerts.model.Group
import app.alerts.model.TagItem
import app.alerts.model.User2
import app.alerts.query.FeedSelectors
import app.dialog2.DialogViews
import app.dialog2.showConfirmWithBackDialog
import app.dialog2.showPlainDialog
import app.features.IxdaVel
import app.mvi.KeyboardController
import app.mvi.setGone
import app.mvi.setShown
import app.mvi.setVisible
import app.navigation.LaunchRequest
import app.navigation.PostPermissionHandler
import app.navigation3.AppNavigator
import app.notifications.PlayerControls
import app.post2.PostActions
import app.search.SearchResultListViewState
import app.tabs.TabsViewModel
import app.user.Player
import app.viewstate.TopNavigationViewState
import com.evnofen.common.features.navigation.SearchNavigationBarView
import com.evnofen.common.features.search.SearchView
import com.evnofen.common.views.views.masking.MaskView
import com.evnofen.common.views.views.text.edit.HighlightTrigger
import enums.NavigationTab
import quadara.LiveEventsController
import groups.OnboardingStep
import groups.OnboardingViewModel
import search2.SearchViewModel
import callbacks.ActionListener
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch
import databinding.MainTabsBinding
import livebadge.LiveBadgeState as TabBadgeState
import backpress.BackPressHelper
import views.containsPointOnScreen
import launcher.DialogLauncher

@AndroidEntryPoint
class MainTabsActivity : Hilt_MainTabsActivity(), TabsView.TabSelectionListener,
    ActionListener, SearchView.Interactor, SearchNavigationBarView.SearchNavigationListener {
    @Inject
    lateinit var query: FeedSelectors

    @Inject
    lateinit var navigationCoordinator: AppNavigator

    @Inject
    lateinit var tabsViewModel: TabsViewModel

    @Inject
    lateinit var alertBadgeViewModel: AlertBadgeSource

    @Inject
    lateinit var notificationsViewModel: PlayerControls

    @Inject
    lateinit var onboardingViewModel: OnboardingViewModel

    @Inject
    lateinit var ixdaVel: IxdaVel

    @Inject
    lateinit var postPermissionHandler: PostPermissionHandler

    @Inject
    lateinit var jamCalendarViewModel: LiveEventsController

    @Inject
    lateinit var searchViewModel: SearchViewModel

    @Inject
    lateinit var postViewModel: PostActions

    @Inject
    lateinit var deepLinkHandler: Player


    private val keyboardController: KeyboardController by lazy { KeyboardController(this) }
    /**
     * Inflated on first access, which is the setContentView call in onCreate; every later use of
     * binding shares that one view tree.
     */
    private val binding: MainTabsBinding by lazy { MainTabsBinding.inflate(LayoutInflater.from(this)) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        binding.tabsView.interactor = this
        binding.createButton.setOnClickListener { requestPostPermission() }

        // repeatOnLifecycle cancels the collection when the screen drops below STARTED and starts
        // a fresh one when it returns.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                tabsViewModel.getState().collect {
                    // Skips tab work when the emitted tab is already shown, so a later emission
                    // that repeats the tab falls through to the badge update at the end without
                    // reopening content.
                    if (it.selectedTab != binding.tabsView.currentTab) {
                        when (it.selectedTab) {
                            NavigationTab.HOME -> openHomeTab()
                            NavigationTab.DISCOVER -> openDiscoverTab()
                            NavigationTab.PROFILE -> openProfileTab()
                            NavigationTab.EVENTS -> openEventsTab()
                            // CREATE opens no content and only asks for post permission, yet the
                            // lines below still record CREATE as the current tab.
                            NavigationTab.CREATE -> requestPostPermission()
                            else -> {}
                        }

                        clearSearchFocus()
                        applySearchBarMode(it.selectedTab)
                        // Written after the tab is opened, so the next emission with the same tab
                        // fails the check above.
                        binding.tabsView.currentTab = it.selectedTab
                    }

                    // Runs on every emission, whether or not the tab changed.
                    binding.tabsView.updateLiveBadge(
                        TabBadgeState(
                            tabState = it,
                            isLiveBadgeEnabled = ixdaVel.isEventsTabLiveBadgeEnabled
                        )
                    )
                }
            }
        }
        setupSearch()
        observeErrors()

        setupOnboarding()
        observeNotifications()

        onboardingViewModel.observeStep {
            // The step arrives as a number and is matched against the enum ordinal, so reordering
            // OnboardingStep changes which step opens the join screen.
            if (it == OnboardingStep.ShouldSeeJoinList.ordinal) {
                navigationCoordinator.openInitialJoinGroups(this)
            }
        }

        // Called only after the step observer is registered.
        onboardingViewModel.start()

        if (ixdaVel.isEventsTabLiveBadgeEnabled) {
            // Live events are loaded only when the events-tab live badge flag is on, the same flag
            // passed to the badge state above.
            jamCalendarViewModel.loadLiveEvents(true)
        }
    }

    override fun onDestroy() {
        // Each injected source is stopped or released before super.onDestroy.
        notificationsViewModel.stop()
        onboardingViewModel.release()
        alertBadgeViewModel.cancel()
        tabsViewModel.stop()
        searchViewModel.cancelSearch()
        jamCalendarViewModel.stop()
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        alertBadgeViewModel.pause()
    }

    override fun onResume() {
        super.onResume()
        // Checked on every resume, not only at creation, so a null flag on any return routes to
        // that screen.
        if (query.currentUserFlag == null) {
            navigationCoordinator.showQuavoLinScreen(this, false,true)
        }
        // The badge's polling, cancelled in onPause, starts again each time the screen comes back.
        alertBadgeViewModel.observeLatest {
            binding.searchBar.render(
                TopNavigationViewState(
                    alertCount = it
                )
            )
        }
    }

    override fun onTabSelected(tab: NavigationTab) {
        // Only forwards the tap; the state collector in onCreate does the UI work.
        tabsViewModel.selectTab(tab)
    }

    private fun openHomeTab() {
        // Home and Profile hide the whole search container, while Discover and Events show it.
        hideSearchBar()
        navigationCoordinator.showHomeTab(this, MainTabsHost)
    }

    private fun openDiscoverTab() {
        binding.searchBarContainer.setShown()
        navigationCoordinator.showDiscoverTab(this, MainTabsHost)
    }

    private fun openEventsTab() {
        binding.searchBarContainer.setShown()
        navigationCoordinator.showEventsTab(this, MainTabsHost)
    }

    private fun openProfileTab() {
        hideSearchBar()
        navigationCoordinator.showProfileTab(this, MainTabsHost)
    }

    private fun applySearchBarMode(tab: NavigationTab) {
        // Only PROFILE removes the bar itself; every other tab, HOME included, shows it, though on
        // HOME its container is already hidden.
        when (tab) {
            NavigationTab.PROFILE -> {
                binding.searchBar.setGone()
            }

            else -> {
                binding.searchBar.setShown()
            }
        }
    }

    private fun hideSearchBar() {
        // Clearing the custom view and rebuilding the options menu keeps the action bar from
        // holding search content while the container is gone.
        supportActionBar?.setCustomView(null)
        invalidateOptionsMenu()
        binding.searchBarContainer.visibility = View.GONE
    }

    private fun requestPostPermission() {
        postPermissionHandler.handle(LaunchRequest.ActivityLaunch(this))
    }

    override fun onRefresh() {
        // Reverses each step of onClose: tab mask, create button clickability, its mask and search
        // input.
        binding.tabsView.hideMask()
        binding.createButton.isClickable = true
        binding.createButtonMask.setGone()
        binding.searchBar.enableInput()
    }

    private fun setupOnboarding() {

        // The callback shows a confirm dialog whose confirm action opens the initial join-groups
        // screen.
        tabsViewModel.open {
            DialogLauncher.show(
                DialogViews.showConfirmWithBackDialog(this) {
                    navigationCoordinator.openInitialJoinGroups(this)
                }
            )
        }

        // close is called on the tabs view model only while onboarding is not completed.
        if (!onboardingViewModel.isOnboardingCompleted()) {
            tabsViewModel.close()
        }
    }

    private fun setupSearch() {
        binding.searchBar.interactor = this
        binding.searchView.interactor = this

        val input = binding.searchBar.searchInputBox

        // Back is intercepted while the input has text, and then it clears the text instead of
        // leaving.
        BackPressHelper.register(this, input::hasText) { binding.searchBar.searchInputBox.clear2() }

        attachTouchListener(binding.searchTouchMask)

        input.delay = 500
        // Null queries are dropped; any other value is sent to searchViewModel.search.
        input.observe(HighlightTrigger.NoTrigger) { query ->
            query?.let { searchViewModel.search(it) }
        }

        input.setOnFocusChangeListener { v, hasFocus -> onSearchFocusChanged(v, hasFocus) }
        // Clearing the box also clears the results, so old results do not remain on screen.
        input.onClear = { searchViewModel.clearResults() }

        searchViewModel.subscribe { result ->
            var viewState = SearchResultListViewState(
                result,
                result.term,
                false
            )

            // The results view and the touch mask appear together only for a valid query, so the
            // mask covers content just while results are shown.
            binding.searchView.setVisible(viewState.queryValid)
            binding.searchTouchMask.setVisible(viewState.queryValid)
            binding.searchView.render(viewState)
            binding.searchResults.render(viewState)
        }
    }

    private fun clearSearchFocus() {
        binding.searchBar.searchInputBox.clear2()
    }

    /**
     * Items are dispatched by runtime type; null or unmatched items do nothing.
     */
    override fun onItemClick(item: Any?) {
        if (item is Group) {
            openPostItem(item)
        } else if (item is User2) {
            openEventItem(item)
        } else if (item is FeedItem) {
            openPost(item)
        } else if (item is TagItem) {
            openNotificationItem(item)
        }
    }

    private fun openPostItem(viewModel: Group) {
        navigationCoordinator.openGroupNavigationForGroup(
            this,
            viewModel,
            false
        )
    }

    private fun openNotificationItem(tagItem: TagItem) {
        navigationCoordinator.openCommunity(this, tagItem.tag);
    }

    private fun openEventItem(viewModel: User2) {
        navigationCoordinator.openUserProfile(this, viewModel)
    }

    private fun openPost(item: FeedItem) {
        // Opens the item by id with both optional arguments null and the reply keyboard kept
        // hidden.
        navigationCoordinator.openFeedItem(
            this,
            item.id,
            null,
            null,
            isReplyKeyboardVisible = false
        )
    }

    private fun attachTouchListener(searchTouchMask: View) {
        searchTouchMask.setOnTouchListener { v, event ->
            onSearchTouch(searchTouchMask, v, event)
        }
    }

    private fun onSearchTouch(mask: View, touchedView: View, event: MotionEvent): Boolean {
        // For example, a tap at raw (40, 900) below the input clears its focus on ACTION_DOWN. The
        // focus listener then dismisses the keyboard, and ACTION_UP sends a click to the mask.
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                // rawX and rawY are screen coordinates, which is what containsPointOnScreen is
                // given.
                val loc = Point(event.rawX.toInt(), event.rawY.toInt())
                val inside = binding.searchBar.searchInputBox.containsPointOnScreen(loc)
                if (!inside) {
                    binding.searchBar.searchInputBox.clearFocus()
                }
            }

            MotionEvent.ACTION_UP -> {
                mask.performClick()
            }
        }

        // Returning false does not consume the event, so the view's own touch handling still runs.
        return false
    }

    override fun onClose() {
        // Blocks tabs, the create button and search input until onRefresh undoes each step.
        binding.tabsView.showMask();
        binding.createButton.isClickable = false
        binding.createButtonMask.setShown()
        binding.searchBar.disableInput()
    }

    private fun observeErrors() {
        // Whatever the middleware receives, it sends the user back to HOME through the view model,
        // which then rebuilds the tab UI.
        postViewModel.addMiddleware { _ ->
            tabsViewModel.selectTab(NavigationTab.HOME)
        }
    }

    private fun observeNotifications() {
        notificationsViewModel.setOnError {
            // Any notification error shows a plain dialog.
            DialogLauncher.show(DialogViews.showPlainDialog(this))
        }
    }

    private fun onSearchFocusChanged(view: View, hasFocus: Boolean) {
        // Only losing focus matters; gaining focus leaves the keyboard as it is.
        if (!hasFocus) {
            keyboardController.dismiss()
        }
    }

    override fun onNavigationClicked() {
        // The badge is reset before alerts open, so it is already clear when the user comes back.
        binding.searchBar.resetBadge()
        navigationCoordinator.openAlerts(this, null)
    }

    companion object {
        const val maxTabCount = 8
    }
}
