/*
 * Shows a group's member list as a Compose screen and opens a user's profile on request. The host
 * must call showGroup first, because it sets groupId, which onCreateView and the navigation
 * callback both read. When the callback reports the Members destination, joinGroup then leaveGroup
 * run once per fragment instance, guarded by firstRun.
 */
package feature.groups.members

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewCompositionStrategy
import app.alerts.model.User2
import app.state2.GroupKey as GroupNavigation
import base.BaseFragment
import app.navigation3.AppNavigator
import app.paint.getComposableView
import app.theme.PopjamTheme
import app.user.UserActions
import dagger.hilt.android.AndroidEntryPoint
import groups.GroupActions
import groups.GroupSearchView2 as GroupNavigationActions
import javax.inject.Inject

@AndroidEntryPoint
class GroupMembersFragment : Hilt_GroupMembersFragment(), UserProfileOpener {

    @Inject
    lateinit var groupMembersViewModel: GroupActions

    @Inject
    lateinit var userActionsViewModel: UserActions

    @Inject
    lateinit var navigator: AppNavigator

    @Inject
    lateinit var groupNavigationViewModel: GroupNavigationActions

    /**
     * Set only in showGroup. onCreateView reads it, so reading it before showGroup has run
     * throws.
     */
    private lateinit var groupId: String

    /**
     * Set to false after the first Members event and never set back, so later Members events do
     * nothing.
     */
    private var firstRun = true

    private fun observeNavigation() {
        groupNavigationViewModel.validateName(groupId) { navigation ->
            when (navigation) {
                is GroupNavigation.Feed -> {
                    // do nothing
                }
                is GroupNavigation.Members -> {
                    initViewModel()
                }
                else -> {
                    // do nothing
                }
            }
        }
    }

    private fun initViewModel() {
        if (firstRun) {
            groupMembersViewModel.joinGroup(groupId)
            groupMembersViewModel.leaveGroup(groupId)
            firstRun = false
        }
    }

    override fun showGroup(group: app.alerts.model.Group?, groupId: String?, hasWriteAccess: Boolean, savedInstanceState: Bundle?) {
        // The id from group wins over the separate groupId argument, and if both are null,
        // checkNotNull throws IllegalStateException.
        this.groupId = checkNotNull(group?.id ?: groupId)
        observeNavigation()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The fragment passes itself as the UserProfileOpener, and the composition is disposed
        // when the view tree's lifecycle is destroyed.
        return getComposableView(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed) {
            PopjamTheme {
                GroupMembersScreen(this, groupMembersViewModel, userActionsViewModel, groupId, true)
            }
        }
    }

    override fun openUserProfile(user: User2) {
        // When no activity is attached, the request is dropped.
        activity?.let { activity ->
            navigator.openUserProfile(activity, user)
        }
    }
}
