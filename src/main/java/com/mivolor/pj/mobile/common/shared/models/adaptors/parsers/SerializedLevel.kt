package com.mivolor.pj.mobile.common.shared.models.adaptors.parsers

import app.alerts.model.GroupSection
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

// Serial name matches the level model nested in LevelParser.
@Serializable
@SerialName("com.mivolor.pj.mobile.common.shared.models.adaptors.parsers.LevelParser.SerializedLevel")
data class SerializedLevel(
    override val level: Int,
    override val followers: Int,
    override val features: List<String>,
    override val stickerPacks: List<StickerPackParser.SerializableStickerPack>
) : GroupSection
