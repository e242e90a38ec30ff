/*
 * Decodes the config JSON into SerializedConfig, whose gridSizes and feedPlacements objects decode
 * into the nested classes below. Each class implements an app model interface (Settings2,
 * GallerySectionNumbers, NumericValues or a Settings2 placement type), so callers read those
 * interfaces rather than these types.
 */
package com.mivolor.pj.mobile.common.shared.models.adaptors.parsers

import app.alerts.model.GallerySectionNumbers
import app.alerts.model.NumericValues
import app.alerts.model.Settings2
import app.json2.JsonModelParser
import kotlinx.serialization.Serializable

/**
 * Parses the platform config (GET /config/<platform file>). The ad, rejam and moderation keys may
 * be absent: no placement (0), no rejam timeout, no limits.
 */
class ConfigParser : JsonModelParser<ConfigParser.SerializedConfig>(SerializedConfig.serializer()) {

    /**
     * The first eight properties have no default, so the decode fails if any is missing; available
     * defaults to true and geo to an empty string.
     */
    @Serializable
    data class SerializedConfig(
        override val isEnabled: Boolean,
        override val theme: String,
        override val fontSize: Int,
        override val pageSize: Int,
        override val sortOrder: Int,
        override val maxItems: Int,
        override val columns: Int,
        override val gridSizes: SerializedGridSizes,
        override val interstitialPlacementId: Int = 0,
        override val feedPlacementId: Int = 0,
        override val feedPlacements: SerializedFeedPlacements? = null,
        override val available: Boolean = true,
        override val geo: String = "",
        override val rejamTimeout: Int = 0,
        override val rejamLimit: Int? = null,
        override val moderationTimeLimitDays: Int? = null,
    ) : Settings2

    /**
     * Both first and second are required.
     */
    @Serializable
    data class SerializedGridSizes(
        override val first: SerializedNumericValues,
        override val second: SerializedNumericValues,
    ) : GallerySectionNumbers

    /**
     * count is required; intValue is null when its key is absent.
     */
    @Serializable
    data class SerializedNumericValues(
        override val intValue: Int? = null,
        override val count: Int,
    ) : NumericValues

    /**
     * feedPlacements itself may be missing, but when it is present both home and hashTag must be
     * too.
     */
    @Serializable
    data class SerializedFeedPlacements(
        override val home: SerializedPlacement,
        override val hashTag: SerializedPlacement,
    ) : Settings2.FeedPlacements

    /**
     * frequency is required; placementId is null when absent.
     */
    @Serializable
    data class SerializedPlacement(
        override val placementId: Int? = null,
        override val frequency: Int,
    ) : Settings2.Placement
}
