/*
 * Shows one user's profile as a header, a feed and a list of top friends, and turns taps in those
 * views into view-model calls or navigation. The Target parsed from the arguments decides how the
 * user is found: by id, from a user object passed in, by a name looked up first, or not at all.
 * Once an id is known, observeProfile subscribes the profile, feed and top-friends view models so
 * they bind into the views, and reloadData starts their loads. Pull-to-refresh runs the same
 * renderState path again, and the subscriptions end only in onDestroy.
 */
package com.evnofen.feature.profile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import com.google.android.material.appbar.AppBarLayout
import com.evnofen.feature.profile.ProfileTargets.Target
import com.evnofen.feature.profile.view.ProfileView
import dagger.hilt.android.AndroidEntryPoint
import databinding.FragmentProfileBinding
import app.alerts.model.GroupArea as Area
import app.alerts.model.User2
import app.alerts.query.FeedSelectors
import app.mvi.inflateLayout
import app.navigation3.AppNavigator
import app.profile.ProfileViewModel
import app.user.UserActions
import app.events4.ValreLio
import feed.ui.FeedListState
import feed.ui.TopFriendsViewState
import feed.ui.UserHeaderState
import groups.GroupSettings
import javax.inject.Inject
import theme.ToolbarHost
import viewmodels.friends.TopFriendsViewModel
import app.feed8.ProfileFeedViewModel
import app.dialog2.DialogViews
import app.dialog2.showDismissOnlyDialog
import app.dialog2.showOkCancelDialog
import launcher.DialogLauncher
import app.contracts.SearchFriendsRequest

// The target's id under the name this screen reads it by.
private val Target.id: String get() = getId()

/**
 * Both custom views get this fragment as their interactor, so every tap in the toolbar or the
 * profile body comes back through the overrides below.
 */
@AndroidEntryPoint
class ProfileFragment : Hilt_ProfileFragment(), ProfileView.ProfileInteractor {
    @Inject
    lateinit var profileViewModel: ProfileViewModel

    @Inject
    lateinit var feedViewModel: ProfileFeedViewModel

    @Inject
    lateinit var eventsViewModel: ValreLio

    @Inject
    lateinit var navigationCoordinator: AppNavigator

    @Inject
    lateinit var userActionsViewModel: UserActions

    @Inject
    lateinit var topFriendsViewModel: TopFriendsViewModel

    @Inject
    lateinit var groupSearchViewModel: GroupSettings

    @Inject
    lateinit var query: FeedSelectors

    // The two layout ids are handed to inflateLayout on the custom views; newInstance only stores
    // the bundle, which is parsed later by args.
    companion object Factory {
        const val TOOLBAR = R.layout.profile_toolbar
        const val MAIN_VIEW = R.layout.layout_profile

        fun newInstance(args: Bundle): ProfileFragment {
            return ProfileFragment().apply {
                arguments = args
            }
        }
    }

    private lateinit var binding: FragmentProfileBinding
    private lateinit var searchFriendsActivityLauncher: ActivityResultLauncher<SearchFriendsRequest>
    // Parsed on first read, which happens after arguments are set; lazy keeps this one Target, so
    // the setUser call in renderState changes the object that later callbacks read args.id from.
    private val args: Target by lazy { ProfileTargets.fromBundle(arguments) }
    // The host's toolbar, captured in setupToolbar and given back to the activity as its action
    // bar in onDestroyView; it stays null when the host is not a ToolbarHost.
    private var toolbar: Toolbar? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered here rather than on demand so the lateinit launcher exists before
        // onAddClick can use it.
        registerSearchLauncher()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentProfileBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar()
        setupMainView()

        // Runs after both views are inflated and have their interactor, because the subscriptions
        // it starts bind straight into them.
        renderState()
        binding.refresh.setOnRefreshListener {
            refreshContent()
        }
        binding.profileView.appbarLayout.addOnOffsetChangedListener(
            AppBarLayout.OnOffsetChangedListener(::onAppBarOffsetChanged)
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Only a host that is both a ToolbarHost and an AppCompatActivity gets its toolbar back;
        // if none was captured, null is passed.
        activity?.let {
            if (it is ToolbarHost && it is AppCompatActivity) {
                it.setSupportActionBar(toolbar)
            }
        }
    }

