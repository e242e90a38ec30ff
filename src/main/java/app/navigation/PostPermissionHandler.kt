/*
 * Gates a user's request to post or comment behind a chain of checks and then routes to the
 * requested screen. handle runs the parental permission request when parental control is on, then
 * the operating-hours check, then a safety dialog when the clock object asks for one, and finally
 * dispatchDestination picks the navigation from the LaunchRequest subtype. A failing step shows a
 * dialog and stops the chain instead of navigating. canPostImage is separate: it runs on the given
 * scope and context and reports through a callback whether an image may be posted, using a cutoff
 * timestamp, the user's join time and a permission request.
 */
package app.navigation

import android.app.Activity
import androidx.appcompat.app.AppCompatActivity
import app.alerts.model.User2
import app.dialog2.DialogViews
import app.dialog2.showActionOnlyAltDialog
import app.dialog2.showInfoDialog
import app.dialog2.showOpeningHoursDialog
import app.errors.ApiException
import app.features.IxdaVel
import app.navigation3.AppNavigator
import app.user.PermissionViewModel
import app.viewstate.HourRange
import launcher.DialogLauncher
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import period.PeriodChecker
import outcome.Outcome
import safety.Clock

class PostPermissionHandler(
    private val operatingHoursViewModel: PeriodChecker,
    private val userPermissionViewModel: PermissionViewModel,
    private val safetyDialogViewModel: Clock,
    private val navigationCoordinator: AppNavigator,
    private val ixdaVel: IxdaVel,
    private val scope: CoroutineScope,
    private val context: CoroutineContext,
    private val userProvider: (suspend () -> User2?)?,
) {

    /**
     * Value handed to canPostImage's callback; reason stays null when canPost is true and says why
     * posting was refused otherwise.
     */
    data class CanPostResult(val canPost: Boolean, val reason: CanPostReason? = null) {
        enum class CanPostReason { NOT_ALLOWED, NO_PARENT_EMAIL, UNKNOWN }
    }

    fun handle(postDestination: LaunchRequest) {
        if (ixdaVel.isParentalControlEnabled) {
            userPermissionViewModel.getPostPermission { outcome, _ ->
                when (outcome) {
                    // A Cancelled permission outcome still continues to the hours check; only
                    // Failure blocks the request with the info dialog.
                    Outcome.Success, Outcome.Cancelled -> checkOperatingHours(postDestination)
                    is Outcome.Failure -> showBlockedDialog(postDestination.activity)
                }
            }
        } else {
            checkOperatingHours(postDestination)
        }
    }

    /**
     * The completion runs inside the coroutine in the simple cases, or later from the permission
     * callback when a permission request is needed.
     */
    fun canPostImage(completion: (CanPostResult) -> Unit) {
        scope.launch(context) {
            // With a cutoff of 0 every user may post, and the user is never loaded.
            if (ixdaVel.disableImageUploadTimestamp() == 0L) {
                completion(CanPostResult(true))
                return@launch
            }

            // handled stays false when there is no provider, when it returns null or when it
            // throws ApiException, and all three cases report UNKNOWN.
            var handled = false
            try {
                val user = userProvider?.invoke()
                if (user != null) {
                    // handled is set once checkImageUploadTimestamp returns, even though its
                    // completion may arrive later from the permission callback.
                    checkImageUploadTimestamp(user, completion)
                    handled = true
                }
            } catch (_: ApiException) {
                // Fall through to default handling
            }

            if (!handled) {
                completion(CanPostResult(false, CanPostResult.CanPostReason.UNKNOWN))
            }
        }
    }

    private fun checkImageUploadTimestamp(user: User2, completion: (CanPostResult) -> Unit) {
        // Accounts created before the cutoff may post without asking. A missing joinedAt counts
        // as 0, so it passes any positive cutoff.
        if ((user.joinedAt ?: 0L) < ixdaVel.disableImageUploadTimestamp()) {
            completion(CanPostResult(true))
        } else {
            // Example: with a cutoff of 1000, a joinedAt of 500 posts at once, while a joinedAt of
            // 2000 reaches this permission request.
            userPermissionViewModel.getPostPermission(true) { outcome, isParentEmail ->
                when (outcome) {
                    Outcome.Success -> completion(CanPostResult(true))
                    // On Cancelled, isParentEmail picks the reason: true gives NOT_ALLOWED and
                    // false gives NO_PARENT_EMAIL.
                    Outcome.Cancelled -> {
                        completion(
                            CanPostResult(
                                false,
                                if (isParentEmail) CanPostResult.CanPostReason.NOT_ALLOWED else CanPostResult.CanPostReason.NO_PARENT_EMAIL,
                            )
                        )
                    }

                    else -> completion(CanPostResult(false, CanPostResult.CanPostReason.NOT_ALLOWED))
                }
            }
        }
    }

    private fun checkOperatingHours(launch: LaunchRequest) {
        // Outside active hours the opening-hours dialog is shown, built from getEndDay and
        // getStartDay through HourRange, and the request goes no further.
        if (!operatingHoursViewModel.isActiveNow()) {
            showPermissionDialog(
                HourRange(operatingHoursViewModel.getEndDay(), operatingHoursViewModel.getStartDay()),
                launch.activity
            )
        } else {
            checkSafetyDialog(launch)
        }
    }

    private fun checkSafetyDialog(launch: LaunchRequest) {
        // When the safety dialog is due, navigation waits until its action is tapped.
        if (safetyDialogViewModel.shouldShowSafetyDialog()) {
            showSafetyDialogThenNavigate(launch)
        } else {
            dispatchDestination(launch)
        }
    }

    private fun dispatchDestination(launch: LaunchRequest) {
        // Each subtype maps to one navigator call, except ActionLaunch, which runs the caller's
        // own action.
        when (launch) {
            is LaunchRequest.ActivityLaunch -> launchActivity(launch.activity)
            is LaunchRequest.FeedItemLaunch -> navigateWithArgs(launch)
            is LaunchRequest.GroupLaunch -> openDialogFrom(launch)
            is LaunchRequest.FeedItemBitmapLaunch -> navigateWithExtras(launch)
            is LaunchRequest.ActionLaunch -> invokeAction(launch)
        }
    }

    private fun launchActivity(activity: Activity) {
        navigationCoordinator.openCreateFeedPostForResult(activity)
    }

    /**
     * Shares openCreateComment with navigateWithExtras but passes no bitmap; isDailyChallenge
     * hides the gallery.
     */
    private fun navigateWithArgs(launch: LaunchRequest.FeedItemLaunch) {
        navigationCoordinator.openCreateComment(
            context = launch.activity,
            feedItemId = launch.feedItemId,
            hideGallery = launch.isDailyChallenge,
            bitmap = null,
        )
    }

    private fun invokeAction(launch: LaunchRequest.ActionLaunch) {
        launch.action()
    }

    private fun navigateWithExtras(launch: LaunchRequest.FeedItemBitmapLaunch) {
        navigationCoordinator.openCreateComment(
            context = launch.activity,
            feedItemId = launch.feedItemId,
            hideGallery = launch.isDailyChallenge,
            bitmap = launch.bitmap,
        )
    }

    private fun openDialogFrom(launch: LaunchRequest.GroupLaunch) {
        // The cast throws ClassCastException when the activity is not an AppCompatActivity.
        navigationCoordinator.showGroupOptions(launch.activity as AppCompatActivity, launch.groupId)
    }

    private fun showPermissionDialog(range: HourRange, activity: Activity) {
        DialogLauncher.show(
            DialogViews.showOpeningHoursDialog(
                context = activity,
                openingTime = range.openingHour,
                closingTime = range.closingHour
            )
        )
    }

    private fun showSafetyDialogThenNavigate(launch: LaunchRequest) {
        DialogLauncher.show(
            DialogViews.showActionOnlyAltDialog(context = launch.activity) {
                // The flag is recorded before dispatch, so it stays set even if dispatch throws.
                safetyDialogViewModel.markSafetyDialogShown()
                dispatchDestination(launch)
            }
        )
    }

    /**
     * Shown when the parental permission request fails; nothing is navigated to afterwards.
     */
    private fun showBlockedDialog(activity: Activity) {
        DialogLauncher.show(DialogViews.showInfoDialog(activity))
    }
}
