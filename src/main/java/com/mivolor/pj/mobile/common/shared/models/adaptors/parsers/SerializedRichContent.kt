/*
 * Carries one rich content entry decoded from JSON and exposed to the rest of the app through the
 * Tag interface.
 */
package com.mivolor.pj.mobile.common.shared.models.adaptors.parsers

import app.alerts.model.Tag
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * id, contentType and both booleans have no defaults, so JSON lacking any of them fails to decode;
 * the serial name is fixed explicitly.
 */
@Serializable
@SerialName("com.mivolor.pj.mobile.common.shared.models.adaptors.parsers.RichContentParser.SerializedRichContent")
data class SerializedRichContent(
    override val id: String,
    override val contentType: String,
    override val contentUrl: String?,
    override val leaderboardUrl: String?,
    override val requiresLandscape: Boolean,
    override val hideBanner: Boolean
): Tag
