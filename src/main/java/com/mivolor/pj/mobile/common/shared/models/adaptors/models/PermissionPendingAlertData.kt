package com.mivolor.pj.mobile.common.shared.models.adaptors.models

import com.mivolor.pj.mobile.common.shared.models.enums.KWSPermissions
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import app.alerts.model.PermissionHolder

/**
 * A permission the parent has not answered yet, under the serial name "permissionPending".
 */
@Serializable
@SerialName("permissionPending")
data class PermissionPendingAlertData(
    override val permission: KWSPermissions
): SerializedAlertData(), PermissionHolder
