/*
 * Serializable alert payload carrying a single KWSPermissions value, exposed through
 * PermissionHolder.
 */
package com.mivolor.pj.mobile.common.shared.models.adaptors.models

import com.mivolor.pj.mobile.common.shared.models.enums.KWSPermissions
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import app.alerts.model.PermissionHolder

/**
 * The serial name permissionDenied tags this subtype in polymorphic alert output.
 */
@Serializable
@SerialName("permissionDenied")
data class PermissionDeniedAlertData(
    override val permission: KWSPermissions
): SerializedAlertData(), PermissionHolder
