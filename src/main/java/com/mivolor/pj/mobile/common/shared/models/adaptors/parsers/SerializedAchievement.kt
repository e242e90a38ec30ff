/*
 * Serializable badge data: an achievement's id, texts, progress, and locked and unlocked image
 * URLs.
 */
package com.mivolor.pj.mobile.common.shared.models.adaptors.parsers

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import app.alerts.model.Badge

@Serializable
@SerialName("com.mivolor.pj.mobile.common.shared.models.adaptors.parsers.AchievementParser.SerializedAchievement")
data class SerializedAchievement(
    override val id: String,
    override val name: String,
    override val description: String,
    override val progress: Float,
    override val lockImageUrl: String,
    override val unlockImageUrl: String
) : Badge
