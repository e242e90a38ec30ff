/*
 * Hosts a two-page ViewPager that switches between a group's feed and its member view, with a
 * composable control view laid over the pager. The host must call showGroup first. It fixes the
 * group id and name, registers callbacks that move the pager, and builds the adapter. onCreateView
 * then reads those fields, so calling it earlier throws on the uninitialized properties. Page
 * selections are passed back to groupNavigationViewModel through openFeed and openGroup.
 */
package com.evnofen.feature.groups.navigation

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewpager.widget.ViewPager
import com.evnofen.feature.groups.GroupLayouts
import dagger.hilt.android.AndroidEntryPoint
import databinding.GroupNavigationBinding
import launcher.DialogLauncher
import app.dialog2.DialogViews
import app.dialog2.showCancelableOkDialog
import effects.bind
import groups.GroupPostComposer
import groups.GroupSearchView2
import groups.OnboardingViewModel
import javax.inject.Inject
import app.alerts.model.Group
import app.mvi.inflateLayout
import app.navigation.LaunchRequest
import app.navigation.PostPermissionHandler
import app.paint.getComposableView
import app.post2.PostActions
import app.resources.StringRes
import app.state2.GroupKey
import theme.AppTheme

@AndroidEntryPoint
class GroupNavigationFragment : Hilt_GroupNavigationFragment(), GroupNavigationListener {
    @Inject
    lateinit var groupViewModel: GroupPostComposer

    @Inject
    lateinit var groupsOnboardingViewModel: OnboardingViewModel

    @Inject
    lateinit var postPermissionHandler: PostPermissionHandler

    @Inject
    lateinit var groupNavigationViewModel: GroupSearchView2

    @Inject
    lateinit var postViewModel: PostActions

    private lateinit var groupId: String
    private lateinit var groupNavigationAdapter: GroupPagerAdapter
    private lateinit var binding: GroupNavigationBinding
    private var groupName: String? = null

    /**
     * Builds a new adapter on the child fragment manager each time it is called; onCreateView
     * attaches whichever adapter exists at that moment.
     */
    private fun setupAdapter(group: Group?, groupId: String?, isMember: Boolean) {
        groupNavigationAdapter = GroupPagerAdapter(childFragmentManager)
        groupNavigationAdapter.configure(group, isMember, groupId)
    }

    private fun observeNavigationState() {
        // The callback picks the page: a GroupKey.Feed result selects Feed (index 0), and any
        // other result selects Members (index 1).
        groupNavigationViewModel.validateName(groupId) { validateName ->
            when (validateName) {
                is GroupKey.Feed -> binding.viewPager.setCurrentItem(NavigationPage.Feed.ordinal)
                else -> binding.viewPager.setCurrentItem(NavigationPage.Members.ordinal)
            }
        }
    }

    override fun showGroup(
        group: Group?,
        groupId: String?,
        isMember: Boolean,
        bundle: Bundle?
    ) {
        // Uses the id on the group object and falls back to the separate argument; if both are
        // null, checkNotNull throws IllegalStateException.
        this.groupId = checkNotNull(group?.id ?: groupId)
        this.groupName = group?.name

        // Both register callbacks that touch binding, so those callbacks must not run before
        // onCreateView has inflated it.
        observeNavigationState()
        observePostError()
        setupAdapter(group, groupId, isMember)
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = GroupNavigationBinding.inflate(layoutInflater)
        binding.toolbar.inflateLayout(GroupLayouts.toolbarLayout)
        binding.toolbar.setLeftButtonVisible(true)
        binding.toolbar.setLeftButtonAction {
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }
        // A null group or a null group name falls back to the generic feed header string.
        binding.toolbar.setTitleText(groupName ?: getString(StringRes.group_feed_header_title))
        binding.viewPager.setNestedScrollingEnabled(true)
        binding.viewPager.adapter = groupNavigationAdapter
        // Each page change is passed back to the view model: landing on Feed removes the group,
        // and landing on Members sets it as the query.
        binding.viewPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                when (NavigationPage.fromPosition(position)) {
                    NavigationPage.Feed -> openFeed(groupId)
                    NavigationPage.Members -> openGroup(groupId)
                    else -> Unit
                }
            }
        })

        // Copied into a local so the composable lambda captures the id value instead of reading
        // the fragment field.
        val currentGroupId = groupId
        val view = getComposableView {
            AppTheme {
                GroupNavigationControlView(
                    this@GroupNavigationFragment,
                    groupNavigationViewModel = groupNavigationViewModel,
                    groupId = currentGroupId
                )
            }
        }

        // The composable view fills the root, so it covers the pager area.
        view.layoutParams = ConstraintLayout.LayoutParams(
            ConstraintLayout.LayoutParams.MATCH_PARENT,
            ConstraintLayout.LayoutParams.MATCH_PARENT,
        )
        binding.root.addView(view)

        // isMembersPage checks the pager's current item each time it is called, so it reports the
        // page showing at that moment, not the page at bind time.
        this.bind(
            isMembersPage = { NavigationPage.fromPosition(binding.viewPager.currentItem) == NavigationPage.Members },
            onOnboardingComplete = { groupsOnboardingViewModel.complete() },
            onShowFeed = { binding.viewPager.setCurrentItem(NavigationPage.Feed.ordinal) })
        return binding.root
    }

    override fun onDestroy() {
        // Clears the view model's results before the superclass teardown runs.
        groupNavigationViewModel.clearResults()
        super.onDestroy()
    }

    override fun openLeaveGroup(groupId: String) {
        // Members are sent to the permission handler with a launch request; non-members get a
        // cancelable OK dialog instead.
        if (groupViewModel.isMember(groupId)) {
            postPermissionHandler.handle(LaunchRequest.GroupLaunch(groupId, requireActivity()))
        } else {
            DialogLauncher.show(
                DialogViews.showCancelableOkDialog(
                    requireActivity(),
                    DismissDialogAction
                )
            )
        }
    }

    private fun observePostError() {
        // Whenever the registered middleware runs, the pager switches back to the Feed page.
        postViewModel.addMiddleware {
            binding.viewPager.setCurrentItem(NavigationPage.Feed.ordinal)
        }
    }

    override fun openGroup(groupId: String) {
        groupNavigationViewModel.setQuery(groupId)
    }

    override fun openFeed(groupId: String) {
        groupNavigationViewModel.removeGroup(groupId)
    }

    private object DismissDialogAction : () -> Unit {
        override fun invoke() {
            val listener = DialogInterface.OnClickListener { di, _ -> di?.dismiss() }
        }
    }
}
