/*
 * Holds a URL with a start offset and length, both of which default to zero when absent from the
 * input.
 */
package com.mivolor.pj.mobile.common.shared.models.adaptors.parsers

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import app.alerts.model.MediaItem

/**
 * The fixed serial name keeps the encoded type name the same, whatever package this class lives
 * in.
 */
@Serializable
@SerialName("com.mivolor.pj.mobile.common.shared.models.adaptors.parsers.TextLinkParser.SerializedTextLink")
data class SerializedTextLink(
    override val start: Int = 0,
    override val length: Int = 0,
    override val url: String,
) : MediaItem
