/*
 * Serializable alert payload with a required level; followers defaults to null, so decoding
 * accepts input that omits it.
 */
package com.mivolor.pj.mobile.common.shared.models.adaptors.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import app.alerts.model.CountValues

@Serializable
@SerialName("closeToNewLevel")
data class CloseToNewLevelAlertData(
    override val level: Int,
    override val followers: Int? = null
): SerializedAlertData(), CountValues
