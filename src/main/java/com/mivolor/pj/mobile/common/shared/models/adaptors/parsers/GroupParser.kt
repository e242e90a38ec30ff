/*
 * Turns group JSON into a SerializedGroup by handing JsonModelParser the serializer that
 * kotlinx.serialization generates for the data class, and callers read the result as a Group. Each
 * property overrides a Group member directly, with no renamed keys or computed getters, so a new
 * overriding property needs a matching member on Group.
 */
package com.mivolor.pj.mobile.common.shared.models.adaptors.parsers

import app.alerts.model.Group
import app.json2.JsonModelParser
import kotlinx.serialization.Serializable

/**
 * links is a nullable map, so both a missing key and a JSON null give null rather than an empty
 * map.
 */
class GroupParser : JsonModelParser<GroupParser.SerializedGroup>(GroupParser.SerializedGroup.serializer()) {
    /**
     * Property names are the JSON keys. Only id and name are required; counts default to 0,
     * flags to false and the rest to null.
     */
    @Serializable
    data class SerializedGroup(
        override val id: String,
        override val name: String,
        override val imageSrc: String? = null,
        override val createdAt: Long? = null,
        override val createdBy: String? = null,
        override val deletedAt: Long? = null,
        override val memberCount: Int = 0,
        override val onlineMemberCount: Int = 0,
        override val joinedAt: Long? = null,
        override val placementId: Int? = null,
        override val frequency: Int = 0,
        override val isOfficial: Boolean = false,
        override val category: String? = null,
        override val isMember: Boolean = false,
        override val hasNewContent: Boolean = false,
        override val bio: String? = null,
        override val backgroundSrc: String? = null,
        override val links: Map<String, String>? = null,
        override val isPotdEnabled: Boolean = false,
        override val pinnedFeedItemId: String? = null,
        override val isBadgesEnabled: Boolean = false
    ) : Group
}
