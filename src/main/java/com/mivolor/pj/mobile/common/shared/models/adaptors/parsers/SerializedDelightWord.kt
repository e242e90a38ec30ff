/*
 * Describes one delight word read from JSON; id, word and animationURL have no defaults, so
 * decoding fails when any of them is missing.
 */
package com.mivolor.pj.mobile.common.shared.models.adaptors.parsers

import com.mivolor.pj.mobile.common.shared.models.enums.DelightWordType
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import app.alerts.model.DelightWord
import enums.DelightWordTypeSerializer

/**
 * This SerialName replaces the serial name the class would otherwise take from its own qualified
 * name.
 */
@Serializable
@SerialName("com.mivolor.pj.mobile.common.shared.models.adaptors.parsers.DelightWordParser.SerializedDelightWord")
data class SerializedDelightWord(
    override val id: String,
    override val word: String,
    @SerialName("animationURL")
    override val animationUrl: String,
    @Serializable(with = DelightWordTypeSerializer::class)
    override val type: DelightWordType = DelightWordType.Unknown,
    override val startDate: Long? = null,
    override val endDate: Long? = null,
    @SerialName("loadingAnimationURL")
    override val loadingAnimationUrl: String? = null
) : DelightWord
