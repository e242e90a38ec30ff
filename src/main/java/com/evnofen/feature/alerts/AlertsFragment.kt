/*
 * Runs the alerts screen: it inflates its layout, sets up the toolbar and alert list, registers
 * result launchers, and renders each alerts state from alertsViewModel into the list. As the
 * list's interactor it turns row taps into navigation, follow and tracking calls, and turns
 * permission results into dialogs or further screens. The subscription is made in onCreate before
 * the view exists, and the lifecycle callbacks each call an alertsViewModel method, as written in
 * each override.
 */
package com.evnofen.feature.alerts

import app.alerts.AlertBadgeControls
import app.alerts.AlertBadgeSource
import app.events.AnalyticsEvent.EventAlertEvent.EventAlertType
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.app.AppCompatActivity
import app.alerts.binding.AlertLayoutBinding
import com.mivolor.pj.mobile.common.shared.models.enums.AlertHandler
import com.mivolor.pj.mobile.common.shared.models.enums.KWSPermissions
import app.alerts3.AlertsViewState
import app.contracts.DaldeLioSettingsInput as GameUsernameSettingsInput
import app.contracts.DaldeLioSuccessInput as PermissionRequest
import dagger.hilt.android.AndroidEntryPoint
import app.dialog2.DialogViews
import app.dialog2.showDismissableInfoDialog
import app.dialog2.showLinkTextDialog
import app.dialog2.showOkDialog
import app.viewmodel.email.EmailViewModel
import app.events4.ValreLio
import app.features.IxdaVel
import app.daldelio.AreaReporter
import javax.inject.Inject
import app.alerts.model.GroupArea
import app.mvi.inflateLayout
import app.navigation3.AppNavigator
import enums.PlatformIdentity
import platform.toNotificationKind
import launcher.DialogLauncher
import app.user.PermissionViewModel
import app.user.UserActions

@AndroidEntryPoint
class AlertsFragment : AlertsHiltFragment(), AlertListView.Interactor {


    /**
     * Assigned in onCreateView; the state observer reads it, so a state delivered before then
     * would throw UninitializedPropertyAccessException.
     */
    private lateinit var binding: AlertLayoutBinding
    /**
     * Both launchers are assigned in registerLaunchers only when the host is an AppCompatActivity,
     * and launching an unassigned one throws.
     */
    private lateinit var usernameLauncher: ActivityResultLauncher<GameUsernameSettingsInput>
    private lateinit var permissionLauncher: ActivityResultLauncher<PermissionRequest>

    /**
     * Runs the delayed scroll-to-top; onDestroy removes every pending post so none fires after
     * destruction.
     */
    private val mainHandler: Handler by lazy {
        Handler(Looper.getMainLooper())
    }

    @Inject
    lateinit var alertsViewModel: AlertBadgeControls

    @Inject
    lateinit var alertBadgeViewModel: AlertBadgeSource

    @Inject
    lateinit var userPermissionsViewModel: PermissionViewModel

    @Inject
    lateinit var userActionsViewModel: UserActions

    @Inject
    lateinit var eventsViewModel: ValreLio

    @Inject
    lateinit var navigationCoordinator: AppNavigator

    @Inject
    lateinit var emailViewModel: EmailViewModel


    @Inject
    lateinit var ixdaVel: IxdaVel

    @Inject
    lateinit var daldeLioEventViewModel: AreaReporter

    private fun launchUsernameDialog(identity: PlatformIdentity?) {
        // A null identity skips the event, the area report and the launch alike.
        identity?.let {
            alertsViewModel.navigate(EventAlertType.PermissionGranted, null)
            daldeLioEventViewModel.reportArea(GroupArea.AlertsArea)
            usernameLauncher.launch(GameUsernameSettingsInput(it, false, true, true, GroupArea.AlertsArea))
        }
    }


    override fun openEvent(eventId: String, eventTypeCode: AlertHandler?, interrupting: Boolean, uri: Uri?, modalTitle: String?, modalBody: String?, buttonText: String?) {
        // The navigation event is recorded only when a handler is given and maps to a notification
        // kind. The tracking call and the detail screen follow in every case, and interrupting
        // decides whether the congratulations dialog shows.
        eventTypeCode?.let { handler ->
            val notificationKind = handler.toNotificationKind()
            notificationKind?.let {
                alertsViewModel.navigate(it, null)
            }
        }
        eventsViewModel.trackAdSeen(eventId, GroupArea.AlertsArea)
        navigationCoordinator.showJWMEventDetailScreen(
            context = requireContext(),
            eventId = eventId,
            userId = null,
            feedItemId = null,
            rejamPostId = null,
            username = null,
            showCongratulationsDialog = interrupting,
            modalTitle = modalTitle,
            modalBody = modalBody,
            buttonText = buttonText,
            profileImageUri = uri,
        )
    }

    override fun openFeedItem(feedItemId: String, feedItemTitle: String?, isNestedModal: Boolean) {
        navigationCoordinator.openFeedItem(requireContext(), feedItemId, null, null)

    }

    override fun openUnknown(userId: String) {
        navigationCoordinator.openProfile(requireContext(), userId)
    }

    override fun onToggle(friendId: String, isSelected: Boolean) {
        // isSelected is passed straight through as the follow state.
        userActionsViewModel.followUser(friendId, isSelected, GroupArea.AlertsArea)
    }

