/*
 * Decides whether the current user may post, from parental-control status and two per-user feature
 * flags read from the permissions repository. It reports the decision through a callback as an
 * Outcome plus a tip-text flag. getPermissionsStatus gathers the three values into
 * ImagePostPermissionResult, whose derived properties feed the decision in getPostPermission.
 * forceRefreshPermission only re-fetches permissions with forceUpdate set and discards the result.
 */
package app.user

import app.alerts.query.FeedSelectors
import outcome.ErrorReason
import outcome.Outcome
import parental.ParentalControlStatus
import app.permissions.UserPermissionsRepository
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import logging.DelegatingLogger

class CommonUserPermissionViewModel(
    private val scope: CoroutineScope,
    private val context: CoroutineContext,
    private val query: FeedSelectors,
    private val permissionRepository: UserPermissionsRepository,

) : PermissionViewModel {

    override fun forceRefreshPermission() {
        scope.launch(context) {
            permissionRepository.getAllPermissions(query.getCurrentUserId(), forceUpdate = true)
        }
    }

    override fun getPostPermission(forceRefresh: Boolean, callback: (Outcome, TipTextVisible: Boolean) -> Unit) {
        scope.launch(context) {
            try {
                val status = getPermissionsStatus(forceRefresh)

                val isPostAllowed = status.isPostingAllowed
                // True when restricted and the status is not pending parent; its negation is also
                // passed as the tip-text flag.
                val isApprovedParent = status.isRestrictedMode && status.status.isPendingParent().not()

                // Example: restricted, social features enabled, parent not pending and image
                // posting enabled give isPostAllowed true and isApprovedParent true, so the result
                // is Cancelled with tip false.
                val outcome = when {
                    isPostAllowed.not() -> Outcome.Failure(ErrorReason.PARENTAL_RESTRICTION)
                    isPostAllowed && status.isImagePostingDisabled.not() && isApprovedParent.not() -> Outcome.Success
                    isPostAllowed -> Outcome.Cancelled
                    else -> Outcome.Failure(ErrorReason.PARENTAL_RESTRICTION)
                }

                callback.invoke(outcome, isApprovedParent.not())
            } catch (e: Throwable) {
                DelegatingLogger.log("Error getting post permission. ${e.message}")
                // Any thrown error is treated as a parental restriction with the tip shown.
                callback.invoke(Outcome.Failure(ErrorReason.PARENTAL_RESTRICTION), true)
            }
        }
    }

    private suspend fun getPermissionsStatus(forceRefresh: Boolean): ImagePostPermissionResult = withContext(context) {
        // Parental status ignores forceRefresh; only the two flags pass it through, and a null
        // flag counts as not disabled.
        val status = permissionRepository.getParentalControlStatus(query.getCurrentUserId())

        val isSocialDisabled = permissionRepository.getSocialFeaturesDisabled(query.getCurrentUserId(), forceRefresh)
        val isImagePostingDisabled = permissionRepository.getImagePostingDisabled(query.getCurrentUserId(), forceRefresh)

        ImagePostPermissionResult(
            status = status,
            isSocialFeaturesDisabled = isSocialDisabled ?: false,
            isImagePostingDisabled = isImagePostingDisabled ?: false
        )
    }

    private data class ImagePostPermissionResult(
        val status: ParentalControlStatus,
        val isSocialFeaturesDisabled: Boolean,
        val isImagePostingDisabled: Boolean
    ) {

        val isRestrictedMode: Boolean get() = status.isRestricted()

        val isPostingAllowed: Boolean get() = isRestrictedMode.not() || isSocialFeaturesDisabled.not()
    }
}
