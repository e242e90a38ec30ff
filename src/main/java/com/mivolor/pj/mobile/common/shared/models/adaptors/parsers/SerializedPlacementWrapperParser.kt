/*
 * Holds two optional integers, infeed and preroll, decoded from JSON.
 */
package com.mivolor.pj.mobile.common.shared.models.adaptors.parsers

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Either key may be missing and then stays null; the explicit serial name fixes the type's
 * serialized identity independent of its Kotlin name.
 */
@Serializable
@SerialName("com.mivolor.pj.mobile.common.shared.models.adaptors.parsers.PlacementWrapperParser.SerializedPlacementWrapperParser")
data class SerializedPlacementWrapperParser(
    val infeed: Int? = null,
    val preroll: Int? = null,
)