    override fun openLevel(userId: String) {
        navigationCoordinator.openLevelDetails(requireContext(), userId)
    }

    /**
     * Pull-to-refresh calls the same alertsViewModel method that onCreate calls right after
     * subscribing.
     */
    override fun onRefresh() {
        alertsViewModel.onStop()
    }

    /**
     * Called by the list adapter when a row near the end binds.
     */
    override fun onLoadMore() {
        alertsViewModel.onResume()
    }

    private fun setupAlertsList() {
        binding.alertList.apply {
            inflateLayout(AlertsIds.alertList)
            // Setting interactor also makes this fragment the adapter's listener, so row actions
            // reach the overrides above.
            interactor = this@AlertsFragment
        }
    }


    private fun setupToolbar() {
        binding.toolbar.apply {
            inflateLayout(AlertsIds.toolbar)
            // The back button shows only when hosted by AlertsActivity, and its action finishes
            // whichever activity hosts the fragment.
            setLeftButtonVisible(activity is AlertsActivity)
            setTitleText(context.resources.getString(AlertsResourceIds.primaryId))
            setLeftButtonAction {
                finishActivity()
            }
        }
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar()
        setupAlertsList()
        registerLaunchers()
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        // Subscribed before super.onCreate. Each state marks its first alert as viewed, and an
        // empty list marks nothing.
        alertsViewModel.observeAlerts { state ->
            val first = state.alerts.firstOrNull()
            first?.id?.let {
                alertBadgeViewModel.markViewed(it)
            }
            // isAtTop is read before the new rows are rendered, so it reflects where the user was;
            // the scroll is posted 200 ms later, after render has submitted the list.
            if (binding.alertList.isAtTop) {
                mainHandler.postDelayed({
                    binding.alertList.scrollToTop()
                }, 200)
            }
            // The feature flag is read again on every state.
            binding.alertList.render(AlertsViewState(state, ixdaVel.isMinecraftJamsEnabled))
        }
        alertsViewModel.onStop()
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflated without a parent; the returned root becomes the fragment's view.
        binding = AlertLayoutBinding.inflate(inflater)
        return binding.root
    }

    private fun finishActivity() = activity?.finish()

    /**
     * Runs on every onViewCreated and replaces both launchers; their result callbacks are empty,
     * so results are ignored.
     */
    private fun registerLaunchers() {
        (requireActivity() as? AppCompatActivity)?.let { host ->
            usernameLauncher = navigationCoordinator.registerDaldeLioSettings(host) {}

            permissionLauncher = navigationCoordinator.registerDaldeLioSuccess(host) {}
        }
    }


    override fun onDestroy() {
        alertsViewModel.onStart()
        mainHandler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        alertsViewModel.refresh()
    }

    override fun onResume() {
        super.onResume()
        alertsViewModel.onPause()
    }


    override fun onPermissionGranted(permission: KWSPermissions) {
        // Permissions are refreshed for every outcome. For the two ID permissions the username
        // flow runs only if fromKwsPermission yields an identity, and the push dialog needs the
        // fragment to still have a context.
        userPermissionsViewModel.forceRefreshPermission()
        when (permission) {
            KWSPermissions.CollectRobloxID, KWSPermissions.CollectMinecraftID -> launchUsernameDialog(
                PlatformIdentity.fromKwsPermission(permission)
            )
            KWSPermissions.sendPushNotification -> {
                context?.let {
                    DialogLauncher.show(DialogViews.showOkDialog(it) {
                        navigationCoordinator.openDeviceSettings(it)
                    })
                }
            }
            else -> Unit
        }
    }

    override fun onPermissionDenied(permission: KWSPermissions) {
        userPermissionsViewModel.forceRefreshPermission()
        when (permission) {
            KWSPermissions.CollectRobloxID, KWSPermissions.CollectMinecraftID -> {
                // For ID permissions, a denial records the event and opens the denied screen for
                // the matching platform.
                alertsViewModel.navigate(EventAlertType.PermissionDenied, null)
                navigationCoordinator.openPermissionDenied(requireActivity(), PlatformIdentity.fromKwsPermission(permission))
            }
            KWSPermissions.sendPushNotification -> {
                context?.let {
                    DialogLauncher.show(DialogViews.showDismissableInfoDialog(it))
                }
            }

            else -> Unit
        }
    }

    override fun onPermissionPending(permission: KWSPermissions) {
        // For the ID permissions, a pending result records the event and passes a null email with
        // the permission to updateEmail.
        when(permission) {
            KWSPermissions.CollectRobloxID, KWSPermissions.CollectMinecraftID -> {
                alertsViewModel.navigate(EventAlertType.PermissionPending, null)
                emailViewModel.updateEmail(null, permission)
            }
            else -> Unit
        }
        val text = when (permission) {
            KWSPermissions.CollectRobloxID, KWSPermissions.CollectMinecraftID -> getText(AlertsResourceIds.secondaryId)
            KWSPermissions.sendPushNotification -> getText(AlertsResourceIds.tertiaryId)
            else -> ""
        }
        // The link dialog shows for every permission, with its text chosen per permission, and its
        // link opens the parents page.
        DialogLauncher.show(DialogViews.showLinkTextDialog(requireActivity(), text) {
            navigationCoordinator.openParentsPage(requireActivity())
        })
    }

    companion object
}
