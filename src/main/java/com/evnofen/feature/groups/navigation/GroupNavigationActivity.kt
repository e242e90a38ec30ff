/*
 * Hosts a group's navigation screen. It sets the binding root as content and has the injected
 * navigator show the group tab inside the groupContent container, using the group, id and
 * newlyCreated flag from the intent. It then observes onboarding steps. On the badges-popup step
 * with a known group, it shows a dialog with the group image that opens achievements, or it
 * completes onboarding if badges are off. Every step is also passed to the onboarding view, and
 * any state change hides that view. On destroy, onboarding is completed when no groups are
 * selected, and the view model is released.
 */
package com.evnofen.feature.groups.navigation

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatActivity
import com.evnofen.common.views.navigation.transfer.GroupParcelable
import com.evnofen.feature.groups.GroupLayouts
import com.evnofen.feature.groups.GroupResourceIds
import com.evnofen.feature.groups.onboarding.GroupFeedOnboardingView
import dagger.hilt.android.AndroidEntryPoint
import databinding.GroupNavigationActivityBinding as GroupNavigationBinding
import launcher.DialogLauncher
import app.dialog2.DialogViews
import app.dialog2.showUriDialog
import groups.OnboardingStep
import groups.OnboardingViewModel
import javax.inject.Inject
import app.navigation3.AppNavigator
import app.mvi.inflateLayout

@AndroidEntryPoint
class GroupNavigationActivity : Hilt_GroupNavigationActivity() {

    private val binding: GroupNavigationBinding by lazy { GroupNavigationBinding.inflate(LayoutInflater.from(this)) }

    @Inject
    lateinit var navigationCoordinator: AppNavigator

    @Inject
    lateinit var groupsOnboardingViewModel: OnboardingViewModel

    private val onboardingView: GroupFeedOnboardingView by lazy {
        binding.onboarding.apply {
            inflateLayout(GroupLayouts.groupFeedOnboarding)
        }
    }

    /**
     * Defaults to false when the extra is absent.
     */
    private val newlyCreated: Boolean by lazy { intent.getBooleanExtra("newlyCreated", false) }

    /**
     * Null when the intent has no extras or no "group" entry.
     */
    private val group: GroupParcelable? by lazy {
        intent.extras?.let {
            // From API 33 the typed overload is used; older releases use the deprecated untyped
            // one.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getParcelable("group", GroupParcelable::class.java)
            } else {
                @Suppress("DEPRECATION")
                it.getParcelable("group")
            }
        }
    }

    /**
     * Null when the extra is absent.
     */
    private val groupId: String? by lazy { intent.getStringExtra("groupId") }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(binding.root)
        navigationCoordinator.showGroupNavigationTab(this, group, groupId, newlyCreated, GroupResourceIds.groupContent)
        // Runs after the tab is shown, so onboarding can overlay loaded content.
        bindObservers()
    }

    private fun bindObservers() {
        groupsOnboardingViewModel.observeStep {
            // Steps arrive as ints, so this match depends on the OnboardingStep declaration order.
            if (it == OnboardingStep.ShouldSeeBadgesPopup.ordinal) {
                // A local copy lets the lazy property smart-cast to non-null.
                val group = group
                if (group != null) {
                    if (group.hasBadgesEnabled) {
                        DialogLauncher.show(
                            DialogViews.showUriDialog(
                                this,
                                { navigationCoordinator.openAchievements(this, group) },
                                group.imageSrc,
                            )
                        )
                    } else {
                        // With badges off, the badges step is skipped by completing onboarding
                        // right away.
                        groupsOnboardingViewModel.complete()
                    }
                }
            }

            // Runs for every step, including the badges step after the dialog or completion above.
            onboardingView.showForStep(
                step = it,
                parent = binding.root,
            )
        }

        groupsOnboardingViewModel.observeStateChanges {
            onboardingView.hide()
        }
    }

    override fun onDestroy() {
        // Comparing with false means that only an explicit false triggers completion.
        if (groupsOnboardingViewModel.hasSelectedGroups() == false) {
            groupsOnboardingViewModel.complete()
        }
        // Released after the possible completion, which still needs the view model.
        groupsOnboardingViewModel.release()
        super.onDestroy()
    }
}
