package com.mivolor.pj.mobile.common.shared.models.adaptors.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import app.alerts.model.CountValues

/**
 * Encoded under the serial name "reachedNewLevel": the level reached; followers may be missing.
 */
@Serializable
@SerialName("reachedNewLevel")
data class ReachedNewLevelAlertData(
    override val level: Int,
    override val followers: Int? = null
): SerializedAlertData(), CountValues
