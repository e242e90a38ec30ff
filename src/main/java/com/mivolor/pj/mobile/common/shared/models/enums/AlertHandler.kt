/*
 * Three serializable constants whose serialized form is their @SerialName string, not the Kotlin
 * constant name.
 */
package com.mivolor.pj.mobile.common.shared.models.enums

import kotlinx.serialization.SerialName

@kotlinx.serialization.Serializable
enum class AlertHandler {
    @SerialName("quadaRaCongratulations")
    QuadaRaCongratulations,
    @SerialName("quadaRaInvitation")
    QuadaRaInvitation,
    @SerialName("quadaRaReminder")
    QuadaRaReminder
}
