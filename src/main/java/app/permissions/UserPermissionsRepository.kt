/*
 * Contract for reading a user's parental-control flags and status and for storing the guardian
 * email. Each call lets the caller choose whether to bypass cached data.
 */
package app.permissions

import com.mivolor.pj.mobile.common.shared.models.enums.KWSPermissions
import app.parentalcontrol.flags.ParentalControlFlags
import parental.ParentalControlStatus

interface UserPermissionsRepository {
  suspend fun getImagePostingDisabled(userId: String, forceUpdate: Boolean): Boolean
  suspend fun getSocialFeaturesDisabled(userId: String, forceUpdate: Boolean): Boolean
  suspend fun setParentEmail(
    userId: String,
    guardianEmail: String?,
    permissions: List<KWSPermissions>
  )
  /**
   * If forceUpdate is omitted it is false, which in CommonUserPermissionsRepository lets cached
   * flags be returned.
   */
  suspend fun getAllPermissions(userId: String, forceUpdate: Boolean = false): ParentalControlFlags
  suspend fun getParentalControlStatus(
    userId: String,
    forceUpdate: Boolean = false
  ): ParentalControlStatus

  suspend fun isNotificationPermissionEnabled(
    userId: String,
    forceUpdate: Boolean = false
  ): Boolean

  /**
   * Not a suspend function, so implementations must answer without suspending.
   */
  fun getGuardianEmail(): String?
}