    override fun onDestroy() {
        // The subscriptions made in observeProfile end here, not in onDestroyView.
        profileViewModel.unsubscribe()
        feedViewModel.unsubscribe()
        topFriendsViewModel.unsubscribe()
        super.onDestroy()
    }

    private fun registerSearchLauncher() {
        // The result is the chosen friend, or null when the search closes without a pick; only a
        // pick is added to the top friends of the profile shown.
        navigationCoordinator.registerSearchFriendsForFragment(this) {
            if (it != null) {
                topFriendsViewModel.addTopFriend(args.id, it)
            }
        }.apply {
            searchFriendsActivityLauncher = this
        }
    }

    private fun setupToolbar() {
        activity?.let {
            if (it is ToolbarHost) toolbar = it.toolbar
        }
        binding.profileToolbar.apply {
            this.inflateLayout(TOOLBAR)
            interactor = this@ProfileFragment
            // The back button shows only when the host is a ProfileActivity, and it finishes the
            // whole activity, not just this fragment.
            setLeftButtonVisible(activity is ProfileActivity)
            setLeftButtonAction { finishActivity() }
        }
    }

    private fun setupMainView() {
        binding.profileView.apply {
            this.inflateLayout(MAIN_VIEW)
            interactor = this@ProfileFragment
        }
    }

    private fun refreshContent() {
        // Turned on before renderState starts the reload; the profile subscription turns it off
        // once a state arrives that is not loading (for a profile opened with its user, at once),
        // and renderState turns it off itself when there is no user to show.
        binding.refresh.isRefreshing = true
        renderState()
    }

