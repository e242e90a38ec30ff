/*
 * Holds one decoded group category, exposed through NamedId.
 */
package com.mivolor.pj.mobile.common.shared.models.adaptors.parsers

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import app.alerts.model.NamedId

@Serializable
@SerialName("com.mivolor.pj.mobile.common.shared.models.adaptors.parsers.GroupCategoryParser.SerializedGroupCategory")
data class SerializedGroupCategory(
    @SerialName("key")
    override val id: String,
    override val name: String
) : NamedId
