/*
 * Reasons why creation may be refused. Serialized through SerialName, so GROUP_LIMIT_REACHED is
 * written as "CommunityLimitReached", and GENERIC_ERROR uses its constant name.
 */
package com.mivolor.pj.mobile.common.shared.models.pojos

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class CanCreateReasonValue(private val label: String) {
    @SerialName("Allowed")
    ALLOWED("Allowed"),

    @SerialName("UserTooNew")
    USER_TOO_NEW("UserTooNew"),

    @SerialName("CooldownNotReached")
    COOLDOWN_NOT_REACHED("CooldownNotReached"),

    @SerialName("CommunityLimitReached")
    GROUP_LIMIT_REACHED("CommunityLimitReached"),
    GENERIC_ERROR("GENERIC")
}