    // Pull-to-refresh is only allowed while the app bar is fully expanded
    private fun onAppBarOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
        binding.refresh.isEnabled = verticalOffset == 0
    }

    private fun renderState() {
        // WithId fetches the profile, while WithUser stores the user it already has; both then
        // subscribe and reload under data.id. WithName first asks for the user by name, so nothing
        // is subscribed until that answer comes back.
        when (val data = args) {
            is Target.WithId -> {
                observeProfile(data.id)
                profileViewModel.loadProfile(data.id)
                reloadData(data.id)
            }

            is Target.WithUser -> {
                observeProfile(data.id)
                profileViewModel.storeUser(data.user)
                reloadData(data.id)
            }

            is Target.WithName -> profileViewModel.getUser(data.userName) {
                if (it != null) {
                    data.setUser(it)
                    observeProfile(data.id)
                    profileViewModel.storeUser(it)
                    reloadData(data.id)
                } else {
                    // No user has that name, so the refresh spinner is stopped here, because no
                    // subscription exists to stop it.
                    binding.refresh.isRefreshing = false
                }
            }

            // With no target nothing is loaded, and only the spinner is reset.
            Target.Empty -> binding.refresh.isRefreshing = false
        }
    }

    private fun observeProfile(userId: String) {
        // The id is passed as a lambda. The blocked flag is read again on each emission, so the
        // header shows its value at that moment.
        profileViewModel.subscribe({ userId }) {
            if (!it.isLoading) binding.refresh.isRefreshing = false
            val model = UserHeaderState(it, profileViewModel.isBlocked(userId))
            binding.apply {
                profileToolbar.bind(model)
                profileView.bindProfile(model)
            }
        }
        feedViewModel.subscribe(userId) {
            // Each feed state is paired with the signed-in user's id from the feed selectors
            // before it is bound.
            binding.profileView.bindFeed(FeedListState(it, query.getCurrentUserId()))
        }
        topFriendsViewModel.subscribe({ userId }) {
            binding.profileView.bindTopFriends(TopFriendsViewState(it))
        }
    }

    // resetFeedState starts the feed over for this user, while onReachedEnd uses refreshFeedState
    // to continue it.
    private fun reloadData(userId: String) {
        topFriendsViewModel.loadTopFriends(userId)
        feedViewModel.resetFeedState(userId)
    }

    override fun onItemAction(
        feedItemId: String,
        text: String?,
        extra: String?,
        postingUserName: String
    ) {
        // A non-null extra marks the item as an event: an ad-seen event is tracked for the profile
        // area and the event detail screen opens. Any other item opens as a plain feed item with
        // the reply keyboard hidden.
        if (extra != null) {
            eventsViewModel.trackAdSeen(extra, Area.ProfileArea)
            navigationCoordinator.showJWMEventDetailScreen(
                requireContext(),
                extra,
                null,
                feedItemId,
                text,
                null,
                false,
                null,
                null,
                null,
                null
            )
        } else {
            navigationCoordinator.openFeedItem(
                requireContext(),
                feedItemId,
                text,
                null,
                isReplyKeyboardVisible = false,
            )
        }
    }

    override fun onPrimary(username: String) {
        // The context is taken before the lookup, and the tap is dropped if the fragment is
        // already detached.
        val context = context ?: return
        // A found user opens as a new profile by id; no match shows a dialog that can only be
        // dismissed.
        profileViewModel.getUser(username) {
            if (it != null) {
                navigationCoordinator.openProfile(context, it.id)
            } else {
                DialogLauncher.show(DialogViews.showDismissOnlyDialog(context))
            }
        }
    }

    override fun onFriendToggled(friendId: String) {
        val context = requireContext()
        // Removal from the shown profile's top friends happens only after the user confirms;
        // cancelling does nothing.
        DialogLauncher.show(DialogViews.showOkCancelDialog(
            context,
            okButtonAction = { topFriendsViewModel.deleteTopFriend(args.id, friendId) },
            cancelButtonAction = {}
        ))
    }

    override fun onSecondary(name: String) {
        val context = context ?: return
        // A name with no matching group is ignored silently.
        groupSearchViewModel.fetchGroup(name) {
            if (it != null) {
                navigationCoordinator.openGroupNavigationForGroup(context, it, false)
            }
        }
    }

    override fun onCancel(hashTag: String) {
        val context = context ?: return
        navigationCoordinator.openCommunity(context, hashTag)
    }

    override fun onFollow(userId: String, isSelected: Boolean) {
        userActionsViewModel.followUser(userId, isSelected, Area.ProfileArea)
    }

    override fun onFindOutMore() {
        navigationCoordinator.openFaq(requireContext())
    }

    // Reaching the end of the list asks for more of the current target's feed.
    override fun onReachedEnd() {
        feedViewModel.refreshFeedState(args.id)
    }

    override fun onUserClicked(user: User2) {
        navigationCoordinator.openLevelDetails(requireContext(), user.id)
    }

    // Expanding clears the top friends of the shown profile, and onCollapse below marks them as
    // updated.
    override fun onExpand() {
        topFriendsViewModel.clearTopFriends(args.id)
    }

    override fun onAddClick() {
        // The launcher used here must already exist, which holds because onCreate registers it
        // before any view can call this.
        searchFriendsActivityLauncher.launch(
            SearchFriendsRequest(
                isInviteButtonHidden = false,
            )
        )
    }

    override fun onFollowingClicked(user: User2) {
        user?.let {
            navigationCoordinator.openFollowing(requireContext(), it)
        }
    }

    override fun onEditRequested() {
        navigationCoordinator.openSettings(requireContext())
    }

    override fun onFollowersClicked(user: User2) {
        user?.let {
            navigationCoordinator.openFollowers(requireContext(), it)
        }
    }

    // Settings and edit lead to the same settings screen.
    override fun onSettingsClicked() {
        onEditRequested()
    }

    override fun onReportClicked(user: User2) {
        navigationCoordinator.openProfileActions(requireContext(), user)
    }

    override fun onCollapse() {
        topFriendsViewModel.setTopFriendsUpdated(args.id)
    }

    override fun onFriendSelected(friendId: String) {
        navigationCoordinator.openProfile(requireContext(), friendId)
    }

    private fun finishActivity() {
        activity?.finish()
    }
}
