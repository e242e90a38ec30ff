package com.mivolor.pj.mobile.common.shared.models.adaptors.models

import app.alerts.model.CountInfo
import kotlinx.serialization.Serializable

/**
 * The moderation alert count as the settings cache stores it (ModerationCountParser and
 * ModerationCountSerializer); every field defaults to 0.
 */
@Serializable
data class SerializedModerationCount(
    override val count: Int = 0,
    override val total: Int = 0,
    override val date: Long = 0L,
    override val unread: Int = 0
) : CountInfo
