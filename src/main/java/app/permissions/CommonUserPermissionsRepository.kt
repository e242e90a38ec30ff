/*
 * Answers parental-control questions for a user from cached data, and calls remote APIs when
 * nothing is cached or a refresh is forced, writing each fetched result back to its cache. The
 * three boolean queries all go through getAllPermissions, so they share one flags cache and one
 * forceUpdate rule. Status has a separate cache and API. The guardian email is stored locally
 * before it is sent, together with the permission names, to the remote API.
 */
package app.permissions

import com.mivolor.pj.mobile.common.shared.models.enums.KWSPermissions
import app.parentalcontrol.flags.ParentalControlFlags
import parental.ParentalControlStatus
import com.mivolor.pj.mobile.common.shared.apis.usecases.parentalcontrols.ParentalControlStatusUseCase as ParentalControlStatusApi
import permissions.UserPermissionsApi as GetUserPermissionsApi
import permissions.SetUserParentEmailApi
import app.storage.prefs.StringStore
import cache.ExpiringCache
import cache.SingleCache

class CommonUserPermissionsRepository(
  private val setParentEmailApi: SetUserParentEmailApi,
  private val getPermissionsApi: GetUserPermissionsApi,
  private val guardianEmailCache: StringStore,
  private val parentalControlStatusApi: ParentalControlStatusApi,
  private val parentalControlStatusCache: SingleCache<ParentalControlStatus>,
  private val userPermissionsCache: ExpiringCache<ParentalControlFlags>,
) : UserPermissionsRepository {

  /**
   * Returns the content-filtered flag. A null flag yields false because of the == true comparison.
   */
  override suspend fun getImagePostingDisabled(userId: String, forceUpdate: Boolean): Boolean {
    val parentalControlFlags = getAllPermissions(userId, forceUpdate)
    return parentalControlFlags.isContentFiltered() == true
  }

  /**
   * Returns the time-limit-reached flag, with null treated as false.
   */
  override suspend fun getSocialFeaturesDisabled(userId: String, forceUpdate: Boolean): Boolean {
    val parentalControlFlags = getAllPermissions(userId, forceUpdate)
    return parentalControlFlags.isTimeLimitReached() == true
  }

  override suspend fun setParentEmail(
    userId: String,
    guardianEmail: String?,
    permissions: List<KWSPermissions>
  ) {
    // A null email leaves the stored email unchanged, but null is still passed to the API below.
    if (guardianEmail != null) {
      guardianEmailCache.write(guardianEmail)
    }
    // Permissions are sent as their enum constant names.
    val mappedPermissions = permissions.map { it.name }
    setParentEmailApi.execute(
      SetUserParentEmailApi.SetUserParentEmailInput(
        userId = userId,
        parentEmail = guardianEmail,
        permissions = mappedPermissions
      )
    )
  }

  override suspend fun getAllPermissions(userId: String, forceUpdate: Boolean): ParentalControlFlags {
    // Cached flags are used unless a refresh is forced; fetched flags replace the cache.
    return userPermissionsCache.load()
      .takeIf { !forceUpdate }
      ?: getPermissionsApi.execute(GetUserPermissionsApi.Input(userId)).also {
        // The cache is written only after execute returns, so if the call throws, the old cached
        // flags stay in place. load runs even when forceUpdate is true, but takeIf then discards
        // its result.
        userPermissionsCache.write(it)
      }
  }

  /**
   * Same pattern as getAllPermissions. With forceUpdate false and a cached status, no API call is
   * made.
   */
  override suspend fun getParentalControlStatus(userId: String, forceUpdate: Boolean): ParentalControlStatus {
    // Cached status is used unless a refresh is forced; fetched status replaces the cache.
    return parentalControlStatusCache.load()
      .takeIf { !forceUpdate }
      ?: parentalControlStatusApi.execute(ParentalControlStatusApi.Input(userId))
        .also { parentalControlStatusCache.write(it) }
  }

  /**
   * Returns the age-gate flag, with null treated as false.
   */
  override suspend fun isNotificationPermissionEnabled(userId: String, forceUpdate: Boolean): Boolean {
    return getAllPermissions(userId, forceUpdate)
      .isAgeGateEnabled() == true
  }

  /**
   * Reads only the locally stored email and makes no network call. It reflects the last non-null
   * email passed to setParentEmail.
   */
  override fun getGuardianEmail() = guardianEmailCache.load()
}
