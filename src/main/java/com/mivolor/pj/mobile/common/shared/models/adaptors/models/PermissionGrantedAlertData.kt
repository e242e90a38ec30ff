/*
 * Serializable alert payload shaped like PermissionDeniedAlertData, holding one KWSPermissions
 * value through PermissionHolder.
 */
package com.mivolor.pj.mobile.common.shared.models.adaptors.models

import com.mivolor.pj.mobile.common.shared.models.enums.KWSPermissions
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import app.alerts.model.PermissionHolder

/**
 * Its serial name permissionGranted tells it apart from the denied variant in polymorphic alert
 * data.
 */
@Serializable
@SerialName("permissionGranted")
data class PermissionGrantedAlertData(
    override val permission: KWSPermissions
): SerializedAlertData(), PermissionHolder
