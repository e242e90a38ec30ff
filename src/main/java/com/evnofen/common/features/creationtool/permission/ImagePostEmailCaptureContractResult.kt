/*
 * Carries the posting decision and an optional group id back to the caller.
 */
package com.evnofen.common.features.creationtool.permission

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ImagePostEmailCaptureContractResult(
    val canPost: Boolean,
    val groupId: String?,
) : Parcelable
