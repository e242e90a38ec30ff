package app.alerts.model

import com.mivolor.pj.mobile.common.shared.models.enums.KWSPermissions

interface PermissionHolder {
    val permissions: KWSPermissions
}
