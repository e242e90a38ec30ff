package app.alerts.model

import com.mivolor.pj.mobile.common.shared.models.enums.KWSPermissions

/**
 * The permission a parent granted or denied (see the permission alerts).
 */
interface PermissionHolder {
    val permission: KWSPermissions
}
