/*
 * Holds the permission-denied title and message string ids as compile-time constants.
 */
package com.evnofen.feature.gwm

import com.jalromex.popjam.R

/**
 * Resource ids of PermissionDeniedView.
 */
object Strings {
    const val permissionDeniedMessage = R.string.permission_denied_message
    const val permissionDeniedTitle = R.string.permission_denied_title
}
